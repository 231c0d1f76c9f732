/*
 * Wraps the item_text layout, a ConstraintLayout holding one TextView, for use through inflate or
 * through bind on an existing root. bind requires the text view to be present and otherwise throws
 * a NullPointerException with its resource name.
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

public final class ItemTextBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    public final ConstraintLayout container;

    public final TextView textView;

    private ItemTextBinding(@NonNull ConstraintLayout rootView,
                            @NonNull ConstraintLayout container,
                            @NonNull TextView textView) {
        this.rootView = rootView;
        this.container = container;
        this.textView = textView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }


    public static ItemTextBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {

            id = R.id.item_text_text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // No lookup is done for container. The root is cast once for each argument and stored
            // as both rootView and container, so they are the same object.
            return new ItemTextBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
                    textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemTextBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and then added by hand. A null parent is therefore
        // acceptable only when attachToParent is false, because addView is called on parent
        // otherwise.
        View root = inflater.inflate(R.layout.item_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
