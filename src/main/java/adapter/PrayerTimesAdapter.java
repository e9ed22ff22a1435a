/*
 * Turns each PrayerTimesRecord of list into one card: onCreateViewHolder inflates
 * item_prayer_times into a DayHolder, and onBindViewHolder writes the heading and a many-line text
 * that pairs the record's times with the labels of a string array. Every element of list must be a
 * PrayerTimesRecord, or binding throws ClassCastException.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;

import java.util.ArrayList;

import model.PrayerTimesRecord;

/**
 * The 30-day calendar list: one card per PrayerTimesRecord with its heading and one line per
 * time span, labelled from R.array.calendar_rows (Dhuhr by the record's own label, so that
 * Fridays read Jumu'ah).
 */
public class PrayerTimesAdapter extends RecyclerView.Adapter<PrayerTimesAdapter.DayHolder> {

    public final Context context;
    public final ArrayList list;

    public PrayerTimesAdapter(Context context, ArrayList list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DayHolder(LayoutInflater.from(context).inflate(R.layout.item_prayer_times, parent, false));
    }

    @Override
    public void onBindViewHolder(DayHolder holder, int position) {
        PrayerTimesRecord r = (PrayerTimesRecord) list.get(position);
        String[] labels = context.getResources().getStringArray(R.array.calendar_rows);
        // Twelve entries in a fixed order: spans join start and end with " - ", while sehri end,
        // iftar and tahajjud start are single times. calendar_rows must hold at least twelve
        // labels in this same order.
        String[] times = {r.sehriEnd, r.fajrStart + " - " + r.fajrEnd, r.sunriseStart + " - " + r.sunriseEnd,
                r.ishraqStart + " - " + r.ishraqEnd, r.chashtStart + " - " + r.chashtEnd,
                r.zawalStart + " - " + r.zawalEnd, r.zuhrStart + " - " + r.zuhrEnd, r.asrStart + " - " + r.asrEnd,
                r.iftarTime, r.maghribStart + " - " + r.maghribEnd, r.ishaStart + " - " + r.ishaEnd, r.tahajjudStart};
        // Index 6 is the zuhr span.
        labels[6] = r.prayerLabel;
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < times.length; i++) {
            // The separator goes before every line but the first, so twelve entries give twelve
            // lines with eleven breaks and no trailing newline.
            text.append(i == 0 ? "" : "\n").append(labels[i]).append(": ").append(times[i]);
        }
        holder.heading.setText(r.heading);
        holder.times.setText(text);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class DayHolder extends RecyclerView.ViewHolder {
        public final TextView heading, times;

        public DayHolder(View view) {
            super(view);
            heading = view.findViewById(R.id.tvDayHeading);
            times = view.findViewById(R.id.tvDayTimes);
        }
    }
}
