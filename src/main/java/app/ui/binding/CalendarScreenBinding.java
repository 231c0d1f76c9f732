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

import com.kizitonwose.calendarview.CalendarView;

/**
 * Holds direct references to the views of one inflated calendar screen layout; every field except
 * the nested header binding is a view found under the root, and none is ever null once built.
 */
public final class CalendarScreenBinding implements ViewBinding {
    public final CalendarView calendarView;

    public final ImageView closeIcon;

    public final TextView dayLabel;

    public final View divider;

    public final TextView errorText;

    public final TextRowsBinding2 headerView;

    public final ImageView iconEnd;

    public final ImageView iconStart;

    public final LinearLayout leftContainer;

    public final TextView monthLabel;

    public final ProgressBar progressBar;

    public final LinearLayout rightContainer;

    private final LinearLayout rootLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView yearLabel;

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

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Looks up each required child by ID in a fixed order and stops at the first one missing, so
     * only the first absent view is reported even if several are gone.
     */
    public static CalendarScreenBinding bind(View root) {
        // Tracks the ID being looked up so the exception after the nested checks can name the view
        // that was not found.
        int i = 2131362337;
        TextView textView = (TextView) ViewBindings.findChildViewById(root, 2131362337);
        if (textView != null) {
            i = 2131362339;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, 2131362339);
            if (imageView != null) {
                i = 2131362350;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(root, 2131362350);
                if (imageView2 != null) {
                    i = 2131362449;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(root, 2131362449);
                    if (textView2 != null) {
                        i = 2131362540;
                        View headerRoot = ViewBindings.findChildViewById(root, 2131362540);
                        if (headerRoot != null) {
                            // The header is bound through its own binding class, which throws its
                            // own exception if one of its children is missing, before the
                            // remaining lookups here run.
                            TextRowsBinding2 headerBinding = TextRowsBinding2.bind(headerRoot);
                            i = 2131362539;
                            CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(root, 2131362539);
                            if (calendarView != null) {
                                i = 2131363596;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(root, 2131363596);
                                if (imageView3 != null) {
                                    i = 2131363721;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131363721);
                                    if (linearLayout != null) {
                                        i = 2131363722;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(root, 2131363722);
                                        if (linearLayout2 != null) {
                                            i = 2131364724;
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, 2131364724);
                                            if (progressBar != null) {
                                                i = 2131365085;
                                                View dividerView = ViewBindings.findChildViewById(root, 2131365085);
                                                if (dividerView != null) {
                                                    i = 2131366005;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(root, 2131366005);
                                                    if (textView3 != null) {
                                                        i = 2131366123;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(root, 2131366123);
                                                        if (textView4 != null) {
                                                            i = 2131366390;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(root, 2131366390);
                                                            if (textView5 != null) {
                                                                i = 2131366394;
                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(root, 2131366394);
                                                                if (textView6 != null) {
                                                                    // The root itself is cast to LinearLayout, so
                                                                    // binding a view whose root is another type fails
                                                                    // with a ClassCastException rather than the
                                                                    // missing-view message.
                                                                    return new CalendarScreenBinding((LinearLayout) root, textView, imageView, imageView2, textView2, headerBinding, calendarView, imageView3, linearLayout, linearLayout2, progressBar, dividerView, textView3, textView4, textView5, textView6);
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
        // Reached only when a lookup returned null; the resource name is resolved from the last ID
        // tried.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * When the third argument is true, the view is added to the parent after inflating, so the
     * parent must not be null in that case.
     */
    public static CalendarScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates without attaching so that layout parameters come from the parent while the add
        // stays under the caller's control.
        View view = layoutInflater.inflate(2131558477, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
