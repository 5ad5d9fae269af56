/*
 * Serves ViewPager pages from a caller-owned list of fragments, by position. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the selected page reaches onResume. The page count is
 * the list's size, and a missing title list or entry gives a null title.
 */
package cn.talrator.merchant.library.mvp.view.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Like FragmentAdapter, but pages out of reach are removed and only their saved state kept.
 */
public class FragmentStateAdapter extends FragmentStatePagerAdapter {
    private final List<? extends Fragment> fragments;
    private final List<String> titles;

    public FragmentStateAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
