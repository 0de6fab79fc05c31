/*
 * Builds and drives the attribute panel for a one-dimensional barcode element: each control writes
 * a field on the bound Barcode1dElement, calls init() to rebuild it, then invalidates and
 * refreshes DrawArea.dragView so the canvas shows the change. bindElement must run before the
 * controls are used, since it stores _element and copies the element's format, font, text
 * placement, style flags, print flag and position into the widgets. Most handlers act only while
 * _element.isselected is set, and moves, font family changes and the print flag are also skipped
 * when isLock is 1. Position and size are shown as pixels divided by the label scale and by 8, and
 * typed values are multiplied back by the same factor.
 */
package com.king.mysticker.ui.newlabel;

import android.Manifest;
import android.graphics.Typeface;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmenex.utils.LogUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.king.core.utils.CheckDoubleClick;
import com.king.mysticker.R;
import com.king.mysticker.print.bean.EncodingFormat;
import com.king.mysticker.print.bean.Font;
import com.king.mysticker.print.core.Barcode1dElement;
import com.king.mysticker.print.core.BaseElement;
import com.king.mysticker.print.dialog.DialogUtils4;
import com.king.mysticker.print.dialog.RadioFontSizeUtilDialog;
import com.king.mysticker.print.dialog.RadioUtilDialog;
import com.king.mysticker.print.dialog.TagAttributeInputDialog;
import com.king.mysticker.print.util.Global;
import com.king.mysticker.ui.activity.edit.NewActivity;
import com.king.mysticker.utils.Sweep;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;

/**
 * 一维码的属性弹框
 */

public class B1DAttr extends BaseAttr implements View.OnClickListener {
    private static final String TAG = "B1DAttr";
    /**
     * Field initializers like this one run after the BaseAttr constructor returns and before the
     * body below, so contentView must already be set by that super constructor. The click listener
     * of ll_attrs is cleared in updateListener.
     */
    LinearLayout ll_attrs = (LinearLayout) contentView.findViewById(R.id.ll_attrs);
    /**
     * Shows the name of the element's current format; it is written in bindElement and again only
     * after a format change is accepted.
     */
    private final TextView tvEncodingFormat = contentView.findViewById(R.id.tv_encoding_format); //  编码格式
    /**
     * Encoding choices for the format dialog. Each entry's tag equals its position in the list,
     * which bindElement relies on when it looks up the label with list.get(bformat).
     */
    final ArrayList<EncodingFormat> list = new ArrayList<>();
    /**
     * Checked state mirrors isPrinter == 1; clicking it writes 1 or 0 back.
     */
    CheckBox isprint = contentView.findViewById(R.id.isprint);
    /**
     * Each child's view tag holds a text placement value. initAttrs checks the child at index
     * textPlace, so a child's tag must equal its index for the choice to show again after
     * rebinding.
     */
    RadioGroup radioGroupb1dtext = contentView.findViewById(R.id.b1dradio);
    TextView textViewfont;
    TextView textViewfontSize;
    /**
     * Font size choices with tags 0 to n-1, where the tag doubles as the index into the Global
     * font tip arrays.
     */
    private final ArrayList<EncodingFormat> fontSizeList;
    /**
     * Children carry textMode values in their tags, and as with the placement group the tag must
     * equal the child's index.
     */
    RadioGroup radioGroupH;
    CheckBox boldBox;
    CheckBox italicBox;
    CheckBox underlineBox;
    CheckBox deleteLineBox;

    /**
     * These four refer to the same views as tv_x, tv_y, tv_width and tv_height, found by the same
     * ids; bindElement writes through these, showDialog through the others.
     */
    TextView mX;
    TextView mY;
    TextView width;
    TextView height;

    /**
     * Step buttons for width, height, x and y; all are routed to onClick, which tells them apart
     * by id, one of each pair adding and the other subtracting one scale step.
     */
    private final ImageView jia_w_one;
    private final ImageView jian_w_one;
    private final ImageView jia_h_one;
    private final ImageView jian_h_one;
    private final ImageView jia_x_one;
    private final ImageView jian_x_one;
    private final ImageView jia_y_one;
    private final ImageView jian_y_one;

