/*
 * Holds the text and formatting settings of one text item as plain fields with getters and
 * setters: style flags as ints, sizes and spacings as floats, a data mode and step, a font family
 * name, and an optional spreadsheet column given by name and index. Nothing is validated or
 * derived here, and every value is read back exactly as it was set.
 */
package com.king.mysticker.print.bean;

public class SaveChildsStrBean {
    private String _content;
    /**
     * The four style fields are ints rather than booleans, so any int is stored as given; all
     * start at 0.
     */
    private int fontBlod;//bold
    private int fontItalic;// italic
    private int fontUnderline; // underline
    private int fontDelete;
    /**
     * fontIndex and the four text layout fields are floats starting at 0.0, with no unit or range
     * enforced here.
     */
    private float fontIndex;
    private float textRow;
    private float textRowSpace;
    private float textline;
    private float textCellSpace;
    /**
     * datamode and ddStep start at 0 and are stored as given, negative values included.
     */
    private int datamode;
    private int ddStep;
    private String familyName;
    private String dataSourceColName;//excel 列对应的列名
    /**
     * Starts at -1 rather than 0, so a fresh bean stays distinct from column index 0, while
     * dataSourceColName starts null.
     */
    private int dataSourceColIndex = -1;//excel 列对应的索引
    /**
     * textMode starts at 0 and this class accepts any int for it.
     */
    private int textMode;

    public int getDdStep() {
        return ddStep;
    }

    public void setDdStep(int ddStep) {
        this.ddStep = ddStep;
    }

    public int getFontBlod() {
        return fontBlod;
    }

    public void setFontBlod(int fontBlod) {
        this.fontBlod = fontBlod;
    }

    public String get_content() {
        return _content;
    }

    public void set_content(String _content) {
        this._content = _content;
    }



    public int getFontItalic() {
        return fontItalic;
    }

    public void setFontItalic(int fontItalic) {
        this.fontItalic = fontItalic;
    }

    public int getFontUnderline() {
        return fontUnderline;
    }

    public void setFontUnderline(int fontUnderline) {
        this.fontUnderline = fontUnderline;
    }

    public float getFontIndex() {
        return fontIndex;
    }

    public void setFontIndex(float fontIndex) {
        this.fontIndex = fontIndex;
    }

    public int getDataSourceColIndex() {
        return dataSourceColIndex;
    }

    public void setDataSourceColIndex(int dataSourceColIndex) {
        this.dataSourceColIndex = dataSourceColIndex;
    }

    public String getDataSourceColName() {
        return dataSourceColName;
    }

    public void setDataSourceColName(String dataSourceColName) {
        this.dataSourceColName = dataSourceColName;
    }

    public int getFontDelete() {
        return fontDelete;
    }

    public void setFontDelete(int fontDelete) {
        this.fontDelete = fontDelete;
    }

    public int getDatamode() {
        return datamode;
    }

    public void setDatamode(int datamode) {
        this.datamode = datamode;
    }

    public int getTextMode() {
        return textMode;
    }

    public void setTextMode(int textMode) {
        this.textMode = textMode;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public float getTextRow() {
        return textRow;
    }

    public void setTextRow(float textRow) {
        this.textRow = textRow;
    }

    public float getTextRowSpace() {
        return textRowSpace;
    }

    public void setTextRowSpace(float textRowSpace) {
        this.textRowSpace = textRowSpace;
    }

    public float getTextline() {
        return textline;
    }

    public void setTextline(float textline) {
        this.textline = textline;
    }

    public float getTextCellSpace() {
        return textCellSpace;
    }

    public void setTextCellSpace(float textCellSpace) {
        this.textCellSpace = textCellSpace;
    }
}
