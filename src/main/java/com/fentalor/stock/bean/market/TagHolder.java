/*
 * Base list item holding a mutable string tag. isTitleBar is false here and is overridden to true
 * by TitledTag.
 */
package com.fentalor.stock.bean.market;

public class TagHolder {
    private String mTag;

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public boolean isTitleBar(){
        return false;
    }
}
