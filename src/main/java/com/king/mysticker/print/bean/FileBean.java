package com.king.mysticker.print.bean;

/**
 * A local file offered for import: its name and absolute path.
 */
public class FileBean {
    private String name;
    private String path;

    public FileBean(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
