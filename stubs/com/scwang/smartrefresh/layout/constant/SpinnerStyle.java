// Stands in for SmartRefreshLayout's SpinnerStyle (not served): Translate moves the header or
// footer with the content, FixedBehind leaves it in place behind the content.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, FixedBehind
}
