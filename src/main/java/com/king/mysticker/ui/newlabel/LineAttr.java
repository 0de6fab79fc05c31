/*
 * Provides the attribute panel for a selected line element on the label editor, linking its
 * widgets to the element's print flag, line type, dash spacing, position and size. The constructor
 * looks up the views and attaches listeners, and bindElement later stores the element in _element
 * and fills the fields from it. Every edit writes straight into _element and then asks the shared
 * DrawArea.dragView to redraw and refresh. Position and size are shown as pixels divided by the
 * scale and by 8, and are converted back on input by multiplying by 8 and the element's scale.
 */
package com.king.mysticker.ui.newlabel;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.king.mysticker.R;
import com.king.mysticker.print.core.BaseElement;
import com.king.mysticker.print.core.LineElement;
import com.king.mysticker.print.dialog.TagAttributeInputDialog;
import com.king.mysticker.ui.activity.edit.NewActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Reads and writes the element in _element at click time, so every listener acts on whichever
 * element bindElement stored last; clicks are ignored unless that element's isselected flag is
 * set.
 */
public class LineAttr extends BaseAttr implements View.OnClickListener {

	LinearLayout ll_attrs;
	CheckBox isprint;
	LinearLayout rlXline;
	TextView rlXlineSpaceWidth;
	private ImageView jian_6;
	private ImageView jia_6;
	RadioGroup radioGroupLineType;

	View view;

	private final ImageView jia_w_line;

	private final ImageView jian_w_line;

	private final ImageView jia_h_line;

	private final ImageView jian_h_line;
    private final ImageView jia_x_line;
	private final ImageView jian_x_line;
    private final ImageView jia_y_line;
	private final ImageView jian_y_line;

	private TextView tv_x;
	private TextView tv_y;
    private TextView tv_width;
    private TextView tv_height;

