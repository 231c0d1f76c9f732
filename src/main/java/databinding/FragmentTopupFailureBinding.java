/*
 * Binds the top-up failure layout to a holder exposing a subtitle text view and a toolbar. The
 * inflate overloads inflate the layout and delegate to bind, and bind can also wrap an already
 * inflated root. subtitle_text is checked before toolbar, and the first one missing is named in
 * the thrown exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_topup_failure.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentTopupFailureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private; instances exist only once bind has found both views.
     */
    private FragmentTopupFailureBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitleText, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTopupFailureBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root starts detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTopupFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that bind receives the inflated root; a non-null parent still
        // shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_topup_failure, parent, false);
        if (attachToParent) {
            // Fails with NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTopupFailureBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // A missing view breaks out of this block with id set to its resource, so the lines after
        // the block see which lookup failed.
        missingId: {
            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a ConstraintLayout.
            return new FragmentTopupFailureBinding((ConstraintLayout) rootView, subtitleText, toolbar);
        }
        // If both views are missing, only subtitle_text is reported, since the block is left at
        // the first failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
