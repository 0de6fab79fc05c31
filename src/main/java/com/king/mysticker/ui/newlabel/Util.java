/*
 * Converts labels between the in-memory Label and BaseElement model and a saved JSON form, and
 * saves labels either to the server or to TemplateCache. saveLabel calls getLabelModel, which
 * calls convertElements2Json to write each element as a JSON object with its lengths divided by 8
 * and by the element's scale. convertJson2Elements reverses this by multiplying by 8 and by the
 * label's scale, while getLabel builds a Label's page and print settings from a server TemplateGet
 * record. Font sizes are saved as values from Global.fontRealArr and turned back into array
 * indexes through Index2Threshold and Threshold2Index, and getFontByName looks up downloaded font
 * files. getLabelModel also reads the shared static DrawArea.dragView for Excel data, and the
 * blank-area helpers convert between a label's length and its displayed length.
 */
package com.king.mysticker.ui.newlabel;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.elmenex.network.RetrofitHelper;
import com.elmenex.network.interceptor.InterceptorUtil;
import com.elmenex.network.rxjava.BaseObserver;
import com.elmenex.network.rxjava.RxManager;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.core.utils.LogUtils;
import com.king.mysticker.print.bean.LabelModel;
import com.king.mysticker.print.bean.SaveChildsStrBean;
import com.king.mysticker.print.bean.TableMergeBean;
import com.king.mysticker.print.bean.TemplateGet;
import com.king.mysticker.print.core.Barcode1dElement;
import com.king.mysticker.print.core.Barcode2dElement;
import com.king.mysticker.print.core.BaseElement;
import com.king.mysticker.print.core.Element;
import com.king.mysticker.print.core.ImageElement;
import com.king.mysticker.print.core.Label;
import com.king.mysticker.print.core.LineElement;
import com.king.mysticker.print.core.LogoElement;
import com.king.mysticker.print.core.RectElement;
import com.king.mysticker.print.core.TableElement;
import com.king.mysticker.print.core.TextElement;
import com.king.mysticker.print.core.TimeElement;
import com.king.mysticker.print.util.BitmapUtils;
import com.king.mysticker.print.util.DrawtableUtil;
import com.king.mysticker.print.util.Global;
import com.king.mysticker.print.util.StringUtils;
import com.king.mysticker.utils.TemplateCache;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 工具类
 */

public class Util {

