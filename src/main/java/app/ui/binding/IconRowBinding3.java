/*
 * Binds the icon_row layout, a ConstraintLayout root that holds an avatar image and a separator.
 * inflate creates the row and passes it to bind. bind checks both children and exposes the root
 * twice, as getRoot() and as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class IconRowBinding3 implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind casts the root into both.
     */
    public final ConstraintLayout container;

    public final ImageView imageView;

    public final View separatorView;

    private IconRowBinding3(ConstraintLayout rootView, ImageView imageView, ConstraintLayout container,
            View separatorView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.container = container;
        this.separatorView = separatorView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static IconRowBinding3 bind(View rootView) {
        int id;
        missingId: {
            // The imageView field is filled from the avatar_view id; a layout that uses another id
            // fails at this check.
            id = R.id.avatar_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                // The root is cast directly rather than looked up, because findChildViewById
                // searches only children. A root of another type throws ClassCastException here,
                // before the separator is checked.
                ConstraintLayout container = (ConstraintLayout) rootView;
                id = R.id.separator_view;
                View separatorView = ViewBindings.findChildViewById(rootView, id);
                if (separatorView != null) {
                    return new IconRowBinding3((ConstraintLayout) rootView, imageView, container, separatorView);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static IconRowBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root gets layout params from parent but is attached only when attachToParent is
        // true; bind then runs on the new root either way.
        View root = inflater.inflate(R.layout.icon_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
