/*
 * Robolectric tests of the category list, reached from the launcher as a user would. Browsing
 * lists a header row and three categories, and only the first opens. The other rows show a store
 * dialog whose Buy button opens the store page, either through the store app's scheme or, when
 * nothing handles that, through a web address. The exam list leaves out the last category and asks
 * for the question count with a seek bar.
 */
package pl.brisarix.fiszkiENG;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pl.brisarix.fiszkiDemo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

	@Test
	public void browseListOpensOnlyFirstCategoryAndLocksTheRest() {
		Activity lista = Ekran.klik(Ekran.start(), R.id.bPrzegladanie);
		assertEquals("Kategorie\n", Ekran.tekst(lista.findViewById(R.id.ActionBarKategoria)));
		ListView lv = (ListView) lista.findViewById(R.id.listCategory);
		assertEquals("Wszystkie\nZwierzęta\nDom\nZwroty\n", Ekran.tekst(lv));
		// Only row 1 gets the open-arrow icon and rows 0, 2 and 3 get the lock, checked through
		// the resource id each drawable was made from.
		for (int i = 0; i < 4; i++)
			assertEquals(i == 1 ? R.drawable.navigation_previous_item2 : R.drawable.block,
					shadowOf(((ImageView) lv.getChildAt(i).findViewById(R.id.imageView1)).getDrawable())
							.getCreatedFromResId());

		Activity fiszki = Ekran.wiersz(lista, R.id.listCategory, 1);
		assertEquals(MainActivity.class, fiszki.getClass());
		// Row 1 is the first category: index 0, 22 cards, id 1, matching the lists the main screen
		// sends.
		assertEquals(0, fiszki.getIntent().getIntExtra("ID_START", -1));
		assertEquals(22, fiszki.getIntent().getIntExtra("ID_MAX", -1));
		assertEquals(1, fiszki.getIntent().getIntExtra("ID_STARTcategory", -1));
	}

	@Test
	public void lockedRowsOpenStoreWhoseBuyOpensMarketPage() {
		Activity lista = Ekran.klik(Ekran.start(), R.id.bPrzegladanie);
		// Every locked row opens the dialog, starts nothing, and Cancel closes it.
		for (int wiersz : new int[] { 0, 2, 3 }) {
			shadowOf((ListView) lista.findViewById(R.id.listCategory)).performItemClick(wiersz);
			Dialog sklep = ShadowDialog.getLatestDialog();
			assertEquals("Ta kategoria jest dostępna w pełnej wersji\nAnuluj\nKup\n", Ekran.tekst(sklep));
			assertNull(shadowOf(lista).getNextStartedActivity());
			sklep.findViewById(R.id.buttonStoreCancel).performClick();
			assertFalse(sklep.isShowing());
		}
		// The last dialog is shown again so Buy can be pressed. Buy starts a view intent and
		// closes the dialog.
		ShadowDialog.getLatestDialog().show();
		ShadowDialog.getLatestDialog().findViewById(R.id.buttonStoreBuy).performClick();
		Intent sklep = shadowOf(lista).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sklep.getAction());
		assertEquals("market://details?id=pl.brisarix.fiszki", sklep.getDataString());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void buyWithoutStoreAppOpensWebPage() {
		Activity lista = Ekran.klik(Ekran.start(), R.id.bPrzegladanie);
		// checkActivities(true) makes Robolectric fail to start an intent that no activity
		// resolves. Only an http handler is registered, so Buy must fall back to the web address
		// of the same page.
		shadowOf(lista.getApplication()).checkActivities(true);
		IntentFilter www = new IntentFilter(Intent.ACTION_VIEW);
		www.addCategory(Intent.CATEGORY_DEFAULT);
		www.addDataScheme("http");
		shadowOf(lista.getPackageManager()).addActivityIfNotPresent(new ComponentName("www", "Przegladarka"));
		shadowOf(lista.getPackageManager()).addIntentFilterForActivity(new ComponentName("www", "Przegladarka"), www);
		shadowOf((ListView) lista.findViewById(R.id.listCategory)).performItemClick(2);
		ShadowDialog.getLatestDialog().findViewById(R.id.buttonStoreBuy).performClick();
		assertEquals("http://play.google.com/store/apps/details?id=pl.brisarix.fiszki",
				shadowOf(lista).getNextStartedActivity().getDataString());
	}

	@Test
	public void examListLeavesOutLastCategoryAndOkStartsExamWithChosenCount() {
		Activity lista = Ekran.klik(Ekran.start(), R.id.bTest);
		// Three rows here, so the last category is left out.
		assertEquals("Wszystkie\nZwierzęta\nDom\n", Ekran.tekst(lista.findViewById(R.id.listCategory)));
		shadowOf((ListView) lista.findViewById(R.id.listCategory)).performItemClick(1);
		assertNull(shadowOf(lista).getNextStartedActivity());
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView ile = (TextView) dialog.findViewById(R.id.tvExamQ);
		SeekBar pasek = (SeekBar) dialog.findViewById(R.id.seekBar1);
		// A 22-card category gives a bar maximum of 21. Progress 4 shows and sends 5, so the count
		// is the progress plus one.
		assertEquals("21", ile.getText().toString());
		assertEquals(21, pasek.getMax());
		pasek.setProgress(4);
		assertEquals("5", ile.getText().toString());
		dialog.findViewById(R.id.bStartExam).performClick();
		assertFalse(dialog.isShowing());
		Intent test = shadowOf(lista).getNextStartedActivity();
		assertEquals(ExamActivity.class.getName(), test.getComponent().getClassName());
		assertEquals(5, test.getIntExtra("Qnumber", -1));
		assertEquals(0, test.getIntExtra("ID_START", -1));
		assertEquals(22, test.getIntExtra("ID_MAX", -1));
		// The intent really builds an ExamActivity.
		assertTrue(Ekran.uruchom(test) instanceof ExamActivity);
	}
}
