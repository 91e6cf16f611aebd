/*
 * Learning reuses browsing through its hooks. ktoraAktywnosc reports 2, pomin may skip known
 * cards, and the counter shows how many are known rather than the position. Znam and Nie znam
 * change the current card's known state only when it differs, then move to the next card, wrapping
 * around or finishing when none is left.
 */
package pl.brisarix.fiszkiENG;

import android.os.Bundle;
import android.view.View;

import pl.brisarix.fiszkiDemo.R;

/**
 * Nauka fiszek kategorii: jak przegladanie, a Znam i Nie znam zapisuja fiszke jako znana albo ja
 * usuwaja. Gdy "znane" jest wylaczone, znane fiszki sa pomijane.
 */
public class TeachActivity extends MainActivity {

	int ileZnam;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate, because that calls the overridden pokazLicznik, which would
		// otherwise show 0 on first display.
		ileZnam = getIntent().getIntExtra("iKnow", 0);
		super.onCreate(savedInstanceState);
		findViewById(R.id.bZnam).setVisibility(View.VISIBLE);
		findViewById(R.id.bZnam).setOnClickListener(this);
		findViewById(R.id.bNieZnam).setVisibility(View.VISIBLE);
		findViewById(R.id.bNieZnam).setOnClickListener(this);
	}

	@Override
	int ktoraAktywnosc() {
		return 2;
	}

	@Override
	boolean pomin(int id) {
		return !pref.getBoolean("znane", true) && znana(id);
	}

	boolean znana(int id) {
		DB db = new DB(getBaseContext());
		// Each call opens its own DB and closes it before returning.
		boolean znana = db.Exists(id);
		db.closeDB();
		return znana;
	}

	@Override
	void pokazLicznik() {
		howMuch.setText(ileZnam + "/" + idMax);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() != R.id.bZnam && v.getId() != R.id.bNieZnam) {
			super.onClick(v);
			return;
		}
		boolean znana = znana(idMain);
		DB db = new DB(getBaseContext());
		// Only a real change moves the count. Znam on a known card, or Nie znam on an unknown one,
		// changes nothing but still moves on.
		if (v.getId() == R.id.bZnam && !znana) {
			db.saveWord(idMain);
			ileZnam++;
		} else if (v.getId() == R.id.bNieZnam && znana) {
			db.deleteWord(idMain);
			ileZnam--;
		}
		// dalej: nastepna fiszka, po ostatniej znow od poczatku; gdy nie zostala zadna, koniec
		int id = szukaj(idMain, 1);
		if (id < 0)
			id = szukaj(idStart - 1, 1);
		if (id < 0)
			finish();
		else
			zmienFiszke(id);
	}

}
