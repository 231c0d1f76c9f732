/*
 * Binds a ConstraintLayout with a Lottie animation view, ten text labels, an icon and a
 * FrameLayout container, and can inflate the lottie_text_grid layout itself. inflate builds the
 * root against the parent, adds it only when asked and passes it to bind. bind checks thirteen
 * child ids in a fixed order, animation first and container last. It either returns a binding
 * holding every view or throws a NullPointerException naming the first absent id, and getRoot
 * returns the cast root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;

public final class LottieTextGridBinding implements ViewBinding {
    public final LottieAnimationView animationView;

    /**
     * FrameLayout from lottie_text_grid_container, the last id checked, so it is looked up only
     * once every other view is found.
     */
    public final FrameLayout container;

    /**
     * Filled from lottie_text_grid_icon.
     */
    public final AppCompatImageView icon;

    public final AppCompatTextView labelEight;

    public final AppCompatTextView labelFive;

    public final AppCompatTextView labelFour;

    public final AppCompatTextView labelNine;

    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelSeven;

    /**
     * labelSix to labelTen come from the short ids label_six through label_ten, while the first
     * five labels use ids with the lottie_text_grid_ prefix.
     */
    public final AppCompatTextView labelSix;

    public final AppCompatTextView labelTen;

    public final AppCompatTextView labelThree;

    public final AppCompatTextView labelTwo;

    private final ConstraintLayout rootView;

    /**
     * The parameter order (animation, labels one to ten, icon, container) matches the lookup order
     * in bind, not the alphabetical field order.
     */
    private LottieTextGridBinding(ConstraintLayout rootView,
            LottieAnimationView animationView, AppCompatTextView labelOne,
            AppCompatTextView labelTwo, AppCompatTextView labelThree,
            AppCompatTextView labelFour, AppCompatTextView labelFive,
            AppCompatTextView labelSix, AppCompatTextView labelSeven,
            AppCompatTextView labelEight, AppCompatTextView labelNine,
            AppCompatTextView labelTen, AppCompatImageView icon,
            FrameLayout container) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.icon = icon;
        this.container = container;
    }

    /**
     * Example: with the first eleven ids present and lottie_text_grid_icon absent, id holds that
     * icon id at the break, the message ends in id/lottie_text_grid_icon, and the container is
     * never searched.
     */
    public static LottieTextGridBinding bind(View rootView) {
        // Breaking out of the block reports the id of the view that could not be found.
        int id;
        missingId: {
            id = R.id.lottie_text_grid_animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.lottie_text_grid_label_one;
            AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.lottie_text_grid_label_two;
            AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.lottie_text_grid_label_three;
            AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.lottie_text_grid_label_four;
            AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.lottie_text_grid_label_five;
            AppCompatTextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = R.id.label_six;
            AppCompatTextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = R.id.label_seven;
            AppCompatTextView labelSeven = ViewBindings.findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }

            id = R.id.label_eight;
            AppCompatTextView labelEight = ViewBindings.findChildViewById(rootView, id);
            if (labelEight == null) {
                break missingId;
            }

            id = R.id.label_nine;
            AppCompatTextView labelNine = ViewBindings.findChildViewById(rootView, id);
            if (labelNine == null) {
                break missingId;
            }

            id = R.id.label_ten;
            AppCompatTextView labelTen = ViewBindings.findChildViewById(rootView, id);
            if (labelTen == null) {
                break missingId;
            }

            id = R.id.lottie_text_grid_icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.lottie_text_grid_container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The root is cast only after all thirteen lookups succeed, so a root of another type
            // surfaces as ClassCastException only on an otherwise complete layout.
            return new LottieTextGridBinding((ConstraintLayout) rootView, animationView, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven, labelEight, labelNine, labelTen, icon, container);
        }
        // getResourceName gives the full package:type/entry name of the failing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with parent for layout params but with attach false, then adds the root by hand
     * when attachToParent is true; parent must then be non-null.
     */
    public static LottieTextGridBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lottie_text_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing id throws while the new root is already a
        // child of parent.
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
