/*
 * Binds the membership tier info sheet: inflate builds the view tree, then bind looks up
 * twenty-two views by id in a fixed order and stores them, with the root, in final public fields.
 * Lookup stops at the first id that is absent, so one call reports one missing view even when
 * several are gone. Callers read the fields directly after bind returns; the class holds no state
 * besides these references and offers no way to change them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.NotificationComponentView;

/**
 * Holds the views of layout/bottom_sheet_membership_tier_info.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetMembershipTierInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final ImageView avatarIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LinearLayout layoutDashLineSecond;

    @NonNull
    public final LinearLayout layoutEmptyFirst;

    @NonNull
    public final LinearLayout layoutEmptySecond;

    /**
     * A ConstraintLayout found under the root by its own id, held separately from rootView, which
     * is what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout layoutMembershipInfoSheet;

    @NonNull
    public final LinearLayout layoutOuterLayer;

    @NonNull
    public final LinearLayout layoutOuterSecond;

    @NonNull
    public final LinearLayout layoutTierThird;

    @NonNull
    public final TextView noteText;

    /**
     * Typed as NotificationComponentView; a view of another class under notification_view makes
     * the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final NotificationComponentView notificationView;

    @NonNull
    public final TextView referenceText;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView totalText;

    /**
     * Takes the root first, then the views in the same alphabetical order that bind looks them up;
     * every argument has already passed its null check.
     */
    private BottomSheetMembershipTierInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountText, @NonNull ImageView avatarIcon, @NonNull ImageView closeIcon, @NonNull TextView dateText, @NonNull TextView feeText, @NonNull TextView hintText, @NonNull TextView labelText, @NonNull LinearLayout layoutDashLineSecond, @NonNull LinearLayout layoutEmptyFirst, @NonNull LinearLayout layoutEmptySecond, @NonNull ConstraintLayout layoutMembershipInfoSheet, @NonNull LinearLayout layoutOuterLayer, @NonNull LinearLayout layoutOuterSecond, @NonNull LinearLayout layoutTierThird, @NonNull TextView noteText, @NonNull NotificationComponentView notificationView, @NonNull TextView referenceText, @NonNull ImageView statusIcon, @NonNull TextView statusText, @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView totalText) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.avatarIcon = avatarIcon;
        this.closeIcon = closeIcon;
        this.dateText = dateText;
        this.feeText = feeText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.layoutDashLineSecond = layoutDashLineSecond;
        this.layoutEmptyFirst = layoutEmptyFirst;
        this.layoutEmptySecond = layoutEmptySecond;
        this.layoutMembershipInfoSheet = layoutMembershipInfoSheet;
        this.layoutOuterLayer = layoutOuterLayer;
        this.layoutOuterSecond = layoutOuterSecond;
        this.layoutTierThird = layoutTierThird;
        this.noteText = noteText;
        this.notificationView = notificationView;
        this.referenceText = referenceText;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.totalText = totalText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind received, the same object the inflate methods
        // produced.
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, so the caller decides where the returned root
     * goes.
     */
    @NonNull
    public static BottomSheetMembershipTierInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetMembershipTierInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true; the separate addView below
        // keeps the inflated root, not the parent, as the object bind receives.
        View root = inflater.inflate(R.layout.bottom_sheet_membership_tier_info, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null, before
            // any lookup runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetMembershipTierInfoBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each step stores the id before searching so that, on a break, id names exactly the view
        // that was not found; reordering lookups changes which id is reported when several are
        // absent, for example with date_text and note_text both missing the message names
        // date_text.
        missingId: {
            id = R.id.amount_text;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and the result is cast to the declared type at assignment.
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.avatar_icon;
            ImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
            if (avatarIcon == null) {
                break missingId;
            }

            id = R.id.close_icon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.fee_text;
            TextView feeText = ViewBindings.findChildViewById(rootView, id);
            if (feeText == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.layout_dash_line_second;
            LinearLayout layoutDashLineSecond = ViewBindings.findChildViewById(rootView, id);
            if (layoutDashLineSecond == null) {
                break missingId;
            }

            id = R.id.layout_empty_first;
            LinearLayout layoutEmptyFirst = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptyFirst == null) {
                break missingId;
            }

            id = R.id.layout_empty_second;
            LinearLayout layoutEmptySecond = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptySecond == null) {
                break missingId;
            }

            // The nested ConstraintLayout is looked up like any other child; finding it does not
            // affect the later cast of rootView.
            id = R.id.layout_membership_info_sheet;
            ConstraintLayout layoutMembershipInfoSheet = ViewBindings.findChildViewById(rootView, id);
            if (layoutMembershipInfoSheet == null) {
                break missingId;
            }

            id = R.id.layout_outer_layer;
            LinearLayout layoutOuterLayer = ViewBindings.findChildViewById(rootView, id);
            if (layoutOuterLayer == null) {
                break missingId;
            }

            id = R.id.layout_outer_second;
            LinearLayout layoutOuterSecond = ViewBindings.findChildViewById(rootView, id);
            if (layoutOuterSecond == null) {
                break missingId;
            }

            id = R.id.layout_tier_third;
            LinearLayout layoutTierThird = ViewBindings.findChildViewById(rootView, id);
            if (layoutTierThird == null) {
                break missingId;
            }

            id = R.id.note_text;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.notification_view;
            NotificationComponentView notificationView = ViewBindings.findChildViewById(rootView, id);
            if (notificationView == null) {
                break missingId;
            }

            id = R.id.reference_text;
            TextView referenceText = ViewBindings.findChildViewById(rootView, id);
            if (referenceText == null) {
                break missingId;
            }

            id = R.id.status_icon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all twenty-two views were found.
            id = R.id.total_text;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // The cast of rootView is not checked earlier, so a root of another class fails with
            // ClassCastException only after every lookup has succeeded.
            return new BottomSheetMembershipTierInfoBinding((ConstraintLayout) rootView, amountText, avatarIcon, closeIcon, dateText, feeText, hintText, labelText, layoutDashLineSecond, layoutEmptyFirst, layoutEmptySecond, layoutMembershipInfoSheet, layoutOuterLayer, layoutOuterSecond, layoutTierThird, noteText, notificationView, referenceText, statusIcon, statusText, subtitleText, titleText, totalText);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is thrown rather than returned as null, so callers need no null check on the
        // binding, but a layout edit that drops an id fails as soon as bind runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
