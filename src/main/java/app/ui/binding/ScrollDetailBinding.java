/*
 * Binds a CoordinatorLayout-rooted detail screen with a scrolling area, a motion layout, a card,
 * images, sections and six text views. bind looks up sixteen children by id in field order and
 * stops at the first absent one, throwing a NullPointerException that names it. Otherwise it
 * constructs an instance with all fields final. Two fields are not looked up: root and contentRoot
 * both hold rootView cast to CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SavingMotionLayout;

public final class ScrollDetailBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final ButtonComponent actionButton;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final LinearLayout panel;

    @NonNull
    public final ConstraintLayout firstSection;

    @NonNull
    public final ConstraintLayout secondSection;

    /**
     * Found as a descendant under R.id.motion_layout, not taken from the root.
     */
    @NonNull
    public final SavingMotionLayout motionLayout;

    @NonNull
    public final FrameLayout frame;

    /**
     * Not a child: bind assigns rootView here, so contentRoot and getRoot() return the same
     * object.
     */
    @NonNull
    public final CoordinatorLayout contentRoot;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    private ScrollDetailBinding(
            @NonNull CoordinatorLayout root,
            @NonNull ButtonComponent actionButton,
            @NonNull CardView card,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull LinearLayout panel,
            @NonNull ConstraintLayout firstSection,
            @NonNull ConstraintLayout secondSection,
            @NonNull SavingMotionLayout motionLayout,
            @NonNull FrameLayout frame,
            @NonNull CoordinatorLayout contentRoot,
            @NonNull NestedScrollView scrollView,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull TextView fourthText,
            @NonNull TextView fifthText,
            @NonNull TextView sixthText) {
        this.root = root;
        this.actionButton = actionButton;
        this.card = card;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.panel = panel;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.motionLayout = motionLayout;
        this.frame = frame;
        this.contentRoot = contentRoot;
        this.scrollView = scrollView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Precondition: rootView must be a CoordinatorLayout, and every id below must resolve to a
     * view of the declared type among its descendants.
     */
    @NonNull
    public static ScrollDetailBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, and a break leaves it set to the failing id. For
        // example, it is R.id.frame when the first eight lookups succeed and frame is absent.
        int id;
        missingId: {
            id = R.id.detail_action_button;
            ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.card;
            // Each result type is inferred from the local's type. A view with the right id but
            // another class throws ClassCastException, which escapes the labeled block instead of
            // reaching the missing-id message.
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.detail_first_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.detail_second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.panel;
            LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            id = R.id.first_section;
            ConstraintLayout firstSection = ViewBindings.findChildViewById(rootView, id);
            if (firstSection == null) {
                break missingId;
            }

            id = R.id.second_section;
            ConstraintLayout secondSection = ViewBindings.findChildViewById(rootView, id);
            if (secondSection == null) {
                break missingId;
            }

            id = R.id.motion_layout;
            SavingMotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
            if (motionLayout == null) {
                break missingId;
            }

            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            // The root cast sits mid-sequence, so a wrong root type surfaces as ClassCastException
            // only after the first nine lookups succeed.
            CoordinatorLayout contentRoot = (CoordinatorLayout) rootView;

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.detail_first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.detail_second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.detail_third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.detail_fourth_text;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.sixth_label;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = R.id.detail_sixth_text;
            TextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            // rootView is passed for both root and contentRoot, making them the same object.
            return new ScrollDetailBinding((CoordinatorLayout) rootView, actionButton, card,
                    firstImage, secondImage, panel, firstSection, secondSection, motionLayout, frame,
                    contentRoot, scrollView, firstText, secondText, thirdText, fourthText, fifthText,
                    sixthText);
        }
        // Reached only by a break; getResourceName gives a readable package:type/name string
        // instead of the int id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
