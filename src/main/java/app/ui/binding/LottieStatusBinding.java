/*
 * Wraps one lottie_status view tree. inflate builds it from R.layout.lottie_status and passes the
 * root to bind, which finds nine views by id in a fixed order and hands them to the private
 * constructor. A missing id stops the search and throws, so every field of a returned binding is
 * set. The fields mix text views, a Lottie animation view, a ConstraintLayout Group, an image and
 * two plain View containers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;

/**
 * Holds the views of layout/lottie_status.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class LottieStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView animatedValue;

    /**
     * A Lottie animation view. This binding neither loads nor starts an animation on it; both are
     * left to callers.
     */
    @NonNull
    public final LottieAnimationView animationLoading;

    /**
     * A ConstraintLayout Group draws nothing itself. Setting its visibility changes the visibility
     * of the views it references, so callers can show or hide several views with one call.
     */
    @NonNull
    public final Group groupMesraInfo;

    @NonNull
    public final ImageView iconMesraPointInfo;

    @NonNull
    public final View layoutLoadingInfo;

    @NonNull
    public final View layoutPointsEarned;

    @NonNull
    public final TextView primaryLabel;

    @NonNull
    public final TextView textLoadingInfo;

    @NonNull
    public final TextView textPaymentCompleted;

    /**
     * Called from bind alone, with arguments in lookup order and none null.
     */
    private LottieStatusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView animatedValue, @NonNull LottieAnimationView animationLoading, @NonNull Group groupMesraInfo, @NonNull ImageView iconMesraPointInfo, @NonNull View layoutLoadingInfo, @NonNull View layoutPointsEarned, @NonNull TextView primaryLabel, @NonNull TextView textLoadingInfo, @NonNull TextView textPaymentCompleted) {
        this.rootView = rootView;
        this.animatedValue = animatedValue;
        this.animationLoading = animationLoading;
        this.groupMesraInfo = groupMesraInfo;
        this.iconMesraPointInfo = iconMesraPointInfo;
        this.layoutLoadingInfo = layoutLoadingInfo;
        this.layoutPointsEarned = layoutPointsEarned;
        this.primaryLabel = primaryLabel;
        this.textLoadingInfo = textLoadingInfo;
        this.textPaymentCompleted = textPaymentCompleted;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so layout params still come from parent. Attaching
        // happens below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.lottie_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieStatusBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each lookup records its id, then breaks out on null so control skips the return. For
        // instance, if only text_payment_completed is missing, eight lookups succeed and the
        // message names that last id.
        missingId: {
            id = R.id.animated_value;
            TextView animatedValue = ViewBindings.findChildViewById(rootView, id);
            if (animatedValue == null) {
                break missingId;
            }

            id = R.id.animation_loading;
            // The generic lookup is cast to LottieAnimationView at this assignment, so a view of
            // another class under this id throws ClassCastException.
            LottieAnimationView animationLoading = ViewBindings.findChildViewById(rootView, id);
            if (animationLoading == null) {
                break missingId;
            }

            id = R.id.group_mesra_info;
            Group groupMesraInfo = ViewBindings.findChildViewById(rootView, id);
            if (groupMesraInfo == null) {
                break missingId;
            }

            id = R.id.icon_mesra_point_info;
            ImageView iconMesraPointInfo = ViewBindings.findChildViewById(rootView, id);
            if (iconMesraPointInfo == null) {
                break missingId;
            }

            id = R.id.layout_loading_info;
            View layoutLoadingInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoadingInfo == null) {
                break missingId;
            }

            id = R.id.layout_points_earned;
            View layoutPointsEarned = ViewBindings.findChildViewById(rootView, id);
            if (layoutPointsEarned == null) {
                break missingId;
            }

            id = R.id.primary_label;
            TextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
            if (primaryLabel == null) {
                break missingId;
            }

            id = R.id.text_loading_info;
            TextView textLoadingInfo = ViewBindings.findChildViewById(rootView, id);
            if (textLoadingInfo == null) {
                break missingId;
            }

            id = R.id.text_payment_completed;
            TextView textPaymentCompleted = ViewBindings.findChildViewById(rootView, id);
            if (textPaymentCompleted == null) {
                break missingId;
            }

            // Casting the root happens last; a root other than a ConstraintLayout fails here.
            return new LottieStatusBinding((ConstraintLayout) rootView, animatedValue, animationLoading, groupMesraInfo, iconMesraPointInfo, layoutLoadingInfo, layoutPointsEarned, primaryLabel, textLoadingInfo, textPaymentCompleted);
        }
        // Resolves the numeric id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
