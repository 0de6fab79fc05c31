/*
 * Routes every click on the label editor screen to an action on the owning NewActivity or its
 * drawing area. One if/else chain compares the view id, so only the first matching branch runs.
 * The jia_ and jian_ ids for each element kind pass a fixed positive or negative amount to the
 * draw area's scale or position setters. The print branch reads the shared static
 * DrawArea.dragView, and for non-dynamic labels hands it on through the static
 * PrintActivity.printLabelInfo. Other ids toggle panels, lock or multi-select elements, undo and
 * redo, or forward zoom clicks to other views.
 */
package com.king.mysticker.ui.newlabel;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.elmenex.utils.LogUtil;
import com.king.mysticker.R;
import com.king.mysticker.enums.InputModeEnum;
import com.king.mysticker.print.core.BaseElement;
import com.king.mysticker.print.core.Label;
import com.king.mysticker.print.util.FinishActivityManager;
import com.king.mysticker.ui.activity.edit.NewActivity;
import com.king.mysticker.ui.activity.edit.PrintActivity;
import com.king.mysticker.ui.activity.edit.PrintBitmapShowListActivity;

public class ViewClick {


    /**
     * The editor activity passed in at construction. Every branch reads or changes its public
     * fields (tab buttons, panels, flags, _drawArea), so this class only works alongside that
     * activity's layout.
     */
    NewActivity _context;

    public ViewClick(NewActivity context){

        _context = context;

    }

    /**
     * 点击view
     */
    public void click(View v) {
        // Before the activity is finished through FinishActivityManager, it re-checks tab 2, sets
        // tab_2 and shows lin_2, but only while a drag view exists. Nothing of this runs when
        // DrawArea.dragView is null.
        if (v.getId() == R.id.cancel) {

            if(DrawArea.dragView != null){
                _context.tab2_bt.setChecked(true);
                _context.tab_2 = true;
                _context.lin_2.setVisibility(View.VISIBLE);
            }
            FinishActivityManager.getManager().finishActivity(_context);
        }
        else if(v.getId() == R.id.ceshi){

            // isKaiGuan records which state the toggle is in. When it is true, this branch hides
            // lin_2, shows spaceView, stretches the scroll frame to MATCH_PARENT, swaps the icon
            // and clears the flag. The return stops the code below from reversing that at once.
            if(_context.isKaiGuan){
                _context.lin_2.setVisibility(View.GONE);
                _context.spaceView.setVisibility(View.VISIBLE);

                _context.setScrollFrameLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT);

                _context.ceshi.setBackground(_context.getResources().getDrawable(R.mipmap.icon_edit_shang));
                _context.isKaiGuan = false;
                return;
            }
            // This is the opposite half of the toggle. It shows lin_2, hides spaceView, shrinks
            // the scroll frame to WRAP_CONTENT, swaps the icon and sets isKaiGuan, so the next
            // click takes the branch above.
            _context.lin_2.setVisibility(View.VISIBLE);
            _context.spaceView.setVisibility(View.GONE);

            _context.setScrollFrameLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT);

