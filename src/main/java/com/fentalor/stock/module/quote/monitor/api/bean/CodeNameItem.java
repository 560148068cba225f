/*
 * Holds a code, a name and an integer type. Fields are protected so subclasses such as
 * CodeNameDetailItem read name directly in equals; code has no setter and changes only through the
 * constructor.
 */
package com.fentalor.stock.module.quote.monitor.api.bean;

public class CodeNameItem {
    protected String code;
    protected String name;
    protected int type;

    public int getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CodeNameItem(String code, String name, int type) {
        this.code = code;
        this.name = name;
        this.type = type;
    }

    /**
     * Leaves code and name null and type 0.
     */
    public CodeNameItem() {
    }
}
