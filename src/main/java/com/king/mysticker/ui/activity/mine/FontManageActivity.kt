/*
 * Shows a vertical list of fonts. initData fills it with six placeholder entries instead of
 * loading real data.
 */
package com.king.mysticker.ui.activity.mine

import androidx.recyclerview.widget.LinearLayoutManager
import com.elmenex.base.BaseActivity
import com.elmenex.model.EventCenter
import com.king.mysticker.R
import com.king.mysticker.adapter.mine.FontListAdapter
import com.king.mysticker.databinding.ActivityFountListBinding
import com.king.mysticker.model.mine.FontListBean

class FontManageActivity : BaseActivity() {

     lateinit var binding: ActivityFountListBinding
    private lateinit var mListAdapter: FontListAdapter

    /**
     * The adapter built in initViews is given this list. Entries added later therefore need a
     * notify call before they show.
     */
    private val mFountListData: MutableList<FontListBean> = ArrayList()
    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_fount_list
    }

    override fun initViews() {

        binding = ActivityFountListBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        binding.topBar.setTitle(R.string.hint_mine_font)
        binding.topBar.addLeftBackImageButton().setOnClickListener { finish() }
        mListAdapter = FontListAdapter(R.layout.item_font_list, mFountListData)
        binding.mRyFountList.setHasFixedSize(true)
        binding.mRyFountList.layoutManager = LinearLayoutManager(mContext)
        binding.mRyFountList.adapter = mListAdapter

    }

    override fun initData() {
        // The range 0..5 is inclusive. It gives six entries with ids "0" to "5", names 字体0 to 字体5
        // and an empty third field.
        for (i in 0..5) {
            val bean = FontListBean(
                i.toString(),
                "字体$i", ""
            )
            mFountListData.add(bean)
        }
        mListAdapter.notifyDataSetChanged()
    }

    override fun isBindEventBusHere(): Boolean  = false

    override fun onEventComing(eventCenter: EventCenter<Any>) {

    }
}
