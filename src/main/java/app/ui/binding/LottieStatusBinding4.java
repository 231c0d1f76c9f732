/*
 * Wraps a status layout with a ConstraintLayout root, holding a Lottie animation view, a title, an
 * inner container and two texts. bind finds each child by id in that order and returns a binding
 * only if all five exist. The first missing id ends the chain and is named in a thrown
 * NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;

public final class LottieStatusBinding4 implements ViewBinding {
    private final ConstraintLayout root;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final TextView titleText;

    /**
     * Bound to the cl_failed_info_container_top id. This inner ConstraintLayout is a child and is
     * a separate view from the one returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    private LottieStatusBinding4(
            @NonNull ConstraintLayout root,
            @NonNull LottieAnimationView animation,
            @NonNull TextView titleText,
            @NonNull ConstraintLayout container,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText
    ) {
        this.root = root;
        this.animation = animation;
        this.titleText = titleText;
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static LottieStatusBinding4 bind(@NonNull View view) {
        // The running id lets the failure path name whichever of the five lookups first came back
        // null.
        int id = R.id.animation;
        LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animation);
    if (animation != null) {
        id = R.id.status_title;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.status_title);
    if (titleText != null) {
        id = R.id.cl_failed_info_container_top;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_failed_info_container_top);
    if (container != null) {
        id = R.id.primary_text;
        TextView primaryText = (TextView) ViewBindings.findChildViewById(view, R.id.primary_text);
    if (primaryText != null) {
        id = R.id.secondary_text;
        TextView secondaryText = (TextView) ViewBindings.findChildViewById(view, R.id.secondary_text);
    if (secondaryText != null) {
            return new LottieStatusBinding4(
            (ConstraintLayout) view,
            animation,
            titleText,
            container,
            primaryText,
            secondaryText
            );
    }
    }
    }
    }
    }

    // If, say, status_title is missing, the animation was found and id holds R.id.status_title.
    // The container and text lookups never run.
    String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
