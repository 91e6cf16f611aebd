/*
 * Drives the study flow under Robolectric: it opens the study list with the main screen's bNauka
 * button, clicks category rows and presses the card buttons, then checks the shown card, the known
 * count and toasts. nauka builds the list from the intent the click started. wroc takes that same
 * controller back through its lifecycle so the list text is read again after the study screen
 * closes. Each test begins from its own Ekran.start.
 */
package pl.brisarix.fiszkiENG;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import pl.brisarix.fiszkiDemo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeachActivityTest {

	/**
	 * The click only records the started intent on the main activity's shadow, so the list
	 * activity is built from that intent and taken through setup here.
	 */
	static ActivityController<CategoryTeachActivity> nauka(Activity main) {
		main.findViewById(R.id.bNauka).performClick();
		return Robolectric.buildActivity(CategoryTeachActivity.class, shadowOf(main).getNextStartedActivity()).setup();
	}

	/** Back on the study list after the study screen closes. */
	static String wroc(ActivityController<CategoryTeachActivity> lista) {
		// Replays the lifecycle steps a list sees when it comes back to the front, so the returned
		// text reflects whatever it does on restart and resume.
		lista.pause().stop().restart().start().resume();
		Ekran.czekaj(0);
		return Ekran.tekst(lista.get().findViewById(R.id.listCategoryTeach));
	}

	/**
	 * As the asserts show, each value ends in a newline, so two values can be concatenated and
	 * compared at once.
	 */
	static String pole(Activity a, int id) {
		return MainActivityTest.pole(a, id);
	}

	@Test
	public void studyMarksCardsKnownAndNotKnownAndListCountsFollow() {
		ActivityController<CategoryTeachActivity> lista = nauka(Ekran.start());
		assertEquals("Wszystkie     0/29\nZwierzęta     0/22\nDom     0/4\nZwroty     0/3\n",
				Ekran.tekst(lista.get().findViewById(R.id.listCategoryTeach)));
		// Row 1 is Zwierzęta, the only open row; the next test shows the others are locked.
		Activity t = Ekran.wiersz(lista.get(), R.id.listCategoryTeach, 1);
		assertEquals("Zwierzęta\n0/22\n", pole(t, R.id.ActionBarKategoria) + pole(t, R.id.tvHowMuchIKnow));
		assertEquals("pies\n", pole(t, R.id.fiszka));
		// Two Znam presses mark pies and kot known and advance twice, leaving koń shown at 2/22.
		t.findViewById(R.id.bZnam).performClick();
		t.findViewById(R.id.bZnam).performClick();
		assertEquals("koń\n2/22\n", pole(t, R.id.fiszka) + pole(t, R.id.tvHowMuchIKnow));
		t.findViewById(R.id.bPoprzednia).performClick();
		// Back on kot, NieZnam un-marks it, so the count drops to 1/22 and koń shows again.
		t.findViewById(R.id.bNieZnam).performClick();
		assertEquals("koń\n1/22\n", pole(t, R.id.fiszka) + pole(t, R.id.tvHowMuchIKnow));
		t.findViewById(R.id.bPoprzednia).performClick();
		t.findViewById(R.id.bPoprzednia).performClick();
		t.findViewById(R.id.bZnam).performClick(); // pies is known already
		// Znam on a known card only advances; the count stays at 1/22.
		assertEquals("kot\n1/22\n", pole(t, R.id.fiszka) + pole(t, R.id.tvHowMuchIKnow));
		t.finish();
		// The Wszystkie row sums the categories: 1+0+0 known out of 22+4+3=29.
		assertEquals("Wszystkie     1/29\nZwierzęta     1/22\nDom     0/4\nZwroty     0/3\n", wroc(lista));
	}

	@Test
	public void lockedStudyRowsOnlyToast() {
		CategoryTeachActivity lista = nauka(Ekran.start()).get();
		for (int wiersz : new int[] { 0, 2, 3 }) {
			shadowOf((android.widget.ListView) lista.findViewById(R.id.listCategoryTeach)).performItemClick(wiersz);
			assertEquals("Ta kategoria jest zablokowana", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(lista).getNextStartedActivity());
		}
	}

	@Test
	public void withZnaneOffKnownCardsAreSkippedAndKnownCategoryToasts() {
		Activity main = Ekran.start();
		// Toggles cbZnane before the list opens; per the test name, this turns Znane off.
		Ekran.przelacz(main, R.id.cbZnane);
		ActivityController<CategoryTeachActivity> lista = nauka(main);
		Activity t = Ekran.wiersz(lista.get(), R.id.listCategoryTeach, 1);
		t.findViewById(R.id.bNastepna).performClick();
		t.findViewById(R.id.bZnam).performClick();
		assertEquals("koń\n1/22\n", pole(t, R.id.fiszka) + pole(t, R.id.tvHowMuchIKnow));
		// With Znane off, moving back skips the known kot and lands on pies, and moving forward
		// skips kot again.
		t.findViewById(R.id.bPoprzednia).performClick();
		assertEquals("pies\n", pole(t, R.id.fiszka));
		t.findViewById(R.id.bNastepna).performClick();
		assertEquals("koń\n", pole(t, R.id.fiszka));
		// 21 more Znam presses make 1+21=22 known, and knowing the last card finishes the study
		// screen.
		for (int i = 1; i < 22; i++)
			t.findViewById(R.id.bZnam).performClick();
		assertTrue(t.isFinishing());
		assertEquals("Wszystkie     22/29\nZwierzęta     22/22\nDom     0/4\nZwroty     0/3\n", wroc(lista));
		shadowOf((android.widget.ListView) lista.get().findViewById(R.id.listCategoryTeach)).performItemClick(1);
		assertEquals("Znasz już wszystkie fiszki !", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(lista.get()).getNextStartedActivity());
	}
}
