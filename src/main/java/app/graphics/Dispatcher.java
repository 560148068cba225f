package app.graphics;

import androidx.annotation.Nullable;

import java.util.List;

import callback.ValueCallback;

/**
 * Library-internal interface. dispatch takes an optional callback that may be null.
 */
@androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY)
public interface Dispatcher {
    <T> void dispatch(T event, @Nullable ValueCallback<T> subReqPriority);

    void dispatchChange(Broker2 changedPriority, int changeType, List<Broker2> list, Broker2 newPriority);
}
