/*
 * Closes MainActivity's end-side drawer whenever any drawer item is chosen, with no item-specific
 * work, and returns true so the navigation view marks that item as selected.
 */
package app.listener;

import android.view.MenuItem;

import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;
import com.dalteria.autoazanalarm.Screen.MainActivity;

public final class MainDrawerListener
implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainDrawerListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        this.activity.drawerLayout.closeDrawer(GravityCompat.END);
        return true;
    }
}
