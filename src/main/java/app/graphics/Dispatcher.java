/*
 * Library-internal contract for dispatching a typed event with an optional callback and for
 * reporting KeyPath changes with related paths.
 */
package app.graphics;

import androidx.annotation.Nullable;

import java.util.List;

import com.airbnb.lottie.model.KeyPath;

import android.webkit.ValueCallback;

@androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY)
public interface Dispatcher {
    <T> void dispatch(T event, @Nullable ValueCallback<T> subReqPriority);

    void dispatchChange(KeyPath changedPriority, int changeType, List<KeyPath> list, KeyPath newPriority);
}
