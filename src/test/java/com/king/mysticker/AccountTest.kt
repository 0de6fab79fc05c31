/*
 * Drives the account flows end to end under Robolectric, each test starting the app through
 * AppDriver and reaching the login screen from the Mine tab. The private helpers chain screens:
 * openLogin feeds logIn, loginRefused and openRegister, and openProfile builds on logIn. Each test
 * clicks views and fills fields, then checks three things: the latest toast, the activity a screen
 * asked to start, and what UserManagerCenter holds. SMS codes are read from AppDriver.backend, the
 * server the app's base URL was pointed at, so a code typed here is the one the app sent for.
 */
package com.king.mysticker

import android.widget.EditText
import android.widget.TextView
import com.UserManagerCenter
import com.king.mysticker.ui.activity.login.LoginActivity
import com.king.mysticker.ui.activity.login.RegisterActivity
import com.king.mysticker.ui.activity.login.RegisterSuccessActivity
import com.king.mysticker.ui.activity.login.ResetPsdActivity
import com.king.mysticker.ui.activity.login.ResetPsdSuccessActivity
import com.king.mysticker.ui.activity.mine.UpdateNickNameActivity
import com.king.mysticker.ui.activity.mine.UpdatePwdActivity
import com.king.mysticker.ui.activity.mine.UserInfoActivity
import com.king.mysticker.ui.fragment.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The account jobs, each from the app's start: Main, then the Mine tab. */
class AccountTest : AppTestBase() {
    /**
     * Accounts the backend already knows: userPhone logs in with user1234 and comes back as user
     * id 2 named Demo user, and staffPhone logs in with staff123 until the reset test changes it.
     */
    private val staffPhone = "13800000001"
    private val userPhone = "13800000002"

    /**
     * Selecting the tab idles the looper first, so the returned fragment's view is built and can
     * be searched.
     */
    private fun mine(main: MainActivity) = AppDriver.tab(main, R.id.navigation_mine, MineFragment::class.java)

    /**
     * With no session, Mine's user row opens login; next starts what Main asked for, and the cast
     * fails if that was another screen.
     */
    private fun openLogin(): LoginActivity {
        val main = AppDriver.launchToMain()
        mine(main).view!!.findViewById<android.view.View>(R.id.con_user).performClick()
        return AppDriver.next(main) as LoginActivity
    }

    /**
     * Each pair is a view id and its text; setText replaces the content, so an empty string clears
     * the field.
     */
    private fun fill(activity: android.app.Activity, vararg fields: Pair<Int, String>) {
        for ((id, text) in fields) activity.findViewById<EditText>(id).setText(text)
    }

    /** Logs in through the login screen and returns the main screen it opens. */
    private fun logIn(login: LoginActivity, phone: String, password: String): MainActivity {
        // Login goes to the backend off the main thread, so awaitNext is used; a refused login
        // makes it time out after 10 seconds instead of returning.
        fill(login, R.id.mEtPhone to phone, R.id.mEtPsd to password)
        login.findViewById<android.view.View>(R.id.mBtnLogin).performClick()
        return AppDriver.awaitNext(login) as MainActivity
    }

    /** Asks for an SMS code on a register or reset screen and types in the one the phone received. */
    private fun requestCode(activity: android.app.Activity, phone: String) {
        // The code is read only after the exact success toast shows, because the backend has no
        // code for the phone until the request reaches it.
        fill(activity, R.id.mEtPhone to phone)
        activity.findViewById<android.view.View>(R.id.mTvSendCode).performClick()
        AppDriver.waitFor { AppDriver.toast() == "验证码获取成功" }
        fill(activity, R.id.mEtCode to AppDriver.backend.lastSmsCode(phone))
    }

    /**
     * Waits for either a refusal toast or a started activity so a success does not hang until
     * timeout; it returns the toast only when nothing started, else null, which fails the caller's
     * assertEquals.
     */
    private fun loginRefused(phone: String, password: String): String? {
        val login = openLogin()
        fill(login, R.id.mEtPhone to phone, R.id.mEtPsd to password)
        login.findViewById<android.view.View>(R.id.mBtnLogin).performClick()
        AppDriver.waitFor { AppDriver.toast() == "Wrong phone number or password" || shadowOf(login).peekNextStartedActivity() != null }
        return AppDriver.toast().takeIf { shadowOf(login).peekNextStartedActivity() == null }
    }

