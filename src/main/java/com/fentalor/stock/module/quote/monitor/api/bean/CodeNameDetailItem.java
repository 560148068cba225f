/*
 * Adds a count, a kind and an optional remark to CodeNameItem. Equality and hashing use the name
 * together with kind, not the code, so two items with different codes but the same name and kind
 * are treated as the same entry in sets and maps.
 */
package com.fentalor.stock.module.quote.monitor.api.bean;

import androidx.annotation.Nullable;

public class CodeNameDetailItem extends CodeNameItem {
    private int count;
    private int kind;
    private String remark;

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof CodeNameDetailItem) {
            String objName = ((CodeNameDetailItem) obj).name;
            String thisName = this.name;
            // If either name is null the items compare unequal, whatever their kinds.
            if (thisName == null || objName == null) {
                return false;
            }

            if (thisName.equals(objName) && kind == ((CodeNameDetailItem) obj).kind) {
                return true;
            }
        } else {
            // Objects that are not CodeNameDetailItem fall back to the superclass equals, which
            // CodeNameItem does not override.
            return super.equals(obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines name hash and kind to stay consistent with equals; for name "A" (hash 65) and
        // kind 2 this gives 31 * 65 + 2 = 2017.
        return 31 * (name == null ? 0 : name.hashCode()) + kind;
    }

    public String getRemark() {
        return remark;
    }

    public int getCount() {
        return count;
    }

    /**
     * count stays 0 and remark stays null with this constructor.
     */
    public CodeNameDetailItem(String code, String name, int kind, int type) {
        super(code, name, type);

        this.kind = kind;
    }

    public CodeNameDetailItem(String code, String name, int kind, int type, int count) {
        super(code, name, type);

        this.count = count;
        this.kind = kind;
    }

    public CodeNameDetailItem(String code, String name, int kind, int type, int count, String remark) {
        super(code, name, type);

        this.count = count;
        this.kind = kind;
        this.remark = remark;
    }

    public CodeNameDetailItem() {
        super();
    }
}
