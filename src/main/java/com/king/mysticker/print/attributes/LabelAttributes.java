package com.king.mysticker.print.attributes;

/**
 * 标签属性信息
 */
public class LabelAttributes extends BaseAttributes {

    public float Scale = 0.0f; //标签缩放
    public String name = "新建标签"; //标签名
    /**
     * The default label is 70 wide by 50 high.
     */
    public float Height = 50; //标签高度
    public float Width = 70; //标签宽度
    public int Direction = 0; //标签打印方向 0：横纵，1：横横，2：纵纵，3：纵横
    public int Gap = 2;  //间隔 0：不检测间隙，1：跳到下张标签， 2：按照参数打印(默认)
    public int Desnty = 6;//密度
    public int Speed = 2; //打印速度值


}
