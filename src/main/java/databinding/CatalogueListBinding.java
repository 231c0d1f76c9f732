/*
 * Inflates the catalogue_list layout, or wraps a view already inflated from it, and exposes its
 * single required RecyclerView. Both inflate overloads pass the new view tree to bind, which looks
 * up recycler_view_catalog_list under the root. The binding is returned only when that view
 * exists; otherwise bind throws a NullPointerException carrying the resource name of the id.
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
 * Holds the views of layout/catalogue_list.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class CatalogueListBinding implements ViewBinding {
    /**
     * bind casts its argument to ConstraintLayout to fill this, so binding a view of another root
     * type throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewCatalogList;

    private CatalogueListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerViewCatalogList) {
        this.rootView = rootView;
        this.recyclerViewCatalogList = recyclerViewCatalogList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CatalogueListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CatalogueListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflated top view, not the parent, comes back as the root
        // for bind.
        View root = inflater.inflate(R.layout.catalogue_list, parent, false);
        // A null parent with attachToParent true throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CatalogueListBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.recycler_view_catalog_list;
            RecyclerView recyclerViewCatalogList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCatalogList == null) {
                break missingId;
            }

            return new CatalogueListBinding((ConstraintLayout) rootView, recyclerViewCatalogList);
        }
        // Turns the numeric id into its resource name, ending in id/recycler_view_catalog_list, so
        // the failure names the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
