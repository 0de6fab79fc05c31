/*
 * Shows a dialog-sized print screen for the label held in the static printLabelInfo, lets the user
 * set copies, print darkness and a page range, then sends one or more page bitmaps to a printer.
 * The "print_way" preference picks the path: 0 sends bitmaps over Bluetooth through
 * ZPrinterManager, and 1 queues one cloud request per page in FddViewModel. The observers set up
 * in initData drive the cloud path, first querying printer status and then sending copies and
 * pages one reply at a time. A print click runs the connection checks, stores the darkness and
 * goes through contentOverflow to printLabel. printLabel renders or reuses the bitmaps in
 * printBitmaps, dispatches them, clears that list, saves a history copy of the label and closes
 * the screen after one second.
 */
package com.king.mysticker.ui.activity.edit;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elmenex.base.BaseActivity;
import com.elmenex.model.EventCenter;
import com.elmenex.utils.EaseThreadManager;
import com.elmenex.utils.LogUtil;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.prinonia.api.model.PrinterStatusQuery;
import com.prinonia.api.model.request.PrintDataDto;
import com.prinonia.api.model.request.PrintReq;
import com.prinonia.api.util.GZipUtil;
import com.king.core.utils.CheckDoubleClick;
import com.king.core.utils.LogUtils;
import com.king.mysticker.R;
import com.king.mysticker.cloud.CloudConnectActivity;
import com.king.mysticker.cloud.FddViewModel;
import com.king.mysticker.databinding.ActivityPrintUpdateBinding;
import com.king.mysticker.enums.InputModeEnum;
import com.king.mysticker.print.base.StaticVariable;
import com.king.mysticker.print.core.BaseElement;
import com.king.mysticker.print.core.Label;
import com.king.mysticker.print.core.TableElement;
import com.king.mysticker.print.util.BitmapUtils;
import com.king.mysticker.print.util.SharePreUtil;
import com.king.mysticker.print.util.printer.Print;
import com.king.mysticker.ui.activity.mine.DeviceConnectActivity;
import com.king.mysticker.ui.newlabel.Util;
import com.king.core.utils.DpUtil;
import com.zennonia.hu.bean.PrintParamsBean;
import com.zennonia.hu.service.ZPrinterManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode;

/**
 * 打印页面
 */
public class PrintActivity extends BaseActivity {

    /**
     * Becomes true only in dataSource, when the label has Excel rows and an element uses the Excel
     * input mode; while true, printLabel renders no bitmap of its own.
     */
    private boolean print_excel = false;
    /**
     * Darkness on the 1-8 scale the user sees; it is sent to the printer as printDeep - 1 and
     * stored under "print_deep" when printing starts.
     */
    private int printDeep = 4;

    private static final String TAG = PrintActivity.class.getSimpleName();
    /**
     * Shared label that this screen reads and changes in place: selection flags, isMunSelect,
     * rfidContent and, after printing, LabelId.
     */
    public static Label printLabelInfo = new Label("", 100, 100);
    /**
     * Pages to print; printLabel adds one rendered bitmap only when this is empty outside Excel
     * mode, and clears it after dispatch.
     */
    public static List<Bitmap> printBitmaps = new ArrayList<>();

    private String currentRfidData = "";
    /**
     * Snapshot of element content keyed by entityId; an empty map makes the print click treat the
     * label as having no elements.
     */
    private HashMap<String, Object> elementContentMap = new HashMap<>();

    private FddViewModel mViewModel = new FddViewModel();
    private PrintReq printReq;
    /**
     * Copies still to send for the current cloud request; on the Bluetooth path it is the whole
     * copy count put into the print bean.
     */
    private int printNumTotal = 0;
    /**
     * Cloud request queue with one entry per page; the head is the request being sent, and later
     * pages wait behind it.
     */
    private List<PrintReq> pendingReqs = new ArrayList<>();
    /**
     * Copy count that each queued cloud page restarts from when it reaches the head of the queue.
     */
    private int printCopies = 0;

