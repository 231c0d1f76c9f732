/*
 * Turns the fragment_kyc_confirm_face layout into an object holding a LinearLayout, a toolbar, a
 * RecyclerView and two buttons found under its root. inflate parses the layout and calls bind,
 * which looks up those five children in a fixed order. The binding is built only when all five are
 * present, so each public field is non-null. Otherwise bind throws a NullPointerException naming
 * the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_kyc_confirm_face.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentKycConfirmFaceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed LinearLayout; if the view under content_frame is of another class, the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout contentFrame;

    @NonNull
    public final MaterialToolbar headerView;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    /**
     * Private; bind is its only caller.
     */
    private FragmentKycConfirmFaceBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout contentFrame, @NonNull MaterialToolbar headerView, @NonNull RecyclerView itemList, @NonNull Button primaryButton, @NonNull Button secondaryButton) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.headerView = headerView;
        this.itemList = itemList;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKycConfirmFaceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKycConfirmFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value the layout root; attaching, if asked for, is done
        // next with addView.
        View root = inflater.inflate(R.layout.fragment_kyc_confirm_face, parent, false);
        // Throws NullPointerException here if attachToParent is true and parent is null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentKycConfirmFaceBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.content_frame;
            LinearLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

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

            id = R.id.primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            // Reached only after the four earlier lookups succeeded.
            id = R.id.secondary_button;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new FragmentKycConfirmFaceBinding((ConstraintLayout) rootView, contentFrame, headerView, itemList, primaryButton, secondaryButton);
        }
        // Example: with primary_button missing, id holds R.id.primary_button and the message ends
        // with package:id/primary_button; secondary_button is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
