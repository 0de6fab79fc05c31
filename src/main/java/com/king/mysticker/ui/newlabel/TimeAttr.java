/*
 * Drives the attribute panel for a selected time element on the label editor: the constructor
 * looks up the panel's views and wires its controls, and each handler acts on the bound element
 * held in _element. Handlers write fields of that element, such as formats, date and time
 * deviation strings, font, size, style flags, position and size. They then call its init() and
 * invalidate DrawArea.dragView so the canvas redraws, and position edits also pass the element to
 * sendNoitcs. Most handlers do nothing unless the element's isselected flag is set, and they cast
 * _element to TimeElement without a null check, so bindElement must run before any control is
 * used. The date and time choice arrays, picked by whether the context is Taiwan, serve both as
 * labels in the format dialogs and as SimpleDateFormat patterns for getTime.
 */
package com.king.mysticker.ui.newlabel;

import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.king.mysticker.R;
import com.king.mysticker.print.bean.EncodingFormat;
import com.king.mysticker.print.bean.Font;
import com.king.mysticker.print.core.BaseElement;
import com.king.mysticker.print.core.TimeElement;
import com.king.mysticker.print.dialog.RadioFontSizeUtilDialog;
import com.king.mysticker.print.dialog.RadioUtilDialog;
import com.king.mysticker.print.dialog.TagAttributeInputDialog;
import com.king.mysticker.print.util.DateUtils;
import com.king.mysticker.print.util.Global;
import com.king.mysticker.print.util.MultiLanguageUtils;
import com.king.mysticker.ui.activity.edit.NewActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Attribute panel for time elements, tied to R.id.time_layout through the super call; the
 * inherited _element, _context and contentView are read by every handler.
 */
public class TimeAttr extends BaseAttr implements View.OnClickListener {

    /**
     * Shows the element's isPrinter flag, which is stored as 1 or 0.
     */
    CheckBox isprint;
    private TextView date_view, time_view;

    /**
     * Rows that open the date and time pickers; each is hidden when format 0 is chosen in its
     * format dialog and shown for any other format.
     */
    private final LinearLayout llAutomaticTime, llAutomaticDate;
    /**
     * Display the element's automaticDate and automaticTime strings; only bindElement writes them.
     */
    public TextView tvAutomaticDate, tvAutomaticTime;

    TextView textViewfont, textViewfontSize;
    /**
     * Font size choices built once in the constructor; each entry's tag equals its position, so
     * setFontSize can use the tag as an index into the Global font tip arrays.
     */
    private final ArrayList<EncodingFormat> fontSizeList;
    RadioGroup radioGroupH;
    CheckBox bold, italic, underline, deleteLine;
    private LinearLayout ll_attrs;


    /**
     * Plus and minus buttons for size and position; all of them route to this class's onClick,
     * which moves or resizes by one scaled unit per press.
     */
    private ImageView jia_w_text, jian_w_text, jia_h_text, jian_h_text, jia_x_text, jian_x_text, jia_y_text, jian_y_text;

    /**
     * Numeric fields for x, y, width and height found under contentView; they use the same ids as
     * the activity fields assigned in the constructor, and tapping them opens the number input
     * dialog.
     */
    private TextView time_x, time_y, time_width, time_height;

