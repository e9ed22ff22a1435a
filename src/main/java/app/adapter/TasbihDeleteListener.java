/*
 * Handles a dialog button that deletes one tasbih history entry. It removes the row from the
 * tasbih_data table by id, drops the entry from TasbihHistoryAdapter's list, then restarts the
 * history activity and shows a toast. position is fixed when the listener is built, so it must
 * still point at the same entry when the button is pressed.
 */
package app.adapter;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.TasbheehistoryActivity;

import app.database.TasbihEntry;
import database.TasbihDatabaseHelper;

public final class TasbihDeleteListener implements DialogInterface.OnClickListener {

    public final TasbihHistoryAdapter adapter;

    public final int position;

    public TasbihDeleteListener(TasbihHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        TasbihEntry entry = (TasbihEntry) adapter.items.get(position);

        long id = entry.id;

        TasbihDatabaseHelper helper = new TasbihDatabaseHelper(adapter.context, 2);

        SQLiteDatabase db = helper.getWritableDatabase();

        String[] strArray = new String[1];

        strArray[0] = String.valueOf(id);


        // The row is matched by the entry's id against the id column; zero or several rows
        // may be deleted.
        db.delete("tasbih_data", "id = ?", strArray);

        db.close();

        this.adapter.items.remove(position);
        this.adapter.notifyItemRemoved(position);
        // Rows after the removed one each move up a place, and their alternating background
        // depends on position parity, so they are rebound.
        this.adapter.notifyItemRangeChanged(position, this.adapter.items.size());

        // adapter.context must be a TasbheehistoryActivity, or this cast throws.
        TasbheehistoryActivity activity = (TasbheehistoryActivity) adapter.context;

        // Restart the screen so the history is loaded again
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        activity.startActivity(activity.getIntent());
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        Toast.makeText(adapter.context, "\u09b9\u09bf\u09b8\u09cd\u099f\u09cb\u09b0\u09bf \u09a5\u09c7\u0995\u09c7 \u09ac\u09be\u09a6 \u09a6\u09c7\u0993\u09df\u09be \u09b9\u09df\u09c7\u099b\u09c7", Toast.LENGTH_SHORT).show();


    }
}
