/*
 * Search listener for QuranActivity that hands every query change, including the empty string
 * after clearing, to the adapter's filter. Returning false from both callbacks keeps SearchView's
 * default handling.
 */
package app.listener;

import androidx.appcompat.widget.SearchView;

import com.dalteria.autoazanalarm.Screen.QuranActivity;

/** Filters the activity's list as the query text changes. */
public final class QuranSearchListener implements SearchView.OnQueryTextListener {

    private final QuranActivity activity;

    public QuranSearchListener(QuranActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String s) { return false; }

    @Override
    public boolean onQueryTextChange(String s) {
        activity.adapter.filter.filter(s);
        return false;
    }
}
