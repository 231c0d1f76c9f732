/*
 * Binds a large layout rooted at a ShadowLayout. It holds a button, a ButtonComponent, assorted
 * containers, a RecyclerView, twenty-six TextViews, three dividers and an included section. The
 * static bind takes an already inflated root and finds each child by id in a fixed order; for the
 * included section it builds a nested ImageTextGridBinding from the found view. The private
 * constructor then stores every reference in a public final field. A binding is produced only when
 * all lookups succeed; the first id with no view ends bind with a NullPointerException that names
 * it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.dd.ShadowLayout;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class ShadowButtonBinding implements ViewBinding {
    @NonNull
    private final ShadowLayout rootView;

    /**
     * Filled from the child with id shadow_button_button.
     */
    @NonNull
    public final Button button;

    /**
     * Filled from detail_screen5_title_text, which must be a ButtonComponent for the typed lookup
     * to succeed.
     */
    @NonNull
    public final ButtonComponent buttonComponent;

    /**
     * Filled from the child with id detail_screen4_container.
     */
    @NonNull
    public final ConstraintLayout constraintContainer;

    /**
     * Filled from the child with id detail_screen4_frame_container.
     */
    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Filled from the child with id close_image.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout topLinearLayout;

    /**
     * Filled from the child with id container, not from a header-specific id.
     */
    @NonNull
    public final LinearLayout headerLayout;

    /**
     * Filled from the child with id shadow_button_content_layout.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Filled from the child with id shadow_button_footer_layout.
     */
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * This field holds a nested binding built by ImageTextGridBinding.bind from the view with id
     * summary_section, not the raw view. Its own fields reach the views inside that section.
     */
    @NonNull
    public final ImageTextGridBinding includedSection;

    @NonNull
    public final LinearLayout summaryLayout;

    /**
     * Filled from the child with id sixth_row.
     */
    @NonNull
    public final LinearLayout detailsLayout;

    /**
     * Filled from the child with id detail_screen5_footer_layout.
     */
    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final LinearLayout feeLayout;

    @NonNull
    public final LinearLayout totalLayout;

    /**
     * Filled from the child with id row_five.
     */
    @NonNull
    public final LinearLayout actionLayout;

    /**
     * Filled from the child with id recycler_two.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;

    /**
     * Filled from the child with id constraint_toolbar_label_text.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    /**
     * Filled from the child with id headline.
     */
    @NonNull
    public final TextView hintText;

    /**
     * Filled from the child with id detail_screen4_text_five.
     */
    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView noteText;

    /**
     * Filled from the child with id detail_text12.
     */
    @NonNull
    public final TextView captionText;

    /**
     * Filled from the child with id detail_screen4_text_ten.
     */
    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView totalText;

    /**
     * Filled from detail_screen_amount_text, an id whose name differs from this field's.
     */
    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView nameText;

    /**
     * Filled from the child with id detail_text13.
     */
    @NonNull
    public final TextView addressText;

    /**
     * Filled from the child with id label_three.
     */
    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView codeText;

    /**
     * Filled from the child with id detail_text15.
     */
    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final TextView errorText;

    /**
     * Filled from the child with id detail_screen4_text_eleven.
     */
    @NonNull
    public final TextView buttonLabelText;

    /**
     * Filled from the child with id text_twelve.
     */
    @NonNull
    public final TextView footnoteText;

    /**
     * Filled from the child with id text_thirteen.
     */
    @NonNull
    public final TextView badgeText;

    /**
     * Filled from the child with id text_fourteen.
     */
    @NonNull
    public final TextView trailingText;

    /**
     * Filled from the child with id top_divider and held as a plain View.
     */
    @NonNull
    public final View topDivider;

    /**
     * Filled from the child with id detail_screen4_divider_one.
     */
    @NonNull
    public final View middleDivider;

    /**
     * Filled from the child with id detail_screen4_divider_two.
     */
    @NonNull
    public final View bottomDivider;

    /**
     * Private so that only bind constructs it. It stores forty-seven references and creates no
     * views.
     */
    private ShadowButtonBinding(@NonNull ShadowLayout rootView, @NonNull Button button,
            @NonNull ButtonComponent buttonComponent, @NonNull ConstraintLayout constraintContainer,
            @NonNull FrameLayout frameContainer, @NonNull ImageView imageView,
            @NonNull LinearLayout topLinearLayout, @NonNull LinearLayout headerLayout,
            @NonNull LinearLayout contentLayout, @NonNull LinearLayout footerLayout,
            @NonNull ImageTextGridBinding includedSection, @NonNull LinearLayout summaryLayout,
            @NonNull LinearLayout detailsLayout, @NonNull LinearLayout priceLayout,
            @NonNull LinearLayout feeLayout, @NonNull LinearLayout totalLayout,
            @NonNull LinearLayout actionLayout, @NonNull androidx.recyclerview.widget.RecyclerView itemList,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView amountText,
            @NonNull TextView labelText, @NonNull TextView valueText, @NonNull TextView hintText,
            @NonNull TextView statusText, @NonNull TextView noteText, @NonNull TextView captionText,
            @NonNull TextView priceText, @NonNull TextView discountText,
            @NonNull TextView totalText, @NonNull TextView dateText, @NonNull TextView timeText,
            @NonNull TextView nameText, @NonNull TextView addressText,
            @NonNull TextView phoneText, @NonNull TextView emailText, @NonNull TextView codeText,
            @NonNull TextView balanceText, @NonNull TextView counterText,
            @NonNull TextView errorText, @NonNull TextView buttonLabelText,
            @NonNull TextView footnoteText, @NonNull TextView badgeText,
            @NonNull TextView trailingText, @NonNull View topDivider, @NonNull View middleDivider,
            @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.button = button;
        this.buttonComponent = buttonComponent;
        this.constraintContainer = constraintContainer;
        this.frameContainer = frameContainer;
        this.imageView = imageView;
        this.topLinearLayout = topLinearLayout;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.includedSection = includedSection;
        this.summaryLayout = summaryLayout;
        this.detailsLayout = detailsLayout;
        this.priceLayout = priceLayout;
        this.feeLayout = feeLayout;
        this.totalLayout = totalLayout;
        this.actionLayout = actionLayout;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.captionText = captionText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.totalText = totalText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.codeText = codeText;
        this.balanceText = balanceText;
        this.counterText = counterText;
        this.errorText = errorText;
        this.buttonLabelText = buttonLabelText;
        this.footnoteText = footnoteText;
        this.badgeText = badgeText;
        this.trailingText = trailingText;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootView;
    }

    /**
     * All forty-six lookups must succeed, and the order below fixes which id is reported when
     * several are missing. Each check leaves the block early, so views after the first gap are
     * never searched.
     */
    @NonNull
    public static ShadowButtonBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported by name.
        int id;
        // Every break lands just past this block, where id still holds the lookup that failed.
        missingId: {
            id = R.id.shadow_button_button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.detail_screen5_title_text;
            ButtonComponent buttonComponent = ViewBindings.findChildViewById(rootView, id);
            if (buttonComponent == null) {
                break missingId;
            }

            id = R.id.detail_screen4_container;
            ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
            if (constraintContainer == null) {
                break missingId;
            }

            id = R.id.detail_screen4_frame_container;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.close_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.top_linear_layout;
            LinearLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLinearLayout == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.shadow_button_content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.shadow_button_footer_layout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.summary_section;
            // The include root is found like any other child before a nested binding is made from
            // it, so a missing summary_section is reported by this method.
            View includedSection = ViewBindings.findChildViewById(rootView, id);
            if (includedSection == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so any exception thrown from it
            // ends this method before summary_layout and later ids are checked.
            ImageTextGridBinding binding_includedSection = ImageTextGridBinding.bind(includedSection);

            id = R.id.summary_layout;
            LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) {
                break missingId;
            }

            id = R.id.sixth_row;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = R.id.detail_screen5_footer_layout;
            LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.fee_layout;
            LinearLayout feeLayout = ViewBindings.findChildViewById(rootView, id);
            if (feeLayout == null) {
                break missingId;
            }

            id = R.id.total_layout;
            LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
            if (totalLayout == null) {
                break missingId;
            }

            id = R.id.row_five;
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.recycler_two;
            // The typed assignment means the view under recycler_two must be a RecyclerView, or a
            // ClassCastException is raised instead of the missing-view message.
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.constraint_toolbar_label_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.shadow_button_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.shadow_button_amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.shadow_button_label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.shadow_button_value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // Filled from headline, although the field is called hintText.
            id = R.id.headline;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.detail_screen4_text_five;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.shadow_button_note_text;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.detail_text12;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.detail_screen4_text_ten;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.discount_text;
            TextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }

            id = R.id.shadow_button_total_text;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // Filled from detail_screen_amount_text for the dateText field, while amountText reads
            // shadow_button_amount_text.
            id = R.id.detail_screen_amount_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.shadow_button_name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.detail_text13;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.label_three;
            TextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.email_text;
            TextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = R.id.code_text;
            TextView codeText = ViewBindings.findChildViewById(rootView, id);
            if (codeText == null) {
                break missingId;
            }

            id = R.id.detail_text15;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.counter_text;
            TextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            id = R.id.shadow_button_error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.detail_screen4_text_eleven;
            TextView buttonLabelText = ViewBindings.findChildViewById(rootView, id);
            if (buttonLabelText == null) {
                break missingId;
            }

            id = R.id.text_twelve;
            TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
            if (footnoteText == null) {
                break missingId;
            }

            id = R.id.text_thirteen;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            id = R.id.text_fourteen;
            TextView trailingText = ViewBindings.findChildViewById(rootView, id);
            if (trailingText == null) {
                break missingId;
            }

            id = R.id.top_divider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.detail_screen4_divider_one;
            View middleDivider = ViewBindings.findChildViewById(rootView, id);
            if (middleDivider == null) {
                break missingId;
            }

            id = R.id.detail_screen4_divider_two;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, with the nested binding in the
            // includedSection slot. The cast throws ClassCastException unless the root is a
            // ShadowLayout.
            return new ShadowButtonBinding((ShadowLayout) rootView, button, buttonComponent,
                    constraintContainer, frameContainer, imageView, topLinearLayout, headerLayout,
                    contentLayout, footerLayout, binding_includedSection, summaryLayout,
                    detailsLayout, priceLayout, feeLayout, totalLayout, actionLayout, itemList,
                    titleText, subtitleText, amountText, labelText, valueText, hintText, statusText,
                    noteText, captionText, priceText, discountText, totalText, dateText, timeText,
                    nameText, addressText, phoneText, emailText, codeText, balanceText, counterText,
                    errorText, buttonLabelText, footnoteText, badgeText, trailingText, topDivider,
                    middleDivider, bottomDivider);
        }
        // Resolving the id to its name turns a failed lookup into a readable message. For example,
        // a missing email_text yields a message ending in id/email_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
