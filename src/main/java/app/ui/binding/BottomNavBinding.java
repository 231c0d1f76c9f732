/*
 * Holds typed references to a bottom navigation view, a fragment container and their
 * ConstraintLayout root, so callers look these views up only once. bind checks the two child ids
 * in order and fails with the first id that is absent. It reuses the root itself as rootContent,
 * and getRoot hands back that same root.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.alsaria.zap.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavBinding implements ViewBinding {
    public final BottomNavigationView bottomNavigation;

    public final FragmentContainerView fragmentContainer;

    /**
     * Same object as rootView, because bind fills it with the cast root rather than with a child
     * lookup.
     */
    public final ConstraintLayout rootContent;

    private final ConstraintLayout rootView;

    private BottomNavBinding(ConstraintLayout rootView,
            BottomNavigationView bottomNavigation,
            FragmentContainerView fragmentContainer,
            ConstraintLayout rootContent) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.fragmentContainer = fragmentContainer;
        this.rootContent = rootContent;
    }

    public static BottomNavBinding bind(View rootView) {
        // Breaking out of the block reports the id of the view that could not be found.
        int id;
        missingId: {
            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a root that is not a ConstraintLayout fails
            // here with ClassCastException.
            ConstraintLayout rootContent = (ConstraintLayout) rootView;

            return new BottomNavBinding((ConstraintLayout) rootView, bottomNavigation, fragmentContainer, rootContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
