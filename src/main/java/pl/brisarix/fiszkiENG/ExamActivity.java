/*
 * Runs a six-choice vocabulary test over a range of entries in MainScreen.contactList. onCreate
 * reads the id range and the question count from the intent and draws distinct question ids with
 * randQ. nextQuestion then puts the right word in a random row and five other distinct entries in
 * the remaining rows. A row click goes through onClick to checkAns, which blocks the rows and
 * scores and colours the answer. It then advances either by timed Handler steps or, when jezyk is
 * true, from onCompletion once the word's recording ends. After the last question a result dialog
 * closes the screen, and progress is kept in static fields and the MyPref preferences, which
 * onDestroy writes and onCreate reads back so a recreated screen resumes the same question.
 */
package pl.brisarix.fiszkiENG;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import pl.brisarix.fiszkiDemo.R;

public class ExamActivity extends SherlockActivity implements OnClickListener, OnCompletionListener {
	TextView tvA, tvB, tvC, tvD, tvE, tvF, bOdpA, bOdpB, bOdpC, bOdpD, bOdpE, bOdpF;
	TableRow optionRowA, optionRowB, optionRowC, optionRowD, optionRowE, optionRowF;
	// words used to show answer and category of words
	static ArrayList<HashMap<String, String>> contactList;
	//number of question
	static int numberOfGuestion = 0;
	TextView tvAnswer, tvCategory, ET_wynik, howMuch;
	MediaPlayer ourWord;
	ProgressBar  progressBar;
	/**
	 * Static, so the values outlive one activity instance; id and id_max come from the intent, and
	 * maxGuestion is 10 unless the Qnumber extra replaces it.
	 */
	static int maxGuestion, id_max, id;
	static String goodAnserw;
	/**
	 * Row number, 1 to 6, that holds the right answer for the question on screen.
	 */
	static int  goodAnswerI;
	// answer which is correct
	static int IdGoodAnswer, id_category, goodAnswerSelected=0,clickAns=0;
	/**
	 * id_first is the lowest id that questions and wrong answers are drawn from; act_q is the
	 * contactList index of the question on screen and is saved on recreation.
	 */
	int id_first, progress, act_q,idcategory;
	ArrayList<Integer> my_list;
	Dialog dialog;
	TextView selectedTV;
	Random random;
	/**
	 * Five distinct contactList ids for the wrong rows; nextQuestion empties it with remove(0)
	 * while filling the rows.
	 */
	ArrayList<Integer> AnswerOther;
	SharedPreferences pref;
	Editor editor;
	/**
	 * change marks a restored exam so the next question uses the saved act_quest once; jezyk picks
	 * which side is asked; wstrzymany records that onPause paused the word.
	 */
	boolean change, jezyk, wstrzymany;
	String odpowiedz, pytanie;
	LinearLayout soundButton;
	Vibrator vibrator;

	/**
	 * Runs the delayed steps after an answer on the main thread.
	 */
	final Handler handler = new Handler();


