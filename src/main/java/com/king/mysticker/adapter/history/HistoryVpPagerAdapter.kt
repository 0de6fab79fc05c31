/*
 * Supplies a fixed list of fragments to a ViewPager, with tab titles set later through
 * setBottomTabNames; getPageTitle returns null until titles are set.
 */
package com.king.mysticker.adapter.history

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

class HistoryVpPagerAdapter(fm: FragmentManager, mMainFragments: MutableList<out Fragment>) :
    FragmentPagerAdapter(fm) {

    /**
     * The caller's list is kept by reference, not copied, so fragments added to it change getCount
     * once notifyDataSetChanged runs.
     */
    private var mMainFragments = mMainFragments as MutableList<Fragment>
    private var mBottomTabNames: Array<String>? = null

    fun setBottomTabNames(mBottomTabNames: Array<String>) {
        this.mBottomTabNames = mBottomTabNames
    }

    override fun getItem(position: Int): Fragment {
        return mMainFragments.get(position)
    }

    override fun getCount(): Int {
        return mMainFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mBottomTabNames?.get(position)
    }

    /**
     * 返回 POSITION_NONE，使 notifyDataSetChanged 时所有页面都重新创建
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
