/*
 * Runs the label editor screen. It takes template settings from the launching intent and from
 * static handoff fields, then builds the ViewClick, InitView, DrawArea and ViewAttributes helpers
 * around this activity. After that it routes toolbar taps, grid taps, events and activity results
 * into those helpers. Most editing state lives in the static DrawArea.dragView and its label
 * object lb, which this class reads and writes directly. On first window focus newLabel creates
 * the canvas, fills it from JSON content and a background image, and records the first undo entry.
 * Saving renders lb to a bitmap and passes it as Base64 to Util.saveLabel, while a background
 * thread rewrites auto-updating time elements once a second.
 */
package com.king.mysticker.ui.activity.edit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.elmenex.base.BaseActivity;
import com.elmenex.model.EventCenter;
import com.elmenex.network.RetrofitHelper;
import com.elmenex.network.entity.TemplateInfo;
import com.elmenex.network.rxjava.BaseObserver;
import com.elmenex.network.rxjava.RxManager;
import com.elmenex.utils.ImmersionBarUtils;
import com.elmenex.utils.LogUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.core.utils.DpUtil;
import com.king.core.utils.LogUtils;
import com.king.core.utils.TakePhotoUtil;
import com.king.core.view.util.EventMessage;
import com.king.mysticker.R;
import com.king.mysticker.databinding.ActivityNewUpdateBinding;
import com.king.mysticker.enums.InputModeEnum;
import com.king.mysticker.model.LongPressAddViewBean;
import com.king.mysticker.ocr.model.OCRViewModel;
import com.king.mysticker.ocr.model.WordsResult;
import com.king.mysticker.print.adapter.SettingAdapter;
import com.king.mysticker.print.base.StaticVariable;
import com.king.mysticker.print.bean.TemplateDataBean;
import com.king.mysticker.print.core.BaseDrag;
import com.king.mysticker.print.core.BaseElement;
import com.king.mysticker.print.core.TableElement;
import com.king.mysticker.print.core.TimeElement;
import com.king.mysticker.print.dialog.NewProgressDialog;
import com.king.mysticker.print.dialog.SaveTemplateDialogUtils;
import com.king.mysticker.print.dialog.SelectImageDialog;
import com.king.mysticker.print.util.BitmapUtils;
import com.king.mysticker.print.util.FinishActivityManager;
import com.king.mysticker.print.util.GrideviewList;
import com.king.mysticker.print.util.SharePreUtil;
import com.king.mysticker.print.util.StringUtils;
import com.king.mysticker.print.util.Utils;
import com.king.mysticker.print.util.printer.Print;
import com.king.mysticker.ui.activity.home.ScanActivity;
import com.king.mysticker.ui.newlabel.DrawArea;
import com.king.mysticker.ui.newlabel.InitView;
import com.king.mysticker.ui.newlabel.Util;
import com.king.mysticker.ui.newlabel.ViewAttributes;
import com.king.mysticker.ui.newlabel.ViewClick;
import com.king.mysticker.utils.Sweep;
import com.king.mysticker.utils.TemplateCache;
import com.king.mysticker.wifiCode.model.WiFiCodeViewModel;
import com.king.mysticker.wifiCode.view.ClearEditText;
import com.noober.menu.FloatMenu;
import com.yalantis.ucrop.UCrop;
import com.zennonia.hu.bean.BluetoothInfoBean;
import com.zennonia.hu.service.ZPrinterManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode;

/**
 * Serves as its own click, grid-item and permission callback: onClick hands every view to
 * ViewClick.click, onItemClick hands the position to clickGridView, and the EasyPermissions
 * callbacks branch on request codes 1, 16, 101 and 102.
 */
@SuppressLint({"NonConstantResourceId", "DefaultLocale"})
public class NewActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, EasyPermissions.PermissionCallbacks {
    // Request code for the scanner path: when it is granted, onPermissionsGranted opens
    // ScanActivity for result 9962, and that result is written into the one-dimensional barcode
    // attribute panel.
    private static final int PERMISSION_REQUEST_COARSE_LOCATION = 1;
    // Zoom steps indexed by scalingRatioIndex, from 0 to 2. For example, zooming in from index 1
    // (2x) moves to index 2 (4x), and a further zoom-in only shows the maximum toast.
    float[] scalingRatio = new float[]{(float) 1, (float) 2, (float) 4};
    public final String TAG = NewActivity.class.getCanonicalName();
    // Holds the last scan result read in onActivityResult (codes 9633, 9961, 9962, 9963) before it
    // is copied into the selected element's content.
    public static String sys;
    public static final int CAPTURE_ACTIVITY = 17;
    // Request code for LogoListActivity, started from grid position 7. The chosen logo does not
    // come back through onActivityResult but through the EVENT_BUS_GET_LOGO_BITMAP event as a URL.
    public static final int LOGO_ACTIVITY = 18;

    // Extra key put with value 1 when the logo list is opened.
    public static final String LOGO_CODE = "LOGO_ACTIVITY";
    public static final int ATTR_TEXT_FONT_SELECT = 21;
    public static final int ATTR_B1D_FONT_SELECT = 22;
    public static final int ATTR_TIME_FONT_SELECT = 23;
    // Static save marker. initData sets it to 1, and the save button sets it to 0 after a save is
    // chosen. onBackPressed only offers the save dialog while it is above 0 and the label has
    // elements.
    public static int saveFlag = 1;
    @SuppressLint("StaticFieldLeak")
    public static String picturePath = "";
    // One-shot static handoff filled by the caller before this screen opens. getIntentData moves
    // it into background_image and empties it, so a later call without a fresh value leaves
    // background_image empty.
    public static String backgroundImage = "";
    // Static JSON element list filled by the caller. Outside type-1 returns, getIntentData moves
    // it into content and resets it to "[]", and onDestroy resets it again.
    public static String templateData;
    // Static JSON of Excel rows (List<List<String>>), parsed into lb.excelDataSource by newLabel
    // and resetTemplateData. refreshData treats row 0 as column names and row 1 as the first data
    // row.
    public static String tExcelContent;
    public Gson gson;
    public InitView _initView;
    public DrawArea _drawArea;
    public ViewClick _viewClick;
    public ViewAttributes _viewAttributes;
    private ActivityNewUpdateBinding binding = null;
    public View spaceView, lin_2, scrollFrame, layout_2;
    public LinearLayout er_layout, form_layout, image_layout, line_layout, logo_layout, text_layout, time_layout, yi_layout, rectanger_layout;
    public LinearLayout mBitmaplay, mTextlay, mQrlay, mOneCodelay, mFromlay, mLinelay, mlogoLay, mRectLay, mWiFiLay;
    public RelativeLayout jianTou;
    public RadioGroup radioGroup;
    public RadioButton tab2_bt;
    public String wifiName, wifiPsd;
    public ClearEditText etWiFiName, etWiFiPsd;
    public Button btnGenerate;
    public WiFiCodeViewModel mViewModel;
    public TextView tvSelect;
    public ImageButton ceshi;
    public TextView heightText, widthText, heightRecy, heightTime, widthRecy, widthTime, heightLine, widthLine;
    public FrameLayout fa_tab;
    public boolean tab_2;
    public boolean tab_3;
    public boolean tab_4;
    public GridView gv_tab;
    public ImageView multselect;
    public TextView mXText, mXRecy, mYText, mXTime, mYTime, mYRecy, mXLine, mYLine;
    public SettingAdapter mAdapter;//gridveiwAdapter
    private ImageView mIvPrintWay;//顶部打印方式
    private ImageView mIvTopConnect;
    private TextView mTvConnectState;
    private View maskUp;
    private Point point = new Point();
    private boolean editFlag = false;
    // Element type codes passed to DrawArea.addSingleView. TEXT, ONECODE and QRCODE (1–3) match
    // the long-press event types and the types tested in addExcelUpdateUI. FRAME (5) is the type
    // cast to TableElement throughout, and TIME (9) is the type the refresh thread rewrites.
    public int TEXT = 1;
    public int ONECODE = 2;
    public int QRCODE = 3;
    public int BITMAP = 4;
    public int FRAME = 5;
    public int LINE = 6;
    public int CACENG = 7;
    public int LOGO = 8;
    public int code = -1;
    public int TIME = 9;
    public int WIFI = 10;
    // First-focus guard: onWindowFocusChanged builds the canvas only while this is 1 and then
    // increments it, so later focus gains and losses do not rebuild the label.
    private int load = 1;

    //自动更新时间专用，计算偏差时间
    public int timedeviation = 0;
    // When false, opening the insert or align tab also performs a click on ceshi, which goes
    // through onClick to ViewClick.
    public boolean isKaiGuan = true;
    // Defaults for a blank label. getIntentData overwrites them on every call: width and height
    // fall back to 300 and 200 when the extra is absent, while the name becomes whatever the extra
    // holds.
    public String templateNameString = "空白标签";
    public int templateWidthInt = 300, templateHeightInt = 200;
    // Copied into lb.printInfo.PrintDirect. Switching print way in the top menu sets it to 1 for
    // Bluetooth and 0 for cloud, and sets the label's value directly.
    private int printDirectInt = 0;
    private int pageTypeInt = 2;//设置的标签纸类型
    private int isCableLabelInt = 0;
    private int tailDirectionInt = 1;
    private double tailLengthDouble = 0;
    private int[] arrayModel = new int[]{};
    // Template id. When it is non-empty, newLabel parses content into elements. When it also has
    // no '-', initViews fetches the server record, and edit-mode saves reuse it as LabelId.
    private String lid = "";
    // Server-side id from getTemplateElement. It is written into lb.elementId only when saving in
    // edit mode.
    private Long elementId = 0l;
    // Element JSON taken from templateData, and replaced by the server's content when
    // updateTemplate runs.
    private String content = null;
    // Background for the label. A value ending in .png or .jpg (any case) is loaded by Glide;
    // anything else is decoded as a Base64 bitmap.
    private String background_image = "";

    // Current index into scalingRatio. The save button resets it to 0 before the save dialog, so
    // the canvas is back at 1x.
    int scalingRatioIndex = 0;

