/*
 * Shows a web page inside the app. startWebActivity packs a title and URL into intent extras, and
 * initViews reads them back, wires the WebView callbacks and loads the URL. MyWebViewClient keeps
 * http and https navigation in the WebView and hands other schemes to outside apps, and
 * MyWebViewDownLoadListener passes downloads to an outside viewer. MyChromeClient drives the
 * progress bar, answers geolocation prompts with a dialog and turns file-input requests into a
 * Matisse image picker, whose result returns through onActivityResult. Back presses walk page
 * history first, and onDestroy tears the WebView down.
 */
package com.king.mysticker.ui.activity.web;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.elmenex.model.EventCenter;
import com.elmenex.mvp.BaseMvpActivity;
import com.elmenex.mvp.BasePresenter;
import com.elmenex.utils.LogUtil;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.king.mysticker.R;
import com.king.mysticker.databinding.ActivityWebBinding;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

public class WebActivity extends BaseMvpActivity {

    /**
     * Tag used by every LogUtil call here.
     */
    private static final String TAG = WebActivity.class.getSimpleName();

    /**
     * Keys written by startWebActivity and read by initViews; changing one side without the other
     * leaves the title and URL null.
     */
    private static final String BUNDLE_KEY_TITLE = "TITLE";
    private static final String BUNDLE_KEY_URL = "URL";

    /**
     * Passed to Matisse's forResult and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 1;
    /**
     * WebView reports progress from 0 to 100; reaching this value means the load is complete.
     */
    private static final int MAX_PROGRESS = 100;


    /**
     * Only a default: initViews overwrites it with the URL extra, and if that extra is missing
     * nothing is loaded.
     */
    private String mLoadUrl = "http://www.vendor-site.example";
    /**
     * Set in onShowFileChooser and answered in onActivityResult with the picked URIs or with null.
     */
    private ValueCallback<Uri[]> mFilePathCallBack;
    private ActivityWebBinding binding = null;


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_web;
    }

    /**
     * Entry point for opening a page: startWebActivity(ctx, "Help", url) shows "Help" in the title
     * bar and loads url.
     */
    public static void startWebActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_TITLE, title);
        bundle.putString(BUNDLE_KEY_URL, url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The title bar starts empty; the real title is set below only when the extra is
        // non-empty, so a missing title leaves it blank.
        setUpTitleBar(false, "");
        getTvTitle().setTextColor(ContextCompat.getColor(this, R.color.black));
        registerBackClickEvent();

        // Expects the extras written by startWebActivity.
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString(BUNDLE_KEY_TITLE);
        mLoadUrl = bundle.getString(BUNDLE_KEY_URL);

        if (!ObjectUtils.isEmpty(title)) {
            getTvTitle().setText(title);
        }

        binding.webAli.setWebViewClient(new MyWebViewClient());
        binding.webAli.setDownloadListener(new MyWebViewDownLoadListener());
        binding.webAli.setWebChromeClient(new MyChromeClient());
        binding.webAli.setFocusable(true);
        binding.webAli.setFocusableInTouchMode(true);
        binding.webAli.requestFocusFromTouch();
        // Passing true also clears disk-cached files, so each opening fetches the page afresh.
        binding.webAli.clearCache(true);

        if (!ObjectUtils.isEmpty(mLoadUrl))
            binding.webAli.loadUrl(mLoadUrl);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        LogUtil.d(TAG, "[webActivity finish]");
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    /**
     * Any download the page starts is handed to another app as a VIEW intent instead of being
     * saved here.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // With component and selector null, the intent resolves by action, category and URI
            // alone.
            intent.setComponent(null);
            intent.setSelector(null);
            // If no installed app handles the URI, the failure is only logged and the page stays
            // as it is.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                LogUtil.e(TAG, "[onDownloadStart] no activity to handle " + url);
            }
        }
    }

    private class MyChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // At 100 the load is done and the bar is hidden; lower values update its progress.
            if (newProgress >= MAX_PROGRESS) {
                binding.actAgreementPb.setVisibility(View.GONE);
            } else {
                if (binding.actAgreementPb.getVisibility() == View.GONE) {
                    binding.actAgreementPb.setVisibility(View.GONE);
                } else {
                    binding.actAgreementPb.setVisibility(View.VISIBLE);
                }
                binding.actAgreementPb.setProgress(newProgress);
            }

        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
                                         FileChooserParams fileChooserParams) {
            // The callback is kept for onActivityResult; returning true tells the WebView this
            // activity will deliver the file result.
            mFilePathCallBack = valueCallback;
            intoAlbum();
            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // The dialog shows the requesting origin; OK grants and Cancel denies. The third
            // argument false means the choice is not remembered, so the prompt comes back on that
            // origin's next request.
            new AlertDialog.Builder(WebActivity.this)
                    .setMessage(origin)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
        }
    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            try {
                // URLs starting with the http or https resource strings load in this WebView.
                // Anything else, such as a mailto: link, goes to another app as a browsable VIEW
                // intent.
                if (url.startsWith(getString(R.string.http)) || url.startsWith(getString(R.string.https))) {
                    view.loadUrl(url);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                }
                // Returning true tells the WebView the navigation was handled here. If any step
                // throws, for example because no app takes the scheme, false lets the WebView load
                // the URL itself.
                return true;
            } catch (Exception e) {
                return false;
            }
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only logs the error code and description (API 23 and up); what the page shows is
            // left to the WebView's default handling.
            LogUtil.i(TAG, "[onReceivedError: ]  6.0 以上 errorCode = " + error.getErrorCode() + " , description = " + error.getDescription());
        }

    }

    /**
     * 跳转图片选择器
     */
    private void intoAlbum() {
        // Opens the picker for up to 6 images, with camera capture through the app's fileprovider
        // authority; the result comes back under REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(6)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, AppUtils.getAppPackageName() + ".fileprovider"))
                .imageEngine(new GlideEngine())
                .showPreview(true)
                .theme(com.zhihu.matisse.R.style.Matisse_Dracula)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On OK with our request code, the picked URIs go to the WebView. On cancel, null is
        // passed so the page's file input is released and can be opened again.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE) {
                // toArray(new Uri[0]) sizes the array to the list: three picked images give a
                // Uri[3].
                Uri[] uriList = Matisse.obtainResult(data).toArray(new Uri[0]);
                mFilePathCallBack.onReceiveValue(uriList);
            }
        } else if (resultCode == RESULT_CANCELED) {
            mFilePathCallBack.onReceiveValue(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // While there is page history, Back goes to the previous page; only on the first page
            // does the default handling run.
            if (binding.webAli.canGoBack()) {
                binding.webAli.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is hidden, its history cleared, its child views removed and then destroyed,
        // all before super.onDestroy while the binding is still valid.
        binding.webAli.setVisibility(View.GONE);
        binding.webAli.clearHistory();
        binding.webAli.removeAllViews();
        binding.webAli.destroy();
        super.onDestroy();
    }

}