    /**
     * Looks up views, hands the position fields to the activity and registers the listeners. The
     * font list and font size list are built here once, so they reflect the font directory and
     * locale at construction time.
     */
    public TimeAttr(NewActivity context) {
        super(context, R.id.time_layout, false);
        // ll_attrs is looked up on the activity rather than on contentView; updateListener clears
        // its click listener.
        ll_attrs = context.findViewById(R.id.ll_attrs);
        llAutomaticTime = contentView.findViewById(R.id.ll_automatic_time);
        llAutomaticDate = contentView.findViewById(R.id.ll_automatic_date);
        this.isprint = (CheckBox) contentView.findViewById(R.id.isprint);
        date_view = (TextView) contentView.findViewById(R.id.time_date);
        time_view = (TextView) contentView.findViewById(R.id.time_time);

        tvAutomaticDate = contentView.findViewById(R.id.tv_automatic_date);
        tvAutomaticTime = contentView.findViewById(R.id.tv_automatic_time);

        // Stores the geometry fields on the activity so bindElement can write the bound element's
        // position and size into them.
        this._context.mXTime = context.findViewById(R.id.text_x_time);
        this._context.mYTime = context.findViewById(R.id.text_y_time);
        this._context.widthTime = context.findViewById(R.id.text_w_time);
        this._context.heightTime = context.findViewById(R.id.text_h_time);

        isprint.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The checkbox itself toggles freely, but the element's flag follows it only while
                // the element is selected.
                if (_element.isselected) {
                    _element.isPrinter = isprint.isChecked() ? 1 : 0;
                }

            }
        });

        // Opens the date format chooser with the element's current date_format preselected.
        contentView.findViewById(R.id.rl_time_date).setOnClickListener(view -> {
            if (_element.isselected) {
                TimeElement t = (TimeElement) _element;

                String[] date_choice;
                // Outside Taiwan the date patterns come from DateUtils for the current context;
                // inside Taiwan they come from the element's date_choiceTW array.
                if (!MultiLanguageUtils.isTaiwan(_context)) {
                    date_choice = DateUtils.GetDate_choice(_context);
                } else {
                    date_choice = t.date_choiceTW;
                }
                // Each option's tag is its position, so the index handed back by the dialog also
                // indexes date_choice.
                ArrayList<EncodingFormat> arrayList = new ArrayList<>();
                for (int i = 0; i < date_choice.length; i++) {
                    arrayList.add(new EncodingFormat(i, date_choice[i]));
                }
                timeFormat(arrayList, ((TimeElement) _element).date_format, _context.getString(R.string.rqgs), new RadioFontSizeUtilDialog.OnOptionsSelect() {
                    @Override
                    public void onOptionsSelect(int index) {
                        // The dialog index is stored directly as date_format and is also used as
                        // the index into the pattern arrays below.
                        date_view.setText(arrayList.get(index).getName());
                        ((TimeElement) _element).date_format = index;
                        // Format 0 hides the automatic date row, since there is no date to pick.
                        if (index == 0) {
                            llAutomaticDate.setVisibility(View.GONE);
                        } else {
                            llAutomaticDate.setVisibility(View.VISIBLE);
                        }
                        String[] date_choice1, time_choice1;
                        // Deviation strings are refreshed only when at least one of them is
                        // already set and longer than three characters; otherwise only date_format
                        // and the row visibility change.
                        if (!TextUtils.isEmpty(_element.timedeviation) && _element.timedeviation.length() > 3 || !TextUtils.isEmpty(_element.datedeviation) && _element.datedeviation.length() > 3) {
                            if (!MultiLanguageUtils.isTaiwan(_context)) {
                                date_choice1 = DateUtils.GetDate_choice(_context);
                                time_choice1 = ((TimeElement) _element).time_choice;
                            } else {
                                date_choice1 = ((TimeElement) _element).date_choiceTW;
                                time_choice1 = ((TimeElement) _element).time_choiceTW;
                            }
                            if (index != 0) {
                                // Formats the current moment with the newly chosen pattern, which
                                // replaces any date picked earlier; format 0 clears the string
                                // instead.
                                _element.datedeviation = getTime(new Date(), date_choice1[index]);
                            } else {
                                _element.datedeviation = "";
                            }

                            // The time string is rebuilt from now only if it is empty or shorter
                            // than three characters, so an existing time string survives a date
                            // format change.
                            if (TextUtils.isEmpty(_element.timedeviation) || _element.timedeviation.length() < 3) {
                                if (((TimeElement) _element).time_format != 0) {
                                    _element.timedeviation = getTime(new Date(), time_choice1[((TimeElement) _element).time_format]);
                                } else {
                                    _element.timedeviation = "";
                                }
                            }
                        }
                        // init() rebuilds the element from its updated fields before the canvas is
                        // redrawn.
                        _element.init();
                        DrawArea.dragView.invalidate();
                    }

                    @Override
                    public void onOptionsSelectChanged(int options1) {
                    }
                });

            }
        });
        // Mirror of the date chooser for time_format: the time string is always rebuilt when a
        // refresh happens, and the date string only when it is missing.
        contentView.findViewById(R.id.rl_time_time).setOnClickListener(view -> {
            if (_element.isselected) {
                TimeElement t = (TimeElement) _element;

                // Time patterns come from the element itself in both branches: time_choice outside
                // Taiwan and time_choiceTW inside it.
                String[] time_choice;
                if (!MultiLanguageUtils.isTaiwan(_context)) {
                    time_choice = t.time_choice;
                } else {
                    time_choice = t.time_choiceTW;
                }
                ArrayList<EncodingFormat> arrayList = new ArrayList<>();
                for (int i = 0; i < time_choice.length; i++) {
                    arrayList.add(new EncodingFormat(i, time_choice[i]));
                }
                timeFormat(arrayList, ((TimeElement) _element).time_format, _context.getString(R.string.sjgs), new RadioFontSizeUtilDialog.OnOptionsSelect() {
                    @Override
                    public void onOptionsSelect(int index) {
                        time_view.setText(arrayList.get(index).getName());
                        ((TimeElement) _element).time_format = index;
                        // Format 0 hides the automatic time row.
                        if (index == 0) {
                            llAutomaticTime.setVisibility(View.GONE);
                        } else {
                            llAutomaticTime.setVisibility(View.VISIBLE);
                        }
                        String[] date_choice1, time_choice1;
                        if (!TextUtils.isEmpty(_element.timedeviation) && _element.timedeviation.length() > 3 || !TextUtils.isEmpty(_element.datedeviation) && _element.datedeviation.length() > 3) {
                            if (!MultiLanguageUtils.isTaiwan(_context)) {
                                date_choice1 = DateUtils.GetDate_choice(_context);
                                time_choice1 = ((TimeElement) _element).time_choice;
                            } else {
                                date_choice1 = ((TimeElement) _element).date_choiceTW;
                                time_choice1 = ((TimeElement) _element).time_choiceTW;
                            }
                            // Fills a missing or short date string from the current moment so both
                            // parts exist after the refresh.
                            if (TextUtils.isEmpty(_element.datedeviation) || _element.datedeviation.length() < 3) {
                                if (((TimeElement) _element).date_format != 0) {
                                    _element.datedeviation = getTime(new Date(), date_choice1[((TimeElement) _element).date_format]);
                                } else {
                                    _element.datedeviation = "";
                                }
                            }

                            // The time string takes the current moment in the new pattern, or is
                            // cleared for format 0.
                            if (((TimeElement) _element).time_format != 0) {
                                _element.timedeviation = getTime(new Date(), time_choice1[((TimeElement) _element).time_format]);
                            } else {
                                _element.timedeviation = "";
                            }
                        }
                        _element.init();
                        DrawArea.dragView.invalidate();
                    }

                    @Override
                    public void onOptionsSelectChanged(int options1) {
                    }
                });
            }
        });
        // Opens a date wheel picker for the element's current date format; nothing happens for
        // format 0, which shows no date.
        llAutomaticDate.setOnClickListener(view -> {
            int tmf = ((TimeElement) _element).date_format;

            if (tmf != 0) {
                // Both confirming and scrolling call setDate, so the element follows the wheels as
                // they move, before any confirm. The six type flags select year, month, day, hour,
                // minute and second columns in the order of setLabel. Month always shows, year
                // only for formats 1, 2, 4, 5, 7, 8, 10, 11 and 12, day only for 1, 3, 4, 6, 7, 9,
                // 10, 11 and 12, and time columns never. Format 2 therefore shows year and month;
                // format 3 shows month and day.
                TimePickerView pvTime = new TimePickerBuilder(_context, (OnTimeSelectListener) (date, v) -> {
                    setDate(date);
                }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        setDate(date);
                    }
                }).setLayoutRes(getRes(), v -> {
                }).setLabel("Y", "M", "D", "H", "M", "S")
                        .setCancelText(_context.getString(R.string.cancel))
                        .setSubmitText(_context.getString(R.string.sure))
                        .setType(new boolean[]{(tmf == 1 || tmf == 2 || tmf == 4 || tmf == 5 || tmf == 7 || tmf == 8 || tmf == 10 || tmf == 11 || tmf == 12), true,
                                (tmf == 1 || tmf == 3 || tmf == 4 || tmf == 6 || tmf == 7 || tmf == 9 || tmf == 10 || tmf == 11 || tmf == 12), false, false, false})
                        .build();
                // The picker is rebuilt on each tap, so it always reflects the date_format current
                // at that moment.
                pvTime.show();
            }


        });
        // Opens a time wheel picker for the current time format; nothing happens for format 0.
        llAutomaticTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tmf = ((TimeElement) _element).time_format;

                if (tmf != 0) {
                    // Only a confirm applies the picked time; unlike the date picker, no change
                    // listener is set, so scrolling leaves the element as it is.
                    TimePickerView pvTime = new TimePickerBuilder(_context, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            String[] date_choice, time_choice;

                            if (!MultiLanguageUtils.isTaiwan(_context)) {
                                date_choice = DateUtils.GetDate_choice(_context);
                                time_choice = ((TimeElement) _element).time_choice;
                            } else {
                                date_choice = ((TimeElement) _element).date_choiceTW;
                                time_choice = ((TimeElement) _element).time_choiceTW;
                            }

                            // The date string is rewritten from the picked Date only while
                            // timedeviation is still empty or shorter than three characters, which
                            // is checked before the new time string is stored below.
                            if (TextUtils.isEmpty(_element.timedeviation) || _element.timedeviation.length() < 3) {
                                if (((TimeElement) _element).date_format != 0) {
                                    _element.datedeviation = getTime(date, date_choice[((TimeElement) _element).date_format]);
                                } else {
                                    _element.datedeviation = "";
                                }
                            }

                            // The time string always takes the picked moment in the chosen
                            // pattern, or is cleared for format 0.
                            if (((TimeElement) _element).time_format != 0) {
                                _element.timedeviation = getTime(date, time_choice[((TimeElement) _element).time_format]);
                            } else {
                                _element.timedeviation = "";
                            }
                            _element.init();
                            DrawArea.dragView.invalidate();
                        }
                    })
                            .setLabel("y", "M", "d", "H", "m", "s")
                            .setCancelText(_context.getString(R.string.cancel))
                            .setSubmitText(_context.getString(R.string.sure))
                            .setType(new boolean[]{false, false, false, (tmf == 1 || tmf == 2), true, (tmf == 1 || tmf == 3)})
                            .build();
                    pvTime.show();
                }
            }
        });


        // Two parallel lists: list holds Font entries and list1 their display names, so one dialog
        // index selects the same font in both. Entry 0 is the default font with an empty file
        // name.
        ArrayList<Font> list = new ArrayList<>();
        list.add(new Font(_context.getString(R.string.default_font), true, ""));
        ArrayList<String> list1 = new ArrayList<>();
        list1.add(_context.getString(R.string.default_font));
        // Each file in dfonts under the app's files directory becomes a choice named after its
        // file name without the extension; the directory is read only here.
        File fontDir = new File(_context.getFilesDir() + "/dfonts/");
        if (fontDir.exists()) {
            File[] files = fontDir.listFiles();
            for (File file : files) {
                String name = file.getName();
                int length = name.lastIndexOf(".");
                list.add(new Font(name.substring(0, length), true, name));
                list1.add(name.substring(0, length));
            }
        }
        // The dialog is created once with entry 0 preselected and is reused on every tap of the
        // font field.
        RadioUtilDialog radioUtilDialog = new RadioUtilDialog(_context, _context.getString(R.string.Font), 0, list1, new RadioUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int index) {
                // Index 0 passes an empty path, which names no existing file, so refreshFonts
                // resets the typeface to null; other indices pass the full path of the font file.
                refreshFonts(list.get(index).getName(), index == 0 ? "" : _context.getFilesDir().getPath() + "/dfonts/" + list.get(index).getLpath());
            }
        });


        textViewfont = (TextView) contentView.findViewById(R.id.tv_font);
        textViewfont.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                radioUtilDialog.show();
            }
        });

        textViewfontSize = (TextView) contentView.findViewById(R.id.text_s);

        // The locale's country picks which Global tip array labels the sizes: CN and ZH share
        // fontTip, TW uses fontTipTw and all others use fontTipUs.
        fontSizeList = new ArrayList<>();
        String[] fontTipStrings;

        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            fontTipStrings = Global.fontTip;
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            fontTipStrings = Global.fontTip;
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            // 繁体
            fontTipStrings = Global.fontTipTw;
        } else {
            // 英文
            fontTipStrings = Global.fontTipUs;
        }

        // The loop length comes from fontTip, and the chosen array is read at the same positions.
        for (int i = 0; i < Global.fontTip.length; i++) {
            fontSizeList.add(new EncodingFormat(i, fontTipStrings[i]));
        }
        // Tapping the size row opens the size chooser through initFontSize.
        contentView.findViewById(R.id.rl_text_s).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                initFontSize();
            }
        });
        contentView.findViewById(R.id.iv_font_size_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) {
                    return;
                }
                // Steps one entry down; the clamp keeps the index at 0 when it is already at the
                // first size.
                _element.fontIndex -= 1;
                if (_element.fontIndex < 0) {
                    _element.fontIndex = 0;
                }
                setFontSize(_element.fontIndex, fontSizeList);
            }
        });
        contentView.findViewById(R.id.iv_font_size_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) {
                    return;
                }
                // Steps one entry up, clamped to the last index of fontTip; with 10 sizes, index 9
                // stays at 9.
                _element.fontIndex += 1;
                if (_element.fontIndex >= Global.fontTip.length) {
                    _element.fontIndex = Global.fontTip.length - 1;
                }
                setFontSize(_element.fontIndex, fontSizeList);
            }
        });

        radioGroupH = (RadioGroup) contentView.findViewById(R.id.radio2);
        // Each child of the text mode group stores its tag, parsed as an integer, as textMode;
        // initAttrs later checks the child at position textMode, so tags are read back as child
        // positions.
        int count = radioGroupH.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = radioGroupH.getChildAt(i);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (_element.isselected) {
                        ((TimeElement) _element).textMode = Integer.parseInt(v.getTag().toString());
                        _element.init();
                        DrawArea.dragView.invalidate();
                    }
                }
            });
        }

        this.bold = (CheckBox) contentView.findViewById(R.id.iv_bloder);
        this.italic = (CheckBox) contentView.findViewById(R.id.iv_italics);
        this.underline = (CheckBox) contentView.findViewById(R.id.iv_underline);
        this.deleteLine = (CheckBox) contentView.findViewById(R.id.iv_delet_line);

        bold.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each style checkbox flips its flag on the element between 0 and 1; the
                // checkbox's own checked state toggles independently and is reset from the flags
                // in bindElement.
                if (_element.isselected) {
                    ((TimeElement) _element).fontBlod = (((TimeElement) _element).fontBlod == 1) ? 0 : 1;
                    _element.init();
                    DrawArea.dragView.invalidate();
                }
            }
        });
        italic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (_element.isselected) {
                    ((TimeElement) _element).fontItalic = (((TimeElement) _element).fontItalic == 1) ? 0 : 1;
                    _element.init();
                    DrawArea.dragView.invalidate();
                }
            }
        });
        underline.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (_element.isselected) {
                    ((TimeElement) _element).fontUnderline = (((TimeElement) _element).fontUnderline == 1) ? 0 : 1;
                    _element.init();
                    DrawArea.dragView.invalidate();
                }
            }
        });

        deleteLine.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (_element.isselected) {
                    ((TimeElement) _element).fontDelete = (((TimeElement) _element).fontDelete == 1) ? 0 : 1;
                    _element.init();
                    DrawArea.dragView.invalidate();
                }
            }
        });

        this.jia_w_text = (ImageView) contentView.findViewById(R.id.jia_w_text);
        this.jian_w_text = (ImageView) contentView.findViewById(R.id.jian_w_text);
        this.jia_h_text = (ImageView) contentView.findViewById(R.id.jia_h_text);
        this.jian_h_text = (ImageView) contentView.findViewById(R.id.jian_h_text);
        this.jia_x_text = (ImageView) contentView.findViewById(R.id.jia_x_text);
        this.jian_x_text = (ImageView) contentView.findViewById(R.id.jian_x_text);
        this.jia_y_text = (ImageView) contentView.findViewById(R.id.jia_y_text);
        this.jian_y_text = (ImageView) contentView.findViewById(R.id.jian_y_text);


        // All eight step buttons share this class's onClick, which tells them apart by view id.
        this.jia_w_text.setOnClickListener(this);
        this.jian_w_text.setOnClickListener(this);
        this.jia_h_text.setOnClickListener(this);
        this.jian_h_text.setOnClickListener(this);
        this.jia_x_text.setOnClickListener(this);
        this.jian_x_text.setOnClickListener(this);
        this.jia_y_text.setOnClickListener(this);
        this.jian_y_text.setOnClickListener(this);

        this.time_x = contentView.findViewById(R.id.text_x_time);
        this.time_y = contentView.findViewById(R.id.text_y_time);
        this.time_width = contentView.findViewById(R.id.text_w_time);
        this.time_height = contentView.findViewById(R.id.text_h_time);
        // The four numeric fields also share onClick, where the x, y and width fields open the
        // input dialog.
        this.time_x.setOnClickListener(this);
        this.time_y.setOnClickListener(this);
        this.time_width.setOnClickListener(this);
        this.time_height.setOnClickListener(this);
    }

    /**
     * Applies a Date from the date picker. The date string is always rewritten from it with the
     * pattern at date_format, or cleared for format 0, while the time string is filled only when
     * missing. The pattern arrays follow the same Taiwan split as the format dialogs.
     */
    public void setDate(Date date) {
        String[] timedate_choice, timetime_choice;
        if (!MultiLanguageUtils.isTaiwan(_context)) {
            timedate_choice = DateUtils.GetDate_choice(_context);
            timetime_choice = ((TimeElement) _element).time_choice;
        } else {
            timedate_choice = ((TimeElement) _element).date_choiceTW;
            timetime_choice = ((TimeElement) _element).time_choiceTW;
        }


        if (((TimeElement) _element).date_format != 0) {
            _element.datedeviation = getTime(date, timedate_choice[((TimeElement) _element).date_format]);
        } else {
            _element.datedeviation = "";
        }

        // An existing time string of three or more characters is kept, so picking a date leaves a
        // chosen time untouched.
        if (TextUtils.isEmpty(_element.timedeviation) || _element.timedeviation.length() < 3) {
            if (((TimeElement) _element).time_format != 0) {
                _element.timedeviation = getTime(date, timetime_choice[((TimeElement) _element).time_format]);
            } else {
                _element.timedeviation = "";
            }
        }
        _element.init();
        DrawArea.dragView.invalidate();
    }

    /**
     * Formats the Date with the choice string used as a SimpleDateFormat pattern in the default
     * locale; a string that is not a valid pattern makes the SimpleDateFormat constructor throw
     * IllegalArgumentException.
     */
    public String getTime(Date date, String format) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * Opens a single-choice dialog titled st with index preselected; the caller's callback does
     * all the work on selection.
     */
    public void timeFormat(ArrayList<EncodingFormat> encodingFormats, int index, String st, RadioFontSizeUtilDialog.OnOptionsSelect onOptionsSelect) {
        RadioFontSizeUtilDialog radioUtilDialog = new RadioFontSizeUtilDialog(_context, st, index, encodingFormats, onOptionsSelect);
        radioUtilDialog.show();
    }

    /**
     * Both the final choice and each change of selection call setFontSize, so the canvas previews
     * sizes as the selection moves.
     */
    public void initFontSize() {

        RadioFontSizeUtilDialog radioUtilDialog = new RadioFontSizeUtilDialog(_context, _context.getString(R.string.text_set1), ((TimeElement) _element).fontIndex, fontSizeList, new RadioFontSizeUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int index) {
                setFontSize(index, fontSizeList);
            }

            @Override
            public void onOptionsSelectChanged(int index) {
                setFontSize(index, fontSizeList);
            }
        });
        radioUtilDialog.show();

    }

    /**
     * Does nothing unless the element is selected. The index is turned into fontIndex through the
     * entry's tag, which equals its position; the element's own setFontSize and init then
     * recompute it before the label is refreshed with the same locale split as the constructor.
     */
    void setFontSize(int index, ArrayList<EncodingFormat> encodingFormats) {
        if (_element.isselected) {
            ((TimeElement) _element).fontIndex = encodingFormats.get(index).getTag();
            ((TimeElement) _element).setFontSize();
            _element.init();
            DrawArea.dragView.invalidate();

            if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
                textViewfontSize.setText(Global.fontTip[((TimeElement) _element).fontIndex]);
            } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
                textViewfontSize.setText(Global.fontTip[((TimeElement) _element).fontIndex]);
            } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
                // 繁体
                textViewfontSize.setText(Global.fontTipTw[((TimeElement) _element).fontIndex]);
            } else {
                // 英文
                textViewfontSize.setText(Global.fontTipUs[((TimeElement) _element).fontIndex]);
            }
        }
    }

    @Override
    public void bindElement(BaseElement element) {

        // Fields tied to the element's identity are refilled only when nothing is bound yet or the
        // entityId differs, so rebinding the same element keeps the panel as the user left it.
        if (_element == null || !_element.entityId.equals(element.entityId)) {
            super.bindElement(element);
            initAttrs((TimeElement) element);

            isprint.setChecked(element.isPrinter == 1 ? true : false);

            textViewfont.setText(element.familyName);


        }
        // From here on every call refreshes selection marks, geometry, style checkboxes and
        // automatic texts.
        _element = element;
        _context.setVisibility(_context.time_layout);
        // Marks this element as last selected and clears the mark on every other element in
        // lb.Elements whose entityId differs.
        _element.isLastSelected = true;
        for (BaseElement item : DrawArea.dragView.lb.Elements) {
            if (!item.entityId.equals(_element.entityId)) {
                item.isLastSelected = false;
            }
        }

        // Shown geometry is the stored value divided by the canvas scale and by 8, with one
        // decimal: left 160 at scale 2 shows 10.0.
        DecimalFormat f = new DecimalFormat("0.0");
        _context.mXTime.setText(f.format(element.left / DrawArea.dragView.lb.scale / (float) 8));
        _context.mYTime.setText(f.format(element.top / DrawArea.dragView.lb.scale / (float) 8));
        _context.widthTime.setText(f.format(element.width / DrawArea.dragView.lb.scale / (float) 8));
        _context.heightTime.setText(f.format(element.height / DrawArea.dragView.lb.scale / (float) 8));
        // Makes the controls clickable again and removes any listener on ll_attrs.
        updateListener();
        bold.setChecked(element.fontBlod > 0);
        italic.setChecked(element.fontItalic > 0);
        underline.setChecked(element.fontUnderline > 0);
        deleteLine.setChecked(element.fontDelete > 0);

        tvAutomaticDate.setText(((TimeElement) _element).automaticDate);
        tvAutomaticTime.setText(((TimeElement) _element).automaticTime);
    }

    /**
     * Applies a font only while selected: the family name is stored and shown, and the typeface is
     * loaded from path when that file exists, otherwise set to null.
     */
    public void refreshFonts(String familyName, String path) {
        if (_element.isselected) {
            File file = new File(path);
            _element.familyName = familyName;
            if (file.exists()) {
                _element.typeface = Typeface.createFromFile(path);
            } else {
                _element.typeface = null;
            }
            textViewfont.setText(familyName);
            _element.init();
            DrawArea.dragView.invalidate();
        }
    }

    /**
     * Fills labels from the element: format names are looked up by the stored indices and trimmed,
     * and the size label comes from fontIndex through the locale's tip array. Every stored index
     * must lie inside its array, or the lookup throws ArrayIndexOutOfBoundsException.
     */
    private void initAttrs(TimeElement element) {
        textViewfont.setText(element.familyName);
        if (!MultiLanguageUtils.isTaiwan(_context)) {
            date_view.setText(DateUtils.GetDate_choice(_context)[element.date_format].trim());
        } else {
            date_view.setText(element.date_choiceTW[element.date_format].trim());
        }
        if (!MultiLanguageUtils.isTaiwan(_context)) {
            time_view.setText(element.time_choice[element.time_format].trim());
        } else {
            time_view.setText(element.time_choiceTW[element.time_format].trim());
        }

        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            textViewfontSize.setText(Global.fontTip[element.fontIndex]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            textViewfontSize.setText(Global.fontTip[element.fontIndex]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            // 繁体
            textViewfontSize.setText(Global.fontTipTw[element.fontIndex]);
        } else {
            // 英文
            textViewfontSize.setText(Global.fontTipUs[element.fontIndex]);
        }

        // textMode must be a valid child position, since getChildAt returns null for positions
        // outside the group.
        View radioButton = radioGroupH.getChildAt(element.textMode);
        radioGroupH.check(radioButton.getId());
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            textViewfontSize.setText(Global.fontTip[element.fontIndex]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            textViewfontSize.setText(Global.fontTip[element.fontIndex]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            // 繁体
            textViewfontSize.setText(Global.fontTipTw[element.fontIndex]);
        } else {
            // 英文
            textViewfontSize.setText(Global.fontTipUs[element.fontIndex]);
        }
        textViewfont.setText(element.familyName);
    }

    /**
     * Acts only while selected. Width and height always change together whichever of the two
     * buttons is pressed, moves respect the lock flag while resizing ignores it, and each change
     * is redrawn and passed to sendNoitcs.
     */
    @Override
    public void onClick(View v) {
        if (_element.isselected) {
            if (v.getId() == R.id.jia_h_text || v.getId() == R.id.jia_w_text) {
                // One press adds one unit times the element's scale: at scale 2, width and height
                // each grow by 2.
                _element.width += 1.0f * _element.scale;
                _element.height += 1.0f * _element.scale;
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.sendNoitcs(_element);
            } else if (v.getId() == R.id.jia_x_text) {
                // An isLock value of 1 blocks the move; moves change only left or top and skip
                // init.
                if (_element.isLock != 1) {
                    _element.left += 1.0f * _element.scale;
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.sendNoitcs(_element);
                }
            } else if (v.getId() == R.id.jia_y_text) {
                if (_element.isLock != 1) {
                    _element.top += 1.0f * _element.scale;
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.sendNoitcs(_element);
                }
            } else if (v.getId() == R.id.jian_h_text || v.getId() == R.id.jian_w_text) {
                // Shrinking stops once either side is at or below one scaled unit, so at scale 2
                // an element 2 wide cannot shrink further.
                if (_element.width <= 1.0f * _element.scale || _element.height <= 1.0f * _element.scale) return;
                _element.width -= 1.0f * _element.scale;
                _element.height -= 1.0f * _element.scale;
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.sendNoitcs(_element);
            } else if (v.getId() == R.id.jian_x_text) {
                if (_element.isLock != 1) {
                    _element.left -= 1.0f * _element.scale;
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.sendNoitcs(_element);
                }
            } else if (v.getId() == R.id.jian_y_text) {
                if (_element.isLock != 1) {
                    _element.top -= 1.0f * _element.scale;
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.sendNoitcs(_element);
                }
            } else if (v.getId() == R.id.text_w_time) {
                // Each numeric field opens the same input dialog, titled with the location and
                // size string and prompting for its own value.
                showDialog(time_width, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasew));

            } else if (v.getId() == R.id.text_x_time) {
                showDialog(time_x, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasex));
            } else if (v.getId() == R.id.text_y_time) {
                showDialog(time_y, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasey));
            }
        }
    }

    /**
     * Makes the panel's controls clickable again; does nothing until an element has been bound.
     */
    @Override
    public void updateListener() {
        if (this._element == null) return;
        ll_attrs.setOnClickListener(null);
        isprint.setClickable(true);
        textViewfont.setClickable(true);
        int count = radioGroupH.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = radioGroupH.getChildAt(i);
            view.setClickable(true);
        }
        bold.setClickable(true);
        italic.setClickable(true);
        underline.setClickable(true);
        deleteLine.setClickable(true);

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
     * Opens a decimal number input prefilled with the field's current text. On a non-empty confirm
     * the number is rounded to one decimal, limited to the space left on the canvas view, written
     * to the field and turned back into stored units by multiplying by 8 and the element's scale.
     */
    private void showDialog(TextView tempView, String title, String msg) {

        TagAttributeInputDialog tagAttributeInputDialog = new TagAttributeInputDialog(_context, title, msg, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, tempView.getText().toString(),
                5, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    // US symbols keep a period as the decimal separator, so Float.parseFloat can
                    // read the rounded text back in any locale.
                    DecimalFormat f = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                    String value = f.format(Float.parseFloat(msg));
                    int id = tempView.getId();
                    // The entered value is checked against the space left on the label before rounding.
                    if (id == R.id.text_w_time) {
                        int count = DrawArea.dragView.getWidth();
                        // For a view 808 wide, left 0 and scale 1, the limit is (808 - 0 - 8) / 8
                        // = 100; entering 120 stores 100.0 and a width of 800.
                        float mw = (count - _element.left - 8) / (float) 8 / _element.scale;
                        if (Float.parseFloat(msg) > (mw)) {
                            // The limit is stored through String.valueOf of the float, so it can
                            // show more digits than the one-decimal format.
                            value = String.valueOf(mw);
                        }
                        time_width.setText(value);

                        _element.width = Float.parseFloat(value) * (float) 8 * _element.scale;
                        // Only a width change calls init; x and y changes only move the element
                        // and redraw.
                        _element.init();
                    } else if (id == R.id.text_x_time) {
                        // The x limit keeps the element's full width plus 8 inside the view's
                        // width.
                        float mx = (DrawArea.dragView.getWidth() - _element.width - 8) / (float) 8 / _element.scale;
                        if (Float.parseFloat(msg) > (mx)) {
                            value = String.valueOf(mx);
                        }
                        time_x.setText(value);
                        _element.left = Float.parseFloat(value) * (float) 8 * _element.scale;
                    } else if (id == R.id.text_y_time) {
                        // The y limit keeps the element's height plus 8 inside the view's height.
                        float my = (DrawArea.dragView.getHeight() - _element.height - 8) / (float) 8 / _element.scale;
                        if (Float.parseFloat(msg) > (my)) {
                            value = String.valueOf(my);
                        }
                        time_y.setText(value);
                        _element.top = Float.parseFloat(value) * (float) 8 * _element.scale;
                    }
                    // Redraw and notification run for every confirmed non-empty value.
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.sendNoitcs(_element);
                }
            }
        });
        // The dialog shows itself when it is built.
    }

    /**
     * Layout for the date picker: the app's pickerview_time2 for English, otherwise the library's
     * default pickerview_time.
     */
    public int getRes() {
        if (MultiLanguageUtils.isEnglish(_context)) {
            return R.layout.pickerview_time2;
        } else {
            return com.bigkoo.pickerview.R.layout.pickerview_time;
        }
    }
}
