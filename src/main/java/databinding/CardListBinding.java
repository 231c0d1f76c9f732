/*
 * Binds a ConstraintLayout-rooted list layout with eight required children, including a
 * RecyclerView, a LinearLayout container and two plain Views, to typed fields. Both inflate
 * overloads build the tree, optionally add it to a parent and call bind. bind finds the eight
 * children in a fixed order and either returns an immutable binding or throws naming the first
 * missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/card_list.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class CardListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageMore;

    /**
     * A field named inflate can coexist with the static inflate methods because Java keeps fields
     * and methods in separate namespaces. binding.inflate reads this view, while
     * CardListBinding.inflate(...) calls a method.
     */
    @NonNull
    public final View inflate;

    /**
     * The RecyclerView is stored as found; this class attaches no adapter or layout manager to it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final LinearLayout viewContainer;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final TextView viewSkeletonTitle;

    /**
     * Only bind calls this, passing views already checked for null. The argument order must match
     * the call in bind because several parameters share a type.
     */
    private CardListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageMore, @NonNull View inflate, @NonNull RecyclerView recyclerView, @NonNull TextView textDescription, @NonNull TextView textTitle, @NonNull LinearLayout viewContainer, @NonNull View viewDivider, @NonNull TextView viewSkeletonTitle) {
        this.rootView = rootView;
        this.imageMore = imageMore;
        this.inflate = inflate;
        this.recyclerView = recyclerView;
        this.textDescription = textDescription;
        this.textTitle = textTitle;
        this.viewContainer = viewContainer;
        this.viewDivider = viewDivider;
        this.viewSkeletonTitle = viewSkeletonTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root returned by getRoot is unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the list layout's own root, which bind can
        // cast to ConstraintLayout.
        View root = inflater.inflate(R.layout.card_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardListBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // A break skips the return and leaves id holding the failing lookup. For example, if
        // image_more, inflate and recycler_view are found but text_description is missing, the
        // exception names text_description and the remaining four ids are never searched.
        missingId: {
            id = R.id.image_more;
            ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
            if (imageMore == null) {
                break missingId;
            }

            id = R.id.inflate;
            // This local is also named inflate. Inside bind it is only a View variable and does
            // not affect calls to the inflate methods.
            View inflate = ViewBindings.findChildViewById(rootView, id);
            if (inflate == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.view_container;
            LinearLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewContainer == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.view_skeleton_title;
            TextView viewSkeletonTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewSkeletonTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
            return new CardListBinding((ConstraintLayout) rootView, imageMore, inflate, recyclerView, textDescription, textTitle, viewContainer, viewDivider, viewSkeletonTitle);
        }
        // Converts the failing id into its resource name so the thrown message says which view was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
