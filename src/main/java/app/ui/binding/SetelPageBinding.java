/*
 * Binds an already inflated page layout, rooted in a ConstraintLayout, to typed fields for its
 * buttons, sections, lists, labels and header. Four of the fields are bindings of included
 * layouts: two RecyclerListBinding12 instances, a DetailSectionBinding and a
 * NotificationListBinding2. Each is built by handing the found sub-root to that class's bind. The
 * single bind method walks every ID in a fixed order, casts the root midway, and either returns
 * the holder or throws for the first absent ID. There is no inflate, so callers inflate the page
 * themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class SetelPageBinding implements ViewBinding {
    /**
     * The root is stored typed as ConstraintLayout, so getRoot can return that type without
     * another cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * The view with ID topLayout must be a TextView, or bind throws ClassCastException.
     */
    @NonNull
    public final TextView topLayout;

    @NonNull
    public final ButtonComponent primaryButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final View headerDivider;

    /**
     * Holds the same object as rootView. bind casts the root once and passes it for both, so
     * getRoot() and this field are identical.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final LinearLayout headerRow;

    @NonNull
    public final LinearLayout headerItem;

    /**
     * A binding of an included layout rather than a view. leftFrame and rightFrame use the same
     * binding class, each rooted at its own view.
     */
    @NonNull
    public final RecyclerListBinding12 leftFrame;

    @NonNull
    public final RecyclerListBinding12 rightFrame;

    @NonNull
    public final DetailSectionBinding detailSection;

    @NonNull
    public final LinearLayout sectionOne;

    @NonNull
    public final LinearLayout sectionTwo;

    /**
     * A NotificationListBinding2 built from the view with ID spacer, not a plain View.
     */
    @NonNull
    public final NotificationListBinding2 spacer;

    @NonNull
    public final LinearLayout textContainer;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final FrameLayout image;

    @NonNull
    public final FrameLayout paymentOptionsContainer;

    @NonNull
    public final View separator;

    /**
     * The view with ID footerItem must be a NestedScrollView or a subclass, or the inferred cast
     * in bind fails.
     */
    @NonNull
    public final NestedScrollView footerItem;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    /**
     * Subclasses of ProgressBar also satisfy the inferred cast in bind.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ButtonComponent secondaryButton;

    @NonNull
    public final LinearLayout labelContainer;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final SetelHeaderView setelHeaderView;

    /**
     * Parameter order must match the argument order in bind exactly. Many neighbours share a type,
     * such as the six TextView labels, so a swap would still compile and put views in the wrong
     * fields.
     */
    private SetelPageBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final LinearLayout bottomLayout, @NonNull final TextView topLayout,
            @NonNull final ButtonComponent primaryButton, @NonNull final Button confirmButton,
            @NonNull final View headerDivider, @NonNull final ConstraintLayout constraintLayout,
            @NonNull final LinearLayout headerRow, @NonNull final LinearLayout headerItem,
            @NonNull final RecyclerListBinding12 leftFrame,
            @NonNull final RecyclerListBinding12 rightFrame,
            @NonNull final DetailSectionBinding detailSection, @NonNull final LinearLayout sectionOne,
            @NonNull final LinearLayout sectionTwo, @NonNull final NotificationListBinding2 spacer,
            @NonNull final LinearLayout textContainer, @NonNull final RecyclerView itemList,
            @NonNull final FrameLayout image,
            @NonNull final FrameLayout paymentOptionsContainer,
            @NonNull final View separator, @NonNull final NestedScrollView footerItem,
            @NonNull final ImageView iconImage, @NonNull final TextView subtitleText,
            @NonNull final ProgressBar progressBar, @NonNull final ButtonComponent secondaryButton,
            @NonNull final LinearLayout labelContainer, @NonNull final TextView labelOne,
            @NonNull final TextView labelTwo, @NonNull final TextView labelThree,
            @NonNull final TextView labelFour, @NonNull final TextView labelFive,
            @NonNull final TextView labelSix,
            @NonNull final SetelHeaderView setelHeaderView) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
        this.primaryButton = primaryButton;
        this.confirmButton = confirmButton;
        this.headerDivider = headerDivider;
        this.constraintLayout = constraintLayout;
        this.headerRow = headerRow;
        this.headerItem = headerItem;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.detailSection = detailSection;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.spacer = spacer;
        this.textContainer = textContainer;
        this.itemList = itemList;
        this.image = image;
        this.paymentOptionsContainer = paymentOptionsContainer;
        this.separator = separator;
        this.footerItem = footerItem;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        this.secondaryButton = secondaryButton;
        this.labelContainer = labelContainer;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.setelHeaderView = setelHeaderView;
    }

    /**
     * Returns the same object as the constraintLayout field.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup below follows the same pattern: set id, search, break on null. The order of
     * these steps is the order in which a missing ID gets reported.
     */
    @NonNull
    public static SetelPageBinding bind(@NonNull final View rootView) {
        // id always holds the view being looked up, so a failed lookup can report its name.
        int id;
        missingId: {
            id = R.id.bottomLayout;
            final LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.topLayout;
            final TextView topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            final ButtonComponent primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            final Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.headerDivider;
            final View headerDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerDivider == null) {
                break missingId;
            }

            // The root cast happens here, midway. A root that is not a ConstraintLayout throws
            // ClassCastException before headerRow and later IDs are checked, and no missing-ID
            // message is produced for them.
            final ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.headerRow;
            final LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
            if (headerRow == null) {
                break missingId;
            }

            id = R.id.headerItem;
            final LinearLayout headerItem = ViewBindings.findChildViewById(rootView, id);
            if (headerItem == null) {
                break missingId;
            }

            // Included layouts are found as plain Views first; the null check covers only the
            // include's own ID.
            id = R.id.leftFrame;
            final View leftFrameView = ViewBindings.findChildViewById(rootView, id);
            if (leftFrameView == null) {
                break missingId;
            }
            // The found view is the root of the included layout, and RecyclerListBinding12.bind
            // resolves that layout's children from it. The same class binds rightFrame below.
            final RecyclerListBinding12 leftFrame = RecyclerListBinding12.bind(leftFrameView);

            id = R.id.rightFrame;
            final View rightFrameView = ViewBindings.findChildViewById(rootView, id);
            if (rightFrameView == null) {
                break missingId;
            }
            final RecyclerListBinding12 rightFrame = RecyclerListBinding12.bind(rightFrameView);

            id = R.id.detailSection;
            final View detailSectionView = ViewBindings.findChildViewById(rootView, id);
            if (detailSectionView == null) {
                break missingId;
            }
            // Same two-step pattern for the detail section: find its root by ID, then let
            // DetailSectionBinding bind inside it.
            final DetailSectionBinding detailSection = DetailSectionBinding.bind(detailSectionView);

            id = R.id.sectionOne;
            final LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
            if (sectionOne == null) {
                break missingId;
            }

            id = R.id.sectionTwo;
            final LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwo == null) {
                break missingId;
            }

            id = R.id.spacer;
            final View spacerView = ViewBindings.findChildViewById(rootView, id);
            if (spacerView == null) {
                break missingId;
            }
            // The included layout under ID spacer is bound with NotificationListBinding2, so its
            // children are resolved by that class.
            final NotificationListBinding2 spacer = NotificationListBinding2.bind(spacerView);

            id = R.id.textContainer;
            final LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
            if (textContainer == null) {
                break missingId;
            }

            id = R.id.itemList;
            final RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.image;
            final FrameLayout image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // image and paymentOptionsContainer are both FrameLayouts, so only the IDs keep them
            // apart; the inferred type alone cannot.
            id = R.id.paymentOptionsContainer;
            final FrameLayout paymentOptionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (paymentOptionsContainer == null) {
                break missingId;
            }

            id = R.id.separator;
            final View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.footerItem;
            final NestedScrollView footerItem = ViewBindings.findChildViewById(rootView, id);
            if (footerItem == null) {
                break missingId;
            }

            // The ID searched is pageIconImage, while the field keeps the name iconImage.
            id = R.id.pageIconImage;
            final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            final ButtonComponent secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // labelContainer is found among the root's descendants like every other ID; the labels
            // below are searched from the root, not inside it specifically.
            id = R.id.labelContainer;
            final LinearLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
            if (labelContainer == null) {
                break missingId;
            }

            // The six labels are looked up one by one. If labelThree is absent, labelFour to
            // labelSix and the header view are never searched.
            id = R.id.labelOne;
            final TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.labelTwo;
            final TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.labelThree;
            final TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.labelFour;
            final TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.labelFive;
            final TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = R.id.labelSix;
            final TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            // Last lookup; the holder is constructed only when it succeeds.
            id = R.id.setelHeaderView;
            final SetelHeaderView setelHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (setelHeaderView == null) {
                break missingId;
            }

            // constraintLayout is passed twice, once as the root and once as the constraintLayout
            // field, giving the constructor its thirty-three arguments.
            return new SetelPageBinding(constraintLayout, bottomLayout, topLayout,
                    primaryButton, confirmButton, headerDivider, constraintLayout, headerRow,
                    headerItem, leftFrame, rightFrame, detailSection, sectionOne, sectionTwo, spacer,
                    textContainer, itemList, image, paymentOptionsContainer, separator, footerItem,
                    iconImage, subtitleText, progressBar, secondaryButton, labelContainer, labelOne,
                    labelTwo, labelThree, labelFour, labelFive, labelSix, setelHeaderView);
        }
        // Reached for any break, including one on an included layout's own ID. The message names
        // only that single ID.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
