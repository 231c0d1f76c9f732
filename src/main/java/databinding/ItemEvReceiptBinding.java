/*
 * Binds a RecyclerView and two text labels of the item_ev_receipt layout under a ConstraintLayout
 * root. inflate builds the tree and passes it to bind, which looks up list, subtitle and title in
 * that order and throws, naming the first id that is absent. Callers use the public final fields,
 * which are never null in a returned binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/item_ev_receipt.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class ItemEvReceiptBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Private; bind calls it only after all three views are found.
     */
    private ItemEvReceiptBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list, @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.list = list;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEvReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEvReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Layout params come from parent, while attaching is done separately below, only when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_ev_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEvReceiptBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Order decides the reported id: with subtitle and title both missing, the break happens
        // at subtitle. A view with the right id but the wrong class throws ClassCastException at
        // its typed assignment.
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new ItemEvReceiptBinding((ConstraintLayout) rootView, list, subtitle, title);
        }
        // Resolves the id held at the break to its full resource name, such as one ending in
        // id/subtitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
