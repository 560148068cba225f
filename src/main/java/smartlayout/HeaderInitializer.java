/*
 * Callback contract that sets up a header for a content container.
 */
package smartlayout;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Header初始化器
 */
public interface HeaderInitializer {

    void createHeader(@NonNull Context context, @NonNull RefreshContent headerView);
}
