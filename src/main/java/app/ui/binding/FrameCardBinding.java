/*
 * Wraps a card layout with a FrameLayout root that holds an image, a nested content
 * ConstraintLayout and two text views. It offers two entry points: bind works on a view that
 * already exists, and inflate creates the layout, optionally adds it to a parent, and then hands
 * the result to bind. In both paths bind checks each child id in order and throws a
 * NullPointerException naming the first one it cannot find. It casts the root only after every
 * child is found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class FrameCardBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView imageView;

    /**
     * A distinct child found by its own id, unlike the root.
     */
    public final ConstraintLayout contentLayout;

    public final TextView subtitleView;

    public final TextView titleView;

    private FrameCardBinding(
            final FrameLayout rootView,
            final ImageView imageView,
            final ConstraintLayout contentLayout,
            final TextView subtitleView,
            final TextView titleView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @NonNull
    public static FrameCardBinding bind(@NonNull final View view) {

        final int id_imageView = R.id.cardImageView;
        // Looked up under R.id.cardImageView; null here means the argument has no such descendant.
        final ImageView imageView = ViewBindings.findChildViewById(view, id_imageView);
        if (imageView == null) {
            // Resolving the id to its name gives the error message a readable identifier.
            final String resId = (view.getResources().getResourceName(id_imageView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        final int id_contentLayout = R.id.contentLayout;
        final ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id_contentLayout);
        if (contentLayout == null) {
            final String resId = (view.getResources().getResourceName(id_contentLayout) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        final int id_subtitleView = R.id.subtitleView;
        final TextView subtitleView = ViewBindings.findChildViewById(view, id_subtitleView);
        if (subtitleView == null) {
            final String resId = (view.getResources().getResourceName(id_subtitleView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        final int id_titleView = R.id.cardTitleView;
        // Filled from R.id.cardTitleView.
        final TextView titleView = ViewBindings.findChildViewById(view, id_titleView);
        if (titleView == null) {
            final String resId = (view.getResources().getResourceName(id_titleView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        return new FrameCardBinding(
                (FrameLayout) view,
                imageView,
                contentLayout,
                subtitleView,
                titleView
        );
    }

    @NonNull
    public static FrameCardBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parentViewGroup,
            final boolean attachToParent
    ) {
        final int id = R.layout.frame_card;
        // false is always passed so that the returned View is the inflated layout itself; the
        // parent is still given so it can supply layout parameters. With true, inflate would
        // return the parent, and bind would search the wrong root.
        final View view = inflater.inflate(id, parentViewGroup, false);
        // With attachToParent true a parent is required, since addView is called on it; the view
        // is appended as the parent's last child.
        if (attachToParent) {
            parentViewGroup.addView(view);
        }
        // bind runs after attaching, so a missing child id throws while the view is already in the
        // parent.
        return FrameCardBinding.bind(view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

}
