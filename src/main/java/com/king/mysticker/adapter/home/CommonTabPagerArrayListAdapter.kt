/*
 * Gives a ViewPager a fragment list through FragmentStatePagerAdapter and takes tab titles from an
 * ArrayList<String> instead of an array.
 */
package com.king.mysticker.adapter.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class CommonTabPagerArrayListAdapter(fm: FragmentManager, mMainFragments: MutableList<out Fragment>) :
    FragmentStatePagerAdapter(fm) {

    private var mMainFragments = mMainFragments as MutableList<Fragment>
    /**
     * The list is kept by reference, so titles the caller adds later are used the next time a
     * title is looked up; titles are matched to pages by index.
     */
    private var mBottomTabNames: ArrayList<String>? = null

    fun setBottomTabNames(mBottomTabNames: ArrayList<String>) {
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
