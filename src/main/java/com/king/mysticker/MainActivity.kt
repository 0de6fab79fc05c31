package com.king.mysticker

import androidx.fragment.app.Fragment
import com.elmenex.base.BaseActivity
import com.elmenex.model.EventCenter
import com.king.mysticker.adapter.home.MainPagerAdapterVp2
import com.king.mysticker.databinding.ActivityMainBinding
import com.king.mysticker.ui.fragment.HistoryFragment
import com.king.mysticker.ui.fragment.HomeFragment
import com.king.mysticker.ui.fragment.MineFragment

/**
 * The main screen: the Home, History and Mine tabs, paged by the bottom navigation.
 */
class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun getContentViewLayoutId(): Int = R.layout.activity_main

    override fun isBindEventBusHere(): Boolean = false

    override fun onEventComing(event: EventCenter<Any>) {
    }

    override fun initViews() {
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val fragments: MutableList<Fragment> = mutableListOf(HomeFragment(), HistoryFragment(), MineFragment())
        binding.vpHome.adapter = MainPagerAdapterVp2(this, fragments)
        // The tabs change only through the bottom navigation.
        binding.vpHome.isUserInputEnabled = false
        binding.vpHome.offscreenPageLimit = fragments.size
        binding.navView.setOnNavigationItemSelectedListener { item ->
            binding.vpHome.setCurrentItem(
                when (item.itemId) {
                    R.id.navigation_history -> 1
                    R.id.navigation_mine -> 2
                    else -> 0
                }, false
            )
            true
        }
    }

    override fun initData() {
    }

    /**
     * HomeFragment asks for the camera through the activity, so the answer is handed on to the tabs.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        supportFragmentManager.fragments.forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
    }
}