	public LineAttr(NewActivity context) {
		super(context, R.id.line_layout, false);

		ll_attrs = (LinearLayout) contentView.findViewById(R.id.ll_attrs);
		isprint = (CheckBox) contentView.findViewById(R.id.isprint);
		rlXline = (LinearLayout) contentView.findViewById(R.id.rlXline);
		rlXlineSpaceWidth = (TextView) contentView.findViewById(R.id.text_6);
		jian_6 = (ImageView) contentView.findViewById(R.id.jian_6);
		jia_6 = (ImageView) contentView.findViewById(R.id.jia_6);
		radioGroupLineType = (RadioGroup) contentView
				.findViewById(R.id.radio3);

		isprint.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stores the print flag as an int, 1 when checked and 0 otherwise, matching the
				// test bindElement uses to restore the checkbox.
				if (_element.isselected) {
					_element.isPrinter = isprint.isChecked() ? 1 : 0;
				}
			}
		});

		jian_6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (_element.isselected) {

					LineElement lineElement = (LineElement) _element;
					// Steps the dash spacing down by one and clamps it at zero, so a spacing of
					// 0.5 becomes 0, not -0.5.
					lineElement.lineSpace -= 1;
					lineElement.lineSpace = lineElement.lineSpace > 0 ? lineElement.lineSpace : 0;

					// With the ".0" pattern a value below one has no leading digit, so 0.5 is
					// shown as ".5" and 0 as ".0".
					DecimalFormat decimalFormat = new DecimalFormat(".0");
					String Space = decimalFormat.format(lineElement.lineSpace);
					rlXlineSpaceWidth.setText(Space);
					// init is called before the redraw so the element can rebuild its drawing from
					// the new spacing.
					_element.init();
					DrawArea.dragView.invalidate();
					DrawArea.dragView.refreshImage();
				}
			}
		});

		jia_6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (_element.isselected) {
					LineElement lineElement = (LineElement) _element;
					// Increases the spacing by one with no upper bound here.
					lineElement.lineSpace += 1;
					DecimalFormat decimalFormat = new DecimalFormat(".0");
					String Space = decimalFormat.format(lineElement.lineSpace);
					rlXlineSpaceWidth.setText(Space);
					_element.init();
					DrawArea.dragView.invalidate();
					DrawArea.dragView.refreshImage();
				}
			}
		});

		rlXlineSpaceWidth.setOnClickListener(view -> {
			// Opens an input dialog that accepts decimal numbers and is prefilled with the current
			// spacing; an empty reply leaves the spacing unchanged.
			new TagAttributeInputDialog(_context, _context.getString(R.string.Line_space2), _context.getString(R.string.please_enter_line_spacing), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, ((LineElement) _element).lineSpace + "", 5, (text) -> {
				if (_element.isselected) {
					if (!TextUtils.isEmpty(text)) {
						LineElement lineElement = (LineElement) _element;
						lineElement.lineSpace = Float.valueOf(text);
						DecimalFormat decimalFormat = new DecimalFormat("0.0");

						String Space = decimalFormat.format(lineElement.lineSpace);
						rlXlineSpaceWidth.setText(Space);
						_element.init();
						DrawArea.dragView.invalidate();
						DrawArea.dragView.refreshImage();
					}
				}
			});
		});

		// Shared by every radio button in the line-type group; each button's tag is parsed as the
		// new lineType.
		View.OnClickListener line_listener = view -> {
			if (_element.isselected) {
				LineElement lineElement = (LineElement) _element;
				// the radio button tag holds the line type
				lineElement.lineType = Integer.parseInt(view.getTag().toString());
				// Only line type 1 shows the spacing row; any other type hides it.
				rlXline.setVisibility(View.GONE);
				if (lineElement.lineType == 1) {
					rlXline.setVisibility(View.VISIBLE);
				}

				_element.init();
				DrawArea.dragView.invalidate();
				DrawArea.dragView.refreshImage();
			}
		};

		// bindElement selects a button with getChildAt(lineType), so each button's tag must equal
		// its index in the group for the two directions to agree.
		for (int i = 0, j = radioGroupLineType.getChildCount(); i < j; i++) {
			radioGroupLineType.getChildAt(i).setOnClickListener(line_listener);

		}
		// The activity keeps references to the same four text views that tv_x, tv_y, tv_width and
		// tv_height fetch below, so text written from either side shows in one place.
		_context.mXLine = (TextView) contentView.findViewById(R.id.text_x_line);
		_context.mYLine = (TextView) contentView.findViewById(R.id.text_y_line);
		_context.widthLine = (TextView) contentView
				.findViewById(R.id.text_w_line);
		_context.heightLine = (TextView) contentView
				.findViewById(R.id.text_h_line);

		jia_w_line = contentView.findViewById(R.id.jia_w_line);
		jian_w_line = contentView.findViewById(R.id.jian_w_line);
		jia_h_line = contentView.findViewById(R.id.jia_h_line);
		jian_h_line = contentView.findViewById(R.id.jian_h_line);
		jia_x_line = contentView.findViewById(R.id.jia_x_line);
		jian_x_line = contentView.findViewById(R.id.jian_x_line);
		jia_y_line = contentView.findViewById(R.id.jia_y_line);
		jian_y_line = contentView.findViewById(R.id.jian_y_line);
		// The plus and minus buttons for width, height, x and y all go to this class's onClick,
		// which tells them apart by view id.
		jia_w_line.setOnClickListener(this);
		jian_w_line.setOnClickListener(this);
		jia_h_line.setOnClickListener(this);
		jian_h_line.setOnClickListener(this);
		jia_x_line.setOnClickListener(this);
		jian_x_line.setOnClickListener(this);
		jia_y_line.setOnClickListener(this);
		jian_y_line.setOnClickListener(this);

		tv_x = contentView.findViewById(R.id.text_x_line);
		tv_y = contentView.findViewById(R.id.text_y_line);
		tv_width = contentView.findViewById(R.id.text_w_line);
		tv_height = contentView.findViewById(R.id.text_h_line);
		// Clicking a value field opens a typed-input dialog through onClick and showDialog.
		tv_x.setOnClickListener(this);
		tv_y.setOnClickListener(this);
		tv_width.setOnClickListener(this);
		tv_height.setOnClickListener(this);
	}

	@Override
	public void bindElement(BaseElement element) {
		// The checkbox, spacing row and radio group are reset only on the first bind or when a
		// different element (by entityId) is bound, so rebinding the same element does not
		// overwrite the panel state.
		if (_element == null || !_element.entityId.equals(element.entityId)) {
			isprint.setChecked(element.isPrinter == 1);
			LineElement lineElement = (LineElement) element;
			rlXline.setVisibility(View.GONE);
			if (lineElement.lineType == 1) {
				rlXline.setVisibility(View.VISIBLE);
				// The "#.0" pattern also drops the leading zero, so a spacing of 0.5 is shown as
				// ".5".
				DecimalFormat decimalFormat = new DecimalFormat("#.0");
				String Space = decimalFormat.format(lineElement.lineSpace);
				rlXlineSpaceWidth.setText(Space);
			}
			radioGroupLineType.check(radioGroupLineType.getChildAt(lineElement.lineType).getId());
		}
		// The new element is stored after the comparison above, which needs the old _element.
		_element = element;
		_context.setVisibility(_context.mLinelay);
		// Makes this element the only one in the label's element list with isLastSelected set.
		_element.isLastSelected = true;
		for (BaseElement e : DrawArea.dragView.lb.Elements) {
			if (!e.entityId.equals(_element.entityId)) {
				e.isLastSelected = false;
			}
		}
		DecimalFormat decimalFormat = new DecimalFormat("0.0");

		// The value shown is pixels / label scale / 8; for example left = 160 with scale 2 shows
		// 160 / 2 / 8 = 10.0.
		_context.mXLine.setText(decimalFormat.format(element.left / DrawArea.dragView.lb.scale / 8));
		_context.mYLine.setText(decimalFormat.format(element.top / DrawArea.dragView.lb.scale / 8));
		_context.widthLine.setText(decimalFormat.format(element.width / DrawArea.dragView.lb.scale / 8));
		_context.heightLine.setText(decimalFormat.format(element.height / DrawArea.dragView.lb.scale / 8));
		updateListener();
	}

	@Override
	public void updateListener() {

		if (_element != null) {
			// Drops any click handler on the attribute container and enables the controls once an
			// element is bound.
			ll_attrs.setOnClickListener(null);
			isprint.setClickable(true);
			jian_6.setClickable(true);
			jia_6.setClickable(true);
			for (int i = 0, j = radioGroupLineType.getChildCount(); i < j; i++) {
				radioGroupLineType.getChildAt(i).setClickable(true);
			}

			jia_w_line.setClickable(true);
			jian_w_line.setClickable(true);
			jia_h_line.setClickable(true);
			jian_h_line.setClickable(true);

			jia_x_line.setClickable(true);
			jian_x_line.setClickable(true);
			jia_y_line.setClickable(true);
			jian_y_line.setClickable(true);
		}
	}

	@Override
	public void onClick(View v) {
		if(_element.isselected) {
			if (v.getId() == R.id.jia_h_line) {
				// Grows the height by one scale unit; size changes call init, while position
				// changes below only redraw.
				_element.height += 1 * _element.scale;
				_element.init();
				DrawArea.dragView.invalidate();
				DrawArea.dragView.refreshImage();
				DrawArea.dragView.sendNoitcs(_element);
				return;
			}
			if (v.getId() == R.id.jia_w_line) {
				_element.width += 1 * _element.scale;
				_element.init();
				DrawArea.dragView.invalidate();
				DrawArea.dragView.refreshImage();
				DrawArea.dragView.sendNoitcs(_element);
				return;
			}
			if(v.getId() == R.id.jia_x_line) {
				// A locked element (isLock == 1) ignores position buttons but still returns, so no
				// later branch runs.
				if (_element.isLock != 1) {
					_element.left += 1 * _element.scale;
					DrawArea.dragView.invalidate();
					DrawArea.dragView.refreshImage();
					DrawArea.dragView.sendNoitcs(_element);
				}
				return;
			}
			if(v.getId() == R.id.jia_y_line) {
				if (_element.isLock != 1) {
					_element.top += 1 * _element.scale;
					DrawArea.dragView.invalidate();
					DrawArea.dragView.refreshImage();
					DrawArea.dragView.sendNoitcs(_element);
				}
				return;
			}

			if(v.getId() == R.id.jian_h_line) {
				// The threshold 2 is compared with the raw height, not scaled; with scale 2 a
				// height of 1.5 is set to 2.5, while a height of 6 drops to 4.
				if(_element.height < 2) {
					_element.height = 1.25f * _element.scale ;
				} else {
					_element.height -= 1 * _element.scale;
				}
				_element.init();
				DrawArea.dragView.invalidate();
				DrawArea.dragView.refreshImage();
				DrawArea.dragView.sendNoitcs(_element);
				return;
			}
			if(v.getId() == R.id.jian_w_line) {
				// Does nothing once the width is at or below one scale unit.
				if (_element.width <= 1.0f * _element.scale) return;
				_element.width -= 1 *  _element.scale;
				_element.init();
				DrawArea.dragView.invalidate();
				DrawArea.dragView.refreshImage();
				DrawArea.dragView.sendNoitcs(_element);
				return;
			}
			if(v.getId() == R.id.jian_x_line) {
				if (_element.isLock != 1) {
					_element.left -= 1 * _element.scale;
					DrawArea.dragView.invalidate();
					DrawArea.dragView.refreshImage();
					DrawArea.dragView.sendNoitcs(_element);
				}
				return;
			}
			if(v.getId() == R.id.jian_y_line) {
				if (_element.isLock != 1) {
					_element.top -= 1 * _element.scale;
					DrawArea.dragView.invalidate();
					DrawArea.dragView.refreshImage();
					DrawArea.dragView.sendNoitcs(_element);
				}
				return;
			}

			if (v.getId() == R.id.text_h_line) {
				showDialog(tv_height,_context.getResources().getString(R.string.Locationandsize),_context.getResources().getString(R.string.Plaseh));
				return;
			}

			if (v.getId() == R.id.text_w_line) {
				showDialog(tv_width,_context.getResources().getString(R.string.Locationandsize),_context.getResources().getString(R.string.Plasew));
				return;
			}

			if (v.getId() == R.id.text_x_line) {
				showDialog(tv_x,_context.getResources().getString(R.string.Locationandsize),_context.getResources().getString(R.string.Plasex));
				return;
			}

			if (v.getId() == R.id.text_y_line) {
				showDialog(tv_y,_context.getResources().getString(R.string.Locationandsize),_context.getResources().getString(R.string.Plasey));
			}

		}


	}

	private void showDialog(TextView t, String title, String msg) {

		// The dialog is prefilled with the field's current text and calls back with the entered
		// string; an empty string changes nothing.
		new TagAttributeInputDialog(_context, title, msg, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, t.getText().toString(), 5, inputString -> {
			if (!TextUtils.isEmpty(inputString)) {
				// Formatting with Locale.US keeps '.' as the decimal separator, so
				// Float.parseFloat below can read the formatted text back.
				DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
				String format = decimalFormat.format(Float.parseFloat(inputString));
				// clamp the entered value so the element stays inside the drawing area
				if(t.getId() == R.id.text_h_line) {
					// Largest height that still fits below the element's top with an 8-pixel
					// margin; for example view height 800, top 80 and scale 2 give (800 - 80 - 8)
					// / 8 / 2 = 44.5, so an input of 50 becomes 44.5.
					float dx = (DrawArea.dragView.getHeight() - _element.top - 8) / 8 / _element.scale;

					if(Float.parseFloat(inputString) > dx) {
						// A clamped value is written with String.valueOf, so it is not rounded to
						// one decimal like the formatted input.
						format = String.valueOf(dx);
					}
					tv_height.setText(format);
					// Converts back to pixels; 44.5 with scale 2 gives 44.5 * 8 * 2 = 712.
					_element.height = Float.parseFloat(format) * 8 * _element.scale;
					_element.init();
				} else if (t.getId() == R.id.text_w_line) {
					float dx = (DrawArea.dragView.getWidth() - _element.left - 8) / 8 / _element.scale;

					if(Float.parseFloat(inputString) > dx) {
						format = String.valueOf(dx);
					}
					tv_width.setText(format);
					_element.width = Float.parseFloat(format) * 8 * _element.scale;
					_element.init();
				} else if (t.getId() == R.id.text_x_line) {
					// The x limit subtracts the element's width from the view width, not its
					// current left.
					float dx = (DrawArea.dragView.getWidth() - _element.width - 8) / 8 / _element.scale;

					if(Float.parseFloat(inputString) > dx) {
						format = String.valueOf(dx);
					}
					tv_x.setText(format);
					// Position changes skip init, as the plus and minus position buttons do.
					_element.left = Float.parseFloat(format) * 8 * _element.scale;
				} else if (t.getId() == R.id.text_y_line) {
					float dx = (DrawArea.dragView.getHeight() - _element.height - 8) / 8 / _element.scale;

					if(Float.parseFloat(inputString) > dx) {
						format = String.valueOf(dx);
					}
					tv_y.setText(format);
					_element.top = Float.parseFloat(format) * 8 * _element.scale;
				}

				// Every accepted entry redraws the view and passes the element to sendNoitcs, the
				// same calls the buttons make.
				DrawArea.dragView.invalidate();
				DrawArea.dragView.refreshImage();
				DrawArea.dragView.sendNoitcs(_element);
			}
		});
	}



}
