/*
 * Marks whether an item is a submission or a comment.
 */
package unnamed;

public enum ThingType {

    SUBMISSION, COMMENT
}
