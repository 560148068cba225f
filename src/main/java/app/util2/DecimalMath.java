package app.util2;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Double arithmetic through BigDecimal, so sums like 0.1 + 0.2 come out exact.
 */
public class DecimalMath {

    private static final int DEFAULT_SCALE = 10;

    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double subtract(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double multiply(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double divide(double v1, double v2) {
        return divide(v1, v2, DEFAULT_SCALE);
    }

    /**
     * Rounds half up to the given number of decimals. A zero divisor throws ArithmeticException.
     */
    public static double divide(double v1, double v2, int scale) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
