/*
 * Binds lottie_layout, a ConstraintLayout holding two Lottie animation views, two buttons, two
 * image views and two LinearLayouts, and hands them to callers as final fields. inflate turns the
 * resource into a view tree and delegates to bind. bind resolves eight ids one after another, each
 * result feeding one constructor argument, and the constructor runs only when every lookup
 * returned a view. A missing view stops the chain at its id, so later ids go unchecked and the
 * exception names only the first gap. The binding keeps no other state and changes no view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;

/**
 * Holds the views of layout/lottie_layout.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class LottieLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as LottieAnimationView so callers can control playback directly; this class itself
     * never plays or sets an animation.
     */
    @NonNull
    public final LottieAnimationView animationInProgress;

    @NonNull
    public final Button buttonOutlinedComponent;

    /**
     * Declared as LinearLayout, so the view with id content_layout must be one or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final ImageView imageIconEnd;

    @NonNull
    public final LinearLayout layoutStickyBackground;

    @NonNull
    public final LottieAnimationView lottieLoaderOutlined;

    /**
     * Declared as a Button despite the text-like name; the lookup in bind casts the found view to
     * Button.
     */
    @NonNull
    public final Button textButtonText;

    /**
     * Takes the eight views in the same order bind resolves them; the views come in same-typed
     * pairs, so swapping two arguments still compiles but stores each view in the other's field.
     */
    private LottieLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animationInProgress, @NonNull Button buttonOutlinedComponent, @NonNull LinearLayout contentLayout, @NonNull ImageView imageIcon, @NonNull ImageView imageIconEnd, @NonNull LinearLayout layoutStickyBackground, @NonNull LottieAnimationView lottieLoaderOutlined, @NonNull Button textButtonText) {
        this.rootView = rootView;
        this.animationInProgress = animationInProgress;
        this.buttonOutlinedComponent = buttonOutlinedComponent;
        this.contentLayout = contentLayout;
        this.imageIcon = imageIcon;
        this.imageIconEnd = imageIconEnd;
        this.layoutStickyBackground = layoutStickyBackground;
        this.lottieLoaderOutlined = lottieLoaderOutlined;
        this.textButtonText = textButtonText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the inflater returns the ConstraintLayout itself
        // rather than the parent.
        View root = inflater.inflate(R.layout.lottie_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieLayoutBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // Ids are checked in alphabetical order of their names; if both image_icon and
            // text_button_text were missing, the message would name only image_icon.
            id = R.id.animation_in_progress;
            LottieAnimationView animationInProgress = ViewBindings.findChildViewById(rootView, id);
            if (animationInProgress == null) {
                break missingId;
            }

            id = R.id.button_outlined_component;
            Button buttonOutlinedComponent = ViewBindings.findChildViewById(rootView, id);
            if (buttonOutlinedComponent == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.image_icon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            // A separate id from image_icon, and both views are required, so a layout holding only
            // one of the icons fails at one of these two lookups.
            id = R.id.image_icon_end;
            ImageView imageIconEnd = ViewBindings.findChildViewById(rootView, id);
            if (imageIconEnd == null) {
                break missingId;
            }

            id = R.id.layout_sticky_background;
            LinearLayout layoutStickyBackground = ViewBindings.findChildViewById(rootView, id);
            if (layoutStickyBackground == null) {
                break missingId;
            }

            id = R.id.lottie_loader_outlined;
            LottieAnimationView lottieLoaderOutlined = ViewBindings.findChildViewById(rootView, id);
            if (lottieLoaderOutlined == null) {
                break missingId;
            }

            id = R.id.text_button_text;
            Button textButtonText = ViewBindings.findChildViewById(rootView, id);
            if (textButtonText == null) {
                break missingId;
            }

            return new LottieLayoutBinding((ConstraintLayout) rootView, animationInProgress, buttonOutlinedComponent, contentLayout, imageIcon, imageIconEnd, layoutStickyBackground, lottieLoaderOutlined, textButtonText);
        }
        // The id left by the last assignment is the one whose lookup failed, because every
        // successful lookup is followed by a new assignment before the next break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