    @Test
    fun loginStoresTheSessionAndMineShowsTheUser() {
        // The token only has to be non-empty; the user name is stored as the phone itself, not the
        // nickname.
        val main = logIn(openLogin(), userPhone, "user1234")
        assertTrue(UserManagerCenter.getToken()!!.isNotEmpty())
        assertEquals("2", UserManagerCenter.getUserId())
        assertEquals(userPhone, UserManagerCenter.getUserName())
        val view = mine(main).view!!
        assertEquals("Name: Demo user", view.findViewById<TextView>(R.id.tv_userName).text.toString())
        assertEquals("Phone: $userPhone", view.findViewById<TextView>(R.id.tv_user_phone).text.toString())
    }

    @Test
    fun loginChecksItsFieldsAndShowsTheServersRefusal() {
        // These three cases fail local checks before any request, so the toast is read at once;
        // "12345" passes the empty check but fails the phone check.
        val login = openLogin()
        for ((phone, password, toast) in listOf(
            Triple("", "x", "Please enter your phone number"),
            Triple("12345", "x", "The phone number is invalid"),
            Triple(userPhone, "", "Please enter your password"),
        )) {
            fill(login, R.id.mEtPhone to phone, R.id.mEtPsd to password)
            login.findViewById<android.view.View>(R.id.mBtnLogin).performClick()
            assertEquals(toast, AppDriver.toast())
        }
        // The server's refusal uses a fresh login screen, and no session may be stored after it.
        assertEquals("Wrong phone number or password", loginRefused(userPhone, "wrong"))
        assertFalse(UserManagerCenter.isLogin())
    }

    private fun openRegister(login: LoginActivity): RegisterActivity {
        login.findViewById<android.view.View>(R.id.mTvRegisterAccount).performClick()
        return AppDriver.next(login) as RegisterActivity
    }

    @Test
    fun registerThenLogInWithTheNewAccount() {
        val login = openLogin()
        val register = openRegister(login)
        requestCode(register, "13911112222")
        fill(register, R.id.mEtPsd to "secret99")
        register.findViewById<android.view.View>(R.id.mBtnSuccess).performClick()
        val success = AppDriver.awaitNext(register) as RegisterSuccessActivity
        // The test expects this button to return to the same login object, with the new phone
        // filled in and the password field cleared.
        success.findViewById<android.view.View>(R.id.mBtn2Login).performClick()
        AppDriver.idle()
        assertEquals("13911112222", login.findViewById<EditText>(R.id.mEtPhone).text.toString())
        assertEquals("", login.findViewById<EditText>(R.id.mEtPsd).text.toString())
        // Logging in with the new account proves the backend stored it; the saved user info
        // carries its phone.
        logIn(login, "13911112222", "secret99")
        assertEquals("13911112222", UserManagerCenter.getUserInfoBean()!!.phone)
    }

    @Test
    fun registerRefusesAMissingOrWrongSmsCode() {
        val register = openRegister(openLogin())
        // With no code typed, register refuses locally, so no waiting is needed.
        fill(register, R.id.mEtPhone to "13933334444", R.id.mEtPsd to "secret99")
        register.findViewById<android.view.View>(R.id.mBtnSuccess).performClick()
        assertEquals("Please enter the verification code", AppDriver.toast())
        requestCode(register, "13933334444")
        // Always differs from the sent code: if the backend sent 000000, 111111 is typed, else
        // 000000.
        val wrong = if (AppDriver.backend.lastSmsCode("13933334444") == "000000") "111111" else "000000"
        fill(register, R.id.mEtCode to wrong, R.id.mEtPsd to "secret99")
        register.findViewById<android.view.View>(R.id.mBtnSuccess).performClick()
        AppDriver.waitFor { AppDriver.toast() == "Wrong verification code" }
        // A refusal must leave the register screen in place, with no next screen requested.
        assertNull(shadowOf(register).peekNextStartedActivity())
    }

    @Test
    fun resetPasswordThenOnlyTheNewOneLogsIn() {
        val login = openLogin()
        login.findViewById<android.view.View>(R.id.mTvForgetPsd).performClick()
        val reset = AppDriver.next(login) as ResetPsdActivity
        requestCode(reset, staffPhone)
        fill(reset, R.id.mEtPsd to "fresh123")
        reset.findViewById<android.view.View>(R.id.mBtnSuccess).performClick()
        val done = AppDriver.awaitNext(reset) as ResetPsdSuccessActivity
        done.findViewById<android.view.View>(R.id.mBtn2Login).performClick()
        // Going back to login must close the success screen.
        assertTrue(done.isFinishing)
        // The old password is refused and only the new one opens Main, whose cast in logIn is the
        // check.
        assertEquals("Wrong phone number or password", loginRefused(staffPhone, "staff123"))
        logIn(openLogin(), staffPhone, "fresh123")
    }

