/*
 * Binds the shimmer_card layout: the ConstraintLayout root plus the required TextView priceText.
 * Either inflate() overload inflates the layout, attaches it to the parent if asked, and hands it
 * to bind(). bind() either returns a binding whose field is non-null or throws a
 * NullPointerException carrying the resource name of the id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/shimmer_card.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class ShimmerCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView priceText;

    private ShimmerCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView priceText) {
        this.rootView = rootView;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view as the layout root while a non-null parent still
        // provides layout params; when attachToParent is true, parent must be non-null for the
        // addView call.
        View root = inflater.inflate(R.layout.shimmer_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerCardBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                // Jumps past the return to the throw at the end of the method, with id set to
                // price_text's id.
                break missingId;
            }

            // The ConstraintLayout cast runs only once priceText has been found; a root of another
            // type throws ClassCastException.
            return new ShimmerCardBinding((ConstraintLayout) rootView, priceText);
        }
        // The numeric id becomes a resource name for the message; an id with no name makes
        // getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
