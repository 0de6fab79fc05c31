/*
 * Drives the property panel for text elements on the label editor. The constructor wires every
 * control in the panel, bindElement copies a chosen TextElement's values into those controls, and
 * each listener writes the edited value back onto the bound _element. Most edits follow one
 * pattern: check that _element is selected, change its fields, call init() so the element
 * rebuilds, then redraw DrawArea.dragView. When DrawArea.dragView.lb.isMunSelect is 1, the change
 * goes instead to every TextElement in lb.Elements. Positions and sizes are shown divided by the
 * label scale and by 8, and are stored multiplied by both, so a TextElement must be bound before
 * the panel is used.
 */
package com.king.mysticker.ui.newlabel;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.king.core.utils.CheckDoubleClick;
import com.king.core.utils.LogUtils;
import com.king.mysticker.R;
import com.king.mysticker.enums.InputModeEnum;
import com.king.mysticker.print.bean.EncodingFormat;
import com.king.mysticker.print.core.BaseElement;
import com.king.mysticker.print.core.TextElement;
import com.king.mysticker.print.dialog.DialogUtils4;
import com.king.mysticker.print.dialog.RadioFontSizeUtilDialog;
import com.king.mysticker.print.dialog.RadioUtilDialog;
import com.king.mysticker.print.dialog.TagAttributeInputDialog;
import com.king.mysticker.print.util.FormatUtil;
import com.king.mysticker.print.util.Global;
import com.king.mysticker.ui.activity.edit.NewActivity;
import com.king.mysticker.utils.Sweep;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements View.OnClickListener so that the eight nudge arrows and the three position and size
 * fields share the single id-dispatching onClick below, instead of each having its own lambda.
 */
public class TextAttributes extends BaseAttr implements View.OnClickListener {
    private static final String TAG = "TextAttributes";
    /**
     * Looked up in the activity rather than in contentView; updateListener clears any click
     * handler on it each time an element is bound.
     */
    private LinearLayout ll_attrs;
    /**
     * Two-option group. rb_anti_white1 means anti-white off, and any other checked id means on,
     * which is how both the listener and bindElement read it.
     */
    private final RadioGroup rgAntiWhite;
    /**
     * Mirrors _element.isPrinter, which is stored as the int 1 or 0 rather than as a boolean.
     */
    CheckBox isprint; //打印
    CheckBox autoBreak;//自动换行
    /**
     * Shows textRowSpace with one decimal. The minus and plus buttons and its own input dialog
     * update it, and bindElement refreshes it.
     */
    private final TextView tvLinespacing; //行间距
    /**
     * Each child carries an integer tag that becomes textRowMode. Tags 0 to 2 are presets, and
     * child 3 is the custom mode, whose button label shows the custom value.
     */
    RadioGroup radioGroupRowSpace;  //行间距RadioGroup
    String fontName = "默认字体"; //默认字体

    TextView textViewfont;  //内容字体名称控件
    /**
     * One entry per size step, built once in the constructor. Each entry's tag equals its index,
     * so a list position can be used directly as fontIndex.
     */
    private final ArrayList<EncodingFormat> fontSizeList;
    TextView textViewfontSize;    //内容字号名称控件
    /**
     * Children's tags become TextElement.textMode, while initAttrs checks the child at index
     * textMode, so child i is expected to carry tag i.
     */
    RadioGroup radioGroupH;
    CheckBox boldCheck;
    CheckBox italicCheck;
    CheckBox underlineCheck;
    CheckBox deleteLineCheck;
    TextView textViewCellSpace; //字间距控件
    /**
     * Shows _element.serialCount. The count_sub and count_plus buttons and its own input dialog
     * change it.
     */
    private TextView countValueView; // 序列/串口号 打印份数
    /**
     * Used only as switch keys in changeStateTextStyle; the four values just need to be distinct.
     */
    private static final int FONT_STYLE_BOLD = 11;
    private static final int FONT_STYLE_ITALIC = 22;
    private static final int FONT_STYLE_UNDER_LINE = 33;
    private static final int FONT_STYLE_DELETE_LINE = 44;
    private ImageView mIvCloseEditLayout;
    private ScrollView mScrollBottomLayout;

    //外形大小等属性控件
    private ImageView jia_w_text;
    private ImageView jian_w_text;
    private ImageView jia_h_text;
    private ImageView jian_h_text;
    private ImageView jia_x_text;
    private ImageView jian_x_text;
    private ImageView jia_y_text;
    private ImageView jian_y_text;
    /**
     * Looked up in contentView by the same ids the constructor uses for the activity's mXText,
     * mYText and widthText; showDialog writes its results into these.
     */
    private TextView tv_x;
    private TextView tv_y;
    private TextView tv_width;

