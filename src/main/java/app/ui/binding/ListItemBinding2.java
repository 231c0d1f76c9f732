/*
 * Binds the views of the list_item2 layout: a ConstraintLayout root holding an image, a divider, a
 * RecyclerView and a text view. inflate builds the layout from resources and passes the new root
 * to bind. bind finds each child by id in a fixed order and stops at the first missing one with a
 * NullPointerException naming it. Otherwise it returns a binding whose public fields hold the four
 * views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class ListItemBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;

    /**
     * Filled from the child with id value_text, the same id that RefreshListBinding reads for its
     * emptySubtitleText.
     */
    @NonNull
    public final TextView titleView;

    private ListItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull View dividerView, @NonNull androidx.recyclerview.widget.RecyclerView listView,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.dividerView = dividerView;
        this.listView = listView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent set to false lets the parent supply layout parameters
        // without adding the view. Attaching then happens at most once, in the step below, under
        // the caller's flag.
        View root = inflater.inflate(R.layout.list_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated root goes through the same lookups as a root supplied from
        // elsewhere, so a layout lacking any of the four ids fails here too.
        return bind(root);
    }

    /**
     * Lookups run in field order, and the first null result decides which id appears in the
     * exception message.
     */
    @NonNull
    public static ListItemBinding2 bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.list_item2_image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.checkout_form_divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.list_item2_list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Views are passed in the order the constructor declares them, and the cast requires
            // the root to be a ConstraintLayout.
            return new ListItemBinding2((ConstraintLayout) rootView, imageView, dividerView,
                    listView, titleView);
        }
        // Reached only through a break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
