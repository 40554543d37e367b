package unnamed;

import net.zenvora.jraw.legacy.models.PublicContribution;

/**
 * Asks the activity to show the options dialog for a post or comment: its kind and the
 * contribution itself, as PublicContributionOptionsDialog.newInstance takes them.
 */
public class OpenContributionEvent {
    private final ContributionType type;
    private final PublicContribution contribution;

    public OpenContributionEvent(ContributionType type, PublicContribution contribution) {
        this.type = type;
        this.contribution = contribution;
    }

    public ContributionType getType() {
        return type;
    }

    public PublicContribution getContribution() {
        return contribution;
    }
}
