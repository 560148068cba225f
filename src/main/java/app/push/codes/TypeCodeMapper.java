package app.push.codes;

/**
 * Maps a column of the warrant list header (the row's cells: price, change %, change, score,
 * volume, turnover, expiry, premium, outstanding ratio, ... to call price) to the server's sort type
 * and back. Columns without a sort type sort by the default type 3 (volume).
 */
public final class TypeCodeMapper {
    private static final int[] SERVER_TYPES = {0, 1, 2, 20, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
    private static final int DEFAULT_TYPE = 3;

    private TypeCodeMapper() {
    }

    public static int mapToServerType(int column) {
        return column >= 0 && column < SERVER_TYPES.length ? SERVER_TYPES[column] : DEFAULT_TYPE;
    }

    /** The header column of a sort type, or -1 (no column is marked). */
    public static int mapToClientType(int serverType) {
        for (int i = 0; i < SERVER_TYPES.length; i++) {
            if (SERVER_TYPES[i] == serverType) {
                return i;
            }
        }
        return -1;
    }
}
