/*
 * Maps the main screen's bottom navigation onto MainActivity. Four items move viewPager to pages 0
 * to 3, and the settings item opens the drawer from the end side.
 */
package app.listener;

import android.view.MenuItem;

import androidx.core.view.GravityCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.MainActivity;

public final class MainBottomNavListener
implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainBottomNavListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        MainActivity mainActivity = this.activity;
        if (menuItem.getItemId() == R.id.bn_prayer_time) {
            mainActivity.viewPager.setCurrentItem(0);
            return true;
        }
        if (menuItem.getItemId() == R.id.bn_calendar) {
            mainActivity.viewPager.setCurrentItem(1);
            return true;
        }
        if (menuItem.getItemId() == R.id.bn_category) {
            mainActivity.viewPager.setCurrentItem(2);
            return true;
        }
        if (menuItem.getItemId() == R.id.bn_quran) {
            mainActivity.viewPager.setCurrentItem(3);
            return true;
        }
        // Returning false here, and for any unknown id, tells BottomNavigationView not to mark the
        // item as selected. The settings item therefore only opens the drawer while the current
        // page stays highlighted.
        if (menuItem.getItemId() == R.id.bn_setting) {
            mainActivity.drawerLayout.openDrawer(GravityCompat.END);
        }
        return false;
    }
}
