/*
 * An EditText that reports soft-keyboard delete presses to a listener, hides its cursor, and can
 * turn off copy and paste menus. The cursor is hidden by writing a transparent colour into
 * TextView's private cursor-drawable field through reflection. onCreateInputConnection wraps the
 * framework connection. The wrapper turns a one-character backward delete into DEL key events, and
 * while a listener is set it consumes the DEL key-down and calls the listener instead of passing
 * it on.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.fentalor.stock.R;
import com.yx.basic.utils.log.AppLogger;

import java.lang.reflect.Field;

/**
 * <p>
 * description: 能监听到删除按钮的点击事件的EditText
 * <p>
 */
public class DeleteEditText extends AppCompatEditText {

  private DelKeyEventListener delKeyListener;

  public DeleteEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    hideCursorDrawable();
  }

  /**
   * 通过反射设置光标资源
   */
  private void hideCursorDrawable() {
    try {
      // If this private field is missing or cannot be written, the exception is only logged and
      // the default cursor stays.
      Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
      f.setAccessible(true);
      f.set(this, R.color.transparent);
    } catch (Exception e) {
      AppLogger.logException("DeleteEditText", e);
    }
  }


  /**
   * One callback instance serves both the selection and the insertion action modes.
   */
  private ActionMode.Callback selectionCallback;

  //屏蔽复制粘贴等操作框
  public void disableSelectionActions() {
    selectionCallback = new ActionMode.Callback() {
      @Override
      public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Returning false cancels the action mode, so no menu is shown.
        return false;
      }

      @Override
      public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
      }

      @Override
      public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
      }

      @Override
      public void onDestroyActionMode(ActionMode mode) {

      }
    };
    setCustomSelectionActionModeCallback(selectionCallback);
    // The insertion-mode callback exists only from API 23 (M).
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
      setCustomInsertionActionModeCallback(selectionCallback);
    }
    setLongClickable(false);
    setTextIsSelectable(false);
  }


  /**
   * 重写EditText的onCreateInputConnection实现监听删除键(软键盘)
   */
  @Override
  public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
    // 实例化自定义InputConnection并返回
    InputConnection connection = super.onCreateInputConnection(outAttrs);
    return new DelKeyInputConnection(connection, true);
  }

  // 自定义InputConnection类实现删除键事件的捕获
  private class DelKeyInputConnection extends InputConnectionWrapper {

    public DelKeyInputConnection(InputConnection target, boolean mutable) {
      super(target, mutable);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
      // A one-character delete before the cursor is rewritten as a DEL key-down and key-up pair,
      // so it goes through sendKeyEvent below and can reach the listener. Other delete sizes pass
      // through unchanged.
      if (beforeLength == 1 && afterLength == 0) {
        // 按下和抬起事件都发送成功时返回true，按下失败时不再发送抬起事件
        boolean sendDownSuc = sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        return sendDownSuc && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
      } else {
        return super.deleteSurroundingText(beforeLength, afterLength);
      }
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
      // Only the key-down is intercepted. Returning true without calling super means the editor
      // does not delete the character, so the listener fully replaces normal deletion. The key-up
      // still goes through.
      if (event.getAction() == KeyEvent.ACTION_DOWN
          && event.getKeyCode() == KeyEvent.KEYCODE_DEL
          && delKeyListener != null) {
        // 截获并处理删除按钮的keydown事件
        delKeyListener.onDeleteKey();
        return true;
      }
      return super.sendKeyEvent(event);
    }
  }

  /**
   * 设置键盘删除按钮事件监听器
   */
  public void setDelKeyEventListener(DelKeyEventListener listener) {
    // Passing null turns normal keyboard deletion back on.
    delKeyListener = listener;
  }

  // 自定义监听键盘删除按钮事件的接口
  public interface DelKeyEventListener {

    void onDeleteKey();
  }
}
