/*
 * Wraps the view_item_promotion layout, not a layout named after this class. inflate builds it,
 * and bind finds the single MarketingBanner child by id, throwing if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.MarketingBanner;

/**
 * Holds the views of layout/view_item_promotion.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class MarketingBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The only child view held. bind sets it after confirming the lookup returned non-null.
     */
    @NonNull
    public final MarketingBanner banner;

    private MarketingBannerBinding(@NonNull ConstraintLayout rootView, @NonNull MarketingBanner banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketingBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketingBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params. A true attachToParent then
        // adds the root by hand and needs parent to be non-null.
        View root = inflater.inflate(R.layout.view_item_promotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketingBannerBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // With one lookup, id can only hold R.id.banner when the block is left, so that is the
        // name any failure message shows.
        missingId: {
            id = R.id.banner;
            MarketingBanner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with a ClassCastException.
            return new MarketingBannerBinding((ConstraintLayout) rootView, banner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
