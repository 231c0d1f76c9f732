/*
 * Inflates or wraps the Mesra barcode success layout and exposes its animation, info card, two
 * linear layouts, points view, scroll container, help text and toolbar. Both inflate overloads end
 * in bind, which looks up the eight ids below the root in declaration order. The first missing id
 * stops the lookups and is reported in a NullPointerException; only when all eight are found is
 * the root cast to ConstraintLayout and the binding built.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.InfoCardView;
import com.alsaria.zap.ui.view.MesraPointsWithMembershipView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_scan_mesra_barcode_success.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentScanMesraBarcodeSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final InfoCardView infoCard;

    @NonNull
    public final LinearLayout layoutMembership;

    @NonNull
    public final LinearLayout layoutMesraPoint;

    @NonNull
    public final MesraPointsWithMembershipView pointsView;

    /**
     * Held as a plain View, so callers need a cast to use any scrolling API on it.
     */
    @NonNull
    public final View scrollView;

    @NonNull
    public final TextView textHelp;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Only bind calls this, after all eight lookups have returned non-null.
     */
    private FragmentScanMesraBarcodeSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animationView, @NonNull InfoCardView infoCard, @NonNull LinearLayout layoutMembership, @NonNull LinearLayout layoutMesraPoint, @NonNull MesraPointsWithMembershipView pointsView, @NonNull View scrollView, @NonNull TextView textHelp, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.infoCard = infoCard;
        this.layoutMembership = layoutMembership;
        this.layoutMesraPoint = layoutMesraPoint;
        this.pointsView = pointsView;
        this.scrollView = scrollView;
        this.textHelp = textHelp;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root passed to bind, which for inflate is the newly inflated layout.
        return rootView;
    }

    @NonNull
    public static FragmentScanMesraBarcodeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root unattached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScanMesraBarcodeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies only layout params; attaching happens by hand below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_scan_mesra_barcode_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the eight ids in order and leaves the labeled block on the first null; views found
     * before that point are discarded.
     */
    @NonNull
    public static FragmentScanMesraBarcodeSuccessBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.animation_view;
            // The found view is cast to LottieAnimationView on assignment, so a view of another
            // class under this id throws ClassCastException rather than reaching the null check.
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.info_card;
            InfoCardView infoCard = ViewBindings.findChildViewById(rootView, id);
            if (infoCard == null) {
                break missingId;
            }

            id = R.id.layout_membership;
            LinearLayout layoutMembership = ViewBindings.findChildViewById(rootView, id);
            if (layoutMembership == null) {
                break missingId;
            }

            id = R.id.layout_mesra_point;
            LinearLayout layoutMesraPoint = ViewBindings.findChildViewById(rootView, id);
            if (layoutMesraPoint == null) {
                break missingId;
            }

            id = R.id.points_view;
            MesraPointsWithMembershipView pointsView = ViewBindings.findChildViewById(rootView, id);
            if (pointsView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            // Any view class with this id passes, since it is taken as a plain View.
            View scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.text_help;
            TextView textHelp = ViewBindings.findChildViewById(rootView, id);
            if (textHelp == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all lookups, so a wrong root class
            // fails here with ClassCastException.
            return new FragmentScanMesraBarcodeSuccessBinding((ConstraintLayout) rootView, animationView, infoCard, layoutMembership, layoutMesraPoint, pointsView, scrollView, textHelp, toolbar);
        }
        // id still holds the lookup that failed, such as R.id.text_help when the first six views
        // were found and the help text was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
