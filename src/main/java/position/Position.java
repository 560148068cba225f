package position;

/**
 * Where an element sits along a line: at its start or its end.
 */
public enum Position {
    START,
    END
}
