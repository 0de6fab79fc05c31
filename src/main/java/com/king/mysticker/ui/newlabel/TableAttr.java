/*
 * Drives the attribute panel for a table element in the label editor: each control edits the bound
 * TableElement, then calls init() and invalidates DrawArea.dragView so the canvas redraws. The
 * constructor wires every widget once. bindElement loads an element into the panel and registers
 * the table's selection callback, which refreshes the per-cell controls whenever the user picks
 * cells. Per-cell settings live in the table's string maps keyed "x,y", and most handlers expand
 * the table's callarray selection string, shaped like "(x,y)|(x,y)", into those keys in the same
 * way. Sizes and positions are shown as element coordinates divided by the scale and then by 8,
 * and typed values are multiplied back by both.
 */
package com.king.mysticker.ui.newlabel;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.king.core.utils.CheckDoubleClick;
import com.king.mysticker.R;
import com.king.mysticker.print.bean.EncodingFormat;
import com.king.mysticker.print.bean.Font;
import com.king.mysticker.print.bean.TableMergeBean;
import com.king.mysticker.print.core.BaseElement;
import com.king.mysticker.print.core.TableElement;
import com.king.mysticker.print.dialog.DialogUtils4;
import com.king.mysticker.print.dialog.RadioFontSizeUtilDialog;
import com.king.mysticker.print.dialog.RadioUtilDialog;
import com.king.mysticker.print.dialog.TagAttributeInputDialog;
import com.king.mysticker.print.util.DrawtableUtil;
import com.king.mysticker.print.util.Global;
import com.king.mysticker.ui.activity.edit.NewActivity;
import com.king.mysticker.utils.Sweep;
import com.king.mysticker.view.LineSetView;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.List;

public class TableAttr extends BaseAttr implements View.OnClickListener {

    View view;



    /**
     * ll_row_h holds one LineSetView per table row and ll_colum_w one per column, in table order,
     * so child index i stands for row or column i; the add, remove and zoom handlers below depend
     * on that match.
     */
    LinearLayout ll_attrs, ll_row_h, ll_colum_w;

    /**
     * Reflects the element's isPrinter flag: checked means 1, unchecked means 0.
     */
    CheckBox isprint;
    /**
     * mX, mY, mWidth and mHeight are looked up by the same ids as tv_x, tv_y, tv_width and
     * tv_height further down, so each pair is one view; bindElement writes through the m-fields
     * and showDialog through the tv-fields.
     */
    TextView mX;
    TextView mY;
    TextView mWidth;
    TextView mHeight;


    /**
     * Merge and split act on the current multi-cell selection, so the mode radio enables them only
     * in multi-select mode (rb2).
     */
    private Button bt_merge;
    private Button bt_split;

    // 线条粗细
    TextView textViewLineWidth;
    private ImageView jian_j;
    private ImageView jia_j;

    /**
     * Chooses single-cell (rb1) or multi-cell (rb2) selection; the choice is stored in the table's
     * isMunSelect as 0 or 1.
     */
    private final RadioGroup radioSlect;


    /**
     * 行间距设置
     */
    private final TextView lineSpacing;
    /**
     * Shows the selected cell's value from textlinemap, edited by the dialog and the
     * jian_j_space/jia_j_space steppers; lineSpacing above does the same for textRowmap.
     */
    TextView textViewCellSpace;
    private ImageView jian_j_space;
    private ImageView jia_j_space;
    TextView textViewfont;
    TextView textViewfontSize;
    /**
     * One entry per font size index, labelled from the locale's tip array; the list position is
     * the index written into textsizemap.
     */
    private final ArrayList<EncodingFormat> fontSizeList;
    /**
     * Alignment buttons; the clicked button's tag is stored per cell in textModemap.
     */
    RadioGroup radioGroupH;

    /**
     * These four boxes display per-cell flags from textBmap, textImap, textUmap and textDmap,
     * where "1" means on and a missing value means off.
     */
    CheckBox bold;
    CheckBox italics;
    CheckBox underline;
    CheckBox deleteLine;


    TextView textViewRows;   // 行数
    private ImageView jian_row;
    private ImageView jia_row;
    private ImageView jian_colum;
    private ImageView jia_colum;


    /**
     * Shows the table's column count (cellcount); textViewRows shows rowcount.
     */
    TextView textViewCells;
    private final ImageView jia_w_fram;
    private final ImageView jian_w_fram;
    private final ImageView jia_h_fram;
    private final ImageView jian_h_fram;
    private final ImageView jia_x_fram;
    private final ImageView jian_x_fram;
    private final ImageView jia_y_fram;
    private final ImageView jian_y_fram;
    private TextView tv_x;
    private TextView tv_y;
    private TextView tv_width;
    private TextView tv_height;
    /**
     * llFormAttributes holds whole-table properties and llLatticeAttribute the properties of the
     * selected cells; the selection callback shows the cell panel and btn_selected_form switches
     * back.
     */
    public final View llFormAttributes;
    public final View llLatticeAttribute;


