/*
 * Feeds a ViewPager a fixed list of fragments and tab titles by position, with the page count
 * taken from the titles list.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SkillFragmentAdapter(fm: FragmentManager, private val mFragments: List<Fragment>, private val titles: List<String>) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        // Because the count comes from titles, mFragments needs at least as many entries as
        // titles, or getItem throws for the extra positions.
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
