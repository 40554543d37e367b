/*
 * Shows a dialog with tabbed option pages for a public contribution. newInstance stores the
 * contribution type key and the contribution's JSON data node as fragment arguments, and onCreate
 * reads both back to restore the type and the contribution. onCreateView inflates the layout and
 * binds the views; for a link it also builds a pager adapter from a Submission parsed out of the
 * same JSON. The tabs are then titled from the adapter's page titles and tied to the pager, and
 * layout passes are forced at creation and again on resume so the pager opens on page 0.
 */
package com.lorvevan.buddha.zlegacy.features.publiccontribution.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import net.zenvora.jraw.legacy.models.PublicContribution;
import net.zenvora.jraw.legacy.models.Submission;

import unnamed.BaseDialogFragment;
import unnamed.ContributionLookup;
import unnamed.ContributionPagerAdapter;
import unnamed.ContributionPagerBase;
import unnamed.ContributionType;
import unnamed.ContributionParser;

public class PublicContributionOptionsDialog extends BaseDialogFragment {

    /**
     * Set in onCreate only when both argument strings are present; onCreateView switches on it to
     * pick the pager adapter.
     */
    private ContributionType thingType;
    private PublicContribution contribution;

    @BindView(R.id.dcomm_wrapper)
    LinearLayout wrapper;
    @BindView(R.id.comment_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.comment_view_pager)
    ViewPager optionsPager;

    public PublicContributionOptionsDialog()  {

    }

    /**
     * The contribution goes into the arguments as the string of its data node, since a Bundle
     * holds strings and arguments are kept across fragment recreation; both keys must match the
     * ones read in onCreate and onCreateView.
     */
    public static PublicContributionOptionsDialog newInstance(ContributionType thingType, PublicContribution contribution) {
        PublicContributionOptionsDialog dialog = new PublicContributionOptionsDialog();

        Bundle extras = new Bundle();
        extras.putString("THING_TYPE", thingType.getKey());
        extras.putString("PUBLIC_CONTRIBUTION_JSON", contribution.getDataNode().toString());

        dialog.setArguments(extras);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            String thingType = getArguments().getString("THING_TYPE");

            String contributionJson = getArguments().getString("PUBLIC_CONTRIBUTION_JSON");
            // If either key is missing, thingType and contribution stay null.
            if (thingType != null && contributionJson != null) {
                this.thingType = ContributionType.fromKey(thingType);
                this.contribution = ContributionLookup.fetch(this.thingType, contributionJson);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot true the layout is added to container, and when container is non-null
        // the returned view is that container, not the inflated layout.
        View v = inflater.inflate(R.layout.comment_options_dialog, container, true);

        // Turns on ButterKnife's debug logging of binding lookups.
        ButterKnife.setDebug(true);
        // Fills wrapper, tabLayout and optionsPager through the matching binding class; this must
        // run before refreshLayout or the adapter code touches those fields.
        ButterKnife.bind(this, v);

        refreshLayout(v);

        ContributionPagerBase optionsAdapter = null;
        switch (this.thingType) {
            case LINK:
                // The submission is parsed again from the raw JSON argument, not taken from the
                // contribution field.
                Submission submission = ContributionParser.parseSubmission(getArguments().getString("PUBLIC_CONTRIBUTION_JSON"));
                // context, client and bus are inherited fields; the dialog itself is passed so the
                // pages can dismiss it.
                optionsAdapter = new ContributionPagerAdapter(this.context, this.client, this.bus, this, submission);
                break;
        }

        this.optionsPager.setAdapter(optionsAdapter);

        // Tab i takes the adapter's page title i; a null tab from getTabAt is skipped.
        for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(optionsAdapter.getPageTitle(i).toString());
            }
        }

        this.refreshLayout(v);

        // Links tab selection and pager scrolling so that each follows the other.
        tabLayout.setupWithViewPager(optionsPager);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        tabLayout.invalidate();
        tabLayout.requestLayout();

        // Jumps to the first page without a scroll animation every time the dialog resumes.
        optionsPager.setCurrentItem(0, false);
        optionsPager.invalidate();
        optionsPager.requestLayout();
        optionsPager.forceLayout();
        // Only a link has pages; any other type leaves the pager without an adapter.
        if (optionsPager.getAdapter() != null) {
            optionsPager.getAdapter().notifyDataSetChanged();
        }
    }

    // Forces the wrapper, tabs, pager and root view to re-measure and redraw.
    private void refreshLayout(View v) {
        wrapper.invalidate();
        wrapper.requestLayout();
        wrapper.forceLayout();

        tabLayout.invalidate();
        tabLayout.requestLayout();

        // Also puts the pager back on page 0 without animation, so each call, including the two in
        // onCreateView, resets the visible page.
        optionsPager.setCurrentItem(0, false);
        optionsPager.forceLayout();
        optionsPager.invalidate();
        optionsPager.requestLayout();

        v.invalidate();
        v.requestLayout();
        v.forceLayout();
    }
}
