/*
 * Drives the QR code properties panel of the label editor: it binds a Barcode2dElement, fills the
 * panel from it, and writes each user edit back to that element. bindElement must run first, since
 * it sets _element and builds the encoding dialog, and most handlers act only while
 * _element.isselected is true. Content, logo, error level and encoding edits call init() on the
 * element and then redraw DrawArea.dragView, while position and size edits go through invalidate()
 * and sendNoitcs(). Panel values are element coordinates divided by 8 and by the label scale, and
 * dialog input is multiplied back the same way.
 */
package com.king.mysticker.ui.newlabel;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.king.core.utils.CheckDoubleClick;
import com.king.mysticker.R;
import com.king.mysticker.print.bean.EncodingFormat;
import com.king.mysticker.print.core.Barcode2dElement;
import com.king.mysticker.print.core.BaseElement;
import com.king.mysticker.print.dialog.DialogUtils4;
import com.king.mysticker.print.dialog.RadioFontSizeUtilDialog;
import com.king.mysticker.print.dialog.TagAttributeInputDialog;
import com.king.mysticker.ui.activity.edit.NewActivity;
import com.king.mysticker.utils.Sweep;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;

public class QRCodeAttr extends BaseAttr implements View.OnClickListener{

    /**
     * Display names indexed by Barcode2dElement.encoding; the element stores the index, not the
     * name, so the order here fixes what each stored value means.
     */
    String[] encodingFormat = {"AUTO","UTF-8","GBK","ISO-8859-1"};
	/**
	 * These initializers run after the BaseAttr constructor returns, so they rely on super(...)
	 * having already set contentView.
	 */
	LinearLayout ll_attrs = (LinearLayout) contentView.findViewById(R.id.ll_attrs);
	TextView mXQr = (TextView) contentView.findViewById(R.id.text_x_qr);
	TextView mYQr = (TextView) contentView.findViewById(R.id.text_y_qr);
	TextView widthQr = (TextView) contentView.findViewById(R.id.text_w_qr);
	TextView heightQr = (TextView) contentView.findViewById(R.id.text_h_qr);
    private final CheckBox cbShowQrCodeLogo = contentView.findViewById(R.id.cb_show_qr_code_logo);
	CheckBox isprint = (CheckBox) contentView.findViewById(R.id.isprint);
	/**
	 * Each child's position must match its tag: clicks store the parsed tag as
	 * errorCorrectionLevel, while initAttrs selects the child at that level used as an index.
	 */
	RadioGroup erroRadioGroup = contentView.findViewById(R.id.radio1);

    private final TextView tvEncodingFormat;
	private final ImageView jia_w_qr;
	private final ImageView jian_w_qr;
	private final ImageView jia_h_qr;
	private final ImageView jian_h_qr;
	private final ImageView jia_x_qr;
	private final ImageView jian_x_qr;
	private final ImageView jia_y_qr;
	private final ImageView jian_y_qr;
	private TextView tv_x;
	private TextView tv_y;
	private TextView tv_width;
	private TextView tv_height;

