package skinhelper;

public class SkinResourceUtil {

    /**
     * Framework ids (package 0x01) cannot be skinned and become 0.
     */
    public static int getSkinResId(int resId) {
        return (resId >>> 24) == 0x01 ? 0 : resId;
    }
}
