/*
 * Drives an attribute panel of the label editor: it binds panel widgets to one `BaseElement` and
 * fills that element's content from manual input, an imported spreadsheet, or a stepped number.
 * Spreadsheet rows live in the shared static `DrawArea.dragView.lb.excelDataSource`, where row 0
 * holds column titles and rows from 1 up hold data. `changeData` copies one cell into the panel's
 * element, resizes and redraws it, then `exceltext` pushes the same row to every selected
 * spreadsheet-bound element on the label. The first/previous/next/last/jump methods move that row
 * index in spreadsheet mode, or rewrite the trailing number of the content in other modes. Table
 * elements (type 5) keep per-cell string maps keyed by a position taken from `callarray`, and
 * their paths end in `changeDataExecl`, which is empty in this class.
 */
package com.king.mysticker.ui.newlabel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.elmenex.utils.LogUtil;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.king.mysticker.R;
import com.king.mysticker.enums.ElementTypeEnum;
import com.king.mysticker.enums.InputModeEnum;
import com.king.mysticker.print.core.Barcode1dElement;
import com.king.mysticker.print.core.Barcode2dElement;
import com.king.mysticker.print.core.BaseElement;
import com.king.mysticker.print.core.Element;
import com.king.mysticker.print.core.TableElement;
import com.king.mysticker.print.core.TextElement;
import com.king.mysticker.print.dialog.DialogUtils4;
import com.king.mysticker.print.dialog.RadioUtilDialog;
import com.king.mysticker.print.dialog.TagAttributeInputDialog;
import com.king.mysticker.print.util.FormatUtil;
import com.king.mysticker.print.util.Global;
import com.king.mysticker.ui.activity.edit.LocalExcelFileActivity;
import com.king.mysticker.ui.activity.edit.NewActivity;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the widgets of one panel; most are looked up only when the panel is built with spreadsheet
 * binding, so on other panels they stay null.
 */
public abstract class BaseAttr {

    private static final String TAG = "BaseAttr";
    /**
     * Element currently edited by this panel; `bindElement` on any panel clears this field on all
     * nine panels in `_context._viewAttributes`, and nearly every handler below dereferences it.
     */
    public BaseElement _element = null;
    public NewActivity _context;
    /**
     * Set once from the constructor argument, which alone decides whether the spreadsheet widgets
     * and listeners are wired.
     */
    boolean _isBindExcel;//是否绑定excel数据
    public View contentView;

    public TextView textContent;
    public ImageView scanGetContent;

    public View rl_dibian;
    public View llNow;
    public View llFileName;
    public TextView tvFileName;
    public View llDataListing;
    public TextView tvDataListingName;
    /**
     * One-item menu shown by the file-name picker; index 0 is the import entry that opens the
     * local file list.
     */
    private ArrayList<String> excelSource;
    public RadioGroup radioGroupInputMode; // 手动输入excel
    /**
     * Shows `serialStep` of the element; the minus, plus and input-dialog handlers all write the
     * step here after changing it.
     */
    public TextView textViewdibian; //序列号步长
    private ImageView jia_x_dibian;
    private ImageView jian_x_dibian;


