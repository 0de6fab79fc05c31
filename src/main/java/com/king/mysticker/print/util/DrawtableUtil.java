/*
 * Holds the static helpers that turn taps into cell selections, record merged cells, and paint a
 * table element's grid lines, highlights and text on a canvas. Cells are strings of the form
 * "|(row,col)" with 1-based numbers, and a selection such as callarray is these tokens joined end
 * to end. The element's rowmap, keyed by row, lists "|(col)" entries for cells joined to the cell
 * below. Its colummap, keyed by column, lists "|(row)" entries for cells joined to the cell on the
 * right. Merging and splitting write these maps and mergeList on the element, while selection, the
 * line drawers and the span measurers read them back.
 */
package com.king.mysticker.print.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.king.mysticker.print.bean.TableMergeBean;
import com.king.mysticker.print.core.BaseElement;
import com.king.mysticker.print.core.Label;
import com.king.mysticker.print.core.TableElement;
import com.king.mysticker.ui.activity.edit.NewActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class DrawtableUtil {
    private static final String TAG = "DrawtableUtil";

    /**
     * 选择单元格
     *
     * @param mTableElement
     * @param downX
     * @param downY
     */
    public static void tablecall(TableElement mTableElement, float downX, float downY, NewActivity activity) {
        // Both strings are "|(row,col)" tokens joined end to end: callarray is the current
        // selection, and lastcallarray is a second selection string that the branches below clear
        // or swap with it. Matching uses indexOf on the whole token, so the bars and parentheses
        // keep (1,2) from matching inside (11,2) or (1,22).
        String allcall = mTableElement.callarray;
        String lastcall = mTableElement.lastcallarray;
        // isMunSelect 0 takes the single-cell path. A tap inside the selection widens it to every
        // cell merged with the tapped one, and a tap elsewhere goes to selecting.
        if (mTableElement.isMunSelect == 0) {//单单元格编辑
            // When both strings hold cells, only callarray is searched for the tapped cell. When
            // either is empty, the else branch also accepts a tap found in lastcallarray. Both
            // paths then do the same widening.
            if (allcall.equals("") == false && !lastcall.equals("")) {
                if (allcall.indexOf(mTableElement.callcontext(downX, downY)) != -1) {
                    mTableElement.lastcallarray = "";
                    String str = mTableElement.callcontext(downX, downY);
                    mTableElement.downcallarray.delete(0, mTableElement.downcallarray.length());
                    mTableElement.downcallarray.append(str);
                    // Breadth-first widening. In mode 1, getmergecall returns only the merged
                    // neighbours not yet in allcall, and because the anchor is already inside
                    // allcall its own token is stripped from the result. Each batch found is
                    // appended and becomes the next frontier, so the loop stops once a round finds
                    // nothing. Example: tapping (1,1) with rowmap {"1":"|(1)"} and colummap
                    // {"1":"|(2)"} yields (2,1), then (2,2), then an empty string.
                    String pastcall = DrawtableUtil.getmergecall(allcall, str, mTableElement.rowmap, mTableElement.colummap, 1);
                    while (pastcall.length() > 0) {
                        allcall += pastcall;
                        pastcall = DrawtableUtil.getmergecall(allcall, pastcall, mTableElement.rowmap, mTableElement.colummap, 1);
                    }
                    mTableElement.callarray = allcall;
                    mTableElement.init();
                    activity._viewAttributes.tableAttr.textContent.callOnClick();
                    return;
                } else {
                    mTableElement.selecting(downX, downY);
                    return;
                }

            } else {
                if (allcall.indexOf(mTableElement.callcontext(downX, downY)) != -1 || lastcall.indexOf(mTableElement.callcontext(downX, downY)) != -1) {
                    mTableElement.lastcallarray = "";
                    String str = mTableElement.callcontext(downX, downY);
                    mTableElement.downcallarray.delete(0, mTableElement.downcallarray.length());
                    mTableElement.downcallarray.append(str);
                    String pastcall = DrawtableUtil.getmergecall(allcall, str, mTableElement.rowmap, mTableElement.colummap, 1);
                    while (pastcall.length() > 0) {
                        allcall += pastcall;
                        pastcall = DrawtableUtil.getmergecall(allcall, pastcall, mTableElement.rowmap, mTableElement.colummap, 1);
                    }
                    mTableElement.callarray = allcall;
                    mTableElement.init();
                    activity._viewAttributes.tableAttr.textContent.callOnClick();
                    return;
                } else {
                    mTableElement.selecting(downX, downY);
                    return;
                }
            }


        } else {//批量选中
            // Batch mode, meaning any isMunSelect other than 0. When callarray is the longer
            // string, the cells tested are what remains after deleting the lastcallarray text from
            // it. An empty lastcallarray removes nothing, so the whole of callarray is tested. A
            // hit only records the tapped cell and fires the click, leaving both selection strings
            // untouched and skipping init.
            if (allcall.length() > lastcall.length()) {
                String str = mTableElement.callcontext(downX, downY);
                if (allcall.replace(lastcall, "").indexOf(str) != -1) {
                    mTableElement.downcallarray.delete(0, mTableElement.downcallarray.length());
                    mTableElement.downcallarray.append(str);
                    activity._viewAttributes.tableAttr.textContent.callOnClick();
                } else {
                    mTableElement.selecting(downX, downY);
                    return;
                }
            } else {
                // Otherwise every callarray cell is deleted from a copy of lastcallarray, leaving
                // only the cells that lastcallarray alone holds. Example: callarray "|(1,1)" and
                // lastcallarray "|(1,1)|(1,2)" leave "|(1,2)". A tap on (1,2) then swaps the two
                // strings, so the longer one becomes the active selection, and init runs on it.
                String[] arr = allcall.split("\\|");
                String lastcal = lastcall;
                for (int j = 0; j < arr.length; j++) {
                    if (arr[j].length() > 2) {
                        lastcal = lastcal.replace("|" + arr[j], "");
                    }
                }
                String str = mTableElement.callcontext(downX, downY);
                if (lastcal.indexOf(str) != -1) {
                    mTableElement.downcallarray.delete(0, mTableElement.downcallarray.length());
                    mTableElement.downcallarray.append(str);
                    mTableElement.lastcallarray = allcall;
                    mTableElement.callarray = lastcall;
                    mTableElement.init();
                    activity._viewAttributes.tableAttr.textContent.callOnClick();
                    return;
                } else {
                    mTableElement.selecting(downX, downY);
                    return;
                }
            }
        }
    }


    /**
     * 根据单元格坐标字符串初始化rowmap、colummap数据
     *
     * @param str1
     * @param mTableElement
     */
    public static void dataFormatConversion(TableElement mTableElement, String str1) {
        // Rebuilds merge links from a cell string: every pair of listed cells that sit side by
        // side in one row, or stacked in one column, gets its link added to rowmap or colummap. An
        // empty string, or one without a "|", splits into a single item and returns at once. Each
        // item must look like "(int,int)", otherwise Integer.valueOf throws NumberFormatException.
        String[] str = str1.split("\\|");
        if (str == null || str.length <= 1) {
            return;
        }
        // Pairwise O(n²) scan. Items are stripped of parentheses in place, both as i and as j, so
        // a later pass finds them already stripped. The length > 2 test still works after
        // stripping: "1,2" has three characters, while the empty item before the leading bar has
        // none.
        for (int i = 0; i < str.length; i++) { // 长度确定外for循环
            if (str[i].length() > 2) {     // 跳过空项
                str[i] = str[i].replace("(", "");
                str[i] = str[i].replace(")", "");
                String[] str3 = str[i].split(",");
                for (int j = 0; j < str.length; j++) {
                    if (i == j) { // 跳过自身
                        continue;
                    }
                    if (str[j].length() > 2) {     // 跳过空项
                        str[j] = str[j].replace("(", "");
                        str[j] = str[j].replace(")", "");
                    } else {
                        continue;
                    }
                    String[] str4 = str[j].split(",");
                    // 合并矩形 此循环检测当前矩形左侧/右侧/上侧/下侧是否有一个或一个以上矩形
                    if (str4[0].equals(str3[0])) { // 左右检测
                        if ((Math.abs(Integer.valueOf(str4[1]) - Integer.valueOf(str3[1])) == 1)) {
                            if (Integer.valueOf(str4[1]) > Integer.valueOf(str3[1])) { // 添加x轴坐标如果y轴包括1组以上的数组合并过程进行重复坐标验证
                                String temp = mTableElement.colummap.get(str3[1]);
                                boolean isNew = true;
                                // Each pair is met twice, once from each side. The existing
                                // entries are therefore split and compared with the row before
                                // appending, and a repeat leaves the map unchanged. A missing key
                                // starts a fresh "|(row)" value.
                                if (temp != null && temp.length() > 0) {
                                    String[] strtemp = temp.split("\\|");
                                    for (String x : strtemp) {
                                        if (isNew) {
                                            if (x.replace("(", "").replace(")", "").equals(str3[0])) {
                                                isNew = false;
                                            }
                                        }
                                    }
                                }
                                if (isNew) {
                                    if (temp != null) {
                                        temp += "|(" + str3[0] + ")";
                                        mTableElement.colummap.put(str3[1], temp);
                                    } else {
                                        mTableElement.colummap.put(str3[1], "|(" + str3[0] + ")");
                                    }
                                }
                            } else { // 添加原始坐标
                                String temp = mTableElement.colummap.get(str4[1]);
                                boolean isNew = true;
                                if (temp != null && temp.length() > 0) {
                                    String[] strtemp = temp.split("\\|");
                                    for (String x : strtemp) {
                                        if (isNew) {
                                            if (x.replace("(", "").replace(")", "").equals(str3[0])) {
                                                isNew = false;
                                            }
                                        }
                                    }
                                }
                                if (isNew == true) {
                                    if (temp != null) {
                                        temp += "|(" + str3[0] + ")";
                                        mTableElement.colummap.put(str4[1], temp);
                                    } else {
                                        mTableElement.colummap.put(str4[1], "|(" + str3[0] + ")");
                                    }
                                }
                            }
                        }
                    } else {
                        // Same column, with rows one apart: the link goes into rowmap under the
                        // smaller row, with the column as the value. So (3,2) and (4,2) add "|(2)"
                        // to rowmap["3"].
                        if (str4[1].equals(str3[1])) {
                            if ((Math.abs(Integer.valueOf(str4[0]) - Integer.valueOf(str3[0])) == 1)) {
                                if (Integer.valueOf(str4[0]) > Integer.valueOf(str3[0])) {
                                    String temp = mTableElement.rowmap.get(str3[0]);
                                    boolean isNew = true;
                                    if (temp != null && temp.length() > 0) {
                                        String[] strtemp = temp.split("\\|");
                                        for (String x : strtemp) {
                                            if (isNew) {
                                                if (x.replace("(", "").replace(")", "").equals(str3[1])) {
                                                    isNew = false;
                                                }
                                            }
                                        }
                                    }
                                    if (isNew) {
                                        if (temp != null) {
                                            temp += "|(" + str3[1] + ")";
                                            mTableElement.rowmap.put(str3[0], temp);
                                        } else {
                                            mTableElement.rowmap.put(str3[0], "|(" + str3[1] + ")");
                                        }
                                    }

                                } else {
                                    String temp = mTableElement.rowmap.get(str4[0]);
                                    boolean isNew = true;
                                    if (temp != null && temp.length() > 0) {
                                        String[] strtemp = temp.split("\\|");
                                        for (String x : strtemp) {
                                            if (isNew) {
                                                if (x.replace("(", "").replace(")", "").equals(str3[1])) {
                                                    isNew = false;
                                                }
                                            }
                                        }
                                    }
                                    if (isNew == true) {
                                        if (temp != null) {
                                            temp += "|(" + str3[1] + ")";
                                            mTableElement.rowmap.put(str4[0], temp);
                                        } else {
                                            mTableElement.rowmap.put(str4[0], "|(" + str3[1] + ")");
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // 比较完一组后继续比较下一个坐标
                }

            }

        }


    }


    /**
     * 合并表格的时候用到的方法
     *
     * @param element
     */
    public static void mergetable(BaseElement element) {
        // Merges the current callarray into one rectangle. It first links adjacent selected cells
        // as dataFormatConversion does, while collecting every row into arrx and every column into
        // arry. It then records the bounding box in mergeList and lets mergerectangle fill it. The
        // cast throws ClassCastException for any other BaseElement type, and an empty selection
        // returns before anything changes.
        TableElement mTableElement = (TableElement) element;
        String[] str = mTableElement.callarray.split("\\|");
        if (str == null || str.length <= 1) {
            return;
        }
        ArrayList<String> arrx = new ArrayList<String>();
        ArrayList<String> arry = new ArrayList<String>();
        for (int i = 0; i < str.length; i++) { // 长度确定外for循环
            if (str[i].length() > 2) {     // 跳过空项
                str[i] = str[i].replace("(", "");
                str[i] = str[i].replace(")", "");
                String[] str3 = str[i].split(",");
                arrx.add(str3[0]);
                arry.add(str3[1]);
                for (int j = 0; j < str.length; j++) {
                    if (i == j) { // 跳过自身
                        continue;
                    }
                    if (str[j].length() > 2) {     // 跳过空项
                        str[j] = str[j].replace("(", "");
                        str[j] = str[j].replace(")", "");
                    } else {
                        continue;
                    }
                    String[] str4 = str[j].split(",");
                    // 合并矩形 此循环检测当前矩形左侧/右侧/上侧/下侧是否有一个或一个以上矩形
                    if (str4[0].equals(str3[0])) { // 左右检测
                        if ((Math.abs(Integer.valueOf(str4[1]) - Integer.valueOf(str3[1])) == 1)) {
                            if (Integer.valueOf(str4[1]) > Integer.valueOf(str3[1])) { // 添加x轴坐标如果y轴包括1组以上的数组合并过程进行重复坐标验证
                                String temp = mTableElement.colummap.get(str3[1]);
                                boolean isNew = true;
                                if (temp != null && temp.length() > 0) {
                                    String[] strtemp = temp.split("\\|");
                                    for (String x : strtemp) {
                                        if (isNew) {
                                            if (x.replace("(", "").replace(")", "").equals(str3[0])) {
                                                isNew = false;
                                            }
                                        }
                                    }
                                }
                                if (isNew) {
                                    if (temp != null) {
                                        temp += "|(" + str3[0] + ")";
                                        mTableElement.colummap.put(str3[1], temp);
                                    } else {
                                        mTableElement.colummap.put(str3[1], "|(" + str3[0] + ")");
                                    }
                                }
                            } else { // 添加原始坐标
                                String temp = mTableElement.colummap.get(str4[1]);
                                boolean isNew = true;
                                if (temp != null && temp.length() > 0) {
                                    String[] strtemp = temp.split("\\|");
                                    for (String x : strtemp) {
                                        if (isNew) {
                                            if (x.replace("(", "").replace(")", "").equals(str3[0])) {
                                                isNew = false;
                                            }
                                        }
                                    }
                                }
                                if (isNew == true) {
                                    if (temp != null) {
                                        temp += "|(" + str3[0] + ")";
                                        mTableElement.colummap.put(str4[1], temp);
                                    } else {
                                        mTableElement.colummap.put(str4[1], "|(" + str3[0] + ")");
                                    }
                                }
                            }
                        }
                    } else if ((Math.abs(Integer.valueOf(str4[0]) - Integer.valueOf(str3[0])) == 1)) {
                        if (str4[1].equals(str3[1])) {
                            if (Integer.valueOf(str4[0]) > Integer.valueOf(str3[0])) {
                                String temp = mTableElement.rowmap.get(str3[0]);
                                boolean isNew = true;
                                if (temp != null && temp.length() > 0) {
                                    String[] strtemp = temp.split("\\|");
                                    for (String x : strtemp) {
                                        if (isNew) {
                                            if (x.replace("(", "").replace(")", "").equals(str3[1])) {
                                                isNew = false;
                                            }
                                        }
                                    }
                                }
                                if (isNew) {
                                    if (temp != null) {
                                        temp += "|(" + str3[1] + ")";
                                        mTableElement.rowmap.put(str3[0], temp);
                                    } else {
                                        mTableElement.rowmap.put(str3[0], "|(" + str3[1] + ")");
                                    }
                                }

                            } else {
                                String temp = mTableElement.rowmap.get(str4[0]);
                                boolean isNew = true;
                                if (temp != null && temp.length() > 0) {
                                    String[] strtemp = temp.split("\\|");
                                    for (String x : strtemp) {
                                        if (isNew) {
                                            if (x.replace("(", "").replace(")", "").equals(str3[1])) {
                                                isNew = false;
                                            }
                                        }
                                    }
                                }
                                if (isNew == true) {
                                    if (temp != null) {
                                        temp += "|(" + str3[1] + ")";
                                        mTableElement.rowmap.put(str4[0], temp);
                                    } else {
                                        mTableElement.rowmap.put(str4[0], "|(" + str3[1] + ")");
                                    }
                                }
                            }
                        }
                    }
                }

            }

        }
        // Exchange sort by numeric value: each slot m ends up holding the smallest value from m
        // onward. Rows 3,1,2 become 1,2,3 after two swaps.
        for (int m = 0; m < arrx.size(); m++) {
            for (int n = m + 1; n < arrx.size(); n++) {
                if (!(TextUtils.isEmpty(arrx.get(m)) || TextUtils.isEmpty(arrx.get(n)))) {
                    if (Integer.valueOf(arrx.get(m)) > Integer.valueOf(arrx.get(n))) {
                        String smaller = arrx.get(n);
                        arrx.set(n, arrx.get(m));
                        arrx.set(m, smaller);
                    }
                }
            }
        }
        for (int m1 = 0; m1 < arry.size(); m1++) {
            for (int n1 = m1 + 1; n1 < arry.size(); n1++) {
                if (!(TextUtils.isEmpty(arry.get(m1)) || TextUtils.isEmpty(arry.get(n1)))) {
                    if (Integer.valueOf(arry.get(m1)) > Integer.valueOf(arry.get(n1))) {
                        String smaller = arry.get(n1);
                        arry.set(n1, arry.get(m1));
                        arry.set(m1, smaller);
                    }
                }
            }
        }
        // Both lists are now in ascending order: the first and last items are the block's bounds.
        // Converts to the 0-based bounds TableMergeBean uses, clamping at 0 so a 0 coordinate
        // cannot become -1.
        int x1 = Integer.valueOf(arrx.get(0)) - 1;
        int x2 = Integer.valueOf(arrx.get(arrx.size() - 1)) - 1;
        int y1 = Integer.valueOf(arry.get(0)) - 1;
        int y2 = Integer.valueOf(arry.get(arry.size() - 1)) - 1;
        mTableElement.mergeList.add(new TableMergeBean(x1 < 0 ? 0 : x1, x2 < 0 ? 0 : x2, y1 < 0 ? 0 : y1, y2 < 0 ? 0 : y2));
        // mergerectangle then links every cell inside the bounding box and adds any missing cells
        // to callarray. An L-shaped selection (1,1),(1,2),(2,1) therefore becomes the full 2×2
        // block, with (2,2) included and a TableMergeBean of 0,1,0,1.
        mergerectangle(mTableElement);

    }

    //拆分表格的时候走的方法
    public static void splittable(BaseElement element) {
        TableElement mTableElement = (TableElement) element;
        // Splits every selected cell: it drops any mergeList rectangle that holds the cell, then
        // removes the cell's links to selected neighbours from both maps. Links to neighbours
        // outside the selection stay, and callarray itself is not changed.
        String[] str = mTableElement.callarray.split("\\|");
        HashSet<TableMergeBean> hs = new HashSet<>();
        for (int i = 0; i < str.length; i++) { // 长度确定外for循环
            if (str[i].length() > 2) {     // 跳过空项
                str[i] = str[i].replace("(", "");
                str[i] = str[i].replace(")", "");
                String[] str3 = str[i].split(",");
                for (int b = 0; b < mTableElement.mergeList.size(); b++) {
                    // mergeList bounds are 0-based, so the 1-based row and column are each reduced
                    // by one before the inclusive range test. For example, cell (2,3) lies inside
                    // a rectangle with xMin 1, xMax 2, yMin 0 and yMax 2.
                    if (Integer.valueOf(str3[0]) - 1 >= mTableElement.mergeList.get(b).getxMin() && Integer.valueOf(str3[0]) - 1 <= mTableElement.mergeList.get(b).getxMax()
                            && Integer.valueOf(str3[1]) - 1 >= mTableElement.mergeList.get(b).getyMin() && Integer.valueOf(str3[1]) - 1 <= mTableElement.mergeList.get(b).getyMax()) {
                        // Steps back, so the rectangle that moves into slot b is checked too.
                        mTableElement.mergeList.remove(b--);
                    }
                }
                // 更新双向散列表
                if (mTableElement.callarray.indexOf("|(" + String.valueOf(Integer.valueOf(str3[0]) - 1) + "," + str3[1] + ")") != -1) {
                    // Each of the four tests looks for a neighbour token in callarray and deletes
                    // the entry that links it to this cell. The cell above (r-1,c) lives in
                    // rowmap[r-1] as "|(c)", the cell below in rowmap[r], the left cell (r,c-1) in
                    // colummap[c-1] as "|(r)", and the right cell in colummap[c]. Selecting (2,3)
                    // and (3,3) removes "|(3)" from rowmap["2"], and both cells find it.
                    String temp = mTableElement.rowmap.get(String.valueOf(Integer.valueOf(str3[0]) - 1));
                    if (temp != null) {
                        temp = temp.replace("|(" + str3[1] + ")", "");
                        mTableElement.rowmap.put(String.valueOf(Integer.valueOf(str3[0]) - 1), temp);

                    }
                }
                if (mTableElement.callarray.indexOf("|(" + String.valueOf(Integer.valueOf(str3[0]) + 1) + "," + str3[1] + ")") != -1) {
                    String temp = mTableElement.rowmap.get(str3[0]);
                    if (temp != null) {
                        temp = temp.replace("|(" + str3[1] + ")", "");
                        mTableElement.rowmap.put(str3[0], temp);
                    }
                }
                if (mTableElement.callarray.indexOf("|(" + str3[0] + "," + String.valueOf(Integer.valueOf(str3[1]) - 1) + ")") != -1) {
                    String temp = mTableElement.colummap.get(String.valueOf(Integer.valueOf(str3[1]) - 1));
                    if (temp != null) {
                        temp = temp.replace("|(" + str3[0] + ")", "");
                        mTableElement.colummap.put(String.valueOf(Integer.valueOf(str3[1]) - 1), temp);
                    }
                }
                if (mTableElement.callarray.indexOf("|(" + str3[0] + "," + String.valueOf(Integer.valueOf(str3[1]) + 1) + ")") != -1) {
                    String temp = mTableElement.colummap.get(str3[1]);
                    if (temp != null) {
                        temp = temp.replace("|(" + str3[0] + ")", "");
                        mTableElement.colummap.put(str3[1], temp);
                    }
                }

            }
        }


    }

    /**
     * 此方法绘制选中的区域
     *
     * @param callarray
     * @param columWidths
     * @param rowHeights
     * @param mPaint
     * @param canvas
     */
    public static void drawselectcall(String callarray, List<Float> columWidths, List<Float> rowHeights, Paint mPaint, Canvas canvas) {
        // Fills each selected cell with one solid colour. For every "(row,col)" item, the cell's
        // left edge is the sum of the widths of the columns before it, and its top is the sum of
        // the heights of the rows above; both are measured from the canvas origin.
        if (callarray == null || callarray == "") return;
        String[] str = callarray.split("\\|");
        if (str.length > 0) {
            for (int i = 0; i < str.length; i++) {
                if (str[i].length() > 2) {     // 跳过空项
                    str[i] = str[i].replace("(", "");
                    str[i] = str[i].replace(")", "");
                } else {
                    continue;
                }
                String[] arr = str[i].split(",");
                float labelxs = 0f;
                float labelxe = columWidths.get(0) + labelxs;
                float labelys = 0f;
                float labelye = rowHeights.get(0) + labelys;
                // Walks across to the target column. For column 3, k=1 gives left w0 and right
                // w0+w1, then k=2 gives left w0+w1 and right w0+w1+w2. Column 1 keeps the starting
                // bounds 0 and w0, and so does column 0, which callcontext returns for a miss. A
                // column past the list size throws IndexOutOfBoundsException.
                for (int k = 0; k < Integer.valueOf(arr[1]); k++) {
                    if (k != 0) {
                        labelxs += columWidths.get(k - 1);
                        labelxe = labelxs + columWidths.get(k);
                    }
                }
                for (int j = 0; j < Integer.valueOf(arr[0]); j++) {
                    if (j != 0) {
                        labelys += rowHeights.get(j - 1);
                        labelye = labelys + rowHeights.get(j);
                    }
                }
                mPaint.setStyle(Paint.Style.FILL);//设置画笔为填充
                mPaint.setColor(Color.parseColor("#2ED24D"));
                canvas.drawRect(new RectF(labelxs, labelys, labelxe, labelye), mPaint);
            }
        }
    }

    /**
     * 画横线步骤
     * 1.遍历行rowcount算出每条行Y的坐标，2，遍历colum得到某条Y轴坐标上应该划线的colum；
     * 3.找到颗粒度，和左上角起始x
     * 4.计算x前的缩进,然后缩进里面所有colum集合画线（想左上角看齐）
     */
    public static void drawrow(int rowcount, ArrayMap<String, String> rowmap, List<Float> rowHeights, int columcount, Canvas canvas, List<Float> colums, Paint paint) {
        // Draws the horizontal grid line under every row, as one segment per column; no line at y
        // 0 is drawn here. labelyz accumulates row heights, so the line for row i+1 sits at that
        // row's bottom edge. A segment is skipped when rowmap lists that column for the row,
        // because that cell is merged with the one below. Example: rowmap {"2":"|(3)"} leaves out
        // only the segment under cell (2,3).
        float labelyz = 0;
        for (int i = 0; i < rowcount; i++) {
            int j = i + 1;
            String rowss = rowmap.get(String.valueOf(j));
            String[] sub = null;
            if ((!TextUtils.isEmpty(rowss)) && rowss.length() > 0) {
                sub = rowss.split("\\|");
            }
            labelyz += rowHeights.get(i);
            float labelxz = 0f;
            for (int k = 0; k < columcount; k++) {
                if (sub != null) {
                    boolean flage = true;
                    for (int m = 0; m < sub.length; m++) {
                        if (flage) {
                            // Entries lose their parentheses in place on the first column pass, so
                            // later passes compare the bare number. The empty item before the
                            // leading bar is skipped.
                            if (!(sub[m].equals(""))) {
                                sub[m] = sub[m].replace("(", "");
                                sub[m] = sub[m].replace(")", "");
                                if (k + 1 == Integer.valueOf(sub[m])) {
                                    flage = false;
                                }
                            }
                        }
                    }
                    if (flage) {
                        canvas.drawLine(labelxz, labelyz, labelxz + colums.get(k), labelyz, paint);
                    }
                    // x advances for every column, whether or not its segment was drawn, so the
                    // later segments stay aligned with their cells.
                    labelxz += colums.get(k);
                } else {
                    canvas.drawLine(labelxz, labelyz, labelxz + colums.get(k), labelyz, paint);
                    labelxz += colums.get(k);
                }
            }
        }
    }

    /**
     * 画竖线步骤
     * 1.遍历列columcount算出每条列y的坐标，2，遍历row得到某条Y轴坐标上应该划线的row;
     * 3.找到颗粒度，和左上角起始Y
     * 4.计算Y前的缩进,然后缩进(起始物理位置为原点)里面所有colum集合画线（想上角看齐）
     */
    public static void drawcolum(int columcount, ArrayMap<String, String> columsmap, List<Float> columWidths, int rowcount, Canvas canvas, List<Float> rowHeights, Paint paint) {
        // Mirror of drawrow for vertical lines. Each column's right edge is the running sum of
        // widths, and the segment beside row k+1 is skipped when colummap lists that row for the
        // column, because that cell is merged with the one on its right. The left border at x 0 is
        // not drawn here.
        float labelxz = 0;
        for (int i = 0; i < columcount; i++) {
            int j = i + 1;
            String rowss = columsmap.get(String.valueOf(j));
            String[] sub = null;
            if (rowss != null && rowss.length() > 0) {
                sub = rowss.split("\\|");
            }
            labelxz = labelxz + columWidths.get(i);
            float labelyz = 0;
            for (int k = 0; k < rowcount; k++) {
                if (sub != null) {
                    boolean flage = true;
                    for (int m = 0; m < sub.length; m++) {
                        if (flage) {
                            if (!(sub[m].equals(""))) {
                                sub[m] = sub[m].replace("(", "");
                                sub[m] = sub[m].replace(")", "");
                                if (k + 1 == Integer.valueOf(sub[m])) {
                                    flage = false;
                                }
                            }
                        }
                    }
                    if (flage) {
                        canvas.drawLine(labelxz, labelyz, labelxz, labelyz + rowHeights.get(k), paint);
                    }
                    labelyz += rowHeights.get(k);
                } else {
                    canvas.drawLine(labelxz, labelyz, labelxz, labelyz + rowHeights.get(k), paint);
                    labelyz += rowHeights.get(k);
                }
            }
        }
    }


    /**
     * @param mTableElement
     * @param rowcount
     * @param columcount
     * @param textmap
     * @param rowHeights
     * @param columWhidth
     * @param canvas
     * @param mlabel        绘制表格内容
     */
    public static void drawcontent(TableElement mTableElement, int rowcount, int columcount, ArrayMap<String, String> textmap, ArrayMap<String, String> textalimap, List<Float> rowHeights, List<Float> columWhidth, Canvas canvas, Label mlabel) {
        // Lays out the text of every cell, with a per-cell style taken from maps keyed "row,col"
        // (1-based). A fresh Paint is first set from the element's own font flags. A cell that has
        // text then overrides bold, italic, underline and strike-through from its own maps, where
        // an absent entry means off.
        Paint paint = new Paint();
        paint.setFakeBoldText(mTableElement.fontBlod == 0 ? false : true);
        paint.setTextSkewX(mTableElement.fontItalic == 0 ? 0 : -0.25f);
        paint.setUnderlineText(mTableElement.fontUnderline == 0 ? false : true);
        paint.setStrikeThruText(mTableElement.fontDelete == 0 ? false : true);
        // Text starts inset by strokeWidth·8·scale from the top-left corner. The factor of 8 times
        // a scale is applied alike to stroke width, line spacing, letter spacing and font sizes in
        // this method.
        float labelys = (mTableElement.strokeWidth * 8) * mTableElement.scale;
        for (int i = 1; i < rowcount + 1; i++) {
            float labelxs = mTableElement.strokeWidth * 8 * mTableElement.scale;
            for (int j = 1; j < columcount + 1; j++) {
                // Line spacing, typeface, alignment, letter spacing, size index and the style
                // flags each come from a separate map under the key "i,j". Missing spacing or
                // alignment falls back to 0, which drawtext treats as left alignment.
                String textrowspace = mTableElement.textRowmap.get(i + "," + j);
                float rowspace = (!TextUtils.isEmpty(textrowspace)) ? Float.parseFloat(textrowspace) : 0;
                paint.setTypeface(mTableElement.textFont.get(i + "," + j));
                String talignstr = textalimap.get(i + "," + j);
                int tamalign = (talignstr != null) ? Integer.parseInt(talignstr) : 0;
                String letter = mTableElement.textlinemap.get(i + "," + j);
                double letterspacing = (letter != null) ? Double.valueOf(letter) * 8 * mlabel.scale : 0f;
                String text = textmap.get(i + "," + j);
                if (text != null) {

                    float textsize = mTableElement.fontSize;
                    //根据文本颗粒度字体大小绘制
                    String textsizemap = mTableElement.textsizemap.get(i + "," + j);
                    if (textsizemap != null) {
                        // textsizemap holds an index into Global.fontSize, not a size. The chosen
                        // size is scaled by 8 and the label scale; without an entry, the element's
                        // fontSize is used as it is.
                        textsize = Global.fontSize[Integer.valueOf(textsizemap)] * 8f * mlabel.scale;
                    }
                    mTableElement.textRowSpace = rowspace * 8f * mlabel.scale;
                    String fontBlod = mTableElement.textBmap.get(i + "," + j);
                    boolean fontb = (fontBlod != null) ? Integer.valueOf(fontBlod) == 0 ? false : true : false;
                    paint.setFakeBoldText(fontb);
                    String textitalic = mTableElement.textImap.get(i + "," + j);
                    boolean fonti = (textitalic != null) ? Integer.valueOf(textitalic) == 0 ? false : true : false;
                    paint.setTextSkewX(fonti ? -0.25f : 0);
                    String underline = mTableElement.textUmap.get(i + "," + j);
                    boolean fontu = (underline != null) ? Integer.valueOf(underline) == 0 ? false : true : false;
                    paint.setUnderlineText(fontu);
                    String delete = mTableElement.textDmap.get(i + "," + j);
                    boolean fontd = (delete != null) ? Integer.valueOf(delete) == 0 ? false : true : false;
                    paint.setStrikeThruText(fontd);

                    paint.setTextSize(textsize);
                    // descent − ascent gives the full line height at this size. Together with
                    // textRowSpace, it sizes the block that the wrapping branch centres
                    // vertically.
                    Paint.FontMetrics fm = paint.getFontMetrics();
                    float fontpaddingheight = fm.descent - fm.ascent;
                    if (mTableElement.autoBreak == 1) { //自动换行
                        float labelys2 = labelys;
                        char[] str = text.toCharArray();
                        // Wrapping uses the full span of a merged cell, as measured by gettableW
                        // and gettableH from the merge maps, less one stroke inset on each axis.
                        float maxwidth = gettableW(i, j, mTableElement);
                        float maxheight = gettableH(i, j, mTableElement);
                        maxwidth = maxwidth - mTableElement.strokeWidth * 8 * mTableElement.scale;
                        maxheight = maxheight - mTableElement.strokeWidth * 8 * mTableElement.scale;
                        int rows = gettext_rows(maxwidth, str, mTableElement, paint);
                        // sumheight is the lowest baseline allowed. A line whose baseline would
                        // pass it is not drawn, and the cell stops there.
                        float sumheight = labelys + maxheight - mTableElement.strokeWidth * 8 * mTableElement.scale;
                        // Centres the text block vertically: the first baseline sits at textsize
                        // plus half the space left after rows·(lineHeight + spacing) − spacing.
                        // Example: maxheight 100, 2 rows, line height 20, spacing 5 and textsize
                        // 18 give 18 + (100 − 45)/2 = 45.5. When the block is taller than the
                        // cell, the baseline is held at textsize below the top.
                        float paddingheight = textsize + ((maxheight - (rows * (fontpaddingheight + mTableElement.textRowSpace) - mTableElement.textRowSpace)) / 2f);
                        if (paddingheight <= textsize) paddingheight = textsize;

                        double widthSum = -letterspacing;
                        StringBuilder sb = new StringBuilder();
                        labelys += paddingheight;
                        // Text flagged as Arabic, or containing Khmer, is laid out one whole line
                        // at a time, because those scripts need shaping across characters. Each
                        // line is drawn through drawtext with the cell's alignment.
                        if (mTableElement.isArab || StringUtils.textContainsKhmer(text)) { //是否有阿拉伯语 有就不能逐个绘制
                            for (int w = 0; w < str.length; w++) {
                                if (str[w] == '\n') {
                                    labelys += mTableElement.textRowSpace + textsize;
                                    if (labelys > sumheight) {
                                        break;
                                    }
                                    // The baseline has already advanced, so the pending line is
                                    // drawn one line up, on the baseline it belongs to. A newline
                                    // that would pass the bottom ends the cell without drawing
                                    // that line.
                                    drawtext(mTableElement, sb.toString(), tamalign, maxwidth, canvas, labelxs, labelys - textsize - mTableElement.textRowSpace, letterspacing, paint);
                                    sb.setLength(0);
                                } else {
                                    // Breaks before any character that would push the line past
                                    // maxwidth. The current line is drawn at its baseline, the
                                    // character starts the next line, and the baseline then moves
                                    // down.
                                    if ((double) mTableElement.getContentWhidth(paint, sb.toString()) > maxwidth - mTableElement.getContentWhidth(paint, String.valueOf(str[w]))) {
                                        drawtext(mTableElement, sb.toString(), tamalign, maxwidth, canvas, labelxs, labelys, letterspacing, paint);
                                        sb.setLength(0);
                                        sb.append(str[w]);
                                        labelys += mTableElement.textRowSpace + textsize;
                                        if (labelys > sumheight) {
                                            break;
                                        }
                                    } else {
                                        sb.append(str[w]);
                                    }

                                }
                            }
                            if (sb.toString().length() > 0) {//最后一行
                                // The last line is drawn only while its baseline is inside the
                                // cell, or when gettext_rows counted a single row. Single-line
                                // text is therefore drawn even when the cell is too short for it.
                                if (labelys <= sumheight || rows <= 1) {//如果文本超出边框话 就不在绘制最后一行
                                    drawtext(mTableElement, sb.toString(), tamalign, maxwidth, canvas, labelxs, labelys, letterspacing, paint);
                                    sb.setLength(0);
                                }
                            }
                        } else {
                            // Other text is placed one character at a time so that letter spacing
                            // can be applied. With left alignment (0), each character is drawn at
                            // once at linex. Other alignments collect the line in sb and hand it
                            // to drawtext once the line is complete.
                            float linex = labelxs; //当前字符的绘制位置
                            for (int w = 0; w < str.length; w++) {
                                if (str[w] == '\n') {
                                    labelys = labelys + mTableElement.textRowSpace + textsize;
                                    if (labelys > sumheight) {
                                        break;
                                    }
                                    if (tamalign != 0) {
                                        drawtext(mTableElement, sb.toString(), tamalign, maxwidth, canvas, labelxs, labelys - textsize - mTableElement.textRowSpace, letterspacing, paint);
                                        sb.setLength(0);
                                    }
                                    linex = labelxs;
                                    widthSum = -letterspacing;
                                } else {
                                    double msthree = mTableElement.getContentWhidth(paint, String.valueOf(str[w]));
                                    // widthSum starts at −letterspacing, so after n characters it
                                    // equals their widths plus n−1 gaps. For example, widths 10
                                    // and 12 with spacing 2 give −2 + 12 + 14 = 24.
                                    widthSum = widthSum + msthree + letterspacing;
                                    double twidth = maxwidth;
                                    // The first character of the text always stays on the first
                                    // line, even if it is wider than the cell, so wrapping never
                                    // produces an empty first line.
                                    if ((widthSum < twidth || w == 0)) {
                                        if (tamalign != 0) {
                                            // For aligned text, a first character that is already
                                            // too wide is drawn alone at once instead of being
                                            // queued in sb.
                                            if (w == 0 && !(widthSum <= twidth)) {
                                                drawtext(mTableElement, String.valueOf(str[w]), tamalign, maxwidth, canvas, labelxs, labelys, letterspacing, paint);
                                            } else {
                                                sb.append(str[w]);
                                            }
                                        } else {
                                            canvas.drawText(String.valueOf(str[w]), linex, labelys, paint);
                                        }
                                        linex = (float) (linex + msthree + letterspacing);
                                    } else {
                                        // Wrap. The new line's width restarts at this character's
                                        // width, with no leading gap, and the baseline moves down
                                        // by one line height plus spacing. Aligned text flushes
                                        // the finished line at the previous baseline and seeds sb
                                        // with this character. Left-aligned text draws the
                                        // character at the cell's left inset.
                                        widthSum = msthree;
                                        labelys = labelys + textsize + mTableElement.textRowSpace;
                                        if (labelys > sumheight) { //文本超出边框
                                            break;
                                        }
                                        if (tamalign != 0) {
                                            drawtext(mTableElement, sb.toString(), tamalign, maxwidth, canvas, labelxs, labelys - textsize - mTableElement.textRowSpace, letterspacing, paint);
                                            sb.replace(0, sb.length(), String.valueOf(str[w]));
                                        } else {
                                            canvas.drawText(String.valueOf(str[w]), labelxs, labelys, paint);
                                        }
                                        // The next character goes after this one, plus one letter
                                        // gap.
                                        linex = (float) (mTableElement.getContentWhidth(paint, String.valueOf(str[w])) + labelxs + letterspacing);
                                    }
                                }
                            }
                            // The final aligned line is flushed only if its baseline is inside the
                            // cell. Left-aligned characters were already drawn inside the loop.
                            if (tamalign != 0 && sb.toString().length() > 0) {//最后一行
                                if (labelys <= sumheight) {//如果文本超出边框话 就不在绘制最后一行
                                    drawtext(mTableElement, sb.toString(), tamalign, maxwidth, canvas, labelxs, labelys, letterspacing, paint);
                                }
                            }
                        }
                        labelys = labelys2;//自动换行一定要将labelys重制，不然下一个文本会被影响位置。
                    } else { //不自动换行
                        // Without wrapping, all characters go on one baseline at the cell's top
                        // inset, each advancing by its width plus the letter spacing, with no
                        // clipping at the cell edge.
                        float labelxs2 = labelxs;
                        char[] str = text.toCharArray();
                        for (int w = 0; w < str.length; w++) {
                            canvas.drawText(String.valueOf(str[w]), labelxs2, labelys, paint);
                            double msthree = mTableElement.getContentWhidth(paint, String.valueOf(str[w]));
                            labelxs2 = (float) (labelxs2 + msthree + letterspacing);
                        }
                    }
                }
                int columnlas = j - 1; //防止越界
                if (columnlas < columWhidth.size()) labelxs += columWhidth.get(columnlas);
                // Cells after the first start half an inset (strokeWidth·4·scale) past their grid
                // line, while the first column keeps the full inset of 8. With stroke·scale 1 and
                // widths 30 and 40, the columns start at x 8, 34 and 74.
                if (j == 1) labelxs -= mTableElement.strokeWidth * 4 * mTableElement.scale;
            }
            int rowlas = i - 1; //防止越界
            if (rowlas < rowHeights.size()) labelys += rowHeights.get(rowlas);
            if (i == 1) labelys -= mTableElement.strokeWidth * 4 * mTableElement.scale;

        }
    }


    /**
     * 获得点击单元格
     *
     * @param downX
     * @param downY
     * @param rowcount
     * @param rowHeight
     * @param columcount
     * @param columwidth
     * @return
     */
    public static String callcontext(float downX, float downY, float offsetY, float offsetX, int rowcount, List<Float> rowHeight, int columcount, List<Float> columwidth, int asrotatefl) {
        // Finds the cell under a touch, working on copies of the two size lists so the caller's
        // lists are not reordered. Each 90° step of asrotatefl swaps the lists and reverses both,
        // giving the sizes in rotated order. Because of integer division, an angle such as 100
        // counts as one step.
        List<Float> clone_row = new ArrayList<>();
        List<Float> clone_columwidth = new ArrayList<>();
        clone_row.addAll(rowHeight);
        clone_columwidth.addAll(columwidth);
        for (int i = 0; i < asrotatefl / 90; i++) {
            List<Float> copy = new ArrayList<>();
            copy.addAll(clone_row);
            clone_row.clear();
            Collections.reverse(clone_columwidth);
            clone_row.addAll(clone_columwidth);
            clone_columwidth.clear();
            Collections.reverse(copy);
            clone_columwidth.addAll(copy);
        }
        int x_bit = 0;
        int y_bit = 0;
        // Hit test against running offsets: it keeps the 1-based index of the band that strictly
        // contains the point. A point on a boundary, or outside every band, leaves 0. Example:
        // with offsetY 10 and heights 20 and 30, downY 35 lies in (30, 60), so y_bit is 2.
        for (int i = 0; i < clone_row.size(); i++) {
            if (i == 0 && offsetY < downY && downY < offsetY + clone_row.get(i)) {
                y_bit = 1;
            } else if (i != 0 && offsetY < downY && downY < offsetY + clone_row.get(i)) {
                y_bit = i + 1;
            }
            offsetY += clone_row.get(i);
        }
        for (int i = 0; i < clone_columwidth.size(); i++) {
            if (i == 0 && offsetX < downX && downX < offsetX + clone_columwidth.get(i)) {
                x_bit = 1;
            } else if (i != 0 && offsetX < downX && downX < offsetX + clone_columwidth.get(i)) {
                x_bit = i + 1;
            }
            offsetX += clone_columwidth.get(i);
        }
        // The position found in the rotated view is mapped back to the table's own row and column
        // numbers before returning.
        return coordinateTransformation("|(" + y_bit + "," + x_bit + ")", asrotatefl, columcount, rowcount);
    }

    /**
     * 坐标转换开始的地方 如果以物理的方面去理解便好理解了和人工计算略有不同 人工的计算是以(1，1)作为左上角的起始点。
     * 而物理的角度去考虑 是这样的(1，columcount)计算方法如下
     * (x(col),y(row)) ==>>>>>(x，m-y+1)
     */
    static String coordinateTransformation(String str, int asrotatefl, int columcount, int rowcount) {
        // Maps each "(row,col)" item seen on a rotated table back to unrotated coordinates. Angle
        // 0, or an empty string, returns the input unchanged. Any angle other than 0, 90, 180 or
        // 270 matches no branch and yields an empty string.
        if (TextUtils.isEmpty(str) || asrotatefl == 0) {
            return str;
        }
        String[] sub = str.split("\\|");
        String clonestr = "";
        for (int i = 0; i < sub.length; i++) {
            if (sub[i].length() > 2) {     // 跳过空项
                sub[i] = sub[i].replace("(", "");
                sub[i] = sub[i].replace(")", "");
            } else {
                continue;
            }
            String[] suxx = sub[i].split(",");
            // Example with rowcount 3 and columcount 4: item (2,1) becomes (3,2) at 90°, (2,4) at
            // 180° and (1,3) at 270°.
            if (asrotatefl == 90) {
                clonestr += "|(" + (rowcount - Integer.valueOf(suxx[1]) + 1) + "," + suxx[0] + ")";
            } else if (asrotatefl == 180) {
                clonestr += "|(" + (rowcount - Integer.valueOf(suxx[0]) + 1) + "," + (columcount - Integer.valueOf(suxx[1]) + 1) + ")";
            } else if (asrotatefl == 270) {
                clonestr += "|(" + suxx[1] + "," + (columcount - Integer.valueOf(suxx[0]) + 1) + ")";
            }
        }
        return clonestr;
    }


    /**
     * 获取与起点单元格合并相连的单元格
     *
     * @param callarray
     * @param yAnchor
     * @param rowmap
     * @param columemap
     * @param mode      1: 返回尚未选中的相连单元格；2: 返回已选中的相连单元格
     */
    public static String getmergecall(String callarray, String yAnchor, ArrayMap<String, String> rowmap, ArrayMap<String, String> columemap, int mode) {
        // Collects the merged neighbours of every cell in yAnchor. A neighbour counts when the
        // maps link it: (r−1,c) if rowmap[r−1] lists c, (r+1,c) if rowmap[r] lists c, (r,c−1) if
        // colummap[c−1] lists r, and (r,c+1) if colummap[c] lists r. The result is yAnchor
        // followed by the cells found.
        String str = "";
        boolean flage = false;
        //判断重合 重合就记录虚拟的起点
        if (callarray.indexOf(yAnchor) != -1 && mode == 1) {
            // In mode 1, with the whole anchor string already inside callarray, flage is set. The
            // anchor is then removed from the result at the end, so only newly found cells come
            // back; tablecall relies on this to end its widening loop.
            flage = true;
        }
        //起点参数格式的修正 防止程序崩溃
        if (yAnchor != null && yAnchor != "") {
            str = yAnchor;
        } else {
            return yAnchor;
        }
        //格式转化
        String[] arr = str.split("\\|");
        // pool is the running selection. In mode 1, each cell found is added to it, so a cell
        // reachable from several anchors is reported once. In mode 2, each cell found is removed
        // from it, for the same reason.
        String pool = callarray; //查找过程中更新的选中区域
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].length() > 2) {     // 跳过空项
                arr[i] = arr[i].replace("(", "");
                arr[i] = arr[i].replace(")", "");
            } else {
                continue;
            }
            String[] temp = arr[i].split(",");
            if (temp.length < 2) continue;
            String rowss = rowmap.get(String.valueOf(Integer.valueOf(temp[0]) - 1));
            String[] sub = null;


            if ((rowss != null) && rowss.length() > 0) {
                sub = rowss.split("\\|");
            }
            if (sub != null) {
                for (int m = 0; m < sub.length; m++) {
                    if (sub[m].equals("")) continue;
                    sub[m] = sub[m].replace("(", "");
                    sub[m] = sub[m].replace(")", "");
                    if (temp[1].equals(sub[m])) {
                        String cell = "|(" + String.valueOf(Integer.valueOf(temp[0]) - 1) + "," + temp[1] + ")";
                        if (mode == 1) {
                            if (pool.indexOf(cell) == -1) {
                                yAnchor += cell;
                                pool += cell;
                            }
                        } else if (mode == 2) {
                            if (pool.indexOf(cell) != -1) {
                                yAnchor += cell;
                                pool = pool.replace(cell, "");
                            }
                        }
                    }
                }
            } //上面


            rowss = rowmap.get(temp[0]);
            sub = null;
            if (rowss != null && rowss.length() > 0) {
                sub = rowss.split("\\|");
            }
            if (sub != null) {
                for (int m = 0; m < sub.length; m++) {
                    if (sub[m].equals("")) continue;
                    sub[m] = sub[m].replace("(", "");
                    sub[m] = sub[m].replace(")", "");
                    if (temp[1].equals(sub[m])) {
                        String cell = "|(" + String.valueOf(Integer.valueOf(temp[0]) + 1) + "," + temp[1] + ")";
                        if (mode == 1) {
                            if (pool.indexOf(cell) == -1) {
                                yAnchor += cell;
                                pool += cell;
                            }
                        } else if (mode == 2) {
                            if (pool.indexOf(cell) != -1) {
                                yAnchor += cell;
                                pool = pool.replace(cell, "");
                            }
                        }
                        m++;
                    }
                }
            } //下面

            rowss = columemap.get(String.valueOf(Integer.valueOf(temp[1]) - 1));
            sub = null;
            if (rowss != null && rowss.length() > 0) {
                sub = rowss.split("\\|");
            }
            if (sub != null) {
                for (int m = 0; m < sub.length; m++) {
                    if (sub[m].equals("")) continue;
                    sub[m] = sub[m].replace("(", "");
                    sub[m] = sub[m].replace(")", "");
                    if (temp[0].equals(sub[m])) {
                        String cell = "|(" + temp[0] + "," + String.valueOf(Integer.valueOf(temp[1]) - 1) + ")";
                        if (mode == 1) {
                            if (pool.indexOf(cell) == -1) {
                                yAnchor += cell;
                                pool += cell;
                            }
                        } else if (mode == 2) {
                            if (pool.indexOf(cell) != -1) {
                                yAnchor += cell;
                                pool = pool.replace(cell, "");
                            }
                        }
                        m++;
                    }
                }
            }//左

            rowss = columemap.get(temp[1]);
            sub = null;
            if (rowss != null && rowss.length() > 0) {
                sub = rowss.split("\\|");
            }
            if (sub != null) {
                for (int m = 0; m < sub.length; m++) {
                    if (sub[m].equals("")) continue;
                    sub[m] = sub[m].replace("(", "");
                    sub[m] = sub[m].replace(")", "");
                    if (temp[0].equals(sub[m])) {
                        String cell = "|(" + temp[0] + "," + String.valueOf(Integer.valueOf(temp[1]) + 1) + ")";
                        if (mode == 1) {
                            if (pool.indexOf(cell) == -1) {
                                yAnchor += cell;
                                pool += cell;
                            }
                        } else if (mode == 2) {
                            if (pool.indexOf(cell) != -1) {
                                yAnchor += cell;
                                pool = pool.replace(cell, "");
                            }
                        }
                        m++;
                    }

                }
            } //右
            // 处理完一个坐标后继续下一项
        }
        // yAnchor still begins with the original anchor text, so replacing that text leaves only
        // the cells appended during the search.
        if (flage) {
            yAnchor = yAnchor.replace(str, "");
        }
        if (mode != 2) return yAnchor;
        // Mode 2 only: anchor cells that are not in callarray are removed from the result, so it
        // ends up holding only the selected anchors and their selected neighbours.
        String[] strs = str.split("\\|");
        for (int i = 0; i < strs.length; i++) {
            if (strs[i].length() > 2) {
                String temp_sub = "|" + strs[i];
                if (callarray.indexOf(temp_sub) == -1) {
                    yAnchor = yAnchor.replace(temp_sub, "");
                }
            }
        }
        return yAnchor;

    }

    /**
     * Draws one line of text at baseline labelys, inside a box that starts at labelxs and has
     * width labelxe; callers pass maxwidth for it. alimark 0 is left, 1 centre, 2 right and 3
     * spread across the width; any other value draws nothing. Shaped Arabic or Khmer text is drawn
     * as one string, and other text one character at a time with letterspacing after each.
     */
    private static void drawtext(TableElement mTableElement, String str, int alimark, float labelxe, Canvas canvas, float labelxs, float labelys, double letterspacing, Paint paint) {
        char[] ass = str.toCharArray();
        float fontwidth = 0;//间距
        switch (alimark) {
            case 1:// 居中
                if (mTableElement.isArab || StringUtils.textContainsKhmer(str)) {
                    canvas.drawText(str, labelxs + ((labelxe - mTableElement.getContentWhidth(paint, str)) / 2f), labelys, paint);
                } else {
                    double d1 = (double) labelxs;
                    double d2 = (double) (labelxe - mTableElement.getContentWhidth(paint, str));
                    double space1 = (double) (ass.length - 1);//字间距个数
                    // Centre: the free space is the box width minus the text width minus n−1
                    // letter gaps, and half of it goes before the text. Example: width 100, four
                    // characters 40 wide and spacing 2 leave 100 − 40 − 6 = 54, so the first
                    // character starts 27 in.
                    double leg = d2 - (space1 * letterspacing);//扣除字间距后的剩余宽度
                    labelxs = (float) (d1 + (leg / 2f));
                    for (int s = 0; s < ass.length; s++) {
                        canvas.drawText(String.valueOf(ass[s]), labelxs, labelys, paint);
                        double widthx = (double) labelxs;
                        double drxx = (double) mTableElement.getContentWhidth(paint, String.valueOf(ass[s]));
                        widthx += drxx;
                        widthx += letterspacing;
                        labelxs = (float) widthx;
                    }
                }
                break;
            case 2:// 靠右
                if (mTableElement.isArab || StringUtils.textContainsKhmer(str)) {
                    canvas.drawText(str, labelxs + (labelxe - mTableElement.getContentWhidth(paint, str)), labelys, paint);
                } else {
                    double d1 = (double) labelxs;
                    double d2 = (double) (labelxe - mTableElement.getContentWhidth(paint, str));
                    double space1 = (double) (ass.length - 1);
                    double leg = d2 - (space1 * letterspacing);//扣除字间距后的剩余宽度
                    // Right: the whole free space goes before the text, so the last character ends
                    // flush with the box edge.
                    labelxs = (float) (d1 + leg);
                    for (int s = 0; s < ass.length; s++) {
                        canvas.drawText(String.valueOf(ass[s]), labelxs, labelys, paint);
                        double widthx = (double) labelxs;
                        double drxx = (double) mTableElement.getContentWhidth(paint, String.valueOf(ass[s]));
                        widthx += drxx;
                        widthx += letterspacing;
                        labelxs = (float) widthx;
                    }
                }
                break;
            case 3://分散对齐
                if (mTableElement.isArab || StringUtils.textContainsKhmer(str)) {
                    // Shaped text is not spread, so option 3 centres it instead.
                    fontwidth = ((labelxe) - mTableElement.getContentWhidth(paint, str)) / 2;
                    canvas.drawText(str, labelxs + fontwidth, labelys, paint);
                } else {
                    // Spread: the free width is split evenly into n−1 gaps, and letterspacing is
                    // not used. Example: width 100 and three characters 30 wide leave 70, so each
                    // gap is 35. A single character divides by zero in float, which gives a
                    // non-finite gap that is only added after that one character is drawn.
                    float xcanvas = (labelxe) - mTableElement.getContentWhidth(paint, str);
                    fontwidth = xcanvas / (ass.length - 1);
                    for (int s = 0; s < ass.length; s++) {
                        canvas.drawText(String.valueOf(ass[s]), labelxs, labelys, paint);
                        labelxs += mTableElement.getContentWhidth(paint, String.valueOf(ass[s])) + fontwidth;
                    }
                }
                break;
            case 0://靠左
                if (mTableElement.isArab || StringUtils.textContainsKhmer(str)) {
                    canvas.drawText(str, labelxs, labelys, paint);
                } else {
                    for (int s = 0; s < ass.length; s++) {
                        canvas.drawText(String.valueOf(ass[s]), labelxs, labelys, paint);
                        double widthx = (double) labelxs;
                        double drxx = (double) mTableElement.getContentWhidth(paint, String.valueOf(ass[s]));
                        widthx += drxx;
                        widthx += letterspacing;
                        labelxs = (float) widthx;
                    }
                }
                break;
        }
    }

    /**
     * Fills the bounding box of callarray. It finds the least and greatest row and column, then
     * links every cell in the box to the cell below (except in the last row) and to the cell on
     * the right (except in the last column). It also appends any cell not yet selected. Existing
     * entries are matched with their parentheses, so no link or cell is added twice.
     */
    private static void mergerectangle(TableElement mTableElement) {
        String[] str = mTableElement.callarray.split("\\|");
        int x1 = 0, x2 = 0, y1 = 0, y2 = 0;
        for (int i = 0; i < str.length; i++) { // 长度确定外for循环
            if (str[i].length() > 2) {     // 跳过空项
                str[i] = str[i].replace("(", "");
                str[i] = str[i].replace(")", "");
                String[] str3 = str[i].split(",");
                String r = str3[0];
                String l = str3[1];
                int rf = Integer.valueOf(r);
                int lf = Integer.valueOf(l);
                // 0 marks a bound not yet set, so the first item seeds all four bounds; this
                // relies on the coordinates being 1-based.
                if (x1 == 0) {
                    x1 = rf;
                }
                if (x2 == 0) {
                    x2 = rf;
                }
                if (y1 == 0) {
                    y1 = lf;
                }
                if (y2 == 0) {
                    y2 = lf;
                }
                if (rf < x1) {
                    x1 = rf;
                }
                if (rf > x2) {
                    x2 = rf;
                }
                if (lf < y1) {
                    y1 = lf;
                }
                if (lf > y2) {
                    y2 = lf;
                }
            }
        }
        // Example: callarray "|(2,3)|(3,4)" gives rows 2–3 and columns 3–4. rowmap["2"] gains
        // "|(3)|(4)", colummap["3"] gains "|(2)|(3)", and (2,4) and (3,3) are appended to the
        // selection.
        for (int i = x1; i <= x2; i++) {
            for (int j = y1; j <= y2; j++) {
                if (i != x2) {
                    String temp = mTableElement.rowmap.get(String.valueOf(i));
                    if (temp == null) {
                        mTableElement.rowmap.put(String.valueOf(i), "|(" + j + ")");
                    } else {
                        if (temp.indexOf("(" + j + ")") == -1) {
                            temp = temp + "|(" + j + ")";
                            mTableElement.rowmap.put(String.valueOf(i), temp);
                        }
                    }

                }
                if (j != y2) {
                    String temp = mTableElement.colummap.get(String.valueOf(j));
                    if (temp == null) {
                        mTableElement.colummap.put(String.valueOf(j), "|(" + i + ")");
                    } else {
                        if (temp.indexOf("(" + i + ")") == -1) {
                            temp = temp + "|(" + i + ")";
                            mTableElement.colummap.put(String.valueOf(j), temp);
                        }
                    }
                }
                String tempx = "|(" + i + "," + j + ")";
                if (mTableElement.callarray.indexOf(tempx) == -1) {
                    mTableElement.callarray += tempx;
                }
            }
        }
    }

    /**
     * 获得左上角
     *
     * @param str
     * @param mTableElement
     * @return
     */
    public static String getminrowcolum(String str, TableElement mTableElement) {
        // Finds the top-left cell of the merged block that holds one cell given as "|(row,col)".
        // It walks up while rowmap links the row above in the original column, then left while
        // colummap links the column on the left in the original row. It returns "row,col" without
        // bars or parentheses.
        str = str.replace("|", "");
        str = str.replace("(", "");
        str = str.replace(")", "");
        int row = Integer.valueOf(str.split(",")[0]);
        int columce = Integer.valueOf(str.split(",")[1]);
        while (true) {
            int rowx0 = row - 1;
            // Example: for (2,2), with rowmap {"1":"|(2)"} and colummap {"1":"|(2)"}, the upward
            // walk stops at row 1 and the leftward walk at column 1, giving "1,1".
            if (mTableElement.rowmap.get(String.valueOf(rowx0)) == null || mTableElement.rowmap.get(String.valueOf(rowx0)).indexOf("|(" + str.split(",")[1] + ")") == -1) {
                while (true) {
                    int columcex = columce - 1;
                    if (mTableElement.colummap.get(String.valueOf(columcex)) == null || mTableElement.colummap.get(String.valueOf(columcex)).indexOf("|(" + str.split(",")[0] + ")") == -1) {
                        break;
                    } else {
                        columce = columce - 1;
                        continue;
                    }

                }
                break;

            } else {
                row = row - 1;
                continue;
            }

        }
        return String.valueOf(row) + "," + String.valueOf(columce);
    }

    /**
     * 表格数据 返回表格宽度
     *
     * @param row
     * @param columce
     * @param mTableElement
     * @return
     */
    public static float gettableW(int row, int columce, TableElement mTableElement) {
        // Width of the merged span that starts at (row, columce). It begins with the cell's column
        // width and adds the next column's width while colummap links this row across the current
        // column, stopping at cellcount. When the span ends in column cellcount, one stroke inset
        // (strokeWidth·8·scale) is taken off.
        float x = (mTableElement.columWidths.get(columce - 1));
        int clone_columce = columce;
        while (true) {
            if (mTableElement.colummap.get(String.valueOf(clone_columce)) != null && mTableElement.colummap.get(String.valueOf(clone_columce)).indexOf("|(" + String.valueOf(row) + ")") != -1) {
                if (clone_columce < mTableElement.cellcount) {
                    clone_columce++;
                } else {
                    break;
                }
                x += mTableElement.columWidths.get(clone_columce - 1);
            } else {
                break;
            }

        }
        // Example: widths 30, 40 and 50, cellcount 3 and colummap {"1":"|(2)","2":"|(2)"}. For
        // (2,1) the width grows 30, 70, 120, the span ends in column 3, and the result is 120
        // minus the inset.
        if (clone_columce == mTableElement.cellcount) {
            x = x - (mTableElement.strokeWidth * 8 * mTableElement.scale);
        }
        return x;
    }

    /**
     * 获得表格高度
     *
     * @param row
     * @param columce
     * @param mTableElement
     * @return
     */
    public static float gettableH(int row, int columce, TableElement mTableElement) {
        // Height of the merged span from (row, columce) downward. It adds the next row's height
        // while rowmap links this column below the current row, up to rowcount. Ending in the last
        // row takes off half an inset (strokeWidth·4·scale), where gettableW removes a full inset
        // at the last column.
        float y = mTableElement.rowHeights.get(row - 1);
        int clone_row = row;
        while (true) {
            if (mTableElement.rowmap.get(String.valueOf(clone_row)) != null && mTableElement.rowmap.get(String.valueOf(clone_row)).indexOf("|(" + String.valueOf(columce) + ")") != -1) {
                if (clone_row < mTableElement.rowcount) {
                    clone_row++;
                } else {
                    break;
                }
                y += mTableElement.rowHeights.get(clone_row - 1);
            } else {
                break;
            }

        }
        if (clone_row == mTableElement.rowcount) {
            y = y - (mTableElement.strokeWidth * 4 * mTableElement.scale);
        }
        return y;
    }

    /**
     * 表格的换行行数
     *
     * @param maxwidth
     * @param str
     * @param mTableElement
     * @param paint
     * @return
     */
    public static int gettext_rows(float maxwidth, char[] str, TableElement mTableElement, Paint paint) {
        // Counts the lines that drawcontent's wrapping needs. It starts at 1, so empty text still
        // counts as one line, and '\n' is measured like any other character rather than forcing a
        // break.
        int line = 1;
        if (mTableElement.isArab || StringUtils.textContainsKhmer(String.valueOf(str))) {
            // Shaped text: characters accumulate until the buffer measures wider than maxwidth;
            // then a line is counted and the buffer emptied, so the character that overflowed is
            // not carried to the next line.
            StringBuffer sb = new StringBuffer();
            for (char c : str) {
                sb.append(c);
                String pool = String.valueOf(sb.toString());
                if (paint.measureText(pool) > maxwidth) {
                    line++;
                    sb.setLength(0);
                }
            }
            return line;
        }
        // Other text: the running width starts at −textCellSpace, so n characters add n−1 gaps.
        // Reaching maxwidth after the first character counts a new line, which starts with this
        // character's width. Example: maxwidth 25, widths of 10 and spacing 2 give 10, 22, then
        // 34, which breaks at the third character, so 3 characters need 2 lines.
        float linewidth = -mTableElement.textCellSpace;
        for (int i = 0; i < str.length; i++) {
            float t = paint.measureText(String.valueOf(str[i]));
            linewidth += mTableElement.textCellSpace + t;
            if ((linewidth >= maxwidth && i != 0)) {
                line++;
                linewidth = paint.measureText(String.valueOf(str[i]));
            }
        }
        return line;
    }
}
