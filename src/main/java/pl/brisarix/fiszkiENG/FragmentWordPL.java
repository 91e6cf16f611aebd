/*
 * Shows the Polish translation for one of five word slots of a flashcard and colours the whole
 * view to signal whether that slot has text. The card index and the slot come from MainActivity or
 * TeachActivity according to the "startActivity" preference, and changeId refreshes the text and
 * the colour for a new card index.
 */
package pl.brisarix.fiszkiENG;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;

import java.util.ArrayList;
import java.util.HashMap;

import pl.brisarix.fiszkiDemo.R;

public class FragmentWordPL extends SherlockFragment {
	
	static ArrayList<HashMap<String, String>> contactList;
	TextView Word;
	SharedPreferences pref;
	/**
	 * This is kept as a field because changeId recolours the whole root view, not only the
	 * TextView.
	 */
	View myView;
		
	int idM = MainActivity.idMain;
	int whichWordM = MainActivity.which_tag;
	int idT = TeachActivity.idMain;
	int whichWordT = TeachActivity.which_tag;
	int id;
	int whichWord;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		pref = getActivity().getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);

		// With no matching preference value, both id and whichWord stay 0, so changeId matches no
		// slot and the text keeps its layout default.
		if(pref.getInt("startActivity",0)==1){
			id=idM;
			whichWord = whichWordM;
		}
		else if(pref.getInt("startActivity",0)==2){
			id=idT;
			whichWord = whichWordT;
		}
		
		myView = inflater.inflate( R.layout.fragment_word_pl, null, false );
		
		 contactList = MainScreen.contactList;
		 Word = (TextView)myView.findViewById(R.id.textViewWordPL);
		 Word.setTypeface(MainScreen.SeoPro);
		 changeId(id);
		 
		return myView;
	}
	
	public void changeId(int newId){
		id = newId;
			// For slot n it reads "wyraz_n_PL": an empty value gives a white background and any
			// text gives a green one. A slot outside 1 to 5 leaves the text and the colour
			// unchanged.
			switch(whichWord){
			case 1: 
				Word.setText(contactList.get(id).get("wyraz_1_PL")); 
				if(contactList.get(id).get("wyraz_1_PL").isEmpty())
					myView.setBackgroundColor(getResources().getColor(R.color.white));
				else
					myView.setBackgroundColor(getResources().getColor(R.color.green));
				break;
			case 2:
				Word.setText(contactList.get(id).get("wyraz_2_PL")); 
				if(contactList.get(id).get("wyraz_2_PL").isEmpty())
					myView.setBackgroundColor(getResources().getColor(R.color.white));
				else
					myView.setBackgroundColor(getResources().getColor(R.color.green));
				break;
			case 3: 
				Word.setText(contactList.get(id).get("wyraz_3_PL")); 
				if(contactList.get(id).get("wyraz_3_PL").isEmpty())
					myView.setBackgroundColor(getResources().getColor(R.color.white));
				else
					myView.setBackgroundColor(getResources().getColor(R.color.green));
				break;
			case 4:
				Word.setText(contactList.get(id).get("wyraz_4_PL")); 
				if(contactList.get(id).get("wyraz_4_PL").isEmpty())
					myView.setBackgroundColor(getResources().getColor(R.color.white));
				else
					myView.setBackgroundColor(getResources().getColor(R.color.green));
				break;	
			case 5: 
				Word.setText(contactList.get(id).get("wyraz_5_PL")); 
				if(contactList.get(id).get("wyraz_5_PL").isEmpty())
					myView.setBackgroundColor(getResources().getColor(R.color.white));
				else
					myView.setBackgroundColor(getResources().getColor(R.color.green));
				break;
			}
		}

}
