/*
 * Binds the calendar bottom sheet's views: inflate parses the layout without attaching it,
 * optionally adds the root to a parent, and hands the root to bind. bind looks up every required
 * view in a fixed order and builds the binding only when all are found, so a constructed instance
 * never holds a null view. The first missing id stops the lookups and is reported in a
 * NullPointerException, and the included calendar layout is wrapped in its own binding along the
 * way.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.kizitonwose.calendarview.CalendarView;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import app.ui.binding.CalendarIncludeBinding;

/**
 * Holds the views of layout/bottom_sheet_calendar.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetCalendarBinding implements ViewBinding {
    /**
     * Must be a ConstraintLayout: bind casts the root, so a layout with another root type fails
     * with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CalendarView calendar;

    @NonNull
    public final ImageView imageSelectedBackground;

    /**
     * A nested binding for the included layout, so its inner views are reached through it rather
     * than through fields here.
     */
    @NonNull
    public final CalendarIncludeBinding includeLayout;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView textDay;

    @NonNull
    public final View viewBackground;

    /**
     * Private so that only bind creates instances, and only after all lookups succeed.
     */
    private BottomSheetCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull CalendarView calendar, @NonNull ImageView imageSelectedBackground, @NonNull CalendarIncludeBinding includeLayout, @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull TextView textDay, @NonNull View viewBackground) {
        this.rootView = rootView;
        this.calendar = calendar;
        this.imageSelectedBackground = imageSelectedBackground;
        this.includeLayout = includeLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.textDay = textDay;
        this.viewBackground = viewBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false because inflate with attach true returns the parent, not the
        // new root that bind needs; the parent is still passed so the root's layout attributes
        // become LayoutParams.
        View root = inflater.inflate(R.layout.bottom_sheet_calendar, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetCalendarBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each failed lookup breaks out of this block to the throw below; the only other exit is
        // the return once every view is found.
        missingId: {
            id = R.id.calendar;
            CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
            if (calendar == null) {
                break missingId;
            }

            id = R.id.image_selected_background;
            ImageView imageSelectedBackground = ViewBindings.findChildViewById(rootView, id);
            if (imageSelectedBackground == null) {
                break missingId;
            }

            id = R.id.include_layout;
            View includeLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeLayout == null) {
                break missingId;
            }
            CalendarIncludeBinding binding_includeLayout = CalendarIncludeBinding.bind(includeLayout);

            id = R.id.primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.text_day;
            TextView textDay = ViewBindings.findChildViewById(rootView, id);
            if (textDay == null) {
                break missingId;
            }

            id = R.id.view_background;
            View viewBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewBackground == null) {
                break missingId;
            }

            return new BottomSheetCalendarBinding((ConstraintLayout) rootView, calendar, imageSelectedBackground, binding_includeLayout, primaryButton, secondaryButton, textDay, viewBackground);
        }
        // With text_day missing, the message reads like Missing required view with ID:
        // <package>:id/text_day, since getResourceName gives the package, type and entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
