/*
 * Shows and edits the attributes of a selected rectangle-style label element: whether it prints,
 * fill, shape type, corner radius, round style, line style, edge count, stroke width, position and
 * size. The constructor finds the panel's widgets and attaches listeners that write straight into
 * the bound RectElement, call init() on it, then invalidate and refresh DrawArea.dragView.
 * bindElement loads an element's values into the widgets and records it as the current _element,
 * which every handler reads. onClick handles the plus/minus steppers and opens showDialog for
 * typed values, whose confirm callback clamps the input, stores it and redraws. Stored lengths are
 * 8 times the displayed value (times the element scale for position and size).
 */
package com.king.mysticker.ui.newlabel;

import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.king.mysticker.R;
import com.king.mysticker.print.core.BaseElement;
import com.king.mysticker.print.core.RectElement;
import com.king.mysticker.print.dialog.TagAttributeInputDialog;
import com.king.mysticker.ui.activity.edit.NewActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Attribute panel for RectElement; it is its own click listener so the size/position steppers and
 * the editable value fields all share one dispatch in onClick.
 */
public class RectAttr extends BaseAttr implements OnClickListener {

    View view;
    LinearLayout ll_attrs;
    CheckBox isprint;
    RadioGroup fillrect;
    RadioGroup radioGroupRectType;
    TextView textViewlineWidth;

    //圆角角度
    private LinearLayout llFilletRadius;
    /**
     * Shows rectRound divided by 8 with one decimal; tapping it opens the corner-radius input
     * dialog.
     */
    private TextView tvFilletRadius;
    private ImageView jia_j, jian_j;

    private LinearLayout llRoundStyle;
    /**
     * Round-style choice, shown only for lineType 2 or 3; its selection maps back to lineType
     * (style1 gives 3, anything else gives 2).
     */
    private RadioGroup rgRoundStyle;
    //线型
    private RadioGroup rgLineStyle;
    //边数
    private LinearLayout llNumberEdges;
    private TextView tvNumberEdges;

    /**
     * Plus/minus buttons for width, height, x and y; all are routed to this class's onClick, which
     * moves or resizes by one scale step.
     */
    private ImageView jia_w_recy, jian_w_recy, jia_h_recy, jian_h_recy, jia_x_recy, jian_x_recy, jia_y_recy, jian_y_recy;

    /**
     * Found by the same ids as the _context.mXRecy, mYRecy, widthRecy and heightRecy fields set in
     * the constructor, so these are the same views that bindElement writes position and size into.
     */
    private TextView tv_x, tv_y, tv_width, tv_height;  // 横坐标，纵坐标，高宽

