/*
 * Robolectric tests of browsing the first category. They cover Previous and Next, flipping the
 * card and the word slots, recordings on the shared player, and empty word slots shown without
 * sound.
 */
package pl.brisarix.fiszkiENG;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.brisarix.fiszkiDemo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static Activity przegladanie() {
		// Opens browsing through the main screen and row 1 of the category list.
		return Ekran.wiersz(Ekran.klik(Ekran.start(), R.id.bPrzegladanie), R.id.listCategory, 1);
	}

	static String pole(Activity a, int id) {
		// Idles first because the fragment updates are committed asynchronously.
		Ekran.czekaj(0);
		return Ekran.tekst(a.findViewById(id));
	}

	/** The recording that the shared player plays now. */
	static int gra() {
		// Fails unless the shared player is playing, then gives the id of the raw resource it
		// plays.
		assertTrue(MainScreen.ourWord.isPlaying());
		return shadowOf(MainScreen.ourWord).getSourceResId();
	}

	@Test
	public void browsingMovesThroughCardsAndPlaysTheirRecordings() {
		Activity a = przegladanie();
		assertEquals("pies\n", pole(a, R.id.fiszka));
		assertEquals("szczeniak\n", pole(a, R.id.slowo1));
		assertEquals("1/22\n", pole(a, R.id.tvHowMuchIKnow));
		// Previous on the first card leaves it. Two Next from pies reach koń, and one Previous
		// gives kot at 2/22.
		a.findViewById(R.id.bPoprzednia).performClick();
		assertEquals("pies\n", pole(a, R.id.fiszka));
		a.findViewById(R.id.bNastepna).performClick();
		a.findViewById(R.id.bNastepna).performClick();
		assertEquals("koń\n", pole(a, R.id.fiszka));
		assertEquals("jeździec\n", pole(a, R.id.slowo5));
		a.findViewById(R.id.bPoprzednia).performClick();
		assertEquals("kot\n", pole(a, R.id.fiszka));
		assertEquals("Zwierzęta\n2/22\n", pole(a, R.id.ActionBarKategoria) + pole(a, R.id.tvHowMuchIKnow));

		// Flipping shows the foreign side with its second line and plays it. Next keeps the card
		// flipped and plays the new card's recording.
		a.findViewById(R.id.fiszka).performClick();
		assertEquals("cat\nl.mn. cats\n", pole(a, R.id.fiszka));
		assertEquals(R.raw.acat, gra());
		a.findViewById(R.id.bNastepna).performClick();
		assertEquals("horse\nl.mn. horses\n", pole(a, R.id.fiszka));
		assertEquals(R.raw.ahorse, gra());
		a.findViewById(R.id.soundMain).performClick();
		assertEquals(R.raw.ahorse, gra());
		a.findViewById(R.id.slowo2).performClick();
		assertEquals("saddle\n", pole(a, R.id.slowo2));
		a.findViewById(R.id.slowo2).findViewById(R.id.soundWord).performClick();
		assertEquals(R.raw.asaddle, gra());
		// Flipping again returns to the Polish side.
		a.findViewById(R.id.fiszka).performClick();
		assertEquals("koń\n", pole(a, R.id.fiszka));
	}

	@Test
	public void emptyWordSlotIsWhiteAndHasNoSound() {
		Activity a = przegladanie();
		// Slot 3 has a word and is green. Slot 4 is empty on the first card and is white, in line
		// with its blank wyraz_4_PL.
		assertEquals(a.getResources().getColor(R.color.green), kolor(a, R.id.slowo3));
		assertEquals(a.getResources().getColor(R.color.white), kolor(a, R.id.slowo4));
		a.findViewById(R.id.slowo3).performClick();
		a.findViewById(R.id.slowo4).performClick();
		Ekran.czekaj(0);
		assertEquals(View.VISIBLE, a.findViewById(R.id.slowo3).findViewById(R.id.soundWord).getVisibility());
		// A flipped empty slot hides its sound button, and on the next card slot 3 hides it too.
		assertEquals(View.INVISIBLE, a.findViewById(R.id.slowo4).findViewById(R.id.soundWord).getVisibility());
		a.findViewById(R.id.bNastepna).performClick();
		assertEquals(View.INVISIBLE, a.findViewById(R.id.slowo3).findViewById(R.id.soundWord).getVisibility());
	}

	static int kolor(Activity a, int pole) {
		Ekran.czekaj(0);
		// The background sits on the parent of the slot's word text view.
		View slowo = (View) a.findViewById(pole).findViewById(R.id.textViewWordPL).getParent();
		return ((ColorDrawable) slowo.getBackground()).getColor();
	}
}
