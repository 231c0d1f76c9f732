/*
 * Binds a ConstraintLayout screen with two Lottie animation views, two images, two LinearLayouts
 * and a title text, and can inflate the lottie_layout2 layout itself. inflate creates the view
 * against the parent, attaches it only on request and then calls bind. bind looks up seven child
 * ids in order and throws a NullPointerException naming the first absent one. The root serves both
 * as the value getRoot returns and as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;

public final class LottieLayoutBinding2 implements ViewBinding {
    /**
     * Filled from lottie_app_bar_animation; loadingAnimation is a separate Lottie view found under
     * loading_animation.
     */
    public final LottieAnimationView animationView;

    public final LinearLayout bottomLayout;

    /**
     * Holds the root itself, the same object returned by getRoot.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Filled from the id button_icon_row_icon.
     */
    public final ImageView firstImage;

    public final LinearLayout linearLayout;

    public final LottieAnimationView loadingAnimation;

    public final ImageView secondImage;

    public final TextView titleText;

    private final ConstraintLayout rootView;

    private LottieLayoutBinding2(ConstraintLayout rootView,
            LottieAnimationView animationView, LinearLayout linearLayout,
            ImageView firstImage, ImageView secondImage,
            ConstraintLayout contentLayout, LinearLayout bottomLayout,
            LottieAnimationView loadingAnimation, TextView titleText) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.linearLayout = linearLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.loadingAnimation = loadingAnimation;
        this.titleText = titleText;
    }

    /**
     * Seven ids are checked; for example, if every id before loading_animation is found and it is
     * not, the message ends in id/loading_animation and lottie_layout2_title_text is never looked
     * up.
     */
    public static LottieLayoutBinding2 bind(View rootView) {
        // Breaking out of the block reports the id of the view that could not be found.
        int id;
        missingId: {
            id = R.id.lottie_app_bar_animation;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.lottie_layout2_linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.button_icon_row_icon;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.lottie_layout2_second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            // Taken from the root by a cast between lookups; a root that is not a ConstraintLayout
            // throws ClassCastException here, before bottom_layout is checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.loading_animation;
            LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }

            id = R.id.lottie_layout2_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new LottieLayoutBinding2((ConstraintLayout) rootView, animationView, linearLayout, firstImage, secondImage, contentLayout, bottomLayout, loadingAnimation, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent supplies layout params during inflation, but the root is added to it only by addView
     * when attachToParent is true, which then needs a non-null parent.
     */
    public static LottieLayoutBinding2 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lottie_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, a root already added to parent stays there.
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
