/*
 * Turns the fragment_kyc_submission_status layout into an object holding two buttons, an image,
 * two text views and a toolbar. Either inflate overload parses the layout and passes the root to
 * bind, which looks up those six children in a fixed order. The binding is built only when all six
 * exist, so every public field is non-null. The first absent id stops the search and is named in a
 * NullPointerException.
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
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_kyc_submission_status.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentKycSubmissionStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Button buttonHelp;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so each instance is built by bind from views already found.
     */
    private FragmentKycSubmissionStatusBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull Button buttonHelp, @NonNull ImageView iconView, @NonNull TextView priceView, @NonNull TextView subtitleView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.buttonHelp = buttonHelp;
        this.iconView = iconView;
        this.priceView = priceView;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKycSubmissionStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching; the caller adds getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKycSubmissionStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root even when a parent is given;
        // the parent only shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.fragment_kyc_submission_status, parent, false);
        // A true flag with a null parent fails here with a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentKycSubmissionStatusBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookups run action_button, button_help, icon_view, price_view, subtitle_view, toolbar;
        // each null result breaks to the throw below.
        missingId: {
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.button_help;
            Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonHelp == null) {
                break missingId;
            }

            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.price_view;
            TextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new FragmentKycSubmissionStatusBinding((ConstraintLayout) rootView, actionButton, buttonHelp, iconView, priceView, subtitleView, toolbar);
        }
        // Example: with icon_view missing, id holds R.id.icon_view, the last three ids are never
        // searched and the message ends with package:id/icon_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
