package com.elmenex.utils

import android.app.Activity

/**
 * 功能: Activity栈管理，退出登录、重新登录时关闭所有页面
 */
class BaseAppManager private constructor() {

    private val mActivities = ArrayList<Activity>()

    companion object {
        private val INSTANCE = BaseAppManager()

        @JvmStatic
        fun getInstance(): BaseAppManager = INSTANCE
    }

    @Synchronized
    fun addActivity(activity: Activity) {
        mActivities.add(activity)
    }

    @Synchronized
    fun removeActivity(activity: Activity) {
        mActivities.remove(activity)
    }

    /**
     * Finishes every tracked activity. The stack is copied and emptied first, because each
     * finish() calls back into removeActivity.
     */
    @Synchronized
    fun clear() {
        val activities = ArrayList(mActivities)
        mActivities.clear()
        for (activity in activities) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }
}
