/*
 * Robolectric tests that the launcher is the main screen with four buttons, and that all 29 table
 * rows load with blank fields read as empty strings. They also check that each button hands over
 * the category lists built from consecutive rows.
 */
package pl.brisarix.fiszkiENG;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import pl.brisarix.fiszkiDemo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Test
	public void launcherShowsMenuAndLoadsEveryCard() {
		Activity a = Ekran.start();
		assertEquals(MainScreen.class, a.getClass());
		assertEquals("Przeglądanie\nNauka\nTest\nUstawienia\n", Ekran.tekst(a.findViewById(android.R.id.content)));
		assertNotNull(MainScreen.SeoPro);
		assertEquals(29, MainScreen.contactList.size());
		assertEquals("pies", MainScreen.contactList.get(0).get("wyraz_haslowy_PL"));
		assertEquals("puppy.wav", MainScreen.contactList.get(0).get("nagranie_2"));
		// A blank column reads as "" and not null.
		assertEquals("", MainScreen.contactList.get(0).get("wyraz_4_PL"));
		assertEquals("please", MainScreen.contactList.get(28).get("wyraz_haslowy_OBCY"));
	}

	@Test
	public void buttonsHandOnCategoryListsToTheirScreens() {
		Activity a = Ekran.start();
		int[] przyciski = { R.id.bPrzegladanie, R.id.bNauka, R.id.bTest, R.id.bUstawienia };
		Class<?>[] ekrany = { CategoryActivity.class, CategoryTeachActivity.class, CategoryActivity.class,
				SettingsActivity.class };
		for (int i = 0; i < 4; i++) {
			a.findViewById(przyciski[i]).performClick();
			Intent intent = shadowOf(a).getNextStartedActivity();
			assertEquals(ekrany[i].getName(), intent.getComponent().getClassName());
			// Settings gets no lists, so checking stops before the extras.
			if (i == 3)
				break;
			// Learning sends no "ID", hence the default -1.
			assertEquals(new int[] { 0, -1, 1 }[i], intent.getIntExtra("ID", -1));
			assertEquals(Arrays.asList("Zwierzęta", "Dom", "Zwroty"), intent.getStringArrayListExtra("TAG_LISTA"));
			assertEquals(Arrays.asList(1, 2, 100), intent.getIntegerArrayListExtra("TAG_LISTAid"));
			// The start indices follow the counts: 0, then 0 + 22, then 22 + 4.
			assertEquals(Arrays.asList(0, 22, 26), intent.getIntegerArrayListExtra("TAG_START_ID"));
			assertEquals(Arrays.asList(22, 4, 3), intent.getIntegerArrayListExtra("TAG_LISTAmax"));
		}
	}
}
