package unnamed;

/**
 * Marks a fragment that AppBootstrap injects when it is attached, like Injectable.
 */
public interface InjectableHost {
}
