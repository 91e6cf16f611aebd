/*
 * Robolectric tests of the exam, started through the main screen and the count dialog. They find
 * the right row by looking the question up in the card table, and they wait past the half-second
 * recordings so the next question appears. They check scoring, letter colours, vibration, six
 * distinct options from the category per question, and that recreating or pausing the screen keeps
 * the question, the score and the result dialog.
 */
package pl.brisarix.fiszkiENG;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import pl.brisarix.fiszkiDemo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExamActivityTest {

	/**
	 * The three arrays are parallel: for answer i, the clickable row, the answer text and the
	 * letter label.
	 */
	static final int[] WIERSZE = { R.id.odpA, R.id.odpB, R.id.odpC, R.id.odpD, R.id.odpE, R.id.odpF };
	static final int[] ODPOWIEDZI = { R.id.bOdpA, R.id.bOdpB, R.id.bOdpC, R.id.bOdpD, R.id.bOdpE, R.id.bOdpF };
	static final int[] LITERY = { R.id.tvA, R.id.tvB, R.id.tvC, R.id.tvD, R.id.tvE, R.id.tvF };

	/** Test on the main screen, the first category, the given count in the dialog, then OK. */
	static Intent test(int pytan) {
		Activity lista = Ekran.klik(Ekran.start(), R.id.bTest);
		shadowOf((ListView) lista.findViewById(R.id.listCategory)).performItemClick(1);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((SeekBar) dialog.findViewById(R.id.seekBar1)).setProgress(pytan - 1);
		dialog.findViewById(R.id.bStartExam).performClick();
		// Returns the intent without starting it, so a test can build the controller itself.
		return shadowOf(lista).getNextStartedActivity();
	}

	static String tekst(Activity ex, int id) {
		return ((TextView) ex.findViewById(id)).getText().toString();
	}

	/** The row that shows the translation of the question, in either direction. */
	static int dobry(Activity ex) {
		String pytanie = tekst(ex, R.id.tvAnswer), odpowiedz = null;
		// The question may be Polish or foreign depending on the setting, so both columns are
		// searched, and the last matching card wins.
		for (HashMap<String, String> f : MainScreen.contactList)
			if (f.get("wyraz_haslowy_PL").equals(pytanie))
				odpowiedz = f.get("wyraz_haslowy_OBCY");
			else if (f.get("wyraz_haslowy_OBCY").equals(pytanie))
				odpowiedz = f.get("wyraz_haslowy_PL");
		for (int i = 0; i < 6; i++)
			if (tekst(ex, ODPOWIEDZI[i]).equals(odpowiedz))
				return i;
		throw new AssertionError("no row shows the answer to " + pytanie);
	}

	/** Picks the right row and waits till its word ends and the next question comes. */
	static void dobrze(Activity ex) {
		ex.findViewById(WIERSZE[dobry(ex)]).performClick();
		// 600 ms is past the 500 ms recording, so the next question is shown.
		Ekran.czekaj(600);
	}

	static int kolor(Activity ex, int id) {
		return ((ColorDrawable) ex.findViewById(id).getBackground()).getColor();
	}

	@Test
	public void rightAndWrongPicksScoreAndResultShowsScore() {
		Activity ex = Ekran.uruchom(test(2));
		int zielony = ex.getResources().getColor(R.color.green), niebieski = ex.getResources().getColor(R.color.blue);
		assertEquals("Zwierzęta", tekst(ex, R.id.ActionBarKategoria));
		assertEquals("0/2", tekst(ex, R.id.tvHowMuchIKnow));
		int dobry = dobry(ex);
		ex.findViewById(WIERSZE[dobry]).performClick();
		// A right pick turns its letter green at once, and it is blue again once the next question
		// is shown.
		assertEquals(zielony, kolor(ex, LITERY[dobry]));
		Ekran.czekaj(600); // the recording ends, the next question comes
		assertEquals("1/2", tekst(ex, R.id.tvHowMuchIKnow));
		assertEquals(niebieski, kolor(ex, LITERY[dobry]));

		dobry = dobry(ex);
		// (dobry + 1) % 6 is always another row, and it wraps from 5 to 0.
		int zly = (dobry + 1) % 6;
		ex.findViewById(WIERSZE[zly]).performClick();
		assertEquals(ex.getResources().getColor(R.color.red), kolor(ex, LITERY[zly]));
		// A wrong pick turns the letter red and vibrates for 400 ms. After 400 ms the right letter
		// turns green, and 600 ms later the result dialog appears.
		assertEquals(400, shadowOf((Vibrator) ex.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		Ekran.czekaj(400);
		assertEquals(zielony, kolor(ex, LITERY[dobry]));
		Ekran.czekaj(600);
		Dialog wynik = ShadowDialog.getLatestDialog();
		assertEquals("Twój wynik\n1/2\nOK\n", Ekran.tekst(wynik));
		wynik.findViewById(R.id.bOK).performClick();
		// OK closes the exam.
		assertTrue(ex.isFinishing());
	}

	@Test
	public void everyQuestionOffersSixWordsOfItsCategoryWithOneRight() {
		Activity ex = Ekran.uruchom(test(22));
		Set<String> kategoria = new HashSet<String>(), pytania = new HashSet<String>();
		// With 22 questions the whole first category, cards 0 to 21, is asked. Each question's six
		// options are distinct foreign words from it, and add returns false if a question repeats.
		for (int i = 0; i < 22; i++)
			kategoria.add(MainScreen.contactList.get(i).get("wyraz_haslowy_OBCY"));
		for (int p = 0; p < 22; p++) {
			Set<String> odpowiedzi = new HashSet<String>();
			for (int id : ODPOWIEDZI)
				odpowiedzi.add(tekst(ex, id));
			assertEquals(6, odpowiedzi.size());
			assertTrue(kategoria.containsAll(odpowiedzi));
			assertTrue(pytania.add(tekst(ex, R.id.tvAnswer)));
			dobrze(ex);
		}
		assertEquals("Twój wynik\n22/22\nOK\n", Ekran.tekst(ShadowDialog.getLatestDialog()));
	}

	@Test
	public void recreatedExamResumesSameQuestionAndScore() {
		ActivityController<ExamActivity> c = Robolectric.buildActivity(ExamActivity.class, test(3)).setup();
		dobrze(c.get());
		String pytanie = tekst(c.get(), R.id.tvAnswer);
		// Recreating after one right answer keeps the question and the 1/3 score.
		c.recreate();
		Ekran.czekaj(0);
		assertEquals(pytanie, tekst(c.get(), R.id.tvAnswer));
		assertEquals("1/3", tekst(c.get(), R.id.tvHowMuchIKnow));
		dobrze(c.get());
		dobrze(c.get());
		assertEquals("Twój wynik\n3/3\nOK\n", Ekran.tekst(ShadowDialog.getLatestDialog()));
	}

	@Test
	public void wordStoppedByLeavingGoesOnWhenBack() {
		ActivityController<ExamActivity> c = Robolectric.buildActivity(ExamActivity.class, test(2)).setup();
		c.get().findViewById(WIERSZE[dobry(c.get())]).performClick();
		// Leaving 200 ms into the recording stops it. After returning it goes on, and within 600
		// ms the next question comes with the answer counted.
		Ekran.czekaj(200);
		c.pause().stop();
		c.restart().start().resume();
		Ekran.czekaj(600);
		assertEquals("1/2", tekst(c.get(), R.id.tvHowMuchIKnow));
		dobrze(c.get());
		assertEquals("Twój wynik\n2/2\nOK\n", Ekran.tekst(ShadowDialog.getLatestDialog()));
	}

	@Test
	public void recreatedDuringAnswerAsksItAgainAndKeepsCountAndResult() {
		ActivityController<ExamActivity> c = Robolectric.buildActivity(ExamActivity.class, test(2)).setup();
		String pytanie = tekst(c.get(), R.id.tvAnswer);
		c.get().findViewById(WIERSZE[dobry(c.get())]).performClick();
		// Recreating during the feedback for a right answer asks the same question again and
		// leaves the score at 0/2, so that answer is not counted.
		c.recreate();
		Ekran.czekaj(0);
		assertEquals(pytanie, tekst(c.get(), R.id.tvAnswer));
		assertEquals("0/2", tekst(c.get(), R.id.tvHowMuchIKnow));
		// A wrong pick followed by recreating keeps the same question even after 1500 ms.
		c.get().findViewById(WIERSZE[(dobry(c.get()) + 1) % 6]).performClick();
		c.recreate();
		Ekran.czekaj(1500);
		assertEquals(pytanie, tekst(c.get(), R.id.tvAnswer));
		dobrze(c.get());
		assertEquals("1/2", tekst(c.get(), R.id.tvHowMuchIKnow));
		dobrze(c.get());
		// Recreating after the last answer shows the result dialog once more, with the same 2/2.
		int wyniki = ShadowDialog.getShownDialogs().size();
		c.recreate();
		assertEquals(wyniki + 1, ShadowDialog.getShownDialogs().size());
		assertEquals("Twój wynik\n2/2\nOK\n", Ekran.tekst(ShadowDialog.getLatestDialog()));
	}
}
