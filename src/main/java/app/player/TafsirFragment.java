/*
 * Shows the tafsir text for the segment that contains a given verse. onCreate reads surah_id and
 * verse_id from the arguments and queries the asset database. It collects each tafsir_text row
 * into tafsirs, then closes the cursor and the database. onCreateView builds the adapter over that
 * list, and onViewCreated attaches it with a vertical linear layout.
 */
package app.player;

import android.app.Fragment;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;

import java.util.ArrayList;

import app.adapter.TafsirAdapter;
import database.AssetDatabaseHelper;
import datasource.QuranCursorHolder;
import model.TafsirItem;

public final class TafsirFragment extends Fragment {
	
	public long surah_id;
	
	public ArrayList tafsirs;
	public RecyclerView recyclerView;
	public TafsirAdapter adapter;

	@Override
    public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 
		// Bundle.getLong returns 0 when the key is missing, so missing arguments query surah 0.
		surah_id = getArguments().getLong("surah_id");
		long verse_id = getArguments().getLong("verse_id");
		
		AssetDatabaseHelper pdbHelper = new AssetDatabaseHelper(getActivity());
		
		tafsirs = new ArrayList();
		long sura_id = surah_id;
		
		SQLiteDatabase db = pdbHelper.openDatabase();
		// Both subqueries find the segment of this surah whose ayah_begin..ayah_end range holds
		// verse_id; the outer query keeps the tafsir rows of that surah inside that range. With a
		// segment of 5–10 and verse 7, ayahs 5 through 10 are returned. If no segment holds the
		// verse, the subqueries give NULL, the comparisons are not true, and no rows come back.
		String TAFSIR_QUERY = "select tafsir_ibne_kathir_english.tafsir_text,tafsir_ibne_kathir_english.ayah_num,tafsir_ibne_kathir_english.surah_num from tafsir_ibne_kathir_english \n" +
		"where tafsir_ibne_kathir_english.surah_num = "+sura_id+" and tafsir_ibne_kathir_english.ayah_num >= (select tafsir_ibne_kathir_english_segment.ayah_begin\n" +
		"from tafsir_ibne_kathir_english_segment where  tafsir_ibne_kathir_english_segment.surah_num=  "+sura_id+" and "+verse_id+" between tafsir_ibne_kathir_english_segment.ayah_begin " +
		"and tafsir_ibne_kathir_english_segment.ayah_end) \n" +
		"and tafsir_ibne_kathir_english.ayah_num <= (select tafsir_ibne_kathir_english_segment.ayah_end from tafsir_ibne_kathir_english_segment \n" +
		"where  tafsir_ibne_kathir_english_segment.surah_num = "+sura_id+" and "+verse_id+" between tafsir_ibne_kathir_english_segment.ayah_begin and tafsir_ibne_kathir_english_segment.ayah_end)";
		// Also stored in the static QuranCursorHolder.tafsirCursor, which holds a closed cursor
		// after the close below.
		QuranCursorHolder.tafsirCursor = db.rawQuery(TAFSIR_QUERY,null);
		Cursor tafsirCursor = QuranCursorHolder.tafsirCursor;
		// An empty result skips the loop and leaves tafsirs empty.
		tafsirCursor.moveToFirst();
		while(!tafsirCursor.isAfterLast())
		{
			TafsirItem tafsir = new TafsirItem();
			tafsir.tafsirText = tafsirCursor.getString(tafsirCursor.getColumnIndex("tafsir_text"));
			tafsirs.add(tafsir);
			tafsirCursor.moveToNext();
		}
		tafsirCursor.close();
		db.close();
	}

	@Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
	   	
		View tafsir_view = inflater.inflate(R.layout.fragment_tafsir, container, false);
		
		// Read the content view in RecyclerView
		recyclerView = tafsir_view.findViewById(R.id.recycler_tafsir_view);
		
		// Built over the list filled in onCreate.
		adapter = new TafsirAdapter(tafsirs);
		
		return tafsir_view;
	}

	@Override
	public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		recyclerView.setAdapter(adapter);
		recyclerView.setHasFixedSize(true); // adapter changes do not change the RecyclerView's own size
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		
	}
	
}