            _context.ceshi.setBackground(_context.getResources().getDrawable(R.mipmap.icon_edit_xia));
            _context.isKaiGuan = true;

        }
        else if(v.getId() == R.id.jia_h_bitmap){
            // The jia_h_ and jia_w_ branches for every element kind make the same call,
            // setScale(0.05f). Height and width buttons therefore have the same effect, and the
            // element kind in the id does not change the call.
            _context._drawArea.setScale(0.05f);
        }
        else if(v.getId() == R.id.jia_h_fram){
            _context._drawArea.setScale(0.05f);
        }
        else if(v.getId() == R.id.jia_h_line){
            _context._drawArea.setScale(0.05f);
        }
        else if(v.getId() == R.id.jia_h_logo){
            _context._drawArea.setScale(0.05f);
        }
        else if(v.getId() == R.id.jia_h_one){
            _context._drawArea.setScale(0.05f);
        }
        else if(v.getId() == R.id.jia_h_recy){
            _context._drawArea.setScale(0.05f);
        }
        else if(v.getId() == R.id.jia_h_text){
            _context._drawArea.setScale(0.05f);
        }
        else if(v.getId() == R.id.jia_w_bimap){
            _context._drawArea.setScale(0.05f);
        }
        else if(v.getId() == R.id.jia_w_fram){
            _context._drawArea.setScale(0.05f);
        }
        else if(v.getId() == R.id.jia_w_line){
            _context._drawArea.setScale(0.05f);
        }
        else if(v.getId() == R.id.jia_w_logo){
            _context._drawArea.setScale(0.05f);
        }
        else if(v.getId() == R.id.jia_w_one){
            _context._drawArea.setScale(0.05f);
        }
        else if(v.getId() == R.id.jia_w_recy){
            _context._drawArea.setScale(0.05f);
        }
        else if(v.getId() == R.id.jia_w_text){
            _context._drawArea.setScale(0.05f);
        }
        else if(v.getId() == R.id.jia_x_bitmap){
            // All jia_x_ ids pass 1.0f to setViewX whatever the element kind. Which element moves,
            // and in what units, is decided inside the draw area.
            _context._drawArea.setViewX(1.0f);
        }
        else if(v.getId() == R.id.jia_x_fram){
            _context._drawArea.setViewX(1.0f);
        }
        else if(v.getId() == R.id.jia_x_line){
            _context._drawArea.setViewX(1.0f);
        }
        else if(v.getId() == R.id.jia_x_logo){
            _context._drawArea.setViewX(1.0f);
        }
        else if(v.getId() == R.id.jia_x_one){
            _context._drawArea.setViewX(1.0f);
        }
        else if(v.getId() == R.id.jia_x_recy){
            _context._drawArea.setViewX(1.0f);
        }
        else if(v.getId() == R.id.jia_x_text){
            _context._drawArea.setViewX(1.0f);
        }
        else if(v.getId() == R.id.jia_y_bitmap){
            // The jia_y_ ids pass 1.0f to setViewY in the same way.
            _context._drawArea.setViewY(1.0f);
        }
        else if(v.getId() == R.id.jia_y_fram){
            _context._drawArea.setViewY(1.0f);
        }
        else if(v.getId() == R.id.jia_y_line){
            _context._drawArea.setViewY(1.0f);
        }
        else if(v.getId() == R.id.jia_y_logo){
            _context._drawArea.setViewY(1.0f);
        }
        else if(v.getId() == R.id.jia_y_one){
            _context._drawArea.setViewY(1.0f);
        }
        else if(v.getId() == R.id.jia_y_recy){
            _context._drawArea.setViewY(1.0f);
        }
        else if(v.getId() == R.id.jia_y_text){
            _context._drawArea.setViewY(1.0f);
        }



        else if(v.getId() == R.id.jian_h_bitmap){
            // The jian_ branches mirror the jia_ ones with the sign flipped. Height and width pass
            // -0.05f to setScale, x passes -1.0f and y passes -1.0f. One jia_ click followed by
            // one jian_ click therefore hands opposite amounts to the same setter.
            _context._drawArea.setScale(-0.05f);
        }
        else if(v.getId() == R.id.jian_h_fram){
            _context._drawArea.setScale(-0.05f);
        }
        else if(v.getId() == R.id.jian_h_line){
            _context._drawArea.setScale(-0.05f);
        }
        else if(v.getId() == R.id.jian_h_logo){
            _context._drawArea.setScale(-0.05f);
        }
        else if(v.getId() == R.id.jian_h_one){
            _context._drawArea.setScale(-0.05f);
        }
        else if(v.getId() == R.id.jian_h_recy){
            _context._drawArea.setScale(-0.05f);
        }
        else if(v.getId() == R.id.jian_h_text){
            _context._drawArea.setScale(-0.05f);
        }
        else if(v.getId() == R.id.jian_w_bitmap){
            _context._drawArea.setScale(-0.05f);
        }
        else if(v.getId() == R.id.jian_w_fram){
            _context._drawArea.setScale(-0.05f);
        }
        else if(v.getId() == R.id.jian_w_line){
            _context._drawArea.setScale(-0.05f);
        }
        else if(v.getId() == R.id.jian_w_logo){
            _context._drawArea.setScale(-0.05f);
        }
        else if(v.getId() == R.id.jian_w_one){
            _context._drawArea.setScale(-0.05f);
        }
        else if(v.getId() == R.id.jian_w_recy){
            _context._drawArea.setScale(-0.05f);
        }
        else if(v.getId() == R.id.jian_w_text){
            _context._drawArea.setScale(-0.05f);
        }
        else if(v.getId() == R.id.jian_x_bitmap){
            _context._drawArea.setViewX(-1.0f);
        }
        else if(v.getId() == R.id.jian_x_fram){
            _context._drawArea.setViewX(-1.0f);
        }
        else if(v.getId() == R.id.jian_x_line){
            _context._drawArea.setViewX(-1.0f);
        }
        else if(v.getId() == R.id.jian_x_logo){
            _context._drawArea.setViewX(-1.0f);
        }
        else if(v.getId() == R.id.jian_x_one){
            _context._drawArea.setViewX(-1.0f);
        }
        else if(v.getId() == R.id.jian_x_recy){
            _context._drawArea.setViewX(-1.0f);
        }
        else if(v.getId() == R.id.jian_x_text){
            _context._drawArea.setViewX(-1.0f);
        }
        else if(v.getId() == R.id.jian_y_bitmap){
            _context._drawArea.setViewY(-1.0f);
        }
        else if(v.getId() == R.id.jian_y_fram){
            _context._drawArea.setViewY(-1.0f);
        }
        else if(v.getId() == R.id.jian_y_line){
            _context._drawArea.setViewY(-1.0f);
        }
        else if(v.getId() == R.id.jian_y_logo){
            _context._drawArea.setViewY(-1.0f);
        }
        else if(v.getId() == R.id.jian_y_one){
            _context._drawArea.setViewY(-1.0f);
        }
        else if(v.getId() == R.id.jian_y_recy){
            _context._drawArea.setViewY(-1.0f);
        }
        else if(v.getId() == R.id.jian_y_text){
            _context._drawArea.setViewY(-1.0f);
        }

        else if(v.getId() == R.id.page_fram || v.getId() == R.id.page_fram_parent){
            // A tap on the page frame or on its parent clears the selection of every element.
            _context._drawArea.unselectedAllView();
        }


        else if(v.getId() == R.id.topiv_lock || v.getId() == R.id.topiv_lock1){
            // The top-bar button and a second button share each action here and below, so either
            // id gives the same behaviour.
            _context._drawArea.lockView();
        }
        else if(v.getId() == R.id.topiv_multselect || v.getId() == R.id.mIvChoose){
            _context._drawArea.munSelectView();
        }
        else if(v.getId() == R.id.topiv_print) {

            NewActivity activity = _context;

            // The selection is cleared and a redraw requested on the shared drag view before its
            // label is read and logged for printing.
            DrawArea.dragView.setUnSelected();
            DrawArea.dragView.invalidate();
            Label lb = DrawArea.dragView.lb;
            LogUtil.d(activity.TAG, "[点击打印 lb]  =  " + lb.toString() );

            // 只要有元素的input不是INPUT_USER（用户）就跳转到动态打印界面
            BaseElement fin = lb.Elements.stream().filter(m-> m.inputMode > InputModeEnum.INPUT_USER.getCode()).findFirst().orElse(null);
            // The filter compares codes with greater-than, so only modes whose code is above
            // INPUT_USER's send the label to the list screen. That screen gets no label from here.
            // Otherwise the label goes through the static PrintActivity.printLabelInfo, and
            // PrintActivity starts with request code 9876, which Android returns to this
            // activity's result callback.
            if(fin != null){
                Intent intent = new Intent(activity, PrintBitmapShowListActivity.class);
                activity.startActivity(intent);
            }
            else{
                PrintActivity.printLabelInfo = DrawArea.dragView.lb;
                activity.startActivityForResult(new Intent(activity, PrintActivity.class), 9876);
            }
        }

        else if(v.getId() == R.id.topiv_redo || v.getId() == R.id.mIvGo){
            // showElementSelect runs before each redo or undo step is applied to the draw area.
            _context.showElementSelect();
            _context._drawArea.reDo();
        }

        else if(v.getId() == R.id.topiv_revoke || v.getId() == R.id.mIvRevoke){
            _context.showElementSelect();
            _context._drawArea.reVoke();
        }

        else if(v.getId() == R.id.mIvZoomIn){
            // The zoom buttons do no zooming here. performClick fires the click listeners of
            // iv_amplification and iv_zoom_out, so the zoom behaviour is whatever those views are
            // wired to.
            _context.findViewById(R.id.iv_amplification).performClick();
        }
        else if(v.getId() == R.id.mLlZoomOut){
            _context.findViewById(R.id.iv_zoom_out).performClick();
        }

    }

}
