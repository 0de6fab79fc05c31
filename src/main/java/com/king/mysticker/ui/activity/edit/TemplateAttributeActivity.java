/*
 * Provides the screen for creating a label template or editing the attributes of an existing one,
 * with the "type" extra choosing the mode. In edit mode initForm fills the form from the incoming
 * intent's extras, and the confirm button hands the edited values back to the caller with
 * setResult. In create mode the same values go on to NewActivity. initData also fetches the series
 * list so that a selection dialog can be built. The plus and minus buttons step the density, speed
 * and offset values within fixed limits, and newLabel validates the form and writes every value
 * onto the incoming intent.
 */
package com.king.mysticker.ui.activity.edit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elmenex.base.BaseActivity;
import com.elmenex.model.EventCenter;
import com.elmenex.network.RetrofitHelper;
import com.elmenex.network.entity.home.SeriesListBean;
import com.elmenex.network.rxjava.BaseObserver;
import com.elmenex.network.rxjava.RxManager;
import com.blankj.utilcode.util.SPUtils;
import com.king.core.utils.LogUtils;
import com.king.core.utils.ToastUtils;
import com.king.mysticker.R;
import com.king.mysticker.databinding.ActivityTemplateAttribute2Binding;
import com.king.mysticker.print.base.StaticVariable;
import com.king.mysticker.print.bean.ModelBase;
import com.king.mysticker.print.dialog.RadioUtilDialog;
import com.king.mysticker.print.util.SharePreUtil;
import com.king.mysticker.utils.InputUtil;
import com.king.mysticker.utils.TextControlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 模板新建+属性修改
 */
public class TemplateAttributeActivity extends BaseActivity {

    private static final String TAG = "TemplateAttributeActivity";
    /**
     * Set only in edit mode from the "tExcelName" extra and passed straight back out. In create
     * mode it stays null.
     */
    public String excelFileName;

