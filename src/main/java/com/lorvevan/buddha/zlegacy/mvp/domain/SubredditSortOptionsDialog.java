/*
 * Dialog fragment for choosing a submission sort order and a time period. Both start from enum
 * names passed as arguments and are mirrored into radio buttons when the view is built. Radio
 * clicks update the fields, and the time buttons are enabled only for TOP and CONTROVERSIAL. Apply
 * sends both names back under the same keys to the target fragment's onActivityResult with
 * RESULT_OK, then dismisses.
 */
package com.lorvevan.buddha.zlegacy.mvp.domain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevan.buddha.R;

import net.zenvora.jraw.legacy.paginators.Sorting;
import net.zenvora.jraw.legacy.paginators.TimePeriod;

import unnamed.BaseDialogFragment;

public class SubredditSortOptionsDialog extends BaseDialogFragment {

    /**
     * The current selection. It starts from the arguments, changes with each radio click, and is
     * what applySort returns.
     */
    private Sorting sorting;
    private TimePeriod timePeriod;

    @BindView(R.id.sort_group)
    RadioGroup radioGroupSort;
    @BindView(R.id.filter_group)
    RadioGroup radioGroupFilter;

    @BindView(R.id.sort_hot)
    RadioButton sortHot;
    @BindView(R.id.sort_new)
    RadioButton sortNew;
    @BindView(R.id.sort_top)
    RadioButton sortTop;
    @BindView(R.id.sort_rising)
    RadioButton sortRising;
    @BindView(R.id.sort_controversial)
    RadioButton sortControversial;

    @BindView(R.id.filter_hour)
    RadioButton filterHour;
    @BindView(R.id.filter_day)
    RadioButton filterDay;
    @BindView(R.id.filter_week)
    RadioButton filterWeek;
    @BindView(R.id.filter_month)
    RadioButton filterMonth;
    @BindView(R.id.filter_year)
    RadioButton filterYear;
    @BindView(R.id.filter_all)
    RadioButton filterAllTime;

    @BindView(R.id.button_apply)
    Button buttonApply;

    /**
     * An empty public constructor lets the framework re-create the fragment. The state travels in
     * the arguments Bundle instead.
     */
    public SubredditSortOptionsDialog() {}

    /**
     * Stores enum names rather than enum objects. For example, Sorting.TOP becomes "TOP" under
     * "sortOption". A null argument throws NullPointerException at name().
     */
    public static SubredditSortOptionsDialog
    newInstance(Sorting sorting, TimePeriod timePeriod) {
        SubredditSortOptionsDialog subredditFilterDialog = new SubredditSortOptionsDialog();
        Bundle args = new Bundle();
        args.putString("sortOption", sorting.name());
        args.putString("timePeriod", timePeriod.name());
        subredditFilterDialog.setArguments(args);
        return subredditFilterDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // valueOf reverses name(). A missing key gives null and throws NullPointerException, and
        // an unknown name throws IllegalArgumentException.
        sorting = Sorting.valueOf(getArguments().getString("sortOption"));
        timePeriod = TimePeriod.valueOf(getArguments().getString("timePeriod"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sort_options, container, false);
        // Binding must come first, because both update methods use the bound radio buttons.
        ButterKnife.bind(this, view);
        updateSortSelection();
        updateFilterSelection();
        return view;
    }

    /**
     * Enables or disables every child of the time filter group, whether or not a child is a radio
     * button.
     */
    public void setFilterEnabled(boolean enabled) {
        for(int i = 0; i < radioGroupFilter.getChildCount(); i++) {
            radioGroupFilter.getChildAt(i).setEnabled(enabled);
        }
    }

    /**
     * Checks the button that matches sorting; RadioGroup unchecks the others. For example, TOP
     * checks sortTop and enables the time buttons, while NEW checks sortNew and disables them.
     */
    private void updateSortSelection() {
        switch (sorting) {
            case HOT:
                sortHot.setChecked(true);
                setFilterEnabled(false);
                break;
            case NEW:
                sortNew.setChecked(true);
                setFilterEnabled(false);
                break;
            case TOP:
                sortTop.setChecked(true);
                setFilterEnabled(true);
                break;
            case RISING:
                sortRising.setChecked(true);
                setFilterEnabled(false);
                break;
            case CONTROVERSIAL:
                sortControversial.setChecked(true);
                setFilterEnabled(true);
                break;
        }
    }

    /**
     * Only the check state changes here. The enabled state of the time buttons is controlled by
     * updateSortSelection.
     */
    private void updateFilterSelection() {
        switch (timePeriod) {
            case HOUR:
                filterHour.setChecked(true);
                break;
            case DAY:
                filterDay.setChecked(true);
                break;
            case WEEK:
                filterWeek.setChecked(true);
                break;
            case MONTH:
                filterMonth.setChecked(true);
                break;
            case YEAR:
                filterYear.setChecked(true);
                break;
            case ALL:
                filterAllTime.setChecked(true);
                break;
        }
    }

    /**
     * Reads the group's checked id rather than the clicked parameter. An id that matches no case
     * leaves sorting unchanged. Choosing NEW after TOP disables the time buttons but keeps the
     * stored timePeriod.
     */
    @OnClick
    public void chooseSort(RadioButton checkBox) {
        switch (radioGroupSort.getCheckedRadioButtonId()) {
            case R.id.sort_hot:
                sorting = Sorting.HOT;
                break;
            case R.id.sort_new:
                sorting = Sorting.NEW;
                break;
            case R.id.sort_top:
                sorting = Sorting.TOP;
                break;
            case R.id.sort_rising:
                sorting = Sorting.RISING;
                break;
            case R.id.sort_controversial:
                sorting = Sorting.CONTROVERSIAL;
                break;
        }
        updateSortSelection();
    }

    /**
     * Updates only timePeriod. The view is not refreshed here because the clicked button is
     * already checked.
     */
    @OnClick
    public void chooseFilter(RadioButton checkBox) {
        switch (radioGroupFilter.getCheckedRadioButtonId()) {
            case R.id.filter_hour:
                timePeriod = TimePeriod.HOUR;
                break;
            case R.id.filter_day:
                timePeriod = TimePeriod.DAY;
                break;
            case R.id.filter_week:
                timePeriod = TimePeriod.WEEK;
                break;
            case R.id.filter_month:
                timePeriod = TimePeriod.MONTH;
                break;
            case R.id.filter_year:
                timePeriod = TimePeriod.YEAR;
                break;
            case R.id.filter_all:
                timePeriod = TimePeriod.ALL;
                break;
        }
    }

    /**
     * timePeriod is returned even when the time buttons are disabled. For example, HOT after an
     * earlier WEEK returns "HOT" and "WEEK". A target fragment must have been set, or
     * getTargetFragment() returns null and the call throws.
     */
    @OnClick
    public void applySort(Button checkBox) {
        Intent returnIntent = new Intent()
                .putExtra("sortOption", sorting.name())
                .putExtra("timePeriod", timePeriod.name());
        getTargetFragment()
                .onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, returnIntent);
        dismiss();
    }
}
