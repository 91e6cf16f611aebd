/*
 * Shows a list of flashcard categories taken from the launching intent's extras, with an extra
 * "Wszystkie" row first, and opens either a study screen or an exam screen for the chosen
 * category. The extras fill static lists of names, category ids, start ids and card counts that
 * are read with the same index, so list position p maps to index p - 1. The "ID" extra picks the
 * mode: 0 starts MainActivity at once, and 1 prepares an ExamActivity intent that a question-count
 * dialog sends. Only position 1 opens a category; a tap on any other row shows a store dialog
 * instead. CustomList draws each CategoryRow as its name and an icon chosen by the row's block
 * flag.
 */
package pl.brisarix.fiszkiENG;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;

import pl.brisarix.fiszkiDemo.R;

public class CategoryActivity extends SherlockActivity implements
		AdapterView.OnItemClickListener {

	CustomList mAdapter;
	ListView lista;
	ArrayList<CategoryRow> items;
	CategoryRow data;
	Button bOk, bSklepAnuluj, BSklepKup;
	Dialog dialog;
	SeekBar seekBar;
	TextView QNumber, tvCategory;
	Intent intent;
	/**
	 * Static, so the value outlives this instance; each tap on the open category sets it to that
	 * category's card count, and it sets the seek bar's range.
	 */
	static int max = 0;
	/**
	 * Not assigned in this class, so the "jezyk" extra always carries the default false.
	 */
	boolean jezyk;
	/**
	 * The lists are static and are replaced only when extras are present; otherwise they keep what
	 * an earlier instance stored.
	 */
	static ArrayList <Integer> listaIdCategory, listaIdStart, listCategoryMax; // pobieranie listy id kategorii, listy id fiszki startowej oraz listy ilości fiszek w danej kategorii
	static ArrayList<String> listCategory;  // pobieranie listy wszystkich kategorii
	/**
	 * 0 selects study mode (MainActivity) and 1 selects exam mode (ExamActivity); without extras
	 * it stays 0.
	 */
	int whichActivity;
	RadioButton polski, niemiecki;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category);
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
		tvCategory.setText("Kategorie");
		ImageView goBack = (ImageView) findViewById(R.id.goBack);
		goBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});	
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			listCategory = extras.getStringArrayList("TAG_LISTA");
			listaIdCategory = extras.getIntegerArrayList("TAG_LISTAid");
			listaIdStart = extras.getIntegerArrayList("TAG_START_ID");
			listCategoryMax = extras.getIntegerArrayList("TAG_LISTAmax");
			whichActivity = extras.getInt("ID");
		}
		
		items = new ArrayList<CategoryRow>();
		// Row 0 is the "Wszystkie" entry, so category i appears at list position i + 1.
		items.add(new CategoryRow("Wszystkie", true));
		// In study mode every category becomes a row; only the first gets block false (arrow
		// icon), and every later one gets block true (lock icon).
		if (whichActivity == 0)
		{
			for (int i = 0; i < listCategory.size(); i++) {
				
				if (i == 0)
					data = new CategoryRow(listCategory.get(i), false);
				else
					data = new CategoryRow(listCategory.get(i), true);
				items.add(data);
				// pętla chodzi do listy kategorii i dodaje item'y
			}
		}			
		else if (whichActivity == 1)
		{
			// Exam mode leaves out the last category: with 5 names, only indexes 0 to 3 become
			// rows.
			for (int i = 0; i < listCategory.size()-1; i++) {
				
				if (i == 0)
					data = new CategoryRow(listCategory.get(i), false);
				else
					data = new CategoryRow(listCategory.get(i), true);
				items.add(data);
				// pętla chodzi do listy kategorii i dodaje item'y
			}
		}	
			
		mAdapter = new CustomList(this, R.layout.category_row, items);
		lista = (ListView) findViewById(R.id.listCategory);
		lista.setAdapter(mAdapter);
		lista.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Position 1 is the first real category; "Wszystkie" at 0 and every later row go to the
		// else branch.
		if (position == 1) { // tylko pierwsza kategoria jest odblokowana

			// For position 1 this reads listCategoryMax.get(0), the card count of the first
			// category.
			if (position != 0)
				max = listCategoryMax.get(position - 1);
			else
				max = MainScreen.contactList.size(); // maksymalna wartosc paska postepu
			
			if(whichActivity==0)
				intent = new Intent(this, MainActivity.class);
			else {
				// The exam intent is built here but sent only from the dialog's OK handler, so the
				// category extras added below are already in it when OK is pressed.
				intent = new Intent(getBaseContext(),
						ExamActivity.class);

				dialog = new Dialog(this, R.style.dialog_light);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dialog_examq);
				dialog.setTitle("Rozpocznij test");
				

				QNumber = (TextView) dialog.findViewById(R.id.tvExamQ);
				QNumber.setTypeface(MainScreen.SeoPro);

				seekBar = (SeekBar) dialog.findViewById(R.id.seekBar1);
				// Progress is set before the max, and setMax lowers it when max - 1 is below 20;
				// the listener is attached afterwards, so QNumber keeps its layout text until the
				// user moves the bar.
				seekBar.setProgress(20);
				// The bar's 0..max-1 range becomes 1..max questions through the +1 in the
				// listener: 30 cards give 0..29, shown as 1..30.
				seekBar.setMax(max - 1); // wartsoc max jest = wielkosc fiszek
											// w danej kategorii
				seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					public void onStopTrackingTouch(SeekBar seekBar) {
					}

					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {

						QNumber.setText(progress + 1 + ""); // ustaw wartosc
															// odpowiadajca
															// progres

					}
				});

				bOk = (Button) dialog.findViewById(R.id.bStartExam);
				bOk.setOnClickListener(new android.view.View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// QNumber's text is parsed back to an int, so it must hold a number when
						// OK is pressed.
						intent.putExtra("Qnumber",
								Integer.parseInt(QNumber.getText().toString())); // wysylanie wielkości qExam                                                                           
                        intent.putExtra("jezyk", jezyk);
						startActivity(intent);
						dialog.dismiss();
					}

				});
				dialog.show();
			}
			if (position == 0) { // przypadek gdy wybrana jest kategoria
									// "wszystkie"
				intent.putExtra("ID_STARTcategory", 1000); // id wybranej
															// kategorii
				intent.putExtra("ID_START", 0); // id fiszki, wartosc odkad
												// zaczyna odwarzac
				intent.putExtra("ID_MAX", MainScreen.contactList.size()); // ile
																			// fiszek
																			// w
																			// danej
																			// kategorii
			} else {
				// Subtracting 1 removes the offset added by the "Wszystkie" row.
				intent.putExtra("ID_STARTcategory", listaIdCategory.get(position - 1)); // id wybranej kategorii
				intent.putExtra("ID_START", listaIdStart.get(position - 1)); // id fiszki, wartosc odkad zaczyna odwarzac
				intent.putExtra("ID_MAX", listCategoryMax.get(position - 1)); // ile fiszek w danej kategorii
			}
			
			// In exam mode nothing starts here; the dialog's OK button starts the activity.
			if (whichActivity == 0)
				startActivity(intent);
			
		} else {
			// Blocked rows show a store dialog; the buy button opens the store's market: link for
			// the full app, or the web store page when no app handles market: links.
			dialog = new Dialog(this, R.style.dialog_light);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_store);
			
			bSklepAnuluj = (Button) dialog.findViewById(R.id.buttonStoreCancel);
			bSklepAnuluj.setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}

			});
			
			BSklepKup = (Button) dialog.findViewById(R.id.buttonStoreBuy);
			BSklepKup.setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
				        startActivity(new Intent(Intent.ACTION_VIEW, 
				        Uri.parse("market://details?id=" + "pl.brisarix.fiszki")));
				    } catch (ActivityNotFoundException anfe) {
				        startActivity(new Intent(Intent.ACTION_VIEW, 
				            Uri.parse("http://play.google.com/store/apps/details?id=" + "pl.brisarix.fiszki")));
				    	}
					dialog.dismiss();
				}

			});
			
			dialog.show();
			
		}
	}

	/**
	 * Returning here after being stopped, for example from the launched activity, closes this
	 * screen at once, so the user goes back past the list.
	 */
	@Override
	protected void onRestart() {
		finish();
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		
		// The action bar's home/up button closes the screen, like the goBack image.
		case android.R.id.home:
			finish();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}

	}

	/**
	 * Adapter over the activity's items; a ViewHolder kept in each row's tag means findViewById
	 * runs only when a row is first inflated, not when it is recycled.
	 */
	class CustomList extends ArrayAdapter<CategoryRow> {

		ArrayList<CategoryRow> items;
		Context context;

		public CustomList(Context ctx, int rowLayoutId,
				ArrayList<CategoryRow> items) {
			super(ctx, rowLayoutId, items);
			this.items = items;
			this.context = ctx;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) CategoryActivity.this
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.category_row, parent,
						false); // inflate row

				holder = new ViewHolder();
				holder.name = (TextView) convertView
						.findViewById(R.id.TVRowText); // pobieranie statycznych
														// danych z row.xml
				holder.block = (ImageView) convertView
						.findViewById(R.id.imageView1);

				convertView.setTag(holder);
			} else
				holder = (ViewHolder) convertView.getTag();

			CategoryRow data = items.get(position); // pobieranie danych z pojedynczego item'u na lscie items

			holder.name.setText(data.getName()); // wypelnienie na liscie w kazdej komurce odpowiednimi danymi
			holder.name.setTypeface(MainScreen.SeoPro);
			// A block value of true shows the lock image, and false shows the arrow.
			if (data.getBlock())
				holder.block.setImageResource(R.drawable.block);
			else
				holder.block
						.setImageResource(R.drawable.navigation_previous_item2);

			return convertView;
		}

		private class ViewHolder {
			ImageView block;
			TextView name;
		}
	}

}
