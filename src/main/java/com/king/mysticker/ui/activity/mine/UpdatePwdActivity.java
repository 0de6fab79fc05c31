/*
 * Lets a signed-in user change their password. initViews builds the form from the binding and
 * routes the submit button to updatePwd, which checks the three fields in order and only then
 * calls updatePwdSubmit. updatePwdSubmit posts the old and new password as a JSON body through the
 * shared API service. On success a dialog the user must confirm blanks the stored token, user id
 * and name, calls BaseAppManager's clear and opens LoginActivity; on failure the server's message
 * is shown as a toast.
 */
package com.king.mysticker.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;

import com.UserManagerCenter;
import com.elmenex.base.BaseActivity;
import com.elmenex.model.EventCenter;
import com.elmenex.network.RetrofitHelper;
import com.elmenex.network.rxjava.BaseObserver;
import com.elmenex.network.rxjava.RxManager;
import com.elmenex.utils.BaseAppManager;
import com.king.mysticker.R;
import com.king.mysticker.databinding.ActivityUpdatePwdBinding;
import com.king.mysticker.ui.activity.login.LoginActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.HashMap;

import okhttp3.RequestBody;

public class UpdatePwdActivity extends BaseActivity {

    /**
     * Set in initViews; updatePwd reads all three input fields through it, so nothing may call
     * updatePwd before the views are built.
     */
    private ActivityUpdatePwdBinding binding = null;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected void onEventComing(EventCenter<Object> eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViews() {
        // The binding's root becomes the content view, so the fields read in updatePwd are the
        // ones on screen.
        binding = ActivityUpdatePwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.topBar.setTitle(R.string.change_password);
        binding.topBar.addLeftBackImageButton().setOnClickListener((v) -> {
            finish();
        });
        binding.btnSubmit.setOnClickListener((v) -> updatePwd());
    }

    @Override
    protected void initData() {

    }

    /**
     * Checks run in a fixed order: old, new, confirmation, then match. The first failure shows its
     * toast and stops, so an empty old field with mismatched new ones reports only the old field.
     * Whitespace-only input passes, since TextUtils.isEmpty checks only for null or zero length.
     */
    private void updatePwd() {
        String oldPwd = binding.etOldText.getText().toString();
        String newPwd = binding.etNewText.getText().toString();
        String againPwd = binding.etAgainText.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            showToast(R.string.please_input_old_password);
            return;
        }

        if (TextUtils.isEmpty(newPwd)) {
            showToast(R.string.please_input_new_password);
            return;
        }

        if (TextUtils.isEmpty(againPwd)) {
            showToast(R.string.please_input_again_password);
            return;
        }

        // Exact, case-sensitive comparison: "abc" against "ABC" fails.
        if (!againPwd.equals(newPwd)) {
            showToast(R.string.please_input_password_no_eq);
            return;
        }
        updatePwdSubmit(oldPwd, newPwd);
    }

    private void updatePwdSubmit(String oldPwd, String newPwd) {
        showLoading();
        // Capacity 2 fits the two keys, "oldPwd" and "pwd", which become the JSON field names.
        HashMap<String, Object> map = new HashMap<>(2);
        map.put("oldPwd", oldPwd);
        map.put("pwd", newPwd);
        RequestBody requestBody2Json = getRequestBody2Json(map);
        // Both callbacks hide the loading indicator shown above before doing anything else, so it
        // never stays up after the request ends.
        addCompositeDisposable(RxManager.getInstance().doSubscribe(RetrofitHelper.INSTANCE.getMApiService().updatePwd(requestBody2Json), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String success) {
                hideLoading();
                showSuccessDialog();
            }

            @Override
            protected void onError(String msg) {
                hideLoading();
                showToast(msg);
            }
        }));
    }

    private void showSuccessDialog() {
        // With cancel and outside-touch cancel turned off, the action is the only way out, so the
        // user always goes through the session reset.
        new QMUIDialog.MessageDialogBuilder(getMContext())
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle(getString(R.string.logoff))
                .setMessage(getString(R.string.log_back_in))
                .addAction(0, getString(R.string.sure), 0, (dialog, index) -> {
                    // Clear the stored session and go back to login
                    UserManagerCenter.saveToken("");
                    UserManagerCenter.saveUserId("");
                    UserManagerCenter.saveUserName("");
                    BaseAppManager.getInstance().clear();
                    startActivity(new Intent(getMContext(), LoginActivity.class));
                })
                .create().show();
    }


}
