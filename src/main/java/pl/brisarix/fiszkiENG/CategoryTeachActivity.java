/*
 * Lists categories for learning, with a known/total count on each row; each count comes from
 * asking DB whether each card id in that category's range is stored as known. The extras fill
 * static, index-aligned lists, and row 0, "Wszystkie", gets the sum of every category's known
 * count. Only position 1 opens TeachActivity, passing the category's range and known count as
 * extras; any other row shows a "blocked" toast. The "znane" preference decides whether a category
 * whose cards are all known may still open. onResume calls onCreate again, so the counts are
 * rebuilt each time the screen comes back.
 */
package pl.brisarix.fiszkiENG;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;

import pl.brisarix.fiszkiDemo.R;

public class CategoryTeachActivity extends SherlockActivity implements
		AdapterView.OnItemClickListener {

	CustomList mAdapter;
	ListView lista;
	ArrayList<CategoryRow> items;
	CategoryRow data;
	TextView tvCategory;
	static ArrayList<Integer> listaIdCategory, listaIdStart, listCategoryMax; // pobieranie
																				// listy
																				// id
																				// kategorii,
																				// listy
																				// id
																				// fiszki
																				// startowej
																				// oraz
																				// listy
																				// ilości
																				// fiszek
																				// w
																				// danej
																				// kategorii
	static ArrayList<String> listCategory; // pobieranie listy wszystkich
											// kategorii
	ArrayList<Integer> znam;
	int max, ileZnam;
	SharedPreferences pref;

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		
		case android.R.id.home:
			finish();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category_teach);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			listCategory = extras.getStringArrayList("TAG_LISTA");
			listaIdCategory = extras.getIntegerArrayList("TAG_LISTAid");
			listaIdStart = extras.getIntegerArrayList("TAG_START_ID");
			listCategoryMax = extras.getIntegerArrayList("TAG_LISTAmax");
		}
		
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setTitle(null);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
		actionBar.setCustomView(R.layout.action_bar_layout);
		
		tvCategory = (TextView) findViewById(R.id.ActionBarKategoria);
		tvCategory.setTypeface(MainScreen.SeoPro);
		actionBar.setIcon(R.drawable.icon);
		tvCategory.setText("Kategorie");
		ImageView goBack = (ImageView) findViewById(R.id.goBack);
		goBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});	

		items = new ArrayList<CategoryRow>();
		// znam.get(p) is the known count for list position p; slot 0 collects the total for
		// "Wszystkie".
		znam = new ArrayList<Integer>();
		int b = 0;
		int j = 0;
		
		// Each Exists call reopens the writable database and leaves it open; closeDB after the
		// loop closes it.
		DB db = new DB (getBaseContext());
		
		items.add(new CategoryRow("Wszystkie", 0, 0, false));
		znam.add(0);
		
		for (int i = 0; i < listCategory.size(); i++) {

			// Category i covers card ids from its start id for its count: start 40 with count 10
			// checks ids 40..49, and each hit adds 1 to this category's b and to the total in znam
			// slot 0.
			for (j = listaIdStart.get(i); j < listaIdStart.get(i)
					+ listCategoryMax.get(i); j++) {
				
				if (db.Exists(j) == true) {
					znam.set(0, znam.get(0)+1);
					b++;
				}
				
			}
			// pętla chodzi do listy kategorii i dodaje item'y
			if (i == 0)
				data = new CategoryRow(listCategory.get(i),
						listCategoryMax.get(i), b, true);
			else
				data = new CategoryRow(listCategory.get(i),
						listCategoryMax.get(i), b, false);
			// items and znam grow together, so position p refers to the same row in both lists.
			items.add(data);
			znam.add(b);
			b = 0;
		}
		
		// The row-0 placeholder is replaced now that the total is known; its max is
		// MainScreen.contactList's size, not the sum of the category counts.
		items.set(0, new CategoryRow("Wszystkie", MainScreen.contactList.size(), znam.get(0),
				false));
		
		db.closeDB();

		mAdapter = new CustomList(this, R.layout.category_row, items);
		lista = (ListView) findViewById(R.id.listCategoryTeach);
		lista.setAdapter(mAdapter);
		lista.setOnItemClickListener(this);

		// pref is read only in onItemClick, so it has to be set before the list can be tapped.
		pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
	}

	@Override
	protected void onResume() {
		// Running onCreate on every resume sets the layout, adapter and counts again, so the list
		// shows the database's current state.
		onCreate(null);
		super.onResume();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		if (position == 1) {

			Intent intent = new Intent(this, TeachActivity.class);
			// For position 1 this sends znam.get(1), the first category's known count.
			intent.putExtra("iKnow", znam.get(position));
			ileZnam = znam.get(position);
			if (position == 0) // przypadek gdy wybrana jest kategoria
								// "wszystkie"
			{
				intent.putExtra("ID_STARTcategory", 100); // id wybranej
															// kategorii
				intent.putExtra("ID_START", 0); // id fiszki, wartosc odkad
												// zaczyna odwarzac
				intent.putExtra("ID_MAX", MainScreen.contactList.size()); // ile
																			// fiszek
																			// w
																			// danej
																			// kategorii
				max = MainScreen.contactList.size();
			} else {
				intent.putExtra("ID_STARTcategory",
						listaIdCategory.get(position - 1));

				intent.putExtra("ID_START", listaIdStart.get(position - 1)); // id
																				// fiszki,
																				// wartosc
																				// odkad
																				// zaczyna
																				// odwarzac

				intent.putExtra("ID_MAX", listCategoryMax.get(position - 1)); // ile
																					// fiszek
																					// w
																					// danej
																					// kategorii
				max = listCategoryMax.get(position - 1);
			}

			// When "znane" is false (it counts as true if unset), a category whose known count
			// equals its total shows a toast instead of opening: 10/10 is stopped, 9/10 opens.
			if (pref.getBoolean("znane", true) == false)
			{
				if (ileZnam == max)
				{
					Toast.makeText(getApplicationContext(), "Znasz już wszystkie fiszki !", Toast.LENGTH_SHORT).show();
				}
				else
					startActivity(intent);
			}
			else
				startActivity(intent);
			
		} else
			Toast.makeText(getApplicationContext(),
					"Ta kategoria jest zablokowana", Toast.LENGTH_SHORT).show();
	}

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
				LayoutInflater inflater = (LayoutInflater) CategoryTeachActivity.this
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

			CategoryRow data = items.get(position); // pobieranie danych z
													// pojedynczego item'u na lscie
													// items

			if (data.getBlock() == false)
				holder.block.setImageResource(R.drawable.block);
			else
				holder.block
						.setImageResource(R.drawable.navigation_previous_item2);

			// The row text pads the name and adds current/max, for example "name     3/10".
			holder.name.setText(data.getName() + "     " + data.getCurrent()
					+ "/" + data.getMax()); // wypelnienie na liscie w kazdej
											// komurce odpowiednimi danymi
			holder.name.setTypeface(MainScreen.SeoPro);

			return convertView;
		}

		private class ViewHolder {
			ImageView block;
			TextView name;
		}
	}
}
