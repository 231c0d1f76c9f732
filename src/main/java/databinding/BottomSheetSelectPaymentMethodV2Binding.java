/*
 * Binds the version-two payment-method selection bottom sheet: three RecyclerViews and a generic
 * footer view under a ConstraintLayout root. inflate builds the layout and passes the root to
 * bind. bind looks up the four ids in a fixed order and either constructs the binding or throws,
 * so callers get either all four views or an exception.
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
 * Holds the views of layout/bottom_sheet_select_payment_method_v2.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetSelectPaymentMethodV2Binding implements ViewBinding {
    /**
     * This field backs getRoot. bind sets it by casting its argument, so the top element must be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The three list fields are separate RecyclerViews, each found under its own id. Each one
     * needs its own adapter and layout manager from callers.
     */
    @NonNull
    public final RecyclerView bottomListView;

    /**
     * Typed as plain View, so the lookup accepts any view class with this id.
     */
    @NonNull
    public final View footerView;

    @NonNull
    public final RecyclerView middleListView;

    @NonNull
    public final RecyclerView topListView;

    /**
     * The constructor is private and called only from bind after every lookup has returned a view.
     */
    private BottomSheetSelectPaymentMethodV2Binding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView bottomListView, @NonNull View footerView, @NonNull RecyclerView middleListView, @NonNull RecyclerView topListView) {
        this.rootView = rootView;
        this.bottomListView = bottomListView;
        this.footerView = footerView;
        this.middleListView = middleListView;
        this.topListView = topListView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetSelectPaymentMethodV2Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is created detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetSelectPaymentMethodV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is kept away from the inflater, so the call returns the layout's own root,
        // which bind searches.
        View root = inflater.inflate(R.layout.bottom_sheet_select_payment_method_v2, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetSelectPaymentMethodV2Binding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The order is bottom_list_view, footer_view, middle_list_view, top_list_view. For
        // example, if middle_list_view is missing, the first two succeed, id holds
        // R.id.middle_list_view, and top_list_view is never looked up.
        missingId: {
            id = R.id.bottom_list_view;
            RecyclerView bottomListView = ViewBindings.findChildViewById(rootView, id);
            if (bottomListView == null) {
                break missingId;
            }

            id = R.id.footer_view;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.middle_list_view;
            RecyclerView middleListView = ViewBindings.findChildViewById(rootView, id);
            if (middleListView == null) {
                break missingId;
            }

            id = R.id.top_list_view;
            RecyclerView topListView = ViewBindings.findChildViewById(rootView, id);
            if (topListView == null) {
                break missingId;
            }

            // All four views were found, so every field will be non-null.
            return new BottomSheetSelectPaymentMethodV2Binding((ConstraintLayout) rootView, bottomListView, footerView, middleListView, topListView);
        }
        // The missing id is turned into its resource name so the error points at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