	/**
	 * The action bar home button closes the exam; other items go to the superclass, whose result
	 * is returned.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    boolean retval = true;
	    switch(item.getItemId()) {
	    case android.R.id.home:
	    	finish();
	        break;
	    default:
	        retval = super.onOptionsItemSelected(item);
	    }
	    return retval;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam);
		ActionBar actionBar = getSupportActionBar();
        //layout for title
        actionBar.setDisplayShowTitleEnabled(true);
        // The visible title is the category label in the custom view, not the standard title.
        actionBar.setTitle(null);

        //display costum view
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        actionBar.setCustomView(R.layout.action_bar_layout);
		tvCategory = (TextView) findViewById(R.id.ActionBarKategoria);
		tvCategory.setTypeface(MainScreen.SeoPro);
		//indicate on actionBar how many answers were correct
		howMuch = (TextView) findViewById(R.id.tvHowMuchIKnow);
		actionBar.setIcon(R.drawable.icon);
		ImageView goBack =(ImageView) findViewById(R.id.goBack);
		goBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		
		//maxim number of maxGuestion
		maxGuestion = 10;
		//MediaPlayer used to play word
		ourWord = new MediaPlayer();
		ourWord.setOnCompletionListener(this);
		
		tvA = (TextView) findViewById(R.id.tvA);
		tvB = (TextView) findViewById(R.id.tvB);
		tvC = (TextView) findViewById(R.id.tvC);
		tvD = (TextView) findViewById(R.id.tvD);
		tvE = (TextView) findViewById(R.id.tvE);
		tvF = (TextView) findViewById(R.id.tvF);

		optionRowA = (TableRow) findViewById(R.id.odpA);
		optionRowA.setOnClickListener(this);
		optionRowB = (TableRow) findViewById(R.id.odpB);
		optionRowB.setOnClickListener(this);
		optionRowC = (TableRow) findViewById(R.id.odpC);
		optionRowC.setOnClickListener(this);
		optionRowD = (TableRow) findViewById(R.id.odpD);
		optionRowD.setOnClickListener(this);
		optionRowE = (TableRow) findViewById(R.id.odpE);
		optionRowE.setOnClickListener(this);
		optionRowF = (TableRow) findViewById(R.id.odpF);
		optionRowF.setOnClickListener(this);
		
		bOdpA = (TextView) findViewById(R.id.bOdpA);
		bOdpA.setTypeface(MainScreen.SeoPro);
		bOdpB = (TextView) findViewById(R.id.bOdpB);
		bOdpB.setTypeface(MainScreen.SeoPro);
		bOdpC = (TextView) findViewById(R.id.bOdpC);
		bOdpC.setTypeface(MainScreen.SeoPro);
		bOdpD = (TextView) findViewById(R.id.bOdpD);
		bOdpD.setTypeface(MainScreen.SeoPro);
		bOdpE = (TextView) findViewById(R.id.bOdpE);
		bOdpE.setTypeface(MainScreen.SeoPro);
		bOdpF = (TextView) findViewById(R.id.bOdpF);
		bOdpF.setTypeface(MainScreen.SeoPro);
		
		tvAnswer = (TextView) findViewById(R.id.tvAnswer);
		tvAnswer.setTypeface(MainScreen.SeoPro);
		
		pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
		Bundle extras = getIntent().getExtras();
		// Without extras, id and id_max keep their static values, idcategory stays 0 and
		// maxGuestion stays 10.
		if (extras != null) {
			id = extras.getInt("ID_START");
			id_max = extras.getInt("ID_MAX");
			maxGuestion = extras.getInt("Qnumber");
			
			idcategory = extras.getInt("ID_STARTcategory");
		}
		//progress bar
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		// With 10 questions the bar runs from 0 to 90, ten units for each question after the
		// first.
		progressBar.setMax((maxGuestion-1)*10);
		progressBar.setProgress(0);
		contactList = MainScreen.contactList;
		//vibrator used when bad answer was selected
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		
		// Question ids are drawn as nextInt(id_max)+id_first: ID_START 0 with ID_MAX 50 gives ids
		// 0 to 49.
		id_first = id;
		//set bar at actionBar, which indicate category
		if (idcategory==100)
			tvCategory.setText("Wszystkie");
		else
		tvCategory.setText(contactList.get(id).get("nazwa_kategorii_PL"));
		//check what language is used. Depends which languages is used, there are change name table Answer, Question
		jezyk = pref.getBoolean("testL", true);
		//button used to play word
		soundButton = (LinearLayout) findViewById(R.id.soundExam);
		//if the question is shown in Polish, the sound button is hidden
		if (jezyk){
			soundButton.setVisibility(View.INVISIBLE);
			soundButton.setClickable(false);
		}
		else {
			soundButton.setVisibility(View.VISIBLE);
			soundButton.setClickable(true);
			soundButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					playWord(IdGoodAnswer, "nagranie_1_haslowe");
					
				}
			});
		}
		
		Log.d("jezyk", jezyk+"");
		change=false;
		//get from SharedPreferences
		editor = pref.edit();
		// key_exam 0 is written by onDestroy only when the activity is recreated rather than
		// finished; the default 1 starts a new exam with the score at zero.
		if (pref.getInt("key_exam", 1)==0){
			change = true;
			numberOfGuestion=pref.getInt("key_Qnumber", 0);
		}
		else{
			numberOfGuestion=0;
			//number of correctly answered questions
			goodAnswerSelected = 0;}
		// The list is drawn anew even on restore: only the first question shown afterwards comes
		// from the saved act_quest, and later ones are taken from this new list at the saved
		// position.
		my_list = randQ();
		nextQuestion();
	}

	//save exam state when the activity is recreated (e.g. after rotating)
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// the delayed steps after an answer and the word belong to this screen and go with it
		handler.removeCallbacksAndMessages(null);
		ourWord.release();
		// Not finishing means the activity is being recreated. numberOfGuestion was already
		// incremented past the question on screen, so one is subtracted and the same question is
		// shown again; a right answer still waiting for the next question is taken back. Once the
		// result shows, nothing is subtracted and the result is shown again.
		if(!isFinishing()){    
		    //rotating
			if (!optionRowA.isClickable() && goodAnswerI == clickAns)
				goodAnswerSelected--;
			editor.putInt("key_Qnumber", dialog == null ? numberOfGuestion-1 : numberOfGuestion);
			editor.putInt("act_quest", act_q);
			editor.putInt("key_exam", 0);
			change=true;
		}else{
		    //finishing
			editor.putInt("key_exam", 1);
		}
		editor.commit();
	}

	/**
	 * Shows the question at position numberOfGuestion of my_list, or the result dialog once
	 * maxGuestion questions have been shown; it is called from onCreate and after each answer.
	 */
	void nextQuestion() {
		// jezyk true shows the Polish word and offers foreign answers; false does the reverse.
		if (jezyk){
			odpowiedz="wyraz_haslowy_OBCY";
			pytanie="wyraz_haslowy_PL";
			
		}
		else{
			odpowiedz="wyraz_haslowy_PL";
			pytanie="wyraz_haslowy_OBCY";
		}
		//unblock buttons for the new question
		unblockAllButton();
		if (numberOfGuestion < maxGuestion) {
			//text view on actionBar
			howMuch.setText(goodAnswerSelected+"/"+maxGuestion);
			
			// For n = numberOfGuestion the loop leaves the bar at 10*(n-1)+9, so n=3 gives 29; n=1
			// starts at 0 and ends at 9, and n=0 stays negative and sets nothing.
			progress=(10*(numberOfGuestion-1));
			for (int j = 0; j < 10; j++) {
				if (progress>0)
				progressBar.setProgress(progress);
				progress=progress+1;
			}
		 
		if (change){
			// A restored exam reads the saved question id; the default is the list entry at the
			// same position.
			act_q = pref.getInt("act_quest", my_list.get(numberOfGuestion));
			
		}else{
			act_q = my_list.get(numberOfGuestion);
		}
			// Cleared so that only the first question after a restore uses the saved id.
			change=false;
			IdGoodAnswer = act_q;
			tvAnswer.setText(contactList.get(act_q).get(pytanie));
			goodAnserw = contactList.get(act_q).get(odpowiedz);
			random = new Random();
			// nextInt(6)+1 yields 1 to 6. checkAns compares the clicked row number with this
			// value.
			goodAnswerI = random.nextInt(6)+1;

			
			AnswerOther = new ArrayList<Integer>();
			// Each loop redraws until the id differs from act_q and from every id already kept, so
			// the five wrong answers are distinct; the loops can only end when id_first to
			// id_first+id_max-1 holds at least six ids.
			int ii = random.nextInt(id_max)+id_first;

			
			while (act_q == ii){
				ii = random.nextInt(id_max)+id_first;	}
			AnswerOther.add(ii);
			while (act_q == ii || AnswerOther.get(0) == ii) {
				ii = random.nextInt(id_max)+id_first;
			}
			AnswerOther.add(ii);
			while (act_q == ii || AnswerOther.get(0) == ii || AnswerOther.get(1) == ii) {
				ii = random.nextInt(id_max)+id_first;
			}
			AnswerOther.add(ii);
			
			while (act_q == ii || AnswerOther.get(0) == ii || AnswerOther.get(1) == ii ||AnswerOther.get(2)==ii) {
				ii = random.nextInt(id_max)+id_first;
			}
			AnswerOther.add(ii);
			
			while (act_q == ii || AnswerOther.get(0) == ii ||AnswerOther.get(1) == ii ||AnswerOther.get(2)==ii || AnswerOther.get(3)==ii) {
				ii = random.nextInt(id_max)+id_first;

			}
			AnswerOther.add(ii);
			
			//set good answer; the other rows get the five ids drawn above
			
			switch (goodAnswerI) {
			// The right word goes in row goodAnswerI, and every other row, top to bottom, takes
			// the next id from the front of AnswerOther, so each of the five is used once.
			case 1:
				bOdpA.setText(goodAnserw);
				bOdpB.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				bOdpC.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				bOdpD.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				bOdpE.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				bOdpF.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				break;
			case 2:
				bOdpA.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				bOdpB.setText(goodAnserw);
				bOdpC.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				bOdpD.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				bOdpE.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				bOdpF.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				break;
			case 3:
				bOdpA.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				bOdpB.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				bOdpC.setText(goodAnserw);
				bOdpD.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				bOdpE.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				bOdpF.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				break;
			case 4:
				bOdpA.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				bOdpB.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				bOdpC.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				bOdpD.setText(goodAnserw);
				bOdpE.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				bOdpF.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				break;
			case 5:
				bOdpA.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				bOdpB.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				bOdpC.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				bOdpD.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				bOdpE.setText(goodAnserw);
				bOdpF.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				break;
			case 6:
				bOdpA.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				bOdpB.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				bOdpC.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				bOdpD.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				bOdpE.setText(contactList.get(AnswerOther.remove(0)).get(odpowiedz));
				bOdpF.setText(goodAnserw);
				break;
			}
			
			// Counted after the rows are filled, so while a question is on screen numberOfGuestion
			// is one past its index in my_list.
			numberOfGuestion++;
			
			if (!jezyk)
				playWord(IdGoodAnswer, "nagranie_1_haslowe");
			
		} else {
			/**
			 * dialog which used to show How much aswers are Good, and finish
			 */
			dialog = new Dialog(this,R.style.dialog_light);
			// onDestroy checks dialog against null to tell whether the result is on screen.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_exam);
			dialog.setTitle("Test");
			Button bOk = (Button) dialog.findViewById(R.id.bOK);
			ET_wynik = (TextView) dialog.findViewById(R.id.ETWynik);
			ET_wynik.setText(goodAnswerSelected+"/"+maxGuestion);
			bOk.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
					finish();
				}
			});
			dialog.show();}
	}
	/**
	 * block all answer buttons
	 */
	private void blockAllButton() {
		// Blocking stops a second click while the answer is shown; onDestroy reads optionRowA's
		// clickable state to tell that an answer has been made.
		optionRowA.setClickable(false);
		optionRowB.setClickable(false);
		optionRowC.setClickable(false);
		optionRowD.setClickable(false);
		optionRowE.setClickable(false);
		optionRowF.setClickable(false);
	}

	private void unblockAllButton() {
		optionRowA.setClickable(true);
		optionRowB.setClickable(true);
		optionRowC.setClickable(true);
		optionRowD.setClickable(true);
		optionRowE.setClickable(true);
		optionRowF.setClickable(true);
	}
	/**
	 * Turns the row holding the right answer green after a wrong click; values outside 1 to 6
	 * change nothing.
	 */
	private void wrongAns(int goodAns){
		switch (goodAns) {
		case 1:
			tvA.setBackgroundColor(getResources().getColor(R.color.green));
			break;
		case 2:
			tvB.setBackgroundColor(getResources().getColor(R.color.green));
			break;
		case 3:
			tvC.setBackgroundColor(getResources().getColor(R.color.green));
			break;
		case 4:
			tvD.setBackgroundColor(getResources().getColor(R.color.green));
			break;
		case 5:
			tvE.setBackgroundColor(getResources().getColor(R.color.green));
			break;
		case 6:
			tvF.setBackgroundColor(getResources().getColor(R.color.green));
			break;
		}
	}
	/**
	 * Turns row goodAns back to blue; values outside 1 to 6 are ignored.
	 */
	private void resetAns(int goodAns){
		switch (goodAns) {
		case 1:
			tvA.setBackgroundColor(getResources().getColor(R.color.blue));
			break;
		case 2:
			tvB.setBackgroundColor(getResources().getColor(R.color.blue));
			break;
		case 3:
			tvC.setBackgroundColor(getResources().getColor(R.color.blue));
			break;
		case 4:
			tvD.setBackgroundColor(getResources().getColor(R.color.blue));
			break;
		case 5:
			tvE.setBackgroundColor(getResources().getColor(R.color.blue));
			break;
		case 6:
			tvF.setBackgroundColor(getResources().getColor(R.color.blue));
			break;
		}
	}

	/**
	 * check answer
	 * 
	 * @param idAns number of the clicked answer, 1 to 6
	 */
	private void checkAns(final int idAns) {
		// idAns-1 maps row numbers 1 to 6 to array positions 0 to 5.
		TextView[] tabTv = {tvA,tvB,tvC,tvD,tvE,tvF};
		selectedTV = tabTv[idAns-1];
		clickAns = idAns;
		blockAllButton();
		// For a right answer the score rises at once. With jezyk the word is played and
		// onCompletion advances; otherwise, after 1000 ms the row turns blue and the next question
		// follows.
		if (goodAnswerI == clickAns) {
			goodAnswerSelected = goodAnswerSelected + 1;
			selectedTV.setBackgroundColor(getResources().getColor(R.color.green));
			if (jezyk)
				playWord(IdGoodAnswer, "nagranie_1_haslowe");
			else
				handler.postDelayed(new Runnable() {
					public void run() {
						selectedTV.setBackgroundColor(getResources().getColor(R.color.blue));
						resetAns(goodAnswerI);
						nextQuestion();
					}
				}, 1000);
		} else {
			// For a wrong answer the row turns red and the phone vibrates for 400 ms. After 400 ms
			// the right row turns green, and the exam advances as for a right answer, by
			// onCompletion or after a further 1000 ms.
			selectedTV.setBackgroundColor(getResources().getColor(R.color.red));
		 
			vibrator.vibrate(400);
			handler.postDelayed(new Runnable() {

				public void run() {
					wrongAns(goodAnswerI);
					if (jezyk)
						playWord(IdGoodAnswer, "nagranie_1_haslowe");
					else
						handler.postDelayed(new Runnable() {
							public void run() {
								selectedTV.setBackgroundColor(getResources().getColor(R.color.blue));
								resetAns(goodAnswerI);
								nextQuestion();
							}
						}, 1000);
				}
			}, 400);
		}
	}


	@Override
	protected void onPause() {
		/**
		 * pause word if you go to new activity. We can't hear word in new
		 * activity; it goes on when you come back
		 */
		if (ourWord.isPlaying()) {
			ourWord.pause();
			wstrzymany = true;
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resumes only a word that onPause paused, not one that had already ended.
		if (wstrzymany) {
			wstrzymany = false;
			ourWord.start();
		}
	}

	@Override
	public void onClick(View v) {
		// Maps each answer row to its number 1 to 6; goBack and soundButton have their own
		// listeners.
		switch (v.getId()) {

		case R.id.odpA:
			checkAns(1);
			break;
		case R.id.odpB:
			checkAns(2);
			break;
		case R.id.odpC:
			checkAns(3);
			break;
		case R.id.odpD:
			checkAns(4);
			break;
		case R.id.odpE:
			checkAns(5);
			break;
		case R.id.odpF:
			checkAns(6);
			break;
		}
	}



	/**
	 * Returns maxGuestion distinct random question ids.
	 */
	private ArrayList<Integer> randQ() {
		random = new Random();
		ArrayList<Integer> listQ = new ArrayList<Integer>();
		// random question for each test
		while (listQ.size() != maxGuestion) {
			int id = random.nextInt(id_max)+id_first;
			if (!listQ.contains(id)) {
				listQ.add(id);
			}
		}
		return listQ;
	}

	/**
	 * Replaces ourWord with a player for the raw resource named by the entry's field: "a" is
	 * prefixed and the last four characters are removed, so "abc1234" becomes "aabc". The new
	 * player gets this activity as completion listener, so onCompletion runs when it ends.
	 */
	public void playWord(int id, String name) {
		if (ourWord.isPlaying()) {
			ourWord.stop();
		}
		ourWord.release();
		String name_dir = "a"
				+ contactList.get(id).get(name);
		name_dir = name_dir.substring(0, name_dir.length() - 4);
		int resID = getResources().getIdentifier(name_dir, "raw",
				getPackageName());
		ourWord = MediaPlayer.create(this, resID);
		ourWord.setOnCompletionListener(this);
		ourWord.start();

	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Only with jezyk does the end of the word advance the exam, because then checkAns plays
		// the word instead of posting a timed step; without jezyk the word plays when a question
		// opens, and its end changes nothing.
		if (jezyk){
			resetAns(goodAnswerI);
			resetAns(clickAns);
			nextQuestion();
		}
		
	}

}
