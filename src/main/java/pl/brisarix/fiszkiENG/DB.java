/*
 * An SQLite table that stores the ids of cards marked as known. Every method that touches the data
 * opens the writable database through openDb first. saveWord, deleteWord and reset close the
 * database themselves, but Exists leaves it open for the caller to close with closeDB.
 */
package pl.brisarix.fiszkiENG;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DB extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "baza.db";
	private static final String TABLE_TEACH = "tableTeach";
	private static final String WORD_ID = "idWord";
	private static final String ROW_ID = "id";
	
	SQLiteDatabase sqlDb;

	public DB(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String CREATE_TEACH_TABLE = "CREATE TABLE " + TABLE_TEACH + "("
				+ ROW_ID + " INTEGER PRIMARY KEY, "
				+ WORD_ID + " INTEGER)";
		db.execSQL(CREATE_TEACH_TABLE);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade drops every stored known card before the table is created again.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_TEACH);
		onCreate(db);

	}

	public void reset()
	{
		openDb();
		String deleteSQL = "DELETE FROM "+TABLE_TEACH;
		sqlDb.execSQL(deleteSQL);
		sqlDb.close();
	}
	
	public void openDb() {
		sqlDb = this.getWritableDatabase();
	}
		
	public void saveWord(int id) // zapisywanie znanych fiszek
	{
		openDb();
		ContentValues values = new ContentValues(); // sluzy do przypisywania wartosci do kolumn
		values.put(WORD_ID, id);
		// idWord has no uniqueness rule, so saving the same id twice adds two rows; deleteWord
		// removes all matching rows, and Exists only checks that at least one row matches.
		sqlDb.insert(TABLE_TEACH, null, values);
		sqlDb.close();
	}
	
	public void deleteWord(int id) // usuwanie znanych fiszek
	{
		openDb();
		sqlDb.delete(TABLE_TEACH,WORD_ID+"="+id, null);
		sqlDb.close();
		
	}

	public boolean Exists(int id) // sprawdzanie czy fiszka jest zapisana jako znana
	{
		openDb();
		boolean result;
		// The int id is joined straight into the SQL, and the result is true when one or more rows
		// match.
		Cursor c = sqlDb.rawQuery("select 1 from "
		          + TABLE_TEACH + " where " + WORD_ID + "=" + id, null);
		result = c.getCount() > 0;
		c.close();
		return result;
	}
	
	public void closeDB()
	{
		sqlDb.close();
	}

}