    /**
     * After login the same con_user row on Mine opens the profile instead of login.
     */
    private fun openProfile(phone: String, password: String): Pair<MainActivity, UserInfoActivity> {
        val main = logIn(openLogin(), phone, password)
        mine(main).view!!.findViewById<android.view.View>(R.id.con_user).performClick()
        return main to AppDriver.next(main) as UserInfoActivity
    }

    @Test
    fun profileShowsNicknameAndPhone() {
        val (_, info) = openProfile(userPhone, "user1234")
        assertEquals("Demo user", info.findViewById<TextView>(R.id.tv_nickname).text.toString())
        // The profile shows the bare phone, unlike Mine's "Phone: " prefix.
        assertEquals(userPhone, info.findViewById<TextView>(R.id.tv_account).text.toString())
    }

    @Test
    fun changeNicknameUpdatesTheStoredUserAndTheProfile() {
        val (_, info) = openProfile(userPhone, "user1234")
        info.findViewById<android.view.View>(R.id.rl_nickname).performClick()
        val update = AppDriver.next(info) as UpdateNickNameActivity
        fill(update, R.id.et_text to "Label fan")
        update.findViewById<android.view.View>(R.id.btn_submit).performClick()
        AppDriver.waitFor { AppDriver.toast() == "Nickname changed" }
        // The stored user info is updated by the time the success toast shows.
        assertEquals("Label fan", UserManagerCenter.getUserInfoBean()!!.nickName)
        assertTrue(update.isFinishing)
        // Closing the update screen does not resume the profile under Robolectric, so returnTo
        // pauses and resumes it; the check expects the nickname to be refreshed on resume.
        AppDriver.returnTo(info)
        assertEquals("Label fan", info.findViewById<TextView>(R.id.tv_nickname).text.toString())
    }

    @Test
    fun changePasswordEndsTheSessionAndOnlyTheNewOneLogsIn() {
        val (_, info) = openProfile(userPhone, "user1234")
        info.findViewById<android.view.View>(R.id.rl_change_password).performClick()
        val update = AppDriver.next(info) as UpdatePwdActivity
        fill(update, R.id.et_old_text to "user1234", R.id.et_new_text to "better12", R.id.et_again_text to "better12")
        update.findViewById<android.view.View>(R.id.btn_submit).performClick()
        // The dialog appears only after the backend replies, so the wait needs both a showing
        // dialog and its OK button; latestDialog is read again on each pass.
        AppDriver.waitFor { AppDriver.latestDialog()?.isShowing == true && AppDriver.find(AppDriver.latestDialog()!!.window!!.decorView, "OK") != null }
        AppDriver.tap(AppDriver.latestDialog()!!.window!!.decorView, "OK")
        // Confirming ends the session: login opens from the update screen and the token becomes an
        // empty string.
        assertTrue(AppDriver.next(update) is LoginActivity)
        assertFalse(UserManagerCenter.isLogin())
        assertEquals("", UserManagerCenter.getToken())
        assertEquals("Wrong phone number or password", loginRefused(userPhone, "user1234"))
        logIn(openLogin(), userPhone, "better12")
    }

    @Test
    fun logOutFromMineBlanksTheSession() {
        val main = logIn(openLogin(), userPhone, "user1234")
        mine(main).view!!.findViewById<android.view.View>(R.id.logout).performClick()
        // Mine's logout dialog is shown at once, so OK is tapped without waiting.
        AppDriver.tap(AppDriver.latestDialog()!!.window!!.decorView, "OK")
        assertTrue(AppDriver.next(main) is LoginActivity)
        assertEquals("", UserManagerCenter.getToken())
        assertEquals("", UserManagerCenter.getUserId())
        assertEquals("", UserManagerCenter.getUserName())
        // A new launch reads the session back from storage, and Mine must then show Not logged in.
        val again = AppDriver.launchToMain()
        assertEquals("Not logged in", mine(again).view!!.findViewById<TextView>(R.id.tv_userName).text.toString())
    }

    @Test
    fun logOutFromTheProfileBlanksTheSession() {
        val (_, info) = openProfile(userPhone, "user1234")
        // The profile's sign-out row goes through the same OK dialog to login.
        info.findViewById<android.view.View>(R.id.rl_sign_out).performClick()
        AppDriver.tap(AppDriver.latestDialog()!!.window!!.decorView, "OK")
        assertTrue(AppDriver.next(info) is LoginActivity)
        assertFalse(UserManagerCenter.isLogin())
    }
}
