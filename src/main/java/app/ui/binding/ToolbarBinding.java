/*
 * Binds a layout whose root is a ShadowLayout, gathering two dividers, five row layouts and
 * thirteen text views into final fields. bind resolves each by ID in field order and stops at the
 * first absent one, reporting it by name. Only when every view is present does it cast the root
 * and build the instance. The fields are plain references into that one view tree; no nested
 * bindings are involved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dd.ShadowLayout;
import com.alsaria.zap.R;

public final class ToolbarBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is typed as ShadowLayout, so bind requires the passed root to be
     * one.
     */
    @NonNull private final ShadowLayout rootView;

    /**
     * Resolved from R.id.dividerView, not from an ID named after the field.
     */
    @NonNull public final View headerDivider;
    @NonNull public final LinearLayout row1Layout;
    @NonNull public final LinearLayout row2Layout;
    @NonNull public final LinearLayout row3Layout;
    @NonNull public final LinearLayout row4Layout;
    @NonNull public final LinearLayout row5Layout;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView amountText;
    @NonNull public final TextView dateText;
    @NonNull public final TextView statusText;
    @NonNull public final TextView labelText;
    @NonNull public final TextView valueText;
    @NonNull public final TextView noteText;
    @NonNull public final TextView priceText;
    @NonNull public final TextView totalText;
    @NonNull public final TextView feeText;
    @NonNull public final TextView balanceText;
    @NonNull public final TextView referenceText;
    /**
     * Resolved from R.id.footerDivider; this field and headerDivider are the only ones typed as
     * plain View.
     */
    @NonNull public final View footerDivider;

    /**
     * Private, so instances come only from bind after every lookup has returned non-null.
     */
    private ToolbarBinding(
            @NonNull ShadowLayout rootView,
            @NonNull View headerDivider,
            @NonNull LinearLayout row1Layout,
            @NonNull LinearLayout row2Layout,
            @NonNull LinearLayout row3Layout,
            @NonNull LinearLayout row4Layout,
            @NonNull LinearLayout row5Layout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView amountText,
            @NonNull TextView dateText,
            @NonNull TextView statusText,
            @NonNull TextView labelText,
            @NonNull TextView valueText,
            @NonNull TextView noteText,
            @NonNull TextView priceText,
            @NonNull TextView totalText,
            @NonNull TextView feeText,
            @NonNull TextView balanceText,
            @NonNull TextView referenceText,
            @NonNull View footerDivider) {
        this.rootView = rootView;
        this.headerDivider = headerDivider;
        this.row1Layout = row1Layout;
        this.row2Layout = row2Layout;
        this.row3Layout = row3Layout;
        this.row4Layout = row4Layout;
        this.row5Layout = row5Layout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.noteText = noteText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.feeText = feeText;
        this.balanceText = balanceText;
        this.referenceText = referenceText;
        this.footerDivider = footerDivider;
    }

    @NonNull
    @Override
    public ShadowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it names the view whose lookup
        // failed.
        int id;
        // Any break jumps over the return to the exception below, so once one lookup fails the
        // later ones are skipped.
        missingId:
        {
            // findChildViewById searches the root's descendants rather than the root itself and
            // returns null when no view has the ID.
            id = R.id.dividerView;
            View headerDividerView = ViewBindings.findChildViewById(rootView, id);
            if (headerDividerView == null) {
                break missingId;
            }
            // Copies the found view into the name used for the constructor argument;
            // headerDividerView is not used after this.
            View headerDivider = headerDividerView;
            id = R.id.row1Layout;
            // The explicit cast matches the type already inferred from the variable; a view of
            // another class under this ID throws ClassCastException rather than the missing-view
            // message.
            LinearLayout row1Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row1Layout == null) {
                break missingId;
            }
            id = R.id.row2Layout;
            LinearLayout row2Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row2Layout == null) {
                break missingId;
            }
            id = R.id.row3Layout;
            LinearLayout row3Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row3Layout == null) {
                break missingId;
            }
            id = R.id.row4Layout;
            LinearLayout row4Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row4Layout == null) {
                break missingId;
            }
            id = R.id.row5Layout;
            LinearLayout row5Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row5Layout == null) {
                break missingId;
            }
            // All thirteen text views are required: a layout that lacks even one of them, such as
            // referenceText, cannot be bound by this class.
            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.amountText;
            TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.dateText;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.statusText;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.labelText;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.valueText;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.noteText;
            TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }
            id = R.id.priceText;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.totalText;
            TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }
            id = R.id.feeText;
            TextView feeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (feeText == null) {
                break missingId;
            }
            id = R.id.balanceText;
            TextView balanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }
            id = R.id.referenceText;
            TextView referenceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (referenceText == null) {
                break missingId;
            }
            id = R.id.footerDivider;
            // Follows the same pattern as the header divider: the found view is checked under a
            // short local name and then stored as footerDivider.
            View v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) {
                break missingId;
            }
            View footerDivider = v;

            // The root cast happens only here, after all lookups succeed; a root that is not a
            // ShadowLayout therefore passes every lookup and then throws ClassCastException.
            return new ToolbarBinding(
                    (ShadowLayout) rootView,
                    headerDivider,
                    row1Layout,
                    row2Layout,
                    row3Layout,
                    row4Layout,
                    row5Layout,
                    titleText,
                    subtitleText,
                    amountText,
                    dateText,
                    statusText,
                    labelText,
                    valueText,
                    noteText,
                    priceText,
                    totalText,
                    feeText,
                    balanceText,
                    referenceText,
                    footerDivider);
        }
        // For example, if row3Layout is missing, id holds R.id.row3Layout, the later rows and all
        // text views are never searched, and the message names row3Layout's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
