/*
 * Gives typed access to an animation view, a fallback-style image and a message text inside a
 * ConstraintLayout root. bind searches for the children in order and throws a NullPointerException
 * naming the first id it cannot find. contentLayout is not searched for: it is the argument cast
 * to ConstraintLayout, the same object getRoot returns. The binding stores references only and
 * performs no lookups after bind returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;

public final class LottieAnimationBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.animationView and typed as the animation library's view, so the layout
     * entry must be that class.
     */
    public final LottieAnimationView animationView;

    public final ImageView imageView;

    public final ConstraintLayout contentLayout;

    public final TextView textView;

    private LottieAnimationBinding(
            final ConstraintLayout rootView,
            final LottieAnimationView animationView,
            final ImageView imageView,
            final ConstraintLayout contentLayout,
            final TextView textView
    ) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.textView = textView;
    }

    @NonNull
    public static LottieAnimationBinding bind(@NonNull final View view) {

        final int id_animationView = R.id.animationView;
        // A null result stops bind at once; the image and text are then never searched for.
        final LottieAnimationView animationView = ViewBindings.findChildViewById(view, id_animationView);
        if (animationView == null) {
            final String resId = (view.getResources().getResourceName(id_animationView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        final int id_imageView = R.id.animationImageView;
        // Filled from R.id.animationImageView.
        final ImageView imageView = ViewBindings.findChildViewById(view, id_imageView);
        if (imageView == null) {
            final String resId = (view.getResources().getResourceName(id_imageView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        // The argument is cast directly, so a non-ConstraintLayout fails with ClassCastException
        // here, before the text view lookup.
        final ConstraintLayout contentLayout = (ConstraintLayout) view;

        final int id_textView = R.id.messageView;
        // Filled from R.id.messageView.
        final TextView textView = ViewBindings.findChildViewById(view, id_textView);
        if (textView == null) {
            final String resId = (view.getResources().getResourceName(id_textView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        // The same view is passed as root and as contentLayout.
        return new LottieAnimationBinding(
                (ConstraintLayout) view,
                animationView,
                imageView,
                contentLayout,
                textView
        );
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

}
