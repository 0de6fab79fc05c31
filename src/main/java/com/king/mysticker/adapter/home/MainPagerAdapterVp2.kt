/*
 * Supplies ViewPager2 with fragments from the given list by position; the page count is the list
 * size.
 */
package com.king.mysticker.adapter.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainPagerAdapterVp2(mContext: FragmentActivity, mMainFragments: MutableList<out Fragment>): FragmentStateAdapter(mContext) {

    private var mMainFragments : MutableList<Fragment> = mMainFragments as MutableList<Fragment>

    override fun getItemCount(): Int {
        return mMainFragments.size
    }

    /**
     * Returns the stored instance instead of building a new one, so each call for a position gives
     * back the same fragment object.
     */
    override fun createFragment(position: Int): Fragment {
        return mMainFragments.get(position)
    }
}