	public QRCodeAttr(NewActivity context) {
		super(context, R.id.er_layout, true);
		// For an unselected or locked element the click toggles only the check box, and isPrinter
		// stays as it was.
		isprint.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(_element.isselected && _element.isLock != 1){
					_element.isPrinter = isprint.isChecked()?1:0;// 是否可打印 0否 1是
				}
			}
		});

		// This also fires on the setChecked call in bindElement whenever the box state changes, so
		// binding can re-init and redraw the element.
		cbShowQrCodeLogo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(_element!=null){
			    Barcode2dElement barcode2dElement= (Barcode2dElement) _element;
		        barcode2dElement.isShowLogo=isChecked;
		        barcode2dElement.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
            }
        });

        // Tags on the radio children go through Integer.parseInt, so each must hold an integer
        // string.
        int childCount = erroRadioGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            erroRadioGroup.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  if(_element.isselected){
                      ((Barcode2dElement) _element).errorCorrectionLevel=Integer.parseInt(v.getTag().toString());
                      _element.init();
                      DrawArea.dragView.invalidate();
                      DrawArea.dragView.refreshImage();
                  }
                }
            });
        }


         tvEncodingFormat = contentView.findViewById(R.id.tv_encoding_format);
        View rlEncodingFormat = contentView.findViewById(R.id.rl_encoding_format);
			rlEncodingFormat.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog is created in initEncodingFormat during bindElement, so before
					// the first bind this click does nothing.
					if(radioFontSizeUtilDialog!=null){
						radioFontSizeUtilDialog.show();
					}
				}
			});


     scanGetContent.setOnClickListener(v->{
         ArrayList<String> list = new ArrayList<>();
         list.add(_context.getString(R.string.scan_it));
         new DialogUtils4(_context, list,(dialogView, position) -> {
             // Only the single entry starts a scan, and taps that CheckDoubleClick reports as
             // repeats are ignored.
             if (position == 0&&!CheckDoubleClick.isDoubleClick(dialogView)) {
                 String[]Permissions = {
                         "android.permission.WRITE_EXTERNAL_STORAGE",
                         "android.permission.READ_EXTERNAL_STORAGE",
                         "android.permission.CAMERA"};
                 // Runtime permission requests exist only from API 23; on older devices the check
                 // is skipped, and initSweep is called right after the request in both cases.
                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                     if (!Sweep.permissionCheck(_context, Permissions)) {
                         String title = "需要相机、存储权限";
                         String message = "打印图片需要访问您的相机、存储权限，请授予权限。";
                         Sweep.requestPermissions(_context, title, message, 1,Permissions);
                     }
                 }
                 Sweep.initSweep(_context, 9961);
             }
         });
     });


        textContent = (TextView) contentView.findViewById(R.id.tv_now);
        textContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(_element != null && _element.isselected){
					// The dialog is prefilled with the current content; an empty reply is ignored,
					// so content cannot be cleared to an empty string here.
					new TagAttributeInputDialog(_context, "" , "", -1, _element._content,
							-1, new TagAttributeInputDialog.OnInputDialogComfirm() {
						@Override
						public void onInputDialogComfirm(String data) {
							if(!TextUtils.isEmpty(data)){
								textContent.setText(data);
								_element._content = data;
								_element.init();
								DrawArea.dragView.invalidate();
								DrawArea.dragView.refreshImage();
							}
						}
					});
				}
			}
		});
		jia_w_qr=(ImageView) contentView.findViewById(R.id.jia_w_qr);
		jian_w_qr=(ImageView) contentView.findViewById(R.id.jian_w_qr);
		jia_h_qr=(ImageView) contentView.findViewById(R.id.jia_h_qr);
		jian_h_qr=(ImageView) contentView.findViewById(R.id.jian_h_qr);
		jia_x_qr=(ImageView) contentView.findViewById(R.id.jia_x_qr);
		jian_x_qr=(ImageView) contentView.findViewById(R.id.jian_x_qr);
		jia_y_qr=(ImageView) contentView.findViewById(R.id.jia_y_qr);
		jian_y_qr=(ImageView) contentView.findViewById(R.id.jian_y_qr);
		jia_w_qr.setOnClickListener(this);
		jian_w_qr.setOnClickListener(this);
		jia_h_qr.setOnClickListener(this);
		jian_h_qr.setOnClickListener(this);
		jia_x_qr.setOnClickListener(this);
		jian_x_qr.setOnClickListener(this);
		jia_y_qr.setOnClickListener(this);
		jian_y_qr.setOnClickListener(this);
		tv_x = (TextView) contentView.findViewById(R.id.text_x_qr);
		tv_y = (TextView) contentView.findViewById(R.id.text_y_qr);
		tv_width = (TextView) contentView.findViewById(R.id.text_w_qr);
		tv_height = (TextView) contentView.findViewById(R.id.text_h_qr);
		tv_x.setOnClickListener(this);
		tv_y.setOnClickListener(this);
		tv_width.setOnClickListener(this);
		tv_height.setOnClickListener(this);
	}
	/**
	 * Changes only the displayed text; the element's _content and the drawing stay as they were.
	 */
	public void setTxt(){
		textContent.setText(NewActivity.sys);
	}
	/**
	 * The element is cast to Barcode2dElement without a check, so only QR elements may be bound
	 * here.
	 */
	@Override
	public void bindElement(BaseElement element) {
		super.bindElement(element);
		textContent.setText(element._content);
		initAttrs((Barcode2dElement) element);
		isprint.setChecked(element.isPrinter == 1 ? true : false);// 是否可打印
		this._element = element;
		_context.setVisibility(_context.mQrlay);
		// Marks this element as the last selected and clears that flag on every other element of
		// the label, matched by entityId.
		_element.isLastSelected = true;
		for (BaseElement el : DrawArea.dragView.lb.Elements) {
			if(!el.entityId.equals(_element.entityId)){
				el.isLastSelected = false;
			}
		}
        cbShowQrCodeLogo.setChecked(((Barcode2dElement) _element).isShowLogo);
        // Example: left 160 with scale 2 shows 160/8/2 = 10.0.
        DecimalFormat ft = new DecimalFormat("0.0");
		mXQr.setText(ft.format((float) element.left/8/DrawArea.dragView.lb.scale));
		mYQr.setText(ft.format((float) element.top/8/DrawArea.dragView.lb.scale));
		widthQr.setText(ft.format((float) element.width/8/DrawArea.dragView.lb.scale));
		heightQr.setText(ft.format((float) element.height/8/DrawArea.dragView.lb.scale));
		updateListener();
		//編碼格式
		initEncodingFormat();
	}
	private void initAttrs(Barcode2dElement element) {
		radio(element);//比例
		// An errorCorrectionLevel outside the group's child range, or an encoding outside 0..3,
		// makes these lines throw.
		erroRadioGroup.check(erroRadioGroup.getChildAt(element.errorCorrectionLevel).getId());
		tvEncodingFormat.setText(encodingFormat[element.encoding]);
	}
	private RadioFontSizeUtilDialog radioFontSizeUtilDialog;
	/**
	 * Each option is built with its array index as the first argument, which onOptionsSelect reads
	 * back through getTag as the new encoding value.
	 */
	public void initEncodingFormat(){
		ArrayList<EncodingFormat> encodingFormatList = new ArrayList<>();
		for (int i = 0; i < encodingFormat.length; i++) {
			encodingFormatList.add(new EncodingFormat(i,encodingFormat[i]));
		}
		radioFontSizeUtilDialog = new RadioFontSizeUtilDialog(_context, _context.getString(R.string.encode2)
				, ((Barcode2dElement) _element).encoding, encodingFormatList, new RadioFontSizeUtilDialog.OnOptionsSelect() {
			@Override
			public void onOptionsSelectChanged(int position) {
			}
			@Override
			public void onOptionsSelect(int position) {
				// A choice made while the element is not selected is dropped, and the shown
				// encoding name stays unchanged.
				if (_element.isselected) {
					((Barcode2dElement) _element).encoding=encodingFormatList.get(position).getTag();
					_element.init();
					DrawArea.dragView.invalidate();
					DrawArea.dragView.refreshImage();
					//設置當前編碼格式
					tvEncodingFormat.setText(encodingFormatList.get(position).getName());
				}
			}
		});
	}

	/**
	 * Runs only with a bound element; after the base class handles its controls, it removes any
	 * click handler from ll_attrs and makes the panel controls clickable again.
	 */
	@Override
	public	void updateListener(){
		if(_element != null){
			super.updateListener();
			ll_attrs.setOnClickListener(null);
			isprint.setClickable(true);
            int childCount = erroRadioGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                erroRadioGroup.getChildAt(i).setClickable(true);
            }
			textContent.setClickable(true);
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
		// Nothing changes unless the element is selected; size buttons ignore isLock, while
		// position buttons skip a locked element.
		if(_element.isselected){
		// Either size plus button grows width and height together by one scale step, so the code
		// stays square.
		if(v.getId()==R.id.jia_h_qr||v.getId()==R.id.jia_w_qr){
				_element.width += 1*_element.scale;
				_element.height += 1*_element.scale;
				DrawArea.dragView.invalidate();
				DrawArea.dragView.sendNoitcs(_element);
		}else if(v.getId()==R.id.jia_x_qr){
			if(_element.isLock != 1){
				_element.left +=1 *_element.scale;
				DrawArea.dragView.invalidate();
				DrawArea.dragView.sendNoitcs(_element);
			}
			}else if(v.getId()==R.id.jia_y_qr){
			if(_element.isLock != 1){
				_element.top+=1 *_element.scale;
				DrawArea.dragView.invalidate();
				DrawArea.dragView.sendNoitcs(_element);
			}
			}else if(v.getId()==R.id.jian_h_qr||v.getId()==R.id.jian_w_qr){
		        	// Returns when either side is one scale step or less, so a shrink never makes
		        	// a side zero or negative; for example, scale 2 with width 2 returns at once.
		        	if (_element.width <= 1.0f * _element.scale || _element.height <= 1.0f * _element.scale) return;
		        	_element.width -= 1*_element.scale;
		        	_element.height -= 1*_element.scale;
		        	DrawArea.dragView.invalidate();
					DrawArea.dragView.sendNoitcs(_element);
			}else if(v.getId()==R.id.jian_x_qr){
				// Unlike the plus buttons, the minus position buttons also call refreshImage
				// before notifying.
				if(_element.isLock != 1){
					_element.left -=1 *_element.scale;
					DrawArea.dragView.invalidate();
	    			DrawArea.dragView.refreshImage();
	    			DrawArea.dragView.sendNoitcs(_element);
				}
			}else if(v.getId()==R.id.jian_y_qr){
				if(_element.isLock != 1){
					_element.top-=1 *_element.scale;
					DrawArea.dragView.invalidate();
					DrawArea.dragView.refreshImage();
					DrawArea.dragView.sendNoitcs(_element);
				}
			}else if(v.getId()==R.id.text_h_qr){ //高
				showDialog(tv_height,_context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plaseh));
			}else if(v.getId()==R.id.text_w_qr){ //宽
				showDialog(tv_width,_context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasew));
			}else if(v.getId()==R.id.text_x_qr){ //X
				showDialog(tv_x,_context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasex));
			}else if(v.getId()==R.id.text_y_qr){ //y
				showDialog(tv_y,_context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasey));
			}
		}
	}

	//LOCATION AND SIZE
	private void showDialog(TextView mTextView,String name,String msg) {
		new TagAttributeInputDialog(_context, name, msg, 8194, mTextView.getText().toString(),
				5, new TagAttributeInputDialog.OnInputDialogComfirm() {
			@Override
			public void onInputDialogComfirm(String data) {
				if (!TextUtils.isEmpty(data)) {
					// Locale.US keeps '.' as the decimal separator, so the Float.parseFloat calls
					// below can read data23 back in any device locale.
					DecimalFormat ft = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
					String data23=ft.format(Float.parseFloat(data));
					if(mTextView.getId()==R.id.text_h_qr||mTextView.getId()== R.id.text_w_qr){
						// Largest side, in panel units, that still fits right of and below the
						// element after subtracting 1*8 element units; the smaller limit wins.
						// Example: view 800x600, left 160, top 80, scale 2 gives (800-160-8)/16 =
						// 39.5 and (600-80-8)/16 = 32, so an input of 40 becomes 32 and both sides
						// become 32*8*2 = 512.
						float x=((float)DrawArea.dragView.getWidth()-_element.left-1*8)/8/_element.scale;
						float y=((float)DrawArea.dragView.getHeight()-_element.top-1*8)/8/_element.scale;
						if(x>y){
							x=y;
						}
						if(Float.parseFloat(data)>x){
							// A clamped value is written with String.valueOf rather than the
							// formatter, so it can show more than one decimal.
							data23= String.valueOf(x);
						}
						// Width and height always receive the same value, keeping the element
						// square.
						tv_width.setText(data23);
						_element.width=Float.parseFloat(data23)*8*_element.scale;
						tv_height.setText(data23);
						_element.height=Float.parseFloat(data23)*8*_element.scale;
					}else if(mTextView.getId()== R.id.text_x_qr){
						// Limit that keeps the element's right edge 1*8 element units inside the
						// view width; inputs above it are replaced by it.
						float x=((float)DrawArea.dragView.getWidth()-_element.width-1*8)/8/_element.scale;
						if(Float.parseFloat(data)>x){
							data23= String.valueOf(x);
						}
						tv_x.setText(data23);
						_element.left=Float.parseFloat(data23)*8*_element.scale;
					}else if(mTextView.getId()== R.id.text_y_qr){
						// Same limit as for x, applied to the view height and the element height.
						float x=((float)DrawArea.dragView.getHeight()-_element.height-1*8)/8/_element.scale;
						if(Float.parseFloat(data)>x){
							data23= String.valueOf(x);
						}
						tv_y.setText(data23);
						_element.top=Float.parseFloat(data23)*8*_element.scale;
					}
					DrawArea.dragView.invalidate();
					DrawArea.dragView.sendNoitcs(_element);
				}
			}
		});
	}
	/**
	 * Sets new content and re-inits the element, calling invalidate but not refreshImage; a bound
	 * element is required.
	 */
	public void Currency(String msg) {
		textContent.setText(msg);
		_element._content = msg;
		_element.init();
		DrawArea.dragView.invalidate();
	}

}
