/*
 * Hosts a single fragment whose class name arrives in the launching Intent. start stores the name
 * under "fragmentClassName". initViews loads that class by reflection, instantiates it through its
 * no-argument constructor and puts it in the layout's container. If any of that fails, a
 * NotFoundFragment showing the class name is used instead.
 */
package com.quaderen.surface

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.elmenex.base.BaseActivity
import com.elmenex.model.EventCenter
import com.elmenex.rxlibrary.R

/**
 * Description: 只包含一个Fragment的Activity
 */
class SingleFragmentActivity : BaseActivity() {
    private var mFragment: Fragment? = null

    companion object {
        fun start(context: Context, fragmentClass: Class<out Fragment>) {
            val intent = Intent(context, SingleFragmentActivity::class.java)
            intent.putExtra("fragmentClassName", fragmentClass.name)
            context.startActivity(intent)
        }
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_single_frag
    }

    override fun initViews() {
        val fragmentName = intent.getStringExtra("fragmentClassName")
        try {
            // Any exception here is swallowed and leaves mFragment null, which sends control to
            // the fallback below. Examples are an unknown name, a null extra, a class without a
            // public no-argument constructor, or a class that is not a Fragment.
            val fragmentClass = Class.forName(fragmentName)
            mFragment = fragmentClass.newInstance() as Fragment
        } catch (e: Exception) {
        }
        if (mFragment == null) {
            mFragment = NotFoundFragment.create(fragmentName)
        }
        val fragmentManager = supportFragmentManager
        val beginTransaction = fragmentManager.beginTransaction()
        // mFragment cannot be null at this point because the check above always fills it.
        beginTransaction.replace(R.id.basic_core_fl_fragment, mFragment!!)
        beginTransaction.commit()
    }

    override fun initData() {

    }

    override fun isBindEventBusHere(): Boolean {
        return false
    }

    override fun onEventComing(eventCenter: EventCenter<Any>) {

    }


}
