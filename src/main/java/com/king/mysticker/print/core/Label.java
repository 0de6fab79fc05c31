/*
 * Holds one label template: its size, print settings, RFID and spreadsheet data-source fields,
 * cable-label fields and the elements placed on it. clone builds a new Label through the
 * constructor, copies a chosen set of fields, clones printInfo and clones each element into the
 * new list. AddElement appends to Elements under the label's lock, refreshes ElementCount and
 * notifies ElementHandler. getElement looks an element up by entityId. getSideLineDistance maps
 * the first printer model id in printInfo and the label width to a small integer.
 */
package com.king.mysticker.print.core;

import android.os.Handler;
import android.os.Message;

import com.king.mysticker.print.base.StaticVariable;
import com.king.mysticker.print.bean.ModelBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class Label implements Cloneable, Serializable {

    /**
     * Optional. When set, AddElement calls dispatchMessage on it with an empty Message, which runs
     * its handling at once on the thread that added the element.
     */
    public Handler ElementHandler;
    public String LabelName;   // 标签名称
    public float Height;       // 标签高度
    public float Width;        // 标签宽度
    public String[] colNameStrings; // 标签对应Excel的列头字段名
    public float labelHeight;       // 打印高度
    public int mirrorLabelType;     // 镜像标签类型 0 正常，1 0度镜像，2 90度镜像
    public String preview_image;    // 标签预览图
    public String updateTime;       // 更新时间

    public int rfidMode = 0;        // RFID标签模板的模式 0打印模式, 1编码模式, 2只读模式
    public int rfidDataMode = 0;        // RFID标签模板的模式 0打印模式, 1编码模式, 2只读模式
    public String rfidContent = "";     // RFID标签模板的编码内容
   public long rfidDataStep = 0;
    public int rfidDataSourceColIndex = -1;  // -1表示不选择数据源， 大于等于0且小于容器元素个数则表示数据源列索引号
    public List<List<String>> excelDataSource = new ArrayList<>();

    /**
     * The default id is this fixed prefix followed by the creation time in milliseconds. clone
     * replaces it with the source label's id, so a clone and its source share one id.
     */
    public String LabelId = "new_puty" + System.currentTimeMillis();          // 标签模版本地id号
    public int isLock = 0;          // 标签锁定状态判断，0解锁，1锁定,排除lb.isMunSelect为1的情况
    public int rfidisLock = 0;          // RFID标签锁定状态判断，0解锁，1锁定
    public int isMunSelect = 0;     //是否多选
    public float scale = 1;         // 当前页面显示的大小
    public float dpih = 0;          // 当前页面显示设备的像素高度
    public float dpihscale = 0.0f;  // 标签高度转换打印高度比例
    public float share_againscale = 1;   //轮播图标签的缩放比例 不能保存  读取时用这个数
    public double offsetX = 0;          // 水平偏移量
    public double offsetY = 0;          // 垂直偏移量

    public int fixedLength = 0;      // 预留位置的宽度
    public int alignment = 0;        // 对齐方式
    public float leftMargin = 0;    // 左边距
    public float topMargin = 0;     // 上边距
    public String backGroundImageUrl = ""; //背景图url地址
    public PrintInfo printInfo = new PrintInfo(); // 打印内容数据，包含打印机相关信息以及打印属性
    public boolean isNotSave = false; // 是否需要保存到本地
    public String DataSourcePath = "";
    public int ElementCount = 0;      //元素个数

    public float scalingRatio = 1;    //缩放比例 打印系数矩阵坐标转换用
    /**
     * A copy-on-write list: each add copies the backing array, and the loops in clone and
     * getElement walk a snapshot, so they don't throw if the list changes meanwhile.
     */
    public List<BaseElement> Elements = new CopyOnWriteArrayList<>(); // 标签元素组成的链表
    /**
     * Within this class, only AddElement takes this lock, and only around the add itself.
     */
    Lock lock = new ReentrantLock(); // 锁对象
    //线缆标签 0:非线缆标签 1:是线缆标签
    public int isCableLabelInt=0;
    //线缆标签 出线方向 1：下  2：左  3：右
    public int tailDirectionInt=1;
    //线缆标签 出线长度
    public double tailLengthDouble=0;
    public Long elementId = 0L; // 元素id号

    public Label(String name, float width, float height) {
        LabelName = name;
        Width = width;
        Height = height;
    }

    @Override
    public Label clone() throws CloneNotSupportedException {
        // The copy starts from the constructor, so fields not assigned below keep their defaults
        // in the copy rather than the source's values. These include the RFID settings,
        // cable-label fields, preview_image, dpih, dpihscale, share_againscale, scalingRatio,
        // elementId and ElementHandler.
        Label label=new Label(LabelName,Width,Height);
        label.backGroundImageUrl = backGroundImageUrl;
        label.updateTime = updateTime;
        // printInfo is copied through its own clone. colNameStrings and excelDataSource below are
        // assigned by reference, so the copy and the source share that array and that list.
        label.printInfo = printInfo.clone();
        label.colNameStrings = colNameStrings;
        label.DataSourcePath=DataSourcePath;
        label.leftMargin=leftMargin;
        label.LabelId=LabelId;
        label.scale=scale;
        label.topMargin=topMargin;
        label.isLock=isLock;
        label.rfidisLock = rfidisLock;
        label.isNotSave = isNotSave;
        label.Width=Width;
        label.Height=Height;
        label.fixedLength=fixedLength;
        // blankArea and printCopies are set again after the clone, so the copy holds the source's
        // values for these two whatever PrintInfo.clone copies.
        label.printInfo.blankArea=printInfo.blankArea;
        label.alignment=alignment;
        label.offsetX=offsetX;
        label.offsetY=offsetY;
        label.printInfo.printCopies=printInfo.printCopies;
        label.isMunSelect=isMunSelect;
        label.mirrorLabelType = mirrorLabelType;
        label.labelHeight = labelHeight;
        label.excelDataSource = excelDataSource;

        for (BaseElement baseElement : Elements) {
            // This writes the label's scale into the source element, not only into the copy,
            // before it is cloned.
            baseElement.scale = scale;
            // Each element must be an Element; any other BaseElement subclass makes this cast
            // throw ClassCastException.
            Element ele = (Element) baseElement;
            // The clone is given this source label, not the new one. It is added straight to the
            // new list, so the copy's ElementCount stays 0.
            Element e = ele.clone(this);
            label.Elements.add(e);
        }
        return label;
    }

    /**
     * 给容器添加元素
     *
     * @param entityId
     * @param element
     */
    public void AddElement(String entityId, BaseElement element) {
        // The lock covers only the add; ElementCount is read from the list afterwards, outside it.
        lock.lock();
        Elements.add(element);
        lock.unlock();
        ElementCount = Elements.size();
        if (ElementHandler != null) {
            ElementHandler.dispatchMessage(new Message());
        }
    }

    /**
     * 根据元素的id号查询元素
     * @param entityId
     * @return
     */
    public BaseElement getElement(String entityId){
        // Linear scan that returns the first element whose entityId matches. With no match, or
        // with a null argument, it returns null.
        for (BaseElement element : Elements) {
            if (element.entityId.equals(entityId)){
                return element;
            }else {
                continue;
            }
        }
        return null;
    }

    public int getSideLineDistance() {
        // Model id 1 is the fallback when printInfo is null or arrayModel is null or empty; only
        // the first entry of arrayModel counts.
        int model = 1;
        if (printInfo != null && printInfo.arrayModel != null &&
                printInfo.arrayModel.length > 0)
            model = printInfo.arrayModel[0];

        ModelBase modelBase = StaticVariable.getModelBase(model);
        float labelWidth = Width;
        // Any width above or below 48 returns 0, so the name checks below run only when Width is
        // exactly 48.0.
        if (labelWidth > 48) {
            return 0;
        } else if (labelWidth < 48) {
            return 0;
        } else {
            // Because Width is exactly 48 here, every "Width > 48" test below is false and every
            // "Width <= 48" test is true. So 50DC, 52DC, 55DC, 56DC and 51DC give 0; 66DC, 67DC,
            // 69DC, 60DC, 68DC, SP60, 63DC and 64DC give 1; 82DC, KR80 and 112DC give 2; 210E, Q1
            // and any other name give 3. Example: Width 48 and a name starting with 64DC returns
            // 1.
            if (modelBase.getName().startsWith("50DC")
                    || modelBase.getName().startsWith("52DC")
                    || modelBase.getName().startsWith("55DC")) {
                if (Width > 48)
                    return 2;
                else
                    return 0;
            } else if (modelBase.getName().startsWith("56DC")
                    || modelBase.getName().startsWith("51DC")) {
                if (Width > 48)
                    return 2;
                else
                    return 0;
            } else if (modelBase.getName().startsWith("66DC")
                    || modelBase.getName().startsWith("67DC")
                    || modelBase.getName().startsWith("69DC")
                    || modelBase.getName().startsWith("60DC")
                    || modelBase.getName().startsWith("68DC")
                    || modelBase.getName().startsWith("SP60")
                    || modelBase.getName().startsWith("63DC")) {
                if (Width > 48)
                    return 2;
                else
                    return 1;
            } else if (modelBase.getName().startsWith("64DC")) {
                if (Width > 48)
                    return 2;
                else
                    return 1;
            } else if (modelBase.getName().startsWith("82DC")) {
                if (Width <= 48)
                    return 2;
                else
                    return 3;
            } else if (modelBase.getName().startsWith("KR80")) {
                if (Width <= 48)
                    return 2;
                else
                    return 3;
            } else if (modelBase.getName().startsWith("112DC")) {
                if (Width <= 48)
                    return 2;
                else
                    return 3;
            } else if (modelBase.getName().startsWith("210E")) {
                return 3;
            } else if (modelBase.getName().startsWith("Q1")) {
                return 3;
            }
            return 3;
        }
    }

    @Override
    public String toString() {
        // Includes every element and printInfo through their own toString, so the text grows with
        // the number of elements.
        return "Label{" +
                "ElementHandler=" + ElementHandler +
                ", Height=" + Height +
                ", LabelName='" + LabelName + '\'' +
                ", Width=" + Width +
                ", colNameStrings=" + Arrays.toString(colNameStrings) +
                ", labelHeight=" + labelHeight +
                ", mirrorLabelType=" + mirrorLabelType +
                ", preview_image='" + preview_image + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", rfidMode=" + rfidMode +
                ", rfidDataMode=" + rfidDataMode +
                ", rfidContent='" + rfidContent + '\'' +
                ", rfidDataStep=" + rfidDataStep +
                ", rfidDataSourceColIndex=" + rfidDataSourceColIndex +
                ", excelDataSource=" + excelDataSource +
                ", LabelId='" + LabelId + '\'' +
                ", isLock=" + isLock +
                ", rfidisLock=" + rfidisLock +
                ", isMunSelect=" + isMunSelect +
                ", scale=" + scale +
                ", dpih=" + dpih +
                ", dpihscale=" + dpihscale +
                ", share_againscale=" + share_againscale +
                ", offsetX=" + offsetX +
                ", offsetY=" + offsetY +
                ", fixedLength=" + fixedLength +
                ", alignment=" + alignment +
                ", leftMargin=" + leftMargin +
                ", topMargin=" + topMargin +
                ", backGroundImageUrl='" + backGroundImageUrl + '\'' +
                ", printInfo=" + printInfo +
                ", isNotSave=" + isNotSave +
                ", DataSourcePath='" + DataSourcePath + '\'' +
                ", ElementCount=" + ElementCount +
                ", scalingRatio=" + scalingRatio +
                ", Elements=" + Elements +
                ", lock=" + lock +
                ", isCableLabelInt=" + isCableLabelInt +
                ", tailDirectionInt=" + tailDirectionInt +
                ", tailLengthDouble=" + tailLengthDouble +
                '}';
    }
}
