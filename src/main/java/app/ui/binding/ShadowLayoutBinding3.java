/*
 * Binds a ShadowLayout card whose subtree holds one anchor view, nine LinearLayout rows and many
 * TextViews, resolving each once so callers avoid repeated lookups. bind casts the incoming view
 * to ShadowLayout and looks up every child by ID in a fixed sequence. It throws a
 * NullPointerException naming the first ID that is absent, then passes everything positionally to
 * the private constructor. The local variable names inside bind do not line up with the fields
 * they end up in, so only a view's position in the final constructor call fixes which field
 * receives it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alsaria.zap.R;
import com.dd.ShadowLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Instances exist only through bind, because the constructor is private; every field is final and
 * is set exactly once there.
 */
public final class ShadowLayoutBinding3 implements ViewBinding {
    /**
     * Filled from the frame_content_divider ID and typed as a plain View, so its widget class is
     * never checked.
     */
    @NonNull
    public final View anchorView;

    /**
     * The nine row fields receive, in order, the views under shadow_layout3_first_top_divider,
     * shadow_layout3_second_top_divider, summary_fare_item_linear_layout,
     * shadow_layout3_bottom_divider, shadow_layout3_action_container,
     * shadow_layout3_details_container, footer_container, shadow_layout3_footer_border and
     * included_section.
     */
    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final LinearLayout fourthRow;

    @NonNull
    public final LinearLayout fifthRow;

    @NonNull
    public final LinearLayout sixthRow;

    @NonNull
    public final LinearLayout seventhRow;

    @NonNull
    public final LinearLayout eighthRow;

    @NonNull
    public final LinearLayout ninthRow;

    /**
     * This is the root view itself, not a child found by lookup.
     */
    @NonNull
    public final ShadowLayout shadowLayout;

    /**
     * TextView fields get their views by position in bind's constructor call, not by matching
     * local names; for example priceText holds the price_text view and totalText holds the
     * shadow_layout3_total_text view, while bind's local named totalText ends up in labelText.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final TextView taxText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView serviceText;

    @NonNull
    public final TextView deliveryText;

    @NonNull
    public final TextView subtotalText;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView paymentText;

    @NonNull
    public final TextView changeText;

    @NonNull
    public final TextView footerText;

    /**
     * Kept private and exposed through getRoot, as the ViewBinding interface requires.
     */
    @NonNull
    private final ShadowLayout rootShadowLayout;

