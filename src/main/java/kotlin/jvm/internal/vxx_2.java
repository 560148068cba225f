package kotlin.jvm.internal;

/**
 * Adds no behaviour of its own and passes all five constructor arguments straight to
 * PropertyReference.
 */
public abstract class vxx_2 extends PropertyReference {
    public vxx_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
