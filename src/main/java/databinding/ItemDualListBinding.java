/*
 * Binds the two RecyclerViews of the item_dual_list layout under a ConstraintLayout root. inflate
 * builds the tree and passes it to bind, which finds first_list and then second_list by id and
 * throws, naming the first one absent. The lists come back as typed fields with no adapter or
 * layout manager set here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/item_dual_list.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class ItemDualListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    /**
     * Private, so both list fields are non-null whenever a binding exists.
     */
    private ItemDualListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView firstList, @NonNull RecyclerView secondList) {
        this.rootView = rootView;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDualListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDualListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent gives the root its layout params; it joins parent only through addView below,
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_dual_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDualListBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // If both lists are missing, first_list is reported, since it is looked up first. A view
        // with a matching id that is not a RecyclerView throws ClassCastException instead.
        missingId: {
            id = R.id.first_list;
            RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
            if (firstList == null) {
                break missingId;
            }

            id = R.id.second_list;
            RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; the cast throws ClassCastException for a
            // non-ConstraintLayout root.
            return new ItemDualListBinding((ConstraintLayout) rootView, firstList, secondList);
        }
        // Turns the id held at the break into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
