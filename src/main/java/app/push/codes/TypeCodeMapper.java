package app.push.codes;

/**
 * Maps a column of the warrant list header to the server's sort type and back (the same table as
 * the inline warrant list). Columns without a sort type sort by the default type 3.
 */
public final class TypeCodeMapper {
    private static final int[] SERVER_TYPES = {0, 1, 2, 17, 16, 3, 4, 19, 18, 5};
    private static final int DEFAULT_TYPE = 3;

    private TypeCodeMapper() {
    }

    public static int mapToServerType(int column) {
        return column >= 0 && column < SERVER_TYPES.length ? SERVER_TYPES[column] : DEFAULT_TYPE;
    }

    /** The header column of a sort type, or -1 for the default type (no column is marked). */
    public static int mapToClientType(int serverType) {
        if (serverType == DEFAULT_TYPE) {
            return -1;
        }
        for (int i = 0; i < SERVER_TYPES.length; i++) {
            if (SERVER_TYPES[i] == serverType) {
                return i;
            }
        }
        return -1;
    }
}
