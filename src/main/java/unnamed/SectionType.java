package unnamed;

/**
 * Marks which drawer section a MenuItem belongs to. The click handling for each section is chosen
 * from this value.
 */
public enum SectionType {
    ACCOUNT, MAIL, PROFILE
}