    /**
     * 保存标签
     */
    public static void saveLabel(final String base64, final Label lb, final String rfidDataSourceColName, final int addLable, final Handler mHandler, final Boolean isServer) {
        // The work runs on a new plain thread, so the caller returns at once and hears back only
        // through mHandler, as a message with what=1 and arg1=1. With a null handler nothing is
        // reported. Nothing joins or cancels the thread, so two quick saves of the same label can
        // finish in either order.
        new Thread(() -> {
            // getLabelModel writes the current time into lb.updateTime as a side effect, so the
            // passed Label changes even if the save below later fails.
            LabelModel labelModels = getLabelModel(lb, base64,rfidDataSourceColName);
            LogUtils.i("ms", "models:" + labelModels);
            // str is the one serialized form used by both branches: it becomes the request body on
            // the server path and goes straight into TemplateCache on the local path.
            String str = GsonUtils.toJson(labelModels);
            // Only addLable 0 with isServer set goes to the server. Every other addLable value,
            // and addLable 0 without isServer, takes the local branch. isServer is a boxed
            // Boolean, so a null value throws when it is unboxed here.
            if (isServer && addLable == 0) {
                Gson gson = new Gson();
                // The JSON is parsed back into a generic map because
                // InterceptorUtil.getRequestBody2Json takes a map. Gson reads untyped JSON numbers
                // into such a map as Double, so an integer field such as 2 travels as 2.0.
                HashMap<String, Object> map = gson.fromJson(str, new TypeToken<HashMap<String, Object>>() {
                }.getType());
                RequestBody body = InterceptorUtil.getRequestBody2Json(map);
                // A nonzero elementId selects updateElement and zero selects addElement.
                // getLabelModel has already copied the same elementId into LabelModel.id, so the
                // id is also inside the body.
                if (lb.elementId != 0) {
                    updateElement(body);
                } else {
                    addElement(body);
                }
                // The message is sent as soon as the request has been handed to RxManager, not
                // from the request's callbacks. Here arg1=1 means the request was issued, not that
                // the server accepted it.
                if (mHandler != null) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = 1;
                    msg.arg1 = 1;
                    mHandler.sendMessage(msg);
                }
            } else {
                //删除最早的历史记录(类型0和3不删除)
                if (addLable == 1) {
                    // Pruning runs before the save below, so old history entries are removed
                    // before the new one is written. Values 1 and 2 have their own branches but
                    // make the same deleteOldestTemplateHistory(30) call as the catch-all branch.
                    TemplateCache.deleteOldestTemplateHistory(30);
                } else if (addLable == 2) {
                    TemplateCache.deleteOldestTemplateHistory(30);
                } else if (addLable != 0 && addLable != 3) {
                    TemplateCache.deleteOldestTemplateHistory(30);
                }
                boolean isSaveSuccessful;
                // addLable 0 writes the template itself under lb.LabelId, and any other value
                // writes a history entry under the same id. When a save returns false no message
                // is sent at all, so a caller waiting on mHandler gets no reply rather than a
                // failure code.
                if (addLable == 0) {
                    isSaveSuccessful = TemplateCache.saveTemplate(str, lb.LabelId);
                    if (isSaveSuccessful) {
                        if (mHandler != null) {
                            //保存成功
                            Message msg = mHandler.obtainMessage();
                            msg.what = 1;
                            msg.arg1 = (int) 1;
                            mHandler.sendMessage(msg);
                        }
                    }
                } else {
                    // History saves use the same JSON string and the same LabelId key as template
                    // saves; only the TemplateCache method differs.
                    isSaveSuccessful = TemplateCache.saveTemplateHistory(str, lb.LabelId);
                    if (isSaveSuccessful) {
                        if (mHandler != null) {
                            //保存成功
                            Message msg = mHandler.obtainMessage();
                            msg.what = 1;
                            msg.arg1 = (int) 1;
                            mHandler.sendMessage(msg);
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Subscribes the add request through RxManager with empty success and error callbacks, so the
     * outcome never reaches the caller. This is why saveLabel reports to its handler on its own.
     */
    private static void addElement(RequestBody body) {
        // The service comes from RetrofitHelper.INSTANCE and the call is built from the
        // already-encoded JSON body; nothing in this method touches the Label.
        RxManager.getInstance().doSubscribe(RetrofitHelper.INSTANCE.getMApiService().addElement(body), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data) {
            }

            @Override
            protected void onError(String msg) {
            }
        });
    }

    /**
     * Same pattern as addElement, but it sends the body to the update call; saveLabel picks this
     * one when the label has a nonzero elementId.
     */
    private static void updateElement(RequestBody body) {
        RxManager.getInstance().doSubscribe(RetrofitHelper.INSTANCE.getMApiService().updateElement(body), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data) {
            }

            @Override
            protected void onError(String msg) {
            }
        });
    }

    /**
     * Copies a Label into the flat LabelModel that is stored or sent, taking print settings from
     * lb.printInfo and serializing the elements with convertElements2Json. base64 and
     * rfidDataSourceColName come from the caller, not from the label.
     */
    public static LabelModel getLabelModel(Label lb,String base64,String rfidDataSourceColName){
        LabelModel labelModel = new LabelModel();
        // The timestamp is written to the label first and then copied, so the label and the model
        // carry the identical string, in "yyyy-MM-dd HH:mm:ss" form in the device's default time
        // zone.
        lb.updateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        labelModel.updateTime = lb.updateTime;
        // lid and templateId both hold LabelId, while id holds elementId, the key saveLabel uses
        // to choose between update and add.
        labelModel.lid = lb.LabelId;
        labelModel.id = lb.elementId;
        labelModel.templateId = lb.LabelId;
        labelModel.template_name = lb.LabelName;
        // Each element is serialized with its own scale field, so an element whose scale differs
        // from the label's still saves in label units.
        labelModel.content = Util.convertElements2Json(lb.Elements);
        labelModel.background_image = lb.backGroundImageUrl;
        labelModel.width = lb.Width;
        labelModel.height = lb.Height;
        labelModel.offsetX = lb.offsetX;
        labelModel.offsetY = lb.offsetY;
        labelModel.base64 = base64;
        labelModel.preview_image = lb.preview_image;
        // Values above 5 are treated as degrees and divided by 90 with integer division: 270 gives
        // "3" and 90 gives "1", while 2 passes through as "2". A value such as 100 also gives "1",
        // since 100/90 is 1.
        if (lb.printInfo.PrintDirect > 5) {
            labelModel.print_direction = String.valueOf(lb.printInfo.PrintDirect/90);
        } else {
            labelModel.print_direction = String.valueOf(lb.printInfo.PrintDirect);
        }
        labelModel.paper_type = lb.printInfo.PageType;
        labelModel.arrayModel = lb.printInfo.arrayModel;
        labelModel.series = lb.printInfo.series;
        labelModel.cableLabel = lb.isCableLabelInt;
        labelModel.tailDirection = lb.tailDirectionInt;
        labelModel.tailLength = lb.tailLengthDouble;
        labelModel.printDestiny = lb.printInfo.PrintDestiny;
        labelModel.printSpeed = lb.printInfo.PrintSpeed;
        labelModel.mirrorLabelType = lb.mirrorLabelType;
        //rfid新增参数
        labelModel.rfidMode = lb.rfidMode;
        // The RFID settings are copied from the label unchanged; only the column name comes from
        // the method argument.
        labelModel.rfidDataMode = lb.rfidDataMode;
        labelModel.rfidDataStep = lb.rfidDataStep;
        labelModel.rfidContent = lb.rfidContent;
        labelModel.rfidDataSourceColIndex = lb.rfidDataSourceColIndex;
        labelModel.rfidDataSourceColName = rfidDataSourceColName;

        //如果有Excel数据源,把数据源相关的信息放入保存的内容
        if (DrawArea.dragView != null && DrawArea.dragView.lb.excelDataSource != null
                && DrawArea.dragView.lb.excelDataSource.size() > 0) {
            // The Excel data comes from the static DrawArea.dragView and its own lb, not from the
            // lb argument, so it reflects whatever label the editor view holds. When there is no
            // view or the list is empty, the three tExcel fields keep LabelModel's defaults.
            labelModel.tExcelState = 1;
            // The whole data-source list is serialized with Gson into one string stored beside the
            // label.
            labelModel.tExcelContent = new Gson().toJson(DrawArea.dragView.lb.excelDataSource);
            labelModel.tExcelName = DrawArea.dragView.excelFileName;//  Excel名称
        }

        // These three fields are copied as they are; blankArea comes from printInfo, not from the
        // label itself.
        labelModel.fixedLength = lb.fixedLength;
        labelModel.alignment = lb.alignment;
        labelModel.blankArea = lb.printInfo.blankArea;
        return labelModel;
    }

    /**
     * Builds a Label from a server record with page size, print settings and update time only;
     * elements are not read from the record here.
     */
    public static Label getLabel(TemplateGet.DataBean templateGet, Context context) {
        Label lb = new Label("", 100, 100);
        lb.LabelId = templateGet.getTemplate_id();
        lb.LabelName = templateGet.getTemplate_name();
        // A null or empty background image becomes "", so later code always sees a non-null
        // string.
        lb.backGroundImageUrl = !TextUtils.isEmpty(templateGet.getBackground_image()) ? templateGet.getBackground_image() : "";
        lb.preview_image = templateGet.getPreview_image();
        try {
            // Text that is not a number leaves the size at 0 instead of failing the load; for
            // example "abc" gives Width 0. Only NumberFormatException is caught.
            lb.Width = Float.valueOf(templateGet.getWidth());
        } catch (NumberFormatException e) {
            lb.Width = 0f;
        }
        try {
            lb.Height = Float.valueOf(templateGet.getHeight());
        } catch (NumberFormatException e) {
            lb.Height = 0f;
        }
        // Empty or non-integer direction text falls back to 0. For example "90" is kept as 90, and
        // getLabelModel later saves it as "1".
        String printDir = templateGet.getPrint_direction();
        if (!TextUtils.isEmpty(printDir) && StringUtils.isInteger(printDir)) {
            lb.printInfo.PrintDirect = Integer.valueOf(printDir);
        } else {
            lb.printInfo.PrintDirect = 0;
        }
        String paperType = templateGet.getPaper_type();
        // Paper type falls back to 2 under the same test used for direction.
        if (!TextUtils.isEmpty(paperType) && StringUtils.isInteger(paperType)) {
            lb.printInfo.PageType = Integer.valueOf(paperType);
        } else {
            lb.printInfo.PageType = 2;
        }
        // adaptationModel is only a fallback source. When the record has no array, a one-element
        // array is built from it, or from 0 if it is not an integer, and written back into
        // templateGet, so the record itself is changed. For example, "3" with no array gives {3}.
        String arrayModel = templateGet.getAdaptationModel();
        if (TextUtils.isEmpty(arrayModel) || !StringUtils.isInteger(arrayModel)) {
            arrayModel = "0";
        }
        if (templateGet.getArrayModel() == null || templateGet.getArrayModel().length <= 0) {
            int[] array = {Integer.valueOf(arrayModel)};
            templateGet.setArrayModel(array);
        }
        lb.printInfo.arrayModel = templateGet.getArrayModel();

        lb.printInfo.series = templateGet.getSeries();

        lb.offsetX = templateGet.getOffset_x();
        lb.offsetY = templateGet.getOffset_y();
        // Density defaults to 6 and speed to 3 whenever StringUtils.isInteger rejects the text.
        lb.printInfo.PrintDestiny = !StringUtils.isInteger(templateGet.getPrint_concentration()) ? 6 : Integer.valueOf(templateGet.getPrint_concentration());
        lb.printInfo.PrintSpeed = !StringUtils.isInteger(templateGet.getPrint_speed()) ? 3 : Integer.valueOf(templateGet.getPrint_speed());
        lb.fixedLength = templateGet.getFixedLength();
        lb.alignment = templateGet.getAlignment();
        lb.printInfo.blankArea = templateGet.getBlankArea();

        //更新时间
        lb.updateTime = templateGet.getUpdateTime();
        return lb;
    }

    /**
     * 保存当前编辑map到字符串值
     */
    public static String convertElements2Json(List<BaseElement> list) {

        // The JSON is assembled by hand with string concatenation, and every scalar is written as
        // a JSON string, for example "isLock":"1". convertJson2Elements reads these back with
        // getInt and getDouble, which org.json accepts for numeric strings. Only mergeArrStr and
        // saveChildsStr embed real arrays, produced by Gson.
        StringBuilder builder = new StringBuilder();
        builder.append("[");

        // idx only places a comma before every element after the first, giving "[{...},{...}]"; an
        // empty list yields "[]".
        int idx = 0;
        for (BaseElement element : list) {
            if (idx > 0) {
                builder.append(",");
            }
            idx++;
            builder.append("{");
            // The type code is written first in every object and picks the branch below. In every
            // branch, lengths are pixels divided by 8 and by the element's scale, so left 160 at
            // scale 2 is saved as "10.0".
            builder.append("\"type\":\"" + element.type + "\",");
            switch (element.type) {
                case 1:
                    //文本元素
                    builder.append("\"_content\":\"" + element._content + "\",");
                    builder.append("\"dataSourceColIndex\":\"" + element.dataSourceColIndex + "\",");
                    builder.append("\"dataSourceColName\":\"" + element.dataSourceColName + "\",");
                    builder.append("\"datamode\":\"" + element.inputMode + "\",");
                    builder.append("\"ddStep\":\"" + element.ddStep + "\",");
                    builder.append("\"familyName\":\"" + element.familyName + "\",");
                    builder.append("\"fontBlod\":\"" + element.fontBlod + "\",");
                    builder.append("\"fontDelete\":\"" + element.fontDelete + "\",");
                    // The font index is saved as its size value through Index2Threshold; the
                    // loader maps it back with Threshold2Index.
                    builder.append("\"fontIndex\":\"" + Index2Threshold(element.fontIndex) + "\",");
                    builder.append("\"fontItalic\":\"" + element.fontItalic + "\",");
                    builder.append("\"fontUnderline\":\"" + element.fontUnderline + "\",");
                    builder.append("\"height\":\"" + element.height / 8.0f / element.scale + "\",");
                    // The boolean is written as "1" or "0" because the loader reads this key with
                    // getInt and treats any nonzero value as true.
                    builder.append("\"isAntiWhite\":\"" + (element.isAntiWhite ? "1" : "0") + "\",");
                    builder.append("\"isLock\":\"" + element.isLock + "\",");
                    builder.append("\"left\":\"" + element.left / 8.0f / element.scale + "\",");
                    builder.append("\"rate\":\"" + element.rate + "\",");
                    builder.append("\"textCellSpace\":\"" + element.textCellSpace + "\",");
                    builder.append("\"textMode\":\"" + element.textMode + "\",");
                    builder.append("\"textRowSpace\":\"" + element.textRowSpace + "\",");
                    builder.append("\"top\":\"" + element.top / 8.0f / element.scale + "\",");
                    builder.append("\"width\":\"" + element.width / 8.0f / element.scale + "\"");
                    break;
                case 2:
                    //条形码
                    builder.append("\"_content\":\"" + element._content + "\",");
                    builder.append("\"dataSourceColIndex\":\"" + element.dataSourceColIndex + "\",");
                    builder.append("\"dataSourceColName\":\"" + element.dataSourceColName + "\",");
                    builder.append("\"datamode\":\"" + element.inputMode + "\",");
                    builder.append("\"ddStep\":\"" + element.ddStep + "\",");
                    // For one-dimensional barcodes the "encoding" key holds bformat; for type 3
                    // the same key holds the encoding field, and the loader follows the same
                    // split.
                    builder.append("\"encoding\":\"" + element.bformat + "\",");
                    builder.append("\"familyName\":\"" + element.familyName + "\",");
                    builder.append("\"fontBlod\":\"" + element.fontBlod + "\",");
                    builder.append("\"fontDelete\":\"" + element.fontDelete + "\",");
                    builder.append("\"fontIndex\":\"" + Index2Threshold(element.fontIndex) + "\",");
                    builder.append("\"fontItalic\":\"" + element.fontItalic + "\",");
                    builder.append("\"fontUnderline\":\"" + element.fontUnderline + "\",");
                    builder.append("\"height\":\"" + element.height / 8.0f / element.scale + "\",");
                    builder.append("\"isLock\":\"" + element.isLock + "\",");
                    builder.append("\"left\":\"" + element.left / 8.0f / element.scale + "\",");
                    builder.append("\"rate\":\"" + element.rate + "\",");
                    builder.append("\"textMode\":\"" + element.textMode + "\",");
                    builder.append("\"textPlace\":\"" + element.textPlace + "\",");
                    builder.append("\"top\":\"" + element.top / 8.0f / element.scale + "\",");
                    builder.append("\"width\":\"" + element.width / 8.0f / element.scale + "\"");
                    break;
                case 3:
                    //二维码
                    builder.append("\"_content\":\"" + element._content + "\",");
                    builder.append("\"dataSourceColIndex\":\"" + element.dataSourceColIndex + "\",");
                    builder.append("\"dataSourceColName\":\"" + element.dataSourceColName + "\",");
                    builder.append("\"datamode\":\"" + element.inputMode + "\",");
                    builder.append("\"ddStep\":\"" + element.ddStep + "\",");
                    builder.append("\"encoding\":\"" + element.encoding + "\",");
                    builder.append("\"height\":\"" + element.height / 8.0f / element.scale + "\",");
                    builder.append("\"isLock\":\"" + element.isLock + "\",");
                    // Written as 1 or 0; the loader treats a missing key as 0.
                    builder.append("\"isShowLogo\":\"" + (element.isShowLogo ? 1 : 0) + "\",");
                    builder.append("\"left\":\"" + element.left / 8.0f / element.scale + "\",");
                    builder.append("\"rate\":\"" + element.rate + "\",");
                    builder.append("\"top\":\"" + element.top / 8.0f / element.scale + "\",");
                    builder.append("\"width\":\"" + element.width / 8.0f / element.scale + "\"");
                    break;
                case 4:
                    //图片
                    builder.append("\"grayYZ\":\"" + element.grayYZ + "\",");
                    builder.append("\"height\":\"" + element.height / 8.0f / element.scale + "\",");
                    builder.append("\"imageUrlString\":\"" + element.imageUrlString + "\",");
                    builder.append("\"isblack\":\"" + element.isblack + "\",");
                    builder.append("\"isLock\":\"" + element.isLock + "\",");
                    builder.append("\"left\":\"" + element.left / 8.0f / element.scale + "\",");
                    builder.append("\"rate\":\"" + element.rate + "\",");
                    // The bitmap is embedded as base64 text, passed through StringUtils.JsonFormat
                    // before it is quoted; the loader rebuilds the image from this text with
                    // base64ToBitmap.
                    builder.append("\"tempBitmap\":\"" + StringUtils.JsonFormat(BitmapUtils.bitmapToBase64(element.tempBitmap)) + "\",");
                    builder.append("\"top\":\"" + element.top / 8.0f / element.scale + "\",");
                    builder.append("\"width\":\"" + element.width / 8.0f / element.scale + "\"");
                    break;
                case 5:
                    //表格
                    Gson gson = new Gson();
                    TableElement te = (TableElement) element;
                    //列宽
                    String cellWidth = "";
                    // The last width gets no trailing comma, so three columns give "a,b,c", and an
                    // empty width list gives "".
                    for (int i = 0; i < ((TableElement) element).columWidths.size(); i++) {
                        if (i != ((TableElement) element).columWidths.size() - 1) {
                            cellWidth += ((TableElement) element).columWidths.get(i) / 8.0f / element.scale + ",";
                        } else {
                            cellWidth += ((TableElement) element).columWidths.get(i) / 8.0f / element.scale;
                        }
                    }
                    builder.append("\"cellWidth\":\"" + cellWidth + "\",");
                    //高度
                    builder.append("\"height\":\"" + element.height / 8.0f / element.scale + "\",");
                    //是否锁定
                    builder.append("\"isLock\":\"" + element.isLock + "\",");
                    //left
                    builder.append("\"left\":\"" + element.left / 8.0f / element.scale + "\",");
                    //线宽
                    builder.append("\"lineWidth\":\"" + te.strokeWidth + "\",");
                    //合并行列集合
                    builder.append("\"mergeArrStr\":" + gson.toJson(te.mergeList) + ",");
                    //倍率
                    builder.append("\"rate\":\"" + te.rate + "\",");
                    //行高
                    String rowsHeight = "";
                    // Row heights use the same list encoding and scaling as cellWidth.
                    for (int i = 0; i < ((TableElement) element).rowHeights.size(); i++) {
                        if (i != ((TableElement) element).rowHeights.size() - 1) {
                            rowsHeight += ((TableElement) element).rowHeights.get(i) / 8.0f / element.scale + ",";
                        } else {
                            rowsHeight += ((TableElement) element).rowHeights.get(i) / 8.0f / element.scale;
                        }
                    }
                    builder.append("\"rowsHeight\":\"" + rowsHeight + "\",");
                    //行数.列数
                    builder.append("\"rows\":\"" + te.rowcount + "\",");
                    builder.append("\"cols\":\"" + te.cellcount + "\",");
                    //top.width
                    builder.append("\"top\":\"" + element.top / 8.0f / element.scale + "\",");
                    builder.append("\"width\":\"" + element.width / 8.0f / element.scale + "\",");

                    //子元素集合转json
                    Log.i("Tag", te.contentmap.toString());
                    // One bean is added per cell in row-major order, rows 1..rowcount and columns
                    // 1..cellcount, with keys such as "2,3". The list has rowcount*cellcount
                    // entries, and convertJson2Elements rebuilds each key from the bean's position
                    // alone, so this order must stay in step with the loader.
                    ArrayList<SaveChildsStrBean> childs = new ArrayList<>();
                    for (int row = 1; row < te.rowcount + 1; row++) {
                        for (int col = 1; col < te.cellcount + 1; col++) {
                            String key = row + "," + col;
                            Log.i("Tag1", "( " + key + " )");
                            SaveChildsStrBean bean = new SaveChildsStrBean();
                            childs.add(bean);
                            //ddstep
                            String ddStep = te.textDdStep.get(key);
                            if (!TextUtils.isEmpty(ddStep)) {
                                bean.setDdStep(Integer.valueOf(ddStep));
                            }
                            //bold
                            String bold = te.textBmap.get(key);
                            if (!TextUtils.isEmpty(bold)) {
                                bean.setFontBlod(Integer.valueOf(bold));
                            }

                            //content
                            String content = te.contentmap.get(key);
                            // Content, column name and family name are set to "" when absent, so
                            // these three keys always appear in every cell bean.
                            if (!TextUtils.isEmpty(content)) {
                                bean.set_content(content);
                            } else {
                                bean.set_content("");
                            }

                            //italic
                            String italic = te.textImap.get(key);
                            if (!TextUtils.isEmpty(italic)) {
                                bean.setFontItalic(Integer.valueOf(italic));
                            }

                            //underline
                            String under = te.textUmap.get(key);
                            if (!TextUtils.isEmpty(under)) {
                                bean.setFontUnderline(Integer.valueOf(under));
                            }

                            //fontindex
                            String fontIndex = te.textsizemap.get(key);
                            // A cell without its own size falls back to the table's fontIndex, so
                            // every cell bean carries a size value.
                            if (!TextUtils.isEmpty(fontIndex)) {
                                bean.setFontIndex(Index2Threshold(Integer.valueOf(fontIndex)));
                            } else {
                                bean.setFontIndex(Index2Threshold(te.fontIndex));
                            }

                            //dataSourceColIndex
                            String cellExcel = te.textExcelColIndex.get(key);
                            if (!TextUtils.isEmpty(cellExcel)) {
                                bean.setDataSourceColIndex(Integer.valueOf(cellExcel));
                            }

                            //dataSourceColName
                            String dataSourceColName = te.textExcelSourceColName.get(key);
                            if (!TextUtils.isEmpty(dataSourceColName)) {
                                bean.setDataSourceColName(dataSourceColName);
                            } else {
                                bean.setDataSourceColName("");
                            }

                            //deleteline
                            String deleteLine = te.textDmap.get(key);
                            if (!TextUtils.isEmpty(deleteLine)) {
                                bean.setFontDelete(Integer.valueOf(deleteLine));
                            }

                            //textInputMode
                            String textInputMode = te.textInputMode.get(key);
                            // The stored input mode is copied only when present; the loader later
                            // writes datamode for every cell, whether or not it was set here.
                            if (!TextUtils.isEmpty(textInputMode)) {
                                bean.setDatamode(Integer.valueOf(textInputMode));
                            }

                            //textMode
                            String textMode = te.textModemap.get(key);
                            if (!TextUtils.isEmpty(textMode)) {
                                bean.setTextMode(Integer.valueOf(textMode));
                            }

                            //familyName
                            String familyName = te.textFontName.get(key);
                            if (!TextUtils.isEmpty(familyName)) {
                                bean.setFamilyName(familyName);
                            } else {
                                bean.setFamilyName("");
                            }

                            //textRowSpace
                            String textRowSpace = te.textRowmap.get(key);
                            if (!TextUtils.isEmpty(textRowSpace)) {
                                bean.setTextRowSpace(Float.valueOf(textRowSpace));
                            }

                            //textCellSpace
                            String textCellSpace = te.textlinemap.get(key);
                            if (!TextUtils.isEmpty(textCellSpace)) {
                                bean.setTextCellSpace(Float.valueOf(textCellSpace));
                            }
                        }
                    }
                    // The children array is the last key of a table object, so it has no trailing
                    // comma.
                    builder.append("\"saveChildsStr\":" + gson.toJson(childs));

                    break;
                case 6:
                    //直线元素
                    builder.append("\"height\":\"" + element.height / 2.0f / 8.0f / element.scale + "\",");
                    builder.append("\"isLock\":\"" + element.isLock + "\",");
                    builder.append("\"left\":\"" + element.left / 8.0f / element.scale + "\",");
                    builder.append("\"lineSpace\":\"" + ((LineElement) element).lineSpace + "\",");
                    builder.append("\"lineType\":\"" + ((LineElement) element).lineType + "\",");
                    builder.append("\"rate\":\"" + element.rate + "\",");
                    builder.append("\"top\":\"" + element.top / 8.0f / element.scale + "\",");
                    builder.append("\"width\":\"" + element.width / 8.0f / element.scale + "\"");
                    break;
                case 7:
                    //矩形元素
                    builder.append("\"fillRect\":\"" + ((RectElement) element).fillRect + "\",");
                    builder.append("\"height\":\"" + element.height / 8.0f / element.scale + "\",");
                    builder.append("\"isLock\":\"" + element.isLock + "\",");
                    builder.append("\"left\":\"" + element.left / 8.0f / element.scale + "\",");
                    builder.append("\"lineType\":\"" + ((RectElement) element).lineType + "\",");
                    builder.append("\"lineWidth\":\"" + ((RectElement) element).lineStrokeWidth + "\",");
                    builder.append("\"rectRound\":\"" + ((RectElement) element).rectRound + "\",");
                    builder.append("\"lineStyle\":\"" + ((RectElement) element).lineStyle + "\",");
                    builder.append("\"numberEdges\":\"" + ((RectElement) element).numberEdges + "\",");
                    builder.append("\"rate\":\"" + element.rate + "\",");
                    builder.append("\"top\":\"" + element.top / 8.0f / element.scale + "\",");
                    builder.append("\"width\":\"" + element.width / 8.0f / element.scale + "\"");
                    break;
                case 8:
                    //logo元素
                    builder.append("\"height\":\"" + element.height / 8.0f / element.scale + "\",");
                    builder.append("\"imageUrlString\":\"" + ((LogoElement) element).imageUrlString + "\",");
                    // For logos the isblack field is saved under the "isAntiWhite" key, and the
                    // loader reads it from that key back into isblack.
                    builder.append("\"isAntiWhite\":\"" + ((LogoElement) element).isblack + "\",");
                    builder.append("\"isLock\":\"" + element.isLock + "\",");
                    builder.append("\"left\":\"" + element.left / 8.0f / element.scale + "\",");
                    builder.append("\"rate\":\"" + element.rate + "\",");
                    builder.append("\"tempBitmap\":\"" + StringUtils.JsonFormat(BitmapUtils.bitmapToBase64(((LogoElement) element).tempBitmap)) + "\",");
                    builder.append("\"top\":\"" + element.top / 8.0f / element.scale + "\",");
                    builder.append("\"width\":\"" + element.width / 8.0f / element.scale + "\"");
                    break;
                case 9:
                    //时间元素
                    builder.append("\"_content\":\"" + element._content + "\",");
                    // The date and time formats and deviations are stored as given; the loader
                    // rebuilds the time element around the current device time.
                    builder.append("\"date_format\":\"" + element.date_format + "\",");
                    builder.append("\"datedeviation\":\"" + element.datedeviation + "\",");
                    builder.append("\"familyName\":\"" + element.familyName + "\",");
                    builder.append("\"fontBlod\":\"" + element.fontBlod + "\",");
                    builder.append("\"fontDelete\":\"" + element.fontDelete + "\",");
                    builder.append("\"fontIndex\":\"" + Index2Threshold(element.fontIndex) + "\",");
                    builder.append("\"fontItalic\":\"" + element.fontItalic + "\",");
                    builder.append("\"fontUnderline\":\"" + element.fontUnderline + "\",");
                    builder.append("\"height\":\"" + element.height / 8.0f / element.scale + "\",");
                    builder.append("\"isLock\":\"" + element.isLock + "\",");
                    builder.append("\"left\":\"" + element.left / 8.0f / element.scale + "\",");
                    builder.append("\"rate\":\"" + element.rate + "\",");
                    builder.append("\"textMode\":\"" + element.textMode + "\",");
                    builder.append("\"time_format\":\"" + element.time_format + "\",");
                    builder.append("\"timedeviation\":\"" + element.timedeviation + "\",");
                    builder.append("\"top\":\"" + element.top / 8.0f / element.scale + "\",");
                    builder.append("\"width\":\"" + element.width / 8.0f / element.scale + "\"");
                    break;
            }
            builder.append("}");
        }

        builder.append("]");
        // The whole result is logged, including any embedded base64 image data.
        Log.i("Tag保存的数据", builder.toString());
        return builder.toString();
    }

    //使用第几个index(0表示第一个)
    public static float Index2Threshold(int index) {
        float fontSize = 0f;
        if (index >= 0 && index <= Global.fontRealArr.length - 1) {
            fontSize = Global.fontRealArr[index];
        } else {
            fontSize = Global.fontRealArr[0];
        }
        return fontSize;
    }

    /**
     * 解析json字符串到元素集合
     */
    public static List<BaseElement> convertJson2Elements(Context context, Label label, String arrayJson) {

        // Null or empty input returns a fresh ArrayList, while other input returns a
        // CopyOnWriteArrayList, so callers should depend only on the List interface.
        if (TextUtils.isEmpty(arrayJson)) {
            return new ArrayList<>();
        }
        // Only finished elements go into resArr, each added after its setup calls at the end of
        // the loop body, so a failure midway through one object never leaves a half-built element
        // in the list.
        CopyOnWriteArrayList<BaseElement> resArr = new CopyOnWriteArrayList<>();
        try {
            LogUtils.i("KANGGUIYANG", "arrayJson:" + arrayJson);
            JSONArray jsonArray = new JSONArray(arrayJson);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                // Each entry must be a JSON object; anything else makes this cast throw
                // ClassCastException, which is not a JSONException and is not caught below.
                JSONObject jsonObj = (JSONObject) jsonArray.get(i);
                int type = jsonObj.getInt("type");
                // Saved lengths are multiplied by 8 and by the label's current scale, the reverse
                // of the save side; for example, a saved width of 50 at scale 2 gives 800. A
                // missing width or height key throws JSONException, which stops parsing and
                // returns the elements read so far.
                float width = (float) jsonObj.getDouble("width") * 1.0f * 8.0f * label.scale;
                float height = (float) jsonObj.getDouble("height") * 1.0f * 8.0f * label.scale;
                Element element = null;
                switch (type) {
                    case 5:
                        //表格元素
                        element = new TableElement(context, width, height, label, false);
                        Gson gson = new Gson();
                        // Saved data holds a bare list such as "20.0,30.0", so brackets are added
                        // for Gson; a value that already starts with "[" is used as it is.
                        String cellWidth = jsonObj.getString("cellWidth");
                        if (cellWidth == null || !cellWidth.startsWith("[")) {
                            cellWidth = "[" + cellWidth + "]";
                        }
                        //列宽
                        ((TableElement) element).columWidths = gson.fromJson(cellWidth,
                                new TypeToken<List<Float>>() {
                                }.getType());
                        // Each width is scaled back to pixels in place, so 20.0 at scale 1 becomes
                        // 160.
                        if (((TableElement) element).columWidths != null) {
                            for (int j = 0; j < ((TableElement) element).columWidths.size(); j++) {
                                ((TableElement) element).columWidths.set(j, ((TableElement) element).columWidths.get(j) * 8f * label.scale);
                            }
                        }
                        //isLock
                        element.isLock = jsonObj.getInt("isLock");
                        //left
                        element.left = (float) jsonObj.getDouble("left") * 1.0f * 8.0f * label.scale;
                        //线宽
                        ((TableElement) element).strokeWidth = (float) jsonObj.getDouble("lineWidth");
                        //合并行列集合
                        ((TableElement) element).mergeList = gson.fromJson(jsonObj.getString("mergeArrStr"),
                                new TypeToken<List<TableMergeBean>>() {
                                }.getType());
                        //重置合并格合并行列集合
                        if (((TableElement) element).mergeList != null && ((TableElement) element).mergeList.size() > 0) {
                            // Each bound is shifted by 1 to match the 1-based cell keys, and every
                            // covered cell adds "|(x,y)". For example, xMin 0, xMax 1, yMin 0,
                            // yMax 0 produce "|(1,1)|(2,1)", which is passed to
                            // DrawtableUtil.dataFormatConversion once per merge entry.
                            for (int j = 0; j < ((TableElement) element).mergeList.size(); j++) {
                                TableMergeBean bean = ((TableElement) element).mergeList.get(j);
                                int xMin = bean.getxMin() + 1;
                                int xMax = bean.getxMax() + 1;
                                int yMin = bean.getyMin() + 1;
                                int yMax = bean.getyMax() + 1;
                                String mMergeStr = "";
                                for (int k = xMin; k <= xMax; k++) {
                                    for (int l = yMin; l <= yMax; l++) {
                                        String str = "(" + k + "," + l + ")";
                                        mMergeStr += "|" + str;
                                    }
                                }
                                Log.i("Tag3", mMergeStr);
                                DrawtableUtil.dataFormatConversion((TableElement) element, mMergeStr);
                            }
                        }

                        //倍率
                        element.rate = jsonObj.getInt("rate");
                        //行高
                        String rowsHeigt = jsonObj.getString("rowsHeight");
                        // Row heights get the same bracket wrapping and pixel scaling as the
                        // column widths.
                        if (rowsHeigt == null || !rowsHeigt.startsWith("[")) {
                            rowsHeigt = "[" + rowsHeigt + "]";
                        }
                        ((TableElement) element).rowHeights = gson.fromJson(rowsHeigt,
                                new TypeToken<List<Float>>() {
                                }.getType());
                        if (((TableElement) element).rowHeights != null) {
                            for (int j = 0; j < ((TableElement) element).rowHeights.size(); j++) {
                                ((TableElement) element).rowHeights.set(j, ((TableElement) element).rowHeights.get(j) * 8f * label.scale);
                            }
                        }

                        //行列数
                        ((TableElement) element).rowcount = jsonObj.getInt("rows");
                        ((TableElement) element).cellcount = jsonObj.getInt("cols");

                        //top
                        element.top = (float) jsonObj.getDouble("top") * 1.0f * 8.0f * label.scale;

                        //文本字符串集合
                        String saveChildsStr = jsonObj.getString("saveChildsStr");
                        // An empty children string leaves every per-cell map as the TableElement
                        // constructor made it.
                        if (!TextUtils.isEmpty(saveChildsStr)) {
                            ArrayList<SaveChildsStrBean> childsList = gson.fromJson(saveChildsStr, new TypeToken<ArrayList<SaveChildsStrBean>>() {
                            }.getType());

                            //************************为元素赋值开始*************************************************************
                            int beanIndex = 0;
                            for (int j = 0; j < childsList.size(); j++) {
                                beanIndex = j;
                                // Cell keys are rebuilt from list position alone, matching the
                                // row-major order of the save: with cellcount 3, index 4 gives row
                                // 2, column 2 and key "2,2". cellcount must already have been read
                                // from "cols", and a value of 0 makes this division throw
                                // ArithmeticException, which is not caught here.
                                int row = beanIndex / ((TableElement) element).cellcount + 1;
                                int col = beanIndex % ((TableElement) element).cellcount + 1;
                                String key = row + "," + col;
                                SaveChildsStrBean bean = childsList.get(j);
                                // Only positive or non-empty values are stored, so a cell whose
                                // bean holds 0 falls back to the table's defaults. Datamode and
                                // textMode are the exceptions and are always put.
                                if (bean.getDdStep() > 0)
                                    ((TableElement) element).textDdStep.put(key, String.valueOf(bean.getDdStep()));
                                if (bean.getFontBlod() > 0)
                                    ((TableElement) element).textBmap.put(key, String.valueOf(bean.getFontBlod()));
                                // Row and column spacing each accept two bean fields: the *Space
                                // value is preferred, and getTextRow or getTextline is used when
                                // it is 0.
                                if (bean.getTextRowSpace() > 0.0f || bean.getTextRow() > 0)
                                    ((TableElement) element).textRowmap.put(key, bean.getTextRowSpace() > 0 ? bean.getTextRowSpace() + "" : bean.getTextRow() + "");
                                if (bean.getTextCellSpace() > 0.0f || bean.getTextline() > 0.0f)
                                    ((TableElement) element).textlinemap.put(key, bean.getTextCellSpace() > 0 ? bean.getTextCellSpace() + "" : bean.getTextline() + "");
                                if (!TextUtils.isEmpty(bean.get_content()))
                                    ((TableElement) element).contentmap.put(key, bean.get_content());
                                if (bean.getFontItalic() > 0)
                                    ((TableElement) element).textImap.put(key, String.valueOf(bean.getFontItalic()));
                                if (bean.getFontUnderline() > 0)
                                    ((TableElement) element).textUmap.put(key, String.valueOf(bean.getFontUnderline()));
                                // The saved size value goes back to an index with Threshold2Index,
                                // mirroring Index2Threshold on save.
                                if (bean.getFontIndex() > 0)
                                    ((TableElement) element).textsizemap.put(key, String.valueOf(Threshold2Index(bean.getFontIndex())));
                                if (bean.getDataSourceColIndex() > 0)
                                    ((TableElement) element).textExcelColIndex.put(key, String.valueOf(bean.getDataSourceColIndex()));
                                if (!TextUtils.isEmpty(bean.getDataSourceColName()))
                                    ((TableElement) element).textExcelSourceColName.put(key, bean.getDataSourceColName());

                                // Unlike the optional fields above, the two puts that follow run
                                // for every cell, storing "0" when the bean holds its default.
                                if (bean.getFontDelete() > 0)
                                    ((TableElement) element).textDmap.put(key, String.valueOf(bean.getFontDelete()));

                                ((TableElement) element).textInputMode.put(key, String.valueOf(bean.getDatamode()));

                                ((TableElement) element).textModemap.put(key, String.valueOf(bean.getTextMode()));

                                //字体显示样式
                                if (!TextUtils.isEmpty(bean.getFamilyName())) {
                                    ((TableElement) element).textFontName.put(key, bean.getFamilyName());
                                    ((TableElement) element).textFont.put(key, getFontByName(context, element.typeface, bean.getFamilyName()));
                                }
                            }
                        }
                        break;
                    case 1:
                        //文本元素
                        TextElement textelement = new TextElement(context, jsonObj.getString("_content"), width, height, label);
                        element = textelement;
                        // Every key read in this branch is required; a missing one throws
                        // JSONException and ends the whole parse with the elements read so far.
                        element.dataSourceColIndex = jsonObj.getInt("dataSourceColIndex");
                        element.dataSourceColName = jsonObj.getString("dataSourceColName");
                        element.inputMode = jsonObj.getInt("datamode");
                        element.ddStep = jsonObj.getInt("ddStep");
                        element.familyName = jsonObj.getString("familyName");
                        LogUtils.i("KANGGUIYANG","familyName:"+ jsonObj.getString("familyName"));
                        element.fontBlod = jsonObj.getInt("fontBlod");
                        element.fontDelete = jsonObj.getInt("fontDelete");
                        // The file holds a size value, which is turned back into an array index
                        // here.
                        element.fontIndex = Threshold2Index(jsonObj.getDouble("fontIndex"));
                        element.fontItalic = jsonObj.getInt("fontItalic");
                        element.fontUnderline = jsonObj.getInt("fontUnderline");
                        // Any nonzero value counts as anti-white, matching the "1" or "0" written
                        // on save.
                        if (jsonObj.getInt("isAntiWhite") == 0) {
                            textelement.isAntiWhite = false;
                        } else {
                            textelement.isAntiWhite = true;
                        }
                        element.isLock = jsonObj.getInt("isLock");
                        element.left = (float) jsonObj.getDouble("left") * 1.0f * 8.0f * label.scale;
                        element.rate = jsonObj.getInt("rate");
                        element.textCellSpace = (float) jsonObj.getDouble("textCellSpace");
                        textelement.textMode = jsonObj.getInt("textMode");
                        textelement.textRowSpace = (float) jsonObj.getDouble("textRowSpace");
                        element.top = (float) jsonObj.getDouble("top") * 1.0f * 8.0f * label.scale;
                        // The font lookup runs after familyName is set; when no downloaded file
                        // matches, the constructor's typeface is kept.
                        element.typeface = getFontByName(context, element.typeface,element.familyName);
                        break;
                    case 2:
                        //一维码
                        Barcode1dElement bar = new Barcode1dElement(context, jsonObj.getString("_content"), width, height, 1, label);
                        element = bar;
                        element.dataSourceColIndex = jsonObj.getInt("dataSourceColIndex");
                        element.dataSourceColName = jsonObj.getString("dataSourceColName");
                        element.inputMode = jsonObj.getInt("datamode");
                        element.ddStep = jsonObj.getInt("ddStep");
                        // bformat is read from "encoding", the same key convertElements2Json
                        // writes it to for type 2.
                        bar.bformat = jsonObj.getInt("encoding");
                        element.familyName = jsonObj.getString("familyName");
                        element.fontBlod = jsonObj.getInt("fontBlod");
                        element.fontDelete = jsonObj.getInt("fontDelete");
                        element.fontIndex = Threshold2Index(jsonObj.getDouble("fontIndex"));
                        element.fontItalic = jsonObj.getInt("fontItalic");
                        element.fontUnderline = jsonObj.getInt("fontUnderline");
                        element.isLock = jsonObj.getInt("isLock");
                        element.left = (float) jsonObj.getDouble("left") * 8.0f * label.scale;
                        element.rate = jsonObj.getInt("rate");
                        element.textMode = jsonObj.getInt("textMode");
                        element.textPlace = jsonObj.getInt("textPlace");
                        element.top = (float) jsonObj.getDouble("top") * 8.0f * label.scale;
                        element.typeface = getFontByName(context, element.typeface,element.familyName);
                        break;
                    case 3:
                        //二维码
                        element = new Barcode2dElement(context, jsonObj.getString("_content"), 0f, 0f, width, height, label);
                        element.dataSourceColIndex = jsonObj.getInt("dataSourceColIndex");
                        element.dataSourceColName = jsonObj.getString("dataSourceColName");
                        element.inputMode = jsonObj.getInt("datamode");
                        element.ddStep = jsonObj.getInt("ddStep");
                        element.encoding = jsonObj.getInt("encoding");
                        element.isLock = jsonObj.getInt("isLock");
                        element.left = (float) jsonObj.getDouble("left") * 1.0f * 8.0f * label.scale;
                        element.rate = jsonObj.getInt("rate");
                        ((Barcode2dElement) element).isShowLogo = (jsonObj.has("isShowLogo") ? jsonObj.getInt("isShowLogo") : 0) == 1;
                        element.top = (float) jsonObj.getDouble("top") * 1.0f * 8.0f * label.scale;
                        break;
                    case 4:
                        //图片元素
                        element = new ImageElement(context, BitmapUtils.base64ToBitmap(jsonObj.getString("tempBitmap")), width, height, label);
                        ((ImageElement) element).grayYZ = jsonObj.getInt("grayYZ");
                        ((ImageElement) element).imageUrlString = jsonObj.getString("imageUrlString");
                        // imageUrlString is only stored; the bitmap given to the constructor above
                        // comes from the base64 text in tempBitmap.
                        element.isLock = jsonObj.getInt("isLock");
                        ((ImageElement) element).isblack = jsonObj.getInt("isblack");
                        element.left = (float) jsonObj.getDouble("left") * 1.0f * 8.0f * label.scale;
                        element.rate = jsonObj.getInt("rate");
                        element.top = (float) jsonObj.getDouble("top") * 1.0f * 8.0f * label.scale;
                        break;
                    case 8:
                        //logo元素
                        element = new LogoElement(context, BitmapUtils.base64ToBitmap(jsonObj.getString("tempBitmap")), label);
                        element.height = height;
                        ((LogoElement) element).imageUrlString = jsonObj.getString("imageUrlString");
                        ((LogoElement) element).isblack = jsonObj.getInt("isAntiWhite");
                        element.isLock = jsonObj.getInt("isLock");
                        element.left = (float) jsonObj.getDouble("left") * 1.0f * 8.0f * label.scale;
                        element.rate = jsonObj.getInt("rate");
                        element.top = (float) jsonObj.getDouble("top") * 1.0f * 8.0f * label.scale;
                        element.width = width;
                        break;
                    case 7:
                        //矩形
                        element = new RectElement(context, width, height, label);
                        ((RectElement) element).fillRect = jsonObj.getInt("fillRect");
                        element.isLock = jsonObj.getInt("isLock");
                        element.left = (float) jsonObj.getDouble("left") * 1.0f * 8.0f * label.scale;
                        ((RectElement) element).lineType = jsonObj.getInt("lineType");
                        ((RectElement) element).lineStrokeWidth = (float) jsonObj.getDouble("lineWidth");
                        // rectRound, lineStyle and numberEdges are optional; when a key is absent,
                        // the constructor's value stays.
                        if (jsonObj.has("rectRound")) {
                            ((RectElement) element).rectRound = (float) jsonObj.getDouble("rectRound");
                        }
                        if (jsonObj.has("lineStyle")) {
                            ((RectElement) element).lineStyle = jsonObj.getInt("lineStyle");
                        }
                        if (jsonObj.has("numberEdges")) {
                            ((RectElement) element).numberEdges = jsonObj.getInt("numberEdges");
                        }
                        element.rate = jsonObj.getInt("rate");
                        element.top = (float) jsonObj.getDouble("top") * 1.0f * 8.0f * label.scale;
                        break;
                    case 6:
                        // 横线
                        element = new LineElement(context, width, height, label);
                        element.isLock = jsonObj.getInt("isLock");
                        element.left = (float) jsonObj.getDouble("left") * 1.0f * 8.0f * label.scale;
                        ((LineElement) element).lineSpace = (float) jsonObj.getDouble("lineSpace");
                        ((LineElement) element).lineType = jsonObj.getInt("lineType");
                        element.rate = jsonObj.getInt("rate");
                        element.top = (float) jsonObj.getDouble("top") * 1.0f * 8.0f * label.scale;
                        break;
                    case 9:
                        //时间
                        try {
                            // The time element is built around the current device time in the
                            // pattern shown, with the saved _content passed alongside it.
                            String labelTime = new SimpleDateFormat("yyyy年MM月dd日  HH:mm:ss").format(new Date(System.currentTimeMillis()));
                            TimeElement time = new TimeElement(context, jsonObj.getString("_content"), width,
                                    height, labelTime, label);
                            element = time;
                            //赋值
                            ((TimeElement) element).date_format = jsonObj.getInt("date_format");
                            element.datedeviation = jsonObj.getString("datedeviation");
                            element.familyName = jsonObj.getString("familyName");
                            element.typeface = getFontByName(context, element.typeface,element.familyName);
                            element.fontBlod = jsonObj.getInt("fontBlod");
                            element.fontDelete = jsonObj.getInt("fontDelete");
                            element.fontIndex = Threshold2Index(jsonObj.getDouble("fontIndex"));
                            element.fontItalic = jsonObj.getInt("fontItalic");
                            element.fontUnderline = jsonObj.getInt("fontUnderline");
                            // Height and width are set again after construction from the same
                            // saved values, using the same scaling as the shared width and height
                            // above.
                            element.height = (float) jsonObj.getDouble("height") * 1.0f * 8.0f * label.scale;
                            element.isLock = jsonObj.getInt("isLock");
                            element.left = (float) jsonObj.getDouble("left") * 1.0f * 8.0f * label.scale;
                            element.rate = jsonObj.getInt("rate");
                            time.textMode = jsonObj.getInt("textMode");
                            time.time_format = jsonObj.getInt("time_format");
                            element.timedeviation = jsonObj.getString("timedeviation");
                            element.top = (float) jsonObj.getDouble("top") * 1.0f * 8.0f * label.scale;
                            element.width = (float) jsonObj.getDouble("width") * 1.0f * 8.0f * label.scale;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return resArr;
                        }
                        break;
                }
                //未知类型跳过
                if (element == null) {
                    continue;
                }
                // Positions were scaled by label.scale above; saving divides by the element's own scale.
                element.scale = label.scale;
                //初始化字体
                element.setFontSize();
                //初始化
                element.init();
                //倍率
                element.rate(element.rate);
                // Scale, font size, init and rate are applied only after every field has been
                // read, so these calls work from the loaded values; only then is the element added
                // to the list.
                resArr.add(element);
            }
        } catch (JSONException e) {
            //解析失败时返回已解析的元素
        }
        return resArr;
    }

    //使用第几个index(0表示第一个)
    public static int Threshold2Index(double threshold) {
        // Maps a stored size back to an index. A value below the first entry gives 0, a value
        // above the last gives the last index, and otherwise the first entry within 0.1 wins. A
        // value inside the range that matches no entry also gives 0 rather than the nearest size.
        int fontIndex = 0;
        if (threshold < Global.fontRealArr[0]) {
            fontIndex = 0;
            return fontIndex;
        }
        if (threshold > Global.fontRealArr[Global.fontRealArr.length - 1]) {
            fontIndex = Global.fontRealArr.length - 1;
            return fontIndex;
        }
        for (int i = 0; i < Global.fontRealArr.length; i++) {
            double b = Global.fontRealArr[i];
            // The 0.1 tolerance lets a float written as text and read back as a double still match
            // its array entry.
            if (Math.abs(threshold - b) < 0.1) {
                fontIndex = i;
                return fontIndex;
            }
        }
        return fontIndex;
    }

    /**
     * 根据名字获得字体
     */
    public static Typeface getFontByName(Context context, Typeface tf, String typefaceName) {
        // Downloaded fonts are looked for in a dfonts folder under the app's private files
        // directory; if that folder is missing, tf comes back unchanged.
        File fontDownPath = new File(context.getFilesDir() + "/dfonts/");
        boolean isHaveFile = fontDownPath.exists();
        if (isHaveFile) {
            File files[] = fontDownPath.listFiles();
            for (File f : files) {
                // The first file whose name starts with the family name is used, in listFiles
                // order, which File does not sort.
                if (f.getName().startsWith(typefaceName)) {
                    // A new Typeface is created from the file on every call; nothing is cached
                    // here.
                    return Typeface.createFromFile(f.getPath());
                }
            }
        }
        return tf;
    }

    // 计算显示长度
    public static float getDisplayLength(float labelLength, float labelWidth, int blandAreaValue, int labelType) {
        // Type 1 labels show their real length. Other types take off 2 and add the blank area at
        // both ends, so length 50 with blank area code 1 (4) gives 50 - 2 + 8 = 56.
        float length = 0;
        if (labelType == 1) {
            length = labelLength;
        } else {
            length = labelLength - 2f + 2 * getBlankAreaF(blandAreaValue);
        }
        return length;
    }

    // 从显示长度，得到标签的原始长度
    public static float getViewLength(float displayLength, float labelWidth, int blandAreaValue, int labelType) {
        // This is the exact inverse of getDisplayLength: 56 with blank area code 1 gives 56 - 8 +
        // 2 = 50, and type 1 again passes through unchanged.
        float length = 0;
        if (labelType == 1) {
            length = displayLength;
        } else {
            length = displayLength - 2 * getBlankAreaF(blandAreaValue) + 2f;
        }
        return length;
    }


    /**
     * Maps blank-area codes 0, 1 and 2 to 0, 4 and 10; every other value, including negatives,
     * gives 20.
     */
    public static float getBlankAreaF(int blankArea) {
        float f = 0f;
        if (blankArea == 0) {
            f = 0f;
        } else if (blankArea == 1) {
            f = 4f;
        } else if (blankArea == 2) {
            f = 10f;
        } else {
            f = 20f;
        }
        return f;
    }
}
