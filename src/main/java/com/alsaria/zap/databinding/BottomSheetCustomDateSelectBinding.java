/*
 * Binds the views of a date-selection bottom sheet: two Buttons, three ImageViews, a CalendarView
 * from an external calendar library, a ProgressBar, three TextViews and an included header bound
 * through HeaderBinding3. inflate creates the layout and passes its root to bind. bind finds every
 * child by id in alphabetical order and wraps the header in its own binding before the private
 * constructor stores everything. The first absent id aborts with a NullPointerException naming it.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.HeaderBinding3;
import com.alsaria.zap.R;
import com.kizitonwose.calendarview.CalendarView;

/**
 * Holds the views of layout/bottom_sheet_custom_date_select.xml that its callers read,
 * found by id under a ConstraintLayout root; the week legend is the included header.
 */
public final class BottomSheetCustomDateSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonApply;

    @NonNull
    public final ImageView buttonBack;

    @NonNull
    public final ImageView buttonClose;

    @NonNull
    public final Button buttonReset;

    @NonNull
    public final CalendarView calendarView;

    /**
     * Holds the nested binding that HeaderBinding3.bind built from the view under id
     * header_binding, not the view itself.
     */
    @NonNull
    public final HeaderBinding3 headerBinding;

    @NonNull
    public final ImageView imgArrowDate;

    @NonNull
    public final ProgressBar progressBarLoadingCalendar;

    @NonNull
    public final TextView textSelectStartDate;

    @NonNull
    public final TextView tvEndDateText;

    @NonNull
    public final TextView tvStartDateText;

    /**
     * Takes ten views, one nested binding and the root; bind checks each view for null before
     * calling this.
     */
    private BottomSheetCustomDateSelectBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonApply, @NonNull ImageView buttonBack, @NonNull ImageView buttonClose, @NonNull Button buttonReset, @NonNull CalendarView calendarView, @NonNull HeaderBinding3 headerBinding, @NonNull ImageView imgArrowDate, @NonNull ProgressBar progressBarLoadingCalendar, @NonNull TextView textSelectStartDate, @NonNull TextView tvEndDateText, @NonNull TextView tvStartDateText) {
        this.rootView = rootView;
        this.buttonApply = buttonApply;
        this.buttonBack = buttonBack;
        this.buttonClose = buttonClose;
        this.buttonReset = buttonReset;
        this.calendarView = calendarView;
        this.headerBinding = headerBinding;
        this.imgArrowDate = imgArrowDate;
        this.progressBarLoadingCalendar = progressBarLoadingCalendar;
        this.textSelectStartDate = textSelectStartDate;
        this.tvEndDateText = tvEndDateText;
        this.tvStartDateText = tvStartDateText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetCustomDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params from a parent, so the caller
        // must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetCustomDateSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation keeps a single bind path. With attachToParent true, parent must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.bottom_sheet_custom_date_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetCustomDateSelectBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Eleven lookups run in id-name order, and a break leaves id at the first null one. For
        // example, id is calendar_view if all four buttons before it were found.
        missingId: {
            id = R.id.button_apply;
            Button buttonApply = ViewBindings.findChildViewById(rootView, id);
            if (buttonApply == null) {
                break missingId;
            }
            id = R.id.button_back;
            ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
            if (buttonBack == null) {
                break missingId;
            }
            id = R.id.button_close;
            ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }
            id = R.id.button_reset;
            Button buttonReset = ViewBindings.findChildViewById(rootView, id);
            if (buttonReset == null) {
                break missingId;
            }
            id = R.id.calendar_view;
            // The assignment casts to the library's CalendarView type, so a different view class
            // under calendar_view throws ClassCastException, not the missing-view error.
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }
            id = R.id.header_binding;
            // Fetched as a plain View, since it only serves as the root passed to
            // HeaderBinding3.bind.
            View headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (headerBinding == null) {
                break missingId;
            }
            // Runs before the later lookups, so the header binding built here is dropped if a
            // later id is missing. Anything HeaderBinding3.bind throws leaves this method
            // directly, bypassing the message below.
            HeaderBinding3 binding_headerBinding = HeaderBinding3.bind(headerBinding);
            id = R.id.img_arrow_date;
            ImageView imgArrowDate = ViewBindings.findChildViewById(rootView, id);
            if (imgArrowDate == null) {
                break missingId;
            }
            id = R.id.progress_bar_loading_calendar;
            ProgressBar progressBarLoadingCalendar = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLoadingCalendar == null) {
                break missingId;
            }
            id = R.id.text_select_start_date;
            TextView textSelectStartDate = ViewBindings.findChildViewById(rootView, id);
            if (textSelectStartDate == null) {
                break missingId;
            }
            id = R.id.tv_end_date_text;
            TextView tvEndDateText = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDateText == null) {
                break missingId;
            }
            id = R.id.tv_start_date_text;
            TextView tvStartDateText = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDateText == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException if the layout root is another
            // type, even after every child was found.
            return new BottomSheetCustomDateSelectBinding((ConstraintLayout) rootView, buttonApply, buttonBack, buttonClose, buttonReset, calendarView, binding_headerBinding, imgArrowDate, progressBarLoadingCalendar, textSelectStartDate, tvEndDateText, tvStartDateText);
        }
        // id still holds the first id whose lookup returned null, and getResourceName makes it
        // readable for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
