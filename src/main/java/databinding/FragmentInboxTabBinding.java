/*
 * Turns the fragment_inbox_tab layout, whose root is a CoordinatorLayout, into an object exposing
 * its frame_layout child; bind throws a NullPointerException naming that id when the child is
 * absent.
 */
package databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_inbox_tab.xml that its callers read,
 * found by id under a CoordinatorLayout root.
 */
public final class FragmentInboxTabBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Reached only from bind, after frameLayout has been checked against null.
     */
    private FragmentInboxTabBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout frameLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInboxTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is detached and has no parent-built
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInboxTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so the result is the layout root; attaching follows only
        // when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_inbox_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInboxTabBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // A root of any class other than CoordinatorLayout fails this cast with
            // ClassCastException.
            return new FragmentInboxTabBinding((CoordinatorLayout) rootView, frameLayout);
        }
        // Example: with frame_layout missing, the message ends with the resource name in the form
        // package:id/frame_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
