/*
 * Test helpers that start the launcher, follow each started intent by building that activity,
 * advance the main looper's clock, and flatten a screen's visible text into lines. Each activity
 * goes through its full setup, so the effect of a tap is read from what is on screen.
 */
package pl.brisarix.fiszkiENG;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Taps through the app as a user does, and reads what a screen shows. */
class Ekran {

	/** Starts the manifest's launcher activity; every recording lasts half a second. */
	static Activity start() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The launcher class is looked up through the package manager from the manifest, not named
		// here.
		return uruchom(intent.setClassName(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication()
				.getPackageManager().resolveActivity(intent, 0).activityInfo.name));
	}

	@SuppressWarnings("unchecked")
	static Activity uruchom(Intent intent) {
		try {
			// setup drives the activity through create, start and resume. The class comes from the
			// intent's component, and an unknown class fails the test as an AssertionError.
			return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()),
					intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Taps the view and opens the screen that the tap started. */
	static Activity klik(Activity a, int id) {
		a.findViewById(id).performClick();
		return uruchom(shadowOf(a).getNextStartedActivity());
	}

	static Activity wiersz(Activity a, int lista, int pozycja) {
		shadowOf((ListView) a.findViewById(lista)).performItemClick(pozycja);
		return uruchom(shadowOf(a).getNextStartedActivity());
	}

	/** Flips a switch on the settings screen, opened from the main screen. */
	static void przelacz(Activity main, int pole) {
		klik(main, pl.brisarix.fiszkiDemo.R.id.bUstawienia).findViewById(pole).performClick();
	}

	static void czekaj(int ms) {
		// Runs the tasks posted to the main looper within the next ms, so 600 lets a 500 ms
		// recording end and its follow-up run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static String tekst(Activity a) {
		// Idles first so that pending fragment transactions and posted work are applied before the
		// text is read.
		czekaj(0);
		return tekst(a.getWindow().getDecorView());
	}

	static String tekst(Dialog d) {
		return tekst(d.getWindow().getDecorView());
	}

	static String tekst(View v) {
		// A hidden or gone view adds nothing, and neither do its children.
		if (v.getVisibility() != View.VISIBLE)
			return "";
		// Buttons are TextViews, so their labels count too, and the order is depth-first. For
		// example "Twój wynik\n1/2\nOK\n" is the title, the score and the button.
		String s = v instanceof TextView && ((TextView) v).length() > 0 ? ((TextView) v).getText() + "\n" : "";
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				s += tekst(((ViewGroup) v).getChildAt(i));
		return s;
	}
}
