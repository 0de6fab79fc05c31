/*
 * Keeps the logged-in user's profile, user id, token, password and user name in SPUtils
 * preferences, each with a copy held in memory. Each getter reads its preference only on the first
 * call, sets a loaded flag, and then returns the in-memory copy. Each saver writes the preference,
 * updates the copy and sets the flag, so later reads never go back to storage. The login state
 * comes only from the user id: isLogin is true when getUserId is non-empty.
 */
package com

import com.elmenex.network.entity.UserInfoBean
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils

/**
 * 登录管理中心
 */
object UserManagerCenter {
    private const val LOGIN_USER_INFO_KEY = "LOGIN_USER_INFO_KEY"

    private var mUserInfoBean: UserInfoBean? = null
    /**
     * Once true, getUserInfoBean returns mUserInfoBean as it is, even if it is null because the
     * first read found nothing stored.
     */
    private var isUserInfoBeanLoaded = false


    private const val ACCESS_TOKEN_KEY = "ACCESS_TOKEN_KEY"
    private var sToken: String? = ""

    private var isTokenLoaded = false

    private const val SP_KEY_USER_ID = "USER_ID"
    private var sUserId = ""
    private var isUserIdLoaded = false

    private const val KEY_CACHE_USERNAME = "USER_NAME"
    private var mUserName: String? = ""
    private var isUserNameLoaded = false

    private const val KEY_CACHE_PSD = "PSD"
    private var mPsd: String? = ""
    private var isPsdLoaded = false


    const val IS_HAS_NEW_VERSION = "IS_HAS_NEW_VERSION"


    const val HISTORY_SEARCH_CONTENT = "HISTORY_SEARCH_CONTENT"

    const val IM_PSD = "userSig"


    @JvmStatic
    fun isLogin(): Boolean {
        // Saving an empty string with saveUserId therefore counts as logged out.
        return getUserId().isNotEmpty()
    }

    @JvmStatic
    fun getUserInfoBean(): UserInfoBean? {
        if (isUserInfoBeanLoaded) {
            return mUserInfoBean
        }
        // The flag is set before reading, so a missing or empty value is read from storage only
        // once per process and then stays null.
        isUserInfoBeanLoaded = true
        val string: String? = SPUtils.getInstance().getString(LOGIN_USER_INFO_KEY)
        // For empty JSON, null is returned and mUserInfoBean is left unchanged; otherwise the
        // Gson-parsed object is cached and returned.
        return if (ObjectUtils.isEmpty(string)) {
            null
        } else {
            mUserInfoBean = GsonUtils.fromJson(string, UserInfoBean::class.java)
            return mUserInfoBean
        }
    }

    @JvmStatic
    fun saveUserInfoBean(userInfoBean: UserInfoBean) {
        // The flag is set here so a later get returns this exact object and does not parse the
        // stored JSON again.
        isUserInfoBeanLoaded = true
        val string = GsonUtils.toJson(userInfoBean)
        SPUtils.getInstance().put(LOGIN_USER_INFO_KEY, string)
        mUserInfoBean = userInfoBean
    }

    @JvmStatic
    fun getUserId(): String {
        if (isUserIdLoaded) {
            return sUserId
        }
        isUserIdLoaded = true
        sUserId = SPUtils.getInstance().getString(SP_KEY_USER_ID)
        return sUserId
    }

    @JvmStatic
    fun saveUserId(userId: String) {
        isUserIdLoaded = true
        SPUtils.getInstance().put(SP_KEY_USER_ID, userId)
        sUserId = userId
    }


    // 保存登录token
    @JvmStatic
    fun saveToken(token: String) {
        isTokenLoaded = true
        SPUtils.getInstance().put(ACCESS_TOKEN_KEY, token)
        sToken = token
    }

    @JvmStatic
    fun getToken(): String? {
        if (isTokenLoaded) {
            return sToken
        }
        isTokenLoaded = true
        sToken = SPUtils.getInstance().getString(ACCESS_TOKEN_KEY)
        return sToken
    }

    @JvmStatic
    fun savePsd(psd: String) {
        isPsdLoaded = true
        SPUtils.getInstance().put(KEY_CACHE_PSD, psd)
        mPsd = psd
    }

    @JvmStatic
    fun getPsd(): String? {
        if (isPsdLoaded) {
            return mPsd
        }
        isPsdLoaded = true
        mPsd = SPUtils.getInstance().getString(KEY_CACHE_PSD)
        return mPsd
    }


    @JvmStatic
    fun saveUserName(userName: String) {
        isUserNameLoaded = true
        SPUtils.getInstance().put(KEY_CACHE_USERNAME, userName)
        mUserName = userName
    }

    @JvmStatic
    fun getUserName(): String? {
        if (isUserNameLoaded) {
            return mUserName
        }
        isUserNameLoaded = true
        mUserName = SPUtils.getInstance().getString(KEY_CACHE_USERNAME)
        return mUserName
    }
}
