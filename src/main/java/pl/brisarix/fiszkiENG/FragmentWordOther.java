/*
 * Shows one foreign-language word of a flashcard, chosen by a slot number from 1 to 5, with a
 * speaker icon that plays that word's recording. onCreateView takes the card index and the slot
 * from MainActivity or TeachActivity according to the "startActivity" preference, builds the view
 * and calls changeId to fill it. Later changeId calls move to another card but keep the slot. A
 * click on the icon goes through onClick to playWord, which plays audio through the player held
 * statically in MainScreen.
 */
package pl.brisarix.fiszkiENG;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;

import java.util.ArrayList;
import java.util.HashMap;

import pl.brisarix.fiszkiDemo.R;

public class FragmentWordOther extends SherlockFragment implements View.OnClickListener{
	
	static ArrayList<HashMap<String, String>> contactList;
	TextView Word;
	SharedPreferences pref;
		
	/**
	 * These are captured once, at construction; the slot chosen from them stays fixed for this
	 * fragment, and only the card index changes through changeId.
	 */
	int idM = MainActivity.idMain;
	int whichWordM = MainActivity.which_tag;
	int idT = TeachActivity.idMain;
	int whichWordT = TeachActivity.which_tag;
	int id;
	int whichWord;
	ImageView soundWord;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		pref = getActivity().getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);

		if(pref.getInt("startActivity",0)==1){
			id=idM;
			whichWord = whichWordM;
		}
		else if(pref.getInt("startActivity",0)==2){
			id=idT;
			whichWord = whichWordT;
		}
		
		 View myView = inflater.inflate( R.layout.fragment_word_other, null, false );
		 
		
		 soundWord = (ImageView)myView.findViewById(R.id.soundWord);
		 soundWord.setOnClickListener(this);
		 contactList = MainScreen.contactList;
		 Word = (TextView)myView.findViewById(R.id.textViewWordOther);
		 Word.setTypeface(MainScreen.SeoPro);
		 // This call must come after Word and soundWord are bound, because changeId writes to
		 // both.
		 changeId(id);
		 
		return myView;
	}
	
	
	public void changeId(int newId){
		id = newId;
			// For slot n it shows key "wyraz_n_OBCY"; an empty word hides the icon and makes it
			// unclickable, so no recording is requested for a blank entry. A slot outside 1 to 5
			// leaves the text and the icon as they were.
			switch(whichWord){
			case 1: 
				Word.setText(contactList.get(id).get("wyraz_1_OBCY")); 
				if(contactList.get(id).get("wyraz_1_OBCY").isEmpty()){
					soundWord.setClickable(false);
					soundWord.setVisibility(View.INVISIBLE);
				}
				else{
					soundWord.setClickable(true);
					soundWord.setVisibility(View.VISIBLE);
				}
				break;
			case 2:
				Word.setText(contactList.get(id).get("wyraz_2_OBCY"));
				if(contactList.get(id).get("wyraz_2_OBCY").isEmpty()){
					soundWord.setClickable(false);
					soundWord.setVisibility(View.INVISIBLE);
				}
				else{
					soundWord.setClickable(true);
					soundWord.setVisibility(View.VISIBLE);
				}
				break;
			case 3: 
				Word.setText(contactList.get(id).get("wyraz_3_OBCY"));
				if(contactList.get(id).get("wyraz_3_OBCY").isEmpty()){
					soundWord.setClickable(false);
					soundWord.setVisibility(View.INVISIBLE);
				}
				else{
					soundWord.setClickable(true);
					soundWord.setVisibility(View.VISIBLE);
				}
				break;
			case 4:
				Word.setText(contactList.get(id).get("wyraz_4_OBCY"));
				if(contactList.get(id).get("wyraz_4_OBCY").isEmpty()){
					soundWord.setClickable(false);
					soundWord.setVisibility(View.INVISIBLE);
				}
				else{
					soundWord.setClickable(true);
					soundWord.setVisibility(View.VISIBLE);
				}
				break;	
			case 5: 
				Word.setText(contactList.get(id).get("wyraz_5_OBCY"));
				if(contactList.get(id).get("wyraz_5_OBCY").isEmpty()){
					soundWord.setClickable(false);
					soundWord.setVisibility(View.INVISIBLE);
				}
				else{
					soundWord.setClickable(true);
					soundWord.setVisibility(View.VISIBLE);
				}
				break;
			}
		}
	
	public void playWord(int id, String name){
		// The previous clip in the shared player is stopped and released first, so only one plays
		// at a time; any exception from this cleanup is ignored and playback continues.
		if (MainScreen.ourWord != null) {
            try {
            	MainScreen.ourWord.stop();
            	MainScreen.ourWord.release();
            } catch (Exception ex) {}
        	}      
	 	// The resource name is "a" followed by the stored value without its last four characters;
	 	// a 10-character value gives "a" plus its first 6 characters. getIdentifier then looks
	 	// this name up among the raw resources.
	 	String name_dir = "a" +contactList.get(id).get(name); 
    	name_dir = name_dir.substring(0, name_dir.length()-4);
    	int resID = getResources().getIdentifier(name_dir, "raw", getActivity().getPackageName());
        MainScreen.ourWord = MediaPlayer.create(getActivity().getBaseContext(), resID);
        MainScreen.ourWord.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.soundWord: 
			// Recording keys are shifted by one from the slot: slot 1 plays "nagranie_2", and so
			// on up to slot 5, which plays "nagranie_6".
			switch(whichWord){
			case 1: 
				playWord(id, "nagranie_2");
				break;
			case 2:
				playWord(id, "nagranie_3");
				break;
			case 3: 
				playWord(id, "nagranie_4");
				break;
			case 4:
				playWord(id, "nagranie_5");
				break;
			case 5:
				playWord(id, "nagranie_6");
				break;
			default:
				break;
			}
			break;
		}
		}


	}
