/*
 * Binds a ConstraintLayout-rooted row that holds two images, a Lottie animation view, three plain
 * divider views, a SwitchCompat and two text views. bind resolves each descendant by id in a fixed
 * order and stops at the first one missing, reporting it through a NullPointerException with its
 * resource name. The container field is not looked up at all: it is the root itself, so container
 * and getRoot() hand back the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;

public final class LottieSwitchRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull public final ImageView firstImage;

    @NonNull public final ImageView secondImage;

    /**
     * Always the same object as rootView; bind fills it from a cast of the root, not from an id
     * lookup.
     */
    @NonNull public final ConstraintLayout container;

    @NonNull public final LottieAnimationView animationView;

    /**
     * The three dividers are typed as plain View, so any view class carrying matt_divider_1,
     * matt_divider_2 or matt_divider_3 satisfies the lookup.
     */
    @NonNull public final View firstDivider;

    @NonNull public final View secondDivider;

    @NonNull public final View thirdDivider;

    @NonNull public final SwitchCompat toggleSwitch;

    @NonNull public final TextView titleText;

    /**
     * Filled from the id title_text_2, while titleText comes from title_text.
     */
    @NonNull public final TextView subtitleText;

    /**
     * Private; bind is the only path in, and it passes the root twice, once as rootView and once
     * as container.
     */
    private LottieSwitchRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull ConstraintLayout container,
            @NonNull LottieAnimationView animationView,
            @NonNull View firstDivider,
            @NonNull View secondDivider,
            @NonNull View thirdDivider,
            @NonNull SwitchCompat toggleSwitch,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.container = container;
        this.animationView = animationView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.toggleSwitch = toggleSwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieSwitchRowBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its id below.
        int id;
        // The id variable is reassigned before every lookup; the statement after the block reads
        // it to name the view that was not found.
        missingId: {
            id = R.id.image1;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.image2;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            // The root is taken directly because findChildViewById searches only descendants and
            // would never match the root itself. This cast runs before the animation lookup, so a
            // root that is not a ConstraintLayout throws ClassCastException even when later
            // children are also missing.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.lottie_animation;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.matt_divider_1;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = R.id.matt_divider_2;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = R.id.matt_divider_3;
            View thirdDivider = ViewBindings.findChildViewById(rootView, id);
            if (thirdDivider == null) {
                break missingId;
            }

            // A SwitchCompat is required here; a view with this id of another switch class fails
            // on the assignment with ClassCastException rather than reaching the null check.
            id = R.id.switch_widget;
            SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.title_text_2;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The cast repeats the one made for container and cannot fail at this point, because
            // that earlier cast already succeeded on the same object.
            return new LottieSwitchRowBinding((ConstraintLayout) rootView, firstImage, secondImage,
                    container, animationView, firstDivider, secondDivider, thirdDivider, toggleSwitch,
                    titleText, subtitleText);
        }
        // The message holds the full resource name, for example package:id/lottie_animation, and
        // the exception leaves the row unbound.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