    //识别
    private StringBuffer buffer = new StringBuffer();
    // Both this map and buffer are emptied when permission request 16 is granted.
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();
    public OCRViewModel ocrViewModel;
    // Camera output for text recognition. takePhoto recreates the file, and startCameraActivity
    // reads the captured image back through imageUri.
    private File outputImage;
    private Uri imageUri;
    // When true and no element uses an input mode above INPUT_USER, the first window focus opens
    // PrintActivity straight away.
    private boolean isShowPrintPage;
    // Kept as strings because callers pass ints or Strings. newLabel parses them and falls back to
    // density 6 and speed 3 when they are not integers; a missing extra becomes "null", which
    // gives 6.
    private String printDestiny;
    private String printSpeed;
    // Timestamp-based .png name chosen when the image dialog opens. It names the camera file in
    // TakePhotoUtil's cache directory and the crop output in getCacheDir, so both sides of a
    // capture agree on it.
    private String destinationFileName;
    // RFID and Excel settings read from the intent and copied into lb by newLabel and
    // resetTemplateData. A row or column index of -1 means no Excel cell has been chosen, and a
    // new Excel file resets both to -1.
    private int rfidDataMode;
    private int excelSourceRowIndex;
    private double offsetX = 0;
    private double offsetY = 0;
    private int rfidMode;
    private String series;
    private long rfidDataStep;
    private int rfidDataSourceColIndex;
    private String tExcelName;
    private String rfidContent;
    // Mirror layout copied into lb.mirrorLabelType. saveTemplate treats 1 as a top-bottom pair and
    // 2 as a left-right pair with a 180-degree copy, and 0 as a single label.
    private int imageLabelInt;
    // Loop flag for refersh. It is set true inside the worker thread and set false in onDestroy,
    // which ends the loop after its current pass.
    private boolean whrefersh;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_new_update;
    }

    // Reads the intent first, because editFlag and lid decide which header icons show and whether
    // a server lookup starts. The four helpers each receive this activity before setInitControl
    // wires the header icons to onClick. The time thread starts here, while DrawArea.dragView may
    // still be null; refersh only updates elements once onWindowFocusChanged has built the canvas.
    @Override
    protected void initViews() {
        binding = ActivityNewUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBarUtils.initColorBar(this, R.color.white);
        gson = new Gson();
        getIntentData(getIntent());
        maskUp = findViewById(R.id.maskUp);
        mIvPrintWay = findViewById(R.id.ivPrintWay);
        mIvTopConnect = findViewById(R.id.topiv_print);
        mTvConnectState = findViewById(R.id.tv_printer_connect_state);
        // In edit mode the label-attribute icon in the header is hidden.
        if (editFlag) {
            findViewById(R.id.iv_top_attribute).setVisibility(View.GONE);
        }
        // Only ids without '-' are looked up on the server; the lookup fills elementId and may
        // replace the elements via updateTemplate.
        if (!TextUtils.isEmpty(lid) && !lid.contains("-")) {
            getElementId(lid);
        }
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            // With more than one undo record the button goes through onBackPressed, which may ask
            // whether to save. The baseline left by newLabel counts as one, so an unedited label
            // exits at once.
            if (DrawArea.revokeList != null && DrawArea.revokeList.size() > 1) {
                onBackPressed();
                return;
            }
            finish();
        });

        initPrintWay();
        initZoomClickListener();
        initOtherClickListener();
        setMaskListener();
        _viewClick = new ViewClick(NewActivity.this);
        _initView = new InitView(NewActivity.this);
        _drawArea = new DrawArea(NewActivity.this);
        _viewAttributes = new ViewAttributes(NewActivity.this);
        setInitControl();

        // refersh loops until whrefersh turns false, so it runs on its own thread and posts every
        // view change through runOnUiThread.
        new Thread(() -> {
            whrefersh = true;
            refersh();
        }).start();
        adapterScrollViewHeight();
    }

    // Restores the print way from cached application data. When cached data exists, it also stores
    // the printer's address and name and starts a Bluetooth connect to that printer; without
    // cached data the way is 0. The header icon and connection text then follow the stored way: 1
    // for cloud, 0 for Bluetooth, anything else shows disconnected.
    private void initPrintWay() {
        String applicationData = TemplateCache.getApplicationData("elmeNexData");
        int printWay = 0;
        if (!TextUtils.isEmpty(applicationData)) {
            TemplateDataBean templateDataBean = GsonUtils.fromJson(applicationData, TemplateDataBean.class);
            printWay = templateDataBean.getPrintWay();

            SPUtils.getInstance().put("bleAddress", templateDataBean.getPrinterAddress());
            SPUtils.getInstance().put("bleName", templateDataBean.getPrinterName());
            //预先打开上次的打印机
            BluetoothInfoBean bluetoothInfoBean = new BluetoothInfoBean();
            bluetoothInfoBean.setAddress(templateDataBean.getPrinterAddress());
            bluetoothInfoBean.setName(templateDataBean.getPrinterName());
            ZPrinterManager.getInstance(getApplicationContext()).getWorkThread().connectBt(bluetoothInfoBean);
        }

        // print_way is rewritten on every start, so the branches below always see the cached
        // data's value, or 0 when there is none.
        SPUtils.getInstance().put("print_way", printWay);
        if (SPUtils.getInstance().getInt("print_way") == 1) {
            //打印连接状态
            mIvPrintWay.setImageResource(R.mipmap.ic_internet);
            boolean cloudConnected = SPUtils.getInstance().getBoolean("is_cloud_connected");
            mIvTopConnect.setSelected(cloudConnected);
            if (cloudConnected) {
                mTvConnectState.setText(SPUtils.getInstance().getString("connected_IEMI"));
            } else {
                mTvConnectState.setText(getString(R.string.new_disconnect_txt));
            }
        } else if (SPUtils.getInstance().getInt("print_way") == 0) {
            mIvPrintWay.setImageResource(R.mipmap.ic_bt);
            // The Bluetooth state is only shown when the printer manager has a work thread;
            // otherwise the icon and text keep their layout defaults.
            if (ZPrinterManager.getInstance(NewActivity.this).getWorkThread() != null) {
                mIvTopConnect.setSelected(ZPrinterManager.getInstance(NewActivity.this).getWorkThread().isConnected());
                String bleName = SPUtils.getInstance().getString("bleName");
                String name = TextUtils.isEmpty(bleName) ? getString(R.string.new_disconnect_txt) : bleName;
                mTvConnectState.setText(name);
            }
        } else {
            mIvPrintWay.setImageResource(R.mipmap.ic_bt);
            mIvTopConnect.setSelected(false);
            mTvConnectState.setText(getString(R.string.new_disconnect_txt));
        }

        // The menu opens at point, the raw position of the last touch-down recorded in
        // dispatchTouchEvent.
        mIvPrintWay.setOnClickListener(view -> {
            FloatMenu floatMenu = new FloatMenu(this);
            floatMenu.items(new String[]{getString(R.string.bt_print), getString(R.string.cloud_print)});
            floatMenu.setBackgroundDrawable(getDrawable(R.drawable.bg_wifi_edit));
            floatMenu.show(point);
            floatMenu.setOnItemClickListener((view1, position) -> {
                if (position == 0) {
                    // Acts only when switching away from another way; picking the current way
                    // changes nothing. It posts a cloud-disconnect event, clears the stored IMEI
                    // and share code, and caches way 0. DrawArea.dragView must already exist.
                    if (SPUtils.getInstance().getInt("print_way") != 0) {
                        sentEventByEventBus(EventBusEventCode.EVENT_BUS_CODE_CLOUD_DIS_CONNECTED);
                        printDirectInt = 1;
                        DrawArea.dragView.lb.printInfo.PrintDirect = printDirectInt;
                        SPUtils.getInstance().put("connected_IEMI", "");
                        SPUtils.getInstance().put("connected_shareCode", "");
                        mIvPrintWay.setImageResource(R.mipmap.ic_bt);
                        // 1表示云打印 0 表示蓝牙打印
                        Utils.saveTemplateData(new TemplateDataBean(0, "", "", ""));
                    }
                } else if (position == 1) {
                    // Switching to cloud drops the Bluetooth link and posts its disconnect event,
                    // which onEventComing turns into the disconnected header state before way 1 is
                    // cached.
                    if (SPUtils.getInstance().getInt("print_way") != 1) {
                        ZPrinterManager.getInstance(getApplicationContext()).getWorkThread().disconnectBt();
                        sentEventByEventBus(EventBusEventCode.EVENT_BUS_CODE_BLE_DIS_CONNECTED);
                        printDirectInt = 0;
                        DrawArea.dragView.lb.printInfo.PrintDirect = printDirectInt;
                        mIvPrintWay.setImageResource(R.mipmap.ic_internet);
                        Utils.saveTemplateData(new TemplateDataBean(1, "", "", ""));
                    }
                } else {
                    SPUtils.getInstance().put("print_way", 0);
                }

            });
        });
    }

    // Records the raw screen coordinates of every ACTION_DOWN so the print-way menu can open where
    // the finger landed; the event itself is still dispatched normally.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            point.x = (int) ev.getRawX();
            point.y = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    // Each zoom button moves one step within 0..2 and re-lays out the frame with the same size,
    // without clearing elements (first argument false). Beyond either end it only shows a toast.
    private void initZoomClickListener() {
        findViewById(R.id.iv_zoom_out).setOnClickListener(v -> {
            if (scalingRatioIndex <= 0) {
                ToastUtils.showShort(getString(R.string.scaled_to_minimum));
                return;
            }
            _drawArea.scalingRatio = scalingRatio[--scalingRatioIndex];
            _drawArea.setDrawAreaFrame(false, templateWidthInt, templateHeightInt, arrayModel);
        });
        findViewById(R.id.iv_amplification).setOnClickListener(v -> {
            if (scalingRatioIndex >= 2) {
                ToastUtils.showShort(getString(R.string.scaled_to_maximum));
                return;
            }
            _drawArea.scalingRatio = scalingRatio[++scalingRatioIndex];
            _drawArea.setDrawAreaFrame(false, templateWidthInt, templateHeightInt, arrayModel);
        });
    }

    // Wires rotate, copy, label settings, save and the three bottom tabs. Rotate and save read
    // DrawArea.dragView, so they rely on the canvas built in onWindowFocusChanged.
    private void initOtherClickListener() {
        findViewById(R.id.tv_rotate).setOnClickListener(v -> {
            if (DrawArea.dragView == null) {
                return;
            }
            if (DrawArea.dragView.lb == null || DrawArea.dragView.lb.Elements == null) {
                return;
            }
            // Only selected, unlocked elements turn. Each adds 90 degrees modulo 360, so 270
            // becomes 0, and init rebuilds the element for its new angle.
            for (BaseElement e : DrawArea.dragView.lb.Elements) {
                if (e.isselected && e.isLock == 0) {
                    e.rate((e.rate + 90) % 360);
                    e.init();
                }
            }
            DrawArea.dragView.invalidate();
            DrawArea.dragView.refreshImage();
        });

        // A CloneNotSupportedException from copying is printed, and the canvas stays as it was.
        findViewById(R.id.tv_copy).setOnClickListener(v -> {
            try {
                if (_drawArea != null) {
                    _drawArea.copyView();
                }
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        });

        findViewById(R.id.iv_label_setting).setOnClickListener(view -> setTagAttribute());

        // Deselects first so no selection marks are drawn, and returns the canvas to 1x before the
        // dialog. Only choice 1 saves; it keeps the current LabelId (isState true) and sets
        // saveFlag to 0 so going back no longer prompts.
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            DrawArea.dragView.setUnSelected();//撤销选中
            if (scalingRatioIndex != 0) {
                scalingRatioIndex = 0;
                _drawArea.scalingRatio = scalingRatio[scalingRatioIndex];
                _drawArea.setDrawAreaFrame(false, templateWidthInt, templateHeightInt, arrayModel);
            }
            new SaveTemplateDialogUtils(
                    this, getString(R.string.attention), getString(R.string.the_current_label_has_been_modified), getString(R.string.tabelTile3), getString(R.string.save_as), getString(R.string.cancel), which -> {
                if (which == 1) {
                    saveTemplate(true, false);
                    saveFlag = 0;
                }
            });
        });

        findViewById(R.id.tab_2).setOnClickListener(v -> {
            showElementSelect();
            if (!isKaiGuan) {
                ceshi.performClick();
            }
        });

        // Opens the attribute tab. With nothing selected it falls back to the insert grid and
        // opens the label-attribute page instead.
        findViewById(R.id.tab_3).setOnClickListener(v -> {
            tab_3 = true;
            tab_2 = false;
            tab_4 = false;
            fa_tab.setVisibility(View.GONE);
            hideMask();
            if (DrawArea.dragView != null) {
                if (DrawArea.dragView.getSelectedElementSize() <= 0) {
                    showElementSelect();
                    setTagAttribute();
                    return;
                }
                // A table with an empty callarray shows its whole-table attributes instead of the
                // cell attributes.
                if (DrawArea.dragView.currentElement != null && DrawArea.dragView.currentElement.type == 5) {
                    if (TextUtils.isEmpty(((TableElement) DrawArea.dragView.currentElement).callarray)) {
                        _viewAttributes.tableAttr.llFormAttributes.setVisibility(View.VISIBLE);
                        _viewAttributes.tableAttr.llLatticeAttribute.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The align tab fills the grid with alignment icons in 4 columns (adapter mode 3).
        // clickGridView then passes the tapped position to alignViews.
        findViewById(R.id.tab_4).setOnClickListener(v -> {
            tab_4 = true;
            tab_2 = false;
            tab_3 = false;
            fa_tab.setVisibility(View.VISIBLE);
            showMask();
            mAdapter.setList(GrideviewList.getTabAlignedlImgs(), GrideviewList.getTabAlignedTitels(), 3);
            gv_tab.setBackground(getResources().getDrawable(R.drawable.edit_add_popup));
            gv_tab.setNumColumns(4);
            if (!isKaiGuan) {
                ceshi.performClick();
            }
        });
    }

    // Posted so it runs after layout, when home_new has a measured height. The scroll view gets
    // half of what is left after 240 dp; for example, a 1920 px container where 240 dp is 720 px
    // gives 600 px.
    private void adapterScrollViewHeight() {
        View scrollView = findViewById(R.id.sv_vertical_scroll_view);
        if (scrollView == null) return;
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                View container = findViewById(R.id.home_new);
                ViewGroup.LayoutParams params = scrollView.getLayoutParams();
                params.height = (container.getMeasuredHeight() - DpUtil.dip2px(NewActivity.this, 240)) / 2;
                scrollView.setLayoutParams(params);
            }
        }, 0);
    }

    // Tapping either mask closes the element grid panel.
    private void setMaskListener() {
        findViewById(R.id.maskUp).setOnClickListener(v -> {
            hideMask();
            findViewById(R.id.fa_tab).setVisibility(View.GONE);
        });

        findViewById(R.id.maskDown).setOnClickListener(v -> {
            hideMask();
            findViewById(R.id.fa_tab).setVisibility(View.GONE);
        });
    }


    // Saves under the label's current name.
    void saveTemplate(boolean isState, boolean isExitPage) {
        saveTemplate(isState, isExitPage, DrawArea.dragView.lb.LabelName);
    }

    // Renders lb into a bitmap and passes it to Util.saveLabel. Tables first have callarray
    // cleared and are re-initialised, and the canvas is deselected, so the image carries no cell
    // or element selection. Undo and redo history are cleared before any early return. isState
    // false always makes a fresh LabelId (save as), and isExitPage closes the screen after a
    // successful save.
    void saveTemplate(boolean isState, boolean isExitPage, String LabelName) {
        String sessionId = SharePreUtil.getSessionId();
        boolean isNetAvailable = NetworkUtils.isConnected();
        DrawArea.dragView.setUnSelected();//撤销选中
        for (BaseElement baseElement : DrawArea.dragView.lb.Elements) {
            if (baseElement.type == 5) {
                ((TableElement) baseElement).callarray = "";
                baseElement.init();
            }
        }
        DrawArea.dragView.invalidate();
        DrawArea.dragView.refreshImage();
        DrawArea.redoList.clear();
        DrawArea.revokeList.clear();
        int base64Flag = 0;
        // Mirror type 1 stacks the render and its 180-degree copy top to bottom, and type 2 places
        // them side by side, each with the background image. Otherwise the background is scaled to
        // the render's size and drawn underneath it.
        Bitmap bitmap = Print.CreatePrintBitmap(DrawArea.dragView.lb, false);
        if (DrawArea.dragView.lb.mirrorLabelType != 0) {
            //需要镜像，或者上下两打，或者左右两打
            Bitmap reverseBitmap = BitmapUtils.rotatingPicture(bitmap, 180);
            //上下两打
            if (DrawArea.dragView.lb.mirrorLabelType == 1) {
                bitmap = BitmapUtils.verticalMosaicPictures(bitmap, reverseBitmap, DrawArea.dragView.currentLabelImage);
            } else if (DrawArea.dragView.lb.mirrorLabelType == 2) {
                //左右两打
                bitmap = BitmapUtils.levelMosaicPictures(bitmap, reverseBitmap, DrawArea.dragView.currentLabelImage);
            }
        } else {
            if (DrawArea.dragView.currentLabelImage != null) {
                Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                        Bitmap.Config.ARGB_8888);
                //加载要合并的 bitmap
                Bitmap secondBitmap = BitmapUtils.resizeBitmap(DrawArea.dragView.currentLabelImage, bitmap.getWidth(), bitmap.getHeight());
                //创建 Canvas 准备将 bitmaps 合并
                Canvas canvas = new Canvas(result);
                canvas.drawBitmap(secondBitmap, 0, 0, null);
                canvas.drawBitmap(bitmap, 0, 0, null);
                bitmap = result;
            }
        }

        final NewProgressDialog newProgressDialog = new NewProgressDialog(NewActivity.this, getString(R.string.saving));
        newProgressDialog.show();
        // 已登录且联网时不在此处保存
        if (!TextUtils.isEmpty(sessionId) && isNetAvailable) {
            // On this path nothing is passed to saveLabel, but the selection, table state and undo
            // history have already been reset above.
            newProgressDialog.dismiss();
            return;
        }
        // Chooses the LabelId: edit mode reuses lid and the server elementId and asks for Base64
        // flag 2. A "save as" always gets a prefix plus the current millis, and a plain save keeps
        // an existing id or creates one the same way.
        if (editFlag) {
            DrawArea.dragView.lb.elementId = elementId;
            DrawArea.dragView.lb.LabelId = lid;
            base64Flag = 2;
        } else if (!isState) {
            DrawArea.dragView.lb.LabelId = "new_puty" + System.currentTimeMillis();
        } else if (TextUtils.isEmpty(DrawArea.dragView.lb.LabelId)) {
            DrawArea.dragView.lb.LabelId = "new_puty" + System.currentTimeMillis();
        }
        // Millisecond timestamp string passed to saveLabel along with the image and label.
        String elementKey = System.currentTimeMillis() + "";
        DrawArea.dragView.lb.LabelName = LabelName;
        DrawArea.dragView.lb.printInfo.arrayModel = arrayModel;
        DrawArea.dragView.lb.printInfo.series = SharePreUtil.getSeries() + "";
        DrawArea.dragView.lb.isCableLabelInt = isCableLabelInt;
        DrawArea.dragView.lb.tailDirectionInt = tailDirectionInt;
        DrawArea.dragView.lb.tailLengthDouble = tailLengthDouble;
        DrawArea.dragView.lb.mirrorLabelType = imageLabelInt;
        // The Handler is created on the UI thread, so handleMessage runs there. Success needs what
        // == 1 and arg1 > 0. A new template also refreshes the personal template list and closes
        // TemplateAttributeActivity, and isExitPage then closes this screen.
        Util.saveLabel(BitmapUtils.bitmapToBase64(bitmap, base64Flag), DrawArea.dragView.lb, elementKey, 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                newProgressDialog.dismiss();
                if (msg.what == 1 && msg.arg1 > 0) {
                    showToast(getResources().getString(R.string.save_succ));
                    if (!editFlag) {
                        EventBus.getDefault().post(new EventMessage(EventMessage.SUCCESS_CODE, EventMessage.REFRESH_PERSONAL_TEMPLATE_LIST, "", ""));
                        FinishActivityManager.getManager().finishActivity(TemplateAttributeActivity.class);
                    }
                    if (isExitPage) {
                        FinishActivityManager.getManager().finishActivity(NewActivity.this);
                    }
                } else {
                    showToast(getResources().getString(R.string.save_failed));
                }
            }
        }, editFlag);
    }


    // type 1 marks a return from the attribute page, which always sends type 1. In that case lid,
    // content, the print density and speed and editFlag are left as they were. Every other extra
    // is re-read, with the defaults given here.
    private void getIntentData(Intent intent) {
        int type = intent.getIntExtra("type", 0);
        if (type != 1) {
            lid = intent.getStringExtra("lid");
            content = templateData;
            templateData = "[]";
            // Put as int by most callers and as String by the history lists: read either form.
            printDestiny = String.valueOf(intent.getExtras().get("printDestiny"));
            printSpeed = String.valueOf(intent.getExtras().get("printSpeed"));
            // The attribute page's result does not carry it: a template from template management
            // stays one after its label settings change.
            editFlag = intent.getBooleanExtra("editFlag", false);
        }
        // These extras are re-read on every call, so a missing one resets its field to the default
        // shown, for example templateWidthInt to 300.
        templateNameString = intent.getStringExtra("templateNameString");
        templateWidthInt = intent.getIntExtra("templateWidthInt", 300);
        templateHeightInt = intent.getIntExtra("templateHeightInt", 200);
        arrayModel = intent.getIntArrayExtra("arrayModel");
        series = intent.getStringExtra("series");
        printDirectInt = intent.getIntExtra("printDirectInt", 0);
        LogUtils.d("当前打印方向 = " + printDirectInt);
        pageTypeInt = intent.getIntExtra("pageTypeInt", 2);
        isCableLabelInt = intent.getIntExtra("isCableLabelInt", 0);
        tailDirectionInt = intent.getIntExtra("tailDirectionInt", 1);
        tailLengthDouble = intent.getDoubleExtra("tailLengthDouble", 0);
        imageLabelInt = intent.getIntExtra("imageLabelInt", 0);

        // Takes the static background handoff and clears it at once, so each value is used for one
        // intent only.
        background_image = TextUtils.isEmpty(backgroundImage) ? "" : backgroundImage;
        backgroundImage = "";

        // The keys match the ones setTagAttribute sends: "isRFID" is rfidMode, "dataSource" is
        // rfidDataMode and "diBian" is rfidDataStep.
        rfidMode = intent.getIntExtra("isRFID", 0);
        rfidDataMode = intent.getIntExtra("dataSource", 0);
        rfidContent = intent.getStringExtra("rfidContent");
        rfidDataStep = intent.getLongExtra("diBian", 0);
        rfidDataStep = intent.getLongExtra("diBian", 0);
        tExcelName = intent.getStringExtra("tExcelName");
        // -1 means no Excel column or row has been picked yet.
        rfidDataSourceColIndex = intent.getIntExtra("excelSourceColIndex", -1);
        excelSourceRowIndex = intent.getIntExtra("excelSourceRowIndex", -1);
        offsetX = intent.getDoubleExtra("offsetX", 0);
        offsetY = intent.getDoubleExtra("offsetY", 0);
        isShowPrintPage = intent.getBooleanExtra("isShowPrintPage", false);
    }

    // Sets up the insert grid the same way showElementSelect does (adapter mode 2, 5 columns).
    // initWifiCodeView has to run before the two observers, because it creates both view models
    // they observe.
    @Override
    protected void initData() {
        fa_tab = findViewById(R.id.fa_tab);
        mAdapter = new SettingAdapter(NewActivity.this);
        gv_tab = findViewById(R.id.gv_tab);
        mAdapter.setList(GrideviewList.getTabInsertlImgsWithWiFi(), GrideviewList.getTabInsertTitelsWithWiFi(), 2);
        gv_tab.setBackground(getResources().getDrawable(R.drawable.edit_add_icon_popup_normal));
        gv_tab.setNumColumns(5);
        mAdapter.getFramlayout(fa_tab);
        gv_tab.setAdapter(mAdapter);
        lin_2 = findViewById(R.id.lin_2);
        spaceView = findViewById(R.id.spaceView);
        jianTou = findViewById(R.id.jiantou);
        scrollFrame = findViewById(R.id.scrollFrame);
        ceshi = findViewById(R.id.ceshi);
        ceshi.setOnClickListener(this);
        lin_2.setVisibility(View.VISIBLE);
        spaceView.setVisibility(View.GONE);
        saveFlag = 1;
        initWifiCodeView();
        loadPrint();
        // A code other than 200 shows the server message. A non-empty data field is a Base64 QR
        // image that becomes a WiFi element.
        mViewModel.getWifiCodeLiveData().observe(this, wifiResponse -> {
            int code = wifiResponse.getCode();
            String msg = wifiResponse.getMsg();
            String data = wifiResponse.getData();
            LogUtils.d(TAG, "wifiResponse = " + wifiResponse);
            if (code != 200) {
                ToastUtils.showShort(msg);
                return;
            }
            if (!data.equals("")) {
                uploadWiFiCodeImage(data);
            }
        });

        // Joins every recognised line with a trailing newline, so ["A","B"] becomes "A\nB\n", and
        // adds it as one text element (type 1). An error shows its code in a toast, and both paths
        // close the loading dialog opened when the image was sent.
        ocrViewModel.getOcrImageLiveData().observe(this, ocrResponse -> {
            String result = "";
            Log.d(TAG, "ocrResponse = " + ocrResponse);
            if (ocrResponse.getError_msg() == null) {
                List<WordsResult> wordsResultList = ocrResponse.getWords_result();
                for (int i = 0; i < wordsResultList.size(); i++){
                    WordsResult wordsResult = wordsResultList.get(i);
                    result = result + wordsResult.getWords() + "\n";
                }
                Log.d(TAG, "result = " + result);
                hideLoading();
                _drawArea.addSingleView(1, null, result);
            }else {
                hideLoading();
                ToastUtils.showShort("网络请求错误，错误码: " + ocrResponse.getError_code());
            }
        });
    }

    // Creates the WiFi and OCR view models and wires the WiFi form. Generate is enabled once
    // either field gets text and is never disabled again, so generateWiFiCode checks both fields
    // itself.
    private void initWifiCodeView() {
        //WiFi二维码
        mViewModel = new WiFiCodeViewModel();
        ocrViewModel = new OCRViewModel();
        mWiFiLay = findViewById(R.id.layout_make_wifi_code);
        etWiFiName = findViewById(R.id.etWifiName);
        etWiFiPsd = findViewById(R.id.etWifiPsd);
        btnGenerate = findViewById(R.id.btnGenerate);
        btnGenerate.setEnabled(false);
        btnGenerate.setOnClickListener(v -> generateWiFiCode());
        etWiFiName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                wifiName = s.toString();
                if (!wifiName.isEmpty()) {
                    btnGenerate.setEnabled(true);
                }
            }
        });
        etWiFiPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                wifiPsd = s.toString();
                if (!wifiPsd.isEmpty()) {
                    btnGenerate.setEnabled(true);
                }
            }
        });
    }

    // Both name and password are required. The QR image comes back through the WiFi observer in
    // initData, not as a return value.
    public void generateWiFiCode() {
        if (TextUtils.isEmpty(wifiName)) {
            ToastUtils.showShort(R.string.wifi_name_hint_txt);
            return;
        }
        if (TextUtils.isEmpty(wifiPsd)) {
            ToastUtils.showShort(R.string.wifi_psd_hint_txt);
            return;
        }
        mViewModel.getQrCode(wifiName, wifiPsd);
    }

    // An image that fails to decode shows a toast. Otherwise it becomes a WIFI element, and
    // setVisibility then switches to the attribute tab for that panel.
    private void uploadWiFiCodeImage(String data) {
        if (!TextUtils.isEmpty(data)) {
            Bitmap bmp = BitmapUtils.base64ToBitmap(data);
            if (bmp == null) {
                ToastUtils.showShort(R.string.new_code_is_null);
                return;
            }
            _drawArea.addSingleView(WIFI, bmp);
            mWiFiLay.setVisibility(View.GONE);
            fa_tab.setVisibility(View.GONE);
            setVisibility(mWiFiLay);
        }
    }

    private void loadPrint() {
        StaticVariable.PrintName = "打印机名称";
        StaticVariable.PrintMacAddress = "打印机mac....";
    }

    // Handles editor events: toolbar show or hide, long-press element adds, printer connection
    // changes and logo URLs.
    @Override
    protected void onEventComing(EventCenter<Object> eventCenter) {
        // With the toolbar visible the scroll frame wraps its content; hidden, it is resized
        // through setScrollFrameLayoutParams to fill the space.
        if (eventCenter.getEventCode() == EventBusEventCode.EVENT_BUS_SHOW_EDIT_BOTTOM_LAYOUT) {//显示工具板
            lin_2.setVisibility(View.VISIBLE);
            spaceView.setVisibility(View.GONE);
            setScrollFrameLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (eventCenter.getEventCode() == EventBusEventCode.EVENT_BUS_HIDE_EDIT_BOTTOM_LAYOUT) {//隐藏工具板
            lin_2.setVisibility(View.GONE);
            spaceView.setVisibility(View.VISIBLE);
            setScrollFrameLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (eventCenter.getEventCode() == EventBusEventCode.EVENT_BUS_POST_ADD_SINGLE_VIEW) {
            if (eventCenter.getData() == null) {
                return;
            }
            // Long-press types 1, 2 and 3 add text, barcode and QR elements with the given
            // content; any other type is ignored.
            LongPressAddViewBean longPressAddViewBean = (LongPressAddViewBean) eventCenter.getData();
            String content = longPressAddViewBean.getContent();
            switch (longPressAddViewBean.getType()) {
                case 1:
                    if (_drawArea != null) {
                        _drawArea.addSingleViewForLongPress(TEXT, content);
                    }
                    break;
                case 2:
                    if (_drawArea != null) {
                        _drawArea.addSingleViewForLongPress(ONECODE, content);
                    }
                    break;
                case 3:
                    if (_drawArea != null) {
                        _drawArea.addSingleViewForLongPress(QRCODE, content);
                    }
                    break;
            }
        } else if (eventCenter.getEventCode() == EventBusEventCode.EVENT_BUS_CODE_BLE_CONNECT_SUCCESS) {//2蓝牙已连接  3蓝牙未连接
            // Bluetooth connected: the header shows the stored printer name.
            mIvTopConnect.setSelected(true);
            mTvConnectState.setText(SPUtils.getInstance().getString("bleName"));
        } else if (eventCenter.getEventCode() == EventBusEventCode.EVENT_BUS_CODE_BLE_DIS_CONNECTED) {
            mIvTopConnect.setSelected(false);
            mTvConnectState.setText(getString(R.string.new_disconnect_txt));
        } else if (eventCenter.getEventCode() == EventBusEventCode.EVENT_BUS_CODE_CLOUD_CONNECT_SUCCESS) {//云
            // The cloud state is also stored, because initPrintWay reads is_cloud_connected on the
            // next start.
            SPUtils.getInstance().put("is_cloud_connected", true);
            mIvTopConnect.setSelected(true);
            mTvConnectState.setText(SPUtils.getInstance().getString("connected_IEMI"));
        } else if (eventCenter.getEventCode() == EventBusEventCode.EVENT_BUS_CODE_CLOUD_DIS_CONNECTED) {
            SPUtils.getInstance().put("is_cloud_connected", false);
            mIvTopConnect.setSelected(false);
            mTvConnectState.setText(getString(R.string.new_disconnect_txt));
        } else if (eventCenter.getEventCode() == EventBusEventCode.EVENT_BUS_GET_LOGO_BITMAP) {
            // Only a non-empty URL is loaded. Glide returns the bitmap asynchronously, after which
            // the logo element is added and the logo panel is selected.
            String url = (String) eventCenter.getData();
            LogUtil.d(TAG, "[logo回传url] = " + url);
            if (!TextUtils.isEmpty(url)) {
                Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Large logos are shrunk to one eighth per side before being added. For
                        // example, a 4000x3000 image becomes 500x375 when
                        // getBitmapSize(resource)/1024 exceeds 3072.
                        if (BitmapUtils.getBitmapSize(resource) / 1024 > 3 * 1024) {
                            _drawArea.addSingleView(LOGO, BitmapUtils.scaleBitmap(resource, resource.getWidth() / 8, resource.getHeight() / 8));
                        } else {
                            _drawArea.addSingleView(LOGO, resource);
                        }
                        setVisibility(mlogoLay);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
        }
    }

    // MATCH_PARENT is not passed through; the height is computed as home_new's measured height
    // minus 104 dp minus ceshi's height. Any other value is applied as is.
    public void setScrollFrameLayoutParams(int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) scrollFrame.getLayoutParams();
        if (height == ViewGroup.LayoutParams.MATCH_PARENT) {
            // Relies on the views having been measured already; a zero measured height would give
            // a negative result.
            lp.height = findViewById(R.id.home_new).getMeasuredHeight() - DpUtil.dip2px(this, 104) - ceshi.getMeasuredHeight();
        } else {
            lp.height = height;
        }

        scrollFrame.setLayoutParams(lp);
    }

    // First focus comes after layout, so the canvas can size itself. newLabel(true) builds the
    // label, load stops a second run, and the print page opens directly only when asked and no
    // element uses a data-driven input mode.
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (load == 1) {
            MainActivityMethod();
            newLabel(true);
            load++;
            // Looks for any element whose input mode code is above INPUT_USER; finding one keeps
            // the editor open, even when isShowPrintPage is true.
            Optional<BaseElement> anyElement = DrawArea.dragView.lb.Elements.stream().filter(baseElement -> (baseElement.inputMode > InputModeEnum.INPUT_USER.getCode())).findFirst();
            BaseElement baseElement = anyElement.orElse(null);
            if (isShowPrintPage && baseElement == null) {
                DrawArea.dragView.setUnSelected();
                DrawArea.dragView.invalidate();
                PrintActivity.printLabelInfo = DrawArea.dragView.lb;
                startActivityForResult(new Intent(this, PrintActivity.class), 9876);
            }
        }
    }

    public void MainActivityMethod() {
        SharePreUtil.getFontUsedPuth();
        getFilesDir();
    }


    // Crops into getCacheDir under destinationFileName, at most 500x500, as PNG with free-style
    // cropping. The result returns as UCrop.REQUEST_CROP and goes to uploadImage.
    private void startCrop(@NonNull Uri uri) {
        File file = new File(getCacheDir(), destinationFileName);
        Uri outputUri = Uri.fromFile(file);
        UCrop uCrop = UCrop.of(uri, outputUri);
        UCrop.Options options = new UCrop.Options();
        uCrop.withMaxResultSize(500, 500);
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(20);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        uCrop.start(this);
    }

    // 对 Element切换时的布局处理
    public void setVisibility(View need) {
        // The tab flags and grid are set up here, but the end of the method overrides them. The
        // net result is the attribute tab checked and the grid hidden, with only the panel
        // matching need's id visible.
        tab_4 = true;
        tab_2 = false;
        tab_3 = false;
        fa_tab.setVisibility(View.VISIBLE);
        showMask();
        RadioButton rb_3 = findViewById(R.id.tab_3);
        radioGroup.check(rb_3.getId());
        if (need.getId() == R.id.er_layout) {
            // For an Excel-driven QR code, when the label has Excel rows, the panel shows the file
            // name and the data list and selects the Excel input radio.
            if (DrawArea.dragView.lb.excelDataSource != null && DrawArea.dragView.lb.excelDataSource.size() > 0 && DrawArea.dragView.currentElement != null && DrawArea.dragView.currentElement.inputMode == InputModeEnum.INPUT_EXCEL.getCode() && DrawArea.dragView.currentElement.type == QRCODE) {
                _viewAttributes.qrCodeAttr.tvFileName.setText(DrawArea.dragView.excelFileName);
                _viewAttributes.qrCodeAttr.llDataListing.setVisibility(View.VISIBLE);
                _viewAttributes.qrCodeAttr.radioGroupInputMode.check(R.id.radio3_btn3);
            }
            mTextlay.setVisibility(View.GONE);
            mOneCodelay.setVisibility(View.GONE);
            mQrlay.setVisibility(View.VISIBLE);
            mBitmaplay.setVisibility(View.GONE);
            mFromlay.setVisibility(View.GONE);
            mLinelay.setVisibility(View.GONE);
            mRectLay.setVisibility(View.GONE);
            mlogoLay.setVisibility(View.GONE);
            time_layout.setVisibility(View.GONE);
            mWiFiLay.setVisibility(View.GONE);
        } else if (need.getId() == R.id.form_layout) {
            mTextlay.setVisibility(View.GONE);
            mOneCodelay.setVisibility(View.GONE);
            mQrlay.setVisibility(View.GONE);
            mBitmaplay.setVisibility(View.GONE);
            mFromlay.setVisibility(View.VISIBLE);
            // A table with no cell selection (empty callarray) shows whole-table attributes;
            // otherwise it shows the cell attributes.
            if (DrawArea.dragView.currentElement != null && DrawArea.dragView.currentElement.type == 5) {
                if (TextUtils.isEmpty(((TableElement) DrawArea.dragView.currentElement).callarray)) {
                    _viewAttributes.tableAttr.llFormAttributes.setVisibility(View.VISIBLE);
                    _viewAttributes.tableAttr.llLatticeAttribute.setVisibility(View.GONE);
                } else {
                    _viewAttributes.tableAttr.llFormAttributes.setVisibility(View.GONE);
                    _viewAttributes.tableAttr.llLatticeAttribute.setVisibility(View.VISIBLE);
                }
            }
            mLinelay.setVisibility(View.GONE);
            mRectLay.setVisibility(View.GONE);
            mlogoLay.setVisibility(View.GONE);
            time_layout.setVisibility(View.GONE);
            mWiFiLay.setVisibility(View.GONE);
        } else if (need.getId() == R.id.imag_layout) {
            mTextlay.setVisibility(View.GONE);
            mOneCodelay.setVisibility(View.GONE);
            mQrlay.setVisibility(View.GONE);
            mBitmaplay.setVisibility(View.VISIBLE);
            mFromlay.setVisibility(View.GONE);
            mLinelay.setVisibility(View.GONE);
            mRectLay.setVisibility(View.GONE);
            mlogoLay.setVisibility(View.GONE);
            time_layout.setVisibility(View.GONE);
            mWiFiLay.setVisibility(View.GONE);
        } else if (need.getId() == R.id.line_layout) {
            mTextlay.setVisibility(View.GONE);
            mOneCodelay.setVisibility(View.GONE);
            mQrlay.setVisibility(View.GONE);
            mBitmaplay.setVisibility(View.GONE);
            mFromlay.setVisibility(View.GONE);
            mLinelay.setVisibility(View.VISIBLE);
            mRectLay.setVisibility(View.GONE);
            mlogoLay.setVisibility(View.GONE);
            time_layout.setVisibility(View.GONE);
            mWiFiLay.setVisibility(View.GONE);
        } else if (need.getId() == R.id.logo_layout) {
            mTextlay.setVisibility(View.GONE);
            mOneCodelay.setVisibility(View.GONE);
            mQrlay.setVisibility(View.GONE);
            mBitmaplay.setVisibility(View.GONE);
            mFromlay.setVisibility(View.GONE);
            mLinelay.setVisibility(View.GONE);
            mRectLay.setVisibility(View.GONE);
            mlogoLay.setVisibility(View.VISIBLE);
            time_layout.setVisibility(View.GONE);
            mWiFiLay.setVisibility(View.GONE);
        } else if (need.getId() == R.id.rectanger_layout) {
            mTextlay.setVisibility(View.GONE);
            mOneCodelay.setVisibility(View.GONE);
            mQrlay.setVisibility(View.GONE);
            mBitmaplay.setVisibility(View.GONE);
            mFromlay.setVisibility(View.GONE);
            mLinelay.setVisibility(View.GONE);
            mRectLay.setVisibility(View.VISIBLE);
            mlogoLay.setVisibility(View.GONE);
            time_layout.setVisibility(View.GONE);
            mWiFiLay.setVisibility(View.GONE);
        } else if (need.getId() == R.id.text_layout) {
            // Text input mode 1 restores the Excel file view, and mode 2 shows the step field and
            // the serial-number radio.
            if (DrawArea.dragView.currentElement != null) {
                if (DrawArea.dragView.currentElement.inputMode == 1) {
                    _viewAttributes.textAttributes.tvFileName.setText(DrawArea.dragView.excelFileName);
                    _viewAttributes.textAttributes.llDataListing.setVisibility(View.VISIBLE);
                    _viewAttributes.textAttributes.radioGroupInputMode.check(R.id.radio3_btn3);
                } else if (DrawArea.dragView.currentElement.inputMode == 2) {
                    _viewAttributes.textAttributes.rl_dibian.setVisibility(View.VISIBLE);
                    _viewAttributes.textAttributes.radioGroupInputMode.check(R.id.radio3_btnSerialNum);
                }
            }
            mTextlay.setVisibility(View.VISIBLE);
            mOneCodelay.setVisibility(View.GONE);
            mQrlay.setVisibility(View.GONE);
            mBitmaplay.setVisibility(View.GONE);
            mFromlay.setVisibility(View.GONE);
            mLinelay.setVisibility(View.GONE);
            mRectLay.setVisibility(View.GONE);
            mlogoLay.setVisibility(View.GONE);
            time_layout.setVisibility(View.GONE);
            mWiFiLay.setVisibility(View.GONE);
        } else if (need.getId() == R.id.time_layout) {
            mTextlay.setVisibility(View.GONE);
            mOneCodelay.setVisibility(View.GONE);
            mQrlay.setVisibility(View.GONE);
            mBitmaplay.setVisibility(View.GONE);
            mFromlay.setVisibility(View.GONE);
            mLinelay.setVisibility(View.GONE);
            mRectLay.setVisibility(View.GONE);
            mlogoLay.setVisibility(View.GONE);
            time_layout.setVisibility(View.VISIBLE);
            mWiFiLay.setVisibility(View.GONE);
        } else if (need.getId() == R.id.yi_layout) {
            if (DrawArea.dragView.lb.excelDataSource != null && DrawArea.dragView.lb.excelDataSource.size() > 0 && DrawArea.dragView.currentElement != null && DrawArea.dragView.currentElement.inputMode == InputModeEnum.INPUT_EXCEL.getCode() && DrawArea.dragView.currentElement.type == ONECODE) {
                _viewAttributes.b1DAttr.tvFileName.setText(DrawArea.dragView.excelFileName);
                _viewAttributes.b1DAttr.llDataListing.setVisibility(View.VISIBLE);
                _viewAttributes.b1DAttr.radioGroupInputMode.check(R.id.radio3_btn3);
            }
            mTextlay.setVisibility(View.GONE);
            mOneCodelay.setVisibility(View.VISIBLE);
            mQrlay.setVisibility(View.GONE);
            mBitmaplay.setVisibility(View.GONE);
            mFromlay.setVisibility(View.GONE);
            mLinelay.setVisibility(View.GONE);
            mRectLay.setVisibility(View.GONE);
            mlogoLay.setVisibility(View.GONE);
            time_layout.setVisibility(View.GONE);
            mWiFiLay.setVisibility(View.GONE);
        } else if (need.getId() == R.id.layout_make_wifi_code) {
            mTextlay.setVisibility(View.GONE);
            mOneCodelay.setVisibility(View.GONE);
            mQrlay.setVisibility(View.GONE);
            mBitmaplay.setVisibility(View.GONE);
            mFromlay.setVisibility(View.GONE);
            mLinelay.setVisibility(View.GONE);
            mRectLay.setVisibility(View.GONE);
            mlogoLay.setVisibility(View.GONE);
            time_layout.setVisibility(View.GONE);
            mWiFiLay.setVisibility(View.VISIBLE);
        }
        // These last steps apply to every branch, so any call ends on the attribute tab with the
        // grid and mask closed.
        tab_3 = true;
        tab_2 = false;
        tab_4 = false;
        fa_tab.setVisibility(View.GONE);
        hideMask();
        ((RadioButton) findViewById(R.id.tab_3)).setChecked(true);
    }

    // All these header icons go through onClick to ViewClick, which tells them apart by view.
    public void setInitControl() {
        multselect = findViewById(R.id.topiv_multselect);
        tvSelect = findViewById(R.id.tvSelect);
        multselect.setOnClickListener(this);
        mIvTopConnect.setOnClickListener(this);

        findViewById(R.id.topiv_redo).setOnClickListener(this);
        findViewById(R.id.topiv_revoke).setOnClickListener(this);
        findViewById(R.id.mIvRevoke).setOnClickListener(this);
        findViewById(R.id.mIvGo).setOnClickListener(this);
        findViewById(R.id.mLlZoomOut).setOnClickListener(this);
        findViewById(R.id.mIvZoomIn).setOnClickListener(this);
        findViewById(R.id.topiv_lock1).setOnClickListener(this);
        findViewById(R.id.mIvChoose).setOnClickListener(this);
    }

    // A new intent is handled like a return from the attribute page: read the extras, then push
    // them into lb.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntentData(intent);
        resetTemplateData();
    }

    @Override
    public void onClick(View arg0) {
        _viewClick.click(arg0);
    }

    // Runs on the worker thread until whrefersh is false. Each pass with a canvas formats the
    // current time plus timedeviation days and writes it into every time element whose time_format
    // is not 0. It then sleeps one second.
    public void refersh() {
        while (whrefersh) {
            if (DrawArea.dragView != null) {
                try {
                    // The pattern has two spaces between date and time, for example "2020-01-02
                    // 03:04:05".
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");

                    //得到日历实例，主要是为了下面的获取时间
                    GregorianCalendar calendar = new GregorianCalendar();
                    //添加偏差
                    calendar.add(GregorianCalendar.DATE, timedeviation);
                    Date d = calendar.getTime();

                    String sb = formatter.format(d);
                    boolean isrefresh = false;

                    if (DrawArea.dragView.lb != null) {
                        // Walks a copy of the element list, so elements added or removed on the UI
                        // thread during the pass do not change this loop.
                        for (final BaseElement v : new ArrayList<>(DrawArea.dragView.lb.Elements)) {
                            if (v.type == 9 && ((TimeElement) v).time_format != 0) {
                                ((TimeElement) v).time = sb;
                                v.init();
                                isrefresh = true;
                                // For the selected time element, the attribute panel's date and
                                // time text is refreshed on the UI thread, and the pass stops
                                // there.
                                if (v.isselected) {
                                    runOnUiThread(() -> {
                                        _viewAttributes.timeAttr.tvAutomaticDate.setText(((TimeElement) v).automaticDate);
                                        _viewAttributes.timeAttr.tvAutomaticTime.setText(((TimeElement) v).automaticTime);
                                    });
                                    break;
                                }
                            }
                        }
                    }

                    // Redraws once per pass, and only when at least one time element changed.
                    final boolean isrefresh1 = isrefresh;
                    runOnUiThread(() -> {
                        if (isrefresh1 && DrawArea.dragView != null) {
                            DrawArea.dragView.invalidate();
                            DrawArea.dragView.refreshImage();
                        }
                    });

                    // One-second tick. An interrupt is printed, and the loop carries on while
                    // whrefersh stays true.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Re-lays out the canvas frame at the current size and zoom without clearing elements.
    public void update() {
        _drawArea.setDrawAreaFrame(false, templateWidthInt, templateHeightInt, arrayModel);
    }

    // Also runs when the canvas reports deselection, through the callback passed in newLabel.
    public void showElementSelect() {
        tab_2 = true;
        tab_3 = false;
        tab_4 = false;
        fa_tab.setVisibility(View.VISIBLE);
        showMask();
        mAdapter.setList(GrideviewList.getTabInsertlImgsWithWiFi(), GrideviewList.getTabInsertTitelsWithWiFi(), 2);
        gv_tab.setNumColumns(5);
        gv_tab.setBackground(getResources().getDrawable(R.drawable.edit_add_icon_popup_normal));
        ((RadioButton) findViewById(R.id.tab_2)).setChecked(true);
    }

    // Opens the label-attribute page with type 1 and request 2323; its result goes through
    // getIntentData and resetTemplateData. RFID values are taken from lb, so settings changed on
    // the canvas are the ones sent.
    void setTagAttribute() {
        Intent intent = new Intent(NewActivity.this, TemplateAttributeActivity.class);
        intent.putExtra("arrayModel", arrayModel);
        intent.putExtra("seriee", series);
        intent.putExtra("type", 1);
        intent.putExtra("templateNameString", templateNameString);
        intent.putExtra("templateWidthInt", templateWidthInt);
        intent.putExtra("templateHeightInt", templateHeightInt);
        intent.putExtra("printDirectInt", printDirectInt);
        intent.putExtra("pageTypeInt", pageTypeInt);
        intent.putExtra("isCableLabelInt", isCableLabelInt);
        intent.putExtra("tailDirectionInt", tailDirectionInt);
        intent.putExtra("tailLengthDouble", tailLengthDouble);
        intent.putExtra("imageLabelInt", imageLabelInt);
        // These come from the live label object rather than the activity fields.
        intent.putExtra("isRFID", DrawArea.dragView.lb.rfidMode);
        intent.putExtra("dataSource", DrawArea.dragView.lb.rfidDataMode);
        intent.putExtra("rfidContent", DrawArea.dragView.lb.rfidContent);
        intent.putExtra("diBian", DrawArea.dragView.lb.rfidDataStep);
        intent.putExtra("tExcelName", DrawArea.dragView.excelFileName);
        intent.putExtra("excelSourceColIndex", DrawArea.dragView.lb.rfidDataSourceColIndex);
        intent.putExtra("excelSourceRowIndex", excelSourceRowIndex);
        intent.putExtra("offsetX", offsetX);
        intent.putExtra("offsetY", offsetY);
        startActivityForResult(intent, 2323);
    }

    // Builds the canvas frame, deleting previous content when dele is true. It then fills lb from
    // the activity fields, clears undo and redo, and records the first undo entry. Elements parsed
    // from content replace the defaults only when lid is set and the parse yields at least one
    // element.
    private void newLabel(boolean dele) {
        _drawArea.setDrawAreaFrame(dele, templateWidthInt, templateHeightInt, rfidMode > 0, imageLabelInt, arrayModel, new BaseDrag.OnUnSelected() {
            @Override
            public void onUnSelected() {
                showElementSelect();
            }
        });

        if (!TextUtils.isEmpty(lid)) {
            DrawArea.dragView.lb.LabelId = lid;
            List<BaseElement> elements = Util.convertJson2Elements(this, DrawArea.dragView.lb, content);
            if (elements != null && elements.size() > 0) {
                DrawArea.dragView.lb.Elements = elements;
            }
        }
        DrawArea.dragView.lb.backGroundImageUrl = background_image;
        if (!TextUtils.isEmpty(DrawArea.dragView.lb.backGroundImageUrl)) {
            showLoadingWithText(getString(R.string.templete_loading));
            // A name not ending in .png or .jpg is decoded at once as Base64. Otherwise Glide
            // loads it asynchronously, with a loading dialog until the bitmap arrives.
            if (!background_image.toLowerCase().endsWith(".png") && !background_image.toLowerCase().endsWith(".jpg")) {
                DrawArea.dragView.currentLabelImage = BitmapUtils.base64ToBitmap(background_image);
                hideLoading();
                DrawArea.dragView.lb.backGroundImageUrl = background_image;
            } else {
                Glide.with(this).asBitmap().load(background_image).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        hideLoading();
                        // The canvas may be gone by the time Glide returns, so the bitmap is only
                        // applied while DrawArea.dragView still exists.
                        if (DrawArea.dragView != null) {
                            DrawArea.dragView.currentLabelImage = resource;
                            DrawArea.dragView.lb.backGroundImageUrl = background_image;
                            DrawArea.dragView.invalidate();
                            DrawArea.dragView.refreshImage();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
        }

        DrawArea.dragView.lb.LabelName = templateNameString;
        DrawArea.dragView.lb.Width = templateWidthInt;
        DrawArea.dragView.lb.Height = templateHeightInt;
        DrawArea.dragView.lb.offsetX = offsetX;
        DrawArea.dragView.lb.offsetY = offsetY;
        DrawArea.dragView.lb.printInfo.PrintDirect = printDirectInt;
        DrawArea.dragView.lb.printInfo.PageType = pageTypeInt;
        // For example, a printDestiny of "null" fails isInteger and gives 6, and "8" gives 8.
        // Speed falls back to 3 the same way.
        DrawArea.dragView.lb.printInfo.PrintDestiny = !StringUtils.isInteger(printDestiny) ? 6 : Integer.valueOf(printDestiny);
        DrawArea.dragView.lb.printInfo.PrintSpeed = !StringUtils.isInteger(printSpeed) ? 3 : Integer.valueOf(printSpeed);
        DrawArea.dragView.lb.printInfo.arrayModel = arrayModel;
        DrawArea.dragView.lb.printInfo.series = series;
        DrawArea.dragView.lb.isCableLabelInt = isCableLabelInt;
        DrawArea.dragView.lb.tailDirectionInt = tailDirectionInt;
        DrawArea.dragView.lb.tailLengthDouble = tailLengthDouble;
        DrawArea.dragView.lb.rfidMode = rfidMode;
        DrawArea.dragView.lb.rfidDataMode = rfidDataMode;
        DrawArea.dragView.lb.rfidContent = rfidContent;
        DrawArea.dragView.lb.rfidDataStep = rfidDataStep;
        DrawArea.dragView.lb.rfidDataSourceColIndex = rfidDataSourceColIndex;
        // When Excel content was handed over, its rows replace lb.excelDataSource.
        if (!TextUtils.isEmpty(tExcelContent)) {
            List<List<String>> excels = gson.fromJson(tExcelContent, new TypeToken<List<List<String>>>() {
            }.getType());
            DrawArea.dragView.lb.excelDataSource.clear();
            DrawArea.dragView.lb.excelDataSource.addAll(excels);
            DrawArea.dragView.lb.excelDataSource.clear();
            DrawArea.dragView.lb.excelDataSource.addAll(excels);
        }

        DrawArea.dragView.excelFileName = tExcelName;

        if (DrawArea.redoList != null) {
            DrawArea.redoList.clear();
        }
        if (DrawArea.revokeList != null) {
            DrawArea.revokeList.clear();
        }
        // This first record is the baseline that the back button and onKeyDown count, so a size
        // above 1 means the label was edited.
        DrawArea.dragView.addRecord();
    }


    // On back-key down with more than one undo record, the key is left to the default handling.
    // With only the baseline record, the screen is closed through FinishActivityManager without a
    // save prompt.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (DrawArea.revokeList != null && DrawArea.revokeList.size() > 1) {
                return super.onKeyDown(keyCode, event);
            }else {
                FinishActivityManager.getManager().finishActivity(this);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * gridview 点击事件处理
     */
    public void clickGridView(int position) {
        RadioButton rb_2 = findViewById(R.id.tab_2);
        if (radioGroup.getCheckedRadioButtonId() == rb_2.getId()) {
            switch (position) {
                case 0:
                    mTextlay.setVisibility(View.VISIBLE);
                    _drawArea.addSingleView(TEXT, null);
                    setVisibility(mTextlay);
                    break;
                case 1:
                    mOneCodelay.setVisibility(View.VISIBLE);
                    _drawArea.addSingleView(ONECODE, null);
                    setVisibility(mOneCodelay);
                    break;
                case 2:
                    mQrlay.setVisibility(View.VISIBLE);
                    _drawArea.addSingleView(QRCODE, null);
                    setVisibility(mQrlay);
                    break;
                // Images are added later: after permissions and the camera or gallery, the crop
                // result reaches uploadImage.
                case 3:
                    mBitmaplay.setVisibility(View.VISIBLE);
                    getPermissions();
                    break;
                case 4:
                    time_layout.setVisibility(View.VISIBLE);
                    _drawArea.addSingleView(TIME, null);
                    setVisibility(time_layout);
                    break;
                case 5:
                    mLinelay.setVisibility(View.VISIBLE);
                    _drawArea.addSingleView(LINE, null);
                    setVisibility(mLinelay);
                    break;

                case 6:
                    mRectLay.setVisibility(View.VISIBLE);
                    _drawArea.addSingleView(CACENG, null);
                    setVisibility(mRectLay);
                    break;
                // The logo is added when the logo URL arrives as an event, not when this picker
                // returns.
                case 7:
                    mlogoLay.setVisibility(View.VISIBLE);
                    Intent intenthhtlogo = new Intent(this, LogoListActivity.class);
                    intenthhtlogo.putExtra(LOGO_CODE, 1);
                    startActivityForResult(intenthhtlogo, LOGO_ACTIVITY);
                    break;
                case 8:
                    mFromlay.setVisibility(View.VISIBLE);
                    _drawArea.addSingleView(FRAME, null);
                    setVisibility(mFromlay);
                    break;
                case 9:
                    mWiFiLay.setVisibility(View.VISIBLE);
                    setVisibility(mWiFiLay);
                    break;
                // Only requests camera and storage; once granted, code 101 opens the image dialog
                // through getPermissions.
                case 10:
                    requestPermissions();
                    break;

                // 图片识别
                case 11:
                    pictureRecognize();
                    break;
            }
        } else {
            RadioButton rb_3 = findViewById(R.id.tab_3);
            // Positions on the attribute tab have no action beyond the log line.
            if (radioGroup.getCheckedRadioButtonId() == rb_3.getId()) {
                LogUtils.d("NewActivity", "------onItemClick:第3个  " + position);
            } else {
                RadioButton rb_4 = findViewById(R.id.tab_4);
                // The tapped position is passed to alignViews, then the canvas is redrawn.
                if (radioGroup.getCheckedRadioButtonId() == rb_4.getId()) {
                    DrawArea.dragView.alignViews(position);
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }
            }
        }
    }

    // 识别
    private void pictureRecognize() {
        // With both permissions it offers camera (takePhoto) or album (fromAlbum); both paths end
        // in the OCR request.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (Sweep.permissionCheck(this, perms)) {
            new SelectImageDialog(this, new SelectImageDialog.OnClickListener() {
                @Override
                public void onTakePhotoClickListener() {
                    takePhoto();
                }

                @Override
                public void onAlbumClickListener() {
                    fromAlbum();
                }
            });
        } else {
            // A grant for code 102 reopens this recognition dialog.
            Sweep.requestPermissions(this, "需要相机、存储权限", "打印图片需要访问您的相机、存储权限，请授予权限。", 102, perms);
        }
    }

    private void takePhoto() {
        // 创建File对象，用于存储拍照后的图片
        outputImage = new File(getExternalCacheDir(), "output_img.jpg");
        if (outputImage.exists()) {
            outputImage.delete();
        }
        try {
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(this, "com.king.mysticker.fileprovider", outputImage);
        } else {
            imageUri = Uri.fromFile(outputImage);
        }
        // 启动相机程序
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startCameraActivity.launch(intent);
    }

    // Registered as a field initialiser because activity result launchers must be registered
    // before the activity reaches STARTED. On RESULT_OK the photo is read from imageUri,
    // Base64-encoded and sent for recognition.
    private ActivityResultLauncher<Intent> startCameraActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            // try-with-resources closes the stream after decoding; an IOException is printed and
            // no request is sent.
            try (InputStream inputStream = getContentResolver().openInputStream(imageUri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                ocrViewModel.getImageResult(bitmapToString(bitmap));
                showLoadingWithText("正在识别，请稍等");

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    });

    // Uses the document picker limited to images; the chosen URI comes back to startAlbumActivity.
    private void fromAlbum() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startAlbumActivity.launch(intent);
    }

    // An image that cannot be decoded shows a toast; otherwise it goes to OCR the same way as a
    // camera capture.
    private ActivityResultLauncher<Intent> startAlbumActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            Uri uri = result.getData().getData();
            Bitmap bitmap = getBitmapFromUri(uri);
            if (bitmap == null) {
                showToast(getString(R.string.toast_cannot_retrieve_selected_image));
                return;
            }
            ocrViewModel.getImageResult(bitmapToString(bitmap));
            showLoadingWithText("正在识别，请稍等");
        }
    });


    // Decodes through a read-only file descriptor that try-with-resources closes afterwards. It
    // returns null on IOException, and the caller treats null as an unreadable image.
    private Bitmap getBitmapFromUri(Uri uri) {
        try (ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r")) {
            return BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Encodes as JPEG at quality 100. Base64.DEFAULT wraps lines every 76 characters, and that
    // wrapped string is what goes to the OCR request.
    private String bitmapToString(Bitmap bitmapPic) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmapPic.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] byteArr = baos.toByteArray();
        String imgBase = Base64.encodeToString(byteArr, Base64.DEFAULT);
        return imgBase;
    }


    // Only asks when a permission is missing on API 23 and later; if both are already granted,
    // nothing happens. The request uses code 101, so a grant opens the image dialog.
    private void requestPermissions() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                if (!Sweep.permissionCheck(this, perms)) {
                    Sweep.requestPermissions(this, "需要相机、存储权限", "打印图片需要访问您的相机、存储权限，请授予权限。", 101, perms);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        clickGridView(position);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //这一句必须加 不然无法回调给权限已被允许
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    // Each granted code leads somewhere different: 101 opens the image dialog, 102 the recognition
    // dialog, 16 clears the dictation buffers, and 1 opens ScanActivity for the barcode result.
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 101) {
            getPermissions();
        }
        if (requestCode == 102) {
            pictureRecognize();
        }
        if (requestCode == 16) {
            buffer.setLength(0);
            mIatResults.clear();
            ToastUtils.showShort(getString(R.string.text_begin));
        }
        if (requestCode == PERMISSION_REQUEST_COARSE_LOCATION) {
            Intent intent = new Intent(this, ScanActivity.class);
            intent.putExtra("type", 0);
            startActivityForResult(intent, 9962);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    // Image insertion. Both choices pick a new timestamp .png name first. The 1000 branch of
    // onActivityResult rebuilds the photo path from it, and startCrop uses it for the crop output.
    void getPermissions() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (Sweep.permissionCheck(this, perms)) {
            new SelectImageDialog(this, new SelectImageDialog.OnClickListener() {
                @Override
                public void onTakePhotoClickListener() {
                    destinationFileName = System.currentTimeMillis() + ".png";
                    TakePhotoUtil.startCamera(NewActivity.this, destinationFileName);
                }

                @Override
                public void onAlbumClickListener() {
                    destinationFileName = System.currentTimeMillis() + ".png";
                    pickFromGallery();
                }
            });
        } else {
            Sweep.requestPermissions(this, "需要相机、存储权限", "打印图片需要访问您的相机、存储权限，请授予权限。", 101, perms);
        }
    }

    // Only RESULT_OK results are handled. Gallery (1001) and camera (1000) images go to the
    // cropper, and the crop goes to uploadImage. 2323 is the attribute page, the 96xx codes are
    // scan results for the text, barcode, QR and table panels, and 2424 is a chosen Excel file.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // A missing URI shows a toast instead of cropping.
            if (requestCode == 1001) {
                if (data == null || data.getData() == null) {
                    showToast(getString(R.string.toast_cannot_retrieve_selected_image));
                    return;
                }
                startCrop(data.getData());
            } else if (requestCode == 1000) {
                String path = TakePhotoUtil.getCacheDirectory(this, null) + "/" + destinationFileName;
                File file = new File(path);
                Uri uri = FileProvider.getUriForFile(this, "com.king.mysticker.fileprovider", file);
                if (uri == null) {
                    showToast(getString(R.string.toast_cannot_retrieve_selected_image));
                    return;
                }
                startCrop(uri);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                uploadImage(UCrop.getOutput(data).getPath());
            } else if (requestCode == 2323) {
                getIntentData(data);
                resetTemplateData();
            } else if (requestCode == LOGO_ACTIVITY) {

            } else if (requestCode == 9633) {
                // Each scan result is written into the element of the matching attribute panel,
                // re-initialised and redrawn.
                sys = data.getExtras().getString("result");
                _viewAttributes.textAttributes.setTxt();
                _viewAttributes.textAttributes._element._content = sys;
                _viewAttributes.textAttributes._element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
            } else if (requestCode == 9962) {
                sys = data.getExtras().getString("result");
                _viewAttributes.b1DAttr.setTxt();
                _viewAttributes.b1DAttr._element._content = sys;
                _viewAttributes.b1DAttr._element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
            }else if (requestCode == 9961) {
                sys = data.getExtras().getString("result");
                _viewAttributes.qrCodeAttr.setTxt();
                _viewAttributes.qrCodeAttr._element._content = sys;
                _viewAttributes.qrCodeAttr._element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
            }else if (requestCode == 9963) {
                sys = data.getExtras().getString("result");
                _viewAttributes.tableAttr.setTxt();
                // A table stores the scan result in the selected cell through contentmap, keyed by
                // the cell position.
                TableElement tableBase = (TableElement) _viewAttributes.tableAttr._element;
                if (tableBase != null) {
                    tableBase.contentmap.put(_viewAttributes.tableAttr.getSelectedPosition(), sys);
                    _viewAttributes.tableAttr._element._content = sys;
                    _viewAttributes.tableAttr._element.init();
                }
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
            } else if (requestCode == 2424) {
                // A newly chosen Excel file drops the earlier column and row choice;
                // addExcelUpdateUI then points the current element at row 1, column 0.
                rfidDataSourceColIndex = -1;
                excelSourceRowIndex = -1;
                String filename = data.getStringExtra("name");
                DrawArea.dragView.excelFileName = filename;
                addExcelUpdateUI(filename);
            }
        }
    }

    /**
     * 重置标签数据
     */
    void resetTemplateData() {
        //模板名称
        DrawArea.dragView.lb.LabelName = templateNameString;
        //宽高
        DrawArea.dragView.lb.Width = templateWidthInt;
        DrawArea.dragView.lb.Height = templateHeightInt;
        DrawArea.dragView.lb.offsetX = offsetX;
        DrawArea.dragView.lb.offsetY = offsetY;
        //printInfo字段
        DrawArea.dragView.lb.printInfo.PrintDirect = printDirectInt;
        DrawArea.dragView.lb.printInfo.PageType = pageTypeInt;

        DrawArea.dragView.lb.rfidMode = rfidMode;
        //打印内容模式
        DrawArea.dragView.lb.rfidDataMode = rfidDataMode;
        //打印内容
        DrawArea.dragView.lb.rfidContent = rfidContent;
        //递增次数
        DrawArea.dragView.lb.rfidDataStep = rfidDataStep;
        DrawArea.dragView.lb.rfidDataSourceColIndex = rfidDataSourceColIndex;

        DrawArea.dragView.lb.printInfo.arrayModel = arrayModel;
        DrawArea.dragView.lb.printInfo.series = series;
        // Reloads the Excel rows. When the file name differs from the one now handed over, the
        // stored column and row choice is reset to -1.
        if (!TextUtils.isEmpty(tExcelContent)) {
            DrawArea.dragView.lb.excelDataSource.clear();
            DrawArea.dragView.lb.excelDataSource.addAll(gson.fromJson(tExcelContent, new TypeToken<List<List<String>>>() {
            }.getType()));
            // This compares the old file name, which is why excelFileName is only updated after
            // it.
            if (DrawArea.dragView.excelFileName != null && !DrawArea.dragView.excelFileName.equals(tExcelName)) {
                rfidDataSourceColIndex = -1;
                DrawArea.dragView.lb.rfidDataSourceColIndex = rfidDataSourceColIndex;
                excelSourceRowIndex = -1;
            }
        }
        // Print density and speed are not re-applied here; they keep the values set by newLabel.
        DrawArea.dragView.excelFileName = tExcelName;
        //初始化画布宽、高
        new Handler().postDelayed(() -> _drawArea.setDrawAreaFrame(false, templateWidthInt, templateHeightInt, imageLabelInt, arrayModel), 100);
    }

    // Adds the cropped file as a BITMAP element, selects the image panel, then deletes the file.
    void uploadImage(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // A path made only of slashes splits into an empty array, so "/" returns here without
        // adding anything.
        String[] fileDatas = filePath.split("/");
        if (fileDatas.length < 1) {
            return;
        }
        _drawArea.addSingleView(BITMAP, TakePhotoUtil.getBitmaoFromSd(filePath));
        setVisibility(mBitmaplay);
        File f = new File(filePath);
        if (f.exists()) {
            f.delete();
        }
    }

    // The chooser is limited to JPEG and PNG through EXTRA_MIME_TYPES and returns as request 1001.
    public void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        String[] mimeTypes = {"image/jpeg", "image/png"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_picture)), 1001);
    }


    // Runs 100 ms later and points every Excel-driven element at row 1, column 0. For example,
    // rows [["Name","Code"],["Ann","7"]] give content "Ann" and column name "Name", and missing
    // cells give "". Every element, Excel-driven or not, then goes through sendNoitcs and init
    // before one redraw.
    void refreshData() {
        new Handler().postDelayed(() -> {
            if (DrawArea.dragView.lb.Elements == null) {
                return;
            }
            for (int i = 0; i < DrawArea.dragView.lb.Elements.size(); i++) {
                BaseElement element = DrawArea.dragView.lb.Elements.get(i);
                // Table cells keep their indices as strings, so "1" and "0" stand for row 1 and
                // column 0.
                if (element.inputMode == InputModeEnum.INPUT_EXCEL.getCode()) {
                    if (element.type == 5) {
                        TableElement tableElement = (TableElement) element;
                        for (String key : tableElement.textInputMode.keySet()) {
                            if (TextUtils.isEmpty(key)) {
                                continue;
                            }
                            // Only cells whose input mode is "1" or "2" are pointed at the Excel
                            // data; other cells keep their content.
                            if ("1".equals(tableElement.textInputMode.get(key))
                                    || "2".equals(tableElement.textInputMode.get(key))) {
                                tableElement.textExcelRowIndex.put(key, "1");
                                tableElement.textExcelColIndex.put(key, "0");
                                if (DrawArea.dragView.lb.excelDataSource.size() > 1
                                        && DrawArea.dragView.lb.excelDataSource.get(1).size() > 0) {
                                    String value = DrawArea.dragView.lb.excelDataSource.get(1).get(0);
                                    tableElement.contentmap.put(key, TextUtils.isEmpty(value) ? "" : value);
                                }else {
                                    tableElement.contentmap.put(key, "");
                                }
                                if (DrawArea.dragView.lb.excelDataSource.size() > 0
                                        && DrawArea.dragView.lb.excelDataSource.get(0).size() > 0) {
                                    String value = DrawArea.dragView.lb.excelDataSource.get(0).get(0);
                                    tableElement.textExcelSourceColName.put(key, TextUtils.isEmpty(value) ? "" : value);
                                }else {
                                    tableElement.textExcelSourceColName.put(key, "");
                                }
                            }
                        }
                    } else {
                        element.dataSourceRowIndex = 1;
                        element.dataSourceColIndex = 0;
                        if (DrawArea.dragView.lb.excelDataSource.size() > 1
                                && DrawArea.dragView.lb.excelDataSource.get(1).size() > 0) {
                            String value = DrawArea.dragView.lb.excelDataSource.get(1).get(0);
                            element._content = TextUtils.isEmpty(value) ? "" : value;
                        }else {
                            element._content = "";
                        }
                        if (DrawArea.dragView.lb.excelDataSource.size() > 0
                                && DrawArea.dragView.lb.excelDataSource.get(0).size() > 0) {
                            String value = DrawArea.dragView.lb.excelDataSource.get(0).get(0);
                            element.dataSourceColName = TextUtils.isEmpty(value) ? "" : value;
                        }else {
                            element.dataSourceColName = "";
                        }
                    }
                }
                // Runs for every element, not just Excel-driven ones.
                DrawArea.dragView.sendNoitcs(element);
                element.init();
            }
            DrawArea.dragView.invalidate();
            DrawArea.dragView.refreshImage();
        }, 100);
    }

    // Points the current text, barcode or QR element at row 1, column 0 and refreshes its panel. A
    // table keeps its selected cell's column unless it is empty or negative, in which case it gets
    // column 0 and row 1. Every path then runs refreshData.
    void addExcelUpdateUI(String filename) {
        if (DrawArea.dragView.currentElement != null) {
            if (DrawArea.dragView.currentElement.type == 1) {
                _viewAttributes.textAttributes.tvFileName.setText(filename);
                _viewAttributes.textAttributes.llDataListing.setVisibility(View.VISIBLE);
                DrawArea.dragView.currentElement.dataSourceRowIndex = 1;
                DrawArea.dragView.currentElement.dataSourceColIndex = 0;
                _viewAttributes.textAttributes.changeData();
                refreshData();
            } else if (DrawArea.dragView.currentElement.type == 2) {
                _viewAttributes.b1DAttr.tvFileName.setText(filename);
                _viewAttributes.b1DAttr.llDataListing.setVisibility(View.VISIBLE);
                DrawArea.dragView.currentElement.dataSourceRowIndex = 1;
                DrawArea.dragView.currentElement.dataSourceColIndex = 0;
                _viewAttributes.b1DAttr.changeData();
                refreshData();
            } else if (DrawArea.dragView.currentElement.type == 3) {
                _viewAttributes.qrCodeAttr.tvFileName.setText(filename);
                _viewAttributes.qrCodeAttr.llDataListing.setVisibility(View.VISIBLE);
                DrawArea.dragView.currentElement.dataSourceRowIndex = 1;
                DrawArea.dragView.currentElement.dataSourceColIndex = 0;
                _viewAttributes.qrCodeAttr.changeData();
                refreshData();
            } else if (DrawArea.dragView.currentElement.type == 5) {
                _viewAttributes.tableAttr.tvFileName.setText(filename);
                _viewAttributes.tableAttr.llDataListing.setVisibility(View.VISIBLE);
                String key = _viewAttributes.tableAttr.getSelectedPosition();
                // The column index is stored as a string, so "-1" counts as unset here.
                String cols = ((TableElement) DrawArea.dragView.currentElement).textExcelColIndex.get(key);
                if (TextUtils.isEmpty(cols) || Integer.valueOf(cols) < 0) {
                    ((TableElement) DrawArea.dragView.currentElement).textExcelColIndex.put(key, "0");
                    ((TableElement) DrawArea.dragView.currentElement).textExcelRowIndex.put(key, "1");
                }
                _viewAttributes.tableAttr.changeDataExecl();
                refreshData();
            }
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    // Stops the time thread, resets the static handoffs and undo history, and drops the static
    // canvas so the next editor starts from scratch. The Excel path preference is also cleared.
    @Override
    public void onDestroy() {
        whrefersh = false;
        templateData = "[]";
        tExcelContent = "";
        if (DrawArea.redoList != null) {
            DrawArea.redoList.clear();
        }
        if (DrawArea.revokeList != null) {
            DrawArea.revokeList.clear();
        }
        // refersh checks for null on each pass, so it skips work once this is cleared.
        if (DrawArea.dragView != null) {
            DrawArea.dragView = null;
        }
        SharePreUtil.setExcelpath("");
        System.gc();
        super.onDestroy();
    }

    // The dialog is offered only while saveFlag is above 0 and the label has elements. Choice 3
    // leaves without saving. Choice 1 saves under the current id and finishes right after
    // saveTemplate returns, without waiting for the save handler.
    @Override
    public void onBackPressed() {
        if (saveFlag > 0 && DrawArea.dragView.lb.Elements.size() > 0) {
            new SaveTemplateDialogUtils(
                    this, getString(R.string.attention), getString(R.string.the_current_label_has_been_modified), getString(R.string.tabelTile3), getString(R.string.save_as), getString(R.string.cancel), which -> {
                //3代表不保存退出
                if (which == 3) {
                    finish();
                }
                //1代表保存退出
                if (which == 1) {
                    saveTemplate(true, false);
                    finish();
                }
            });
        } else {
            finish();
        }
    }


    /**
     * 获取模板元素的id
     */
    private void getElementId(String id) {
        // Sends the template id as a JSON body. A response id of 0 is treated as no record, and
        // errors close the loading dialog and show a toast.
        HashMap<String,Object> params = new HashMap<>();
        params.put("templateId",id);
        RequestBody requestBody2Json = getRequestBody2Json(params);
        addCompositeDisposable(RxManager.getInstance()
                .doSubscribe(RetrofitHelper.INSTANCE.getMApiService().getTemplateElement(requestBody2Json), new BaseObserver<TemplateInfo>() {
                    @Override
                    protected void onSuccess(TemplateInfo templateInfo) {
                        if (templateInfo.getId()!=0){
                            updateTemplate(templateInfo);
                        }
                    }

                    @Override
                    protected void onError(String error) {
                        hideLoading();
                        showToast(error);
                    }
                }));
    }

    /**
     * 获取记住的模板并跟新
     */
    private void updateTemplate(TemplateInfo templateInfo) {

        elementId = Long.valueOf(templateInfo.getId());
        content =  templateInfo.getContent();
        // With a canvas, the parsed elements replace the current ones at once. Without one, only
        // content is kept, and newLabel parses it when the canvas is built.
        if (content != null && DrawArea.dragView != null){
            DrawArea.dragView.lb.Elements = Util.convertJson2Elements(this, DrawArea.dragView.lb, content);
            DrawArea.dragView.refreshImage();
        }
        // These fields are not pushed into lb here; newLabel or the next resetTemplateData applies
        // them.
        pageTypeInt = templateInfo.getPageType();
        arrayModel = templateInfo.getArrayModel();
        series = templateInfo.getSeries();
        isCableLabelInt = templateInfo.getCableLabel();
        // The tail direction arrives as a string and is only parsed when present, so a null keeps
        // the current value.
        if (templateInfo.getTailDirection() != null){
            tailDirectionInt = Integer.parseInt(templateInfo.getTailDirection());
        }
        offsetX = templateInfo.getOffset_x();
        offsetY = templateInfo.getOffset_y();
        imageLabelInt = templateInfo.getMirrorLabelType();

        rfidMode = templateInfo.rfidMode;
        rfidDataMode = templateInfo.rfidDataMode;
        rfidContent =  templateInfo.rfidContent;
        rfidDataStep = templateInfo.rfidDataStep;
        rfidDataSourceColIndex = templateInfo.getRfidDataSourceColIndex();
    }

    private void hideMask() {
    }

    private void showMask() {
    }

}
