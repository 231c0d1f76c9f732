/*
 * Holds direct references to the views of the calendar_screen layout so callers can reach them
 * without repeated lookups. inflate builds R.layout.calendar_screen and hands its root to bind.
 * bind looks up fifteen required child views one after another, wraps the header_view subtree in a
 * TextRowsBinding2, and only then calls the private constructor. Every field is final and set once
 * there, so an instance never changes which views it points at. If any lookup gives null, bind
 * stops and throws a NullPointerException naming the missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.kizitonwose.calendarview.CalendarView;

public final class CalendarScreenBinding implements ViewBinding {
    public final CalendarView calendarView;

    public final ImageView closeIcon;

    public final TextView dayLabel;

    public final View divider;

    public final TextView errorText;

    /**
     * Holds the wrapper that TextRowsBinding2.bind builds over the header_view subtree, not the
     * bare view, so the header's own views are reached through this object.
     */
    public final TextRowsBinding2 headerView;

    public final ImageView iconEnd;

    public final ImageView iconStart;

    public final LinearLayout leftContainer;

    /**
     * bind fills this from the view with ID R.id.value_text.
     */
    public final TextView monthLabel;

    public final ProgressBar progressBar;

    public final LinearLayout rightContainer;

    /**
     * Private, so the outermost view is reached only through getRoot. bind fills it by casting the
     * view it was given, so the layout root must be a LinearLayout.
     */
    private final LinearLayout rootLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView yearLabel;

    /**
     * Only bind calls this, and only after all fifteen lookups have returned non-null views, so
     * none of these arguments is null.
     */
    private CalendarScreenBinding(LinearLayout rootView, TextView titleText,
            ImageView iconStart, ImageView iconEnd,
            TextView subtitleText, TextRowsBinding2 headerView,
            CalendarView calendarView, ImageView closeIcon,
            LinearLayout leftContainer, LinearLayout rightContainer,
            ProgressBar progressBar, View divider, TextView dayLabel,
            TextView monthLabel, TextView yearLabel,
            TextView errorText) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.subtitleText = subtitleText;
        this.headerView = headerView;
        this.calendarView = calendarView;
        this.closeIcon = closeIcon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.progressBar = progressBar;
        this.divider = divider;
        this.dayLabel = dayLabel;
        this.monthLabel = monthLabel;
        this.yearLabel = yearLabel;
        this.errorText = errorText;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Resolves each required child in a fixed order, with one nested check per view. The first
     * null skips every later lookup and falls through to the throw at the end. viewId is
     * reassigned just before each lookup, so when control leaves the chain it holds the ID that
     * failed. For example, if every view up to right_container is found but
     * calendar_screen_progress_bar is absent, viewId equals R.id.calendar_screen_progress_bar and
     * the message ends with that view's resource name.
     */
    public static CalendarScreenBinding bind(View root) {
        // Set to the first ID before any lookup, so a miss on the very first view is also reported
        // by name.
        int viewId = R.id.primary_button;
        TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.primary_button);
        if (titleText != null) {
            viewId = R.id.calendar_screen_icon_start;
            ImageView iconStart = (ImageView) ViewBindings.findChildViewById(root, R.id.calendar_screen_icon_start);
            if (iconStart != null) {
                viewId = R.id.icon_start;
                ImageView iconEnd = (ImageView) ViewBindings.findChildViewById(root, R.id.icon_start);
                if (iconEnd != null) {
                    viewId = R.id.secondary_button;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, R.id.secondary_button);
                    if (subtitleText != null) {
                        viewId = R.id.header_view;
                        View headerRoot = ViewBindings.findChildViewById(root, R.id.header_view);
                        if (headerRoot != null) {
                            // The nested binding is built before calendar_view is searched. Any
                            // exception thrown by TextRowsBinding2.bind leaves this method
                            // directly, and none of the later views are looked up.
                            TextRowsBinding2 headerBinding = TextRowsBinding2.bind(headerRoot);
                            viewId = R.id.calendar_view;
                            CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(root, R.id.calendar_view);
                            if (calendarView != null) {
                                viewId = R.id.close_icon;
                                ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.close_icon);
                                if (closeIcon != null) {
                                    viewId = R.id.left_container;
                                    LinearLayout leftContainer = (LinearLayout) ViewBindings.findChildViewById(root, R.id.left_container);
                                    if (leftContainer != null) {
                                        viewId = R.id.right_container;
                                        LinearLayout rightContainer = (LinearLayout) ViewBindings.findChildViewById(root, R.id.right_container);
                                        if (rightContainer != null) {
                                            viewId = R.id.calendar_screen_progress_bar;
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.calendar_screen_progress_bar);
                                            if (progressBar != null) {
                                                viewId = R.id.divider_view;
                                                View dividerView = ViewBindings.findChildViewById(root, R.id.divider_view);
                                                if (dividerView != null) {
                                                    viewId = R.id.day_label;
                                                    TextView dayLabel = (TextView) ViewBindings.findChildViewById(root, R.id.day_label);
                                                    if (dayLabel != null) {
                                                        viewId = R.id.value_text;
                                                        TextView monthLabel = (TextView) ViewBindings.findChildViewById(root, R.id.value_text);
                                                        if (monthLabel != null) {
                                                            viewId = R.id.year_label;
                                                            TextView yearLabel = (TextView) ViewBindings.findChildViewById(root, R.id.year_label);
                                                            if (yearLabel != null) {
                                                                viewId = R.id.error_text;
                                                                TextView errorText = (TextView) ViewBindings.findChildViewById(root, R.id.error_text);
                                                                if (errorText != null) {
                                                                    // The LinearLayout cast runs only after all fifteen
                                                                    // lookups succeed. A root of another type therefore
                                                                    // fails here with ClassCastException, not with the
                                                                    // missing-view error.
                                                                    return new CalendarScreenBinding((LinearLayout) root, titleText, iconStart, iconEnd, subtitleText, headerBinding, calendarView, closeIcon, leftContainer, rightContainer, progressBar, dividerView, dayLabel, monthLabel, yearLabel, errorText);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its package:type/entry name, so the message says which view was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, because addView is called on it.
     */
    public static CalendarScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passes false even when attaching. inflate with attachToRoot true returns the parent
        // rather than the new view. Passing false keeps the layout's own root for bind, while
        // viewGroup still supplies the layout parameters.
        View view = layoutInflater.inflate(R.layout.calendar_screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // bind runs after the optional addView, so a missing child throws when the view is already
        // attached to viewGroup.
        return bind(view);
    }
}
