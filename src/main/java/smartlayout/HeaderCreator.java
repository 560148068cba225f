/*
 * Factory contract that builds a non-null header for a content container.
 */
package smartlayout;

import android.content.Context;

import androidx.annotation.NonNull;

public interface HeaderCreator {
    @NonNull
    RefreshHeader createHeaderView(@NonNull Context context, @NonNull RefreshContent headerView);
}
