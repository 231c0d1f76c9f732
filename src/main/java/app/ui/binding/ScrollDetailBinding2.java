/*
 * Binds a detail screen whose root is a ScrollView, holding two ButtonComponents, an image, the
 * ConstraintLayout that carries the content, and nine text views. Only bind exists here, taking an
 * already-inflated tree. It searches the root's descendants for each of the thirteen ids in turn
 * and builds the instance only when all are found. A missing child ends the search at once with a
 * NullPointerException carrying that id's resource name. Fields are final and set only in the
 * private constructor, so they never change after binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class ScrollDetailBinding2 implements ViewBinding {
    /**
     * Kept private and returned by getRoot typed as ScrollView, so callers can use scrolling
     * methods without a cast.
     */
    private final ScrollView root;
    public final ButtonComponent primaryButton;
    public final ButtonComponent secondaryButton;
    public final ImageView imageView;
    public final ConstraintLayout contentLayout;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;
    public final TextView labelEight;
    public final TextView labelNine;

    /**
     * Arguments are positional. Two ButtonComponents and nine TextViews share types, so an
     * out-of-order call in bind would compile and assign views to the wrong fields.
     */
    private ScrollDetailBinding2(ScrollView root, ButtonComponent primaryButton, ButtonComponent secondaryButton, ImageView imageView, ConstraintLayout contentLayout, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight, TextView labelNine) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    /**
     * Lookups follow field order, and id is reassigned right before each search, so a break out of
     * the labelled block leaves it on the first absent child. Example: if note_view and
     * scroll_detail2_label_nine are both missing, the walk stops at note_view after nine
     * successful lookups and only that id is named. The casts rely on each view's type; a mismatch
     * throws ClassCastException rather than the missing-view message.
     */
    public static ScrollDetailBinding2 bind(View view) {
        int id;
        missing_block: {
            id = R.id.scroll_detail2_primary_button;
            ButtonComponent primaryButton = (ButtonComponent) ViewBindings.findChildViewById(view, id);
            if (primaryButton == null) {
                break missing_block;
            }
            id = R.id.scroll_detail2_secondary_button;
            ButtonComponent secondaryButton = (ButtonComponent) ViewBindings.findChildViewById(view, id);
            if (secondaryButton == null) {
                break missing_block;
            }
            id = R.id.detail_screen3_image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missing_block;
            }
            id = R.id.scroll_detail2_content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missing_block;
            }
            id = R.id.detail_screen3_subtitle_view;
            TextView labelOne = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelOne == null) {
                break missing_block;
            }
            id = R.id.scroll_detail2_label_two;
            TextView labelTwo = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelTwo == null) {
                break missing_block;
            }
            id = R.id.scroll_detail2_label_three;
            TextView labelThree = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelThree == null) {
                break missing_block;
            }
            id = R.id.scroll_detail2_label_four;
            TextView labelFour = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelFour == null) {
                break missing_block;
            }
            id = R.id.reference_view;
            TextView labelFive = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelFive == null) {
                break missing_block;
            }
            id = R.id.note_view;
            TextView labelSix = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelSix == null) {
                break missing_block;
            }
            id = R.id.scroll_detail2_label_seven;
            TextView labelSeven = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelSeven == null) {
                break missing_block;
            }
            id = R.id.scroll_detail2_label_eight;
            TextView labelEight = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelEight == null) {
                break missing_block;
            }
            id = R.id.scroll_detail2_label_nine;
            TextView labelNine = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelNine == null) {
                break missing_block;
            }
            // The ScrollView cast runs only after all thirteen children resolve, so a different
            // root type fails here and not earlier.
            return new ScrollDetailBinding2((ScrollView) view, primaryButton, secondaryButton, imageView, contentLayout, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven, labelEight, labelNine);
        }
        // getResourceName yields the readable name for the stored id, so the exception identifies
        // which layout entry is absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
