/*
 * Binds the draggable floating-button area. inflate builds the FrameLayout tree, and bind finds
 * four required children (the container, the icon holder and the two images) and stores them in
 * final fields. If any of them is missing, bind throws, naming the first missing id in lookup
 * order.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_fab_draggable_area.xml that the dashboard reads: the draggable floating button and its close icon.
 */
public final class LayoutFabDraggableAreaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found among the root's descendants by id, so it is a separate view from the root that
     * getRoot() returns.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout layoutDraggableIcon;

    @NonNull
    public final ImageView imageDraggableFab;

    @NonNull
    public final ImageView imageDraggableFabClose;

    private LayoutFabDraggableAreaBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull FrameLayout layoutDraggableIcon, @NonNull ImageView imageDraggableFab, @NonNull ImageView imageDraggableFabClose) {
        this.rootView = rootView;
        this.container = container;
        this.layoutDraggableIcon = layoutDraggableIcon;
        this.imageDraggableFab = imageDraggableFab;
        this.imageDraggableFabClose = imageDraggableFabClose;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFabDraggableAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFabDraggableAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A true attachToParent needs a non-null parent; otherwise the parent is used only for the
        // root's layout params.
        View root = inflater.inflate(R.layout.layout_fab_draggable_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFabDraggableAreaBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The lookups run in the order container, icon holder, fab, close image. A layout missing
        // both images reports image_draggable_fab, because the block is left at the first null.
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.layout_draggable_icon;
            FrameLayout layoutDraggableIcon = ViewBindings.findChildViewById(rootView, id);
            if (layoutDraggableIcon == null) {
                break missingId;
            }

            id = R.id.image_draggable_fab;
            ImageView imageDraggableFab = ViewBindings.findChildViewById(rootView, id);
            if (imageDraggableFab == null) {
                break missingId;
            }

            id = R.id.image_draggable_fab_close;
            ImageView imageDraggableFabClose = ViewBindings.findChildViewById(rootView, id);
            if (imageDraggableFabClose == null) {
                break missingId;
            }

            // The root must be a FrameLayout, matching the field type; a root of another class
            // fails this cast.
            return new LayoutFabDraggableAreaBinding((FrameLayout) rootView, container, layoutDraggableIcon, imageDraggableFab, imageDraggableFabClose);
        }
        // getResourceName turns the numeric id back into its resource name for the message. For
        // example, the name ends in id/layout_draggable_icon when only the container was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
