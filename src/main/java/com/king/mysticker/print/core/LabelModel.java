/*
 * Plain data holder for one template record: its id, name, content, images, size, print direction,
 * paper type, target printer and cable-label parameters, with no logic beyond construction and
 * toString.
 */
package com.king.mysticker.print.core;

public class LabelModel {
    public String lid; // 标签的id号
    public String template_name; // 模板名称
    public String content; // 由文件路径组成的json标签内容
    public String background_image; // 标签的背景图片
    public float width; // 标签宽度
    public float height; // 标签高度
    public String base64;
    public String preview_image;
    public String print_direction = "0"; //打印方向 0:自动, 1:水平打印, 2:垂直打印  默认自动
    public int paper_type = 2; //纸张 1：标签纸  2：普通纸
    public String client_type = "1"; //客户端类型


    public int adaptation_model=0;//指定的打印机 0为默认

    //线缆标签参数-----------------------------------------------------------------------------------
    public int cableLabel = 0;//是否为线缆标签 0为否 1为是
    /**
     * Defaults to 0 here, while Label.tailDirectionInt starts at 1.
     */
    public int tailDirection = 0;//出线方向 1：下  2：左  3：右
    public double tailLength = 0;//出线长度
    //----------------------------------------------------------------------------------------------

    public LabelModel() {

    }

    /**
     * The name argument fills template_name and back fills background_image. client_type has no
     * parameter and is always set to "1".
     */
    public LabelModel(String lid, String name, String content, String back, float width, float height,
                      String base64, String preview_image, String print_direction,
                      int paper_type,int adaptation_model,int cableLabel,int tailDirection,double tailLength) {
        this.lid = lid;
        this.template_name = name;
        this.content = content;
        this.background_image = back;
        this.width = width;
        this.height = height;
        this.base64 = base64;
        this.preview_image = preview_image;
        this.print_direction = print_direction;
        this.paper_type = paper_type;
        this.client_type = "1";
        this.adaptation_model = adaptation_model;
        this.cableLabel = cableLabel;
        this.tailDirection = tailDirection;
        this.tailLength = tailLength;
    }

    @Override
    public String toString() {
        // Prints content and base64 in full, so the text can be as long as the stored content.
        return "LabelModel{" +
                "lid='" + lid + '\'' +
                ", template_name='" + template_name + '\'' +
                ", content='" + content + '\'' +
                ", background_image='" + background_image + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", base64='" + base64 + '\'' +
                ", preview_image='" + preview_image + '\'' +
                ", print_direction='" + print_direction + '\'' +
                ", paper_type=" + paper_type +
                ", client_type='" + client_type + '\'' +
                ", adaptation_model=" + adaptation_model +
                ", cableLabel=" + cableLabel +
                ", tailDirection=" + tailDirection +
                ", tailLength=" + tailLength +
                '}';
    }
}
