/*
 * Binds four check boxes to boolean keys in "MyPref" and writes each change as it happens. A
 * button calls reset on a new DB. klucze and pola are parallel arrays: index i pairs a key with
 * its box.
 */
package pl.brisarix.fiszkiENG;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;

import pl.brisarix.fiszkiDemo.R;

/**
 * Ustawienia w SharedPreferences "MyPref" (domyslnie wszystkie wlaczone) i zerowanie znanych
 * fiszek.
 */
public class SettingsActivity extends SherlockActivity {

	String[] klucze = { "startSongPrzegladanie", "startSongPowtorki", "znane", "testL" };
	int[] pola = { R.id.cbPrzegladanie, R.id.cbPowtorki, R.id.cbZnane, R.id.cbTestL };
	SharedPreferences pref;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
		for (int i = 0; i < 4; i++) {
			// Each iteration has its own final copy, so every listener writes its own key.
			final String klucz = klucze[i];
			CheckBox cb = (CheckBox) findViewById(pola[i]);
			// The stored state is set before the listener is attached, so loading it writes
			// nothing back.
			cb.setChecked(pref.getBoolean(klucz, true));
			cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					pref.edit().putBoolean(klucz, isChecked).commit();
				}
			});
		}
		findViewById(R.id.bReset).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The reset goes through a fresh DB on the base context, and a short toast
				// follows.
				new DB(getBaseContext()).reset();
				Toast.makeText(getApplicationContext(), "Wyzerowano znane fiszki", Toast.LENGTH_SHORT).show();
			}
		});
	}

}
