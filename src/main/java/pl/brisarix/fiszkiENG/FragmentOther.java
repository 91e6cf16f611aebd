/*
 * Shows the foreign word and extra info of one contactList entry, chosen from MainActivity's or
 * TeachActivity's id by the startActivity preference. It plays the entry's recording through the
 * player kept in MainScreen.ourWord.
 */
package pl.brisarix.fiszkiENG;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;

import java.util.ArrayList;
import java.util.HashMap;

import pl.brisarix.fiszkiDemo.R;

public class FragmentOther extends SherlockFragment implements OnClickListener {
	TextView MainFiszkaOther, MainExtra;
	/**
	 * Read when the fragment is constructed, so each field holds the id current at that moment.
	 */
	int idM = MainActivity.idMain;
	int idT = TeachActivity.idMain;
	int id;
	SharedPreferences pref;
	static ArrayList<HashMap<String, String>> contactList;

	ImageView soundMain;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View myView = inflater.inflate(R.layout.fragment_other, null, false);
		pref = getActivity().getApplicationContext().getSharedPreferences(
				"MyPref", Context.MODE_PRIVATE);
		// startActivity 1 takes MainActivity's id and 2 takes TeachActivity's; any other value
		// leaves id at 0.
		if (pref.getInt("startActivity", 0) == 1)
			id = idM;
		else if (pref.getInt("startActivity", 0) == 2)
			id = idT;
		soundMain = (ImageView) myView.findViewById(R.id.soundMain);
		soundMain.setOnClickListener(this);
		contactList = MainScreen.contactList;
		MainFiszkaOther = (TextView) myView
				.findViewById(R.id.textViewMainFiszkaOther);
		MainFiszkaOther.setTypeface(MainScreen.SeoPro);
		MainExtra = (TextView) myView.findViewById(R.id.textViewMainPlusOther);
		MainExtra.setTypeface(MainScreen.SeoPro);
		changeId(id);
		return myView;
	}

	/**
	 * Needs onCreateView to have run, since it writes to the views and reads pref.
	 */
	public void changeId(int i) {
		id = i;
		MainFiszkaOther.setText(contactList.get(id).get("wyraz_haslowy_OBCY"));
		MainExtra.setText(contactList.get(id).get("Info_dodatkowe"));

		// Entries whose ID_kategorii is 100 get no sound button and never play automatically.
		if (Integer.parseInt(contactList.get(id).get("ID_kategorii")) == 100) {
			soundMain.setVisibility(View.INVISIBLE);
			soundMain.setClickable(false);
		} else {
			soundMain.setVisibility(View.VISIBLE);
			soundMain.setClickable(true);
		}

		// Automatic playing depends on startSongPrzegladanie for startActivity 1 and on
		// startSongPowtorki for 2, both true by default.
		if (pref.getInt("startActivity", 0) == 1) {
			if (pref.getBoolean("startSongPrzegladanie", true))
				if (Integer.parseInt(contactList.get(id).get("ID_kategorii")) != 100)
					playWord(id, "nagranie_1_haslowe");
		} else if ((pref.getInt("startActivity", 0) == 2))
			if (pref.getBoolean("startSongPowtorki", true))
				if (Integer.parseInt(contactList.get(id).get("ID_kategorii")) != 100)
					playWord(id, "nagranie_1_haslowe");
	}

	/**
	 * Stops and releases the shared player, ignoring any exception, then builds the resource name
	 * as ExamActivity does: "a" plus the field value with its last four characters dropped.
	 */
	public void playWord(int id, String name) {
		if (MainScreen.ourWord != null)
			try {
				MainScreen.ourWord.stop();
				MainScreen.ourWord.release();
			} catch (Exception e) {
			}
		String name_dir = "a" + contactList.get(id).get(name);
		name_dir = name_dir.substring(0, name_dir.length() - 4);
		int resID = getResources().getIdentifier(name_dir, "raw",
				getActivity().getPackageName());
		MainScreen.ourWord = MediaPlayer
				.create(getActivity().getBaseContext(), resID);
		MainScreen.ourWord.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.soundMain:
			playWord(id, "nagranie_1_haslowe");
			break;

		}

	}

}
