/*
 * Binds the main_activity layout, whose ConstraintLayout root holds a bottom navigation bar, a
 * fragment container and a splash animation view. The inflate overloads build the layout and call
 * bind. bind checks the three children, exposes the root also as contentLayout, and fails with a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SplashAnimationView;

public final class MainActivityBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final BottomNavigationView bottomNavigation;

    /**
     * Same object as rootView; bind casts the root into this field instead of looking it up.
     */
    public final ConstraintLayout contentLayout;

    public final FragmentContainerView fragmentContainer;

    public final SplashAnimationView splashView;

    private MainActivityBinding(ConstraintLayout rootView, BottomNavigationView bottomNavigation,
            FragmentContainerView fragmentContainer, ConstraintLayout contentLayout, SplashAnimationView splashView) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.fragmentContainer = fragmentContainer;
        this.contentLayout = contentLayout;
        this.splashView = splashView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MainActivityBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation != null) {
                id = R.id.fragment_container;
                FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
                if (fragmentContainer != null) {
                    // The root is used directly because findChildViewById does not match the root
                    // itself; a non-ConstraintLayout root throws ClassCastException after the
                    // first two lookups succeed.
                    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                    id = R.id.splash_view;
                    // Last check, so it is reported only when the navigation bar and fragment
                    // container were both found.
                    SplashAnimationView splashView = ViewBindings.findChildViewById(rootView, id);
                    if (splashView != null) {
                        return new MainActivityBinding((ConstraintLayout) rootView, bottomNavigation, fragmentContainer, contentLayout, splashView);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes a null parent and false. LayoutInflater then applies none of the root's layout_
     * attributes, because no parent is available to create layout params.
     */
    public static MainActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With a non-null parent the root's layout params come from it, and the root is added only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.main_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
