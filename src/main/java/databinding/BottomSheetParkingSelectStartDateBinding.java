/*
 * Creates or wraps the start-date selection sheet and keeps references to its scroll container and
 * list, looked up by bind under the ConstraintLayout root. bind checks layout_scroll before
 * recycler_view and throws naming whichever is missing first. When both are present it builds the
 * holder, which never changes afterwards.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_parking_select_start_date.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetParkingSelectStartDateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A NestedScrollView held alongside the list; the binding reads no scroll position and sets no
     * listener on it.
     */
    @NonNull
    public final NestedScrollView layoutScroll;

    /**
     * Found by searching all of rootView's descendants, so it is returned whether or not it sits
     * inside layoutScroll.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private BottomSheetParkingSelectStartDateBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView layoutScroll, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.layoutScroll = layoutScroll;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetParkingSelectStartDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetParkingSelectStartDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only shapes layout params; attaching happens separately below.
        View root = inflater.inflate(R.layout.bottom_sheet_parking_select_start_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetParkingSelectStartDateBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.layout_scroll;
            NestedScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
            if (layoutScroll == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Both lookups have succeeded here; casting rootView is the final step and throws
            // ClassCastException for any other root class.
            return new BottomSheetParkingSelectStartDateBinding((ConstraintLayout) rootView, layoutScroll, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
