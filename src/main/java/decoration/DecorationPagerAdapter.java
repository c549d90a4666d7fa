/*
 * Serves a list of DecorationPageFragment instances to a ViewPager by index, with
 * FragmentStatePagerAdapter keeping their state. The list is held by reference, and
 * notifyDataSetChanged also asks every page to reload; pages without a view skip it.
 */
package decoration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class DecorationPagerAdapter extends FragmentStatePagerAdapter {

    private List<DecorationPageFragment> pages;

    public DecorationPagerAdapter(FragmentManager fm, List<DecorationPageFragment> list) {
        super(fm);
        this.pages = list;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int i) {
        return pages.get(i);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        for (DecorationPageFragment page : pages) {
            page.loadDecorations();
        }
    }
}
