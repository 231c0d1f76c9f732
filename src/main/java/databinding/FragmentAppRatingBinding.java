/*
 * Binds the fragment_app_rating layout and exposes its two text views, text_rate_later and
 * text_rate_now, as fields. bind looks up the later view first and then the now view. It either
 * returns a filled instance or throws with the missing id's name. The inflate overloads inflate
 * the layout and hand its root to bind.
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

/**
 * Holds the views of layout/fragment_app_rating.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentAppRatingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textRateLater;

    @NonNull
    public final TextView textRateNow;

    /**
     * The constructor is private, so instances come only from bind once both text views have been
     * found.
     */
    private FragmentAppRatingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textRateLater, @NonNull TextView textRateNow) {
        this.rootView = rootView;
        this.textRateLater = textRateLater;
        this.textRateNow = textRateNow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAppRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAppRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. Attaching, when asked for, happens in the
        // next step and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_app_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAppRatingBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Both lookups share id, so only the first missing one is reported. If both views are
        // absent, the message names text_rate_later, because the first break ends the block.
        missingId: {
            id = R.id.text_rate_later;
            TextView textRateLater = ViewBindings.findChildViewById(rootView, id);
            if (textRateLater == null) {
                break missingId;
            }

            id = R.id.text_rate_now;
            TextView textRateNow = ViewBindings.findChildViewById(rootView, id);
            if (textRateNow == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentAppRatingBinding((ConstraintLayout) rootView, textRateLater, textRateNow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
