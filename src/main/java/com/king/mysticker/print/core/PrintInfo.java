/*
 * Holds one print job's settings as public mutable fields with defaults: copies, paper type and
 * direction, blank area, cutting, quality, density and speed. It also keeps parallel arrays of
 * level labels, and clone() returns a copy whose plain fields can later change independently.
 */
package com.king.mysticker.print.core;

public class PrintInfo implements Cloneable {

    public PrintInfo(){

    }

    public String series;

    public int printCopies = 1;

    public int PageType = 1;
    public int PrintDirect = 1;
    public int blankArea = 2;//空白区域
    public int[] arrayModel = {};//机型列表
    public int cutPaper;//切纸方式

    //打印质量选择
    public int PrintQuantity = 2;
    public int PrintDestiny = 6;  //打印浓度
    public String[] PrintDestinyTips = {"(最淡)","","","(较淡)","","(正常)","","","","","(较浓)","","","","(最浓)"};
    public String[] PrintDestinyTipsus = {"","","","","","","","","","","","","","",""};
    public String[] PrintDestinyTipstw = {"(最淡)","","","(较淡)","","(正常)","","","","","(较浓)","","","","(最浓)"};


    public int PrintSpeed = 3; //打印速度
    public String[] PrintSpeedTips = {"(最慢)","(较慢)","(正常)","(较快)","(最快)"};
    public String[] PrintSpeedTipsus = {"","","","",""};
    public String[] PrintSpeedTipstw = {"(最慢)","(较慢)","(正常)","(较快)","(最快)"};

    public PrintInfo clone() throws CloneNotSupportedException{

        // Object.clone copies fields one by one, so the clone shares these same array objects with
        // the original.
        return (PrintInfo)super.clone();
    }
}