    private ActivityPrintUpdateBinding binding = null;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_print_update;
    }

    @Override
    protected void onEventComing(EventCenter<Object> eventCenter) {
        if (eventCenter.getEventCode() == EventBusEventCode.EVENT_BUS_CODE_BLE_CONNECT_SUCCESS) {
            showLocalBleName();
        } else if (eventCenter.getEventCode() == EventBusEventCode.EVENT_BUS_CODE_CLOUD_CONNECT_SUCCESS) {
            showLocalCloudName();
        } else {
            binding.tvPrint.setHint(R.string.select_printer2);
        }
    }


    @Override
    protected void initViews() {
        // The binding is created here, so onEventComing, onResume and the watchers below rely on
        // initViews having run first.
        binding = ActivityPrintUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        int screenWidth = ScreenUtils.getScreenWidth();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Window is 94% of screen width, e.g. a 1080 px screen gives (int) 1015.2 = 1015 px, with
        // height wrapping the content.
        layoutParams.width = (int) (screenWidth * 0.94);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        if (printLabelInfo != null) {
            printLabelInfo.isMunSelect = 0;
        }

        // Runs before the page-range watcher is attached, so any "1-N" range it writes is not
        // passed through the filter.
        dataSource();

        if (printLabelInfo != null) {
            // Every element is deselected; those that were selected are first marked in
            // backselected.
            for (int i = 0; i < printLabelInfo.Elements.size(); i++) {
                if (printLabelInfo.Elements.get(i).isselected) {
                    printLabelInfo.Elements.get(i).backselected = true;
                }
                printLabelInfo.Elements.get(i).isselected = false;
            }
            // Zero or negative density falls back to 6 and zero or negative speed to 3, so the
            // later print log never shows an unset value.
            printLabelInfo.printInfo.PrintDestiny = printLabelInfo.printInfo.PrintDestiny <= 0 ? 6 : printLabelInfo.printInfo.PrintDestiny;
            printLabelInfo.printInfo.PrintSpeed = printLabelInfo.printInfo.PrintSpeed <= 0 ? 3 : printLabelInfo.printInfo.PrintSpeed;
            binding.textD.setText(String.valueOf(printLabelInfo.printInfo.printCopies));
        }

        // Snapshot taken after the selection reset, from the same element list that printLabel
        // renders.
        copyElementContentList(printLabelInfo.Elements);


        binding.textSelectedPage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps only digits and hyphens, e.g. "1a-3 " becomes "1-3"; setText runs only
                // when something was removed, because setText fires this watcher again and would
                // otherwise loop.
                String content = binding.textSelectedPage.getText().toString();
                String regex = "[^0-9\\-]";
                content = Pattern.compile(regex).matcher(content).replaceAll("").trim();
                if (!binding.textSelectedPage.getText().toString().equals(content)) {
                    binding.textSelectedPage.setText(content);
                    binding.textSelectedPage.setSelection(content.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.textPrintDeep.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Values outside 1-8 show a toast and restore the last valid printDeep, e.g.
                // typing 9 with printDeep 4 puts "4" back; that setText re-enters this watcher
                // with a valid value before printDeep is read again.
                String str = charSequence.toString();
                if (!TextUtils.isEmpty(str)) {
                    int pint = Integer.parseInt(str);
                    if (pint < 1 || pint > 8) {
                        ToastUtils.showShort("请输入1-8之间的数字");
                        binding.textPrintDeep.setText("" + printDeep);
                    }
                    printDeep = Integer.parseInt(binding.textPrintDeep.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Loaded after the watcher is attached, so this setText also passes through the range
        // check; the default is 4.
        printDeep = SPUtils.getInstance().getInt("print_deep", 4);
        binding.textPrintDeep.setText("" + printDeep);
        binding.setClickListener(v -> onViewClicked(v));
    }

    @Override
    protected void initData() {
        // observeForever keeps this observer active regardless of the screen's lifecycle state;
        // when the last page finishes, its request stays in pendingReqs until the next printLabel
        // clears the queue.
        mViewModel.getPrint().observeForever((it) -> {
            if (it.getCode() == 200) {
                // Each successful cloud reply uses up one copy and resends the same request until
                // the count reaches zero, so copies go out one request at a time. For example, 3
                // copies give 3 print calls in a row. The next page then takes the head of the
                // queue with a full count. Any error stops the chain by zeroing the count.
                printNumTotal--;
                if (printNumTotal > 0) {
                    mViewModel.print(printReq);
                } else if (pendingReqs.size() > 1) {
                    pendingReqs.remove(0);
                    printReq = pendingReqs.get(0);
                    printNumTotal = printCopies;
                    mViewModel.print(printReq);
                }
            } else {
                ToastUtils.showShort(it.getDesc());
                printNumTotal = 0;
                pendingReqs.clear();
            }
        });

        // Only the first queued page triggers a status query; status 2 sends the current printReq,
        // and any other status shows the printer's IEMI with the text from getStatusMsg.
        mViewModel.getQueryPrinterStatus().observeForever((it) -> {
            if (it.getCode() == 200) {
                if (it.getData() == 2) {
                    mViewModel.print(printReq);
                } else {
                    ToastUtils.showShort("打印机“" + SPUtils.getInstance().getString("connected_IEMI") + "”" + getStatusMsg(it.getData()));
                }
            } else {
                ToastUtils.showShort(it.getDesc());
            }
        });

        // Starts by showing the stored Bluetooth name even when cloud printing is selected;
        // onResume then picks the name that matches print_way.
        showLocalBleName();
    }

    /**
     * Maps a cloud printer status code to display text: 0 does not exist, 1 offline, 2 online, and
     * any other value unknown.
     */
    private String getStatusMsg(int status) {
        switch (status) {
            case 0:
                return "不存在";
            case 1:
                return "离线";
            case 2:
                return "在线";
            default:
                return "未知";
        }
    }

    /**
     * Table elements (type 5) get their own ArrayMap copy of contentmap, while other elements
     * store the _content reference; a later element with the same entityId overwrites an earlier
     * one.
     */
    private void copyElementContentList(List<BaseElement> Elements) {
        elementContentMap.clear();

        // The map is cleared before this check, so a null or empty list leaves it empty and the
        // print click will refuse to print.
        if (Elements == null || Elements.size() <= 0) {
            return;
        }

        for (int i = 0; i < Elements.size(); i++) {
            BaseElement element = Elements.get(i);
            if (element.type == 5) {
                ArrayMap newMap = new ArrayMap<>();
                newMap.putAll(((TableElement) element).contentmap);
                elementContentMap.put(element.entityId, newMap);
            } else {
                elementContentMap.put(element.entityId, element._content);
            }
        }
        LogUtils.d("ElementContentMap = " + elementContentMap);
    }

    //判断内容是否有表格或者Excel
    private void dataSource() {
        // Scans elements in order and stops at the first decisive one; with Excel rows present, an
        // element in input mode 0 with a positive ddStep ends the scan before any later Excel
        // element is seen.
        if (printLabelInfo != null) {
            for (BaseElement element : printLabelInfo.Elements) {
                //当有Excel数据源时，判断元素的数据源来设置分页显示
                if (printLabelInfo.excelDataSource != null && printLabelInfo.excelDataSource.size() > 0) {
                    //判断元素引用方式是否为Excel
                    if (element.inputMode == InputModeEnum.INPUT_EXCEL.getCode()) {
                        // The range covers all rows but one, e.g. 11 Excel rows give "1-10", shown
                        // as both text and hint.
                        String allPaged = "1-" + (printLabelInfo.excelDataSource.size() - 1);
                        LogUtil.d(TAG, "[选择了分页] 分页页数显示的内容：" + allPaged);
                        binding.textSelectedPage.setText(allPaged);
                        binding.textSelectedPage.setHint(allPaged);
                        print_excel = true;
                        break;
                    } else if (print_excel == false) {
                        if (element.inputMode == 0 && element.ddStep > 0) {
                            print_excel = false;
                            break;
                        }
                    }
                } else {
                    //当前没有Excel数据源时，判断哪些元素设置了动态内容，则判断为表格
                    if (element.ddStep > 0) {
                        print_excel = false;
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the printer name from live state: 0 checks the Bluetooth connection and 1
        // checks the stored cloud flag; any other value leaves tvPrint unchanged.
        if (SPUtils.getInstance().getInt("print_way") == 0) {
            if (ZPrinterManager.getInstance(this).getWorkThread().isConnected()) {
                showLocalBleName();
            } else {
                binding.tvPrint.setHint(R.string.select_printer2);
            }
        } else if (SPUtils.getInstance().getInt("print_way") == 1) {
            if (SPUtils.getInstance().getBoolean("is_cloud_connected")) {
                showLocalCloudName();
            } else {
                binding.tvPrint.setHint(R.string.select_printer2);
            }
        }
    }

    /**
     * 展示本地蓝牙名称
     */
    private void showLocalBleName() {
        // An empty stored name leaves whatever text tvPrint already shows.
        String printer = SPUtils.getInstance().getString("bleName");
        if (!TextUtils.isEmpty(printer)) {
            binding.tvPrint.setText(printer);
        }
    }

    private void showLocalCloudName() {
        String printer = SPUtils.getInstance().getString("connected_IEMI");
        if (!TextUtils.isEmpty(printer)) {
            binding.tvPrint.setText(printer);
        }
    }

    @Override
    public void onDestroy() {
        // RFID content is written back to the shared label only when non-empty, so an empty value
        // never overwrites the label's own.
        if (printLabelInfo != null && !TextUtils.isEmpty(currentRfidData)) {
            printLabelInfo.rfidContent = currentRfidData;
        }
        super.onDestroy();
    }

    void printLabel() {
        // An empty copy field is treated as 1 and written back; an empty darkness field aborts
        // with a toast; an empty page field becomes "1".
        String copy = binding.textD.getText().toString().trim();
        if (ObjectUtils.isEmpty(copy)) {
            binding.textD.setText("1");
            copy = "1";
        }
        if (TextUtils.isEmpty(binding.textPrintDeep.getText().toString().trim())) {
            showToast("请输入打印深度（值在1-8之间）");
            return;
        }
        if (binding.textSelectedPage.getText().toString().isEmpty()) {
            binding.textSelectedPage.setText("1");
        }
        //判断是否有标签数据
        if (printLabelInfo != null) {
            // Density, speed and direction are only logged here; the darkness sent to the printer
            // comes from printDeep.
            int deep = printLabelInfo.printInfo.PrintDestiny;
            LogUtil.d(TAG, "[打印浓度] : " + deep);
            LogUtil.d(TAG, "[打印速度] : " + printLabelInfo.printInfo.PrintSpeed);
            LogUtil.d(TAG, "[打印方向] : " + printLabelInfo.printInfo.PrintDirect);
            // Copy count is read before the posted block runs; the block and the cloud observer
            // both use printNumTotal afterwards.
            printNumTotal = Integer.parseInt(copy);
            EaseThreadManager.getInstance().runOnMainThread(() -> {
                // In Excel mode, or when pages were handed in (batch preview), no bitmap is
                // rendered here; only bitmaps already placed in the shared printBitmaps list are
                // printed.
                if (!print_excel && printBitmaps.isEmpty()) {
                    Bitmap bitmap = Print.CreatePrintBitmap(printLabelInfo, true);
                    printBitmaps.add(bitmap);
                }
                // Label width and height are cast to int and darkness is shifted down by one, e.g.
                // printDeep 4 becomes dark 3.
                PrintParamsBean bean = new PrintParamsBean();
                bean.setPrintHeight((int) printLabelInfo.Height);
                bean.setPrintWidth((int) printLabelInfo.Width);
                bean.setPrintNum(printNumTotal);
                bean.setPrintDark(printDeep - 1);

                // Cloud path: the queue is reset and every page is handed to cloudPrint, but only
                // the first starts the status query that begins sending.
                if (SPUtils.getInstance().getInt("print_way") == 1) {
                    pendingReqs.clear();
                    printCopies = printNumTotal;
                    for (Bitmap bitmap : printBitmaps) {
                        cloudPrint(bitmap);
                    }
                } else {
                    ToastUtils.showLong(R.string.print_printing_txt);
                    // Bluetooth path: each page is also saved as a PNG named after the current
                    // LabelId, and this happens before saveHistoryTemplate replaces that id.
                    List<Bitmap> bitmapList = new ArrayList<>();
                    for (Bitmap bitmap : printBitmaps) {
                        bitmapList.add(bitmap);
                        String picName = printLabelInfo.LabelId + ".png";
                        saveFile(bitmap, picName);
                    }
                    // All pages go to the printer in one call, with the copy count carried in the
                    // bean.
                    ZPrinterManager.getInstance(this).getWorkThread().print(bean, bitmapList, 1);
                }
                // Safe to clear here because cloud requests already hold the compressed bytes and
                // the Bluetooth call received its own list.
                printBitmaps.clear();
                LogUtil.d(TAG, "[常规打印] Printing... 份数= " + printNumTotal);
                saveHistoryTemplate(null);
                // Closing is delayed by 1000 ms so the toast and queued work can start first.
                binding.textD.postDelayed(() -> finish(), 1000);
            });
            NewActivity.saveFlag = 0;
        } else {
            // Without a label there is nothing to print and the screen closes.
            finish();
        }
    }

    private void cloudPrint(Bitmap bitmap) {
        // Each request carries the stored IEMI and share code, with the page as gzip-compressed
        // PNG bytes, type "image" and id "20".
        PrintReq req = new PrintReq(SPUtils.getInstance().getString("connected_IEMI"), SPUtils.getInstance().getString("connected_shareCode"));
        ArrayList<PrintDataDto> printDataDtoList = new ArrayList<>();
        PrintDataDto printDataDto = new PrintDataDto();
        printDataDto.setWaybillPrinterData(GZipUtil.gZip(bitmapToBytes(bitmap)));
        printDataDto.setPrintType("image");
        printDataDto.setId("20");
        printDataDtoList.add(printDataDto);
        req.setPrintData(printDataDtoList);
        pendingReqs.add(req);
        // Only the first request added after the queue was cleared goes on to query status; later
        // pages wait until the print observer advances the queue.
        if (pendingReqs.size() > 1) {
            return;
        }
        printReq = req;

        mViewModel.queryPrinterStatus(new PrinterStatusQuery(SPUtils.getInstance().getString("connected_IEMI"), SPUtils.getInstance().getString("connected_shareCode")));
    }

    private byte[] bitmapToBytes(Bitmap bitmap) {
        // PNG is lossless, so Android ignores the quality value of 100 here.
        ByteArrayOutputStream bitmapStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bitmapStream);
        byte[] byteArray = bitmapStream.toByteArray();
        return byteArray;
    }

    /**
     * 减数字的方法
     *
     * @param jiantvNum
     */
    private void setJianNum(TextView jiantvNum, int min_number, int max_number, View view) {
        // An empty field starts at min before decrementing, then the result is clamped; e.g. "1"
        // gives 0, which becomes 1 and disables the given view, and "1000" with max 999 gives 999.
        String tvNum = jiantvNum.getText().toString();
        int num;
        if (TextUtils.isEmpty(tvNum)) {
            num = min_number;
        } else {
            num = Integer.parseInt(tvNum);
        }
        num--;
        if (num <= min_number) {
            num = min_number;
            if (view != null) {
                view.setClickable(false);
            }
        } else {
            if (num >= max_number) {
                num = max_number;
            }
        }
        jiantvNum.setText(num + "");
    }

    /**
     * 加数字的方法
     *
     * @param jiatvNum
     */
    private void setJiaNum(TextView jiatvNum, int min_number, int max_number, View view) {
        // An empty field starts at min before incrementing; e.g. with min 1 empty gives 2, "999"
        // gives 1000, which is clamped to 999 and disables the view, and "0" gives 1, which is
        // reset to min.
        String tvNum = jiatvNum.getText().toString();
        int num;
        if (TextUtils.isEmpty(tvNum)) {
            num = min_number;
        } else {
            num = Integer.parseInt(tvNum);
        }
        num++;
        if (num > min_number) {
            if (num >= max_number) {
                num = max_number;
                if (view != null) {
                    view.setClickable(false);
                }
            }
        } else {
            num = min_number;
        }
        jiatvNum.setText(num + "");
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 222 with result 333 is handled, and only when both name and address are
        // non-empty; the upper-cased name is stored, while tvPrint shows it as given.
        if (requestCode == 222 && resultCode == 333) {
            String name = data.getStringExtra("name");
            String adress = data.getStringExtra("adress");

            //判断如果拿到数据则进行连接
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(adress)) {
                StaticVariable.isReconnect = false;
                StaticVariable.isConnected = false;
                //存储蓝牙名和地址
                SharePreUtil.setBluetoothName(name.toUpperCase());
                // The address is stored before connectBluetooth runs, so its address comparison
                // matches and it proceeds only because isConnected was just cleared.
                SharePreUtil.setBluetoothAdress(adress);
                //连接蓝牙
                connectBluetooth(adress);
                //设置蓝牙名
                binding.tvPrint.setText(name);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void connectBluetooth(String adress) {
        if (!TextUtils.isEmpty(adress)) {
            // Acts only for a non-empty address that differs from the stored one, or when no
            // connection is flagged; it clears both flags before posting the delayed runnable.
            if (!adress.equals(SharePreUtil.getBluetoothAdress()) || !StaticVariable.isConnected) {
                StaticVariable.isConnected = false;
                StaticVariable.isReconnect = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 300);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The selection flag is reset after super has begun closing the screen, so the shared
        // label is left with isMunSelect 0.
        super.onBackPressed();
        if (printLabelInfo != null) {
            printLabelInfo.isMunSelect = 0;
        }

    }

    public void onViewClicked(View view) {
        // Copies step within 1-999 and darkness within 1-8; printDeep is re-read from the field
        // after each darkness step.
        if (view.getId() == R.id.jia_d) {
            setJiaNum(binding.textD, 1, 999, null);
        } else if (view.getId() == R.id.jian_d) {
            setJianNum(binding.textD, 1, 999, null);
        } else if (view.getId() == R.id.deep_jian) {
            setJianNum(binding.textPrintDeep, 1, 8, null);
            printDeep = Integer.parseInt(binding.textPrintDeep.getText().toString());
        } else if (view.getId() == R.id.deep_jia) {
            setJiaNum(binding.textPrintDeep, 1, 8, null);
            printDeep = Integer.parseInt(binding.textPrintDeep.getText().toString());
        } else if (view.getId() == R.id.printLabel) {
            // Repeated taps are ignored by CheckDoubleClick so one press starts one print.
            if (CheckDoubleClick.isDoubleClick(view)) {
                return;
            }
            if (elementContentMap.size() == 0) {
                showToast(getString(R.string.print_add_element));
                finish();
                return;
            }

            // Cloud printing needs the connected flag and a non-empty IEMI; Bluetooth printing
            // needs the adapter enabled (otherwise an enable request with code 1 is started), a
            // stored "bleAddress" and a live ZPrinterManager connection.
            if (SPUtils.getInstance().getInt("print_way") == 1) { //判断当前打印方式
                if (!SPUtils.getInstance().getBoolean("is_cloud_connected") || SPUtils.getInstance().getString("connected_IEMI").isEmpty()) {
                    showToast(getString(R.string.main_printer));
                    return;
                }
            } else { //蓝牙打印
                // 如果蓝牙没有打开的话，提示跳转打开蓝牙
                if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent, 1);
                    return;
                }
                //没有设备连接的提示
                String address = SPUtils.getInstance().getString("bleAddress");
                if (TextUtils.isEmpty(address)) { //蓝牙地址不存在提示配对
                    showToast(getString(R.string.main_printer));
                    return;
                }
                //判断如果没有蓝牙连接则提示
                if (!ZPrinterManager.getInstance(this).getWorkThread().isConnected()) {
                    showToast(getString(R.string.main_printer));
                    return;
                }
            }
            SPUtils.getInstance().put("print_deep", printDeep);
            // Below API 24 the click stops after saving the darkness and nothing is printed.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                contentOverflow();
            }
        } else if (view.getId() == R.id.rl_name) {
            // Any print_way other than 1 opens the Bluetooth connection screen.
            if (SPUtils.getInstance().getInt("print_way") == 0) {
                readyGo(DeviceConnectActivity.class);
            } else if (SPUtils.getInstance().getInt("print_way") == 1) {
                readyGo(CloudConnectActivity.class);
            } else {
                readyGo(DeviceConnectActivity.class);
            }
        } else if (view.getId() == R.id.tv_cancel) {
            finish();
        }
    }

    void contentOverflow() {
        LogUtil.d(TAG, "[print] ==========================");
        printLabel();
    }

    /**
     * 保存历史模板
     *
     * @param mirrorBgBitmap
     */
    void saveHistoryTemplate(Bitmap mirrorBgBitmap) {
        // Renders a history image with the second flag false; mirror type 1 stacks the image with
        // its 180-degree rotation vertically, type 2 joins them side by side, and otherwise a
        // given background is scaled to size and drawn underneath.
        Bitmap bitmap = Print.CreatePrintBitmap2(printLabelInfo, false);
        if (printLabelInfo.mirrorLabelType != 0) { //将图片镜面转换并和原图拼接输出
            Bitmap rotationBitmap = BitmapUtils.rotatingPicture(bitmap, 180);
            if (printLabelInfo.mirrorLabelType == 1) { //垂直镜
                bitmap = BitmapUtils.verticalMosaicPictures(bitmap, rotationBitmap, mirrorBgBitmap); //垂直拼接
            } else if (printLabelInfo.mirrorLabelType == 2) { //水平镜
                bitmap = BitmapUtils.levelMosaicPictures(bitmap, rotationBitmap, mirrorBgBitmap); //水平拼接
            }
        } else if (mirrorBgBitmap != null) {
            Bitmap combinedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas combinedCanvas = new Canvas(combinedBitmap);
            mirrorBgBitmap = BitmapUtils.resizeBitmap(mirrorBgBitmap, bitmap.getWidth(), bitmap.getHeight());
            // 在画布上绘制第一个图片
            combinedCanvas.drawBitmap(mirrorBgBitmap, 0, 0, null);

            // 在画布上绘制第二个图片
            combinedCanvas.drawBitmap(bitmap, 0, 0, null);

            bitmap = combinedBitmap;
        }
        // Target scale fits the label to the screen minus 39 dp; e.g. a 1080 px screen at density
        // 3 gives 1080 - 117 = 963, and a label width of 50 gives 963 / 400 = 2.4075.
        float designWidth = ((float) getWindowManager().getDefaultDisplay().getWidth() - DpUtil.dip2px(this, 39.0F));
        float scale = printLabelInfo.scale;
        // Label and element scales are saved here and restored after saveLabel, so the shared
        // label keeps its old scales; element order and count must not change in between.
        List<Float> scaleList = new ArrayList<>();
        for (int j = 0; j < printLabelInfo.Elements.size(); j++) {
            scaleList.add(printLabelInfo.Elements.get(j).scale);
        }
        float scalePrint = designWidth / (printLabelInfo.Width * 8);
        printLabelInfo.scale = scalePrint;
        for (int j = 0; j < printLabelInfo.Elements.size(); j++) {
            printLabelInfo.Elements.get(j).scale = scalePrint;
        }
        // The new id, built from the current time, stays on the shared label after this method
        // returns.
        printLabelInfo.LabelId = "new_puty" + System.currentTimeMillis();
        Util.saveLabel(BitmapUtils.bitmapToBase64(bitmap), printLabelInfo, "", 1, null, false);
        printLabelInfo.scale = scale;
        for (int j = 0; j < printLabelInfo.Elements.size(); j++) {
            printLabelInfo.Elements.get(j).scale = scaleList.get(j);
        }
    }

    /**
     * 保存图片到文件
     */
    private void saveFile(Bitmap bm, String fileName) {
        // Creates the folder when it is missing, overwrites any file of the same name, and only
        // prints the stack trace of any exception.
        String subForder = getSaveFilesDir();
        try {
            File foder = new File(subForder);
            if (!foder.exists()) {
                foder.mkdirs();
            }
            File myCaptureFile = new File(subForder + fileName);
            FileOutputStream fos;
            fos = new FileOutputStream(myCaptureFile);
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getSaveFilesDir() {
        File fileDir = getExternalFilesDir(null);
        // The trailing slash is needed because saveFile appends the file name directly to this
        // path.
        String path = fileDir.getAbsolutePath() + "/CpclData/";
        return path;
    }

}
