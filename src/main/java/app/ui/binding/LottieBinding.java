/*
 * Binds a layout built around a Lottie animation view into one immutable holder, together with a
 * title, a content ConstraintLayout and three text lines. inflate creates the tree and passes it
 * to bind. bind checks the six required children in order and throws on the first missing ID,
 * before it casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;

public final class LottieBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    /**
     * Filled from the view with ID button_icon_row_button, which bind requires to be a TextView.
     */
    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    public final LottieAnimationView animationView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    private LottieBinding(ConstraintLayout rootLayout, TextView titleText, ConstraintLayout contentLayout,
            LottieAnimationView animationView, TextView firstText, TextView secondText, TextView thirdText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.animationView = animationView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Each lookup reassigns the shared id variable before searching, so the throw always reports
     * the ID of the failed lookup. The generic findChildViewById result is cast to the declared
     * variable type, so a child of another class throws ClassCastException rather than returning
     * null.
     */
    public static LottieBinding bind(View view) {
        int id = R.id.button_icon_row_button;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw missingId(view, id);
        }
        id = R.id.lottie_content_layout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) {
            throw missingId(view, id);
        }
        id = R.id.animation_view;
        LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
        if (animationView == null) {
            throw missingId(view, id);
        }
        id = R.id.lottie_first_text;
        TextView firstText = ViewBindings.findChildViewById(view, id);
        if (firstText == null) {
            throw missingId(view, id);
        }
        id = R.id.lottie_second_text;
        TextView secondText = ViewBindings.findChildViewById(view, id);
        if (secondText == null) {
            throw missingId(view, id);
        }
        id = R.id.lottie_third_text;
        TextView thirdText = ViewBindings.findChildViewById(view, id);
        if (thirdText == null) {
            throw missingId(view, id);
        }
        return new LottieBinding((ConstraintLayout) view, titleText, contentLayout, animationView, firstText,
                secondText, thirdText);
    }

    public static LottieBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // The layout is inflated with root as parent but is not attached. Its layout params are
        // therefore generated from root, while the returned view is still the layout root that
        // bind casts to ConstraintLayout.
        View view = inflater.inflate(R.layout.lottie, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    // Builds the exception for a required child view that is absent from the layout.
    private static NullPointerException missingId(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
