/*
 * Robolectric tests of the settings. The boxes start checked and keep their changes. Turning off
 * the test-language box reverses the exam's direction, and its recording plays and can be
 * replayed. Reset clears the known cards counted on the learning list, and each playback switch
 * affects only its own mode.
 */
package pl.brisarix.fiszkiENG;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.brisarix.fiszkiDemo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	static final int[] POLA = { R.id.cbPrzegladanie, R.id.cbPowtorki, R.id.cbZnane, R.id.cbTestL };

	@Test
	public void switchingTestLanguageAndResettingKnownCards() {
		Activity main = Ekran.start();
		Activity s = Ekran.klik(main, R.id.bUstawienia);
		for (int pole : POLA)
			assertTrue(((CheckBox) s.findViewById(pole)).isChecked());
		s.findViewById(R.id.cbTestL).performClick();
		// Reopening settings reads the stored value, so the change was kept.
		assertFalse(((CheckBox) Ekran.klik(main, R.id.bUstawienia).findViewById(R.id.cbTestL)).isChecked());

		ExamActivity ex = (ExamActivity) Ekran.uruchom(ExamActivityTest.test(3));
		String pytanie = ExamActivityTest.tekst(ex, R.id.tvAnswer);
		String odpowiedz = ExamActivityTest.tekst(ex, ExamActivityTest.ODPOWIEDZI[ExamActivityTest.dobry(ex)]);
		// With the box off, the question is foreign and the answer Polish: the card holding the
		// answer has the question as its foreign word.
		assertEquals(pytanie, MainScreen.contactList.get(szukaj(odpowiedz)).get("wyraz_haslowy_OBCY"));
		assertEquals(View.VISIBLE, ex.findViewById(R.id.soundExam).getVisibility());
		// The recording's name is "a" plus the question with spaces turned into underscores,
		// looked up as a raw resource.
		String nagranie = "a" + pytanie.replace(' ', '_');
		assertEquals(ex.getResources().getIdentifier(nagranie, "raw", ex.getPackageName()),
				shadowOf(ex.ourWord).getSourceResId());
		// After 600 ms the first recording is over, and the replay button starts it again.
		Ekran.czekaj(600);
		ex.findViewById(R.id.soundExam).performClick();
		assertTrue(ex.ourWord.isPlaying());

		Activity t = Ekran.wiersz(TeachActivityTest.nauka(main).get(), R.id.listCategoryTeach, 1);
		// Znam on the first card makes the learning list show 1 of 22 known.
		t.findViewById(R.id.bZnam).performClick();
		assertTrue(Ekran.tekst(TeachActivityTest.nauka(main).get()).contains("Zwierzęta     1/22"));
		// Reset is pressed on the settings screen opened earlier, and every line goes back to 0.
		s.findViewById(R.id.bReset).performClick();
		assertEquals("Wszystkie     0/29\nZwierzęta     0/22\nDom     0/4\nZwroty     0/3\n",
				Ekran.tekst(TeachActivityTest.nauka(main).get().findViewById(R.id.listCategoryTeach)));
	}

	/**
	 * Index of the first card whose Polish word matches, or -1.
	 */
	static int szukaj(String polski) {
		for (int i = 0; i < MainScreen.contactList.size(); i++)
			if (MainScreen.contactList.get(i).get("wyraz_haslowy_PL").equals(polski))
				return i;
		return -1;
	}

	@Test
	public void eachModeHasItsOwnPlaybackSwitch() {
		Activity main = Ekran.start();
		// Each przelacz opens settings and toggles one box, so a second call on the same box
		// restores it.
		Ekran.przelacz(main, R.id.cbPrzegladanie);
		assertFalse(gra(Ekran.wiersz(Ekran.klik(main, R.id.bPrzegladanie), R.id.listCategory, 1)));
		assertTrue(gra(Ekran.wiersz(TeachActivityTest.nauka(main).get(), R.id.listCategoryTeach, 1)));
		Ekran.przelacz(main, R.id.cbPrzegladanie);
		Ekran.przelacz(main, R.id.cbPowtorki);
		assertTrue(gra(Ekran.wiersz(Ekran.klik(main, R.id.bPrzegladanie), R.id.listCategory, 1)));
		assertFalse(gra(Ekran.wiersz(TeachActivityTest.nauka(main).get(), R.id.listCategoryTeach, 1)));
	}

	/** Whether turning the card to its English side starts its recording. */
	static boolean gra(Activity a) {
		// Clearing the shared player first means a non-null value afterwards shows that the flip
		// made a new player.
		MainScreen.ourWord = null;
		a.findViewById(R.id.fiszka).performClick();
		assertEquals("dog\nl.mn. dogs\n", MainActivityTest.pole(a, R.id.fiszka));
		return MainScreen.ourWord != null;
	}
}
