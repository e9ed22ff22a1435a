package app.listener;

import androidx.appcompat.widget.SearchView;

import com.dalteria.autoazanalarm.Screen.QuranDetailsActivity;

/** Filters the activity's list as the query text changes. */
public final class QuranDetailsSearchListener implements SearchView.OnQueryTextListener {

    private final QuranDetailsActivity activity;

    public QuranDetailsSearchListener(QuranDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String s) { return false; }

    @Override
    public boolean onQueryTextChange(String s) {
        // Every change is passed to the adapter's filter, including the empty string when the
        // query is cleared. Returning false keeps the SearchView's default handling.
        // Ayah numbers are kept in Bengali digits, so typed ASCII digits are turned into those.
        StringBuilder query = new StringBuilder(s);
        for (int i = 0; i < query.length(); i++) {
            char c = query.charAt(i);
            if (c >= '0' && c <= '9') {
                query.setCharAt(i, (char) ('\u09e6' + (c - '0')));
            }
        }
        activity.adapter.filter.filter(query);
        return false;
    }
}
