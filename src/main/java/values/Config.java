package values;

/**
 * The settings a value factory builds values with.
 */
public interface Config {
}