    /**
     * contentView, _context, _element, textContent, scanGetContent and the input-mode rows are not
     * declared here and are inherited from BaseAttr. The activity's layout must contain every id
     * looked up below, or the casts and listener calls fail at construction.
     */
    public TextAttributes(final NewActivity context) {
        super(context, R.id.text_layout, true);
        rgAntiWhite = context.findViewById(R.id.rg_anti_white);
        ll_attrs = context.findViewById(R.id.ll_attrs);
        //View
        isprint = (CheckBox) contentView.findViewById(R.id.isprint);
        autoBreak = (CheckBox) contentView.findViewById(R.id.textAutoWarp);
        tvLinespacing = contentView.findViewById(R.id.tv_line_spacing);//间距输入框
        radioGroupRowSpace = (RadioGroup) contentView.findViewById(R.id.radio1);

        // Publishes the coordinate and size fields to the activity, so that bindElement can fill
        // them through _context after each selection.
        _context.mXText=(TextView) _context.findViewById(R.id.text_x_text);
        _context.mYText=(TextView) _context.findViewById(R.id.text_y_text);
        _context.widthText=(TextView) _context.findViewById(R.id.text_w_text);
        _context.heightText=(TextView) _context.findViewById(R.id.text_h_text);

        countValueView=(TextView)_context.findViewById(R.id.count_value); //串口打印份数
        mIvCloseEditLayout = _context.findViewById(R.id.iv_close_edit);
        mScrollBottomLayout = _context.findViewById(R.id.scroll_text);

        // Serial-number input mode. It shows the rl_dibian and llNow rows, hides the file-name and
        // data-list rows, and, when an element is bound, marks it as automatic input.
        contentView.findViewById(R.id.radio3_btnSerialNum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_dibian.setVisibility(View.VISIBLE);
                llNow.setVisibility(View.VISIBLE);
                llFileName.setVisibility(View.GONE);
                llDataListing.setVisibility(View.GONE);
                if (_element != null) {
                    _element.inputMode = InputModeEnum.INPUT_AUTO.getCode();
                }
            }
        });

        //抗白
        rgAntiWhite.setOnCheckedChangeListener((group, checkedId) -> {
            // The group reports the newly checked id. rb_anti_white1 clears isAntiWhite, and the
            // other button sets it. Because RadioGroup also fires this when check() changes the
            // selection from code, the call in bindElement can re-init and redraw the element too.
            if (checkedId == R.id.rb_anti_white1) {
                ((TextElement)_element).isAntiWhite=false;
            } else {
                ((TextElement) _element).isAntiWhite=true;
            }
            _element.init();
            DrawArea.dragView.invalidate();
            DrawArea.dragView.refreshImage();
        });
        //打印标记
        isprint.setOnClickListener(v->{
                // Ignored unless the element is selected, so the box can toggle visually without
                // changing an unselected element.
                if (_element.isselected) {
                    _element.isPrinter= isprint.isChecked()?1:0;
                }

        });
        //自动换行
        autoBreak.setOnClickListener(v->{
                // Stored as 1 or 0. init() must run before the redraw so that the text reflows
                // with the new wrapping setting.
                if (_element.isselected) {
                    ((TextElement) _element).autoBreak = autoBreak.isChecked() ? 1 : 0;
                    _element.init();
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }

        });
        //间距输入框左侧-
        contentView.findViewById(R.id.iv_line_spacing_jian).setOnClickListener(view->{
                // Minus step for line spacing. It forces custom row mode 3, lowers the spacing by
                // 0.1 and clamps it to 0 through 99. For example, 0.05 becomes -0.05 and is
                // clamped to 0.
                if (_element.isselected) {
                    final TextElement element = (TextElement) _element;
                    // In multi-select mode every TextElement in lb.Elements steps from its own
                    // current spacing, so different spacings stay different. Elements of other
                    // kinds are skipped.
                    if (DrawArea.dragView.lb.isMunSelect==1){
                        List<BaseElement> elements = DrawArea.dragView.lb.Elements;
                        if (!elements.isEmpty()) {
                            for (int i = 0; i < elements.size(); i++) {
                                BaseElement elInner = elements.get(i);
                                if (elInner instanceof TextElement) {
                                    TextElement elInnerText = (TextElement) elInner;
                                    elInnerText.textRowMode = 3;
                                        float v1 = elInnerText.textRowSpace - 0.1f;
                                        if (v1 < 0) {
                                            v1 = 0f;
                                        } else if (v1 > 99f) {
                                            v1 = 99;
                                        }
                                        elInnerText.textRowSpace = v1;
                                        elInnerText.init();
                                }
                            }
                        }
                    }else {
                        element.textRowMode = 3;
                        float v = element.textRowSpace;
                        v -= 0.1f;
                        if (v < 0) {
                            v = 0f;
                        } else if (v > 99f) {
                            v = 99;
                        }
                        element.textRowSpace = v;
                        element.init();
                    }
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                    // The field shows the bound element's value even when several elements were
                    // stepped.
                    tvLinespacing.setText(new DecimalFormat("0.0").format(element.textRowSpace));
                }

        });
        //间距输入框右侧+
        contentView.findViewById(R.id.iv_line_spacing_jia).setOnClickListener(view->{
                // Same as the minus button but adds 0.1. For example, 98.95 becomes 99.05 and is
                // clamped to 99.
                if (_element.isselected) {
                    final TextElement element = (TextElement) _element;
                    if (DrawArea.dragView.lb.isMunSelect == 1) {
                        List<BaseElement> elements = DrawArea.dragView.lb.Elements;
                        if (!elements.isEmpty()) {
                            for (int i = 0; i < elements.size(); i++) {
                                BaseElement elInner = elements.get(i);
                                if (elInner instanceof TextElement) {
                                    TextElement elInnerText = (TextElement) elInner;
                                    elInnerText.textRowMode = 3;
                                    float v1 = elInnerText.textRowSpace + 0.1f;
                                    if (v1 < 0) {
                                        v1 = 0f;
                                    } else if (v1 > 99f) {
                                        v1 = 99;
                                    }
                                    elInnerText.textRowSpace = v1;
                                    elInnerText.init();
                                }
                            }
                        }
                    }else {
                        element.textRowMode = 3;
                        float v = element.textRowSpace;
                        v += 0.1f;
                        if (v < 0) {
                            v = 0f;
                        } else if (v > 99f) {
                            v = 99;
                        }
                        element.textRowSpace = v;
                        element.init();
                    }
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                    tvLinespacing.setText(new DecimalFormat("0.0").format(element.textRowSpace));
                }

        });
        //间距输入框
        tvLinespacing.setOnClickListener(v -> new TagAttributeInputDialog(_context, _context.getString(R.string.text_set4),
                _context.getString(R.string.please_enter_the_word_spacing),  InputType.TYPE_CLASS_NUMBER
                |InputType.TYPE_NUMBER_FLAG_DECIMAL,
                new DecimalFormat("0.0").format(((TextElement) _element).textRowSpace), 4, s -> {
            // The dialog opens with the current spacing at one decimal. On confirm, an empty entry
            // counts as "0", the row mode switches to custom (3), and only the bound element
            // changes, not the other text elements.
            if (_element.isselected) {
                if (TextUtils.isEmpty(s)) {
                    s = "0";
                }
                ((TextElement) _element).textRowMode = 3;
                // For example, "120" parses to 120 and is stored as 99, and "2.5" is stored
                // unchanged.
                float parseFloat = Float.valueOf(s);
                if (parseFloat < 0) {
                    parseFloat = 0f;
                } else if (parseFloat > 99f) {
                    parseFloat = 99;
                }
                ((TextElement) _element).textRowSpace = parseFloat;
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
                tvLinespacing.setText(new DecimalFormat("0.0").format(parseFloat));
            }
        }));
        // Row-spacing mode buttons. The clicked child's tag is parsed with Integer.parseInt, so
        // every child needs a numeric tag.
        int childCount = radioGroupRowSpace.getChildCount();
        for (int i = 0; i < childCount; i++) {
            radioGroupRowSpace.getChildAt(i).setOnClickListener(v -> {
                if (_element.isselected) {
                    int tag = Integer.parseInt(v.getTag().toString());
                    ((TextElement) _element).textRowMode = tag;
                    // Preset modes 0 to 2 need no value. The custom button's label goes back to
                    // the placeholder text, and the element re-inits with the preset before the
                    // early return skips the dialog.
                    if (tag == 0 || tag == 1 || tag == 2) {
                        RadioButton childAt = (RadioButton) radioGroupRowSpace.getChildAt(3);
                        childAt.setText("自定义");
                        _element.init();
                        DrawArea.dragView.invalidate();
                        DrawArea.dragView.refreshImage();
                        return;
                    }
                     // Any other tag, meaning the custom mode, opens a value dialog. The clicked
                     // button is captured here so that confirming can put the value on it with an
                     // "mm" suffix.
                     TextView  textView= (TextView) v;
                        final AlertDialog.Builder b = new AlertDialog.Builder(_context);
                        View inflate = View.inflate(_context, R.layout.dialog_height, null);
                        b.setView(inflate);
                        b.setCancelable(true);
                        final AlertDialog create = b.create();
                        TextView tv_1 = (TextView) inflate.findViewById(R.id.tv_1);
                        tv_1.setText(_context.getResources().getString(R.string.text_set4));

                        TextView tv_2 = (TextView) inflate.findViewById(R.id.tv_2);
                        tv_2.setText(_context.getResources().getString(R.string.qsrszlx));

                        // Numeric keyboard without the decimal flag. The field is prefilled with
                        // zero formatted to two decimal places.
                        final EditText editText = (EditText) inflate.findViewById(R.id.height_et);
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        editText.setSingleLine(false);
                        editText.setGravity(Gravity.TOP);
                        editText.setText(new DecimalFormat(".00").format(0));

                        //自动获取焦点并弹出输入法
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                // Runs 300 ms after posting, so the dialog is already showing
                                // before focus is requested and the soft keyboard opened.
                                // selectAll lets the first keystroke replace the prefilled zero.
                                editText.setFocusable(true);
                                editText.setFocusableInTouchMode(true);
                                editText.requestFocus();
                                editText.selectAll();
                                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context
                                        .INPUT_METHOD_SERVICE);
                                inputManager.showSoftInput(editText, 0);
                            }
                        }, 300);

                        // Cancel only dismisses; the element keeps the custom mode set by the
                        // click, with its previous spacing.
                        TextView tv2 = (TextView) inflate.findViewById(R.id.cancel);
                        tv2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                create.dismiss();
                            }
                        });

                        TextView tv1 = (TextView) inflate.findViewById(R.id.sure);
                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Text that FormatUtil.isNum rejects shows a toast and leaves the
                                // dialog open for another try. Accepted text is stored as parsed
                                // and shown verbatim on the button.
                                if (_element.isselected) {
                                    String hei = editText.getText().toString();
                                    if (!FormatUtil.isNum(hei)) {
                                        ToastUtils.showShort(_context.getResources().getString(R.string.qsrszlx));
                                        return;
                                    }
                                    ((TextElement) _element).textRowSpace = Float.parseFloat(hei);

                                    _element.init();
                                    DrawArea.dragView.invalidate();
                                    textView.setText(hei+"mm");
                                    create.dismiss();
                                }
                            }
                        });
                        create.show();
                }
            });
        }

        //字间距
        textViewCellSpace = (TextView) contentView.findViewById(R.id.text_j);
        textViewCellSpace.setOnClickListener(v -> new TagAttributeInputDialog(_context, _context.getString(R.string.text_set3),
                _context.getString(R.string.qsrzfjj),
                InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL,
                new DecimalFormat("0.0").format(((TextElement) _element).textCellSpace), 4, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String val) {
                // An empty entry counts as "0". Values at or below 0 become 0 and values above 99
                // become 99. For example, "-3" is stored as 0 and shown as 0.0, while "12.34" is
                // stored as 12.34 but shown as 12.3 by the one-decimal format.
                if (_element.isselected) {

                if (TextUtils.isEmpty(val)) {
                    val = "0";
                }
                TextElement textElement = (TextElement) _element;
                float f = Float.parseFloat(val);
                if (f <= 0) {
                    f = 0f;
                } else if (f > 99) {
                    f = 99;
                }
                final String newVal = new DecimalFormat("0.0").format(f);
                textElement.textCellSpace = f;
                textViewCellSpace.setText(newVal);
                textElement.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();



            }
            }
        }));
        //字间距-
        contentView.findViewById(R.id.jian_j).setOnClickListener(v->{
                // Character spacing minus step. It subtracts 0.1 in place and then clamps to 0
                // through 99. In multi-select mode each TextElement steps from its own value, and
                // the field then shows the bound element's result.
                if (_element.isselected) {
                    final TextElement element = (TextElement) _element;
                    if (DrawArea.dragView.lb.isMunSelect==1){
                        List<BaseElement> elements = DrawArea.dragView.lb.Elements;
                        if (!elements.isEmpty()) {
                            for (int i = 0; i < elements.size(); i++) {
                                BaseElement elInner = elements.get(i);
                                if (elInner instanceof TextElement) {
                                    TextElement elInnerText = (TextElement) elInner;
                                        elInnerText.textCellSpace -= 0.1f;
                                        if (elInnerText.textCellSpace < 0) {
                                            elInnerText.textCellSpace = 0;
                                        } else if (elInnerText.textCellSpace > 99f) {
                                            elInnerText.textCellSpace = 99;
                                        }
                                    elInnerText.init();
                                }
                            }
                        }
                    }else {
                        element.textCellSpace -= 0.1f;
                        if (element.textCellSpace < 0) {
                            element.textCellSpace = 0;
                        } else if (element.textCellSpace > 99f) {
                            element.textCellSpace = 99;
                        }
                        element.init();
                    }
                    textViewCellSpace.setText(new DecimalFormat("0.0").format(element.textCellSpace));
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }

        });
        //字间距+
        contentView.findViewById(R.id.jia_j).setOnClickListener(v->{
                // Same as the minus button but adds 0.1, with the same clamping and multi-select
                // behaviour.
                if (_element.isselected) {
                    final TextElement element = (TextElement) _element;
                    if (DrawArea.dragView.lb.isMunSelect==1){
                        List<BaseElement> elements = DrawArea.dragView.lb.Elements;
                        if (!elements.isEmpty()) {
                            for (int i = 0; i < elements.size(); i++) {
                                BaseElement elInner = elements.get(i);
                                if (elInner instanceof TextElement) {
                                    TextElement elInnerText = (TextElement) elInner;

                                        elInnerText.textCellSpace += 0.1f;
                                        if (elInnerText.textCellSpace < 0) {
                                            elInnerText.textCellSpace = 0;
                                        } else if (elInnerText.textCellSpace > 99f) {
                                            elInnerText.textCellSpace = 99;
                                        }
                                    elInnerText.init();
                                }
                            }
                        }
                    }else {
                        element.textCellSpace += 0.1f;
                        if (element.textCellSpace < 0) {
                            element.textCellSpace = 0;
                        } else if (element.textCellSpace > 99f) {
                            element.textCellSpace = 99;
                        }
                        element.init();
                    }
                    textViewCellSpace.setText(new DecimalFormat("0.0").format(element.textCellSpace));
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }

        });
        // Offers a one-item menu, so position 0 is the scan entry.
        scanGetContent.setOnClickListener(v -> {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(_context.getString(R.string.scan_it));
                    new DialogUtils4(_context, list, (view, position) -> {
                            if (position == 0) {
                                // The double-click guard stops a quick second tap from starting
                                // another scan.
                                if (!CheckDoubleClick.isDoubleClick(view)) {
                                    // Runtime permissions apply from Android 6.0 (API 23). If
                                    // storage or camera permission is missing, a request with an
                                    // explanation is shown.
                                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if (!Sweep.permissionCheck(_context, Manifest.permission
                                                .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                                                .CAMERA)) {
                                            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                                                    .permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                                            Sweep.requestPermissions(_context,
                                                    "需要相机、存储权限", "扫一扫需要访问您的相机、存储权限，请授予权限。", 1, permissions);
                                        }
                                    }
                                    // Starts the scan flow after the permission step, whether or
                                    // not a request was just shown.
                                    Sweep.initSweep(_context, 9633);

                                }
                            }
                    });
                }
        );

        // Returns early when no element is bound, and does nothing for an unselected one.
        textContent.setOnClickListener(v -> {
            if (_element == null) {
                return;
            }
            if (_element.isselected) {
                final TextView textView = (TextView) v;
                int inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE;
                // Element type 2 gets a numeric keyboard; every other type gets multi-line text
                // input.
                if (_element.type == 2) {
                    inputType = InputType.TYPE_CLASS_NUMBER;
                }
                new TagAttributeInputDialog(_context, "", "", inputType, _element._content, -1, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String val) {
                        // An empty entry is replaced by the localized R.string.text, so this
                        // dialog never stores empty content. The field and the element always
                        // receive the same string.
                        if (_element.isselected) {
                            String text = _context.getString(R.string.text);
                            if (val.equals("")) {
                                _element._content = text;
                                textView.setText(text);
                            } else {
                                _element._content = val;
                                textView.setText(val);
                            }
                            _element.init();
                            DrawArea.dragView.invalidate();

                        }

                    }
                });
            }
        });


        // Builds the font picker's names from the files under assets/fonts. If listing throws, the
        // stack trace is printed and the list stays empty.
        AssetManager assets = _context.getAssets();
        ArrayList<String> fontNameList = new ArrayList<>();
        try {
            String[] fileNames = assets.list("fonts");
            LogUtils.d(TAG, "fileNames = " + Arrays.asList(fileNames));
            if (fileNames.length > 0) {
                for (String fileName : fileNames) {
                    // Drops everything from the last dot, so "Name.ttf" is listed as "Name". The
                    // BarlowCondensed-Bold file is listed under the localized default-font label
                    // instead.
                    fileName = fileName.substring(0, fileName.lastIndexOf("."));
                    if (fileName.equals("BarlowCondensed-Bold")) {
                        fileName = _context.getString(R.string.default_font);
                    }
                    fontNameList.add(fileName);
                }
                LogUtils.d(TAG, "fontNameList = " + fontNameList);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Picking index 0 passes an empty name, which refreshFonts treats as the default font. Any
        // other index passes the listed file name.
        RadioUtilDialog RadioUtilDialog = new RadioUtilDialog(_context, _context.getString(R.string.Font), 0,
                fontNameList, options1 -> refreshFonts(options1 == 0 ? "" : fontNameList.get(options1)));
        textViewfont = contentView.findViewById(R.id.tv_font);
        textViewfont.setOnClickListener(v -> RadioUtilDialog.show());


        // 设置字号
        fontSizeList = new ArrayList<>();
        String[] fontSize;
        // Chooses the label table by the locale's country code: a code containing CN or ZH uses
        // fontTip, TW uses fontTipTw, and everything else uses fontTipUs.
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            fontSize = Global.fontTip;
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            fontSize = Global.fontTip;
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            fontSize = Global.fontTipTw;
        } else {
            fontSize = Global.fontTipUs;
        }
        // The loop length comes from fontTip, so the Tw and Us tables need at least as many
        // entries. Each entry's tag is its index; for example, entry 5 has tag 5.
        for (int i = 0; i < Global.fontTip.length; i++) {
            fontSizeList.add(new EncodingFormat(i, fontSize[i]));
        }


        textViewfontSize = contentView.findViewById(R.id.text_s);
        contentView.findViewById(R.id.rl_text_s).setOnClickListener(v -> initFontSize());
        // Lowers fontIndex by one, clamps it at 0 and reapplies it. Because tags equal indices,
        // the position passed equals the new fontIndex. For example, at index 0 the index stays 0.
        contentView.findViewById(R.id.iv_font_size_reduce).setOnClickListener(v -> {
            if (_element == null || !_element.isselected) return;
            --_element.fontIndex;
            if (_element.fontIndex < 0) {
                _element.fontIndex = 0;
            }
            setFontSize(_element.fontIndex, fontSizeList);
        });
        // Raises fontIndex by one and clamps it to the last index. For example, with 20 sizes,
        // index 19 stays 19.
        contentView.findViewById(R.id.iv_font_size_add).setOnClickListener(v -> {
            if (_element == null || !_element.isselected) return;
            ++_element.fontIndex;
            if (_element.fontIndex >= Global.fontTip.length) {
                _element.fontIndex = Global.fontTip.length - 1;
            }
            setFontSize(_element.fontIndex, fontSizeList);
        });


        radioGroupH = (RadioGroup) contentView.findViewById(R.id.radio2);
        int childCount1 = radioGroupH.getChildCount();
        for (int i = 0; i < childCount1; i++) {
            // Alignment buttons. The parsed tag becomes textMode on the bound element, or on every
            // TextElement in multi-select mode, before the redraw.
            radioGroupH.getChildAt(i).setOnClickListener(v -> {
                if (_element.isselected) {
                    int mode = Integer.parseInt(v.getTag().toString());
                    if (DrawArea.dragView.lb.isMunSelect==1){
                        List<BaseElement> elements = DrawArea.dragView.lb.Elements;
                        if (!elements.isEmpty()) {
                            for (int m = 0; m < elements.size(); m++) {
                                BaseElement elInner = elements.get(m);
                                if (elInner instanceof TextElement) {
                                    TextElement elInnerText = (TextElement) elInner;
                                    elInnerText.textMode = mode;
                                    elInnerText.init();
                                }
                            }
                        }
                    }else {
                        ((TextElement) _element).textMode = mode;
                        _element.init();
                    }
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }
            });
        }
        // Registers the reduce button's handler a second time with the same body;
        // setOnClickListener keeps only this latest one.
        contentView.findViewById(R.id.iv_font_size_reduce).setOnClickListener(v -> {
            if (_element == null || !_element.isselected) return;
            --_element.fontIndex;
            if (_element.fontIndex < 0) {
                _element.fontIndex = 0;
            }
            setFontSize(_element.fontIndex, fontSizeList);
        });

        contentView.findViewById(R.id.count_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus applies only when the result stays above 1, so this button cannot take the
                // count below 2. For example, 3 becomes 2, and 2 stays 2.
                if (_element.isselected) {
                    int count = _element.serialCount - 1;
                    if (count > 1) {
                        _element.serialCount = count;
                        countValueView.setText(String.valueOf(_element.serialCount));
                    }
                }
            }
        });
        contentView.findViewById(R.id.count_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds one to the count and shows it right away.
                if (_element.isselected) {
                    _element.serialCount = _element.serialCount + 1;
                    countValueView.setText(String.valueOf(_element.serialCount));
                }
            }
        });
        countValueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = _context.getString(R.string.Quantity);
                String hint = _context.getString(R.string.please_enter_quantity);
                new TagAttributeInputDialog(_context, title, hint, InputType.TYPE_CLASS_NUMBER,
                        "" + _element.serialCount, 9, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String val) {

                        // Empty input and values below 1 fall back to 2. For example, "0" stores
                        // 2, "1" stores 1 and "5" stores 5.
                        int newValue = 2;
                        if (!TextUtils.isEmpty(val)) {
                            newValue = Integer.valueOf(val);
                            if (newValue < 1) {
                                newValue = 2;
                            }
                        }
                        _element.serialCount = newValue;
                        countValueView.setText(String.valueOf(_element.serialCount));
                    }
                });
            }
        });

        //加粗 斜体 等设置
        boldCheck = contentView.findViewById(R.id.iv_bloder);
        italicCheck = contentView.findViewById(R.id.iv_italics);
        underlineCheck = contentView.findViewById(R.id.iv_underline);
        deleteLineCheck = contentView.findViewById(R.id.iv_delet_line);
        // Each style box toggles its flag through changeStateTextStyle. The CheckBox toggles its
        // own checked state on click, and bindElement resyncs it from the element's flags.
        boldCheck.setOnClickListener(v -> {
            if (_element.isselected) {
                changeStateTextStyle(FONT_STYLE_BOLD);
            }
        });
        italicCheck.setOnClickListener(v -> {
            if (_element.isselected) {
                changeStateTextStyle(FONT_STYLE_ITALIC);
            }
        });
        underlineCheck.setOnClickListener(v -> {
            if (_element.isselected) {
                changeStateTextStyle(FONT_STYLE_UNDER_LINE);
            }
        });
        deleteLineCheck.setOnClickListener(v -> {
            if (_element.isselected) {
                changeStateTextStyle(FONT_STYLE_DELETE_LINE);
            }
        });

        //外形大小等属性
        jia_w_text=(ImageView) contentView.findViewById(R.id.jia_w_text);
        jian_w_text= (ImageView) contentView.findViewById(R.id.jian_w_text);
        jia_h_text= (ImageView) contentView.findViewById(R.id.jia_h_text);
        jian_h_text= (ImageView) contentView.findViewById(R.id.jian_h_text) ;
        jia_x_text= (ImageView) contentView.findViewById(R.id.jia_x_text);
        jian_x_text= (ImageView) contentView.findViewById(R.id.jian_x_text);
        jia_y_text= (ImageView) contentView.findViewById(R.id.jia_y_text);
        jian_y_text= (ImageView) contentView.findViewById(R.id.jian_y_text)  ;
        // All eight arrows and the three fields route to onClick, which dispatches on the view id.
        jia_w_text.setOnClickListener(this);
        jian_w_text.setOnClickListener(this);
        jia_h_text.setOnClickListener(this);
        jian_h_text.setOnClickListener(this);
        jia_x_text.setOnClickListener(this);
        jian_x_text.setOnClickListener(this);
        jia_y_text.setOnClickListener(this);
        jian_y_text.setOnClickListener(this);
        tv_x= (TextView) contentView.findViewById(R.id.text_x_text);
        tv_y= (TextView) contentView.findViewById(R.id.text_y_text);
        tv_width= (TextView) contentView.findViewById(R.id.text_w_text);
        tv_x.setOnClickListener(this);
        tv_y.setOnClickListener(this);
        tv_width.setOnClickListener(this);
    }

    /**
     * Copies NewActivity.sys into the content field only; the element's _content and drawing are
     * left unchanged.
     */
    public void setTxt() {
        textContent.setText(NewActivity.sys);
    }


    @Override
    public void bindElement(BaseElement element) {
        super.bindElement(element);
        initAttrs((TextElement) element);
        textContent.setText(element._content);
        isprint.setChecked(element.isPrinter==1?true:false);
        Log.i(TAG, "[bindElement]:textViewFont = " + element.familyName);
        textViewfont.setText(element.familyName);
        this._element = element;
        _context.setVisibility(_context.mTextlay);
        this._element.isLastSelected = true;
        //最后编辑元素状态统一
        for (BaseElement el : DrawArea.dragView.lb.Elements) {
            if (!el.entityId.equals(this._element.entityId)) {
                el.isLastSelected = false;
            }
        }
        // Can trigger the anti-white listener when the checked button changes, which re-inits and
        // redraws the element.
        rgAntiWhite.check(((TextElement) _element).isAntiWhite ? R.id.rb_anti_white2: R.id.rb_anti_white1);
        DecimalFormat df = new DecimalFormat("0.0");
        // Stored coordinates are divided by the label scale and by 8 for display. For example,
        // left 160 at scale 2 shows 160 / 2 / 8 = 10.0.
        _context.mXText.setText(df.format(element.left / DrawArea.dragView.lb.scale / 8.0f));
        _context.mYText.setText(df.format(element.top / DrawArea.dragView.lb.scale / 8.0f));
        _context.widthText.setText(df.format(element.width / DrawArea.dragView.lb.scale / 8.0f));
        _context.heightText.setText(df.format(element.height / DrawArea.dragView.lb.scale / 8.0f));
        countValueView.setText(String.valueOf(element.serialCount));
        // Runs after the values are in place, re-enabling the panel's controls for the new
        // element.
        updateListener();
        // Any positive style flag counts as checked.
        boldCheck.setChecked(element.fontBlod > 0);
        italicCheck.setChecked(element.fontItalic > 0);
        underlineCheck.setChecked(element.fontUnderline > 0);
        deleteLineCheck.setChecked(element.fontDelete > 0);
        tvLinespacing.setText(new DecimalFormat("0.0").format(((TextElement) _element).textRowSpace));
        textViewCellSpace.setText(new DecimalFormat("0.0").format(((TextElement) _element).textCellSpace));
    }


    /**
     * Toggles one style flag: exactly 1 becomes 0, and any other value becomes 1. In multi-select
     * mode each TextElement toggles from its own state, so a mix of bold and plain elements swaps
     * rather than unifying. Does nothing when no element is bound.
     */
    private void changeStateTextStyle(int textStyle) {
        if (_element != null) {
            if (DrawArea.dragView.lb.isMunSelect==1){
                List<BaseElement> elements = DrawArea.dragView.lb.Elements;
                if (!elements.isEmpty()) {
                    for (int i = 0; i < elements.size(); i++) {
                        BaseElement elInner = elements.get(i);
                        if (elInner instanceof TextElement) {
                            TextElement elInnerText = (TextElement) elInner;
                            switch (textStyle) {
                                case FONT_STYLE_BOLD:
                                    elInnerText.fontBlod = elInnerText.fontBlod == 1 ? 0 : 1;
                                    break;
                                case FONT_STYLE_ITALIC:
                                    elInnerText.fontItalic = elInnerText.fontItalic == 1 ? 0 : 1;

                                    break;
                                case FONT_STYLE_UNDER_LINE:
                                    elInnerText.fontUnderline = elInnerText.fontUnderline == 1 ? 0 : 1;

                                    break;
                                case FONT_STYLE_DELETE_LINE:
                                    elInnerText.fontDelete = elInnerText.fontDelete == 1 ? 0 : 1;

                                    break;
                            }
                            elInnerText.init();
                        }
                    }
                }
            }else {
                TextElement te = (TextElement) _element;
                switch (textStyle) {
                    case FONT_STYLE_BOLD:
                        te.fontBlod = te.fontBlod == 1 ? 0 : 1;

                        break;
                    case FONT_STYLE_ITALIC:
                        te.fontItalic = te.fontItalic == 1 ? 0 : 1;

                        break;
                    case FONT_STYLE_UNDER_LINE:
                        te.fontUnderline = te.fontUnderline == 1 ? 0 : 1;

                        break;
                    case FONT_STYLE_DELETE_LINE:
                        te.fontDelete = te.fontDelete == 1 ? 0 : 1;

                        break;
                }
                te.init();
            }
            DrawArea.dragView.invalidate();
            DrawArea.dragView.refreshImage();
        }
    }

    /**
     * 初始化字体大小
     */
    public void initFontSize() {
        // Opens the size picker at the current fontIndex. Both the final choice and every
        // intermediate change are applied at once, so scrolling previews each size live.
        new RadioFontSizeUtilDialog(_context, _context.getString(R.string.text_set1), ((TextElement) _element).fontIndex,
                fontSizeList, new RadioFontSizeUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int position) {
                setFontSize(position, fontSizeList);
            }

            @Override
            public void onOptionsSelectChanged(int position) {
                setFontSize(position, fontSizeList);
            }
        }).show();
    }

    /**
     * Does nothing when no element is selected. position indexes fontSizeList, and its tag becomes
     * fontIndex. The element's setFontSize() then derives the actual size before init() rebuilds
     * it.
     */
    void setFontSize(int position, ArrayList<EncodingFormat> fontSizeList) {
        if (_element == null || !_element.isselected) {
            return;
        }
        final TextElement element = (TextElement) _element;
        if (DrawArea.dragView.lb.isMunSelect == 1) {
            List<BaseElement> elements = DrawArea.dragView.lb.Elements;
            if (!elements.isEmpty()) {
                for (int i = 0; i < elements.size(); i++) {
                    BaseElement elInner = elements.get(i);
                    if (elInner instanceof TextElement) {
                        TextElement elInnerText = (TextElement) elInner;
                        elInnerText.fontIndex = fontSizeList.get(position).getTag();
                        elInnerText.setFontSize();
                        elInnerText.init();
                    }
                }
            }
        } else {
            element.fontIndex = fontSizeList.get(position).getTag();
            element.setFontSize();
            element.init();
        }
        DrawArea.dragView.invalidate();
        // The label follows the same country rule as the constructor and shows the bound element's
        // index, even after a multi-select change.
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            textViewfontSize.setText(Global.fontTip[element.fontIndex]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            textViewfontSize.setText(Global.fontTip[element.fontIndex]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            textViewfontSize.setText(Global.fontTipTw[element.fontIndex]);
        } else {
            textViewfontSize.setText(Global.fontTipUs[element.fontIndex]);
        }
    }


    /**
     * Sets both the visible field and the element's content, then re-inits and redraws. The string
     * is stored as given.
     */
    public void Currency(String content) {
        textContent.setText(content);
        _element._content = content;
        _element.init();
        DrawArea.dragView.invalidate();
    }

    /**
     * Copies a TextElement into the panel. textRowMode and textMode index straight into the radio
     * groups' children, so each must be below its group's child count or getChildAt returns null.
     */
    private void initAttrs(TextElement te) {
        Log.i(TAG, "[initAttrs]:textViewFont = " + te.familyName);
        textViewfont.setText(te.familyName);
        radio(te);

        RadioButton childAt = (RadioButton) radioGroupRowSpace.getChildAt(te.textRowMode);
        radioGroupRowSpace.check(childAt.getId());
        textViewCellSpace.setText(String.valueOf(te.textRowSpace));
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        // Only the custom mode 3 shows the numeric spacing on its button. For example, 1.5 is
        // shown as "1.5mm".
        if (te.textRowMode == 3) {
            String format = decimalFormat.format(te.textRowSpace);
            childAt.setText(format + "mm");
        }
        autoBreak.setChecked(te.autoBreak == 1 ? true : false);
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            textViewfontSize.setText(Global.fontTip[te.fontIndex]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            textViewfontSize.setText(Global.fontTip[te.fontIndex]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            textViewfontSize.setText(Global.fontTipTw[te.fontIndex]);
        } else {
            textViewfontSize.setText(Global.fontTipUs[te.fontIndex]);
        }

        radioGroupH.check(radioGroupH.getChildAt(te.textMode).getId());
        // The character spacing field ends up showing textCellSpace at one decimal.
        textViewCellSpace.setText(decimalFormat.format(te.textCellSpace));

        // Sets each row-space button explicitly, so only the child at textRowMode stays checked.
        for (int i = 0; i < radioGroupRowSpace.getChildCount(); i++) {
            ((RadioButton) radioGroupRowSpace.getChildAt(i)).setChecked(i == te.textRowMode);
        }
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            textViewfontSize.setText(Global.fontTip[te.fontIndex]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            textViewfontSize.setText(Global.fontTip[te.fontIndex]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            textViewfontSize.setText(Global.fontTipTw[te.fontIndex]);
        } else {
            textViewfontSize.setText(Global.fontTipUs[te.fontIndex]);
        }
    }

    /**
     * Does nothing when no element is bound. Otherwise it re-enables the editing controls listed
     * below and drops any click handler on ll_attrs.
     */
    @Override
    public void updateListener() {
        if (_element == null) {
            return;
        }
        super.updateListener();
        ll_attrs.setOnClickListener(null);
        isprint.setClickable(true);
        autoBreak.setClickable(true);
        int childCount = radioGroupRowSpace.getChildCount();
        for (int i = 0; i < childCount; i++) {
            radioGroupRowSpace.getChildAt(i).setClickable(true);
        }
        textViewCellSpace.setClickable(true);
        contentView.findViewById(R.id.jian_j).setClickable(true);
        contentView.findViewById(R.id.jia_j).setClickable(true);
        textContent.setClickable(true);
        textViewfont.setClickable(true);
        int l = radioGroupH.getChildCount();
        for (int i2 = 0; i2 < l; i2++) {
            radioGroupH.getChildAt(i2).setClickable(true);
        }
        boldCheck.setClickable(true);
        italicCheck.setClickable(true);
        underlineCheck.setClickable(true);
        deleteLineCheck.setClickable(true);

        jia_w_text.setClickable(true);
        jian_w_text.setClickable(true);
        jia_h_text.setClickable(true);
        jian_h_text.setClickable(true);
        jia_x_text.setClickable(true);
        jian_x_text.setClickable(true);
        jia_y_text.setClickable(true);
        jian_y_text.setClickable(true);
    }

    /**
     * An empty name clears the custom typeface and stores the localized default-font label as
     * familyName. Any other name loads fonts/<name>.ttf through the element's own context. Does
     * nothing unless an element is selected.
     */
    public void refreshFonts(String val) {
        if (_element == null || !_element.isselected) {
            return;
        }
        if (!val.isEmpty()) {
            _element.typeface = Typeface.createFromAsset(_element._context.getAssets(), "fonts/" + val + ".ttf");
        } else {
            _element.typeface = null;
            val = _element._context.getString(R.string.default_font);
        }
        _element.familyName = val;
        textViewfont.setText(_element.familyName);
        Log.i(TAG, "[refreshFonts]:textViewfont = " + _element.familyName);
        _element.init();
        DrawArea.dragView.invalidate();
    }


    /**
     * Nothing happens unless the bound element is selected. One step is 1 × scale stored units,
     * which is 0.125 in the displayed figures. For example, at scale 2 left goes from 160 (10.0)
     * to 162 (10.125, shown as 10.1).
     */
    @Override
    public void onClick(View v) {
        if(_element.isselected==false)return;
        if (v.getId() == R.id.jia_w_text) {
                // Width and height grow together by one step, and init() rebuilds the element at
                // its new size.
                _element.width = _element.width + 1.0f * _element.scale;
                _element.height = _element.height + 1.0f * _element.scale;
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.sendNoitcs(_element);
        } else if (v.getId() == R.id.jia_x_text) {
            // Locked elements (isLock 1) do not move, while the size buttons ignore the lock.
            if(_element.isLock!=1){
                _element.left = _element.left + 1.0f * _element.scale;
                DrawArea.dragView.invalidate();
                DrawArea.dragView.sendNoitcs(_element);}
        } else if (v.getId() == R.id.jia_y_text) {
            if(_element.isLock!=1){
                _element.top = _element.top + 1.0f * _element.scale;
                DrawArea.dragView.invalidate();
                DrawArea.dragView.sendNoitcs(_element);
            }
        } else if (v.getId() == R.id.jian_w_text) {
                // Refuses to shrink once either side is at or below one step, so neither dimension
                // drops to zero or below through this button.
                if (_element.width <= 1.0f * _element.scale || _element.height <= 1.0f * _element.scale) return;
                _element.width = _element.width - 1.0f * _element.scale;
                _element.height = _element.height - 1.0f * _element.scale;
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.sendNoitcs(_element);
        } else if (v.getId() == R.id.jian_x_text) {
            if(_element.isLock!=1){
                // Position nudges skip init(), because only the offset changes; they redraw and
                // notify through sendNoitcs.
                _element.left = _element.left - 1.0f * _element.scale;
                DrawArea.dragView.invalidate();
                DrawArea.dragView.sendNoitcs(_element);}
        } else if (v.getId() == R.id.jian_y_text) {
            if(_element.isLock!=1){
                _element.top = _element.top - 1.0f * _element.scale;
                DrawArea.dragView.invalidate();
                DrawArea.dragView.sendNoitcs(_element);}
        } else if (v.getId() == R.id.text_w_text) {
            // Each of the three fields opens showDialog with its own hint. The view passed in
            // decides which property gets edited.
            showDialog(this.tv_width, _context.getResources().getString(R.string.Locationandsize),_context.getResources().getString(R.string.Plasew));

        } else
            if (v.getId() == R.id.text_x_text) {

            showDialog(this.tv_x, _context.getResources().getString(R.string.Locationandsize),_context.getResources().getString(R.string.Plasex));

        } else if (v.getId() == R.id.text_y_text) {

            showDialog(this.tv_y,  _context.getResources().getString(R.string.Locationandsize),_context.getResources().getString(R.string.Plasey));

        }
    }
    /**
     * Edits x, y or width in displayed units. Input is parsed, reformatted with a "." separator
     * via Locale.US so parseFloat can read it back, capped to what still fits in the drag view,
     * shown, then multiplied by 8 and the scale to store. Empty input changes nothing.
     */
    private void showDialog(final TextView tv, String title, String hint) {
        new TagAttributeInputDialog(_context, title, hint, InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                tv.getText().toString(), 5, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String val) {

                if (!TextUtils.isEmpty(val)) {
                    String value = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(Float.parseFloat(val));
                    int id = tv.getId();
                    if (id == R.id.text_x_text) {
                        // The largest x that keeps the element inside the view with 8 units to
                        // spare. For example, with a view 816 wide, element width 160 and scale 2:
                        // (816 − 160 − 8) / 8 / 2 = 40.5, so entering 50 stores left = 40.5 × 8 ×
                        // 2 = 648.
                        float maxValue = ((DrawArea.dragView.getWidth() - _element.width - 8) / 8f / _element.scale);
                        if (Float.parseFloat(val) > maxValue) {
                            // A capped value is shown through String.valueOf without the
                            // one-decimal rounding, while an accepted value keeps one decimal.
                            value = String.valueOf(maxValue);
                        }
                        tv_x.setText(value);
                        _element.left = Float.parseFloat(value) * 8f * _element.scale;
                    } else if (id == R.id.text_y_text) {
                        // Same bound as for x, using the view height and the element height.
                        float maxValue = ((DrawArea.dragView.getHeight() - _element.height - 8) / 8f / _element.scale);
                        if (Float.parseFloat(val) > maxValue) {
                            value = String.valueOf(maxValue);
                        }
                        tv_y.setText(value);
                        _element.top = Float.parseFloat(value) * 8f * _element.scale;
                    } else if (id == R.id.text_w_text) {
                        // Width is bounded by the room to the right of the current left edge
                        // rather than by the element's own size.
                        float maxValue = ((DrawArea.dragView.getWidth() - _element.left - 8) / 8f / _element.scale);
                        if (Float.parseFloat(val) > maxValue) {
                            value = String.valueOf(maxValue);
                        }
                        tv_width.setText(value);
                        _element.width =  Float.parseFloat(value) * 8f * _element.scale;
                    }
                    // Reached only for non-empty input. Any of the three edits is followed by
                    // init, a redraw and sendNoitcs.
                    _element.init();
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.sendNoitcs(_element);
                }
            }
        });
    }

}