    /**
     * Every listener registered here acts on whatever _element is bound when it fires, so the
     * panel does nothing useful until bindElement has run.
     */
    public RectAttr(NewActivity activity) {
        super(activity, R.id.rectanger_layout, false);
        ll_attrs = (LinearLayout) contentView.findViewById(R.id.ll_attrs);
        llFilletRadius = (LinearLayout) contentView.findViewById(R.id.ll_fillet_radius);
        isprint = (CheckBox) contentView.findViewById(R.id.isprint);
        fillrect = (RadioGroup) contentView.findViewById(R.id.rg_fillrect);
        radioGroupRectType = (RadioGroup) contentView.findViewById(R.id.radio1);
        // The activity is given references to the position and size text views, so code holding
        // NewActivity can update them while this panel is bound.
        _context.mXRecy = (TextView) contentView.findViewById(R.id.text_x_recy);
        _context.mYRecy = (TextView) contentView.findViewById(R.id.text_y_recy);
        _context.widthRecy = (TextView) contentView.findViewById(R.id.text_w_recy);
        _context.heightRecy = (TextView) contentView.findViewById(R.id.text_h_recy);
        //设置属性：是否打印
        isprint.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The print flag is written only when an element is bound and selected; it stores
                // 1 for checked and 0 for unchecked.
                if (_element != null) {
                    if (_element.isselected) {
                        _element.isPrinter = isprint.isChecked() ? 1 : 0;
                    }
                }
            }
        });

        //设置属性：是否填充
        fillrect.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                if (_element != null) {
                    if (_element.isselected) {
                        RectElement t = (RectElement) _element;
                        // Maps the two fill buttons to fillRect 0 and 1; any other id leaves
                        // fillRect unchanged but still re-inits and redraws.
                        if (arg1 == R.id.rb_fillrect1) {
                            t.fillRect = 0;
                        } else if (arg1 == R.id.rb_fillrect2) {
                            t.fillRect = 1;
                        }
                        t.init();
                        DrawArea.dragView.invalidate();
                        DrawArea.dragView.refreshImage();
                    }
                }
            }
        });


        //设置属性：形状类型
        int count = radioGroupRectType.getChildCount();
        // Each child of the shape-type group gets a click listener rather than relying on the
        // group's checked-change event, so re-tapping an already checked shape still applies it.
        for (int i = 0; i < count; i++) {
            radioGroupRectType.getChildAt(i).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (_element != null) {
                        if (_element.isselected) {
                            RectElement t = (RectElement) _element;
                            // The clicked child's tag is parsed as the new lineType, so every
                            // child of this group must carry an integer tag or parseInt throws.
                            t.lineType = Integer.parseInt(arg0.getTag().toString());
                            t.init();
                            DrawArea.dragView.invalidate();
                            // Shows only the sub-options that fit the shape: 0 or 1 shows corner
                            // radius, 2 or 3 shows round style, 4 shows edge count, and any other
                            // value hides all three.
                            if (t.lineType == 1 || t.lineType == 0) {
                                llFilletRadius.setVisibility(View.VISIBLE);
                                llRoundStyle.setVisibility(View.GONE);
                                llNumberEdges.setVisibility(View.GONE);
                            } else if (t.lineType == 2 || t.lineType == 3) {
                                llFilletRadius.setVisibility(View.GONE);
                                llRoundStyle.setVisibility(View.VISIBLE);
                                llNumberEdges.setVisibility(View.GONE);
                                // Syncs the round-style buttons with the chosen type; the
                                // checked-change listener on rgRoundStyle then writes the same
                                // lineType back.
                                rgRoundStyle.check(t.lineType == 3 ? R.id.rb_round_style1 : R.id.rb_round_style2);
                            } else if (t.lineType == 4) {
                                llFilletRadius.setVisibility(View.GONE);
                                llRoundStyle.setVisibility(View.GONE);
                                llNumberEdges.setVisibility(View.VISIBLE);
                            } else {
                                llFilletRadius.setVisibility(View.GONE);
                                llRoundStyle.setVisibility(View.GONE);
                                llNumberEdges.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            });
        }

        textViewlineWidth = (TextView) contentView.findViewById(R.id.text_j);
        jia_j = (ImageView) contentView.findViewById(R.id.jia_j);
        jia_j.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Unlike the radio listeners, this handler reads _element without a null check, so
                // it relies on an element having been bound first.
                if (_element.isselected) {
                    RectElement t = (RectElement) _element;
                    // No upper bound here; only the typed-value dialog clamps the stroke width to
                    // 99.
                    t.lineStrokeWidth += 0.1;
                    DecimalFormat fnum = new DecimalFormat("0.0");
                    textViewlineWidth.setText(fnum.format(t.lineStrokeWidth));
                    t.init();
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }
            }
        });
        jian_j = (ImageView) contentView.findViewById(R.id.jian_j);
        jian_j.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (_element.isselected) {
                    RectElement t = (RectElement) _element;
                    t.lineStrokeWidth -= 0.1;
                    // Keeps the width at 0.1 or more; for example 0.15 minus 0.1 gives 0.05, which
                    // becomes 0.1.
                    t.lineStrokeWidth = t.lineStrokeWidth <= 0.1 ? 0.1f : t.lineStrokeWidth;
                    DecimalFormat fnum = new DecimalFormat("0.0");
                    textViewlineWidth.setText(fnum.format(t.lineStrokeWidth));
                    t.init();
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }
            }
        });

        tvFilletRadius = (TextView) contentView.findViewById(R.id.tv_fillet_radius);
        tvFilletRadius.setOnClickListener(this);
        //圆角
        ImageView jianFilletRadius = (ImageView) contentView.findViewById(R.id.jian_fillet_radius);
        jianFilletRadius.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (_element.isselected) {
                    RectElement t = (RectElement) _element;
                    // Each step is 0.8 in stored units, which is 0.1 in the displayed value; below
                    // one step the radius snaps to 0. For example 4.0 becomes 3.2, shown as 0.4,
                    // while 0.5 becomes 0, shown as 0.0.
                    if (t.rectRound < 0.8) {
                        t.rectRound = 0f;
                    } else {
                        t.rectRound -= 0.8;
                    }
                    DecimalFormat fnum = new DecimalFormat("0.0");
                    // The stored radius is 8 times the displayed value, the same factor that
                    // showDialog uses when a radius is typed in.
                    tvFilletRadius.setText(fnum.format(t.rectRound / 8f));
                    t.init();
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }
            }
        });
        ImageView jiaFilletRadius = (ImageView) contentView.findViewById(R.id.jia_fillet_radius);
        jiaFilletRadius.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (_element.isselected) {
                    RectElement t = (RectElement) _element;
                    // The increase has no upper limit; each tap adds 0.1 to the displayed radius.
                    t.rectRound += 0.8;
                    DecimalFormat fnum = new DecimalFormat("0.0");
                    tvFilletRadius.setText(fnum.format(t.rectRound / 8f));
                    t.init();
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }
            }
        });

        llRoundStyle = (LinearLayout) contentView.findViewById(R.id.ll_round_style);
        rgRoundStyle = (RadioGroup) contentView.findViewById(R.id.rg_round_style);
        rgRoundStyle.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                if (_element != null) {
                    if (_element.isselected) {
                        RectElement t = (RectElement) _element;
                        // Any checked id other than style1, including the -1 RadioGroup reports
                        // when cleared, sets lineType 2.
                        if (arg1 == R.id.rb_round_style1) {
                            t.lineType = 3;
                        } else {
                            t.lineType = 2;
                        }
                        t.init();
                        DrawArea.dragView.invalidate();
                        DrawArea.dragView.refreshImage();
                    }
                }
            }
        });

        rgLineStyle = (RadioGroup) contentView.findViewById(R.id.rg_line_style);
        rgLineStyle.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                if (_element != null) {
                    if (_element.isselected) {
                        RectElement t = (RectElement) _element;
                        // Style1 maps to lineStyle 0 and every other id to 1, the reverse of the
                        // mapping used in bindElement.
                        if (arg1 == R.id.rb_line_style1) {
                            t.lineStyle = 0;
                        } else {
                            t.lineStyle = 1;
                        }
                        t.init();
                        DrawArea.dragView.invalidate();
                        DrawArea.dragView.refreshImage();
                    }
                }
            }
        });

        llNumberEdges = (LinearLayout) contentView.findViewById(R.id.ll_number_edges);
        tvNumberEdges = (TextView) contentView.findViewById(R.id.tv_number_edges);
        tvNumberEdges.setOnClickListener(this);
        View jianNumberEdges = contentView.findViewById(R.id.jian_number_edges);
        jianNumberEdges.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (_element != null) {
                    if (_element.isselected) {
                        RectElement t = (RectElement) _element;
                        // The edge count is kept at 3 or more; at 3 the decrease only re-sets 3
                        // and redraws.
                        if (t.numberEdges > 3) {
                            t.numberEdges -= 1;
                        } else {
                            t.numberEdges = 3;
                        }
                        tvNumberEdges.setText(String.valueOf(t.numberEdges));
                        t.init();
                        DrawArea.dragView.invalidate();
                        DrawArea.dragView.refreshImage();
                    }
                }
            }
        });
        View jiaNumberEdges = contentView.findViewById(R.id.jia_number_edges);
        jiaNumberEdges.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (_element != null) {
                    if (_element.isselected) {
                        RectElement t = (RectElement) _element;
                        // The increase has no upper bound on the edge count.
                        t.numberEdges += 1;
                        tvNumberEdges.setText(String.valueOf(t.numberEdges));
                        t.init();
                        DrawArea.dragView.invalidate();
                        DrawArea.dragView.refreshImage();
                    }
                }
            }
        });

        jia_w_recy = (ImageView) contentView.findViewById(R.id.jia_w_recy);        //宽度
        jian_w_recy = (ImageView) contentView.findViewById(R.id.jian_w_recy);        //宽度
        jia_h_recy = (ImageView) contentView.findViewById(R.id.jia_h_recy);        //高度
        jian_h_recy = (ImageView) contentView.findViewById(R.id.jian_h_recy);        //高度
        jia_x_recy = (ImageView) contentView.findViewById(R.id.jia_x_recy);        //横坐标
        jian_x_recy = (ImageView) contentView.findViewById(R.id.jian_x_recy);        //横坐标
        jia_y_recy = (ImageView) contentView.findViewById(R.id.jia_y_recy);        //纵坐标
        jian_y_recy = (ImageView) contentView.findViewById(R.id.jian_y_recy);        //纵坐标
        // All eight steppers share onClick, which tells them apart by view id.
        jia_w_recy.setOnClickListener(this);
        jian_w_recy.setOnClickListener(this);
        jia_h_recy.setOnClickListener(this);
        jian_h_recy.setOnClickListener(this);
        jia_x_recy.setOnClickListener(this);
        jian_x_recy.setOnClickListener(this);
        jia_y_recy.setOnClickListener(this);
        jian_y_recy.setOnClickListener(this);

        tv_x = (TextView) contentView.findViewById(R.id.text_x_recy);
        tv_y = (TextView) contentView.findViewById(R.id.text_y_recy);
        tv_width = (TextView) contentView.findViewById(R.id.text_w_recy);
        tv_height = (TextView) contentView.findViewById(R.id.text_h_recy);
        // Tapping the stroke-width value opens the input dialog through onClick (id text_j)
        // instead of using the steppers.
        textViewlineWidth.setOnClickListener(this);

        tv_x.setOnClickListener(this);
        tv_y.setOnClickListener(this);
        tv_width.setOnClickListener(this);
        tv_height.setOnClickListener(this);


    }

    @Override
    public void bindElement(BaseElement e) {
        // One formatter serves both the attribute widgets and the position and size fields,
        // showing one decimal place.
        DecimalFormat fnum = new DecimalFormat("0.0");
        // Widgets are reloaded only when no element was bound or a different entityId arrives;
        // rebinding the same element skips this block, so in-panel edits are not overwritten.
        if (_element == null || (!_element.entityId.equals(e.entityId))) {
            super.bindElement(e);
            isprint.setChecked(e.isPrinter == 1 ? true : false);
            RectElement el = (RectElement) e;
            textViewlineWidth.setText(fnum.format(el.lineStrokeWidth));
            fillrect.check(el.fillRect == 1 ? R.id.rb_fillrect2 : R.id.rb_fillrect1);
            // RadioGroup.check fires the checked-change listeners registered in the constructor,
            // so these calls can write values into whichever element _element holds at that
            // moment.
            radioGroupRectType.check(el.lineType == 1 ? R.id.bt1 :
                    el.lineType == 4 ? R.id.bt3 : R.id.bt4);
            tvFilletRadius.setText(fnum.format(el.rectRound / 8f));
            if (el.lineType == 1 || el.lineType == 0) {
                llFilletRadius.setVisibility(View.VISIBLE);
                llRoundStyle.setVisibility(View.GONE);
                llNumberEdges.setVisibility(View.GONE);
            } else {
                if (el.lineType == 2 || el.lineType == 3) {
                    llFilletRadius.setVisibility(View.GONE);
                    llRoundStyle.setVisibility(View.VISIBLE);
                    llNumberEdges.setVisibility(View.GONE);
                    rgRoundStyle.check(el.lineType == 3 ? R.id.rb_round_style1 : R.id.rb_round_style2);
                } else if (el.lineType == 4) {
                    llFilletRadius.setVisibility(View.GONE);
                    llRoundStyle.setVisibility(View.GONE);
                    llNumberEdges.setVisibility(View.VISIBLE);
                } else {
                    llFilletRadius.setVisibility(View.GONE);
                    llRoundStyle.setVisibility(View.GONE);
                    llNumberEdges.setVisibility(View.GONE);
                }
            }
            // Sets the round-style buttons for every lineType, including the shapes that hide that
            // row.
            rgRoundStyle.check(el.lineType == 3 ? R.id.rb_round_style1 : R.id.rb_round_style2);
            rgLineStyle.check(el.lineStyle == 0 ? R.id.rb_line_style1 : R.id.rb_line_style2);
            tvNumberEdges.setText(String.valueOf(el.numberEdges));
        }

        // From here on the steps run on every call: this element becomes the current one, the
        // rectangle panel is shown, and it alone keeps isLastSelected set.
        _element = e;
        _context.setVisibility(_context.mRectLay);
        _element.isLastSelected = true;
        // Clears isLastSelected on every other element in the list, matched by entityId.
        for (BaseElement be : DrawArea.dragView.lb.Elements) {
            if (!be.entityId.equals(_element.entityId)) {
                be.isLastSelected = false;
            }
        }

        // Displayed position and size are the stored value divided by the list's scale and then by
        // 8; for example left 160 with scale 2 shows 10.0.
        _context.mXRecy.setText(fnum.format(e.left / DrawArea.dragView.lb.scale / 8.0f));
        _context.mYRecy.setText(fnum.format(e.top / DrawArea.dragView.lb.scale / 8.0f));
        _context.widthRecy.setText(fnum.format(e.width / DrawArea.dragView.lb.scale / 8.0f));
        _context.heightRecy.setText(fnum.format(e.height / DrawArea.dragView.lb.scale / 8.0f));
        updateListener();
    }

    @Override
    public void updateListener() {
        // With no bound element there is nothing to enable, so the controls keep their current
        // clickable state.
        if (_element == null) {
            return;
        }
        // Removes any click handler on the attribute container and makes every control clickable
        // again once an element is bound.
        ll_attrs.setOnClickListener(null);
        isprint.setClickable(true);
        fillrect.setClickable(true);
        int count = radioGroupRectType.getChildCount();
        for (int i = 0; i < count; i++) {
            radioGroupRectType.getChildAt(i).setClickable(true);
        }
        jia_j.setClickable(true);
        jian_j.setClickable(true);
        jia_w_recy.setClickable(true);        //宽度
        jian_w_recy.setClickable(true);        //宽度
        jia_h_recy.setClickable(true);        //高度
        jian_h_recy.setClickable(true);        //高度
        jia_x_recy.setClickable(true);        //横坐标
        jian_x_recy.setClickable(true);        //横坐标
        jia_y_recy.setClickable(true);        //纵坐标
        jian_y_recy.setClickable(true);        //纵坐标
    }

    @Override
    public void onClick(View v) {
        // Ignored unless the bound element is selected; like the stepper handlers, this assumes
        // _element is not null.
        if (_element.isselected) {
            if (v.getId() == R.id.jia_h_recy) {
                // Each step is one unit times the element's scale; size changes call init() so the
                // shape is rebuilt, while the x/y moves below only shift left or top.
                _element.height += (1 * _element.scale);
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.sendNoitcs(_element);
            } else if (v.getId() == R.id.jia_w_recy) {
                _element.width += (1 * _element.scale);
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.sendNoitcs(_element);
            } else if (v.getId() == R.id.jia_x_recy) {
                // Position steps are skipped while isLock is 1; size steps ignore the lock.
                if (_element.isLock != 1) {
                    _element.left += (1 * _element.scale);
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.sendNoitcs(_element);
                }

            } else if (v.getId() == R.id.jia_y_recy) {
                if (_element.isLock != 1) {
                    _element.top += (1 * _element.scale);
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.sendNoitcs(_element);
                }

            } else if (v.getId() == R.id.jian_h_recy) {
                // Stops shrinking once the size is at or below one step; with scale 2, a height of
                // 2 stays 2, while 3 would go to 1.
                if (_element.height <= 1.0f * _element.scale) return;
                _element.height -= (1 * _element.scale);
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.sendNoitcs(_element);
            } else if (v.getId() == R.id.jian_w_recy) {
                if (_element.width <= 1.0f * _element.scale) return;
                _element.width -= (1 * _element.scale);
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.sendNoitcs(_element);
            } else if (v.getId() == R.id.jian_x_recy) {
                if (_element.isLock != 1) {
                    _element.left -= (1 * _element.scale);
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.sendNoitcs(_element);
                }
            } else if (v.getId() == R.id.jian_y_recy) {
                if (_element.isLock != 1) {
                    _element.top -= (1 * _element.scale);
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.sendNoitcs(_element);
                }
            } else if (v.getId() == R.id.text_h_recy) {
                // The typed-value dialogs open only on API level 24 (Build.VERSION_CODES.N) or
                // newer; on older devices tapping these fields does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The last argument is passed to TagAttributeInputDialog as its type; position
                    // and size fields share one value, while stroke width, radius and edge count
                    // each pass their own.
                    showDialog(tv_height, _context.getResources().getString(R.string.Locationandsize),
                            _context.getResources().getString(R.string.Plaseh), 5);
                }
            } else if (v.getId() == R.id.text_j) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    showDialog(textViewlineWidth, _context.getResources().getString(R.string.line_thickness),
                            _context.getResources().getString(R.string.qsrxtkd), 4);
                }
            } else if (v.getId() == R.id.text_w_recy) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    showDialog(tv_width, _context.getResources().getString(R.string.Locationandsize),
                            _context.getResources().getString(R.string.Plasew), 5);
                }
            } else if (v.getId() == R.id.text_x_recy) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    showDialog(tv_x, _context.getResources().getString(R.string.Locationandsize),
                            _context.getResources().getString(R.string.Plasex), 5);
                }
            } else if (v.getId() == R.id.text_y_recy) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    showDialog(tv_y, _context.getResources().getString(R.string.Locationandsize),
                            _context.getResources().getString(R.string.Plasey), 5);
                }
            } else if (v.getId() == R.id.tv_fillet_radius) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    showDialog(tvFilletRadius, _context.getResources().getString(R.string.r_angular_radius2),
                            _context.getResources().getString(R.string.please_enter_r_angle), 3);
                }
            } else if (v.getId() == R.id.tv_number_edges) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    showDialog(tvNumberEdges, _context.getResources().getString(R.string.number_edges2),
                            _context.getResources().getString(R.string.please_enter_number_sides), 2);
                }
            }
        }
    }

    private void showDialog(final TextView textView, String title, String hint, int type) {
        // Opens a numeric, decimal-capable input dialog prefilled with the field's current text;
        // the confirm callback picks its branch from the id of the passed text view.
        new TagAttributeInputDialog(_context, title, hint, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, textView.getText().toString(), type, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String content) {
                // Empty input is ignored; nothing is stored or redrawn.
                if (TextUtils.isEmpty(content)) return;
                // Locale.US makes the decimal separator a dot, so the rounded string can be read
                // back with Float.parseFloat; for example 10.04 becomes "10.0".
                DecimalFormat fnum = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                String contentx = fnum.format(Float.parseFloat(content));
                if (textView.getId() == R.id.text_h_recy) {
                    // The height limit keeps the element inside the drawing view with an 8-unit
                    // margin, in displayed units; for example view height 800, top 160 and scale 2
                    // give (800 - 160 - 8) / 8 / 2 = 39.5.
                    float limiteValue = ((DrawArea.dragView.getHeight() - _element.top - 8.0f) / 8.0f) / (_element.scale);
                    if (Float.parseFloat(content) > limiteValue) {
                        // The limit is compared against the raw input but stored unrounded through
                        // String.valueOf; entering 50 in the example above stores 39.5 * 8 * 2 =
                        // 632.
                        contentx = String.valueOf(limiteValue);
                    }
                    tv_height.setText(contentx);
                    // The value is converted back to stored units by multiplying by 8 and by the
                    // element scale, the reverse of bindElement's division.
                    _element.height = Float.parseFloat(contentx) * 8.0f * (_element.scale);
                } else if (textView.getId() == R.id.text_j) {
                    RectElement t = (RectElement) _element;
                    float cont = Float.parseFloat(contentx);
                    // The stroke width is clamped to 0.1 to 99 after rounding to one decimal, so
                    // 0.04 becomes 0.0 and then 0.1.
                    if (cont > 99f) {
                        cont = 99f;
                    } else if (cont < 0.1) {
                        cont = 0.1f;
                    }
                    t.lineStrokeWidth = cont;
                    textViewlineWidth.setText(fnum.format(cont));
                    _element.init();
                    DrawArea.dragView.invalidate();
                } else if (textView.getId() == R.id.text_w_recy) {
                    float limitValue = ((DrawArea.dragView.getWidth() - _element.left - 8.0f) / 8.0f) / (_element.scale);
                    if (Float.parseFloat(content) > limitValue) {
                        contentx = String.valueOf(limitValue);
                    }
                    tv_width.setText(contentx);
                    _element.width = Float.parseFloat(contentx) * 8.0f * (_element.scale);
                } else if (textView.getId() == R.id.text_x_recy) {
                    // The x limit uses the view width minus the element's current width, so the
                    // whole element stays inside the view with the 8-unit margin.
                    float limitValue = ((DrawArea.dragView.getWidth() - _element.width - 8.0f) / 8.0f) / (_element.scale);
                    if (Float.parseFloat(content) > limitValue) {
                        contentx = String.valueOf(limitValue);
                    }
                    tv_x.setText(contentx);
                    _element.left = Float.parseFloat(contentx) * 8.0f * (_element.scale);
                } else if (textView.getId() == R.id.text_y_recy) {
                    // The y limit uses the view height minus the element's current height, in the
                    // same way as x.
                    float limitValue = ((DrawArea.dragView.getHeight() - _element.height - 8.0f) / 8.0f) / (_element.scale);
                    if (Float.parseFloat(content) > limitValue) {
                        contentx = String.valueOf(limitValue);
                    }
                    tv_y.setText(contentx);
                    _element.top = Float.parseFloat(contentx) * 8.0f * (_element.scale);
                } else if (textView.getId() == R.id.tv_fillet_radius) {
                    if (_element.isselected) {
                        RectElement t = (RectElement) _element;
                        // The radius is taken from the raw input, not the one-decimal string, and
                        // has no clamp; the label then shows it rounded.
                        t.rectRound = Float.parseFloat(content) * 8f;
                        tvFilletRadius.setText(fnum.format(t.rectRound / 8f));
                        t.init();
                    }
                } else if (textView.getId() == R.id.tv_number_edges) {
                    RectElement t = (RectElement) _element;
                    // The input is read as a float, raised to 3 if smaller and then truncated, so
                    // 5.7 gives 5 and 2 gives 3.
                    float edges = Float.valueOf(content);
                    if (edges < 3) edges = 3;
                    t.numberEdges = (int) edges;
                    tvNumberEdges.setText(String.valueOf(t.numberEdges));
                    t.init();
                }
                // Every branch ends here: the view is redrawn, sendNoitcs gets the element, and
                // the activity's update() runs, even for branches that did not call init().
                DrawArea.dragView.invalidate();
                DrawArea.dragView.sendNoitcs(_element);
                _context.update();
            }
        });
    }
}
