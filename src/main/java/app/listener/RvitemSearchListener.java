/*
 * Filters the activity's list adapter as the search text changes, and leaves submission to the
 * SearchView's default handling.
 */
package app.listener;

import androidx.appcompat.widget.SearchView;

import com.dalteria.autoazanalarm.Screen.RvitemActivity;

public final class RvitemSearchListener implements androidx.appcompat.widget.SearchView.OnQueryTextListener {
    public final RvitemActivity activity;

    public RvitemSearchListener(RvitemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        // Every change, including clearing the box to an empty string, goes straight to the
        // adapter's Filter, which Android runs asynchronously.
        activity.myAdapter.getFilter().filter(str);
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        // Returning false lets the SearchView perform its default submit action.
        return false;
    }


}
