/*
 * Binds a CoordinatorLayout-rooted screen by resolving fourteen required descendants and exposing
 * them as final fields next to the root: nine text views, an image, two linear sections, a
 * ConstraintLayout and a MaterialToolbar. bind looks them up one at a time in a fixed order, and
 * each step overwrites the shared id variable. When a view is absent, control leaves the labelled
 * block with that id still set, and the trailing code turns it into a resource name for the
 * exception. A caller therefore gets either a fully populated binding or an exception, never a
 * partly filled one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;

public final class DetailsScreenBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which returns it with the narrower
     * CoordinatorLayout type.
     */
    private final CoordinatorLayout rootView;

    @NonNull public final TextView headerText;

    @NonNull public final TextView subtitleText;

    @NonNull public final TextView priceText;

    @NonNull public final TextView dateText;

    /**
     * Filled from the view whose id is details_logo_image, not logo_image.
     */
    @NonNull public final ImageView logoImage;

    @NonNull public final LinearLayout topSection;

    @NonNull public final LinearLayout bottomSection;

    @NonNull public final ConstraintLayout summaryLayout;

    @NonNull public final TextView amountText;

    @NonNull public final TextView feeText;

    @NonNull public final TextView totalText;

    @NonNull public final TextView statusText;

    @NonNull public final TextView noteText;

    @NonNull public final MaterialToolbar toolbar;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private DetailsScreenBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull TextView headerText,
            @NonNull TextView subtitleText,
            @NonNull TextView priceText,
            @NonNull TextView dateText,
            @NonNull ImageView logoImage,
            @NonNull LinearLayout topSection,
            @NonNull LinearLayout bottomSection,
            @NonNull ConstraintLayout summaryLayout,
            @NonNull TextView amountText,
            @NonNull TextView feeText,
            @NonNull TextView totalText,
            @NonNull TextView statusText,
            @NonNull TextView noteText,
            @NonNull MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.logoImage = logoImage;
        this.topSection = topSection;
        this.bottomSection = bottomSection;
        this.summaryLayout = summaryLayout;
        this.amountText = amountText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsScreenBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its id below.
        int id;
        missingId: {
            id = R.id.header_text;
            // Each lookup is typed by the variable it is assigned to; a view with this id but a
            // class other than TextView fails with ClassCastException here, not with the
            // missing-view message.
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.details_logo_image;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.top_section;
            LinearLayout topSection = ViewBindings.findChildViewById(rootView, id);
            if (topSection == null) {
                break missingId;
            }

            id = R.id.bottom_section;
            LinearLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
            if (bottomSection == null) {
                break missingId;
            }

            // summaryLayout is the only ConstraintLayout child; its own children, such as
            // amount_text, are still found from rootView because the search covers every
            // descendant level.
            id = R.id.summary_layout;
            ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) {
                break missingId;
            }

            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.fee_text;
            TextView feeText = ViewBindings.findChildViewById(rootView, id);
            if (feeText == null) {
                break missingId;
            }

            id = R.id.total_text;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.note_text;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            // The order of checks decides what gets reported: if both note_text and toolbar are
            // absent, the exception names note_text, because its check runs first and breaks out.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast comes last, after all fourteen lookups have succeeded, so a wrong root
            // type shows up only for a layout whose descendants are all present.
            return new DetailsScreenBinding((CoordinatorLayout) rootView, headerText, subtitleText,
                    priceText, dateText, logoImage, topSection, bottomSection, summaryLayout,
                    amountText, feeText, totalText, statusText, noteText, toolbar);
        }
        // For a missing toolbar the message reads "Missing required view with ID: " followed by a
        // name of the form package:id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
