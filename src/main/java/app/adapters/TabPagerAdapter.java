/*
 * Keeps a ViewPager's pages as two parallel lists filled by addFragment, so the fragment and the
 * title at the same index form one tab. getCount, getItem and getPageTitle all read those lists by
 * position.
 */
package app.adapters;

import android.database.DataSetObserver;
import android.os.Parcelable;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import app.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    private final List<BaseFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(BaseFragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Null observers are skipped rather than passed to the base adapter.
        if (observer != null)
            super.unregisterDataSetObserver(observer);
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Parcelable saveState() {
        // Returning null gives the pager no saved adapter state to restore.
        return null;
    }
}
