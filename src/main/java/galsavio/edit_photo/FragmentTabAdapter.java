/*
 * Feeds a view pager from two parallel lists, one of fragments and one of tab titles, which are
 * added to and removed from together.
 */
package galsavio.edit_photo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager adapter that returns a fragment corresponding to one of the tabs.
 */
public class FragmentTabAdapter extends FragmentStatePagerAdapter {

    private List fragments = new ArrayList();
    private final List titles = new ArrayList();
    private long itemId = 0;
    private FragmentManager fragmentManager;

    FragmentTabAdapter(FragmentManager fm) {
        super(fm);

        fragmentManager = fm;
    }

    void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
        notifyDataSetChanged();
    }

    /**
     * Each list removes its first matching entry, so if two tabs share a title, the earlier title
     * is the one dropped.
     */
    void removeFragment(Fragment fragment, String title, int pos) {
        titles.remove(title);
        fragments.remove(fragment);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object obj) {
        // Reporting every page as gone makes the pager rebuild all pages on notifyDataSetChanged,
        // so additions and removals show at once.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }

}
