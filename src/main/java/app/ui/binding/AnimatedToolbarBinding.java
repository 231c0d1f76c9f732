/*
 * Binds a coordinator-layout screen holding a Lottie animation view and a Material toolbar,
 * looking up the animation view first and the toolbar second. bind returns an instance only when
 * both are present; otherwise it throws, naming the ID that failed. getRoot hands back the root
 * view cast to CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class AnimatedToolbarBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final LottieAnimationView animationView;
    public final MaterialToolbar toolbar;

    private AnimatedToolbarBinding(CoordinatorLayout rootView, LottieAnimationView animationView,
                                   MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.toolbar = toolbar;
    }

    /**
     * If the animation view is missing, the toolbar is never looked up, so the message names
     * R.id.animation_view even when both are absent.
     */
    public static AnimatedToolbarBinding bind(View view) {
        int id = R.id.animation_view;
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
        if (animationView != null) {
            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
            if (toolbar != null) {
                return new AnimatedToolbarBinding((CoordinatorLayout) view, animationView, toolbar);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
