/*
 * Two app theme choices, a light default and a dark one.
 */
package unnamed;

public enum Theme {
    DEFAULT_LIGHT,
    DARK
}
