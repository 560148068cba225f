/*
 * Factory contract that builds a footer for a given content container.
 */
package smartlayout;

import android.content.Context;

import androidx.annotation.NonNull;

public interface FooterCreator {
    @NonNull
    RefreshFooter createFooter(@NonNull Context context, @NonNull RefreshContent headerView);
}
