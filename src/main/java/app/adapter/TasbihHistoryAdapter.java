/*
 * Binds TasbihEntry records to tashbee_history_item rows that show a display name, a count in
 * Bengali digits and the last-modified time. items starts empty and is a public, non-final field;
 * TasbihDeleteListener removes entries from it and reads context. Each bind also sets a
 * ClickHandler built with code 9, this adapter and the holder on the row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ads2.AdManager;
import app.database.TasbihEntry;
import app.lifecycle.ClickHandler;

public final class TasbihHistoryAdapter extends RecyclerView.Adapter {

    public final Context context;

    public List items = new ArrayList();

    public TasbihHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        TasbihHistoryViewHolder viewHolder = (TasbihHistoryViewHolder) holder;

        TasbihEntry entry = (TasbihEntry) this.items.get(pos);

        String name = entry.title;

        // Stored tasbih keys are shown by their display names
        viewHolder.nameView.setText(name.replace("tasbhee1", "\u09b8\u09c1\u09ac\u09b9\u09be\u09a8\u09be\u09b2\u09cd\u09b2\u09be\u09b9").replace("tasbhee2", "\u0986\u09b2\u09cd\u09b2\u09be\u09b9\u09c1 \u0986\u0995\u09ac\u09be\u09b0").replace("tasbhee3", "\u0986\u09b2\u09b9\u09be\u09ae\u09a6\u09c1\u09b2\u09bf\u09b2\u09cd\u09b2\u09be\u09b9").replace("tasbhee4", "\u0985\u09a8\u09cd\u09af\u09be\u09a8\u09cd\u09af \u09a4\u09be\u09b8\u09ac\u09bf\u09b9"));

        // The count is written in Bengali digits and followed by a fixed suffix.
        String tasbhiCount = AdManager.toBengaliNumber(entry.count) + " \u09ac\u09be\u09b0";

        viewHolder.countView.setText(tasbhiCount);
        // modifiedTime is read as milliseconds since the epoch. Because hh is a 12-hour clock
        // followed by the a marker, 13:05:09 shows as 01:05:09 PM in an English locale.
        String dateTime = new SimpleDateFormat("dd MMM yy hh:mm:ss a", Locale.getDefault()).format(new Date(entry.modifiedTime));
        viewHolder.dateView.setText(dateTime);

        int[] colors = new int[]{R.color.itemBackground1, R.color.itemBackground2};

        // Even positions get itemBackground1 and odd ones itemBackground2; for example, position 3
        // gives 3 % 2 = 1, the second colour.
        viewHolder.itemView.setBackgroundResource(colors[pos % 2]);

        // The listener is set on every bind, so it replaces the one left from the row's previous
        // use.
        viewHolder.itemView.setOnClickListener(new ClickHandler(9, this, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tashbee_history_item, parent, false);

        return new TasbihHistoryViewHolder(itemView);
    }
}
