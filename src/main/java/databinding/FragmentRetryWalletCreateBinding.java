/*
 * Binds the fragment_retry_wallet_create layout: an icon, a label and an action button under a
 * ConstraintLayout root, all three required. inflate hands the new root to bind, which checks
 * icon_one, label and action_button in that order and throws naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_retry_wallet_create.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentRetryWalletCreateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final TextView label;

    @NonNull
    public final Button actionButton;

    /**
     * Private so an instance comes only from bind, after each view has passed its null check.
     */
    private FragmentRetryWalletCreateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconOne,
            @NonNull TextView label, @NonNull Button actionButton) {
        this.rootView = rootView;
        this.iconOne = iconOne;
        this.label = label;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRetryWalletCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRetryWalletCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so root is the layout's own top view; when attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_retry_wallet_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRetryWalletCreateBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break from the block below it names
        // the view that was missing.
        int id;
        missingId: {
            id = R.id.icon_one;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.action_button;
            // Found last, so a missing action_button is reported only when icon_one and label are
            // both present.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            return new FragmentRetryWalletCreateBinding((ConstraintLayout) rootView, iconOne, label, actionButton);
        }
        // For example, the name ends in id/label when icon_one exists but label does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
