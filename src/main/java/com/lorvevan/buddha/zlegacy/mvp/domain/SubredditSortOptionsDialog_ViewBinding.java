/*
 * Binder that fills SubredditSortOptionsDialog's radio groups, radio buttons and apply button from
 * the inflated view. It attaches a click listener to each button: the five sort buttons call
 * chooseSort, the six time buttons call chooseFilter, and the apply button calls applySort. Every
 * clickable view is also kept in a private field so that unbind can detach its listener. unbind
 * clears the dialog's fields and listeners and may run only once; a second call throws.
 */
package com.lorvevan.buddha.zlegacy.mvp.domain;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.lorvevan.buddha.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubredditSortOptionsDialog_ViewBinding implements Unbinder {

    private SubredditSortOptionsDialog target;

    /**
     * One field per clickable view. These hold the views for unbind after the dialog's own fields
     * have been cleared.
     */
    private View sortHotView, sortNewView, sortTopView, sortRisingView, sortControversialView,
                 filterHourView, filterDayView, filterWeekView, filterMonthView, filterYearView,
                 filterAllTimeView,
                 buttonApplyView;

    public SubredditSortOptionsDialog_ViewBinding(SubredditSortOptionsDialog target,
                                                  View view) {
        this.target = target;

        // The two groups are looked up as typed views with no click handler. chooseSort and
        // chooseFilter query them for the checked id.
        target.radioGroupSort = Utils.findRequiredViewAsType(view, R.id.sort_group, "field 'radioGroupSort'", RadioGroup.class);
        target.radioGroupFilter = Utils.findRequiredViewAsType(view, R.id.filter_group, "field 'radioGroupFilter'", RadioGroup.class);

        // Lookup and cast are separate steps so the untyped view can be stored and given a
        // listener. A missing view throws with a message naming both the field and the method.
        View hotSort = Utils.findRequiredView(view, R.id.sort_hot, "field 'sortHot' and method 'chooseSort'");
        target.sortHot = Utils.castView(hotSort, R.id.sort_hot, "field 'sortHot'", RadioButton.class);
        sortHotView = hotSort;
        // DebouncingOnClickListener ignores clicks that arrive before its reset, posted to the
        // main thread, has run. A rapid double tap therefore calls chooseSort once.
        hotSort.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                // castParam casts the clicked view to RadioButton. A failed cast throws with a
                // message naming doClick and chooseSort.
                target.chooseSort(Utils.castParam(view, "doClick", 0, "chooseSort", 0, RadioButton.class));
            }
        });
        View newSort = Utils.findRequiredView(view, R.id.sort_new, "field 'sortNew' and method 'chooseSort'");
        target.sortNew = Utils.castView(newSort, R.id.sort_new, "field 'sortNew'", RadioButton.class);
        sortNewView = newSort;
        newSort.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.chooseSort(Utils.castParam(view, "doClick", 0, "chooseSort", 0, RadioButton.class));
            }
        });
        View topSort = Utils.findRequiredView(view, R.id.sort_top, "field 'sortTop' and method 'chooseSort'");
        target.sortTop = Utils.castView(topSort, R.id.sort_top, "field 'sortTop'", RadioButton.class);
        sortTopView = topSort;
        topSort.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.chooseSort(Utils.castParam(view, "doClick", 0, "chooseSort", 0, RadioButton.class));
            }
        });
        View risingSort = Utils.findRequiredView(view, R.id.sort_rising, "field 'sortRising' and method 'chooseSort'");
        target.sortRising = Utils.castView(risingSort, R.id.sort_rising, "field 'sortRising'", RadioButton.class);
        sortRisingView = risingSort;
        risingSort.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.chooseSort(Utils.castParam(view, "doClick", 0, "chooseSort", 0, RadioButton.class));
            }
        });
        View controversialSort = Utils.findRequiredView(view, R.id.sort_controversial, "field 'sortControversial' and method 'chooseSort'");
        target.sortControversial = Utils.castView(controversialSort, R.id.sort_controversial, "field 'sortControversial'", RadioButton.class);
        sortControversialView = controversialSort;
        controversialSort.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.chooseSort(Utils.castParam(view, "doClick", 0, "chooseSort", 0, RadioButton.class));
            }
        });
        // Time buttons route to chooseFilter, which, like chooseSort, reads the group's checked id
        // rather than the view passed in.
        View hourFilter = Utils.findRequiredView(view, R.id.filter_hour, "field 'filterHour' and method 'chooseFilter'");
        target.filterHour = Utils.castView(hourFilter, R.id.filter_hour, "field 'filterHour'", RadioButton.class);
        filterHourView = hourFilter;
        hourFilter.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.chooseFilter(Utils.castParam(view, "doClick", 0, "chooseFilter", 0, RadioButton.class));
            }
        });
        View dayFilter = Utils.findRequiredView(view, R.id.filter_day, "field 'filterDay' and method 'chooseFilter'");
        target.filterDay = Utils.castView(dayFilter, R.id.filter_day, "field 'filterDay'", RadioButton.class);
        filterDayView = dayFilter;
        dayFilter.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.chooseFilter(Utils.castParam(view, "doClick", 0, "chooseFilter", 0, RadioButton.class));
            }
        });
        View weekFilter = Utils.findRequiredView(view, R.id.filter_week, "field 'filterWeek' and method 'chooseFilter'");
        target.filterWeek = Utils.castView(weekFilter, R.id.filter_week, "field 'filterWeek'", RadioButton.class);
        filterWeekView = weekFilter;
        weekFilter.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.chooseFilter(Utils.castParam(view, "doClick", 0, "chooseFilter", 0, RadioButton.class));
            }
        });
        View monthFilter = Utils.findRequiredView(view, R.id.filter_month, "field 'filterMonth' and method 'chooseFilter'");
        target.filterMonth = Utils.castView(monthFilter, R.id.filter_month, "field 'filterMonth'", RadioButton.class);
        filterMonthView = monthFilter;
        monthFilter.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.chooseFilter(Utils.castParam(view, "doClick", 0, "chooseFilter", 0, RadioButton.class));
            }
        });
        View yearFilter = Utils.findRequiredView(view, R.id.filter_year, "field 'filterYear' and method 'chooseFilter'");
        target.filterYear = Utils.castView(yearFilter, R.id.filter_year, "field 'filterYear'", RadioButton.class);
        filterYearView = yearFilter;
        yearFilter.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.chooseFilter(Utils.castParam(view, "doClick", 0, "chooseFilter", 0, RadioButton.class));
            }
        });
        View allFilter = Utils.findRequiredView(view, R.id.filter_all, "field 'filterAllTime' and method 'chooseFilter'");
        target.filterAllTime = Utils.castView(allFilter, R.id.filter_all, "field 'filterAllTime'", RadioButton.class);
        filterAllTimeView = allFilter;
        allFilter.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.chooseFilter(Utils.castParam(view, "doClick", 0, "chooseFilter", 0, RadioButton.class));
            }
        });
        // The apply button is cast to Button, both for the field and for the applySort parameter.
        View buttonApply = Utils.findRequiredView(view, R.id.button_apply, "field 'buttonApply' and method 'applySort'");
        target.buttonApply = Utils.castView(buttonApply, R.id.button_apply, "field 'buttonApply'", Button.class);
        buttonApplyView = buttonApply;
        buttonApply.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.applySort(Utils.castParam(view, "doClick", 0, "applySort", 0, Button.class));
            }
        });
    }

    /**
     * Clears everything the constructor attached so the dialog and its views can be released once
     * its view is torn down.
     */
    @Override
    public void unbind() {
        SubredditSortOptionsDialog target = this.target;
        // Guards against a second unbind, which would otherwise hit the already-nulled view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the work, so any repeated call fails at the guard above.
        this.target = null;

        // After unbind, the dialog's button fields are null, so code that touches them would throw
        // NullPointerException.
        target.sortHot = null;
        target.sortNew = null;
        target.sortTop = null;
        target.sortRising = null;
        target.sortControversial = null;

        target.filterHour = null;
        target.filterDay = null;
        target.filterWeek = null;
        target.filterMonth = null;
        target.filterYear = null;
        target.filterAllTime = null;

        target.buttonApply = null;

        // Removing each listener drops the anonymous listener that captured the dialog. The stored
        // view reference is then cleared as well.
        sortHotView.setOnClickListener(null);
        sortHotView = null;
        sortNewView.setOnClickListener(null);
        sortNewView = null;
        sortTopView.setOnClickListener(null);
        sortTopView = null;
        sortRisingView.setOnClickListener(null);
        sortRisingView = null;
        sortControversialView.setOnClickListener(null);
        sortControversialView = null;

        filterHourView.setOnClickListener(null);
        filterHourView = null;
        filterDayView.setOnClickListener(null);
        filterDayView = null;
        filterWeekView.setOnClickListener(null);
        filterWeekView = null;
        filterMonthView.setOnClickListener(null);
        filterMonthView = null;
        filterYearView.setOnClickListener(null);
        filterYearView = null;
        filterAllTimeView.setOnClickListener(null);
        filterAllTimeView = null;

        // The apply button is handled last, in the same way as the radio buttons.
        buttonApplyView.setOnClickListener(null);
        buttonApplyView = null;
    }
}
