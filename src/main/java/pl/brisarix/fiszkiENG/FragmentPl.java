/*
 * Shows the Polish headword of one flashcard, taken from the shared MainScreen list. onCreateView
 * picks the starting card index from MainActivity or TeachActivity according to the
 * "startActivity" preference, and changeId later switches cards; changeId must come after
 * onCreateView, because it writes to the TextView created there.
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

public class FragmentPl extends SherlockFragment{
	
	static ArrayList<HashMap<String, String>> contactList;
	TextView MainFiszkaPL;
	SharedPreferences pref;
	/**
	 * Both indexes are read once, when the fragment object is constructed, so later changes to
	 * those statics do not reach this instance.
	 */
	int idM = MainActivity.idMain;
	int idT = TeachActivity.idMain;
	int id;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		pref = getActivity().getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);

		// If the preference is missing or holds any other value, id keeps its default of 0 and the
		// first card is shown.
		if(pref.getInt("startActivity",0)==1)
			id=idM;
		else if(pref.getInt("startActivity",0)==2)
			id=idT;
		
		 View myView = inflater.inflate( R.layout.fragment_pl, null, false );
		 
		 contactList = MainScreen.contactList;
		 

		MainFiszkaPL = (TextView)myView.findViewById(R.id.textViewMainFiszkaPL);
		MainFiszkaPL.setTypeface(MainScreen.SeoPro);
		MainFiszkaPL.setText(contactList.get(id).get("wyraz_haslowy_PL"));
		
		
		return myView;
	}
	
	public void changeId(int newId){
		id = newId;
		MainFiszkaPL.setText(contactList.get(id).get("wyraz_haslowy_PL"));
		}
	
	

}
