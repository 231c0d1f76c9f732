/*
 * Binds the KYC info selection layout to a holder with a toolbar and a recycler list. Inflating
 * goes through inflate, which always ends in bind. bind checks header_view first and item_list
 * second, and throws on the first id it cannot find, so a returned instance has both fields set.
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
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_select_kyc_info.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentSelectKycInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialToolbar headerView;

    @NonNull
    public final RecyclerView itemList;

    /**
     * Reached only from bind, once both views have been found.
     */
    private FragmentSelectKycInfoBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar headerView, @NonNull RecyclerView itemList) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectKycInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with attachToParent false leaves the root detached and without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectKycInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root itself; a non-null parent is used only to build the
        // root's layout params.
        View root = inflater.inflate(R.layout.fragment_select_kyc_info, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectKycInfoBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Labeled block: a null lookup breaks out with id still set to the absent resource, while
        // success returns from inside.
        missingId: {
            id = R.id.header_view;
            MaterialToolbar headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.item_list;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here; a root of another type throws
            // ClassCastException.
            return new FragmentSelectKycInfoBinding((ConstraintLayout) rootView, headerView, itemList);
        }
        // The resource name is built only on failure, and the exception carries it, for example
        // one ending in id/item_list when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
