/*
 * Binds the fourteen child views of a checkable item under a CheckableFrameLayout root: an
 * animation, two barriers, two images, three containers, a separator and five text views. inflate
 * creates the checkable_item tree detached and passes it to bind. bind checks the ids one after
 * another and throws with the resource name of the first one that is absent. Callers then reach
 * each view through the public fields and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CheckableFrameLayout;

public final class CheckableItemBinding implements ViewBinding {

    @NonNull
    public final Barrier barrierBottom;
    @NonNull
    public final Barrier barrierTop;
    @NonNull
    public final TextView textStatus;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final LottieAnimationView animationView;
    /**
     * Found under frame_container and typed as a plain FrameLayout. It is a child found by id,
     * separate from the root.
     */
    @NonNull
    public final FrameLayout layoutClickable;
    @NonNull
    public final ImageView imageMask;
    @NonNull
    public final ImageView iconRight;
    @NonNull
    public final TextView textInfo;
    /**
     * The two ConstraintLayouts come from layout_first and layout_second, in that order. Swapping
     * them in the constructor call would still compile.
     */
    @NonNull
    public final ConstraintLayout layoutSelectTopupMethod;
    @NonNull
    public final ConstraintLayout layoutSelectedTopupMethod;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    @NonNull
    private final CheckableFrameLayout root;

    /**
     * Parameters are positional and several share a type: two Barriers, two ImageViews, two
     * ConstraintLayouts and five TextViews. bind must pass them in exactly this order, because a
     * swap compiles and binds the wrong view.
     */
    private CheckableItemBinding(@NonNull CheckableFrameLayout root, @NonNull LottieAnimationView animationView,
            @NonNull Barrier barrierTop, @NonNull Barrier barrierBottom,
            @NonNull ImageView imageMask, @NonNull ImageView iconRight, @NonNull FrameLayout layoutClickable,
            @NonNull ConstraintLayout layoutSelectTopupMethod, @NonNull ConstraintLayout layoutSelectedTopupMethod, @NonNull View separator,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView textInfo,
            @NonNull TextView textStatus, @NonNull TextView actionText) {
        this.root = root;
        this.animationView = animationView;
        this.barrierTop = barrierTop;
        this.barrierBottom = barrierBottom;
        this.imageMask = imageMask;
        this.iconRight = iconRight;
        this.layoutClickable = layoutClickable;
        this.layoutSelectTopupMethod = layoutSelectTopupMethod;
        this.layoutSelectedTopupMethod = layoutSelectedTopupMethod;
        this.separator = separator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.textInfo = textInfo;
        this.textStatus = textStatus;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public CheckableFrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates checkable_item with parent used only for layout parameters, then attaches the view
     * afterwards when attachToParent is true, in which case parent must be non-null.
     */
    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.checkable_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup runs before the root cast. A tree that lacks a view reports that view by name
     * even if its root has another type. Only a complete tree whose root is not a
     * CheckableFrameLayout fails with ClassCastException.
     */
    @NonNull
    public static CheckableItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.checkable_item_animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.start_barrier;
            Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
            if (barrierTop == null) {
                break missingId;
            }

            id = R.id.barrier_bottom;
            Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
            if (barrierBottom == null) {
                break missingId;
            }

            id = R.id.icon_left;
            // imageMask is the view under icon_left. Each found view is cast to its declared type
            // at the assignment, so an icon_left that is not an ImageView throws
            // ClassCastException here instead of being reported as absent.
            ImageView imageMask = ViewBindings.findChildViewById(rootView, id);
            if (imageMask == null) {
                break missingId;
            }

            id = R.id.icon_right;
            ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
            if (iconRight == null) {
                break missingId;
            }

            id = R.id.frame_container;
            FrameLayout layoutClickable = ViewBindings.findChildViewById(rootView, id);
            if (layoutClickable == null) {
                break missingId;
            }

            id = R.id.layout_first;
            ConstraintLayout layoutSelectTopupMethod = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectTopupMethod == null) {
                break missingId;
            }

            id = R.id.layout_second;
            ConstraintLayout layoutSelectedTopupMethod = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectedTopupMethod == null) {
                break missingId;
            }

            // divider_view is also looked up by WalletBinding, as its dividerTwo, each within its
            // own root.
            id = R.id.divider_view;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.checkable_item_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.checkable_item_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView textInfo = ViewBindings.findChildViewById(rootView, id);
            if (textInfo == null) {
                break missingId;
            }

            id = R.id.options_subtitle;
            TextView textStatus = ViewBindings.findChildViewById(rootView, id);
            if (textStatus == null) {
                break missingId;
            }

            id = R.id.action_text;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            return new CheckableItemBinding((CheckableFrameLayout) rootView, animationView, barrierTop,
                    barrierBottom, imageMask, iconRight, layoutClickable, layoutSelectTopupMethod, layoutSelectedTopupMethod, separator,
                    titleText, subtitleText, textInfo, textStatus, actionText);
        }
        // Reached only through a break, with id still holding the lookup that returned null. If
        // that was the animation view, the message ends with :id/checkable_item_animation_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