    private TextView tv_x;
    private TextView tv_y;
    private TextView tv_width;
    private TextView tv_height;

    public B1DAttr(NewActivity context) {
        super(context, R.id.yi_layout, true);
        // Tags 0 to 7 are added in order, so tag and position agree. Only entries 0 and 4 take
        // localized names; the rest are fixed strings.
        list.add(new EncodingFormat(0, _context.getString(R.string.codeTitles1)));
        list.add(new EncodingFormat(1, "TIF25"));
        list.add(new EncodingFormat(2, "39"));
        list.add(new EncodingFormat(3, "128"));
        list.add(new EncodingFormat(4, _context.getString(R.string.codabar)));
        list.add(new EncodingFormat(5, "EAN-8"));
        list.add(new EncodingFormat(6, "EAN-13"));
        list.add(new EncodingFormat(7, "UPC"));
        //  编码格式选择框
        RelativeLayout rl_encoding_format = contentView.findViewById(R.id.rl_encoding_format);
        // A new format dialog is created on every click, so it always preselects the element's
        // current bformat.
        rl_encoding_format.setOnClickListener(v -> {

            initEncodingFormat();
        });

        isprint.setOnClickListener(v -> {
            // The print flag is left untouched for a locked element or one that is not selected,
            // though the checkbox itself still toggles visually.
            if (_element.isLock != 1) {
                if (_element.isselected) {
                    _element.isPrinter = isprint.isChecked() ? 1 : 0;
                }
            }
        });
        // Placement radios: the clicked child's tag becomes textPlace, then the element is rebuilt
        // and redrawn.
        int childCount = radioGroupb1dtext.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = radioGroupb1dtext.getChildAt(i);
            child.setOnClickListener(view -> {
                if (_element.isselected) {
                    ((Barcode1dElement) _element).textPlace = Integer.parseInt(view.getTag().toString());
                    // init runs before the redraw so the canvas paints the rebuilt barcode with
                    // the new placement.
                    _element.init();

                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }
            });
        }

