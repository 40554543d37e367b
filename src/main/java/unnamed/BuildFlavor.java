package unnamed;

/**
 * The flavor this build is: the free, ad-supported one.
 */
public final class BuildFlavor {

    public static final String FLAVOR = "free";

    private BuildFlavor() {
    }

    public static boolean isFreeVersion() {
        return "free".equals(FLAVOR);
    }

}
