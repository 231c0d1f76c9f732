package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a ConstraintLayout root with four images, a row layout and three labels.
 */
public final class ImageStripBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final LinearLayout row;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    private ImageStripBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView iconOne,
            @NonNull ImageView iconTwo,
            @NonNull ImageView iconThree,
            @NonNull ImageView iconFour,
            @NonNull LinearLayout row,
            @NonNull TextView labelOne,
            @NonNull TextView labelTwo,
            @NonNull TextView labelThree) {
        this.root = root;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.row = row;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each child is required. The nesting means a later view is never looked up once an earlier
     * one is missing.
     */
    public static ImageStripBinding bind(@NonNull View rootView) {
        // The id is reassigned before every lookup, so after a fall-through it still identifies
        // the view that was not found.
        int id = 2131363308;
        ImageView iconOne = ViewBindings.findChildViewById(rootView, 2131363308);
        if (iconOne != null) {
            id = 2131363309;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, 2131363309);
            if (iconTwo != null) {
                id = 2131363311;
                ImageView iconThree = ViewBindings.findChildViewById(rootView, 2131363311);
                if (iconThree != null) {
                    id = 2131363313;
                    ImageView iconFour = ViewBindings.findChildViewById(rootView, 2131363313);
                    if (iconFour != null) {
                        id = 2131363724;
                        LinearLayout row = ViewBindings.findChildViewById(rootView, 2131363724);
                        if (row != null) {
                            id = 2131364493;
                            TextView labelOne = ViewBindings.findChildViewById(rootView, 2131364493);
                            if (labelOne != null) {
                                id = 2131365242;
                                TextView labelTwo = ViewBindings.findChildViewById(rootView, 2131365242);
                                if (labelTwo != null) {
                                    id = 2131365251;
                                    TextView labelThree = ViewBindings.findChildViewById(rootView, 2131365251);
                                    if (labelThree != null) {
                                        // This cast throws ClassCastException unless the root is a
                                        // ConstraintLayout.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                        return new ImageStripBinding(constraintLayout, iconOne, iconTwo, iconThree, iconFour, row, labelOne, labelTwo, labelThree);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached on a missing child, and the message gives that child's resource name.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * Inflates without attaching so the layout params come from the parent, then attaches by hand
     * only on request. The parent must be non-null if attachToParent is true.
     */
    @NonNull
    public static ImageStripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131559086, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child throws here, after any addView call has already run.
        return bind(root);
    }
}