        /**
         * 扫描二维码获取内容
         */
        scanGetContent.setOnClickListener(view -> {
            // A one-item menu; only position 0 starts the scanner.
            ArrayList<String> list = new ArrayList<>();
            list.add(_context.getString(R.string.scan_it));
            new DialogUtils4(_context, list, (v1, position) -> {
                if (position == 0) {
                    // A repeated tap within the double-click window is dropped so the scanner is
                    // not launched twice.
                    if (CheckDoubleClick.isDoubleClick(v1)) {
                        return;
                    }
                    String[] pers = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    // Runtime permissions are only requested on API 23 and later; on earlier
                    // versions the check is skipped.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (!Sweep.permissionCheck(_context, pers)) {
                            Sweep.requestPermissions(_context, "需要相机、存储权限", "打印图片需要访问您的相机、存储权限，请授予权限。", 1, pers);
                        }
                    }
                    // The scanner is started after the permission check, whether or not a request
                    // was just shown.
                    Sweep.initSweep(_context, 9962);
                }
            });
        });


        /**
         * 输入字符
         */
        textContent.setOnClickListener(view -> {
            // Content editing needs an element that is bound and selected; otherwise the tap does
            // nothing.
            if (_element != null) {
                if (_element.isselected) {
                    TextView tv = (TextView) view;
                    String title = _context.getString(R.string.one_dimensional_code_display_character);
                    String type = _element._content;
                    // No length limit is handed to the dialog; the length rule is applied in the
                    // callback instead.
                    final int maxLention = -1;
                    new TagAttributeInputDialog(_context, "", "", -1, title, type, maxLention, new TagAttributeInputDialog.OnInputDialogComfirm() {
                        @Override
                        public void onInputDialogComfirm(String input) {
                            if (_element.isselected) {
                                // Empty input or input over 80 characters shows a toast and leaves
                                // the element unchanged; for example an 81-character entry keeps
                                // the old content.
                                if (TextUtils.isEmpty(input) || input.length() > 80) {
                                    String string = _context.getString(R.string.cannot_generate_one_dimensional_code);
                                    ToastUtils.showShort(string);
                                    return;
                                }
                                // Content is written, the element rebuilt and redrawn, and only
                                // then the label updated, so the label never shows rejected text.
                                _element._content = input;
                                _element.init();
                                DrawArea.dragView.invalidate();
                                DrawArea.dragView.refreshImage();
                                tv.setText(input);
                            }
                        }
                    });
                }
            }

        });

        // arrayList and fonttype are parallel lists: index 0 is the default font with an empty
        // file name, then one entry per file in the dfonts folder. The index picked in the font
        // dialog is used on both.
        ArrayList<Font> arrayList = new ArrayList<Font>();
        arrayList.add(new Font(_context.getString(R.string.default_font), true, ""));
        final ArrayList<String> fonttype = new ArrayList<String>();
        fonttype.add(_context.getString(R.string.default_font));
        String path = _context.getFilesDir() + "/dfonts/";
        final File fontfile = new File(path);

        if (fontfile.exists()) {
            File[] files = fontfile.listFiles();
            for (File filef : files) {
                String name = filef.getName();
                // The display name is the file name before its last dot, so "Sans.ttf" becomes
                // "Sans"; the full file name is kept as the font's lpath.
                int po = name.lastIndexOf(".");
                arrayList.add(new Font(name.substring(0, po), true, name));
                fonttype.add(name.substring(0, po));
            }
        }

        // The dialog is built once here, so it lists the dfonts files present when this panel was
        // constructed; files added later do not appear until a new panel is created.
        final RadioUtilDialog relationOption = new RadioUtilDialog(_context, _context.getString(R.string.Font), 0, fonttype, new RadioUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int options) {
                String lpath = arrayList.get(options).getName();
                String filepath = "";
                // Option 0, the default font, passes no file path; any other option gets the full
                // path under the app's files folder from the stored file name.
                if (options == 0) {
                    filepath = "";
                } else {
                    filepath = _context.getFilesDir().getPath() + "/dfonts/" + arrayList.get(options).getLpath();
                }
                // refreshFonts applies the choice only to a selected, unlocked element.
                refreshFonts(lpath, filepath);
            }
        });
        /** 选择的字体 */
        textViewfont = contentView.findViewById(R.id.tv_font);
        /** 选择字体类型对话框 */
        textViewfont.setOnClickListener(view -> {
            relationOption.show();
        });

        /** 选择的字体大小类型 */
        textViewfontSize = contentView.findViewById(R.id.text_s);
        /** 选择字体大小对话框 */
        fontSizeList = new ArrayList<>();
        // The country code is upper-cased and tested for CN, ZH and TW in that order; CN and ZH
        // use fontTip, TW uses fontTipTw, and any other country, such as US, uses fontTipUs. The
        // same rule is repeated in setFontSize and initAttrs so the labels agree.
        String[] fontsizet;
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            fontsizet = Global.fontTip;
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            fontsizet = Global.fontTip;
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            fontsizet = Global.fontTipTw;
        } else {
            fontsizet = Global.fontTipUs;
        }
        // The loop length comes from Global.fontTip, and each entry's tag is its index i.
        for (int i = 0; i < Global.fontTip.length; i++) {
            fontSizeList.add(new EncodingFormat(i, fontsizet[i]));
        }

        contentView.findViewById(R.id.rl_text_s).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initFontSize();
            }
        });
        contentView.findViewById(R.id.iv_font_size_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reduce button: steps fontIndex down by one and clamps at 0, so pressing it at
                // the smallest size keeps index 0.
                if (!_element.isselected) {
                    return;
                }
                _element.fontIndex--;
                if (_element.fontIndex < 0) {
                    _element.fontIndex = 0;
                }
                setFontSize(_element.fontIndex, fontSizeList);
            }
        });
        contentView.findViewById(R.id.iv_font_size_add).setOnClickListener(view -> {
            if (!_element.isselected) {
                return;
            }
            _element.fontIndex++;
            // Upper clamp: with ten size tips an index already at 9 stays at 9.
            if (_element.fontIndex >= Global.fontTip.length) {
                _element.fontIndex = Global.fontTip.length - 1;
            }
            setFontSize(_element.fontIndex, fontSizeList);
        });

        // Text mode radios work like the placement radios: the child's tag becomes textMode, then
        // rebuild and redraw.
        radioGroupH = (RadioGroup) contentView.findViewById(R.id.radio2);
        int childCount1 = radioGroupH.getChildCount();
        for (int i = 0; i < childCount1; i++) {
            View child = radioGroupH.getChildAt(i);
            child.setOnClickListener(view -> {
                if (_element.isselected) {
                    ((Barcode1dElement) _element).textMode = Integer.parseInt(view.getTag().toString());
                    _element.init();

                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }
            });
        }

        // Each style box toggles a 0/1 flag on the element. The box's own checked state flips on
        // its own, and bindElement later resyncs it from the flag being greater than 0.
        boldBox = (CheckBox) contentView.findViewById(R.id.iv_bloder);
        /** 设置斜体字体类型 */
        italicBox = (CheckBox) contentView.findViewById(R.id.iv_italics);
        underlineBox = (CheckBox) contentView.findViewById(R.id.iv_underline);
        deleteLineBox = (CheckBox) contentView.findViewById(R.id.iv_delet_line);
        boldBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element.isselected) {
                    Barcode1dElement staticText = (Barcode1dElement) _element;
                    // 1 becomes 0 and any other value becomes 1; the same flip is used for italic,
                    // underline and strike lines below.
                    staticText.fontBlod = staticText.fontBlod == 1 ? 0 : 1;
                    staticText.init();

                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }
            }
        });
        italicBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element.isselected) {
                    Barcode1dElement staticText = (Barcode1dElement) _element;
                    staticText.fontItalic = staticText.fontItalic == 1 ? 0 : 1;
                    staticText.init();

                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }
            }
        });
        underlineBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element.isselected) {
                    Barcode1dElement staticText = (Barcode1dElement) _element;
                    staticText.fontUnderline = staticText.fontUnderline == 1 ? 0 : 1;
                    staticText.init();

                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }
            }
        });
        deleteLineBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element.isselected) {
                    Barcode1dElement staticText = (Barcode1dElement) _element;
                    staticText.fontDelete = staticText.fontDelete == 1 ? 0 : 1;
                    staticText.init();

                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }
            }
        });
        mX = contentView.findViewById(R.id.text_x_one);
        mY = contentView.findViewById(R.id.text_y_one);

        width = contentView.findViewById(R.id.text_w_one);
        height = contentView.findViewById(R.id.text_h_one);

        jia_w_one = contentView.findViewById(R.id.jia_w_one);
        jian_w_one = contentView.findViewById(R.id.jian_w_one);

        jia_h_one = contentView.findViewById(R.id.jia_h_one);
        jian_h_one = contentView.findViewById(R.id.jian_h_one);

        jia_x_one = contentView.findViewById(R.id.jia_x_one);
        jian_x_one = contentView.findViewById(R.id.jian_x_one);

        jia_y_one = contentView.findViewById(R.id.jia_y_one);
        jian_y_one = contentView.findViewById(R.id.jian_y_one);
        // This panel is the listener for all eight step buttons.
        jia_w_one.setOnClickListener(this);
        jian_w_one.setOnClickListener(this);
        jia_h_one.setOnClickListener(this);
        jian_h_one.setOnClickListener(this);
        jia_x_one.setOnClickListener(this);
        jian_x_one.setOnClickListener(this);
        jia_y_one.setOnClickListener(this);
        jian_y_one.setOnClickListener(this);

        tv_x = contentView.findViewById(R.id.text_x_one);
        tv_y = contentView.findViewById(R.id.text_y_one);
        tv_width = contentView.findViewById(R.id.text_w_one);
        tv_height = contentView.findViewById(R.id.text_h_one);

        // Tapping a value field opens a numeric input dialog for that field through onClick.
        tv_x.setOnClickListener(this);
        tv_y.setOnClickListener(this);
        tv_width.setOnClickListener(this);
        tv_height.setOnClickListener(this);

    }

    /**
     * Shows the text held in NewActivity.sys without changing the element's content.
     */
    public void setTxt() {
        textContent.setText(NewActivity.sys);
    }

    /**
     * 选择字体大小对话框
     */
    public void initFontSize() {
        // The dialog opens at the current fontIndex. Both the final choice and each change while
        // browsing call setFontSize, so the canvas follows the selection live.
        new RadioFontSizeUtilDialog(_context, _context.getString(R.string.text_set1), ((Barcode1dElement) _element).fontIndex, fontSizeList, new RadioFontSizeUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int options) {
                setFontSize(options, fontSizeList);
            }

            @Override
            public void onOptionsSelectChanged(int options) {
                setFontSize(options, fontSizeList);
            }
        }).show();
    }


    /**
     * Applies a size option: options must be a valid index into fontSizeList. The element gets the
     * option's tag as fontIndex, applies it with setFontSize, is rebuilt and redrawn, and the size
     * label is refreshed from the locale's tip array. Nothing happens unless the element is
     * selected.
     */
    void setFontSize(int options, ArrayList<EncodingFormat> fontSizeList) {
        if (_element.isselected) {
            Barcode1dElement staticText = (Barcode1dElement) _element;
            // The tag equals the option's position, so options 3 gives fontIndex 3.
            staticText.fontIndex = fontSizeList.get(options).getTag();
            staticText.setFontSize();
            staticText.init();

            DrawArea.dragView.invalidate();
            DrawArea.dragView.refreshImage();

            // Same country rule as in the constructor picks which tip array names the new size.
            if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
                textViewfontSize.setText(Global.fontTip[staticText.fontIndex]);
            } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
                textViewfontSize.setText(Global.fontTip[staticText.fontIndex]);
            } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
                textViewfontSize.setText(Global.fontTipTw[staticText.fontIndex]);
            } else {
                textViewfontSize.setText(Global.fontTipUs[staticText.fontIndex]);
            }
        }
    }


    //  编码格式选择框
    public void initEncodingFormat() {
        // bformat, the redraw and the label update are written only when checkForResult accepts
        // the current content for that format.
        new RadioFontSizeUtilDialog(_context, _context.getString(R.string.encode2), ((Barcode1dElement) _element).bformat, list, new RadioFontSizeUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int options) {

                // Guards against no element being bound when the dialog result arrives.
                Barcode1dElement barcode1dElement = (Barcode1dElement) _element;
                if (barcode1dElement != null) {
                    // 格式
                    int format = list.get(options).getTag();
                    LogUtil.d(TAG, "[切换选中的格式] format = " + format);
                    String content = barcode1dElement._content;
                    LogUtil.d(TAG, "[切换选中的格式当前元素的内容] content = " + content);
                    // Entry 0 is Code128 like 3, as in Barcode1dElement.init.
                    boolean b = barcode1dElement.checkForResult(format == 0 ? 3 : format, content);
                    // On rejection the element keeps its old format and the label its old name.
                    if (b) {
                        barcode1dElement.bformat = format;
                        barcode1dElement.init();
                        DrawArea.dragView.invalidate();
                        DrawArea.dragView.refreshImage();
                        tvEncodingFormat.setText(list.get(options).getName());
                    }

                }
            }

            // Browsing the choices does nothing; the format only changes on the final selection.
            @Override
            public void onOptionsSelectChanged(int options) {
            }
        }).show();
    }

    /**
     * Sets both the shown text and the element content from userInput, then rebuilds and redraws;
     * unlike the input dialog, no empty or length check is applied here.
     */
    public void Currency(String userInput) {
        textContent.setText(userInput);
        _element._content = userInput;
        _element.init();
        DrawArea.dragView.invalidate();
        DrawArea.dragView.refreshImage();
    }

    /**
     * Binds an element to the panel: super.bindElement runs first, initAttrs fills the controls
     * from the element, then _element is stored, the one-dimensional panel made visible and the
     * element marked as the last selected one.
     */
    @Override
    public void bindElement(BaseElement element) {
        // A null element is ignored and the panel keeps its previous state.
        if (element != null) {
            super.bindElement(element);
            // The cast requires the bound element to be a Barcode1dElement.
            Barcode1dElement barcode1dElement = (Barcode1dElement) element;
            initAttrs(barcode1dElement);
            _element = element;
            _context.setVisibility(_context.mOneCodelay);
            _element.isLastSelected = true;
            // Every other element on the label has isLastSelected cleared, matched by entityId, so
            // at most this one keeps it.
            for (BaseElement e : DrawArea.dragView.lb.Elements) {
                if (!e.entityId.equals(_element.entityId)) {
                    e.isLastSelected = false;
                }
            }


            //  界面上显示选择的内容
            int tag = barcode1dElement.bformat;
            // Relies on bformat being a valid position in list, since tag and position agree.
            tvEncodingFormat.setText(list.get(tag).getName());

            // Values are shown with one decimal place using the default locale's separator.
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            // Pixels are divided by the label scale and by 8; for example left 160 at scale 2
            // shows 10.0.
            mX.setText(decimalFormat.format(element.left / DrawArea.dragView.lb.scale / 8f));
            mY.setText(decimalFormat.format(element.top / DrawArea.dragView.lb.scale / 8f));


            width.setText(decimalFormat.format(element.width / DrawArea.dragView.lb.scale / 8f));

            height.setText(decimalFormat.format(element.height / DrawArea.dragView.lb.scale / 8f));
            // Makes the attribute controls clickable again for the newly bound element.
            updateListener();

            // Any flag value above 0 shows the box as checked.
            boldBox.setChecked(element.fontBlod > 0);
            italicBox.setChecked(element.fontItalic > 0);
            underlineBox.setChecked(element.fontUnderline > 0);
            deleteLineBox.setChecked(element.fontDelete > 0);
        }
    }

    /**
     * Copies the element's size label, content, text placement, font name, text mode and print
     * flag into the controls. It takes the element as a parameter because bindElement calls it
     * before storing _element.
     */
    private void initAttrs(Barcode1dElement barcode1dElement) {
        radio(barcode1dElement);

        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            textViewfontSize.setText(Global.fontTip[barcode1dElement.fontIndex]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            textViewfontSize.setText(Global.fontTip[barcode1dElement.fontIndex]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            textViewfontSize.setText(Global.fontTipTw[barcode1dElement.fontIndex]);
        } else {
            textViewfontSize.setText(Global.fontTipUs[barcode1dElement.fontIndex]);
        }
        textContent.setText(barcode1dElement._content);
        // textPlace is used as a child index, so it must lie within the group's child count.
        radioGroupb1dtext.check(radioGroupb1dtext.getChildAt(barcode1dElement.textPlace).getId());
        textViewfont.setText(barcode1dElement.familyName);

        // textMode is likewise used as a child index of radioGroupH.
        radioGroupH.check(radioGroupH.getChildAt(barcode1dElement.textMode).getId());
        isprint.setChecked(barcode1dElement.isPrinter == 1);
    }

    /**
     * Restores clickability on every control this panel handles and removes the click listener
     * from ll_attrs; nothing is done while no element is bound.
     */
    @Override
    public void updateListener() {
        if (_element != null) {
            super.updateListener();
            ll_attrs.setOnClickListener(null);
            isprint.setClickable(true);

            int childCount = radioGroupb1dtext.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = radioGroupb1dtext.getChildAt(i);
                child.setClickable(true);
            }
            textContent.setClickable(true);


            int childCount1 = radioGroupH.getChildCount();
            for (int i = 0; i < childCount1; i++) {
                View child = radioGroupH.getChildAt(i);
                child.setClickable(true);
            }
            boldBox.setClickable(true);
            italicBox.setClickable(true);
            underlineBox.setClickable(true);
            deleteLineBox.setClickable(true);

            jia_w_one.setClickable(true);
            jian_w_one.setClickable(true);
            jia_h_one.setClickable(true);
            jian_h_one.setClickable(true);
            jia_x_one.setClickable(true);
            jian_x_one.setClickable(true);
            jia_y_one.setClickable(true);
            jian_y_one.setClickable(true);
        }
    }

    /**
     * Sets the family name and typeface of a selected, unlocked element, then updates the font
     * label, rebuilds and redraws.
     */
    public void refreshFonts(String fontName, String path) {
        if (_element.isselected && _element.isLock != 1) {
            _element.familyName = fontName;
            File file = new File(path);
            // The typeface is loaded from the file only when the path names an existing file;
            // otherwise it is cleared to null.
            if (file.exists()) {
                _element.typeface = Typeface.createFromFile(path);
            } else {
                _element.typeface = null;
            }
            textViewfont.setText(fontName);
            _element.init();
            DrawArea.dragView.invalidate();
            DrawArea.dragView.refreshImage();
        }
    }

    /**
     * Dispatches the step buttons and value fields by view id, and only while the element is
     * selected. Size steps apply even to a locked element; moves are skipped when isLock is 1.
     */
    @Override
    public void onClick(View v) {
        if (_element.isselected) {
            if (v.getId() == R.id.jia_h_one) {
                // One step is 1 times the element's scale in pixels, which is one eighth of a
                // displayed unit; at scale 2 a tap adds 2 pixels, or 0.125 shown.
                _element.height += (1f * _element.scale);
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
                DrawArea.dragView.sendNoitcs(_element);
            } else if (v.getId() == R.id.jia_w_one) {
                _element.width += (1f * _element.scale);
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
                DrawArea.dragView.sendNoitcs(_element);
            } else if (v.getId() == R.id.jia_x_one) {
                if (_element.isLock != 1) {
                    // Moves change only left or top, so no init is needed before the redraw.
                    _element.left += (1f * _element.scale);
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                    DrawArea.dragView.sendNoitcs(_element);
                }
            } else if (v.getId() == R.id.jia_y_one) {
                if (_element.isLock != 1) {
                    _element.top += (1f * _element.scale);
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                    DrawArea.dragView.sendNoitcs(_element);
                }
            } else if (v.getId() == R.id.jian_h_one) {
                _element.height -= (1f * _element.scale);
                // Shrinking stops at 1 pixel; at scale 2 a height of 2 would become 0 and is
                // raised to 1.
                if (_element.height < 1) {
                    _element.height = 1f;
                }
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
                DrawArea.dragView.sendNoitcs(_element);
            } else if (v.getId() == R.id.jian_w_one) {
                _element.width -= (1f * _element.scale);
                if (_element.width < 1) {
                    _element.width = 1f;
                }
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
                DrawArea.dragView.sendNoitcs(_element);
            } else if (v.getId() == R.id.jian_x_one) {
                if (_element.isLock != 1) {
                    _element.left -= (1f * _element.scale);
                    // Moving stops at the left edge; at scale 2 a left of 1 would become -1 and is
                    // set to 0.
                    if (_element.left < 0) {
                        _element.left = 0f;
                    }
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                    DrawArea.dragView.sendNoitcs(_element);
                }
            } else if (v.getId() == R.id.jian_y_one) {
                if (_element.isLock != 1) {
                    _element.top -= (1f * _element.scale);
                    if (_element.top < 0) {
                        _element.top = 0f;
                    }
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                    DrawArea.dragView.sendNoitcs(_element);
                }
            } else if (v.getId() == R.id.text_h_one) {
                // Each value field opens the input dialog with a shared title and a field-specific
                // hint.
                showDialog(tv_height, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plaseh));
            } else if (v.getId() == R.id.text_w_one) {
                showDialog(tv_width, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasew));
            } else if (v.getId() == R.id.text_x_one) {
                showDialog(tv_x, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasex));
            } else if (v.getId() == R.id.text_y_one) {
                showDialog(tv_y, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasey));
            }
        }
    }

    /**
     * Opens a numeric input dialog seeded with the field's current text and a 5-character limit,
     * clamps the typed value to the drag view's bounds, writes it to the field, and converts it
     * back to pixels on the element. Empty input changes nothing.
     */
    private void showDialog(TextView tv, String tip, String tag) {
        /**
         * 编辑内容等信息对话框
         */
        new TagAttributeInputDialog(_context, tip, tag, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, tv.getText().toString(), 5, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String input) {
                if (!TextUtils.isEmpty(input)) {
                    // Locale.US forces a dot separator, so the formatted value can be read back by
                    // Float.parseFloat in any locale.
                    DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                    String value = decimalFormat.format(Float.parseFloat(input));
                    if (tv.getId() == R.id.text_h_one) {
                        // Largest height that still fits below the element's top with an 8-pixel
                        // margin, in shown units; a view 800 pixels high, top 80 and scale 2 gives
                        // (800 - 80 - 8) / 8 / 2 = 44.5.
                        float mH = (DrawArea.dragView.getHeight() - _element.top - 8f) / 8f / _element.scale;
                        if (Float.parseFloat(input) > mH) {
                            value = String.valueOf(mH);
                        } else if (Float.parseFloat(value) < 1f) {
                            value = "1";
                        }
                        tv_height.setText(value);
                        // Shown units go back to pixels; 44.5 at scale 2 becomes 44.5 * 8 * 2 =
                        // 712.
                        _element.height = Float.parseFloat(value) * 8f * _element.scale;
                    } else if (tv.getId() == R.id.text_w_one) {
                        float mwidth = (DrawArea.dragView.getWidth() - _element.left - 8f) / 8f / _element.scale;
                        if (Float.parseFloat(input) > mwidth) {
                            value = String.valueOf(mwidth);
                        } else if (Float.parseFloat(value) < 1f) {
                            value = "1";
                        }
                        tv_width.setText(value);
                        _element.width = Float.parseFloat(value) * 8f * _element.scale;
                    } else if (tv.getId() == R.id.text_x_one) {
                        // The x limit is the view width minus the element's width and the 8-pixel
                        // margin, so the element cannot be placed past the right edge.
                        float mwidth = (DrawArea.dragView.getWidth() - _element.width - 8f) / 8f / _element.scale;
                        if (Float.parseFloat(input) > mwidth) {
                            value = String.valueOf(mwidth);
                        } else if (Float.parseFloat(input) < 0f) {
                            value = "0";
                        }
                        tv_x.setText(value);
                        _element.left = Float.parseFloat(value) * 8f * _element.scale;
                    } else if (tv.getId() == R.id.text_y_one) {
                        float mheight = (DrawArea.dragView.getHeight() - _element.height - 8f) / 8f / _element.scale;
                        if (Float.parseFloat(input) > mheight) {
                            value = String.valueOf(mheight);
                        } else if (Float.parseFloat(input) < 0f) {
                            value = "0";
                        }
                        tv_y.setText(value);
                        _element.top = Float.parseFloat(value) * 8f * _element.scale;
                    }
                    // The element is rebuilt and the view invalidated before sendNoitcs receives
                    // it.
                    _element.init();
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.sendNoitcs(_element);
                }
            }
        });
    }
}