    /**
     * The parameters are positional and mostly share the types LinearLayout and TextView, so a
     * reordered argument in bind still compiles and quietly binds a view to the wrong field.
     */
    private ShadowLayoutBinding3(
            @NonNull final ShadowLayout rootShadowLayout,
            @NonNull final ShadowLayout shadowLayout,
            @NonNull final View anchorView,
            @NonNull final LinearLayout firstRow,
            @NonNull final LinearLayout secondRow,
            @NonNull final LinearLayout thirdRow,
            @NonNull final LinearLayout fourthRow,
            @NonNull final LinearLayout fifthRow,
            @NonNull final LinearLayout sixthRow,
            @NonNull final LinearLayout seventhRow,
            @NonNull final LinearLayout eighthRow,
            @NonNull final LinearLayout ninthRow,
            @NonNull final TextView titleText,
            @NonNull final TextView subtitleText,
            @NonNull final TextView priceText,
            @NonNull final TextView totalText,
            @NonNull final TextView labelText,
            @NonNull final TextView valueText,
            @NonNull final TextView detailText,
            @NonNull final TextView noteText,
            @NonNull final TextView amountText,
            @NonNull final TextView statusText,
            @NonNull final TextView dateText,
            @NonNull final TextView timeText,
            @NonNull final TextView nameText,
            @NonNull final TextView addressText,
            @NonNull final TextView feeText,
            @NonNull final TextView taxText,
            @NonNull final TextView discountText,
            @NonNull final TextView tipText,
            @NonNull final TextView serviceText,
            @NonNull final TextView deliveryText,
            @NonNull final TextView subtotalText,
            @NonNull final TextView balanceText,
            @NonNull final TextView paymentText,
            @NonNull final TextView changeText,
            @NonNull final TextView footerText
    ) {
        this.rootShadowLayout = rootShadowLayout;
        this.shadowLayout = shadowLayout;
        this.anchorView = anchorView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.seventhRow = seventhRow;
        this.eighthRow = eighthRow;
        this.ninthRow = ninthRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.addressText = addressText;
        this.feeText = feeText;
        this.taxText = taxText;
        this.discountText = discountText;
        this.tipText = tipText;
        this.serviceText = serviceText;
        this.deliveryText = deliveryText;
        this.subtotalText = subtotalText;
        this.balanceText = balanceText;
        this.paymentText = paymentText;
        this.changeText = changeText;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public ShadowLayout getRoot() {
        return rootShadowLayout;
    }

    /**
     * Expects the ShadowLayout root of this card; any other view type fails before a single child
     * is looked up.
     */
    @NonNull
    public static ShadowLayoutBinding3 bind(@NonNull View view) {
        // The cast comes first here, so a wrong root type raises a ClassCastException immediately
        // instead of after all the lookups.
        ShadowLayout shadowLayout = (ShadowLayout) view;
        // Each lookup searches the children of the given view and their descendants, so the root's
        // own ID is never matched; each miss throws at once, so only the first absent ID in this
        // sequence is ever reported.
        View anchorView = ViewBindings.findChildViewById(view, R.id.frame_content_divider);
        if (anchorView == null) {
            int viewId = R.id.frame_content_divider;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        // This lookup keeps its result as a View and casts to LinearLayout only after the null
        // check, so a wrong widget type here shows up as a ClassCastException on the later cast
        // line rather than at the lookup.
        View firstTopDivider = ViewBindings.findChildViewById(view, R.id.shadow_layout3_first_top_divider);
        if (firstTopDivider == null) {
            int viewId = R.id.shadow_layout3_first_top_divider;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }
        LinearLayout infoContainer = (LinearLayout) firstTopDivider;

        LinearLayout secondTopDivider = (LinearLayout) ViewBindings.findChildViewById(view, R.id.shadow_layout3_second_top_divider);
        if (secondTopDivider == null) {
            int viewId = R.id.shadow_layout3_second_top_divider;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }
        // The alias lines after each lookup copy nothing: footerContainer and secondTopDivider,
        // and likewise each later pair, name the same view, and only the alias is handed to the
        // constructor.
        LinearLayout footerContainer = secondTopDivider;

        // The third row comes from summary_fare_item_linear_layout, an ID without the
        // shadow_layout3 prefix, so the layout must carry exactly that ID for binding to succeed.
        LinearLayout thirdTopDivider = (LinearLayout) ViewBindings.findChildViewById(view, R.id.summary_fare_item_linear_layout);
        if (thirdTopDivider == null) {
            int viewId = R.id.summary_fare_item_linear_layout;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }
        LinearLayout itemContainer = thirdTopDivider;

        LinearLayout bottomDivider = (LinearLayout) ViewBindings.findChildViewById(view, R.id.shadow_layout3_bottom_divider);
        if (bottomDivider == null) {
            int viewId = R.id.shadow_layout3_bottom_divider;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }
        LinearLayout priceContainer = bottomDivider;

        LinearLayout actionContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.shadow_layout3_action_container);
        if (actionContainer == null) {
            int viewId = R.id.shadow_layout3_action_container;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }
        LinearLayout contactContainer = actionContainer;

        LinearLayout detailsContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.shadow_layout3_details_container);
        if (detailsContainer == null) {
            int viewId = R.id.shadow_layout3_details_container;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }
        LinearLayout billingContainer = detailsContainer;

        LinearLayout paymentContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.footer_container);
        if (paymentContainer == null) {
            int viewId = R.id.footer_container;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }
        LinearLayout emptyStateContainer = paymentContainer;

