/*
 * Reads the card table from assets into the static contactList, which the other screens index by
 * card id. It does this on each onCreate. From runs of consecutive rows it builds four parallel
 * category lists: name, id, index of the first card and card count. The buttons open browsing,
 * learning, the exam or the settings, and all but settings get those lists so the next screen can
 * map a category to its range of cards.
 */
package pl.brisarix.fiszkiENG;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.actionbarsherlock.app.SherlockActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import pl.brisarix.fiszkiDemo.R;

/**
 * Ekran startowy: wczytuje wszystkie fiszki z assets/fiszki.tsv (pierwszy wiersz to nazwy kluczy,
 * id fiszki to jej pozycja na liscie) i otwiera przegladanie, nauke, test i ustawienia.
 */
public class MainScreen extends SherlockActivity implements OnClickListener {

	static Typeface SeoPro;
	/**
	 * One map per row, keyed by the header names. It is static and shared, and it is replaced on
	 * each onCreate.
	 */
	static ArrayList<HashMap<String, String>> contactList;
	// wspolny odtwarzacz nagran fragmentow
	static MediaPlayer ourWord = null;
	ArrayList<String> listCategory; // nazwy kategorii
	ArrayList<Integer> listaIdCategory, listaIdStart, listCategoryMax; // id kategorii, id pierwszej fiszki, ilosc fiszek

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_screen);
		SeoPro = Typeface.createFromAsset(getAssets(), "SeoPro.ttf");

		contactList = new ArrayList<HashMap<String, String>>();
		listCategory = new ArrayList<String>();
		listaIdCategory = new ArrayList<Integer>();
		listaIdStart = new ArrayList<Integer>();
		listCategoryMax = new ArrayList<Integer>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					getAssets().open("fiszki.tsv"), "UTF-8"));
			// Splitting without a limit drops trailing empty names, so only named header columns
			// become keys.
			String[] klucze = reader.readLine().split("\t");
			String linia;
			while ((linia = reader.readLine()) != null) {
				// A limit of -1 keeps trailing empty fields, so a blank last column reads as ""
				// and not as a missing key. Each row needs at least as many fields as the header
				// has names, or wartosci[i] throws.
				String[] wartosci = linia.split("\t", -1);
				HashMap<String, String> fiszka = new HashMap<String, String>();
				for (int i = 0; i < klucze.length; i++)
					fiszka.put(klucze[i], wartosci[i]);
				contactList.add(fiszka);
				// fiszki jednej kategorii stoja obok siebie
				int idKategorii = Integer.parseInt(fiszka.get("ID_kategorii"));
				int ostatnia = listaIdCategory.size() - 1;
				// The Integer from the list is unboxed, so ids are compared by value. A new
				// category starts whenever the id differs from the previous row's. For example, 22
				// rows of id 1, 4 of id 2 and 3 of id 100 give starts 0, 22, 26 and counts 22, 4,
				// 3. An id that comes back after a gap makes a second entry.
				if (ostatnia < 0 || listaIdCategory.get(ostatnia) != idKategorii) {
					listCategory.add(fiszka.get("nazwa_kategorii_PL"));
					listaIdCategory.add(idKategorii);
					listaIdStart.add(contactList.size() - 1);
					listCategoryMax.add(1);
				} else
					listCategoryMax.set(ostatnia, listCategoryMax.get(ostatnia) + 1);
			}
			reader.close();
		} catch (IOException e) {
			// A missing or unreadable asset is rethrown unchecked and stops onCreate.
			throw new RuntimeException(e);
		}

		findViewById(R.id.bPrzegladanie).setOnClickListener(this);
		findViewById(R.id.bNauka).setOnClickListener(this);
		findViewById(R.id.bTest).setOnClickListener(this);
		findViewById(R.id.bUstawienia).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.bPrzegladanie:
			intent = new Intent(this, CategoryActivity.class);
			// "ID" 0 opens the list for browsing and 1 opens it for the exam. Learning uses its
			// own screen and sends no "ID".
			intent.putExtra("ID", 0);
			break;
		case R.id.bNauka:
			intent = new Intent(this, CategoryTeachActivity.class);
			break;
		case R.id.bTest:
			intent = new Intent(this, CategoryActivity.class);
			intent.putExtra("ID", 1);
			break;
		default:
			// Settings gets no lists and returns before the shared extras are added.
			startActivity(new Intent(this, SettingsActivity.class));
			return;
		}
		intent.putStringArrayListExtra("TAG_LISTA", listCategory);
		intent.putIntegerArrayListExtra("TAG_LISTAid", listaIdCategory);
		intent.putIntegerArrayListExtra("TAG_START_ID", listaIdStart);
		intent.putIntegerArrayListExtra("TAG_LISTAmax", listCategoryMax);
		startActivity(intent);
	}

}
