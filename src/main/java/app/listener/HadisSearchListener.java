/*
 * Filters the HadisitemActivity adapter on every change to the search text, while submitting a
 * query adds nothing further.
 */
package app.listener;

import androidx.appcompat.widget.SearchView;

import com.dalteria.autoazanalarm.Screen.HadisitemActivity;

public final class HadisSearchListener implements SearchView.OnQueryTextListener
{
    public final HadisitemActivity activity;

    public HadisSearchListener(HadisitemActivity hadisitemActivity)
    {
        activity = hadisitemActivity;
    }

    @Override
    public final boolean onQueryTextChange(String s)
    {
        this.activity.adapter.getFilter().filter(s);
        // Returning false leaves the default SearchView behaviour in place for both text changes
        // and submits.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String s)
    {
        return false;
    }
}
