/*
 * Drives the attribute panel for a selected logo element on the label canvas. bindElement copies
 * the element's print, scale, black/white, image path and geometry into the panel's controls. The
 * listeners registered in the constructor write user changes back into that same element. Every
 * write path first checks that the bound element is selected, then redraws the shared
 * DrawArea.dragView; size and position edits also pass the element to sendNoitcs. Positions and
 * sizes are shown as view units divided by the canvas scale and by 8, and dialog input is
 * converted back by the reverse product. bindElement must run before any listener fires, since
 * each listener reads _element.
 */
package com.king.mysticker.ui.newlabel;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.king.mysticker.R;
import com.king.mysticker.print.core.BaseElement;
import com.king.mysticker.print.core.LogoElement;
import com.king.mysticker.print.dialog.TagAttributeInputDialog;
import com.king.mysticker.ui.activity.edit.NewActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class LogoAttr extends BaseAttr implements View.OnClickListener {

    /**
     * Panel container whose click listener updateListener clears once an element is bound.
     */
    LinearLayout ll_attrs = contentView.findViewById(R.id.ll_attrs);
    /**
     * mXLogo and tv_x both look up text_x_logo, so they refer to the same view; the y, width and
     * height fields are paired the same way.
     */
    TextView mXLogo = contentView.findViewById(R.id.text_x_logo);
    TextView mYLogo = contentView.findViewById(R.id.text_y_logo);
    TextView widthLogo = contentView.findViewById(R.id.text_w_logo);
    TextView heightLogo = contentView.findViewById(R.id.text_h_logo);
    CheckBox isscale = contentView.findViewById(R.id.isscale);
    // 黑白反色
    private final RadioGroup rgBlackWhite;

    TextView imagePath = contentView.findViewById(R.id.tv_now);
    CheckBox isprint = contentView.findViewById(R.id.isprint);


    /**
     * The eight step buttons are looked up on the activity rather than in contentView, and the
     * constructor routes all of them to onClick.
     */
    private final ImageView jia_w_logo = _context.findViewById(R.id.jia_w_logo);
    private final ImageView jian_w_logo = _context.findViewById(R.id.jian_w_logo);
    private final ImageView jia_h_logo = _context.findViewById(R.id.jia_h_logo);
    private final ImageView jian_h_logo = _context.findViewById(R.id.jian_h_logo);
    private final ImageView jia_x_logo = _context.findViewById(R.id.jia_x_logo);
    private final ImageView jian_x_logo = _context.findViewById(R.id.jian_x_logo);
    private final ImageView jia_y_logo = _context.findViewById(R.id.jia_y_logo);
    private final ImageView jian_y_logo = _context.findViewById(R.id.jian_y_logo);

    private TextView tv_x = contentView.findViewById(R.id.text_x_logo);
    private TextView tv_y = contentView.findViewById(R.id.text_y_logo);


    private TextView tv_width = contentView.findViewById(R.id.text_w_logo);
    private TextView tv_height = contentView.findViewById(R.id.text_h_logo);

    public LogoAttr(NewActivity newActivity) {
        super(newActivity, R.id.logo_layout, false);

        // Stores the checkbox state as 1 or 0 in isscale and redraws; clicks are ignored unless
        // the bound element is selected, and unlike the print flag this is not blocked by isLock.
        isscale.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View paramAnonymousView) {
                if (_element.isselected) {
                    ((LogoElement) _element).isscale = (isscale.isChecked() ? 1 : 0);
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }


            }
        });


        rgBlackWhite = contentView.findViewById(R.id.rg_anti_white);
        // rb_anti_white1 maps to isblack 0 and rb_anti_white2 to 1; any other id leaves isblack
        // unchanged but still re-runs init and redraws.
        rgBlackWhite.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup view, int id) {
                if (_element.isselected) {
                    if (id == R.id.rb_anti_white1) {
                        ((LogoElement) _element).isblack = 0;
                    } else if (id == R.id.rb_anti_white2) {
                        ((LogoElement) _element).isblack = 1;
                    }
                    _element.init();
                    _context._drawArea.dragView.invalidate();
                    _context._drawArea.dragView.refreshImage();
                }

            }
        });


        //打印
        isprint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locked elements (isLock == 1) keep their isPrinter value; only selected,
                // unlocked ones take the checkbox state as 1 or 0.
                if (_element.isselected && _element.isLock != 1) {
                    _element.isPrinter = isprint.isChecked() ? 1 : 0;

                }


            }
        });

        jia_w_logo.setOnClickListener(this);
        jian_w_logo.setOnClickListener(this);
        jia_h_logo.setOnClickListener(this);
        jian_h_logo.setOnClickListener(this);
        jia_x_logo.setOnClickListener(this);
        jian_x_logo.setOnClickListener(this);
        jia_y_logo.setOnClickListener(this);
        jian_y_logo.setOnClickListener(this);


        // Tapping a value field opens an input dialog through onClick and showDialog.
        tv_x.setOnClickListener(this);
        tv_y.setOnClickListener(this);
        tv_width.setOnClickListener(this);
        tv_height.setOnClickListener(this);

    }

    @Override
    public void bindElement(BaseElement element) {
        // Checkboxes and image path are refreshed only when no element was bound yet or one with a
        // different entityId arrives, so rebinding the same element keeps the current checkbox
        // state; the radio group and coordinates below are refreshed on every call.
        if (_element == null || !_element.entityId.equals(element.entityId)) {
            isprint.setChecked(element.isPrinter == 1);
            LogoElement logoElement = ((LogoElement) element);
            isscale.setChecked(logoElement.isscale == 1);
            imagePath.setText(logoElement.imageUrlString);

        }
        // _element is assigned before rgBlackWhite.check because check fires the change listener
        // when the selection changes, and that listener writes to _element; a selected element
        // then gets the same isblack written back and is re-initialised.
        _element = element;
        _context.setVisibility(_context.mlogoLay);
        rgBlackWhite.check(((LogoElement) element).isblack == 1 ? R.id.rb_anti_white2 : R.id.rb_anti_white1);

        // Marks only this element as last selected by clearing the flag on every other element of
        // the canvas label, matched by entityId.
        _element.isLastSelected = true;
        for (BaseElement baseElement : DrawArea.dragView.lb.Elements) {
            if (!baseElement.entityId.equals(_element.entityId)) {
                baseElement.isLastSelected = false;
            }
        }

        // Values show one decimal, computed as view units / scale / 8; for example left 160 at
        // scale 2 shows 160 / 2 / 8 = 10.0. This format uses the default locale, unlike the
        // Locale.US format used when dialog input is stored.
        DecimalFormat df = new DecimalFormat("0.0");
        mXLogo.setText(df.format(element.left / DrawArea.dragView.lb.scale / 8));
        mYLogo.setText(df.format(element.top / DrawArea.dragView.lb.scale / 8));

        widthLogo.setText(df.format(element.width / DrawArea.dragView.lb.scale / 8));
        heightLogo.setText(df.format(element.height / DrawArea.dragView.lb.scale / 8));

        updateListener();
    }

    @Override
    public void updateListener() {
        // Does nothing while no element is bound; otherwise clears the container's click listener
        // and makes the toggles and step buttons clickable again.
        if (_element != null) {
            ll_attrs.setOnClickListener(null);

            isscale.setClickable(true);
            isprint.setClickable(true);
            jia_w_logo.setClickable(true);
            jian_w_logo.setClickable(true);
            jia_h_logo.setClickable(true);
            jian_h_logo.setClickable(true);
            jia_x_logo.setClickable(true);
            jian_x_logo.setClickable(true);
            jia_y_logo.setClickable(true);
            jian_y_logo.setClickable(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Every button and field action is ignored unless the bound element is selected.
        if (_element.isselected) {

            // Either plus button grows width and height together by one scale step; size steps are
            // not blocked by isLock, while position steps are.
            if (v.getId() == R.id.jia_h_logo || v.getId() == R.id.jia_w_logo) {
                _element.width += (1 * _element.scale);
                _element.height += (1 * _element.scale);
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
                DrawArea.dragView.sendNoitcs(_element);
            } else if (v.getId() == R.id.jia_x_logo) {
                if (_element.isLock != 1) {
                    // One step is scale view units, which shows as 1/8 in the panel; with scale 2,
                    // left grows by 2 and the shown x by 2 / 2 / 8 = 0.125.
                    _element.left += (1 * _element.scale);
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                    DrawArea.dragView.sendNoitcs(_element);
                }

            } else if (v.getId() == R.id.jia_y_logo) {
                if (_element.isLock != 1) {
                    _element.top += (1 * _element.scale);
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                    DrawArea.dragView.sendNoitcs(_element);
                }

            } else if (v.getId() == R.id.jian_h_logo || v.getId() == R.id.jian_w_logo) {
                // Shrinking stops while either side is at or below one scale step, which keeps
                // both above zero for a positive scale; with scale 2 and width 2 the click returns
                // without any change.
                if (_element.width <= 1.0f * _element.scale || _element.height <= 1.0f * _element.scale) return;
                _element.width -= (1 * _element.scale);
                _element.height -= (1 * _element.scale);
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
                DrawArea.dragView.sendNoitcs(_element);

            } else if (v.getId() == R.id.jian_x_logo) {
                if (_element.isLock != 1) {
                    _element.left -= (1 * _element.scale);
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                    DrawArea.dragView.sendNoitcs(_element);
                }

            } else if (v.getId() == R.id.jian_y_logo) {
                if (_element.isLock != 1) {
                    _element.top -= (1 * _element.scale);
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                    DrawArea.dragView.sendNoitcs(_element);
                }

            } else if (v.getId() == R.id.text_h_logo) {// 高度
                // Each field passes its own TextView so that showDialog can tell from the view id
                // which value to write.
                showDialog(tv_height, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plaseh));
            } else if (v.getId() == R.id.text_w_logo) {
                showDialog(tv_width, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasew));
            } else if (v.getId() == R.id.text_x_logo) {
                showDialog(tv_x, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasex));
            } else if (v.getId() == R.id.text_y_logo) {
                showDialog(tv_y, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasey));
            }
        }
    }

    /**
     * Opens a decimal-number input dialog prefilled with the field's current text; on confirm it
     * clamps the entry and writes it back to the element in view units.
     */
    private void showDialog(TextView view, String string, String string1) {

        new TagAttributeInputDialog(_context,string,string1,InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL,view.getText().toString(),5,new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String value) {
                // An empty confirmation leaves the element and the field unchanged.
                if (!TextUtils.isEmpty(value)) {
                    // Locale.US keeps a dot separator, so the formatted text parses back with
                    // Float.parseFloat below.
                    DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
                    String result = df.format(Float.parseFloat(value));
                    float p;
                    if (view.getId() == R.id.text_h_logo) {
                        // The upper limit p is the room below the element's top less 8, in panel
                        // units; view height 800, top 160 and scale 2 give (800 - 160 - 8) / 8 / 2
                        // = 39.5, so an entry of 50 becomes 39.5 and height is stored as 39.5 * 8
                        // * 2 = 632.
                        p = (float) (DrawArea.dragView.getHeight()
                                - _element.top - 8)
                                / (float) 8 / _element.scale;
                        if (Float.parseFloat(value) > p) {
                            // A clamped value is stored as the plain float text of p rather than
                            // the one-decimal format.
                            result = p + "";
                        }
                        tv_height.setText(result);
                        _element.height = Float
                                .parseFloat(result)
                                * (float) 8
                                * _element.scale;
                    } else if (view.getId() == R.id.text_w_logo) {
                        // Same limit across the view's width, measured from the element's left
                        // edge.
                        p = (float) (DrawArea.dragView.getWidth()
                                - _element.left - 8)
                                / (float) 8 / _element.scale;
                        if (Float.parseFloat(value) > p) {
                            result = p + "";
                        }
                        tv_width.setText(result);
                        _element.width = Float
                                .parseFloat(result)
                                * (float) 8
                                * _element.scale;
                    } else if (view.getId() == R.id.text_x_logo) {
                        // For x and y the limit subtracts the element's current width or height,
                        // so left + width (or top + height) stays within the view size less 8.
                        p = (float) (DrawArea.dragView.getWidth()
                                - _element.width - 8)
                                / (float) 8 / _element.scale;
                        if (Float.parseFloat(value) > p) {
                            result = p + "";
                        }
                        tv_x.setText(result);
                        _element.left = Float
                                .parseFloat(result)
                                * (float) 8
                                * _element.scale;
                    } else if (view.getId() == R.id.text_y_logo) {
                        p = (float) (DrawArea.dragView.getHeight()
                                - _element.height - 8)
                                / (float) 8 / _element.scale;
                        if (Float.parseFloat(value) > p) {
                            result = p + "";
                        }
                        tv_y.setText(result);
                        _element.top = Float
                                .parseFloat(result)
                                * (float) 8
                                * _element.scale;
                    }
                    // Redraws and notifies once, after whichever of the four fields changed.
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                    DrawArea.dragView.sendNoitcs(_element);
                }
            }
        });
    }

}
