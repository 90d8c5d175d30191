/*
 * Serves the pages of a ViewPager2 from a list handed in by the caller. The list is kept, not
 * copied, so later changes to it change what the pager sees. A null list gives zero pages.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 的页面适配器：按顺序显示给定的 Fragment
 */
public class MyPagerAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments;

    public MyPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    public MyPagerAdapter(@NonNull Fragment fragment, List<Fragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance at that index rather than building a new one.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
