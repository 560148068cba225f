/*
 * Measures and cuts strings by display width and strips leading ASCII spaces. Each character in
 * the U+4E00 to U+9FA5 CJK ideograph range counts as two, and every other UTF-16 unit counts as
 * one.
 */
package app.optional;

import android.text.TextUtils;

/**
 * @description: 限制长度
 * */
public class TextWidthUtils {
    /**
     * 按汉字个数切割字符串，汉字算两个宽度，其他字符算一个宽度
     * @param str 原始字符串
     * @param widthLimit 宽度限制
     * @return 按宽度限制切割后的字符串
     */
    public static String truncateToWidth(String str, int widthLimit) {
        return truncateToWidthWithEllipsis(str, widthLimit, false);
    }

    /**
     * 按汉字个数切割字符串，汉字算两个宽度，其他字符算一个宽度，超出连续占位摘要显示省略号
     * @param str 原始字符串
     * @param widthLimit 宽度限制
     */
    public static String truncateToWidthWithEllipsis(String str, int widthLimit, boolean ellipsis) {
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        StringBuilder result = new StringBuilder();
        int currentWidth = 0;
        int i = 0;

        while (i < str.length()) {
            String currentChar = str.substring(i, i+1);
            if (currentChar.matches("[\u4e00-\u9fa5]")) {
                // 汉字的宽度为两个
                currentWidth += 2;
            } else {
                // 其他字符的宽度为一个
                currentWidth += 1;
            }

            // The character that overflows the limit is not added. For example, "ab中c" with limit
            // 4 reaches widths 1, 2, 4, then 5, giving "ab中", or "ab中..." with ellipsis; the three
            // dots are not counted against the limit.
            if (currentWidth <= widthLimit) {
                result.append(currentChar);
                i++;
            } else {
                if (ellipsis) {
                    // 超出连续占位摘要显示省略号
                    result.append("...");
                }
                break;
            }
        }

        return result.toString();
    }

    /**
     * 获取字符串实际显示宽度，汉字算两个宽度，其他字符算一个宽度
     * @param str 原始字符串
     * @return 字符串实际显示宽度
     */
    public static int getDisplayWidth(String str) {
        int width = 0;
        for (int i = 0; i < str.length(); i++) {
            // A surrogate pair is split into two units here, and each unit counts as width one.
            String currentChar = str.substring(i, i+1);
            if (currentChar.matches("[\u4e00-\u9fa5]")) {
                // 汉字的宽度为两个
                width += 2;
            } else {
                // 其他字符的宽度为一个
                width += 1;
            }
        }
        return width;
    }

    public static String trimLeadingSpaces(String input) {
        // 计数连续的空格
        StringBuilder sb = new StringBuilder(input);
        int spaceCount = 0;
        // Only the space character is counted; tabs and other whitespace stop the scan, and an
        // all-space string becomes empty.
        while (spaceCount < sb.length() && sb.charAt(spaceCount) == ' ') {
            // 每次前进一个字符
            spaceCount += 1;
        }

        // 从字符串开头删除spaceCount个字符
        if (spaceCount != 0) {
            sb.delete(0, spaceCount);
        }

        return sb.toString();
    }
}
