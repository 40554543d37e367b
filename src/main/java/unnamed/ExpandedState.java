package unnamed;

/**
 * Expansion state of a comment list; PostCommentsAdapter keeps the hidden rows itself.
 */
public class ExpandedState {
}
