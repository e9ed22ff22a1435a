/*
 * Loads the list of surahs in onCreate, using the saved "lang" preference, and shows it in a
 * RecyclerView. onCreate must fill surahs before onCreateView builds the adapter over that list.
 * onViewCreated then attaches the adapter, the layout manager and the item-click callback. "en"
 * loads through QuranCursorHolder.loadSurahs, while "bn" and "indo" query the surah_name table
 * directly and differ only in which column they read as the translation.
 */
package app.player;

import android.app.Fragment;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;

import java.util.ArrayList;

import app.adapter.SurahAdapter;
import app.listener.ItemClickListener;
import datasource.QuranCursorHolder;
import app.model.SurahItem;

public final class SurahListFragment extends Fragment {
	
	/**
	 * Static, so it is shared by all instances and overwritten by each onCreate; it defaults to
	 * "en" when the preference is not set.
	 */
	public static String language;
	public SurahAdapter adapter;
	public RecyclerView recyclerView;
	public ArrayList surahs;

	@Override
    public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 
		language = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("lang","en");
		
		// Starts as an empty list, so a language other than the three cases leaves the screen with
		// no rows instead of a null list.
		surahs = new ArrayList();
		
		QuranCursorHolder dbHelper = new QuranCursorHolder(getActivity());
		Cursor cursor;

		switch (language) {
		
		case "en":
			surahs = dbHelper.loadSurahs();
			
		break;
		
		case "bn":
		
		surahs = new ArrayList();
		SQLiteDatabase db = dbHelper.assetHelper.openDatabase();
		String SURAH_QUERY = "SELECT surah_name._id,surah_name.name_arabic,surah_name.name_bangla,surah_name.ayah_number FROM surah_name";
		// The cursor is also stored in the static QuranCursorHolder.surahCursor; it is closed
		// below, so that field holds a closed cursor once onCreate returns.
		QuranCursorHolder.surahCursor = db.rawQuery(SURAH_QUERY,null);
		cursor = QuranCursorHolder.surahCursor;
		// On an empty result, isAfterLast is already true, so the loop does not run and the list
		// stays empty.
		cursor.moveToFirst();
		while(!cursor.isAfterLast())
		{
			SurahItem surah = new SurahItem();
			surah.id = cursor.getLong(cursor.getColumnIndex("_id"));
			surah.nameArabic = cursor.getString(cursor.getColumnIndex("name_arabic"));
			// For "bn" the translation comes from name_bangla.
			surah.translation = cursor.getString(cursor.getColumnIndex("name_bangla"));
			surah.ayahNumber = cursor.getLong(cursor.getColumnIndex("ayah_number"));
			surahs.add(surah);
			cursor.moveToNext();
		}
		cursor.close();
		db.close();
		
		
		break;
		
		case "indo":
		
		surahs = new ArrayList();
		SQLiteDatabase db1 = dbHelper.assetHelper.openDatabase();
		String SURAH_QUERY1 = "SELECT surah_name._id,surah_name.name_arabic,surah_name.arti_nama,surah_name.ayah_number FROM surah_name";
		QuranCursorHolder.surahCursor = db1.rawQuery(SURAH_QUERY1,null);
		cursor = QuranCursorHolder.surahCursor;
		cursor.moveToFirst();
		while(!cursor.isAfterLast())
		{
			SurahItem surah = new SurahItem();
			surah.id = cursor.getLong(cursor.getColumnIndex("_id"));
			surah.nameArabic = cursor.getString(cursor.getColumnIndex("name_arabic"));
			// For "indo" the translation comes from arti_nama; all other columns match the "bn"
			// case.
			surah.translation = cursor.getString(cursor.getColumnIndex("arti_nama"));
			surah.ayahNumber = cursor.getLong(cursor.getColumnIndex("ayah_number"));
			surahs.add(surah);
			cursor.moveToNext();
		}
		cursor.close();
		db1.close();
		
		
		break;
		}
	}

	@Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
	   	
		View surah_view = inflater.inflate(R.layout.fragment_surah, container, false);
		
		// Read the content view in RecyclerView
		recyclerView = surah_view.findViewById(R.id.recycler_surah_view);
	
		// Wraps the list filled in onCreate, so onCreate must have run first.
		adapter = new SurahAdapter(this.getActivity(), surahs);
		
		return surah_view;
	}

	@Override
	public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		recyclerView.setAdapter(adapter);
		recyclerView.setHasFixedSize(true); // adapter changes do not change the RecyclerView's own size
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		
		// Set after the adapter is attached in this method, so clicks are handled only once the
		// view exists.
		adapter.callback = new ItemClickListener(8, this);
	}

}
