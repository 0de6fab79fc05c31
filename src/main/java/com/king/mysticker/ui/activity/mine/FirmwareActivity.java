/*
 * Lets the user choose a firmware version from a server list and send it to a connected printer.
 * initData loads the versions into two index-aligned lists, one of names for the menu and one of
 * beans, and registers a receiver for connection and download-progress broadcasts. showPrint
 * checks storage permissions and then shows a menu at the last touch point. Picking an entry
 * either stores the local .bin path in preferences and starts the printer work thread, or offers
 * to download the file into the external cache folder. The receiver is removed through a guarded
 * helper that is called from the back button, back press and onDestroy.
 */
package com.king.mysticker.ui.activity.mine;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmenex.base.BaseActivity;
import com.elmenex.model.EventCenter;
import com.elmenex.network.RetrofitHelper;
import com.elmenex.network.entity.mine.FirmwareInfoBean;
import com.elmenex.network.rxjava.BaseObserver;
import com.elmenex.network.rxjava.RxManager;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.king.core.permission.PermissionCenter;
import com.king.core.utils.DimensUtil;
import com.king.mysticker.R;
import com.king.mysticker.databinding.ActivityFirmwareBinding;
import com.king.mysticker.print.core.UpdateDragView;
import com.king.mysticker.print.util.Global;
import com.king.mysticker.ui.activity.blue.BluetoothListActivity;
import com.noober.menu.FloatMenu;
import com.zennonia.hu.bean.PrintParamsBean;
import com.zennonia.hu.service.StartZPService;
import com.zennonia.hu.service.ZPrinterManager;
import com.zennonia.hu.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import update.DownloadAppUtils;

public class FirmwareActivity extends BaseActivity  {

    public static final int BT_STA_DISCONNECT = 0;
    public static final int BT_STA_CONNECTING = 1;
    public static final int BT_STA_CONNECTED = 2;
    /**
     * The key holds the download progress extra, and ACTION_UPDATE is a suffix: the filter
     * prefixes it with the package name, so only that full action matches.
     */
    private String KEY_OF_INTENT_PROGRESS = "KEY_OF_INTENT_PROGRESS";
    private String ACTION_UPDATE = "evravia.update";
    /**
     * point holds the raw screen coordinates of the last ACTION_DOWN and is used to place the
     * version menu.
     */
    Point point = new Point();
    private File appFolder;
    private AnimationDrawable mAnimationDrawable = null;
    private final Handler mHandler = new Handler();
    private StartZPService mStartZPService = null;
    private ZPrinterManager mPrinterManager = null;
    private PermissionCenter mPermissionCenter = null;
    private UpdateDragView mDragView = null;
    private PrintParamsBean mPrintParamsBean = null;
    private View mDragLayoutFl = null;
    private View mContainerLl = null;
    private String mBtNameStr = null;
    private String mBtAddressStr = null;
    private int mBtStatus = BT_STA_DISCONNECT;
    private FirmwareInfoBean selectedFirmware;
    /**
     * The two lists share indexes: a menu position selects the name in one and the matching bean
     * in the other.
     */
    private List<String> firmwareNameList =new ArrayList<>();
    private List<FirmwareInfoBean> firmwareVersionList =new ArrayList<>();

