/*
 * A TextView that, for text given through setMyText, waits for layout and then cuts the text to
 * maxShowLines lines and appends "...". This happens only when the laid-out text has more lines
 * than that. A maxShowLines of 0 or less turns cutting off, and plain setText bypasses it.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;

import com.brirotix.support.skin.widget.SkinCompatTextView;

/**
 * <p>description: 省略号TextView</p>
 */
public class EllipseTextView extends SkinCompatTextView {


  // 最大显示行数
  private int maxShowLines;

  /**
   * 显示省略号
   */
  private void ellipsizeText() {
    if (maxShowLines > 0 && maxShowLines < getLineCount()) {
      try {
        // The width of "..." plus the 10px base that measureTextWidth adds.
        int digW = measureTextWidth(getPaint(), "...");
        Layout layout = getLayout();
        int ellipseOffset = 0;
        // If the end of the last kept line plus the dots reaches the layout width, the dots will
        // not fit, so three more characters are dropped.
        float right = layout.getLineRight(maxShowLines - 1) + digW;
        int width = layout.getWidth();
        if (right >= width) {
          // This counts from the last kept character to the end of the text. With length 50 and a
          // line end of 49, the count is 2, which is below 3, so nothing extra is cut.
          if (getText().subSequence(layout.getLineEnd(maxShowLines - 1) - 1,
              getText().length()).length() < 3) {
            ellipseOffset = 0;
          } else {
            ellipseOffset = 3;
          }
          setText(getText()
              .subSequence(0, layout.getLineEnd(maxShowLines - 1) - ellipseOffset));
        } else {
          setText(getText().subSequence(0, layout.getLineEnd(maxShowLines - 1)));
        }

        // A trailing newline is removed so the dots stay on the last kept line instead of starting
        // a new one.
        if (getText().toString().endsWith("\n") && getText().length() >= 1) {//避免结尾的回车
          setText(getText().subSequence(0, getText().length() - 1));
        }
        // append does not go through setMyText, so ellipsizing does not run again.
        append("...");
      } catch (Exception e) {
      }
    }
  }

  /**
   * 测量字符串的宽度
   */
  private int measureTextWidth(Paint paint, String str) {
    int len = str.length();
    float[] widths = new float[len];
    paint.getTextWidths(str, widths);
    // Starts at 10 and truncates to int after each addition. For three characters of 5.6 each, the
    // total goes 15, then 20, then 25.
    int iRet = 10;
    for (int j = 0; j < len; j++) {
      iRet = (int) (iRet + widths[j]);
    }
    return iRet;
  }


  protected EllipseTextView() {
    super(null);
  }

  public EllipseTextView(Context context) {
    super(context);
  }

  public EllipseTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public int getMaxShowLines() {
    return maxShowLines;
  }

  /**
   * Takes effect on the next setMyText call.
   */
  public void setMaxShowLines(int maxShowLines) {
    this.maxShowLines = maxShowLines;
  }

  public void setMyText(CharSequence text) {
    super.setText(text);
    // The cut is posted because getLayout and getLineCount are only valid after layout.
    post(() -> ellipsizeText());// 等布局完成后再截断
  }

  public void setMyText(int resourceId) {
    Resources resources = getContext().getResources();
    CharSequence text = resources.getText(resourceId);
    setMyText(text);
  }
}
