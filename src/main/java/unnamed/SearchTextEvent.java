package unnamed;

/** The search text changed. */
public class SearchTextEvent {
}
