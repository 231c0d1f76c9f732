/*
 * Binds the top-up method bottom sheet's single ViewPager2, found by id under a ConstraintLayout
 * root. inflate creates the layout and passes its root to bind. bind returns the binding or throws
 * naming the pager id if it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_select_topup_method.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetSelectTopupMethodBinding implements ViewBinding {
    /**
     * getRoot returns this field. bind fills it by casting, so the root view must be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 pager;

    /**
     * The constructor is private, so instances come only from bind after the pager lookup
     * succeeds.
     */
    private BottomSheetSelectTopupMethodBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetSelectTopupMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is not attached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetSelectTopupMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, which keeps root as the layout's top view for bind.
        View root = inflater.inflate(R.layout.bottom_sheet_select_topup_method, parent, false);
        // With attachToParent true, parent must be non-null, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetSelectTopupMethodBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // There is only one lookup, so on failure id is always R.id.pager.
        missingId: {
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // Reached only when the pager was found.
            return new BottomSheetSelectTopupMethodBinding((ConstraintLayout) rootView, pager);
        }
        // The pager id is converted to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
