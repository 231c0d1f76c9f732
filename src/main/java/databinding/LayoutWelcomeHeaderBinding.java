/*
 * Binds the welcome header, a LinearLayout root with two buttons and a Lottie animation view. bind
 * looks the three ids up in a fixed order and builds the holder only when all are found. The first
 * missing id ends the search, and the shared id variable carries it to the throw after the labeled
 * block. inflate is the usual entry point, and bind is for a tree inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_welcome_header.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class LayoutWelcomeHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonHelp;

    @NonNull
    public final Button buttonLocale;

    /**
     * The binding only stores this reference; it neither starts nor configures the animation.
     */
    @NonNull
    public final LottieAnimationView lottieAnimation;

    private LayoutWelcomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button buttonHelp, @NonNull Button buttonLocale, @NonNull LottieAnimationView lottieAnimation) {
        this.rootView = rootView;
        this.buttonHelp = buttonHelp;
        this.buttonLocale = buttonLocale;
        this.lottieAnimation = lottieAnimation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWelcomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWelcomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view the header's LinearLayout, which the cast in
        // bind relies on.
        View root = inflater.inflate(R.layout.layout_welcome_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWelcomeHeaderBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // Order decides which id is reported: if button_help and lottie_animation were both
            // missing, the message names button_help and the later lookups never run.
            id = R.id.button_help;
            Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonHelp == null) {
                break missingId;
            }

            id = R.id.button_locale;
            Button buttonLocale = ViewBindings.findChildViewById(rootView, id);
            if (buttonLocale == null) {
                break missingId;
            }

            id = R.id.lottie_animation;
            LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimation == null) {
                break missingId;
            }

            // Reached only when all three lookups returned a view of the declared type.
            return new LayoutWelcomeHeaderBinding((LinearLayout) rootView, buttonHelp, buttonLocale, lottieAnimation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