    /**
     * Finds the panel root by `resId`. The form layout gets only the four content/step widgets,
     * while spreadsheet-bound panels get every widget plus all listeners; other panels keep only
     * `contentView`.
     */
    public BaseAttr(NewActivity context, int resId, boolean isBindExcel) {
        this._context = context;
        this._isBindExcel = isBindExcel;
        contentView = (View) context.findViewById(resId);
        if (resId == R.id.form_layout) {
            textContent = (TextView) contentView.findViewById(R.id.tv_now);
            scanGetContent = (ImageView) contentView.findViewById(R.id.iv_scan_get_content);
            rl_dibian = (View) contentView.findViewById(R.id.rl_dibian);
            llNow = (View) contentView.findViewById(R.id.ll_now);
        }

        // Repeats the form-layout lookups so a spreadsheet-bound panel with another layout still
        // has `textContent`, `rl_dibian` and `llNow`.
        if (isBindExcel) {
            textContent = (TextView) contentView.findViewById(R.id.tv_now);
            scanGetContent = (ImageView) contentView.findViewById(R.id.iv_scan_get_content);
            rl_dibian = (View) contentView.findViewById(R.id.rl_dibian);
            llNow = (View) contentView.findViewById(R.id.ll_now);
            llFileName = (View) contentView.findViewById(R.id.ll_file_name);
            tvFileName = (TextView) contentView.findViewById(R.id.tv_file_name);
            llDataListing = (View) contentView.findViewById(R.id.ll_data_listing);
            tvDataListingName = (TextView) contentView.findViewById(R.id.tv_data_listing_name);

            excelSource = new ArrayList<>();
            excelSource.add(_context.getString(R.string.my_import_excel));

            // Only position 0 of the menu acts; the chosen file's result returns to
            // `NewActivity`'s activity result under request code 2424.
            if (tvFileName != null) {
                tvFileName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtils4 dialog = new DialogUtils4(_context, excelSource, new DialogUtils4.OnItemClick() {
                            @Override
                            public void onItemClick(View view, int position) {
                                if (position == 0) { //加载excel
                                    Intent intent = new Intent(_context, LocalExcelFileActivity.class);
                                    _context.startActivityForResult(intent, 2424);
                                }
                            }
                        });
                    }
                });
            }

            // Column picker: titles come from row 0, and the preselected index comes from the
            // table cell's stored column or the element's `dataSourceColIndex`, falling back to 0
            // when either is unset.
            llDataListing.setOnClickListener(view -> {
                List<String> excelColumnTitles = DrawArea.dragView.lb.excelDataSource.get(0);
                LogUtils.dTag("BaseAttr", "[DrawArea.dragView.lb.excelDataSource] :" + DrawArea.dragView.lb.excelDataSource.toString());
                int check = 0;
                if (_element != null && _element.type == 5) {
                    // Table cells store their column index as a string keyed by the selected cell
                    // position; an empty entry leaves the preselection at 0.
                    String position = ((TableElement) _element).textExcelColIndex.get(getSelectedPosition());
                    if (!TextUtils.isEmpty(position)) {
                        check = Integer.valueOf(position);
                    }
                } else {
                    if (_element.dataSourceColIndex >= 0) {
                        check = _element.dataSourceColIndex;
                        LogUtils.dTag("BaseAttr", "[当前元素已选择的列名] this._element.dataSourceColIndex= " + check);
                    }
                }
                // The callback receives the chosen column index; table elements get it on every
                // referenced cell, and other elements get it on themselves, each starting at data
                // row 1.
                RadioUtilDialog radioUtilDialog = new RadioUtilDialog(_context, _context.getString(R.string.Data_listing2), check, excelColumnTitles, position -> {
                    if (_element != null && _element.type == 5) {
                        // `callarray` is a `|`-separated list of parenthesised keys; entries of
                        // two characters or fewer are skipped, so "(r1)|()" yields only the key
                        // "r1".
                        String[] array = ((TableElement) _element).callarray.split("\\|");
                        for (int i = 0; i < array.length; i++) {
                            if (array[i].length() > 2) {  //代表有用
                                array[i] = array[i].replace("(", "");
                                array[i] = array[i].replace(")", "");
                                ((TableElement) _element).textExcelRowIndex.put(array[i], "1");
                                ((TableElement) _element).textExcelColIndex.put(array[i], String.valueOf(position));
                            }
                        }
                        changeDataExecl();
                    } else {
                        Element element = (Element) _element;
                        // Row 1 is the first data row because row 0 of the source is the title
                        // row.
                        element.dataSourceRowIndex = 1;
                        element.dataSourceColIndex = position;
                        LogUtil.d(TAG, "[elementType]:" + element.type);
                        LogUtil.d(TAG, "[dataSource Row Index]:" + element.dataSourceRowIndex);
                        LogUtil.d(TAG, "[dataSource Col Index]:" + element.dataSourceColIndex);
                        changeData();
                    }
                });
                radioUtilDialog.show();
            });

            // The group's buttons set the input source: `radio3_btn1` is manual entry and
            // `radio3_btn3` is spreadsheet.
            radioGroupInputMode = (RadioGroup) contentView.findViewById(R.id.radio3);
            contentView.findViewById(R.id.radio3_btn1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Manual mode hides the step row and spreadsheet rows, and shows the
                    // current-content row.
                    rl_dibian.setVisibility(View.GONE);
                    llNow.setVisibility(View.VISIBLE);
                    llDataListing.setVisibility(View.GONE);
                    llFileName.setVisibility(View.GONE);  //固定方式
                    if (_element != null) {
                        _element.inputMode = InputModeEnum.INPUT_USER.getCode();
                        // For a table, each referenced cell loses its row, column, column name and
                        // input-mode entries; no redraw or `changeDataExecl` call follows here.
                        if (_element.type == 5) {
                            // Bindings are cleared only when a spreadsheet is loaded; with no data
                            // the element keeps its old indices even though its mode is now
                            // manual.
                            if (DrawArea.dragView.lb.excelDataSource != null && DrawArea.dragView.lb.excelDataSource.size() > 0) {

                                tvFileName.setText("");
                                llDataListing.setVisibility(View.GONE);
                                _element.dataSourceRowIndex = -1;
                                Log.i("TAG", "这里改变了");
                                _element.dataSourceColIndex = -1;
                                String[] array = ((TableElement) _element).callarray.split("\\|");
                                for (int i = 0; i < array.length; i++) {
                                    if (array[i].length() > 2) {  //代表有用
                                        array[i] = array[i].replace("(", "");
                                        array[i] = array[i].replace(")", "");
                                        ((TableElement) _element).textExcelRowIndex.remove(array[i]);
                                        ((TableElement) _element).textExcelColIndex.remove(array[i]);
                                        ((TableElement) _element).textExcelSourceColName.remove(array[i]);
                                        ((TableElement) _element).textInputMode.remove(array[i]);
                                    }
                                }
                            }
                        } else {
                            // Trace with indices set to -1: `changeData` resets the row to 1,
                            // skips the cell copy because the column is -1, then still marks the
                            // element selected, notifies, and runs `exceltext(1)` for other
                            // selected spreadsheet elements.
                            if (DrawArea.dragView.lb.excelDataSource != null && DrawArea.dragView.lb.excelDataSource.size() > 0) {
                                tvFileName.setText("");
                                llDataListing.setVisibility(View.GONE);
                                _element.dataSourceRowIndex = -1;
                                Log.i("TAG", "这里改变了");
                                _element.dataSourceColIndex = -1;
                                changeData();
                            }

                        }
                    }
                }
            });
            // Spreadsheet mode shows the file-name row; the column row appears only once data is
            // loaded.
            contentView.findViewById(R.id.radio3_btn3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rl_dibian.setVisibility(View.GONE);
                    llNow.setVisibility(View.GONE);
                    llFileName.setVisibility(View.VISIBLE); //excel的方式
                    if (_element != null) {
                        if (_element.type == 5) {
                            _element.inputMode = InputModeEnum.INPUT_EXCEL.getCode();
                            // The selected table cell is marked with input mode "1" and, if its
                            // column is empty or negative, defaults to column "0" and row "1".
                            if (BaseAttr.this instanceof TableAttr) {
                                String position = ((TableAttr) BaseAttr.this).getSelectedPosition();
                                ((TableElement) _element).textInputMode.put(position, String.valueOf(1));
                                if (DrawArea.dragView.lb.excelDataSource != null && DrawArea.dragView.lb.excelDataSource.size() > 0) {
                                    tvFileName.setText(DrawArea.dragView.excelFileName);
                                    llDataListing.setVisibility(View.VISIBLE);

                                    String colIndex = ((TableElement) _element).textExcelColIndex.get(position);
                                    if (TextUtils.isEmpty(colIndex) || Integer.valueOf(colIndex) < 0) {//默认选择第一列
                                        ((TableElement) _element).textExcelColIndex.put(position, "0");
                                        ((TableElement) _element).textExcelRowIndex.put(position, "1");

                                    }
                                }
                            }
                            // Runs for any type-5 element with data loaded, including when the
                            // panel is not a `TableAttr` and no cell maps were touched.
                            if (DrawArea.dragView.lb.excelDataSource != null && DrawArea.dragView.lb.excelDataSource.size() > 0) {
                                changeDataExecl();
                            }

                        } else {
                            _element.inputMode = InputModeEnum.INPUT_EXCEL.getCode();
                            if (DrawArea.dragView.lb.excelDataSource != null && DrawArea.dragView.lb.excelDataSource.size() > 0) {
                                tvFileName.setText(DrawArea.dragView.excelFileName);
                                llDataListing.setVisibility(View.VISIBLE);
                                // An unbound element starts on the first column and first data
                                // row, so switching to spreadsheet mode shows a real cell at once.
                                if (_element.dataSourceColIndex < 0) { //默认选择第一列
                                    _element.dataSourceColIndex = 0;
                                    _element.dataSourceRowIndex = 1;
                                }
                                changeData();

                            }
                        }
                    }
                }
            });

            // Step widgets; the three handlers below change `serialStep` only, and the
            // next/previous methods step by `ddStep` instead.
            textViewdibian = (TextView) contentView.findViewById(R.id.text_x_dibian);
            jia_x_dibian = (ImageView) contentView.findViewById(R.id.jia_x_dibian);
            jian_x_dibian = (ImageView) contentView.findViewById(R.id.jian_x_dibian);

            //步长减
            jian_x_dibian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The step changes only while the element is selected; from 1 the decrement
                    // gives 0 and returns early, so the step never drops below 1 here.
                    if (_element.isselected) {
                        int oldDibian = _element.serialStep;
                        oldDibian = oldDibian - 1;
                        if (oldDibian <= 0) {
                            return;
                        }
                        _element.serialStep = oldDibian;
                        textViewdibian.setText(String.valueOf(_element.serialStep));
                    }
                }
            });

            //步长加
            jia_x_dibian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No upper limit on the step; each click adds exactly 1.
                    if (_element.isselected) {
                        int oldDibian = _element.serialStep;
                        oldDibian = oldDibian + 1;
                        _element.serialStep = oldDibian;
                        textViewdibian.setText(String.valueOf(_element.serialStep));
                    }
                }
            });

            //输入步长
            textViewdibian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewActivity context = _context;
                    TagAttributeInputDialog atDialog = new TagAttributeInputDialog(context, context.getString(R.string.recursive_variable),
                            context.getString(R.string.please_enter_variable),
                            2, "" + _element.serialStep, 9, new TagAttributeInputDialog.OnInputDialogComfirm() {
                        @Override
                        public void onInputDialogComfirm(String text) {
                            // Confirmed text maps as follows: empty gives 1, a value below 1 such
                            // as "0" gives 2, and any other number such as "5" is kept.
                            int newDibian = -1;
                            if (!TextUtils.isEmpty(text)) {
                                newDibian = Integer.valueOf(text);
                                if (newDibian < 1) {
                                    newDibian = 2;
                                }
                            } else {
                                newDibian = 1;
                            }
                            _element.serialStep = newDibian;
                            textViewdibian.setText(String.valueOf(_element.serialStep));
                        }
                    });

                }
            });

        }
    }

    //绑定元素
    public void bindElement(BaseElement el) {
        // Clears the bound element on all nine attribute panels before anything else, so no panel
        // keeps editing a previous selection.
        _context._viewAttributes.qrCodeAttr._element = null;
        _context._viewAttributes.textAttributes._element = null;
        _context._viewAttributes.imageAttr._element = null;
        _context._viewAttributes.lineAttr._element = null;
        _context._viewAttributes.logoAttr._element = null;
        _context._viewAttributes.rectAttr._element = null;
        _context._viewAttributes.tableAttr._element = null;
        _context._viewAttributes.b1DAttr._element = null;
        _context._viewAttributes.timeAttr._element = null;

        //将图标绑定在页面上边
        if (el.isLock == 0) {
            // `isLock` 0 shows the unlocked icon; any other value shows the lock icon.
            _context._drawArea.mLock.setImageResource(R.drawable.edit_tool_unlock_normal);
        } else {

            _context._drawArea.mLock.setImageResource(R.drawable.icon_lock);
        }

        // Returns early when this panel's current element has the same `entityId`, leaving the
        // radio group and rows as they are.
        if (_element != null && _element.entityId.equals(el.entityId)) { // 已经绑定此元素，无需处理
            return;
        }
        // Input-source widgets are synced only for element types whose code does not exceed the QR
        // code type's code.
        if (el.type <= ElementTypeEnum.QRCODE.getCode()) { //二维码一维码的输入来源
            // Mode 0 checks the manual button, `INPUT_EXCEL` the spreadsheet button, and
            // `INPUT_AUTO` the serial-number button with its step row; any other value leaves the
            // radio group unchanged.
            if (el.inputMode == 0) {
                radioGroupInputMode.check(R.id.radio3_btn1);
                rl_dibian.setVisibility(View.GONE);
                llNow.setVisibility(View.VISIBLE);
                llFileName.setVisibility(View.GONE);
                llDataListing.setVisibility(View.GONE);
            } else if (el.inputMode == InputModeEnum.INPUT_EXCEL.getCode()) {
                radioGroupInputMode.check(R.id.radio3_btn3);
                rl_dibian.setVisibility(View.GONE);
                llNow.setVisibility(View.GONE);
                llFileName.setVisibility(View.VISIBLE);
            } else if (el.inputMode == InputModeEnum.INPUT_AUTO.getCode()) {
                radioGroupInputMode.check(R.id.radio3_btnSerialNum);
                rl_dibian.setVisibility(View.VISIBLE);
                llNow.setVisibility(View.VISIBLE);
                llFileName.setVisibility(View.GONE);
                llDataListing.setVisibility(View.GONE);
            }
            // The step and column name are shown whatever the mode, so an element without a column
            // name writes its null or empty name into the label.
            textViewdibian.setText(String.valueOf(el.serialStep));
            tvDataListingName.setText(el.dataSourceColName); //excel 列名显示
            if (el.inputMode == InputModeEnum.INPUT_EXCEL.getCode()) { //绑定了excel
                if (el.inputMode == InputModeEnum.INPUT_EXCEL.getCode()) { //绑定了excel
                    if (DrawArea.dragView.lb.excelDataSource.size() > 0) {
                        // An element missing either index keeps the view set above and is not
                        // reloaded.
                        if (el.dataSourceRowIndex < 0 || el.dataSourceColIndex < 0) {
                            return;
                        }
                        rl_dibian.setVisibility(View.GONE);
                        llNow.setVisibility(View.GONE);
                        llFileName.setVisibility(View.VISIBLE);
                        //有效性判断
                        if (_element != null) {
                            // The reset to row 1 and column 0 applies to the panel's current
                            // `_element`, not to `el`, and only runs when that field is non-null.
                            _element.inputMode = 1;
                            if (DrawArea.dragView.lb.excelDataSource != null && DrawArea.dragView.lb.excelDataSource.size() > 0) {
                                tvFileName.setText(DrawArea.dragView.excelFileName);
                                llDataListing.setVisibility(View.VISIBLE);
                                //设置控件
                                _element.dataSourceRowIndex = 1;
                                _element.dataSourceColIndex = 0; //默认选择第一列
                                changeData();
                            }
                        }
                    }
                }
            }
        }
    }

    //文本从来源是EXCEL的设置文本数据
    public void changeData() {
        // Does nothing without loaded data or a bound element, so callers can call it before any
        // spreadsheet is imported.
        if (DrawArea.dragView.lb.excelDataSource != null && DrawArea.dragView.lb.excelDataSource.size() > 0 && _element != null) {

            // An unset row (-1) becomes the first data row; a row past the end is kept but yields
            // no data below.
            if (_element.dataSourceRowIndex < 0) {
                _element.dataSourceRowIndex = 1;
            }
            List<String> dataName = DrawArea.dragView.lb.excelDataSource.get(0);
            List<String> data = null;
            // Rows at or beyond the source size give `data == null`, which the branches below
            // treat as a missing cell.
            if (_element.dataSourceRowIndex < DrawArea.dragView.lb.excelDataSource.size()) {
                data = DrawArea.dragView.lb.excelDataSource.get(_element.dataSourceRowIndex);
            }

            // With no column chosen, the cell copy and resize are skipped, but selection,
            // notification and row propagation at the end still run.
            if (_element.dataSourceColIndex >= 0) {
                String name = dataName.get(_element.dataSourceColIndex);
                tvDataListingName.setText(name);
                String value = _context.getString(R.string.text);
                // The placeholder lasts only for a type-2 element whose placeholder text fails the
                // pattern; every other missing-cell path reaches a branch below that sets the
                // content to "".
                if (data == null || data.size() == 0 || data.size() <= _element.dataSourceColIndex) {
                    if (_element.type == 2) {
                        _element._content = "12345678";
                    } else {
                        _element._content = _context.getString(R.string.text);
                    }

                } else {
                    if (data.size() > _element.dataSourceColIndex) {
                        value = data.get(_element.dataSourceColIndex);
                    } else {
                        value = _context.getString(R.string.text);
                    }

                }
                com.king.core.utils.LogUtils.i(BaseAttr.TAG, "str:" + value);
                // The whole value must be ASCII letters, digits, spaces or `+ - / % $ _ .`;
                // "AB-12" matches, "A#1" fails, and an empty cell fails because `+` needs at least
                // one character.
                String regex = "^[A-Za-z0-9\\+\\-/\\%\\$\\_\\. ]+$";
                Pattern pattern = null;
                pattern = Pattern.compile(regex);
                Matcher isNum = pattern.matcher(value);

                Boolean flag = isNum.matches();
                // For type 2 a failing value only raises the toast, leaving the content, the
                // displayed text and the column name unchanged; other types copy the cell anyway.
                if (!flag) {

                    //选中的不是 excel中的数字
                    if (_element.type == 2) {
                        //仅ANSI 字符（0-255），可以是大小写，可设置数字，可以用部分符号（例如：%、#、$、*、_、-、+、.等) 其他效果沿用现有处理规则
                        Toast.makeText(_context, _context.getResources().getString(R.string.bzcywmgs), Toast.LENGTH_LONG).show();
                    } else {
                        // No row means no cell, so the content is emptied rather than left from
                        // the previous row.
                        if (data == null) {
                            com.king.core.utils.LogUtils.i(BaseAttr.TAG, "data is null2 ... ");
                            _element._content = "";
                        } else {
                            if (_element.dataSourceColIndex < data.size()) {
                                value = data.get(_element.dataSourceColIndex).toString();
                                if (value != "") {
                                    _element._content = value;
                                } else {
                                    _element._content = "";
                                }
                            } else {
                                _element._content = "";
                            }
                        }
                        com.king.core.utils.LogUtils.i(BaseAttr.TAG, "_element._content: " + _element._content);
                        textContent.setText(_element._content);
                        _element.dataSourceColName = name;
                    }
                } else {
                    // A matching value is copied for every element type, and the column name is
                    // recorded for later display by `bindElement`.
                    com.king.core.utils.LogUtils.i(BaseAttr.TAG, "is number:" + flag);
                    //真实数据处理
                    if (data == null) {
                        com.king.core.utils.LogUtils.i(BaseAttr.TAG, "data null ... ");
                        _element._content = "";

                    } else {
                        if (_element.dataSourceColIndex < data.size()) {
                            value = data.get(_element.dataSourceColIndex);
                            if (value != "") {
                                _element._content = value;
                            } else {
                                _element._content = "";
                            }
                        } else {
                            _element._content = "";
                        }
                    }
                    textContent.setText(_element._content);
                    _element.dataSourceColName = name;
                }

                // Type-1 elements are resized to fit the new text; rotations other than 0, 90, 180
                // and 270 keep their size.
                if (_element.type == 1) {
                    //WIDTH
                    if (_element.rate == 0 || _element.rate == 180) {
                        // Width is the character count × `Global.fontSize[fontIndex]` × 8 × scale,
                        // clipped to keep a 16 × scale margin; for example, 5 chars, font 1.5 and
                        // scale 2 give 120, but with left 500 in a 600-wide view it becomes 600 −
                        // 500 − 32 = 68.
                        _element.width = _element._content.length() * Global.fontSize[_element.fontIndex] * 8.0F * DrawArea.dragView.lb.scale;
                        if (_element.width + _element.left > DrawArea.dragView.getWidth() - DrawArea.dragView.lb.scale * 16.0F)
                            _element.width = DrawArea.dragView.getWidth() - _element.left - DrawArea.dragView.lb.scale * 16.0F;
                    }
                    //HEIGHT
                    if (_element.rate == 90 || _element.rate == 270) {
                        // Same estimate applied to height for vertical text, clipped against the
                        // view height and the element's top.
                        _element.height = _element._content.length() * Global.fontSize[_element.fontIndex] * 8.0F * DrawArea.dragView.lb.scale;
                        if (_element.height + _element.top > DrawArea.dragView.getHeight() - DrawArea.dragView.lb.scale * 16.0F)
                            _element.height = DrawArea.dragView.getHeight() - _element.top - DrawArea.dragView.lb.scale * 16.0F;
                    }
                }
                // The element is reinitialised from its new content before the view is invalidated
                // and its image refreshed, so the redraw uses the updated element.
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
            }
            // Runs even when no column was chosen; `exceltext` then rewrites every selected
            // spreadsheet-bound element, including this one, from the same row without the pattern
            // check above.
            _element.isselected = true;
            DrawArea.dragView.sendNoitcs(_element);
            exceltext(_element.dataSourceRowIndex);
        }
    }

    /**
     * Re-enables clicks on the column row, each radio child, the group itself and both step
     * buttons; it needs the widgets from a spreadsheet-bound construction.
     */
    public void updateListener() {
        llDataListing.setClickable(true);
        int count = radioGroupInputMode.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = radioGroupInputMode.getChildAt(i);
            view.setClickable(true);
        }
        radioGroupInputMode.setClickable(true);
        jian_x_dibian.setClickable(true);
        jia_x_dibian.setClickable(true);
    }

    //下一页
    private void clickNextExcelPage() {
        // The checked radio button's tag, parsed as an int, picks the branch, so a radio must be
        // checked and carry a numeric tag; tag 1 means the spreadsheet source.
        RadioGroup checkedRadioButtonId = radioGroupInputMode;
        RadioButton redio = checkedRadioButtonId.findViewById(checkedRadioButtonId.getCheckedRadioButtonId());

        int tag = Integer.parseInt(redio.getTag().toString());
        if (tag == 1) { //从excel获取
            // Table cells move only the selected cell's row; an empty entry is read as row 1
            // before the increment.
            if (_element.type == 5) {
                String position = getSelectedPosition();
                String rowIndex = ((TableElement) _element).textExcelRowIndex.get(position);
                int index = 1;
                if (!TextUtils.isEmpty(rowIndex)) {
                    index = Integer.valueOf(rowIndex);
                }
                index++;
                // Rows are clamped to the last index; with 5 source rows (title plus 4), row 4
                // goes to 5 and is clamped back to 4.
                if (index > DrawArea.dragView.lb.excelDataSource.size() - 1) {
                    index = DrawArea.dragView.lb.excelDataSource.size() - 1;
                }
                ((TableElement) _element).textExcelRowIndex.put(position, String.valueOf(index));
                changeDataExecl();
                return;
            }

            if (DrawArea.dragView != null) {
                // Advances the row of every element on the label, not just spreadsheet-bound ones,
                // and marks each selected so `exceltext` later refreshes the bound ones.
                for (BaseElement element : DrawArea.dragView.lb.Elements) {
                    element.dataSourceRowIndex++;
                    //容错
                    if (element.dataSourceRowIndex <= 0) {
                        // An unset row -1 becomes 0 after the increment and is then set to 2, one
                        // past the first data row.
                        element.dataSourceRowIndex = 2;
                    }
                    // A row equal to or beyond the last index is set to exactly that index, so the
                    // last row is never passed.
                    int len = DrawArea.dragView.lb.excelDataSource.size() - 1;
                    //容错
                    if (element.dataSourceRowIndex < len) {
                    } else {
                        element.dataSourceRowIndex = len;
                    }

                    element.isselected = true;

                }
            }

            changeData();
        } else {
            // In other modes, a numeric content grows by `ddStep` with its width kept; "0099" plus
            // 1 gives 100, padded with 4 − 3 = 1 zero to "0100".
            boolean isNumeric = FormatUtil.isNumeric(_element._content);
            if (isNumeric && _element._content != "") {
                String newStr = "";

                // Caps the result at sixteen nines; content already at that cap stays there on
                // further steps.
                BigInteger maxValue = new BigInteger("9999999999999999");
                BigInteger value = new BigInteger(_element._content);
                int strLen = _element._content.length();
                value = value.add(BigInteger.valueOf(_element.ddStep));
                value = value.min(maxValue);

                for (int i = 0; i < strLen - String.valueOf(value).length(); i++) {
                    newStr += "0";
                }
                newStr += value;
                _element._content = newStr;
            } else {
                // Otherwise only the trailing digits step: "A009" plus 2 gives 11, and the pad
                // count is 4 − 2 − 1 = 1, so the result is "A011"; content with no trailing digits
                // is left as is but still redrawn.
                String regEx = "\\d+$";//从字符串后部匹配数字
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(_element._content);
                if (m.find()) {
                    String newStr = "";

                    BigInteger maxValue = new BigInteger("9999999999999999");
                    BigInteger value = new BigInteger(m.group());
                    value = value.add(BigInteger.valueOf(_element.ddStep));
                    value = value.min(maxValue);

                    for (int i = 0; i < _element._content.length() - String.valueOf(value).length() - _element._content.substring(0,_element._content.length()-m.group().length()).length(); i++) {
                        newStr += "0";
                    }
                    newStr += value;
                    _element._content = _element._content.substring(0, _element._content.length() - m.group().length()) + newStr;
                }
            }
            // Redraws and notifies directly, because this path does not go through `changeData`.
            textContent.setText(_element._content);
            _element.init();
            DrawArea.dragView.invalidate();
            DrawArea.dragView.refreshImage();
            DrawArea.dragView.sendNoitcs(_element);
        }
    }

    //上一页的点击事件
    private void showClickPreviousExcel() {
        RadioGroup checkedRadioButtonId = radioGroupInputMode;
        RadioButton redio = checkedRadioButtonId.findViewById(checkedRadioButtonId.getCheckedRadioButtonId());

        int tag = Integer.parseInt(redio.getTag().toString());
        if (tag == 1) { //从excel获取
            // Table cells step back one row with a floor of 1, so the title row is never selected.
            if (_element.type == 5) {
                String position = getSelectedPosition();
                String rowIndex = ((TableElement) _element).textExcelRowIndex.get(position);
                int index = 1;
                if (!TextUtils.isEmpty(rowIndex)) {
                    index = Integer.valueOf(rowIndex);
                }
                index--;
                if (index < 1) {
                    index = 1;
                }
                ((TableElement) _element).textExcelRowIndex.put(position, String.valueOf(index));
                changeDataExecl();
                return;
            }
            if (DrawArea.dragView != null) {
                // Every element moves back one row, then all are set to the panel element's new
                // row, or 1 if that is not above 1; a panel at row 3 and another element at row 7
                // both end on row 2.
                for (BaseElement element : DrawArea.dragView.lb.Elements) {
                    element.dataSourceRowIndex--;
                }
            }
            int index = 1;
            if (_element.dataSourceRowIndex > index) {
                index = _element.dataSourceRowIndex;
            }
            final int postion = index;
            if (DrawArea.dragView != null) {
                for (BaseElement element : DrawArea.dragView.lb.Elements) {
                    element.dataSourceRowIndex = postion;
                    element.isselected = true;
                }
            }
            changeData();
        } else {
            // Numeric content drops by `ddStep` with a floor of 1 and loses leading zeros; "0100"
            // minus 1 gives "99", and "2" minus 1 gives 1.
            boolean isNumeric = FormatUtil.isNumeric(_element._content);
            if (isNumeric && _element._content != "") {
                long minLimit = 1;
                long value = Long.parseLong(_element._content);
                value -= _element.ddStep;
                if (value <= 1)
                    value = minLimit;
                _element._content = String.valueOf(value);
            } else {
                // Only trailing digits change, without zero padding; "A010" minus 2 gives "A8",
                // and a result of 1 or less becomes 1.
                String regEx = "\\d+$";//从字符串后部匹配数字
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(_element._content);
                if (m.find()) {
                    long minLimit = 1;
                    long value = Long.parseLong(m.group());
                    value -= _element.ddStep;
                    if (value <= 1)
                        value = minLimit;
                    _element._content = _element._content.substring(0, _element._content.length() - m.group().length()) + String.valueOf(value);
                }
            }
            textContent.setText(_element._content);
            _element.init();
            DrawArea.dragView.invalidate();
            DrawArea.dragView.refreshImage();
            DrawArea.dragView.sendNoitcs(_element);
        }
    }

    //回到开头的位置索引
    private void clickBeginExcelIndex() {
        RadioGroup checkedRadioButtonId = radioGroupInputMode;
        RadioButton redio = checkedRadioButtonId.findViewById(checkedRadioButtonId.getCheckedRadioButtonId());

        LogUtil.d(TAG, "[tag=]" + redio.getTag().toString());
        int tag = Integer.parseInt(redio.getTag().toString());
        if (tag == 1) { //从excel获取
            // For a table, only the selected cell returns to row "1"; other cells keep their rows.
            if (_element.type == 5) {
                LogUtil.d(TAG, "[begin table]");
                ((TableElement) _element).textExcelRowIndex.put(getSelectedPosition(), "1");
                changeDataExecl();
                return;
            }

            LogUtil.d(TAG, "[begin else]");
            // Every element on the label goes to row 1 and is marked selected, so `changeData`
            // then propagates row 1 to each spreadsheet-bound one.
            if (DrawArea.dragView != null) {
                for (BaseElement element : DrawArea.dragView.lb.Elements) {
                    element.dataSourceRowIndex = 1;
                    element.isselected = true;
                }
            }

            changeData();

        } else {
            LogUtil.d(TAG, "[begin radioGroupInputMode]");
            // Non-numeric content is left unchanged but still redrawn and notified.
            if (FormatUtil.isNumeric(_element._content)) {
                _element._content = "1";
            }
            textContent.setText(_element._content);
            _element.init();
            DrawArea.dragView.invalidate();
            DrawArea.dragView.refreshImage();
            DrawArea.dragView.sendNoitcs(_element);
        }
    }

    //显示最后一行数据
    private void showClickExcelLastIndex() {
        LogUtil.d(TAG, "[click iv_shadowe]");
        RadioGroup checkedRadioButtonId = radioGroupInputMode;
        RadioButton redio = checkedRadioButtonId.findViewById(checkedRadioButtonId.getCheckedRadioButtonId());

        int tag = Integer.parseInt(redio.getTag().toString());
        if (tag == 1) { //从excel获取
            LogUtil.d(TAG, "[click iv_shadowe] tag");
            // The last row index is source size − 1; with no data loaded this is -1 for non-table
            // elements.
            int index = DrawArea.dragView.lb.excelDataSource.size() - 1;
            if (_element.type == 5) {
                ((TableElement) _element).textExcelRowIndex.put(getSelectedPosition(), String.valueOf(index));
                changeDataExecl();
            } else {
                if (DrawArea.dragView != null) {
                    for (BaseElement element : DrawArea.dragView.lb.Elements) {
                        element.dataSourceRowIndex = index;
                        element.isselected = true;
                    }
                }
                changeData();
            }

        } else {
            if (FormatUtil.isNumeric(_element._content)) {
                LogUtil.d(TAG, "[click iv_shadowe] isNumeric");
                // Numeric content jumps to sixteen nines, the same cap the next-step path uses.
                _element._content = "9999999999999999";
            }
            LogUtil.d(TAG, "[click iv_shadowe] bottom");
            textContent.setText(_element._content);
            _element.init();
            DrawArea.dragView.invalidate();
            DrawArea.dragView.refreshImage();
            DrawArea.dragView.sendNoitcs(_element);
        }
    }

    //点击跳转页数
    public void skip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(_context);
        View view = View.inflate(_context, R.layout.dialog_height, null);
        builder.setView(view);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();

        TextView tv_1 = view.findViewById(R.id.tv_1);
        tv_1.setText(_context.getResources().getString(R.string.yltz));
        TextView tv_2 = view.findViewById(R.id.tv_2);
        tv_2.setText(_context.getResources().getString(R.string.qsrtzy));

        final EditText editText = view.findViewById(R.id.height_et);
        // The email-address variation is combined with a digits-only key listener below, which
        // limits what can be typed to 0–9.
        editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        editText.setSingleLine(true);
        editText.setGravity(Gravity.TOP);
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));

        // Posted with a 300 ms delay so focus and the soft keyboard are requested after
        // `dialog.show()` at the end of this method.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                editText.selectAll();
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 300);

        TextView cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(v -> {


            dialog.dismiss();

        });
        TextView sure = view.findViewById(R.id.sure);
        // Text that does not parse leaves the index at 0, so it takes the "cannot jump" toast
        // path.
        sure.setOnClickListener(v -> {
            String str = editText.getText().toString();
            int index = 0;
            try {
                index = Integer.valueOf(str);
            } catch (NumberFormatException e) {

            }
            // Valid pages run from 1 to source size − 1; with 11 source rows, "10" is accepted and
            // "11" shows the too-large message.
            if (index < 1) {
                ToastUtils.showShort("无法跳转到第" + str + "页");
            } else if (index > DrawArea.dragView.lb.excelDataSource.size() - 1) {
                ToastUtils.showShort(_context.getResources().getString(R.string.cczdys));
            } else {
                if (_element.type == 5) {
                    ((TableElement) _element).textExcelRowIndex.put(getSelectedPosition(), str);
                    changeDataExecl();
                } else {
                    // Only the panel element's row is set here; `changeData` then pushes that row
                    // to the other selected spreadsheet elements through `exceltext`.
                    _element.dataSourceRowIndex = index;
                    changeData();
                }
            }
            // The dialog closes after every confirm, whether the jump happened or a toast was
            // shown.
            dialog.dismiss();
        });
        dialog.show();
    }

    //excel的表的变化
    public void changeDataExecl() {

    }

    //只用作 修改表元素的时候拿当前的列
    String getSelectedPosition() {
        // Casts `_element` to `TableElement`, so it is called only for table elements; it returns
        // the first `callarray` key without parentheses, or "" when `callarray` is empty.
        String position = "";
        if (!TextUtils.isEmpty(((TableElement) _element).callarray)) {
            String[] array = ((TableElement) _element).callarray.split("\\|");
            if (array != null && array.length > 0) {
                // "(2)|(3)" gives "2"; when `callarray` starts with `|`, as in "|(3)", the first
                // entry is empty and the second, "3", is used.
                if (!TextUtils.isEmpty(array[0])) {
                    position = array[0];
                    position = position.replace("(", "");
                    position = position.replace(")", "");
                } else {
                    array[1] = array[1].replace("(", "");
                    array[1] = array[1].replace(")", "");
                    position = array[1];
                }
            }
        }
        return position;
    }

    //显示切换
    public void radio(Element element) {
        // Only text, 2D barcode and 1D barcode elements sync the radio group; other element types
        // are ignored.
        if (element instanceof TextElement || element instanceof Barcode2dElement || element instanceof Barcode1dElement) {
            int inputType = element.inputMode; // 1 excel
            int index = 0;
            // Any positive `inputMode` selects the second child and 0 or below selects the first,
            // so every non-zero mode lands on the same button.
            if (inputType > 0) {
                index = 1;
            }

            RadioButton radio = (RadioButton) radioGroupInputMode.getChildAt(index);
            radio.setChecked(true);
        }

    }

    //设置excel数据
    private void exceltext(int l) {
        for (BaseElement Element : DrawArea.dragView.lb.Elements) {
            // Only elements that are both selected and in `INPUT_EXCEL` mode are refilled, all
            // from the same row `l`.
            if (Element.isselected && Element.inputMode == InputModeEnum.INPUT_EXCEL.getCode()) {
                setexceltext(l, Element);
            }
        }
    }

    /**
     * The placeholder and type-2 checks read the element being filled. While the panel's own
     * _element is type 2, a non-empty cell leaves _element with its current content.
     */
    private void setexceltext(int k, BaseElement element) {
        // The row is stored even when the element has no column, in which case nothing else
        // changes and no redraw happens.
        element.dataSourceRowIndex = k;

        List<String> data = null;
        // A row past the end gives no data: type 2 gets "12345678" and other types get "".
        if (k < DrawArea.dragView.lb.excelDataSource.size()) {
            data = DrawArea.dragView.lb.excelDataSource.get(k);
        }
        // Unlike `changeData`, cell text is copied here without the character-pattern check and
        // without resizing.
        if (element.dataSourceColIndex >= 0) {
            if (data == null) {
                if (element.type == 2) {
                    element._content = "12345678";
                } else {
                    element._content = "";
                }
            } else if (element.dataSourceColIndex < data.size()) {
                String text = data.get(element.dataSourceColIndex);
                // An empty or null cell clears the content for every type.
                if (TextUtils.isEmpty(text)) {
                    element._content = "";
                } else {
                    if (element == _element && _element.type == 2) {
                        element._content = _element._content;
                    } else {

                        element._content = text;
                    }
                }
            } else {
                // A column beyond the row's length is treated like a missing row.
                if (element.type == 2) {
                    element._content = "12345678";
                } else {
                    element._content = "";
                }
            }
            // Each refilled element triggers its own invalidate and image refresh.
            element.init();
            DrawArea.dragView.invalidate();
            DrawArea.dragView.refreshImage();
        }
    }

    //文本从来源是EXCEL的设置文本数据
    public void changeDataNew(BaseElement element) {
        // Same steps as `changeData` but on the given element; it still writes the column name and
        // content into this panel's widgets, so the panel shows the passed element's data.
        if (DrawArea.dragView.lb.excelDataSource != null && DrawArea.dragView.lb.excelDataSource.size() > 0 && element != null) {

            if (element.dataSourceRowIndex < 0) {
                element.dataSourceRowIndex = 1;
            }
            List<String> dataName = DrawArea.dragView.lb.excelDataSource.get(0);
            List<String> data = null;
            if (element.dataSourceRowIndex < DrawArea.dragView.lb.excelDataSource.size()) {
                data = DrawArea.dragView.lb.excelDataSource.get(element.dataSourceRowIndex);
            }

            if (element.dataSourceColIndex >= 0) {
                String name = dataName.get(element.dataSourceColIndex);
                // The column title is shown before the cell is checked, so a missing row still
                // displays the chosen column name.
                tvDataListingName.setText(name);
                String value = _context.getString(R.string.text);
                if (data == null || data.size() == 0 || data.size() <= element.dataSourceColIndex) {
                    if (element.type == 2) {
                        element._content = "12345678";
                    } else {
                        element._content = _context.getString(R.string.text);
                    }

                } else {
                    if (data.size() > element.dataSourceColIndex) {
                        value = data.get(element.dataSourceColIndex);
                    } else {
                        value = _context.getString(R.string.text);
                    }

                }
                com.king.core.utils.LogUtils.i(BaseAttr.TAG, "str:" + value);
                String regex = "^[A-Za-z0-9\\+\\-/\\%\\$\\_\\. ]+$";
                Pattern pattern = null;
                pattern = Pattern.compile(regex);
                Matcher isNum = pattern.matcher(value);

                Boolean flag = isNum.matches();
                // As in `changeData`, a type-2 value failing the pattern only shows the toast and
                // keeps the element's content and column name.
                if (!flag) {
                    if (element.type == 2) {
                        //仅ANSI 字符（0-255），可以是大小写，可设置数字，可以用部分符号（例如：%、#、$、*、_、-、+、.等) 其他效果沿用现有处理规则
                        Toast.makeText(_context, _context.getResources().getString(R.string.bzcywmgs), Toast.LENGTH_LONG).show();
                    } else {
                        if (data == null) {
                            com.king.core.utils.LogUtils.i(BaseAttr.TAG, "data is null2 ... ");
                            element._content = "";
                        } else {
                            if (element.dataSourceColIndex < data.size()) {
                                value = data.get(element.dataSourceColIndex).toString();
                                if (value != "") {
                                    element._content = value;
                                } else {
                                    element._content = "";
                                }
                            } else {
                                element._content = "";
                            }
                        }
                        com.king.core.utils.LogUtils.i(BaseAttr.TAG, "_element._content: " + element._content);
                        textContent.setText(element._content);
                        element.dataSourceColName = name;
                    }
                } else {
                    com.king.core.utils.LogUtils.i(BaseAttr.TAG, "is number:" + flag);
                    //真实数据处理
                    if (data == null) {
                        com.king.core.utils.LogUtils.i(BaseAttr.TAG, "data null ... ");
                        element._content = "";

                    } else {
                        if (element.dataSourceColIndex < data.size()) {
                            value = data.get(element.dataSourceColIndex);
                            if (value != "") {
                                element._content = value;
                            } else {
                                element._content = "";
                            }
                        } else {
                            element._content = "";
                        }
                    }
                    textContent.setText(element._content);
                    element.dataSourceColName = name;
                }

                // Same width and height estimate as in `changeData`, applied to the passed
                // element.
                if (element.type == 1) {
                    //WIDTH
                    if (element.rate == 0 || element.rate == 180) {
                        element.width = element._content.length() * Global.fontSize[element.fontIndex] * 8.0F * DrawArea.dragView.lb.scale;
                        if (element.width + element.left > DrawArea.dragView.getWidth() - DrawArea.dragView.lb.scale * 16.0F)
                            element.width = DrawArea.dragView.getWidth() - element.left - DrawArea.dragView.lb.scale * 16.0F;
                    }
                    //HEIGHT
                    if (element.rate == 90 || element.rate == 270) {
                        element.height = element._content.length() * Global.fontSize[element.fontIndex] * 8.0F * DrawArea.dragView.lb.scale;
                        if (element.height + element.top > DrawArea.dragView.getHeight() - DrawArea.dragView.lb.scale * 16.0F)
                            element.height = DrawArea.dragView.getHeight() - element.top - DrawArea.dragView.lb.scale * 16.0F;
                    }
                }
                element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
            }

            // The passed element is marked selected before propagation, so `exceltext` refills it
            // too when it is in spreadsheet mode.
            element.isselected = true;

            DrawArea.dragView.sendNoitcs(element);
            exceltext(element.dataSourceRowIndex);
        }
    }
}
