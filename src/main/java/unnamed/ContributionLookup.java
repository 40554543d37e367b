/*
 * Parses a JSON string into a submission or a comment, chosen by the ContributionType, through
 * ContributionParser; any other type yields null.
 */
package unnamed;

import net.zenvora.jraw.legacy.models.PublicContribution;

public class ContributionLookup {

    public static PublicContribution fetch(ContributionType type, String json) {
        switch(type) {
            case LINK:
                return ContributionParser.parseSubmission(json);
            case COMMENT:
                return ContributionParser.parseComment(json);
            default:
                return null;
        }
    }

}
