/*
 * Binds the splash layout: a ConstraintLayout root holding a fragment container and the splash
 * animation view. inflate creates a detached view, while inflateAttach takes a parent and an
 * attach flag. Both go through bind, which checks both children before building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SplashAnimationView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SplashBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final SplashAnimationView splashAnimation;

    private SplashBinding(
            @NonNull ConstraintLayout root,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull SplashAnimationView splashAnimation) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.splashAnimation = splashAnimation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * fragment_container is checked before splash_animation, so when the exception is built, id
     * names the first of the two that is absent.
     */
    public static SplashBinding bind(@NonNull View rootView) {
        int id = R.id.fragment_container;
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_container);
        if (fragmentContainer != null) {
            id = R.id.splash_animation;
            SplashAnimationView splashAnimation = ViewBindings.findChildViewById(rootView, R.id.splash_animation);
            if (splashAnimation != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                return new SplashBinding(constraintLayout, fragmentContainer, splashAnimation);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * Passes a null parent and false, so the root gets no layout parameters from a parent and is
     * not added anywhere; attaching it is left to the caller.
     */
    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static SplashBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so parent only contributes layout parameters. With attachToParent
        // true, addView is called on parent, which must then be non-null.
        View root = inflater.inflate(R.layout.splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
