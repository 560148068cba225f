/*
 * Holds one update-check result as public fields and turns its content text into styled text.
 * getContentSpan uses match to collect the start and end of every square-bracketed and
 * full-width-bracketed run in content. It then bolds each run, brackets included, and returns
 * content unchanged when there are none.
 */
package com.fentalor.stock.module.update.api;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.secutype.Pair2;

@Keep
public class CheckUpdateResponse implements Serializable {
    public String versionNo;
    public int updateMode;
    public String md5;
    public String title;
    public String content;
    public int times;
    public int seconds;
    public String fileUrl;
    public boolean mainland;
    public long systemTime;
    public boolean update;
    public String filePath;

    /**
     * Returns the start and end offsets of each non-overlapping find of pattern in source, in
     * order, with end exclusive; "a[b]" with the square-bracket pattern gives the single pair 1,4.
     */
    private ArrayList<Pair2<Integer, Integer>> match(String source, String pattern) {
        ArrayList<Pair2<Integer, Integer>> matches = new ArrayList<>();

        Matcher m = Pattern.compile(pattern).matcher(source);
        while (m.find()) {
            matches.add(new Pair2<>(m.start(), m.end()));
        }
        return matches;
    }

    public CharSequence getContentSpan() {

        ArrayList<Pair2<Integer, Integer>> matchedIndex = new ArrayList<>();
        // The lazy .*? stops at the first closing bracket, so "[x] and [y]" yields two bold runs
        // rather than one spanning both.
        matchedIndex.addAll(match(content, "\\[(.*?)]"));
        matchedIndex.addAll(match(content, "\\【(.*?)】"));
        if (matchedIndex.isEmpty()) {
            return content;
        } else {
            SpannableString spannableString = new SpannableString(content);
            for (Pair2<Integer, Integer> tmp : matchedIndex) {
                StyleSpan span = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(span, tmp.first, tmp.second, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            return spannableString;
        }
    }

}