    /**
     * Read once in initForm. newLabel uses it again to choose between returning a result and
     * starting NewActivity.
     */
    private int type;  //1代表修改模板属性，0代表新建模板与编辑模板内容
    /**
     * Moved in 0.25 steps and clamped to [-10, 10]. They are prefilled only in edit mode.
     */
    private double offsetX=0,offsetY=0;
    /**
     * Stays null in create mode, so getModelBase falls back to getSelectedModel and the
     * "arrayModel" extra is sent as null.
     */
    private int[] arrayModel;//同类型打印机新建/修改模板
    public static List<List<String>> excelDataSource = new ArrayList<>();
    /**
     * Start at 0 and are never read from the intent, so edit mode always opens with both values at
     * 0. The buttons keep each one within 0..6.
     */
    private int printDestiny = 0;
    private int printSpeed = 0;
    /**
     * Null until the series request succeeds, and taps on the machine type do nothing until then.
     */
    private RadioUtilDialog radioUtilDialog;
    private List<String> seriesNameList = new ArrayList<>();
    private ActivityTemplateAttribute2Binding binding = null;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_template_attribute2;
    }

    @Override
    public void initViews() {
        // binding is created here, so every method that touches binding depends on initViews
        // having run first.
        binding = ActivityTemplateAttribute2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpTitleBar(false, getString(R.string.template_attribute_txt));
        initListener();
        // The back button finishes without calling setResult, so an edit-mode caller receives no
        // new values.
        findViewById(com.elmenex.rxlibrary.R.id.ll_left).setOnClickListener(view -> finish());
        // The layout's click-listener variable sends every bound button to onViewClicked.
        binding.setClickListener(this::onViewClicked);
    }

    @Override
    public void initData() {
        // initForm runs before the request is sent, so the series reply arrives later and
        // overwrites the tvMachineType text that edit mode set through setSelectedModel.
        initForm();
        getAllSeriesList();
    }

    private void initListener() {
        // Only the second cable-label option shows the tail direction and tail length rows. If
        // this listener is registered before initForm calls rgCableLabel.check, the prefilled
        // value also sets these rows' visibility.
        binding.rgCableLabel.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.rb_cable_label1) {
                binding.llTailDirection.setVisibility(View.GONE);
                binding.llTailLength.setVisibility(View.GONE);
            } else if (i==R.id.rb_cable_label2){
                binding.llTailDirection.setVisibility(View.VISIBLE);
                binding.llTailLength.setVisibility(View.VISIBLE);
            }
        });
        new TextControlUtil(binding.etTemplateWidth);
        new TextControlUtil(binding.etTemplateHeight);
    }

    private void getAllSeriesList() {
        // The body carries a single key, parentId = "-1", which getRequestBody2Json serializes to
        // JSON.
        Map<String, Object> objectMap = new HashMap<>(1);
        objectMap.put("parentId", "-1");
        RequestBody body = getRequestBody2Json(objectMap);

        addCompositeDisposable(
                RxManager.getInstance().doSubscribe(RetrofitHelper.INSTANCE.getMApiService().getSeriesList(body), new BaseObserver<List<SeriesListBean>>() {

                    @Override
                    protected void onSuccess(List<SeriesListBean> datas) {
                        initApplicableModels(datas);
                    }

                    @Override
                    protected void onError(String errorMsg) {}
                }));
    }

    private void initApplicableModels(List<SeriesListBean> datas) {
        // Cleared first so that a repeated load does not append duplicate names.
        seriesNameList.clear();
        // Starts at 0, so the first series is selected when no id matches the saved
        // "change_series_base" value. If several ids match, the last one wins. For example, ids
        // [3, 7, 9] with a saved value of 7 give index 1.
        int index = 0;
        for (int i = 0; i < datas.size(); i++) {
            String name = datas.get(i).getName();
            seriesNameList.add(name);
            if (datas.get(i).getId() == SPUtils.getInstance().getInt("change_series_base")) {
                index = i;
            }
        }
        // Choosing an entry in the dialog only changes the label text. The "series" extra sent
        // later still comes from SharePreUtil.getSeries.
        radioUtilDialog = new RadioUtilDialog(this, getString(R.string.hint_device_type), index, seriesNameList, index1 -> setSelectedModel(index1));
        setSelectedModel(index);
    }

    /**
     * 设置选择打印机类型
     *
     * @param index 索引
     */
    public void setSelectedModel(int index) {
        // Only an empty list is guarded against. The index itself is trusted to be within the
        // list's range.
        if (!seriesNameList.isEmpty()) {
            binding.tvMachineType.setText(seriesNameList.get(index));
        }
    }

    void initForm() {
        Intent intent = getIntent();
        // A missing extra means 0, which is create mode.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            setUpTitleBar(false, getString(R.string.template_attribute));
            binding.btnSure.setText(R.string.sure);
            arrayModel = intent.getIntArrayExtra("arrayModel");
            // arrayModel is still null or empty here, so getModelBase resolves the model through
            // getSelectedModel. For example, a stored series of 3 gives model index 5, and
            // arrayModel becomes {getModelBase(5).getIndex()}.
            if (arrayModel == null || arrayModel.length <= 0) {
                arrayModel = new int[]{getModelBase().getIndex()};
            }

            // Joins the model names with commas and no trailing separator, so models A and B
            // become "A,B".
            String strModelName = "";
            for (int i = 0; i < arrayModel.length; i++) {
                if (i == arrayModel.length - 1) {
                    strModelName += StaticVariable.getModelBase(arrayModel[i]).getName();
                } else {
                    strModelName += StaticVariable.getModelBase(arrayModel[i]).getName() + ",";
                }
            }
            binding.tvMachineType.setText(strModelName);
            binding.etTemplateName.setText(intent.getStringExtra("templateNameString"));
            int templateWidth = intent.getIntExtra("templateWidthInt", 0);
            binding.etTemplateWidth.setText(templateWidth + "");
            int templateHeight = intent.getIntExtra("templateHeightInt", 0);
            binding.etTemplateHeight.setText(templateHeight + "");
            int printDirect = intent.getIntExtra("printDirectInt", 0);
            LogUtils.d("from NewActivity printDirectInt = " + printDirect);
            // Maps 0, 1 and 2 to 0°, 90° and 180°, and any other value to 270°. newLabel applies
            // the reverse mapping.
            int printDirectRId = printDirect == 0 ? R.id.rb_printing_direction0
                    : printDirect == 1 ? R.id.rb_printing_direction90
                    : printDirect == 2 ? R.id.rb_printing_direction180
                    : R.id.rb_printing_direction270;
            binding.rgPrintingDirection.check(printDirectRId);
            int pageType = intent.getIntExtra("pageTypeInt", 0);
            // The codes map out of order: 2→type1, 3→type2, 1→type3, and anything else→type4.
            // newLabel reverses this, returning type4 as 4, so a pageType of 0 comes back as 4.
            int pageTypeRId = pageType == 2 ? R.id.rb_paper_type1
                    : pageType == 3 ? R.id.rb_paper_type2
                    : pageType == 1 ? R.id.rb_paper_type3
                    : R.id.rb_paper_type4;
            binding.rgPaperType.check(pageTypeRId);
            int cableLabel = intent.getIntExtra("isCableLabelInt", 0);
            int cableLabelRId = cableLabel == 0 ? R.id.rb_cable_label1 : R.id.rb_cable_label2;
            binding.rgCableLabel.check(cableLabelRId);
            // Defaults to 1, matching the fallback newLabel uses for tail direction.
            int tailDirection = intent.getIntExtra("tailDirectionInt", 1);
            int tailDirectionRId = tailDirection == 1 ? R.id.rb_tail_direction1
                    : tailDirection == 2 ? R.id.rb_tail_direction2
                    : tailDirection == 3 ? R.id.rb_tail_direction3
                    : R.id.rb_tail_direction4;
            binding.rgTailDirection.check(tailDirectionRId);
            double tailLength = intent.getDoubleExtra("tailLengthDouble", 0);
            // Shown in double form, so a missing extra appears as "0.0".
            binding.etTailLength.setText(tailLength + "");
            int imageLabel = intent.getIntExtra("imageLabelInt", 0);
            int imageLabelRId = imageLabel == 0 ? R.id.rb_image_label0
                    : imageLabel == 1 ? R.id.rb_image_label1
                    : R.id.rb_image_label2;
            binding.rgImageLabel.check(imageLabelRId);
            excelFileName = intent.getStringExtra("tExcelName");

            offsetX = intent.getDoubleExtra("offsetX",0.00);
            offsetY = intent.getDoubleExtra("offsetY",0.00);
            // String.valueOf on a double always includes a decimal point, so 0 is shown as "0.0".
            binding.tvOffsetX.setText(String.valueOf(offsetX));
            binding.tvOffsetY.setText(String.valueOf(offsetY));
        } else {
            // Create mode leaves every input at its layout default.
            binding.btnSure.setText(R.string.tabelTile1);
            setUpTitleBar(false, getString(R.string.new_template));
        }
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_sure) {
            newLabel();
        } else if (view.getId() == R.id.iv_less_density) {
            // The value is changed before it is clamped. Pressing minus at 0 gives -1, which is
            // clamped back to 0.
            printDestiny--;
            if (printDestiny <= 0) {
                printDestiny = 0;
            }
            binding.tvPrintDensity.setText(String.valueOf(printDestiny));
        } else if (view.getId() == R.id.iv_add_density) {
            // The upper limit is 6, so pressing plus at 6 gives 7, which is clamped back to 6.
            printDestiny++;
            if (printDestiny > 6) {
                printDestiny = 6;
            }
            binding.tvPrintDensity.setText(String.valueOf(printDestiny));
        } else if (view.getId() == R.id.iv_less_speed) {
            printSpeed--;
            if (printSpeed <= 0) {
                printSpeed = 0;
            }
            binding.tvPrintSpeed.setText(String.valueOf(printSpeed));
        } else if (view.getId() == R.id.iv_add_speed) {
            printSpeed++;
            if (printSpeed > 6) {
                printSpeed = 6;
            }
            binding.tvPrintSpeed.setText(String.valueOf(printSpeed));
        }else if(view.getId() == R.id.iv_add_offset_x){
            // Starting from a multiple of 0.25, the sum stays exact, for example 9.75 + 0.25 =
            // 10.0. A prefilled 9.9 reaches 10.15 and is clamped to 10.
            offsetX= offsetX+0.25;
            if (offsetX>10) {
                offsetX=10;
            }
            binding.tvOffsetX.setText(String.valueOf(offsetX));
        }else if (view.getId() == R.id.iv_add_offset_y){
            offsetY= offsetY+0.25;
            if (offsetY>10) {
                offsetY=10;
            }
            binding.tvOffsetY.setText(String.valueOf(offsetY));
        }else if(view.getId() == R.id.iv_less_offset_x){
            offsetX= offsetX-0.25;
            if (offsetX<-10) {
                offsetX=-10;
            }
            binding.tvOffsetX.setText(String.valueOf(offsetX));
        }else if (view.getId() == R.id.iv_less_offset_y){
            offsetY= offsetY-0.25;
            if (offsetY<-10) {
                offsetY=-10;
            }
            binding.tvOffsetY.setText(String.valueOf(offsetY));
        } else if (view.getId() == R.id.tv_machine_type) {
            // The keyboard is hidden first so that it does not cover the dialog.
            InputUtil.hideKeyboard(view);
            if (radioUtilDialog != null) {
                radioUtilDialog.show();
            }
        }
    }

    void newLabel() {
        String templateNameString = binding.etTemplateName.getText().toString();
        String templateWidthString = binding.etTemplateWidth.getText().toString();
        String templateHeightString = binding.etTemplateHeight.getText().toString();
        // Empty fields fall back to the blank-template name and a 50 × 30 size. Integer.parseInt
        // throws a NumberFormatException on text that is not a whole number, such as "12.5".
        String name = TextUtils.isEmpty(templateNameString) ? getString(R.string.blank_template) : templateNameString;
        String widthStr = TextUtils.isEmpty(templateWidthString) ? "50" : templateWidthString;
        String heightStr = TextUtils.isEmpty(templateHeightString) ? "30" : templateHeightString;
        int width = Integer.parseInt(widthStr);
        int height = Integer.parseInt(heightStr);
        // Width and height must each be within 10..999 inclusive. Otherwise a toast is shown and
        // the screen stays open.
        if (width < 10 || width > 999) {
            ToastUtils.show(this, getString(R.string.new_width_tv));
            return;
        }
        if (height < 10 || height > 999) {
            ToastUtils.show(this, getString(R.string.new_height_tv));
            return;
        }
        /*打印方向*/
        int rotation = 0;
        if (binding.rgPrintingDirection.getCheckedRadioButtonId() == R.id.rb_printing_direction90) {
            rotation = 1;
        } else if (binding.rgPrintingDirection.getCheckedRadioButtonId() == R.id.rb_printing_direction180) {
            rotation = 2;
        } else if (binding.rgPrintingDirection.getCheckedRadioButtonId() == R.id.rb_printing_direction270) {
            rotation = 3;
        }
        LogUtils.d("确定设置打印方向 = " + rotation);
        // rb_paper_type3, or no selection at all, leaves the value at 1.
        int labelType = 1;
        if (binding.rgPaperType.getCheckedRadioButtonId() == R.id.rb_paper_type1) {
            labelType = 2;
        } else if (binding.rgPaperType.getCheckedRadioButtonId() == R.id.rb_paper_type2) {
            labelType = 3;
        } else if (binding.rgPaperType.getCheckedRadioButtonId() == R.id.rb_paper_type4) {
            labelType = 4;
        }
        int mChkGapMarkState = 0; //image label
        if (binding.rgImageLabel.getCheckedRadioButtonId() == R.id.rb_image_label1) {
            mChkGapMarkState = 1;
        } else if (binding.rgImageLabel.getCheckedRadioButtonId() == R.id.rb_image_label2) {
            mChkGapMarkState = 2;
        }
        // The tail length is validated only for the second cable-label option. Otherwise it is
        // sent as 0, whatever the field holds.
        int mChkPhotoHole = binding.rgCableLabel.getCheckedRadioButtonId() == R.id.rb_cable_label2 ? 1 : 0;
        String tailLength = binding.etTailLength.getText().toString();
        double dTailLength = 0;
        if (mChkPhotoHole == 1) {  //cable label
            if (TextUtils.isEmpty(tailLength)) {
                ToastUtils.show(this, getString(R.string.Tail_length_cannot_empty));
                return;
            }
            dTailLength = Double.parseDouble(tailLength);
            // The range is inclusive, so 1 and 99 are accepted and 0.5 is rejected.
            if (dTailLength < 1 || dTailLength > 99) {
                ToastUtils.show(this, getString(R.string.please_enter_a_value_of));
                return;
            }
        }
        // Direction buttons 2–4 map to their own number, and anything else maps to 1.
        int mChkGapMarkState2 = binding.rgTailDirection.getCheckedRadioButtonId() == R.id.rb_tail_direction2 ? 2
                : binding.rgTailDirection.getCheckedRadioButtonId() == R.id.rb_tail_direction3 ? 3
                : binding.rgTailDirection.getCheckedRadioButtonId() == R.id.rb_tail_direction4 ? 4 : 1;

        // The incoming intent is reused, so any caller extras not overwritten below are passed on
        // unchanged.
        Intent intent = getIntent();
        intent.putExtra("arrayModel", arrayModel);
        intent.putExtra("series", SharePreUtil.getSeries() + "");
        intent.putExtra("templateNameString", name);
        intent.putExtra("templateWidthInt", width);
        intent.putExtra("templateHeightInt", height);
        intent.putExtra("printDirectInt", rotation);
        intent.putExtra("pageTypeInt", labelType);
        intent.putExtra("isCableLabelInt", mChkPhotoHole);
        intent.putExtra("tailDirectionInt", mChkGapMarkState2);//设置尾巴方向
        intent.putExtra("tailLengthDouble", dTailLength);//设置尾巴长度
        intent.putExtra("imageLabelInt", mChkGapMarkState);
        intent.putExtra("offsetX", offsetX); //偏移打印
        intent.putExtra("offsetY", offsetY);
        intent.putExtra("isShowPrintPage", false);
        intent.putExtra("printDestiny", printDestiny);
        intent.putExtra("printSpeed", printSpeed);

        // These extras set fixed starting values for the RFID, data-source and Excel selection
        // fields. The static NewActivity.tExcelContent is reset as well so that it does not carry
        // over from an earlier template.
        intent.putExtra("isRFID", 0);
        intent.putExtra("dataSource", 0);
        intent.putExtra("rfidContent", "");
        intent.putExtra("diBian", 0);
        intent.putExtra("tExcelName", excelFileName);
        intent.putExtra("tExcelContent", "");//excel 没有初始数据
        NewActivity.tExcelContent = "";
        intent.putExtra("excelSourceColIndex", 0);//数据源选择 所选择的 col index
        intent.putExtra("excelSourceRowIndex", 0);//数据源选择 所选择的 row index
        intent.putExtra("saveFlag", 1);
        // Edit mode hands the intent back to the caller. Create mode retargets the same intent to
        // NewActivity, and in both cases finish removes this screen from the back stack.
        if (type == 1) {
            intent.putExtra("type", 1);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            intent.setClass(TemplateAttributeActivity.this, NewActivity.class);
            startActivity(intent);
            finish();
        }
    }

    ModelBase getModelBase() {
        // The first entry of arrayModel wins when one is present. Otherwise the model comes from
        // the stored series.
        int index = (arrayModel != null && arrayModel.length > 0) ? arrayModel[0] : getSelectedModel();
        return StaticVariable.getModelBase(index);
    }

    /**
     * Maps the stored series to a model index: 2→4, 3→5, 4→12, 5→8 and 8→30. Series 1 and any
     * unlisted value map to 1.
     */
    int getSelectedModel() {
        int index;
        int series;
        series = SharePreUtil.getSeries();
        switch (series) {
            case 2:
                index = 4;
                break;
            case 3:
                index = 5;
                break;
            case 4:
                index = 12;
                break;
            case 5:
                index = 8;
                break;
            case 8:
                index = 30;
                break;
            case 1:
            default:
                index = 1;
        }
        return index;
    }

    /**
     * 事件中心 *
     */
    @Override
    protected boolean isBindEventBusHere() {
        // Registers the activity for event-bus delivery. Incoming events are received by
        // onEventComing, which ignores them.
        return true;
    }

    @Override
    protected void onEventComing(EventCenter<Object> event) {
    }
}
