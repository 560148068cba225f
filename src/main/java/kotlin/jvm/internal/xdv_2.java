/*
 * Serializable mutable long holder whose toString prints the raw number.
 */
package kotlin.jvm.internal;

import java.io.Serializable;

public final class xdv_2 implements Serializable {
    public long clx;

    @Override
    public String toString() {
        return String.valueOf(clx);
    }
}
