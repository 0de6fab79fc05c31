/*
 * Collects free-text feedback, shows a running character count, and posts the text as the JSON
 * field "opinion". On success it shows a toast and closes. On failure it shows the error and stays
 * open with the text intact, so the user can retry. sendEmail is a separate, deprecated route that
 * opens a mail chooser with fixed text.
 */
package com.king.mysticker.ui.activity.mine;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import com.elmenex.base.BaseActivity;
import com.elmenex.model.EventCenter;
import com.elmenex.network.RetrofitHelper;
import com.elmenex.network.rxjava.BaseObserver;
import com.elmenex.network.rxjava.RxManager;
import com.king.mysticker.R;
import com.king.mysticker.databinding.ActivityFeedbackBinding;

import java.util.HashMap;

import okhttp3.RequestBody;

public class FeedbackActivity extends BaseActivity  {
    private ActivityFeedbackBinding binding = null;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        // The binding's root becomes the content view, so the views the listeners below attach to
        // are the ones on screen.
        setContentView(binding.getRoot());

        binding.topBar.setTitle(R.string.feedback);
        binding.topBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        binding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is the current length over a fixed 200; for example, 37 characters
                // show "37/200".
                String str = binding.etText.getText().length() + "/200";
                binding.textNumber.setText(str);

            }
        });
        // Any view the layout binds to clickListener triggers the submit path.
        binding.setClickListener(v -> feedback());
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter<Object> eventCenter) {

    }

    @Override
    protected void initData() {

    }


    private void feedback() {
        String content = binding.etText.getText().toString();
        // Only zero-length text is rejected; whitespace-only text passes this check and is
        // submitted.
        if (TextUtils.isEmpty(content)) {
            showToast(R.string.feedback_cannot_be_empty);
            return;
        }
        feedBackSubmit(content);

    }

    @Deprecated
    protected void sendEmail() {
        String[] TO = {"feedback@mail.example"};
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Your subject");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Email message goes here");

        // The screen finishes only after the chooser starts; if no activity can handle the intent,
        // a toast is shown and the screen stays open.
        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            finish();
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this,
                    "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }

    private void feedBackSubmit(String content) {
        showLoading();
        // A single "opinion" entry is turned into a JSON request body by getRequestBody2Json.
        HashMap<String, Object> paramsMap = new HashMap<>(1);
        paramsMap.put("opinion", content);
        RequestBody body = getRequestBody2Json(paramsMap);
        addCompositeDisposable(RxManager.getInstance().doSubscribe(RetrofitHelper.INSTANCE.getMApiService().feedBack(body), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                hideLoading();
                showToast(getString(R.string.feedback_commited));
                finish();
            }

            @Override
            protected void onError(String error) {
                // The screen stays open on error, so the typed text can be resubmitted.
                hideLoading();
                showToast(error);
            }
        }));
    }
}
