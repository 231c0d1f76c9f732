/*
 * Binds the fragment_circles_invite_non_setel_members_v1 layout and exposes a header view, a list,
 * and a text view with id text_button_copy_invite_link. bind looks up header_view, recycler_view
 * and text_button_copy_invite_link in that order and throws naming the first that is absent. The
 * two inflate overloads inflate the layout and pass its root to bind.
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
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Holds the views of layout/fragment_circles_invite_non_setel_members_v1.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentCirclesInviteNonSetelMembersV1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SetelHeaderView headerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textButtonCopyInviteLink;

    /**
     * The constructor is private, so instances come only from bind after all three lookups have
     * returned non-null views.
     */
    private FragmentCirclesInviteNonSetelMembersV1Binding(@NonNull ConstraintLayout rootView, @NonNull SetelHeaderView headerView, @NonNull RecyclerView recyclerView, @NonNull TextView textButtonCopyInviteLink) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.recyclerView = recyclerView;
        this.textButtonCopyInviteLink = textButtonCopyInviteLink;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCirclesInviteNonSetelMembersV1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent leaves the root detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCirclesInviteNonSetelMembersV1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from it. The
        // explicit addView below then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_circles_invite_non_setel_members_v1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCirclesInviteNonSetelMembersV1Binding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each step assigns id before searching, so a break leaves the missing view's id behind.
        // For example, if only recycler_view is absent, header_view succeeds, id ends as
        // R.id.recycler_view, and text_button_copy_invite_link is never looked up.
        missingId: {
            id = R.id.header_view;
            SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.text_button_copy_invite_link;
            TextView textButtonCopyInviteLink = ViewBindings.findChildViewById(rootView, id);
            if (textButtonCopyInviteLink == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even after
            // all three views were found.
            return new FragmentCirclesInviteNonSetelMembersV1Binding((ConstraintLayout) rootView, headerView, recyclerView, textButtonCopyInviteLink);
        }
        // getResourceName gives the recorded id's package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
