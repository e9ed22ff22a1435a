package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class FragmentTabAdapter extends FragmentStateAdapter {

    /**
     * The tabs are the fragments in this list, in list order; getItemCount reads its size.
     */
    public final ArrayList fragments = new ArrayList();

    public FragmentTabAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    // Positions outside the list give null
    @Override
    public final Fragment createFragment(int position) {
        return position >= 0 && position < this.fragments.size() ? (Fragment) this.fragments.get(position) : null;
    }

    /**
     * The fragment added at position, for the host to hand itself on to it.
     */
    public final Fragment getFragment(int position) {
        return (Fragment) this.fragments.get(position);
    }
}
