package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty1;

/**
 * Calling this with a receiver reads the property through get, and getGetter comes from the reflected
 * object.
 */
public abstract class von_2 extends PropertyReference1 implements KProperty1 {
    public von_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public KProperty1.Getter getGetter() {
        return ((KProperty1) getReflected()).getGetter();
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }

    @Override
    protected KCallable computeReflected() {
        return Reflection.property1(this);
    }
}