    private ActivityFirmwareBinding binding = null;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_firmware;
    }

    @Override
    protected void initViews() {
        binding = ActivityFirmwareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.topBar.setTitle(R.string.firmware_upgrade);
        binding.topBar.addLeftBackImageButton().setOnClickListener(v -> {
            unregisterBroadcastReceiver();
            finish();
        });

        mDragLayoutFl = findViewById(R.id.main_container_label_viewer);
        mDragView = (UpdateDragView) findViewById(R.id.main_label_viewer);
        ViewGroup.LayoutParams lp = mDragLayoutFl.getLayoutParams();
        // The preview container spans the display width at a 4:3 ratio, dividing first in
        // integers; a width of 1080 gives 1080 / 4 * 3 = 810.
        lp.width = DimensUtil.getDisplayWidth(this);
        lp.height = DimensUtil.getDisplayWidth(this) / 4 * 3;
        mDragLayoutFl.setLayoutParams(lp);
        mContainerLl = findViewById(R.id.main_container_ll);
        LinearLayout btSearch = findViewById(R.id.vg_printer_name);
        btSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FirmwareActivity.this, BluetoothListActivity.class);
                // Opens the Bluetooth list with the extra "firmware" = "1" and request code 0.
                intent.putExtra("firmware","1");
                startActivityForResult(intent, 0);
            }
        });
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
        // getExternalCacheDir can return null; isInsideFolder then compares against the working
        // directory.
        appFolder = getExternalCacheDir();
        addCompositeDisposable(RxManager.getInstance().doSubscribe(
                RetrofitHelper.INSTANCE.getMApiService().getFirmware(), new BaseObserver<List<FirmwareInfoBean>>() {

                    @Override
                    protected void onSuccess(List<FirmwareInfoBean> data) {
                        // The response replaces the bean list, and names are appended in the same
                        // order, which keeps the indexes aligned.
                        firmwareVersionList = data;
                        for(FirmwareInfoBean bean:data){
                            firmwareNameList.add(bean.getVersion());
                        }
                    }

                    @Override
                    protected void onError(String error) {
                        ToastUtils.showShort(error);
                    }
                }));
        // The receiver is registered right after the request starts, and initFilter sets the flag
        // the unregister guard checks.
        initFilter();
    }

    public void showPrint(View view) {
        getPermissions();
    }

    private void showSelectVersion() {
        FloatMenu floatMenu=new FloatMenu(this);
        // The menu shows whatever names are loaded so far; before the response arrives, or after
        // an error, it has no items.
        floatMenu.items(firmwareNameList.toArray(new String[firmwareNameList.size()]));
        floatMenu.show(point);
        floatMenu.setOnItemClickListener(new FloatMenu.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                selectedFirmware = firmwareVersionList.get(position);
                // The file is named "<version>.bin" in appFolder. isInsideFolder rejects a version
                // such as "../x" that would resolve elsewhere, and the tap is then ignored.
                File file = new File(appFolder, selectedFirmware.getVersion() + ".bin");
                if (!isInsideFolder(appFolder, file)) {
                    return;
                }
                if (file.exists()) {
                    // The path is saved before the connection check, so it is stored even when the
                    // printer is not connected.
                    SPUtils.getInstance().put(Global.FIRMWARE, file.getAbsolutePath());
                    if(!ZPrinterManager.getInstance(FirmwareActivity.this).getWorkThread().isConnected()){
                        ToastUtil.showShortToast(getApplicationContext(),getString(R.string.printer_not_connected));
                        return;
                    }
                    currentPrint();
                } else {
                    new AlertDialog.Builder(FirmwareActivity.this)
                            .setMessage("当前设备不存在"+firmwareNameList.get(position)+",是否下载？")
                            .setPositiveButton("确定", (dialog, which) -> {
                                // The download uses the same folder and file name, so choosing
                                // this version again finds the file and takes the branch above.
                                DownloadAppUtils.downloadByTask(FirmwareActivity.this,appFolder.getPath(),
                                        selectedFirmware.getVersion()+".bin",selectedFirmware.getFirmwareUrl());
                            })
                            .setNegativeButton("取消", (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .create()
                            .show();
                }
            }
        });
    }

    public void currentPrint() {
        // The work thread receives mUiHandler, and its what == 1 messages are shown in the tips
        // text view.
        ZPrinterManager.getInstance(this).getWorkThread().MyPrinter(mUiHandler);
    }

    /**
     * Canonical paths resolve ".." and similar segments. The check passes only for a direct child
     * of folder, so a file in a subfolder returns false. Any IOException gives false, and a null
     * folder is replaced by the working directory.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            File base = folder == null ? new File("").getCanonicalFile() : folder.getCanonicalFile();
            File parent = file.getCanonicalFile().getParentFile();
            return parent != null && parent.equals(base);
        } catch (IOException e) {
            return false;
        }
    }

    private void initFilter() {
        IntentFilter filter = new IntentFilter();
        // "connect" and "close" are plain actions, while the update action carries the
        // package-name prefix.
        filter.addAction("connect");
        filter.addAction("close");
        filter.addAction(getPackageName() + ACTION_UPDATE);
        registerReceiver(mBroadcastReceiver, filter);
        mReceiverRegistered = true;
    }

    private boolean mReceiverRegistered = false;

    private void unregisterBroadcastReceiver() {
        // The flag makes this safe to call from all three exit paths; unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        if (mReceiverRegistered) {
            mReceiverRegistered = false;
            unregisterReceiver(mBroadcastReceiver);
        }
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                // BlueName is read for every action, but only the connect branch uses it, and only
                // when it is non-null.
                mBtNameStr = intent.getStringExtra("BlueName");
                if (action.equals("connect")) {
                    binding.tvPrintStatus.setText(R.string.msg_bt_connected);
                    binding.ivPrinterState.setImageResource(R.drawable.bluetooth_connected);
                    if (mBtNameStr != null) {
                        binding.tvPrinterName.setText(mBtNameStr);
                    }
                } else if (action.equals("close")) {
                } else if (action.equals(getPackageName() + ACTION_UPDATE)) {
                    // A missing progress extra gives 0, and only exactly 100 shows the completion
                    // toast.
                    int progress = intent.getIntExtra(KEY_OF_INTENT_PROGRESS, 0);
                    if(progress == 100) {
                        ToastUtils.showShort("下载完成");
                    }
                }
            }
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press position is recorded; the event is always passed on to super.
        if(ev.getAction()== MotionEvent.ACTION_DOWN){
            point.x = (int) ev.getRawX();
            point.y = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }
    private Handler mUiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 with a non-null obj is handled; obj is cast to String, and other
            // messages are ignored.
            if (msg.what == 1) {
                if (msg.obj == null) {
                    return;
                }
                String strMsg = (String) msg.obj;
                TextView tipsTv = (TextView) findViewById(R.id.main_container_main_tips);
                if (tipsTv != null) {
                    // The scrolling movement method lets long status text scroll inside the tips
                    // view.
                    tipsTv.setMovementMethod(ScrollingMovementMethod.getInstance());
                    tipsTv.setText(strMsg);
                }
            }
        }
    };

    public void getPermissions() {
        // Read and write storage are both required, and 102 is the request code passed to
        // EasyPermissions.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With both permissions granted the menu opens at once; otherwise a dialog explains the
        // need first and requests them when confirmed.
        if (EasyPermissions.hasPermissions(this, perms)) {
            showSelectVersion();
        } else {
            new AlertDialog.Builder(this).setTitle("需要存储权限")
                    .setMessage("固件升级需要访问您的存储权限，请授予权限。")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            EasyPermissions.requestPermissions(FirmwareActivity.this,
                                    getString(R.string.sd_card_read_and_write_permissions),
                                    102, perms);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // onDestroy calls this again, but the flag makes the second call a no-op.
        unregisterBroadcastReceiver();
    }

    @Override
    protected void onDestroy() {
        unregisterBroadcastReceiver();
        super.onDestroy();
    }
}
