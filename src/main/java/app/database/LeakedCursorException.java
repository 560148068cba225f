/*
 * Unchecked error whose fixed message reports a cursor or database left open.
 */
package app.database;

public class LeakedCursorException extends RuntimeException {

    public LeakedCursorException() {
        super("Application did not close the cursor or database object that was opened here");
    }
}
