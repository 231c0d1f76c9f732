/*
 * Binds the notices container and, through it, the cooling period banner. bind finds the view with
 * id layout_cooling_period under the root and hands it to LayoutNoticeBannerBinding.bind. Callers
 * therefore reach that banner's icon, title and description through layoutCoolingPeriod. Inflating
 * goes through the same bind, so both levels are checked in one call.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_notices.xml that the dashboard reads: the cooling period notice.
 */
public final class LayoutNoticesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding rather than a view; its getRoot is the view found under
     * layout_cooling_period.
     */
    @NonNull
    public final LayoutNoticeBannerBinding layoutCoolingPeriod;

    private LayoutNoticesBinding(@NonNull LinearLayout rootView, @NonNull LayoutNoticeBannerBinding layoutCoolingPeriod) {
        this.rootView = rootView;
        this.layoutCoolingPeriod = layoutCoolingPeriod;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNoticesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNoticesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the result is the notices root itself; attaching is done by hand
        // below when asked for, and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_notices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNoticesBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.layout_cooling_period;
            // Looked up as a plain View, because only the nested bind casts it, to LinearLayout.
            View layoutCoolingPeriod = ViewBindings.findChildViewById(rootView, id);
            if (layoutCoolingPeriod == null) {
                break missingId;
            }
            // A missing icon, title or description ends in the nested bind's own exception, which
            // names that inner id; this method's throw is not reached for it.
            LayoutNoticeBannerBinding binding_layoutCoolingPeriod = LayoutNoticeBannerBinding.bind(layoutCoolingPeriod);

            // The root cast here is separate from the nested cast; each must hold for bind to
            // return.
            return new LayoutNoticesBinding((LinearLayout) rootView, binding_layoutCoolingPeriod);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
