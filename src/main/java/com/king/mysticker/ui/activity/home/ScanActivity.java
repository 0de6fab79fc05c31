/*
 * Scans a code with the camera view and acts on the decoded text according to the "type" extra.
 * With type 1 the trimmed text is used as a template id: the template detail is fetched and a
 * detail screen is opened. With any other type the text is returned as the activity result. The
 * camera runs from onStart to onStop, and onDestroy closes the flashlight and releases the scanner
 * view. The brightness callback and the click handler share isOpenFlashlight and isDark, and
 * together they decide when the flashlight button is visible.
 */
package com.king.mysticker.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.elmenex.base.BaseActivity;
import com.elmenex.model.EventCenter;
import com.elmenex.network.RetrofitHelper;
import com.elmenex.network.entity.detail.TemplateDetailBeanItem;
import com.elmenex.network.rxjava.BaseObserver;
import com.elmenex.network.rxjava.RxManager;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.king.core.utils.LogUtils;
import com.king.mysticker.R;
import com.king.mysticker.databinding.ActivityScanCodeModelingBinding;
import com.king.mysticker.utils.JumpRouterUtils;

public class ScanActivity extends BaseActivity {
    private static final String TAG = "ScanActivity";
    private ActivityScanCodeModelingBinding bind = null;

    /**
     * isOpenFlashlight is the torch state that the button toggles, and isDark is the last reported
     * ambient brightness; the button stays visible while it is dark or while the torch is on.
     */
    boolean isOpenFlashlight, isDark;

    /**
     * requestCode is stored only as the "type" extra. A value of 1 selects the template lookup,
     * and any other value selects returning the text.
     */
    public static void startScan(Context context,int requestCode){
        Intent intent = new Intent(context, ScanActivity.class);
        intent.putExtra("type",requestCode);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_scan_code_modeling;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is inflated before super.onCreate, so bind already exists during any
        // base-class setup that runs inside it.
        bind = ActivityScanCodeModelingBinding.inflate(getLayoutInflater());//获取dataBing类
        setContentView(bind.getRoot());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // BaseActivity.onCreate has shown a fresh copy of the layout: the bound one is shown instead.
        setContentView(bind.getRoot());
        ImmersionBar.with(this).reset().keyboardEnable(true).fullScreen(true).transparentStatusBar().init();
        // A missing extra gives 0, which takes the branch that returns the scanned text.
        int intExtra = getIntent().getIntExtra("type", 0);
        LogUtils.i(TAG, "【type】:" + intExtra);
        bind.zxZxingView.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {
                // Every successful decode vibrates for 200 ms, before the branch on type.
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(200);
                if (intExtra == 1){
                    Log.d(TAG,"[扫码拿到的内容]："+result);
                    // trim strips surrounding whitespace, so input such as "  " becomes empty and
                    // is rejected by getTemplateDetailById.
                    getTemplateDetailById(result.trim());
                }else {
                    if(TextUtils.isEmpty(result)){
                        ToastUtils.showShort(R.string.the_ar_code_incorrect);
                        // startSpot resumes decoding after an empty result, so the user can scan
                        // again without reopening the screen.
                        bind.zxZxingView.startSpot();
                    }else{
                        // The scanned text goes back to the editor, which reads it as "result".
                        setResult(RESULT_OK, new Intent().putExtra("result", result));
                        finish();
                    }
                }
            }

            @Override
            public void onScanQRCodeOpenCameraError() {

            }

            @Override
            public void onCameraAmbientBrightnessChanged(boolean isDark) {
                ScanActivity.this.isDark = isDark;
                if(isDark){
                    bind.imgBtnFlashlight.setVisibility(View.VISIBLE);
                } else if(!isOpenFlashlight){
                    bind.imgBtnFlashlight.setVisibility(View.GONE);
                }
            }
        });
        // Codes outside the drawn scan box are ignored.
        bind.zxZxingView.getScanBoxView().setOnlyDecodeScanBoxArea(true);

        bind.setOnViewClicked(v -> {
            final int id = v.getId();
            if (id == R.id.img_btn_flashlight) {
               if (!isOpenFlashlight){
                   bind.imgBtnFlashlight.setImageResource(R.mipmap.ic_flashlight_true);
                   bind.zxZxingView.openFlashlight();
               }else{
                   bind.imgBtnFlashlight.setImageResource(R.mipmap.ic_flashlight_false);
                   bind.zxZxingView.closeFlashlight();
                   if (isDark) {
                       bind.imgBtnFlashlight.setVisibility(View.GONE);
                   }
               }
               // The flag flips after the branch, so each branch above reads the state from before
               // the tap.
               isOpenFlashlight = !isOpenFlashlight;
            } else if (id == R.id.iv_back) {
                finish();
            }
        });
    }


    public static boolean isChineseCharacter(String str) {

        char[] chars = str.toCharArray();

        //判断是否含有乱码
        for (int i = 0; i < chars.length; i++) {
            char c= chars[i];
            // The lower bound always holds for a char, so this covers 0x0000 to 0xFFFC.
            boolean notChangeIsOne = (c >= 0x0000 && c < 0xFFFD);
            boolean notChangeIsTwo = c > 0xFFFD && c < 0xFFFF;
            //只有 0xFFFD 和 0xFFFF 视为乱码
            if (notChangeIsOne || notChangeIsTwo) {
                continue;
            }
            else
            {
                return false;
            }
        }
        return true;

    }

    /**
     * 检测是否含有乱码片段"ï¿½"
     * @param str
     * @return  true：含有乱码   false：不含乱码
     */
    public static boolean isSpecialCharacter(String str) {
        return str.contains("ï¿½");
    }


    @Override
    protected void initData() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter<Object> eventCenter) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The camera and scan rectangle restart on every onStart because onStop stops the camera
        // whenever the screen is hidden.
        bind.zxZxingView.startCamera();
        bind.zxZxingView.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        bind.zxZxingView.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The flag is reset and the torch is closed before the view is destroyed.
        isOpenFlashlight = false;
        bind.zxZxingView.closeFlashlight();
        bind.zxZxingView.onDestroy();
        super.onDestroy();
    }

    /**
     * 根据id获取单个模板详情，跳转对应详情界面
     * @param templeteId
     */
    private void getTemplateDetailById(String templeteId) {
        // A null or zero-length id shows a toast and resumes scanning instead of calling the
        // server.
        if (ObjectUtils.isEmpty(templeteId)) {
            ToastUtils.showShort("请重新扫码！");
            bind.zxZxingView.startSpot();
            return;
        }
        showLoading();
        addCompositeDisposable(RxManager.getInstance().doSubscribe(
                RetrofitHelper.INSTANCE.getMApiService().getTemplateDetailById(templeteId),new BaseObserver<TemplateDetailBeanItem>() {
                    @Override
                    protected void onSuccess(TemplateDetailBeanItem data) {
                        // When data is present, navigation and finish run after a 500 ms delay,
                        // and the loading indicator is left up until the screen closes.
                        if (data!=null){
                            new Handler().postDelayed(() -> {
                                JumpRouterUtils.INSTANCE.jumpNewActivity(getMContext(),data);
                                finish();
                            }, 500);
                        }else {
                            // A null body closes the scanner after the toast, rather than resuming
                            // the scan.
                            hideLoading();
                            showToast(getString(R.string.scan_no_details));
                            finish();
                        }
                    }
                    @Override
                    protected void onError(String error) {
                        // A request failure also closes the scanner, showing the error text first.
                        hideLoading();
                        showToast(error);
                        finish();
                    }
                }));
    }
}
