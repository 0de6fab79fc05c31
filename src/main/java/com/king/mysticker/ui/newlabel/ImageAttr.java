/*
 * Runs the property panel for an image element in the label editor. It copies the bound element's
 * values into the panel's widgets and writes the user's edits back to that same shared _element.
 * bindElement fills the print flag, scale flag, black/white mode, gray threshold, image path and
 * position/size into the widgets. The inline listeners, onClick and showDialog then change
 * _element and invalidate the drag view; some paths also call refreshImage, init or sendNoitcs.
 * Position and size are shown in panel units: the model value divided by the label scale and then
 * by 8.
 */
package com.king.mysticker.ui.newlabel;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.king.mysticker.R;
import com.king.mysticker.print.core.BaseElement;
import com.king.mysticker.print.core.ImageElement;
import com.king.mysticker.print.dialog.TagAttributeInputDialog;
import com.king.mysticker.ui.activity.edit.NewActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

//图片属性
public class ImageAttr extends BaseAttr implements android.view.View.OnClickListener {
    LinearLayout ll_attrs; //属性列表;
    TextView mXBitmap; //X坐标;
    TextView mYBitmap; //Y坐标;
    TextView widthBitmap; //宽度;
    TextView heightBitmap; //高度;
    TextView imagePath;
    CheckBox isprint; //是否打印;
    CheckBox isscale; //是否缩放;
    SeekBar seekBar; //灰度阈值
    /**
     * Each child button carries a numeric tag that becomes the element's isblack mode; mode 0
     * keeps the threshold slider disabled.
     */
    private final RadioGroup rgBlackWhite;
    /**
     * These four use the same view ids as mXBitmap, mYBitmap, widthBitmap and heightBitmap, so
     * each pair refers to one widget.
     */
    private TextView tv_x;
    private TextView tv_y;
    private TextView tv_width;
    private TextView tv_height;
    /**
     * Plus (jia) and minus (jian) step buttons for width, height, x and y; unlike the text fields
     * they are looked up in the whole activity rather than in contentView.
     */
    private final ImageView jia_w_qr;
    private final ImageView jian_w_qr;
    private final ImageView jia_h_qr;
    private final ImageView jian_h_qr;
    private final ImageView jia_x_qr;
    private final ImageView jian_x_qr;
    private final ImageView jia_y_qr;
    private final ImageView jian_y_qr;

