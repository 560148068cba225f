package kotlin.jvm.internal;

public class xyf_2 {
    public zvn.znc_2 cav(Class jClass, String moduleName) {
        return new ggg_2(jClass, moduleName);
    }

    public zvn.cav_2 dpl(Class jClass) {
        return new eev_2(jClass);
    }

    /**
     * Strips the "kotlin.jvm.functions." prefix from the class's first generic interface, so
     * "kotlin.jvm.functions.Function1<...>" becomes "Function1<...>". Other names pass through
     * unchanged.
     */
    public String eev(znr_2 function) {
        String name = function.getClass().getGenericInterfaces()[0].toString();
        String kotlinFunctionPrefix = "kotlin.jvm.functions.";
        return name.startsWith(kotlinFunctionPrefix) ? name.substring(kotlinFunctionPrefix.length()) : name;
    }

    public String guh(zkx_2 lambda) {
        return eev(lambda);
    }

    public zvn.eev_2 vtn(clx_2 property) {
        return property;
    }

    public zvn.guh_2 znc(von_2 property) {
        return property;
    }
}
