/*
 * Sets up a language settings screen that reuses the about-us layout and binding. It shows only a
 * titled top bar with a back button, loads no data and does not listen for events.
 */
package com.king.mysticker.ui.activity.mine

import com.elmenex.base.BaseActivity
import com.elmenex.model.EventCenter
import com.king.mysticker.R
import com.king.mysticker.databinding.ActivityAboutUsBinding

class LanguageActivity : BaseActivity() {

    lateinit var binding: ActivityAboutUsBinding

    override fun getContentViewLayoutId(): Int = R.layout.activity_about_us
    override fun initViews() {
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.topBar.setTitle(R.string.hint_mine_language)
        binding.topBar.addLeftBackImageButton().setOnClickListener { finish() }
    }

    override fun initData() {

    }

    override fun isBindEventBusHere(): Boolean = false

    override fun onEventComing(eventCenter: EventCenter<Any>) {

    }

}
