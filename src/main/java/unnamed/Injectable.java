package unnamed;

/**
 * Marks a fragment that AppBootstrap injects when it is attached.
 */
public interface Injectable {
}
