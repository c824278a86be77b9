package galsavio.edit_photo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.u_2;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager adapter that returns a fragment corresponding to one of the tabs.
 */
public class FragmentTabAdapter extends u_2 {

    /**
     * Fragments and titles are kept in two parallel lists that must stay index-aligned.
     */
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
        i();
    }

    /**
     * Removes by equality, not by pos; duplicate titles could remove the wrong title and break the
     * alignment.
     */
    void removeFragment(Fragment fragment, String title, int pos) {
        titles.remove(title);
        fragments.remove(fragment);
        i();
    }

    @Override
    public Fragment q(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int c() {
        return fragments.size();
    }

    @Override
    public int d(Object obj) {
        // Returning POSITION_NONE makes the pager recreate every page on each data change, so
        // added and removed tabs show up.
        return POSITION_NONE;
    }

    @Override
    public CharSequence e(int position) {
        return (CharSequence) titles.get(position);
    }

}
