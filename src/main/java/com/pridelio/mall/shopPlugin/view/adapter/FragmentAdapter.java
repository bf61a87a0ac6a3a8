/*
 * Shows a caller-supplied list of fragments as pages with titles taken from a parallel list. Both
 * lists are kept by reference.
 */
package com.pridelio.mall.shopPlugin.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    /**
     * 导航栏List
     */
    private List<String> message_list_titles;
    /**
     * fragment 列表
     */
    private List<Fragment> message_list_fragments;

    public FragmentAdapter(FragmentManager fm, List<Fragment> list_fragments, List<String> list_titles) {
        super(fm);
        this.message_list_fragments = list_fragments;
        this.message_list_titles = list_titles;
    }

    @Override
    public Fragment getItem(int position) {
        return message_list_fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the titles list, so the fragments list needs at least as many
        // entries for getItem to succeed.
        return message_list_titles.size();
    }

    /**
     * 此方法用来显示tab上的名字
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo wraps the index into the titles list: with 3 titles, position 4 gives title 4
        // % 3 = 1.
        return message_list_titles.get(position % message_list_titles.size());
    }
}