    @SuppressLint("CutPasteId")
    public TableAttr(NewActivity context) {
        // BaseAttr supplies contentView, textContent, scanGetContent, llNow, _context and
        // _element; all lookups below read from contentView.
        super(context, R.id.form_layout, false);

        ll_attrs = contentView.findViewById(R.id.ll_attrs);
        ll_row_h = contentView.findViewById(R.id.ll_row_h);
        ll_colum_w = contentView.findViewById(R.id.ll_colum_w);

        isprint = contentView.findViewById(R.id.isprint);
        mX = contentView.findViewById(R.id.text_x);
        mY = contentView.findViewById(R.id.text_y);
        mWidth = contentView.findViewById(R.id.text_w);
        mHeight = contentView.findViewById(R.id.text_h);


        bt_merge = contentView.findViewById(R.id.bt_merge);
        bt_split = contentView.findViewById(R.id.bt_split);


        textViewLineWidth = contentView.findViewById(R.id.text_j);
        jian_j = contentView.findViewById(R.id.jian_j);

        jia_j = contentView.findViewById(R.id.jia_j);

        radioSlect = contentView.findViewById(R.id.radio_select);

        lineSpacing = contentView.findViewById(R.id.text_b);
        textViewCellSpace = contentView.findViewById(R.id.text_j_space);
        jian_j_space = contentView.findViewById(R.id.jian_j_space);
        jia_j_space = contentView.findViewById(R.id.jia_j_space);

        // The checkbox state is copied into the element only while it is selected; an unselected
        // element keeps its old flag even though the box toggles.
        isprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != _element && _element.isselected) {
                    _element.isPrinter = isprint.isChecked() ? 1 : 0;
                }
            }
        });

        // Edits the text of one cell: the dialog is prefilled from contentmap for the key that
        // getSelectedPosition resolves.
        textContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != _element && _element.isselected) {
                    TextView textView = (TextView) v;
                    TableElement tableElement = (TableElement) _element;
                    int mContentInputType = InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE;
                    // The key is taken before the dialog opens, so the confirmed text goes to the
                    // cell that was selected at click time even if the selection changes while the
                    // dialog is shown.
                    String selectedPosition = getSelectedPosition();
                    new TagAttributeInputDialog(_context, "", "",
                            mContentInputType, tableElement.contentmap.get(selectedPosition), -1, new TagAttributeInputDialog.OnInputDialogComfirm() {
                        @Override
                        public void onInputDialogComfirm(String content) {
                            // Re-checked because the element can be deselected while the dialog is
                            // open; an unselected element drops the edit.
                            if (_element.isselected) {
                                tableElement.contentmap.put(selectedPosition, content);
                                // _content mirrors the last edited cell so element-level code that
                                // reads _content sees it; setFontSize and init then rebuild the
                                // element before the redraw.
                                _element._content = content;
                                _element.setFontSize();
                                _element.init();
                                DrawArea.dragView.invalidate();
                                textView.setText(content);
                            }
                        }
                    });
                }
            }
        });

        // Offers a one-item menu whose only entry starts scanning; CheckDoubleClick filters a
        // second tap on the same view.
        scanGetContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> keys = new ArrayList<>();
                keys.add(_context.getString(R.string.scan_it));
                new DialogUtils4(_context, keys, (view, postion) -> {
                    if (postion == 0) {
                        if (!CheckDoubleClick.isDoubleClick(view)) {
                            // Runtime permissions are checked only from Android M on; when any is
                            // missing a request is shown, and initSweep is called in both cases
                            // with a fixed request code.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                boolean result = Sweep.permissionCheck(_context, permission.WRITE_EXTERNAL_STORAGE,
                                        permission.READ_EXTERNAL_STORAGE, permission.CAMERA);
                                if (!result) {
                                    String[] permissions = {
                                            permission.WRITE_EXTERNAL_STORAGE,
                                            permission.READ_EXTERNAL_STORAGE,
                                            permission.CAMERA
                                    };
                                    Sweep.requestPermissions(_context, "需要相机、存储权限", "扫一扫需要访问您的相机、存储权限，请授予权限。", 1, permissions);
                                }
                            }
                            Sweep.initSweep(_context, 9963);
                        }
                    }
                });
            }
        });
        // Merges the selected cells and gathers their texts into the first cell of the merged
        // range.
        bt_merge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != _element) {
                    // mergetable is given the element; the code below reads the last entry of
                    // mergeList as the range that was just merged.
                    DrawtableUtil.mergetable(_element);
                    TableElement tableElement = (TableElement) _element;
                    if (tableElement.mergeList.size() > 0) {
                        TableMergeBean tableMergeBean = tableElement.mergeList.get((tableElement.mergeList.size() - 1));
                        String content = "";
                        // Merge bounds are 0-based while contentmap keys are 1-based, hence the +1
                        // on every bound; x is the outer loop, so texts join column by column.
                        // Example: xMin=xMax=0, yMin=0, yMax=1 with "1,1"="A" and "1,2"="B" gives
                        // "AB".
                        for (int x = tableMergeBean.getxMin() + 1; x <= tableMergeBean.getxMax() + 1; x++) {
                            for (int y = tableMergeBean.getyMin() + 1; y <= tableMergeBean.getyMax() + 1; y++) {
                                // Empty or missing cells add nothing; each non-empty cell is
                                // cleared in contentmap and textInputMode after its text is taken.
                                if (!TextUtils.isEmpty(tableElement.contentmap.get(+x + "," + y))) {
                                    content = content + tableElement.contentmap.get(+x + "," + y);
                                    tableElement.contentmap.put(+x + "," + y, "");
                                    tableElement.textInputMode.put(+x + "," + y, "");

                                }
                            }
                        }
                        // The joined text goes to the top-left key; when every cell was empty this
                        // writes "" there.
                        tableElement.contentmap.put(tableMergeBean.getxMin() + 1 + "," + (tableMergeBean.getyMin() + 1), content);
                    }
                    // Each change follows the same order: init() rebuilds the element from its
                    // fields, then the view is invalidated and its image refreshed.
                    _element.init();
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }
            }
        });
        bt_split.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != _element) {
                    // Splitting is delegated to DrawtableUtil; this handler only rebuilds and
                    // redraws.
                    DrawtableUtil.splittable(_element);
                    _element.init();
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }
            }
        });
        // Thins the table lines by 0.1 with a floor of 0.1. Example: 0.3 goes to 0.2, and 0.15
        // would reach 0.05 and be raised to 0.1.
        jian_j.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != _element && _element.isselected) {
                    TableElement tableElement = (TableElement) _element;
                    tableElement.strokeWidth = (float) (tableElement.strokeWidth - 0.100);
                    tableElement.strokeWidth = tableElement.strokeWidth <= 0.1 ? 0.1f : tableElement.strokeWidth;
                    // Float steps of 0.1 are not exact (0.3 - 0.1 can give 0.19999...), so the
                    // label is formatted to one decimal.
                    textViewLineWidth.setText(new DecimalFormat("0.0").format(tableElement.strokeWidth));
                    _element.init();
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }
            }
        });

        // Thickens lines by 0.1; there is no upper bound here, only the typed-value path in
        // showDialog caps the width.
        jia_j.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != _element && _element.isselected) {
                    TableElement tableElement = (TableElement) _element;
                    tableElement.strokeWidth = (float) (tableElement.strokeWidth + 0.100);
                    textViewLineWidth.setText(new DecimalFormat("0.0").format(tableElement.strokeWidth));
                    _element.init();
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }
            }
        });

        // Switching modes rebuilds and redraws the table; single mode also clears the selection
        // string and disables merge and split.
        radioSlect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                if (null != _element) {
                    if (id == R.id.rb1) {
                        ((TableElement) _element).isMunSelect = 0;
                        ((TableElement) _element).callarray = "";
                        bt_merge.setEnabled(false);
                        bt_split.setEnabled(false);

                    } else if (id == R.id.rb2) {
                        ((TableElement) _element).isMunSelect = 1;
                        bt_merge.setEnabled(true);
                        bt_split.setEnabled(true);
                    }
                    _element.init();
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }
            }
        });

        // Sets line spacing for every selected cell from a typed number; the dialog is prefilled
        // with the current label text.
        lineSpacing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new TagAttributeInputDialog(_context, _context.getResources().getString(R.string.text_set4),
                        _context.getResources().getString(R.string.please_enter_the_word_spacing), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                        , ((TextView) v).getText().toString(), 4, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String content) {
                        if (_element != null) {
                            // An empty entry or a lone "." becomes 0.0 so Float.valueOf below
                            // receives a parseable number.
                            if (content.equals("")) {
                                content = "0.0";
                            }
                            if (content.equals(".")) {
                                content = "0.0";
                            }
                            TableElement tableElement = (TableElement) _element;
                            // Splitting "(1,1)|(1,2)" by "|" gives "(1,1)" and "(1,2)"; removing
                            // the brackets yields the map keys "1,1" and "1,2".
                            String[] callarraystr = ((TableElement) _element).callarray.split("\\|");
                            // Starts from the table-wide textCellSpace so the label has a value to
                            // show even when no cell is selected and the loop writes nothing.
                            float Spa = tableElement.textCellSpace;
                            for (int j = 0; j < callarraystr.length; j++) {
                                // Pieces of two characters or fewer, such as the single empty
                                // piece from an empty callarray, are skipped.
                                if (callarraystr[j].length() > 2) {
                                    callarraystr[j] = callarraystr[j].replace("(", "");
                                    callarraystr[j] = callarraystr[j].replace(")", "");
                                    if (content != null) {
                                        Spa = Float.valueOf(content);
                                    }
                                    // Clamped to 0..99: "150" is stored as "99.0" and "0" as
                                    // "0.0".
                                    if ((Spa <= 0)) {
                                        Spa = 0;
                                    } else if (Spa > 99f) {
                                        Spa = 99f;
                                    }
                                    ((TableElement) _element).textRowmap.put(callarraystr[j], String.valueOf(Spa));

                                }
                            }

                            // The label shows the value of the last processed cell, which is the
                            // same for all cells in this dialog path.
                            lineSpacing.setText(new DecimalFormat("0.0").format(Spa));
                            tableElement.init();
                            DrawArea.dragView.invalidate();
                        }

                    }
                });

            }
        });

        // Lowers line spacing by 0.1 for each selected cell from that cell's own stored value, so
        // cells with different spacing keep their difference; a cell with no entry starts from
        // textCellSpace.
        contentView.findViewById(R.id.jian_b).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != _element && _element.isselected) {
                    TableElement tableElement = (TableElement) _element;
                    String[] callarraystr = ((TableElement) _element).callarray.split("\\|");
                    float Spa = tableElement.textCellSpace;
                    for (int j = 0; j < callarraystr.length; j++) {
                        if (callarraystr[j].length() > 2) {
                            callarraystr[j] = callarraystr[j].replace("(", "");
                            callarraystr[j] = callarraystr[j].replace(")", "");
                            String s = ((TableElement) _element).textRowmap.get(callarraystr[j]);
                            if (s != null) {
                                Spa = Float.valueOf(s);
                            }
                            // Example: a stored "1.0" becomes 0.9; a stored "0.05" becomes -0.05
                            // and is clamped to 0.
                            Spa = Spa - 0.1f;
                            if (Spa <= 0) {
                                Spa = 0;
                            } else if (Spa > 99f) {
                                Spa = 99f;
                            }
                            ((TableElement) _element).textRowmap.put(callarraystr[j], String.valueOf(Spa));

                        }
                    }
                    // With mixed values the label shows only the last cell processed.
                    lineSpacing.setText(new DecimalFormat("0.0").format(Spa));
                    tableElement.init();
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }
            }
        });
        // Raises line spacing by 0.1 per selected cell, clamped at 99; otherwise the same as the
        // decrease handler above.
        contentView.findViewById(R.id.jia_b).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != _element && _element.isselected) {
                    TableElement tableElement = (TableElement) _element;
                    String[] callarraystr = ((TableElement) _element).callarray.split("\\|");
                    float Spa = tableElement.textCellSpace;
                    for (int j = 0; j < callarraystr.length; j++) {
                        if (callarraystr[j].length() > 2) {
                            callarraystr[j] = callarraystr[j].replace("(", "");
                            callarraystr[j] = callarraystr[j].replace(")", "");
                            String s = ((TableElement) _element).textRowmap.get(callarraystr[j]);
                            if (s != null) {
                                Spa = Float.valueOf(s);
                            }
                            Spa = Spa + 0.1f;
                            if (Spa <= 0) {
                                Spa = 0;
                            } else if (Spa > 99f) {
                                Spa = 99f;
                            }
                            ((TableElement) _element).textRowmap.put(callarraystr[j], String.valueOf(Spa));

                        }
                    }
                    lineSpacing.setText(new DecimalFormat("0.0").format(Spa));
                    tableElement.init();
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }
            }
        });


        // Sets character spacing for every selected cell from a typed number, stored in
        // textlinemap.
        textViewCellSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TagAttributeInputDialog(_context, _context.getResources().getString(R.string.text_set3),
                        _context.getResources().getString(R.string.qsrzfjj), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                        , ((TextView) v).getText().toString(), 4, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String content) {
                        if (_element != null) {
                            // Empty or "." input becomes "0" so Float.valueOf below can parse it.
                            if (content.equals("")) {
                                content = "0";
                            }
                            if (content.equals(".")) {
                                content = "0";
                            }

                            // Unlike the line-spacing dialog, this one also requires the element
                            // to still be selected when the dialog is confirmed.
                            if (_element.isselected) {
                                TableElement tableElement = (TableElement) _element;
                                String[] callarraystr = ((TableElement) _element).callarray.split("\\|");
                                for (int j = 0; j < callarraystr.length; j++) {
                                    if (callarraystr[j].length() > 2) {
                                        callarraystr[j] = callarraystr[j].replace("(", "");
                                        callarraystr[j] = callarraystr[j].replace(")", "");
                                        // Clamped to 0..99, e.g. "120" becomes 99.0; the label is
                                        // set inside the loop, so it ends on the last cell's
                                        // value.
                                        float Spa = Float.valueOf(content);
                                        if ((Spa <= 0)) {
                                            Spa = 0;
                                        } else if (Spa > 99f) {
                                            Spa = 99f;
                                        }
                                        textViewCellSpace.setText(new DecimalFormat("0.0").format(Spa));
                                        ((TableElement) _element).textlinemap.put(callarraystr[j], String.valueOf(Spa));

                                    }
                                }
                                tableElement.init();
                                DrawArea.dragView.invalidate();
                            }
                        }
                    }
                });
            }
        });
        // Lowers character spacing by 0.1 per selected cell; a cell without an entry starts at 0,
        // so it goes to -0.1 and is clamped to 0.
        jian_j_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != _element && _element.isselected) {
                    TableElement  tableElement = (TableElement) _element;
                    String[] callarraystr = ((TableElement) _element).callarray.split("\\|");
                    for (int j = 0; j < callarraystr.length; j++) {
                        if (callarraystr[j].length() > 2) {
                            callarraystr[j] = callarraystr[j].replace("(", "");
                            callarraystr[j] = callarraystr[j].replace(")", "");
                            String s = ((TableElement) _element).textlinemap.get(callarraystr[j]);
                            float Space = 0;
                            if (s != null) {
                                Space = Float.valueOf(s);
                            }
                            Space = Space - 0.1f;
                            if (Space <= 0) {
                                Space = 0;
                            } else if (Space > 99f) {
                                Space = 99f;
                            }
                            textViewCellSpace.setText(new DecimalFormat("0.0").format(Space));
                            ((TableElement) _element).textlinemap.put(callarraystr[j], String.valueOf(Space));

                        }
                    }
                    tableElement.init();
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }
            }
        });
        // Raises character spacing by 0.1 per selected cell; a cell without an entry starts at 0
        // and becomes 0.1.
        jia_j_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != _element && _element.isselected) {
                    TableElement tableElement = (TableElement)_element;

                    String[] callarraystr = ((TableElement) _element).callarray.split("\\|");
                    for (int j = 0; j < callarraystr.length; j++) {
                        if (callarraystr[j].length() > 2) {
                            callarraystr[j] = callarraystr[j].replace("(", "");
                            callarraystr[j] = callarraystr[j].replace(")", "");
                            String s = ((TableElement) _element).textlinemap.get(callarraystr[j]);
                            float Space = 0;
                            if (s != null) {
                                Space = Float.valueOf(s);
                            }
                            Space = Space + 0.1f;
                            if (Space <= 0) {
                                Space = 0;
                            } else if (Space > 99f) {
                                Space = 99f;
                            }
                            textViewCellSpace.setText(new DecimalFormat("0.0").format(Space));
                            ((TableElement) _element).textlinemap.put(callarraystr[j], String.valueOf(Space));

                        }
                    }
                    tableElement.init();
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();

                }
            }
        });

        // Builds the font choices: entry 0 is the default font with an empty path, and each file
        // in filesDir/dfonts/ adds one more entry.
        ArrayList<Font> fontFadeList = new ArrayList<>();
        fontFadeList.add(new Font(_context.getString(R.string.default_font), true, ""));
        ArrayList<String> fontname = new ArrayList<>();
        fontname.add(_context.getString(R.string.default_font));
        File file1 = new File(_context.getFilesDir() + "/dfonts/");
        if (file1.exists()) {
            File[] listfonts = file1.listFiles();
            // fontFadeList and fontname are filled in step, so a dialog index picks the same font
            // in both; the shown name is the file name before its last dot, e.g. "Song.ttf" shows
            // as "Song".
            for (File listfont : listfonts) {
                String namefont = listfont.getName();
                int lastIndex = namefont.lastIndexOf(".");
                fontFadeList.add(new Font(namefont.substring(0, lastIndex), true, namefont));

                fontname.add(namefont.substring(0, lastIndex));
            }
        }
        textViewfont = contentView.findViewById(R.id.tv_font);
        textViewfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_element != null) {
                    // Finds the selected cell's font name in the list; a missing or unknown name
                    // leaves the dialog on index 0, the default font.
                    String fontString = ((TableElement) _element).textFontName.get(getSelectedPosition());
                    int fontIndex = 0;
                    for (int i = 0; i < fontname.size(); i++) {
                        if (fontname.get(i).equals(fontString)) {
                            fontIndex = i;
                            break;
                        }
                    }
                    RadioUtilDialog dialog = new RadioUtilDialog(_context, _context.getString(R.string.Font), fontIndex, fontname, new RadioUtilDialog.OnOptionsSelect() {
                        @Override
                        public void onOptionsSelect(int options1) {
                            // Option 0 passes an empty path, which fails the exists() check in
                            // refreshFonts and clears the cells' custom fonts; other options pass
                            // the file's full path under dfonts.
                            refreshFonts(fontFadeList.get(options1).getName(), options1 == 0 ? "" : _context.getFilesDir().getPath() + "/dfonts/" + fontFadeList.get(options1).getLpath());
                        }
                    });
                    dialog.show();
                }
            }
        });

        textViewfontSize = contentView.findViewById(R.id.text_s);
        fontSizeList = new ArrayList<>();

        String[] fontTip;
        // The country code picks the label set: CN or ZH use Global.fontTip, TW uses
        // Global.fontTipTw, and any other country uses Global.fontTipUs.
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            fontTip = Global.fontTip;
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            fontTip = Global.fontTip;
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            fontTip = Global.fontTipTw;
        } else {
            fontTip = Global.fontTipUs;
        }
        // The loop runs to Global.fontTip.length whichever array was chosen, so the other tip
        // arrays are read at the same indexes.
        for (int i = 0; i < Global.fontTip.length; i++) {
            fontSizeList.add(new EncodingFormat(i, fontTip[i]));
        }
        contentView.findViewById(R.id.rl_text_s).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initFontSize();
            }
        });
        // Steps the element's fontIndex down, stopping at 0, then applies it to every selected
        // cell through setFontSize.
        contentView.findViewById(R.id.iv_font_size_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Steps fontIndex up, stopping at the last index of Global.fontTip, so fontIndex stays a
        // valid index into the tip arrays.
        contentView.findViewById(R.id.iv_font_size_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) {
                    return;
                }
                _element.fontIndex++;
                if (_element.fontIndex >= Global.fontTip.length) {
                    _element.fontIndex = Global.fontTip.length - 1;
                }
                setFontSize(_element.fontIndex, fontSizeList);
            }
        });

        // Each alignment button gets its own click listener, so a click applies even when that
        // button is already checked.
        radioGroupH = contentView.findViewById(R.id.radio2);
        int radioButtonCount = radioGroupH.getChildCount();
        for (int index = 0; index < radioButtonCount; index++) {
            radioGroupH.getChildAt(index).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (_element != null) {
                        if (_element.isselected) {
                            TableElement tableElement = (TableElement) _element;
                            String[] callarraystr = tableElement.callarray.split("\\|");
                            if (callarraystr.length > 0) {
                                for (int j = 0; j < callarraystr.length; j++) {
                                    if (callarraystr[j].length() > 2) {
                                        callarraystr[j] = callarraystr[j].replace("(", "");
                                        callarraystr[j] = callarraystr[j].replace(")", "");
                                        // The tag is stored as a string; bindElement reads it back
                                        // as a child position of radioGroupH, so each button's tag
                                        // is expected to be its index in the group.
                                        tableElement.textModemap.put(callarraystr[j], view.getTag().toString());
                                    }
                                }
                            }
                            _element.init();
                            DrawArea.dragView.invalidate();
                            DrawArea.dragView.refreshImage();
                        }
                    }
                }
            });
        }
        bold = (CheckBox) contentView.findViewById(R.id.iv_bloder);
        italics = (CheckBox) contentView.findViewById(R.id.iv_italics);
        underline = (CheckBox) contentView.findViewById(R.id.iv_underline);
        deleteLine = (CheckBox) contentView.findViewById(R.id.iv_delet_line);

        // Toggles bold separately in each selected cell: "1" becomes "0", and anything else,
        // including no entry, becomes "1". With mixed cells each one flips, so the selection is
        // not set to one common value.
        bold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != _element && _element.isselected) {
                    TableElement tableElement = (TableElement) _element;
                    String[] callarraystr = ((TableElement) _element).callarray.split("\\|");
                    for (int j = 0; j < callarraystr.length; j++) {
                        if (callarraystr[j].length() > 2) {
                            callarraystr[j] = callarraystr[j].replace("(", "");
                            callarraystr[j] = callarraystr[j].replace(")", "");
                            String s = ((TableElement) _element).textBmap.get(callarraystr[j]);
                            int S = 0;
                            if (null != s) {
                                S = Integer.valueOf(s);
                            }
                            if (S == 1) {
                                S = 0;
                            } else {
                                S = 1;
                            }
                            ((TableElement) _element).textBmap.put(callarraystr[j], String.valueOf(S));
                        }
                    }
                    tableElement.init();
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }
            }
        });
        // Toggles italics per selected cell in textImap, the same way as bold.
        italics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != _element && _element.isselected) {
                    TableElement tableElement = (TableElement) _element;
                    String[] callarraystr = ((TableElement) _element).callarray.split("\\|");
                    for (int j = 0; j < callarraystr.length; j++) {
                        if (callarraystr[j].length() > 2) {
                            callarraystr[j] = callarraystr[j].replace("(", "");
                            callarraystr[j] = callarraystr[j].replace(")", "");
                            String s = ((TableElement) _element).textImap.get(callarraystr[j]);
                            int S = 0;
                            if (null != s) {
                                S = Integer.valueOf(s);
                            }

                            if (S == 1) {
                                S = 0;
                            } else {
                                S = 1;
                            }
                            ((TableElement) _element).textImap.put(callarraystr[j], String.valueOf(S));
                        }
                    }
                    tableElement.init();
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();

                }
            }
        });
        // Toggles underline per selected cell in textUmap, the same way as bold.
        underline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != _element && _element.isselected) {
                    TableElement tableElement = (TableElement) _element;
                    String[] callarraystr = ((TableElement) _element).callarray.split("\\|");
                    for (int j = 0; j < callarraystr.length; j++) {
                        if (callarraystr[j].length() > 2) {
                            callarraystr[j] = callarraystr[j].replace("(", "");
                            callarraystr[j] = callarraystr[j].replace(")", "");
                            String s = ((TableElement) _element).textUmap.get(callarraystr[j]);
                            int S = 0;
                            if (null != s) {
                                S = Integer.valueOf(s);
                            }

                            if (S == 1) {
                                S = 0;
                            } else {
                                S = 1;
                            }
                            ((TableElement) _element).textUmap.put(callarraystr[j], String.valueOf(S));
                        }
                    }
                    tableElement.init();
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }
            }
        });

        // Toggles strikethrough per selected cell in textDmap, the same way as bold.
        deleteLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != _element && _element.isselected) {
                    TableElement tableElement = (TableElement) _element;
                    String[] callarraystr = ((TableElement) _element).callarray.split("\\|");
                    for (int j = 0; j < callarraystr.length; j++) {
                        if (callarraystr[j].length() > 2) {
                            callarraystr[j] = callarraystr[j].replace("(", "");
                            callarraystr[j] = callarraystr[j].replace(")", "");
                            String s = ((TableElement) _element).textDmap.get(callarraystr[j]);
                            int S = 0;
                            if (null != s) {
                                S = Integer.valueOf(s);
                            }
                            if (S == 1) {
                                S = 0;
                            } else {
                                S = 1;
                            }
                            ((TableElement) _element).textDmap.put(callarraystr[j], String.valueOf(S));
                        }
                    }
                    tableElement.init();
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();

                }
            }
        });

        textViewRows = contentView.findViewById(R.id.text_row);
        jian_row = contentView.findViewById(R.id.jian_row);
        jia_row = contentView.findViewById(R.id.jia_row);
        jian_colum = contentView.findViewById(R.id.jian_colum);
        jia_colum = contentView.findViewById(R.id.jia_colum);

        // Clearing callarray first keeps the selection from naming cells in a row that is about to
        // disappear.
        jian_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != _element && _element.isselected) {
                    TableElement tableElement = (TableElement) _element;
                    tableElement.callarray = "";
                    tableElement.removeRow();
                    textViewRows.setText(String.valueOf(tableElement.rowcount));
                    // Removes the child at the updated rowcount, which is the last view when
                    // removeRow lowers the count by one (4 rows: count becomes 3, child 3 is the
                    // fourth view).
                    ll_row_h.removeView(ll_row_h.getChildAt(tableElement.rowcount));
                }
            }
        });

        // Adds a row while fewer than 20 exist; at 20 the click does nothing.
        jia_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != _element && _element.isselected) {
                    TableElement tableElement = (TableElement) _element;
                    tableElement.callarray = "";
                    if (tableElement.rowcount < 20) {
                        tableElement.addRow();
                        // The zoom listener is registered again after addRow so a resize on the
                        // canvas updates the row views, now including the new one.
                        tableElement.setZoomHChangedListener(new TableElement.ZoomHChangedListener() {
                            @Override
                            public void zoomRowH(int Index, float rowHeight) {
                                if (ll_row_h.getChildAt(Index) != null) {
                                    ((LineSetView) ll_row_h.getChildAt(Index)).setCurrentNum((int) rowHeight);
                                }
                            }
                        });
                        textViewRows.setText(String.valueOf(tableElement.rowcount));
                        // The new view is labelled with the new rowcount, which is its 1-based row
                        // number.
                        addRows(tableElement, tableElement.rowcount);
                    }
                }
            }
        });

        textViewCells = contentView.findViewById(R.id.text_4);
        // Removes the last column in the same way as the row handler: clear the selection, shrink
        // the table, then drop the view at the new cellcount.
        jian_colum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != _element && _element.isselected) {
                    TableElement tableElement = (TableElement) _element;
                    tableElement.callarray = "";
                    tableElement.removeColum();
                    textViewCells.setText(String.valueOf(tableElement.cellcount));
                    ll_colum_w.removeView(ll_colum_w.getChildAt(tableElement.cellcount));
                }
            }
        });

        // Adds a column while fewer than 20 exist, re-registers the width listener and appends a
        // matching view.
        jia_colum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != _element && _element.isselected) {
                    TableElement tableElement = (TableElement) _element;
                    tableElement.callarray = "";
                    if (tableElement.cellcount < 20) {
                        tableElement.addColum();
                        tableElement.setZoomWChangedListener(new TableElement.ZoomWChangedListener() {
                            @Override
                            public void zoomColumW(int Index, float columWidth) {
                                if (ll_colum_w.getChildAt(Index) != null) {
                                    ((LineSetView) ll_colum_w.getChildAt(Index)).setCurrentNum((int) columWidth);
                                }
                            }
                        });
                        textViewCells.setText(String.valueOf(tableElement.cellcount));
                        addColums(tableElement, tableElement.cellcount);
                    }
                }
            }
        });

        jia_w_fram = contentView.findViewById(R.id.jia_w_fram);
        jian_w_fram = contentView.findViewById(R.id.jian_w_fram);
        jia_h_fram = contentView.findViewById(R.id.jia_h_fram);
        jian_h_fram = contentView.findViewById(R.id.jian_h_fram);
        jia_x_fram = contentView.findViewById(R.id.jia_x_fram);
        jian_x_fram = contentView.findViewById(R.id.jian_x_fram);
        jia_y_fram = contentView.findViewById(R.id.jia_y_fram);
        jian_y_fram = contentView.findViewById(R.id.jian_y_fram);
        // The plus/minus buttons for width, height, x and y are handled by this class's
        // onClick(View).
        jia_w_fram.setOnClickListener(this);
        jian_w_fram.setOnClickListener(this);
        jia_h_fram.setOnClickListener(this);
        jian_h_fram.setOnClickListener(this);
        jia_x_fram.setOnClickListener(this);
        jian_x_fram.setOnClickListener(this);
        jia_y_fram.setOnClickListener(this);
        jian_y_fram.setOnClickListener(this);
        tv_x = contentView.findViewById(R.id.text_x);
        tv_y = contentView.findViewById(R.id.text_y);
        tv_width = contentView.findViewById(R.id.text_w);
        tv_height = contentView.findViewById(R.id.text_h);

        tv_x.setOnClickListener(this);
        tv_y.setOnClickListener(this);
        tv_width.setOnClickListener(this);
        tv_height.setOnClickListener(this);
        tv_x.setOnClickListener(this);
        tv_y.setOnClickListener(this);
        tv_width.setOnClickListener(this);
        tv_height.setOnClickListener(this);
        // Tapping these labels also goes to onClick(View), which opens a numeric dialog for the
        // value.
        textViewLineWidth.setOnClickListener(this);
        textViewRows.setOnClickListener(this);
        textViewCells.setOnClickListener(this);

        llFormAttributes = contentView.findViewById(R.id.ll_form_attributes);
        llLatticeAttribute = contentView.findViewById(R.id.ll_lattice_attribute);
        Button btnSelectedForm = contentView.findViewById(R.id.btn_selected_form);
        // Returns to the whole-table panel and clears the cell selection, so later per-cell
        // handlers find no cells to change.
        btnSelectedForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != _element) {
                    llFormAttributes.setVisibility(View.VISIBLE);
                    llLatticeAttribute.setVisibility(View.GONE);
                    ((TableElement) _element).callarray = "";
                    _element.init();
                    DrawArea.dragView.invalidate();

                }
            }
        });
    }

    /**
     * Copies the shared NewActivity.sys text into the content label only; the table is not changed
     * here.
     */
    public void setTxt() {
        textContent.setText(NewActivity.sys);
    }

    @Override
    public void bindElement(final BaseElement element) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        if (this._element == null || !this._element.entityId.equals(element.entityId)) {
            super.bindElement(element);
            textContent.setText(element._content);
            isprint.setChecked(element.isPrinter == 1);
            // The element is cast to TableElement without a type check, so this panel is only for
            // table elements.
            final TableElement tableElement = (TableElement) element;
            radio(tableElement);
            textViewLineWidth.setText(decimalFormat.format(tableElement.strokeWidth));
            textViewRows.setText(String.valueOf(tableElement.rowcount));
            textViewCells.setText(String.valueOf(tableElement.cellcount));
            // Old views are removed first so the number of views equals rowcount and cellcount
            // after the loops.
            ll_row_h.removeAllViews();
            ll_colum_w.removeAllViews();
            // Each row view is labelled 1-based and starts at that row's height; an edit calls
            // setRowHeight with index-1, and the callback sets the view to the height the table
            // actually applied.
            for (int i = 0; i < tableElement.rowcount; i++) {
                final LineSetView lineSetView = new LineSetView(_context, 1);
                lineSetView.setIndex(String.valueOf(i + 1));
                int rowHeight = tableElement.rowHeights.get(i).intValue();
                lineSetView.setCurrentNum(rowHeight);
                lineSetView.setOnNumberChangedListener(new LineSetView.OnNumberChangedListener() {
                    @Override
                    public void crease(float result) {
                        int index = lineSetView.getIndex();
                        tableElement.setRowHeight(index - 1, result, new TableElement.RowHColumWChangedListener() {
                            @Override
                            public void rowHChanged(Float rowH) {
                                lineSetView.setCurrentNum(rowH.intValue());
                            }

                            @Override
                            public void columWChanged(Float columW) {

                            }
                        });
                    }
                });
                ll_row_h.addView(lineSetView);
            }
            // Column views mirror the row views, using columWidths, setColumWidth and the
            // columWChanged callback.
            for (int i = 0; i < tableElement.cellcount; i++) {
                final LineSetView lineSetView = new LineSetView(_context, 2);
                lineSetView.setIndex(String.valueOf(i + 1));
                int columW = tableElement.columWidths.get(i).intValue();
                lineSetView.setCurrentNum(columW);
                lineSetView.setOnNumberChangedListener(new LineSetView.OnNumberChangedListener() {
                    @Override
                    public void crease(float result) {
                        int index = lineSetView.getIndex();
                        tableElement.setColumWidth(index - 1, result, new TableElement.RowHColumWChangedListener() {
                            @Override
                            public void rowHChanged(Float rowH) {

                            }

                            @Override
                            public void columWChanged(Float columW) {
                                lineSetView.setCurrentNum(columW.intValue());
                            }
                        });
                    }
                });
                ll_colum_w.addView(lineSetView);
            }

            // Keeps the row and column views in step when the table is resized on the canvas;
            // indexes without a view are ignored.
            tableElement.setZoomHChangedListener(new TableElement.ZoomHChangedListener() {
                @Override
                public void zoomRowH(int index, float rowHeight) {
                    if (ll_row_h.getChildAt(index) != null) {
                        ((LineSetView) ll_row_h.getChildAt(index)).setCurrentNum((int) rowHeight);
                    }
                }
            });

            tableElement.setZoomWChangedListener(new TableElement.ZoomWChangedListener() {
                @Override
                public void zoomColumW(int index, float columWidth) {
                    if (ll_colum_w.getChildAt(index) != null) {
                        ((LineSetView) ll_colum_w.getChildAt(index)).setCurrentNum((int) columWidth);
                    }
                }
            });
        }
        // From here every call, including a rebind of the same element, updates the panel.
        _element = element;
        _context.setVisibility(_context.mFromlay);
        // Only this element keeps isLastSelected; it is cleared on every other element on the
        // label.
        _element.isLastSelected = true;
        for (BaseElement elementOther : DrawArea.dragView.lb.Elements) {
            if (!elementOther.entityId.equals(_element.entityId)) {
                elementOther.isLastSelected = false;
            }
        }
        // Shown values are coordinates divided by the label scale and by 8. Example: left 160 with
        // scale 2 shows 10.0.
        mX.setText(decimalFormat.format((_element.left / DrawArea.dragView.lb.scale) / 8));
        mY.setText(decimalFormat.format((_element.top / DrawArea.dragView.lb.scale) / 8));
        mWidth.setText(decimalFormat.format((_element.width / DrawArea.dragView.lb.scale) / 8));
        mHeight.setText(decimalFormat.format((_element.height / DrawArea.dragView.lb.scale) / 8));
        updateListener();


        // A cell's own size index in textsizemap overrides the element's fontIndex; with no
        // selection the key is "" and the element value is usually used.
        int cellfont = _element.fontIndex;
        String key = getSelectedPosition();
        String s2 = ((TableElement) _element).textsizemap.get(key);
        if(!TextUtils.isEmpty(s2)){
            cellfont = Integer.valueOf(s2);
        }
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")){
            textViewfontSize.setText(Global.fontTip[cellfont]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")){
            textViewfontSize.setText(Global.fontTip[cellfont]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")){
            textViewfontSize.setText(Global.fontTipTw[cellfont]);
        } else {
            textViewfontSize.setText(Global.fontTipUs[cellfont]);
        }
        // A cell without a stored font name shows the default font's name.
        String s = ((TableElement) _element).textFontName.get(key);
        if (TextUtils.isEmpty(s)) {
            s = _context.getString(R.string.default_font);
        }
        textViewfont.setText(s);
        // Alignment defaults to the first button when the cell has no stored value; otherwise the
        // stored value is used as a child position.
        String s1 = ((TableElement) _element).textModemap.get(key);

        int selectRb = 0;
        if (!TextUtils.isEmpty(s1)) {
            selectRb = Integer.valueOf(s1);
        }
        radioGroupH.check(radioGroupH.getChildAt(selectRb).getId());

        // Character spacing defaults to 0.0 when the cell has no entry.
        String s7 = ((TableElement) _element).textlinemap.get(key);
        if (TextUtils.isEmpty(s7)) {
            s7 = "0.0";
        }
        textViewCellSpace.setText(new DecimalFormat("0.0").format(Float.valueOf(s7)));


        ((TableElement) _element).setOnSelecting(new TableElement.OnSelecting() {
            // Called by the table when the cell selection changes; it re-reads every per-cell
            // value for the new top-left key so the panel shows that cell.
            @Override
            public void onSelecting(String arrya) {

                if (_element != null) {
                    int cellfont = _element.fontIndex;
                    String key = getSelectedPosition();
                    String s2 = ((TableElement) _element).textsizemap.get(key);
                    if (!TextUtils.isEmpty(s2)) {
                        cellfont = Integer.valueOf(s2);
                    }
                    // This content lookup uses the same key as the size lookup, so both describe
                    // the same cell.
                    String s = ((TableElement) _element).contentmap.get(key);
                    if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
                        textViewfontSize.setText(Global.fontTip[cellfont]);
                    } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
                        textViewfontSize.setText(Global.fontTip[cellfont]);
                    } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
                        textViewfontSize.setText(Global.fontTipTw[cellfont]);
                    } else {
                        textViewfontSize.setText(Global.fontTipUs[cellfont]);
                    }
                    // Line spacing comes from textRowmap here, defaulting to 0.0.
                    String s7 = ((TableElement) _element).textRowmap.get(key);
                    if (TextUtils.isEmpty(s7)) {
                        s7 = "0.0";
                    }
                    lineSpacing.setText(new DecimalFormat("0.0").format(Float.valueOf(s7)));

                    String s12 = ((TableElement) _element).textlinemap.get(key);
                    if (TextUtils.isEmpty(s12)) {
                        s12 = "0.0";
                    }
                    textViewCellSpace.setText(new DecimalFormat("0.0").format(Float.valueOf(s12)));

                    textContent.setText(s);
                    String s5 = ((TableElement) _element).textBmap.get(key);
                    // Each flag shows as checked only for a stored "1"; a missing entry shows
                    // unchecked.
                    int S = 0;
                    if (null != s5) {
                        S = Integer.valueOf(s5);
                    }
                    bold.setChecked(S == 1);

                    String s6 = ((TableElement) _element).textImap.get(key);
                    int T = 0;
                    if (null != s6) {
                        T = Integer.valueOf(s6);
                    }
                    italics.setChecked(T == 1);

                    String s8 = ((TableElement) _element).textUmap.get(key);
                    int U = 0;
                    if (null != s8) {
                        U = Integer.valueOf(s8);
                    }
                    underline.setChecked(U == 1);

                    String s9 = ((TableElement) _element).textDmap.get(key);
                    int D = 0;
                    if (null != s9) {
                        D = Integer.valueOf(s9);
                    }
                    deleteLine.setChecked(D == 1);

                    String s10 = ((TableElement) _element).textFontName.get(key);
                    if (TextUtils.isEmpty(s10)) {
                        s10 = _context.getString(R.string.default_font);
                    }
                    textViewfont.setText(s10);

                    String s11 = ((TableElement) _element).textInputMode.get(key);
                    int numInput = 0;
                    if (!TextUtils.isEmpty(s11)) {
                        numInput = Integer.valueOf(s11);
                    }
                    // llNow is shown when the cell's input mode is 0 or unset; nothing here hides
                    // it for other values.
                    if (numInput <= 0) {
                        llNow.setVisibility(View.VISIBLE);
                    }
                    // Any cell selection switches to the cell panel; btn_selected_form switches
                    // back.
                    llFormAttributes.setVisibility(View.GONE);
                    llLatticeAttribute.setVisibility(View.VISIBLE);

                }
            }
        });
        // check() can trigger the radioSlect listener when the checked id changes, and for rb1
        // that listener clears callarray and disables merge and split.
        radioSlect.check(((TableElement) _element).isMunSelect == 0 ? R.id.rb1 : R.id.rb2);
    }

    @Override
    public String getSelectedPosition() {
        String key = "";
        if (_element != null) {
            if (!TextUtils.isEmpty(((TableElement) _element).callarray)) {
                String[] callarraystr = ((TableElement) _element).callarray.split("\\|");
                if (null != callarraystr && callarraystr.length > 0) {
                    List<String> ArrayX = new ArrayList<>();
                    List<String> ArrayY = new ArrayList<>();
                    for (int j = 0; j < callarraystr.length; j++) {
                        if (callarraystr[j].length() > 2) {
                            callarraystr[j] = callarraystr[j].replace("(", "");
                            callarraystr[j] = callarraystr[j].replace(")", "");
                            // Each piece is expected as "x,y" once the brackets are removed; the
                            // two halves go into parallel lists.
                            String[] strings = callarraystr[j].split(",");
                            ArrayX.add(strings[0]);
                            ArrayY.add(strings[1]);
                        }
                    }
                    // Whenever an earlier value is smaller than a later one, the later one is
                    // overwritten with it. Values only get smaller and the minimum reaches the
                    // last slot. Example: x values [2,1] stay [2,1], so the last is 1.
                    for (int i = 0; i < ArrayX.size(); i++) {
                        for (int j = i + 1; j < ArrayX.size(); j++) {
                            if (!TextUtils.isEmpty(ArrayX.get(i)) && !TextUtils.isEmpty(ArrayX.get(j))) {
                                if (Integer.valueOf(ArrayX.get(i)) < Integer.valueOf(ArrayX.get(j))) {
                                    ArrayX.set(j, ArrayX.get(i));
                                    ArrayX.set(i, ArrayX.get(j));
                                    Log.i("Tag", "xxxxxxxxxxxxxxxx" + i + "--" + j);
                                }
                            }
                        }
                    }
                    // Same pass for y. Example: y values [3,4] become [3,3], so with the x example
                    // above the key is "1,3".
                    for (int i = 0; i < ArrayY.size(); i++) {
                        for (int j = i + 1; j < ArrayY.size(); j++) {
                            if (!TextUtils.isEmpty(ArrayY.get(i)) && !TextUtils.isEmpty(ArrayY.get(j))) {
                                if (Integer.valueOf(ArrayY.get(i)) < Integer.valueOf(ArrayY.get(j))) {
                                    ArrayY.set(j, ArrayY.get(i));
                                    ArrayY.set(i, ArrayY.get(j));
                                    Log.i("Tag", "yyyyyyyyyyyyyyy" + i + "--" + j);
                                }
                            }
                        }
                    }

                    // Only the last slot of each list is read; its value is the minimum produced
                    // by the passes above.
                    key = ArrayX.get(ArrayX.size() - 1) + "," + ArrayY.get(ArrayY.size() - 1);
                }
            }
        }
        return key;
    }

    /**
     * Appends a column view labelled with the 1-based index and starting at the table's
     * mColumWidth; edits are written back through setColumWidth with index-1.
     */
    void addColums(TableElement tableElement, int index) {
        final LineSetView lineSetView = new LineSetView(_context, 2);
        lineSetView.setIndex(String.valueOf(index));
        lineSetView.setCurrentNum((int) tableElement.mColumWidth);
        lineSetView.setOnNumberChangedListener(new LineSetView.OnNumberChangedListener() {
            @Override
            public void crease(float result) {
                int index = lineSetView.getIndex();
                tableElement.setColumWidth(index - 1, result, new TableElement.RowHColumWChangedListener() {
                    @Override
                    public void rowHChanged(Float rowH) {

                    }

                    @Override
                    public void columWChanged(Float columW) {
                        lineSetView.setCurrentNum(columW.intValue());
                    }
                });
            }
        });
        ll_colum_w.addView(lineSetView);
    }


    /**
     * Appends a row view labelled with the 1-based index and starting at mRowHeight; edits go
     * through setRowHeight with index-1 and the callback shows the applied height.
     */
    void addRows(TableElement tableElement, int index) {
        final LineSetView lineSetView = new LineSetView(_context, 1);
        lineSetView.setIndex(String.valueOf(index));
        lineSetView.setCurrentNum((int) tableElement.mRowHeight);
        lineSetView.setOnNumberChangedListener(new LineSetView.OnNumberChangedListener() {
            @Override
            public void crease(float result) {
                int index = lineSetView.getIndex();
                tableElement.setRowHeight(index - 1, result, new TableElement.RowHColumWChangedListener() {
                    @Override
                    public void rowHChanged(Float rowH) {
                        lineSetView.setCurrentNum(rowH.intValue());
                    }

                    @Override
                    public void columWChanged(Float columW) {

                    }
                });
            }
        });
        ll_row_h.addView(lineSetView);
    }


    /**
     * Puts external text, such as a scan result, into the selected cell and the content label;
     * with no selection the key is "" and the text is stored under that key.
     */
    public void Currency(String sa) {
        if (_element != null) {
            textContent.setText(sa);
            TableElement tableElement = (TableElement) _element;
            if (null != tableElement) {
                tableElement.contentmap.put(getSelectedPosition(), sa);
                _element._content = sa;
            }
            _element.init();
            DrawArea.dragView.invalidate();
        }
    }

    /**
     * Applies a font to every selected cell: an existing file is loaded with
     * Typeface.createFromFile for each cell and stored with its name, otherwise the cells' font
     * entries are removed so they return to the default.
     */
    public void refreshFonts(String s, final String fontPath) {
        if (_element != null) {
            if (_element.isselected) {
                String[] callarraystr = ((TableElement) _element).callarray.split("\\|");
                // Existence is checked once, before the loop, so every selected cell takes the
                // same branch.
                if (new File(fontPath).exists()) {
                    for (int j = 0; j < callarraystr.length; j++) {
                        if (callarraystr[j].length() > 2) {
                            callarraystr[j] = callarraystr[j].replace("(", "");
                            callarraystr[j] = callarraystr[j].replace(")", "");

                            ((TableElement) _element).textFont.put(callarraystr[j], Typeface.createFromFile(fontPath));
                            ((TableElement) _element).textFontName.put(callarraystr[j], s);

                        }
                    }
                } else {
                    for (int j = 0; j < callarraystr.length; j++) {
                        if (callarraystr[j].length() > 2) {
                            callarraystr[j] = callarraystr[j].replace("(", "");
                            callarraystr[j] = callarraystr[j].replace(")", "");

                            ((TableElement) _element).textFont.remove(callarraystr[j]);
                            ((TableElement) _element).textFontName.remove(callarraystr[j]);
                        }
                    }
                }
                // The label shows the chosen name even in the removal branch, where that name is
                // the default font's.
                textViewfont.setText(s);
                _element.init();
                DrawArea.dragView.invalidate();
            }
        }
    }

    /**
     * Opens the size picker at the selected cell's index (or the element's fontIndex); both a
     * confirmed choice and a live change go through setFontSize, so the canvas updates while the
     * user browses.
     */
    public void initFontSize() {
        if (_element != null) {
            int index = _element.fontIndex;
            String key = getSelectedPosition();
            String s2 = ((TableElement) _element).textsizemap.get(key);
            if (!TextUtils.isEmpty(s2)) {
                index = Integer.valueOf(s2);
            }
            RadioFontSizeUtilDialog dialog = new RadioFontSizeUtilDialog(_context, _context.getString(R.string.text_set1), index, fontSizeList,
                    new RadioFontSizeUtilDialog.OnOptionsSelect() {
                        @Override
                        public void onOptionsSelect(int options1) {
                            setFontSize(options1, fontSizeList);
                        }

                        @Override
                        public void onOptionsSelectChanged(int options1) {
                            setFontSize(options1, fontSizeList);
                        }
                    });
            dialog.show();
        }
    }

    /**
     * Stores the index for every selected cell, rebuilds and redraws, then labels it from the
     * locale's tip array; options1 has to be a valid index in that array.
     */
    void setFontSize(int options1, ArrayList<EncodingFormat> fontSizeList) {
        if (_element != null) {
            if (_element.isselected) {
                String[] callarraystr = ((TableElement) _element).callarray.split("\\|");
                for (int i = 0; i < callarraystr.length; i++) {
                    if (callarraystr[i].length() > 2) {
                        callarraystr[i] = callarraystr[i].replace("(", "");
                        callarraystr[i] = callarraystr[i].replace(")", "");
                        ((TableElement) _element).textsizemap.put(callarraystr[i], String.valueOf(options1));
                    }
                }
                _element.setFontSize();
                _element.init();
                DrawArea.dragView.invalidate();

                if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
                    textViewfontSize.setText(Global.fontTip[options1]);
                } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
                    textViewfontSize.setText(Global.fontTip[options1]);
                } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
                    textViewfontSize.setText(Global.fontTipTw[options1]);
                } else {
                    textViewfontSize.setText(Global.fontTipUs[options1]);
                }
            }
        }
    }

    @Override
    public void updateListener() {
        if (null != _element) {
            ll_attrs.setOnClickListener(null);
            isprint.setClickable(true);
            jian_j.setClickable(true);
            jia_j.setClickable(true);
            jian_row.setClickable(true);
            jia_row.setClickable(true);
            jian_colum.setClickable(true);
            jia_colum.setClickable(true);
            jia_w_fram.setClickable(true);
            jian_w_fram.setClickable(true);
            jia_h_fram.setClickable(true);
            jian_h_fram.setClickable(true);
            jia_x_fram.setClickable(true);
            jian_x_fram.setClickable(true);
            jia_y_fram.setClickable(true);
            jian_y_fram.setClickable(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (_element != null) {
            if (_element.isselected) {
                if (v.getId() == R.id.jia_h_fram) {
                    // Size changes call init() so the table rebuilds at the new size; moves only
                    // shift left or top.
                    _element.height += 1.0f * _element.scale;
                    _element.init();
                } else if (v.getId() == R.id.jia_w_fram) {

                    _element.width += 1.0f * _element.scale;

                    _element.init();
                } else if (v.getId() == R.id.jia_x_fram) {
                    // A locked element (isLock == 1) cannot move; the early return also skips the
                    // redraw and sendNoitcs at the end.
                    if (_element.isLock == 1) {
                        return;
                    }
                    _element.left += 1.0f * _element.scale;
                } else if (v.getId() == R.id.jia_y_fram) {
                    if (_element.isLock == 1) {
                        return;
                    }
                    _element.top += 1.0f * _element.scale;
                } else if (v.getId() == R.id.jian_h_fram) {
                    // Shrinking stops at one step. Example with scale 2: height 3 becomes 1, and
                    // the next click returns because 1 <= 2.
                    if (_element.height <= 1.0f * _element.scale) return;
                    _element.height -= 1.0f * _element.scale;
                    _element.init();
                } else if (v.getId() == R.id.jian_w_fram) {
                    if (_element.width <= 1.0f * _element.scale) return;
                    _element.width -= 1.0f * _element.scale;
                    _element.init();
                } else if (v.getId() == R.id.jian_x_fram) {
                    if (_element.isLock == 1) {
                        return;
                    }
                    _element.left -= 1.0f * _element.scale;
                } else if (v.getId() == R.id.jian_y_fram) {
                    if (_element.isLock == 1) {
                        return;
                    }
                    _element.top -= 1.0f * _element.scale;
                } else if (v.getId() == R.id.text_4) {
                    // The last argument is the digit setting passed to TagAttributeInputDialog;
                    // counts use 2, coordinates and size 5, and line width 4.
                    showDialog((TextView) v, _context.getResources().getString(R.string.Column_quantity),
                            _context.getResources().getString(R.string.please_enter_number_columns), 2);
                } else if (v.getId() == R.id.text_h) {
                    showDialog((TextView) v, _context.getResources().getString(R.string.Locationandsize),
                            _context.getResources().getString(R.string.Plaseh), 5);
                } else if (v.getId() == R.id.text_j) {
                    showDialog((TextView) v, _context.getResources().getString(R.string.rectangle_set5),
                            _context.getResources().getString(R.string.qsrxtkd), 4);
                } else if (v.getId() == R.id.text_row) {
                    showDialog((TextView) v, _context.getResources().getString(R.string.Line_quantity),
                            _context.getResources().getString(R.string.please_enter_the_number), 2);
                } else if (v.getId() == R.id.text_w) {
                    showDialog((TextView) v, _context.getResources().getString(R.string.Locationandsize),
                            _context.getResources().getString(R.string.Plasew), 5);
                } else if (v.getId() == R.id.text_x) {
                    showDialog((TextView) v, _context.getResources().getString(R.string.Locationandsize),
                            _context.getResources().getString(R.string.Plasex), 5);
                } else if (v.getId() == R.id.text_y) {
                    showDialog((TextView) v, _context.getResources().getString(R.string.Locationandsize),
                            _context.getResources().getString(R.string.Plasey), 5);
                }
                // Every branch that does not return ends here, redrawing and passing the element
                // to sendNoitcs.
                DrawArea.dragView.invalidate();
                DrawArea.dragView.sendNoitcs(_element);
            }
        }
    }

    /**
     * Opens a numeric dialog prefilled from the label; on confirm, the label's id decides which
     * property is set, and the value is clamped and converted from displayed units to element
     * units.
     */
    private void showDialog(final TextView textView, String title, String content, int digit) {
        new TagAttributeInputDialog(_context, title,
                content, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                , textView.getText().toString(), digit, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String content) {
                if (_element != null) {
                    // Empty input is ignored: nothing changes and no redraw happens.
                    if (!TextUtils.isEmpty(content)) {
                        // Locale.US fixes '.' as the decimal separator, because mm is parsed again
                        // with Float.parseFloat, which does not accept a comma such as "1,5".
                        DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                        String mm = decimalFormat.format(Float.parseFloat(content));
                        if (textView.getId() == R.id.text_4) {  //    列数
                            // Counts above 20 show a toast and use 20; fractions are truncated by
                            // the int cast, so 3.7 means 3 columns.
                            float columnAllW = Float.parseFloat(content);
                            float columnNum = 20;
                            if (columnAllW > 20) {
                                ToastUtils.showShort(_context.getString(R.string.number_of_columns_cannot_exceed_20));
                            } else {
                                columnNum = columnAllW;
                            }
                            int columnAll = (int) columnNum;
                            int columnH = ((TableElement) _element).cellcount;
                            if (columnH > columnAll) {
                                // Shrinking from 5 to 3: i=5 finds no child, then indexes 4 and 3
                                // are removed, leaving three views.
                                for (int i = columnH; i >= columnAll; i--) {
                                    ll_colum_w.removeView(ll_colum_w.getChildAt(i));
                                }
                            } else if (columnH < columnAll) {
                                // Growing from 3 to 5 appends views labelled 4 and 5.
                                for (int i = columnH + 1; i <= columnAll; i++) {
                                    addColums(((TableElement) _element), i);
                                }
                            }
                            ((TableElement) _element).setColum(columnAll);
                            textViewCells.setText(String.valueOf(((TableElement) _element).cellcount));

                        } else if (textView.getId() == R.id.text_h) {   // 高度
                            TableElement tableElement = (TableElement) _element;
                            // Largest height that fits below the element's top. Example: view
                            // height 500, top 100, scale 2 gives (500-100-8)/8/2 = 24.5.
                            float h = (DrawArea.dragView.getHeight() - _element.top - 8) / 8 / _element.scale;
                            if (Float.parseFloat(content) > h) {
                                mm = String.valueOf(h);
                            } else if (Float.parseFloat(content) < tableElement.rowcount) {
                                mm = String.valueOf(tableElement.rowcount);
                            }
                            tv_height.setText(mm);
                            float oldH = _element.height;
                            _element.height = Float.parseFloat(mm) * 8 * _element.scale;
                            // Rows are rescaled in proportion to the new height, each kept at
                            // least 8 × the label scale. Example: rows 40 and 60 out of 100 become
                            // 80 and 120 at height 200.
                            for (int i = 0; i < tableElement.rowHeights.size(); i++) {
                                Float columWidth = tableElement.rowHeights.get(i) / oldH * tableElement.height;
                                if (columWidth < (8 * DrawArea.dragView.lb.scale)) {
                                    columWidth = 8 * DrawArea.dragView.lb.scale;
                                }
                                tableElement.rowHeights.set(i, columWidth);
                            }
                        } else if (textView.getId() == R.id.text_j) {   // 表格线粗细
                            // Line width is capped at the smaller of the average column width and
                            // the average row height in displayed units. Example: width 160, scale
                            // 2, 4 columns gives 2.5.
                            float columnWidth = (_element.width / 8 / _element.scale) / ((TableElement) _element).cellcount;
                            float rowHeight = (_element.height / 8 / _element.scale) / ((TableElement) _element).rowcount;
                            float defaultSize = rowHeight > columnWidth ? columnWidth : rowHeight;
                            float strokeW = Float.parseFloat(mm);
                            if (strokeW > defaultSize) {
                                strokeW = defaultSize;
                            }
                            // Then clamped to 0.1..99, so "0" becomes 0.1.
                            if (strokeW > 99) {
                                strokeW = 99;
                            } else if (strokeW < 0.1) {
                                strokeW = 0.1f;
                            }
                            ((TableElement) _element).strokeWidth = strokeW;
                            textViewLineWidth.setText(decimalFormat.format(strokeW));
                            _element.init();
                            DrawArea.dragView.invalidate();
                        } else if (textView.getId() == R.id.text_row) { // 行数

                            // Rows follow the same rules as columns: over 20 shows a toast and
                            // uses 20, and views are added or removed to match before setRow.
                            float rowNum = Float.parseFloat(content);
                            float rowAllW = 20;
                            if (rowNum > 20) {
                                ToastUtils.showShort(_context.getString(R.string.the_number_of_rows_cannot_exceed_20));
                            } else {
                                rowAllW = rowNum;
                            }
                            int rowAll = (int) rowAllW;
                            int rowH = ((TableElement) _element).rowcount;
                            if (rowH > rowAll) {
                                for (int i = rowH; i >= rowAll; i--) {
                                    ll_row_h.removeView(ll_row_h.getChildAt(i));
                                }
                            } else if (rowH < rowAll) {
                                for (int i = rowH + 1; i <= rowAll; i++) {
                                    addRows(((TableElement) _element), i);
                                }
                            }
                            ((TableElement) _element).setRow((int) rowAllW);
                            textViewRows.setText(String.valueOf(((TableElement) _element).rowcount));

                        } else if (textView.getId() == R.id.text_w) { // 表格宽度
                            TableElement tableElement = (TableElement) _element;
                            // Largest width that fits right of the element's left edge; at least
                            // one displayed unit per column, and columns are rescaled in
                            // proportion with the same floor as rows.
                            float w = (DrawArea.dragView.getWidth() - _element.left - 8) / 8 / _element.scale;
                            if (Float.parseFloat(content) > w) {
                                mm = String.valueOf(w);
                            } else if (Float.parseFloat(content) < tableElement.cellcount) {
                                mm = String.valueOf(tableElement.cellcount);
                            }
                            tv_width.setText(mm);
                            float oldW = _element.width;
                            _element.width = Float.parseFloat(mm) * 8 * _element.scale;
                            for (int i = 0; i < tableElement.columWidths.size(); i++) {
                                Float columWidth = tableElement.columWidths.get(i) / oldW * tableElement.width;
                                if (columWidth < (8 * DrawArea.dragView.lb.scale)) {
                                    columWidth = 8 * DrawArea.dragView.lb.scale;
                                }
                                tableElement.columWidths.set(i, columWidth);
                            }

                        } else if (textView.getId() == R.id.text_x) {
                            // X is capped so the right edge stays inside the view; there is no
                            // lower bound here, so negative input passes through.
                            float x = (DrawArea.dragView.getWidth() - _element.width - 8) / 8 / _element.scale;
                            if (Float.parseFloat(content) > x) {
                                mm = String.valueOf(x);
                            }
                            tv_x.setText(mm);
                            _element.left = Float.parseFloat(mm) * 8 * _element.scale;
                        } else if (textView.getId() == R.id.text_y) {
                            // Y is capped so the bottom edge stays inside the view, in the same
                            // way as x.
                            float y = (DrawArea.dragView.getHeight() - _element.height - 8) / 8 / _element.scale;
                            if (Float.parseFloat(content) > y) {
                                mm = String.valueOf(y);
                            }
                            tv_y.setText(mm);
                            _element.top = Float.parseFloat(mm) * 8 * _element.scale;
                        }
                        // Every accepted value ends with rebuild, redraw and sendNoitcs, including
                        // the branches above that already called init().
                        _element.init();
                        DrawArea.dragView.invalidate();
                        DrawArea.dragView.sendNoitcs(_element);
                    }
                }
            }
        });
    }

}
