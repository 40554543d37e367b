package unnamed;

/**
 * Kind of public contribution an options dialog is opened for. The key is what goes into a Bundle.
 */
public enum ContributionType {

    LINK("link"), COMMENT("comment");

    private final String key;

    ContributionType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public static ContributionType fromKey(String key) {
        for (ContributionType type : values()) {
            if (type.key.equals(key)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown contribution type: " + key);
    }
}