        LinearLayout footerBorder = (LinearLayout) ViewBindings.findChildViewById(view, R.id.shadow_layout3_footer_border);
        if (footerBorder == null) {
            int viewId = R.id.shadow_layout3_footer_border;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }
        LinearLayout detailContainer = footerBorder;

        // The ninth row is the only LinearLayout taken without an alias, and it goes straight to
        // the ninthRow parameter.
        LinearLayout ninthRowLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.included_section);
        if (ninthRowLayout == null) {
            int viewId = R.id.included_section;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        // From here on every lookup is cast to TextView; the cast is applied to the lookup result
        // directly, so a null result passes the cast and is caught by the check below it.
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.shadow_layout3_title_text);
        if (titleText == null) {
            int viewId = R.id.shadow_layout3_title_text;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        // shadow_layout3_subtitle_text fills subtitleText and price_text fills priceText, the two
        // positions right after titleText.
        TextView footerPrimaryText = (TextView) ViewBindings.findChildViewById(view, R.id.shadow_layout3_subtitle_text);
        if (footerPrimaryText == null) {
            int viewId = R.id.shadow_layout3_subtitle_text;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        TextView footerSecondaryText = (TextView) ViewBindings.findChildViewById(view, R.id.price_text);
        if (footerSecondaryText == null) {
            int viewId = R.id.price_text;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        // Names cross over here: the local taxText holds shadow_layout3_total_text and is passed
        // as totalText, while the local totalText holds shadow_layout3_label_text and is passed as
        // labelText.
        TextView taxText = (TextView) ViewBindings.findChildViewById(view, R.id.shadow_layout3_total_text);
        if (taxText == null) {
            int viewId = R.id.shadow_layout3_total_text;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        TextView totalText = (TextView) ViewBindings.findChildViewById(view, R.id.shadow_layout3_label_text);
        if (totalText == null) {
            int viewId = R.id.shadow_layout3_label_text;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        TextView addressText = (TextView) ViewBindings.findChildViewById(view, R.id.shadow_layout3_value_text);
        if (addressText == null) {
            int viewId = R.id.shadow_layout3_value_text;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        // The locals containerText, contactText and billingText hold shadow_layout3_detail_text,
        // note_text and amount_text and become detailText, noteText and amountText.
        TextView containerText = (TextView) ViewBindings.findChildViewById(view, R.id.shadow_layout3_detail_text);
        if (containerText == null) {
            int viewId = R.id.shadow_layout3_detail_text;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        TextView contactText = (TextView) ViewBindings.findChildViewById(view, R.id.shadow_layout3_note_text);
        if (contactText == null) {
            int viewId = R.id.shadow_layout3_note_text;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        TextView billingText = (TextView) ViewBindings.findChildViewById(view, R.id.shadow_layout3_amount_text);
        if (billingText == null) {
            int viewId = R.id.shadow_layout3_amount_text;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        // The local noteText holds detail_text3 but is passed in the statusText position, and the
        // next local, detailsText (detail_text5), lands in dateText; trace the constructor call,
        // not these names.
        TextView noteText = (TextView) ViewBindings.findChildViewById(view, R.id.detail_text3);
        if (noteText == null) {
            int viewId = R.id.detail_text3;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        TextView detailsText = (TextView) ViewBindings.findChildViewById(view, R.id.detail_text5);
        if (detailsText == null) {
            int viewId = R.id.detail_text5;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        // shadow_layout3_time_text, held in the local paymentText, becomes the timeText field; the
        // paymentText field comes from payment_text further down.
        TextView paymentText = (TextView) ViewBindings.findChildViewById(view, R.id.shadow_layout3_time_text);
        if (paymentText == null) {
            int viewId = R.id.shadow_layout3_time_text;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        // The locals labelText and valueText hold the shadow_layout3_name_text and address_text
        // views and become the nameText and addressText fields.
        TextView labelText = (TextView) ViewBindings.findChildViewById(view, R.id.shadow_layout3_name_text);
        if (labelText == null) {
            int viewId = R.id.shadow_layout3_name_text;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        TextView valueText = (TextView) ViewBindings.findChildViewById(view, R.id.address_text);
        if (valueText == null) {
            int viewId = R.id.address_text;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        // The fee_text and tax_text views end up in feeText and taxText, even though their locals
        // are called taxLabelText and deliveryText.
        TextView taxLabelText = (TextView) ViewBindings.findChildViewById(view, R.id.fee_text);
        if (taxLabelText == null) {
            int viewId = R.id.fee_text;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        TextView deliveryText = (TextView) ViewBindings.findChildViewById(view, R.id.tax_text);
        if (deliveryText == null) {
            int viewId = R.id.tax_text;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        // The text3 view is stored in discountText, and the next two lookups,
        // summary_fare_item_tv01 and service_text, become tipText and serviceText.
        TextView addressLabelText = (TextView) ViewBindings.findChildViewById(view, R.id.text3);
        if (addressLabelText == null) {
            int viewId = R.id.text3;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        TextView endText = (TextView) ViewBindings.findChildViewById(view, R.id.summary_fare_item_tv01);
        if (endText == null) {
            int viewId = R.id.summary_fare_item_tv01;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        TextView discountLabelText = (TextView) ViewBindings.findChildViewById(view, R.id.service_text);
        if (discountLabelText == null) {
            int viewId = R.id.service_text;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        // summary_fare_item_tv1 and summary_fare_item_tv2 are IDs distinct from
        // summary_fare_item_tv01 above; they fill deliveryText and subtotalText.
        TextView startText = (TextView) ViewBindings.findChildViewById(view, R.id.summary_fare_item_tv1);
        if (startText == null) {
            int viewId = R.id.summary_fare_item_tv1;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        TextView primaryText = (TextView) ViewBindings.findChildViewById(view, R.id.summary_fare_item_tv2);
        if (primaryText == null) {
            int viewId = R.id.summary_fare_item_tv2;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        // detail_text10 becomes balanceText, then payment_text becomes paymentText and change_text
        // becomes changeText.
        TextView secondaryText = (TextView) ViewBindings.findChildViewById(view, R.id.detail_text10);
        if (secondaryText == null) {
            int viewId = R.id.detail_text10;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        TextView statusText = (TextView) ViewBindings.findChildViewById(view, R.id.payment_text);
        if (statusText == null) {
            int viewId = R.id.payment_text;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        TextView endLabelText = (TextView) ViewBindings.findChildViewById(view, R.id.change_text);
        if (endLabelText == null) {
            int viewId = R.id.change_text;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        // text_fourteen is the last lookup, so it is reached only when every earlier view was
        // found; it fills footerText.
        TextView statusDescription = (TextView) ViewBindings.findChildViewById(view, R.id.text_fourteen);
        if (statusDescription == null) {
            int viewId = R.id.text_fourteen;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        // The root is passed twice, first as rootShadowLayout for getRoot and then as
        // shadowLayout, so both fields refer to one object. Each later argument binds to the field
        // at the same position in the parameter list.
        return new ShadowLayoutBinding3(
                shadowLayout,
                shadowLayout,
                anchorView,
                infoContainer,
                footerContainer,
                itemContainer,
                priceContainer,
                contactContainer,
                billingContainer,
                emptyStateContainer,
                detailContainer,
                ninthRowLayout,
                titleText,
                footerPrimaryText,
                footerSecondaryText,
                taxText,
                totalText,
                addressText,
                containerText,
                contactText,
                billingText,
                noteText,
                detailsText,
                paymentText,
                labelText,
                valueText,
                taxLabelText,
                deliveryText,
                addressLabelText,
                endText,
                discountLabelText,
                startText,
                primaryText,
                secondaryText,
                statusText,
                endLabelText,
                statusDescription
        );
    }
}