    /**
     * Every listener wired here reads _element, so each relies on bindElement having set it first,
     * and each acts only while that element is selected.
     */
    public ImageAttr(NewActivity context) {
        super(context, R.id.imag_layout, false);
        ll_attrs = (LinearLayout) contentView.findViewById(R.id.ll_attrs);

        mYBitmap = (TextView)contentView.findViewById(R.id.text_y_bitmap);
        mXBitmap = (TextView)contentView.findViewById(R.id.text_x_bitmap);
        widthBitmap = (TextView)contentView.findViewById(R.id.text_w_bitmap);
        heightBitmap = (TextView)contentView.findViewById(R.id.text_h_bitmap);
        imagePath = (TextView) contentView.findViewById(R.id.tv_now);

        isprint = (CheckBox)contentView.findViewById(R.id.isprint);
        seekBar = (SeekBar)contentView.findViewById(R.id.grayseek);
        rgBlackWhite = (RadioGroup)contentView.findViewById(R.id.rg_black_white);
        // The print flag is written back only when the element is selected and not locked (isLock
        // != 1).
        isprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element.isselected && _element.isLock != 1) {
                    _element.isPrinter = isprint.isChecked() ? 1 : 0;
                }
            }
        });

        // The slider starts disabled; bindElement enables it only for black/white mode (isblack ==
        // 1).
        seekBar.setEnabled(false);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (_element.isselected) {
                    ((ImageElement)
                            _element).grayYZ = seekBar.getProgress();
                    _element.init();
                    _context._drawArea.dragView.invalidate();
                    _context._drawArea.dragView.refreshImage();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
            }

        });

        for (int i = 0, count = rgBlackWhite.getChildCount(); i < count; i++) {
            // The tag is parsed with Integer.parseInt, so a child whose tag is not an integer
            // string throws NumberFormatException on click.
            rgBlackWhite.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_element.isselected) {
                        ((ImageElement)
                                _element).isblack = Integer.parseInt(v.getTag().toString());

                        // The gray threshold only matters in mode 1, so the slider follows the
                        // chosen mode.
                        if (((ImageElement)
                                _element).isblack == 0) {
                            seekBar.setEnabled(false);
                        } else {
                            seekBar.setEnabled(true);
                        }
                        // init() rebuilds the element's image in the new mode before the view is
                        // redrawn.
                        _element.init();
                        _context._drawArea.dragView.invalidate();
                        _context._drawArea.dragView.refreshImage();
                    }
                }
            });
        }

        isscale = (CheckBox)contentView.findViewById(R.id.isscale);
        isscale.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggling scale only redraws; unlike the mode and threshold changes it does not
                // call init().
                if (_element.isselected) {
                    ((ImageElement)
                            _element).isscale = isscale.isChecked() ? 1 : 0;
                    DrawArea.dragView.invalidate();
                    _context._drawArea.dragView.refreshImage();
                }
            }
        });
        jia_w_qr = (ImageView)context.findViewById(R.id.jia_w_bimap);
        jian_w_qr = (ImageView)context.findViewById(R.id.jian_w_bitmap);

        jia_h_qr = (ImageView)context.findViewById(R.id.jia_h_bitmap);
        jian_h_qr = (ImageView)context.findViewById(R.id.jian_h_bitmap);

        jia_x_qr = (ImageView)context.findViewById(R.id.jia_x_bitmap);
        jian_x_qr = (ImageView)context.findViewById(R.id.jian_x_bitmap);

        jia_y_qr = (ImageView)context.findViewById(R.id.jia_y_bitmap);
        jian_y_qr = (ImageView)context.findViewById(R.id.jian_y_bitmap);

        jia_w_qr.setOnClickListener(this);
        jian_w_qr.setOnClickListener(this);
        jia_h_qr.setOnClickListener(this);
        jian_h_qr.setOnClickListener(this);
        jia_x_qr.setOnClickListener(this);
        jian_x_qr.setOnClickListener(this);
        jia_y_qr.setOnClickListener(this);
        jian_y_qr.setOnClickListener(this);

        // Tapping one of these values opens a numeric input dialog through onClick and showDialog.
        tv_x = (TextView)contentView.findViewById(R.id.text_x_bitmap);
        tv_y = (TextView)contentView.findViewById(R.id.text_y_bitmap);
        tv_width = (TextView)contentView.findViewById(R.id.text_w_bitmap);
        tv_height = (TextView)contentView.findViewById(R.id.text_h_bitmap);
        tv_x.setOnClickListener(this);
        tv_y.setOnClickListener(this);
        tv_width.setOnClickListener(this);
        tv_height.setOnClickListener(this);
    }

    @Override
    public void bindElement(BaseElement element) {
        // Controls are reset only on the first binding or when a different entityId arrives;
        // rebinding the same element keeps the widgets' current state.
        if (_element == null || !_element.entityId.equals(element.entityId)) {
            isprint.setChecked(element.isPrinter == 1);
            ImageElement imageElement = (ImageElement) element;
            isscale.setChecked(imageElement.isscale == 1);
            seekBar.setEnabled(imageElement.isblack == 1);
            seekBar.setProgress(imageElement.grayYZ);
            rgBlackWhite.check(imageElement.isblack == 1 ? R.id.rb_black_white2 : R.id.rb_black_white1);
            // An element with no image path takes NewActivity.picturePath, and that value is
            // stored into the element itself, not just displayed.
            if(TextUtils.isEmpty(imageElement.imageUrlString)){
                imageElement.imageUrlString = NewActivity.picturePath;
            }
            imagePath.setText(imageElement.imageUrlString);

        }

        _element = element;
        _context.setVisibility(_context.mBitmaplay);
        // The loop clears the flag on every other element in the label, so only this element keeps
        // isLastSelected set.
        _element.isLastSelected = true;
        for (BaseElement i : DrawArea.dragView.lb.Elements) {
            if (!i.entityId.equals(_element.entityId)) {
                i.isLastSelected = false;
            }
        }
        // Worked example: left 160 with lb.scale 2 gives 160 / 2 / 8 = 10.0 in the X field.
        DecimalFormat fnum1 = new DecimalFormat("0.0");
        mXBitmap.setText(fnum1.format((float) (element.left / DrawArea.dragView.lb.scale / 8.0f)));
        mYBitmap.setText(fnum1.format((float) (element.top / DrawArea.dragView.lb.scale / 8.0f)));
        widthBitmap.setText(fnum1.format((float) (element.width / DrawArea.dragView.lb.scale / 8.0f)));
        heightBitmap.setText(fnum1.format((float) (element.height / DrawArea.dragView.lb.scale / 8.0f)));

        updateListener();
    }

    @Override
    public void updateListener() {
        // The controls are made clickable only once an element is bound; with _element null
        // nothing changes.
        if (_element != null) {
            isprint.setClickable(true);
            seekBar.setClickable(true);
            isscale.setClickable(true);
            jia_w_qr.setClickable(true);
            jian_w_qr.setClickable(true);
            jia_h_qr.setClickable(true);
            jian_h_qr.setClickable(true);
            jia_x_qr.setClickable(true);
            jian_x_qr.setClickable(true);
            jia_y_qr.setClickable(true);
            jian_y_qr.setClickable(true);
        }
    }

    @Override
    public void onClick(View v) {
        // All button and field taps are ignored unless the bound element is selected.
        if (_element.isselected) {
            if (v.getId()==R.id.jia_h_bitmap) {
                // One step is 1.0 × element.scale in model units; for example, with scale 2 each
                // tap adds 2 to the height.
                _element.height += 1.0f * _element.scale;
                DrawArea.dragView.invalidate();
                _context._drawArea.dragView.refreshImage();
                _context._drawArea.dragView.sendNoitcs(_element);
            } else if (v.getId()==R.id.jia_w_bimap) {
                _element.width += 1.0f * _element.scale;
                DrawArea.dragView.invalidate();
                _context._drawArea.dragView.refreshImage();
                _context._drawArea.dragView.sendNoitcs(_element);
            } else if (v.getId()==R.id.jia_x_bitmap) {
                // A locked element (isLock == 1) cannot be moved with x/y steps, but width and
                // height steps still apply.
                if (_element.isLock != 1) {
                    _element.left += 1.0f * _element.scale;
                    DrawArea.dragView.invalidate();
                    _context._drawArea.dragView.refreshImage();
                    _context._drawArea.dragView.sendNoitcs(_element);
                }
            } else if (v.getId()==R.id.jia_y_bitmap) {
                if (_element.isLock != 1) {
                    _element.top += 1.0f * _element.scale;
                    DrawArea.dragView.invalidate();
                    _context._drawArea.dragView.refreshImage();
                    _context._drawArea.dragView.sendNoitcs(_element);
                }
            }else if (v.getId()==R.id.jian_h_bitmap) {
                // The minus step is refused once the size is at or below one step; with scale 2,
                // width 3 becomes 1, and the next tap returns without change.
                if (_element.height <= 1.0f * _element.scale) return;
                _element.height -= 1.0f * _element.scale;
                DrawArea.dragView.invalidate();
                _context._drawArea.dragView.refreshImage();
                _context._drawArea.dragView.sendNoitcs(_element);
            } else if (v.getId()==R.id.jian_w_bitmap) {
                if (_element.width <= 1.0f * _element.scale) return;
                _element.width -= 1.0f * _element.scale;
                DrawArea.dragView.invalidate();
                _context._drawArea.dragView.refreshImage();
                _context._drawArea.dragView.sendNoitcs(_element);
            } else if (v.getId()==R.id.jian_x_bitmap) {
                if (_element.isLock != 1) {
                    _element.left -= 1.0f * _element.scale;
                    DrawArea.dragView.invalidate();
                    _context._drawArea.dragView.refreshImage();
                    _context._drawArea.dragView.sendNoitcs(_element);
                }
            } else if (v.getId()==R.id.jian_y_bitmap) {
                if (_element.isLock != 1) {
                    _element.top -= 1.0f * _element.scale;
                    DrawArea.dragView.invalidate();
                    _context._drawArea.dragView.refreshImage();
                    _context._drawArea.dragView.sendNoitcs(_element);
                }
            }else if (v.getId()==R.id.text_h_bitmap) {
                // The four value fields open the same dialog, differing only in the target field
                // and its prompt string.
                showDialog(tv_height,_context.getResources().getString(R.string.Locationandsize),_context.getResources().getString(R.string.Plaseh) );
            }else if (v.getId()==R.id.text_w_bitmap) {
                showDialog(tv_width,_context.getResources().getString(R.string.Locationandsize),_context.getResources().getString(R.string.Plasew) );
            }else if (v.getId()==R.id.text_x_bitmap) {
                showDialog(tv_x,_context.getResources().getString(R.string.Locationandsize),_context.getResources().getString(R.string.Plasex) );
            }else if (v.getId()==R.id.text_y_bitmap) {
                showDialog(tv_y,_context.getResources().getString(R.string.Locationandsize),_context.getResources().getString(R.string.Plasey) );
            }
        }
    }

    /**
     * Opens a decimal-number input prefilled with the field's current text; on confirm it converts
     * the entry to model units, clamps it to the drag view's bounds and writes it to _element.
     */
    private void showDialog(final TextView textView, String title, String s) {
        new TagAttributeInputDialog(_context, title, s,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                textView.getText().toString(), 5,
                new TagAttributeInputDialog.OnInputDialogComfirm() {

                    @Override
                    public void onInputDialogComfirm(String text) {
                        // Empty input leaves the element unchanged; non-numeric text would make
                        // Float.parseFloat throw NumberFormatException.
                        if (TextUtils.isEmpty(text)) {
                            return;
                        }
                        // Locale.US forces '.' as the decimal separator, so the formatted text
                        // parses back with Float.parseFloat; for example, "3.14" becomes "3.1".
                        DecimalFormat fnum1 = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                        String mmm = fnum1.format(Float.parseFloat(text));
                        if (textView.getId() == R.id.text_h_bitmap) {
                            // Worked example: view height 400, top 80, scale 2 gives max (400 − 80
                            // − 8) / 8 / 2 = 19.5; entering 25 stores 19.5 × 8 × 2 = 312, so the
                            // bottom edge sits at 392, 8 short of the view edge.
                            float ma = (DrawArea.dragView.getHeight() - _element.top - 8.0f) / 8.0f / _element.scale;
                            if (Float.parseFloat(text) > ma) {
                                mmm = String.valueOf(ma);
                            }
                            tv_height.setText(mmm);
                            _element.height = Float.parseFloat(mmm) * 8.0f * _element.scale;
                        } else if (textView.getId() == R.id.text_w_bitmap) {
                            // The width limit is measured from the element's left edge to 8 units
                            // inside the view's right edge.
                            float ma = (DrawArea.dragView.getWidth() - _element.left - 8.0f) / 8.0f / _element.scale;
                            if (Float.parseFloat(text) > ma) {
                                mmm = String.valueOf(ma);
                            }
                            tv_width.setText(mmm);
                            _element.width = Float.parseFloat(mmm) * 8.0f * _element.scale;
                        } else if (textView.getId() == R.id.text_x_bitmap) {
                            // X is limited by the element's current width so its right edge stays
                            // within the view; y below is limited by height in the same way.
                            float ma = (DrawArea.dragView.getWidth() - _element.width - 8.0f) / 8.0f / _element.scale;
                            if (Float.parseFloat(text) > ma) {
                                mmm = String.valueOf(ma);
                            }
                            tv_x.setText(mmm);
                            _element.left = Float.parseFloat(mmm) * 8.0f * _element.scale;

                        } else if (textView.getId() == R.id.text_y_bitmap) {
                            float ma = (DrawArea.dragView.getHeight() - _element.height - 8.0f) / 8.0f / _element.scale;
                            if (Float.parseFloat(text) > ma) {
                                mmm = String.valueOf(ma);
                            }
                            tv_y.setText(mmm);
                            _element.top = Float.parseFloat(mmm) * 8.0f * _element.scale;
                        }
                        // Dialog edits redraw and notify listeners but do not call refreshImage.
                        DrawArea.dragView.invalidate();
                        DrawArea.dragView.sendNoitcs(_element);
                    }
                });
    }

}
