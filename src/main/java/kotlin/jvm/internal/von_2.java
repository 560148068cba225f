package kotlin.jvm.internal;

/**
 * Calling this with a receiver reads the property through get, and znc comes from the reflected
 * object.
 */
public abstract class von_2 extends vxx_2 implements zvn.guh_2 {
    public von_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public zvn.pmq_2.vtn_2 znc() {
        return ((zvn.guh_2) getReflected()).znc();
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }

    @Override
    protected zvn.dpl_2 computeReflected() {
        return der_2.znc(this);
    }
}
