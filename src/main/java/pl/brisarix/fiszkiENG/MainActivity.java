/*
 * Shows one card of a category and its five related words, each in its own fragment that can be
 * flipped between the Polish and the foreign side, while Previous and Next step through the
 * category. The intent gives the category as a start index and a card count. The static idMain
 * holds the current card, and the fragments pick it up. All stepping goes through szukaj, which
 * TeachActivity steers by overriding pomin, and ktoraAktywnosc and pokazLicznik are the other
 * hooks it replaces.
 */
package pl.brisarix.fiszkiENG;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;

import pl.brisarix.fiszkiDemo.R;

/**
 * Przegladanie fiszek kategorii: fiszka (FragmentPl / FragmentOther) i piec slow (FragmentWordPL /
 * FragmentWordOther). Fragmenty czytaja idMain i which_tag, gdy sa tworzone.
 */
public class MainActivity extends SherlockFragmentActivity implements OnClickListener {

	static int idMain, which_tag;
	/**
	 * idStart is the list index of the category's first card and idMax the number of cards, so
	 * valid ids run from idStart to idStart + idMax - 1.
	 */
	int idStart, idMax;
	TextView tvCategory, howMuch;
	SharedPreferences pref;
	// pole 0 to fiszka, pola 1-5 to slowa; obrocone = pokazana strona obca
	int[] pola = { R.id.fiszka, R.id.slowo1, R.id.slowo2, R.id.slowo3, R.id.slowo4, R.id.slowo5 };
	boolean[] obrocone = new boolean[6];
	/**
	 * Holds the fragment now shown in each slot, in pola order, so zmienFiszke can update them in
	 * place.
	 */
	Fragment[] fragmenty = new Fragment[6];

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fiszki);
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setTitle(null);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setIcon(R.drawable.icon);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
		actionBar.setCustomView(R.layout.action_bar_layout);
		tvCategory = (TextView) findViewById(R.id.ActionBarKategoria);
		tvCategory.setTypeface(MainScreen.SeoPro);
		howMuch = (TextView) findViewById(R.id.tvHowMuchIKnow);
		ImageView goBack = (ImageView) findViewById(R.id.goBack);
		goBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		Bundle extras = getIntent().getExtras();
		idStart = extras.getInt("ID_START");
		idMax = extras.getInt("ID_MAX");
		tvCategory.setText(MainScreen.contactList.get(idStart).get("nazwa_kategorii_PL"));

		// fragmenty sprawdzaja "startActivity", zeby wiedziec, skad wziac id fiszki
		pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
		// commit writes at once, so the value is stored before the fragments created below look at
		// it.
		pref.edit().putInt("startActivity", ktoraAktywnosc()).commit();
		// Searching from one before the start makes idStart the first id tested, so for idStart 0
		// the result is 0 unless pomin skips it. This runs before the slots are filled so the new
		// fragments get this card.
		idMain = szukaj(idStart - 1, 1);
		for (int i = 0; i < 6; i++) {
			findViewById(pola[i]).setOnClickListener(this);
			pokaz(i);
		}
		findViewById(R.id.bPoprzednia).setOnClickListener(this);
		findViewById(R.id.bNastepna).setOnClickListener(this);
		pokazLicznik();
	}

	int ktoraAktywnosc() {
		return 1;
	}

	// czy pominac fiszke przy przechodzeniu
	boolean pomin(int id) {
		return false;
	}

	// nastepna niepominieta fiszka kategorii w kierunku krok, albo -1
	int szukaj(int id, int krok) {
		// The step is applied before the first test, so the starting id itself is never returned.
		// Leaving the range in either direction ends with -1, as Next does on the last card.
		for (id += krok; id >= idStart && id < idStart + idMax; id += krok)
			if (!pomin(id))
				return id;
		return -1;
	}

	void pokazLicznik() {
		// The position is 1-based within the category: idMain 1, idStart 0 and idMax 22 give
		// "2/22".
		howMuch.setText((idMain - idStart + 1) + "/" + idMax);
	}

	// tworzy fragment strony pola i, ktora jest teraz widoczna
	void pokaz(int i) {
		// which_tag is set before the fragment is built.
		which_tag = i;
		if (i == 0)
			fragmenty[i] = obrocone[i] ? new FragmentOther() : new FragmentPl();
		else
			fragmenty[i] = obrocone[i] ? new FragmentWordOther() : new FragmentWordPL();
		// replace drops the slot's old fragment, so a flip always builds a fresh fragment for the
		// other side.
		getSupportFragmentManager().beginTransaction().replace(pola[i], fragmenty[i]).commit();
	}

	void zmienFiszke(int id) {
		// obrocone is left as it is, so flipped slots stay flipped on the new card. Only the live
		// fragments are told the new id.
		idMain = id;
		for (Fragment f : fragmenty) {
			if (f instanceof FragmentPl)
				((FragmentPl) f).changeId(id);
			else if (f instanceof FragmentOther)
				((FragmentOther) f).changeId(id);
			else if (f instanceof FragmentWordPL)
				((FragmentWordPL) f).changeId(id);
			else
				((FragmentWordOther) f).changeId(id);
		}
		pokazLicznik();
	}

	@Override
	public void onClick(View v) {
		int id = -1;
		switch (v.getId()) {
		case R.id.bPoprzednia:
			// When there is no earlier card, szukaj gives -1, id stays below zero and the card
			// does not change.
			id = szukaj(idMain, -1);
			break;
		case R.id.bNastepna:
			id = szukaj(idMain, 1);
			break;
		default:
			// Any other view is one of the six slots, and only that slot is flipped and rebuilt.
			for (int i = 0; i < 6; i++)
				if (v.getId() == pola[i]) {
					obrocone[i] = !obrocone[i];
					pokaz(i);
				}
		}
		if (id >= 0)
			zmienFiszke(id);
	}

}
