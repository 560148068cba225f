/*
 * Passes a string to SafetyUtil.getSafetyValue and returns whatever that gives back.
 */
package com.fentalor.stock.utils;

import app.util2.SafetyUtil;

public class StringTransformUtil {

    public static String transform(String str) {
        return SafetyUtil.getSafetyValue(str);
    }
}
