/*
 * Inflates or wraps the fragment_parking_payment_success view tree and exposes eight typed
 * members. Six are views, and two are bindings for included sub-layouts built from the views found
 * under header and points_summary. bind looks them up in order, binds each sub-layout as soon as
 * its view is found, and calls the private constructor only after all eight succeed. The first
 * missing id ends the lookups with an exception naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.MesraPointsWithMembershipView;
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Holds the views of layout/fragment_parking_payment_success.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentParkingPaymentSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final Button buttonDownloadPdf;

    @NonNull
    public final Button buttonResendReceipt;

    /**
     * Holds a binding object rather than a view; bind builds it from the view found under header.
     */
    @NonNull
    public final LayoutParkingPaymentSuccessHeaderBinding header;

    @NonNull
    public final NestedScrollView layoutScroll;

    /**
     * Another nested binding, built from the view under points_summary by
     * LayoutProxyCashTransferRatingBinding.bind.
     */
    @NonNull
    public final LayoutProxyCashTransferRatingBinding pointsSummary;

    @NonNull
    public final SetelHeaderView setelHeaderView;

    @NonNull
    public final MesraPointsWithMembershipView viewMesraPoints;

    private FragmentParkingPaymentSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animation, @NonNull Button buttonDownloadPdf, @NonNull Button buttonResendReceipt, @NonNull LayoutParkingPaymentSuccessHeaderBinding header, @NonNull NestedScrollView layoutScroll, @NonNull LayoutProxyCashTransferRatingBinding pointsSummary, @NonNull SetelHeaderView setelHeaderView, @NonNull MesraPointsWithMembershipView viewMesraPoints) {
        this.rootView = rootView;
        this.animation = animation;
        this.buttonDownloadPdf = buttonDownloadPdf;
        this.buttonResendReceipt = buttonResendReceipt;
        this.header = header;
        this.layoutScroll = layoutScroll;
        this.pointsSummary = pointsSummary;
        this.setelHeaderView = setelHeaderView;
        this.viewMesraPoints = viewMesraPoints;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentParkingPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentParkingPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is always false here; parent, if given, only informs the root's layout params.
        View root = inflater.inflate(R.layout.fragment_parking_payment_success, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentParkingPaymentSuccessBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // id is assigned before every lookup so the break reports the one that failed. If
        // layout_scroll were missing, animation, both buttons and header would already be found
        // and header's binding built, then the break would skip the last three lookups.
        missingId: {
            id = R.id.animation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = R.id.button_download_pdf;
            Button buttonDownloadPdf = ViewBindings.findChildViewById(rootView, id);
            if (buttonDownloadPdf == null) {
                break missingId;
            }

            id = R.id.button_resend_receipt;
            Button buttonResendReceipt = ViewBindings.findChildViewById(rootView, id);
            if (buttonResendReceipt == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The sub-layout is bound right after its view is found and before the next lookup.
            // Any exception from that bind propagates unchanged, and the remaining lookups here
            // are skipped.
            LayoutParkingPaymentSuccessHeaderBinding binding_header = LayoutParkingPaymentSuccessHeaderBinding.bind(header);

            id = R.id.layout_scroll;
            NestedScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
            if (layoutScroll == null) {
                break missingId;
            }

            id = R.id.points_summary;
            View pointsSummary = ViewBindings.findChildViewById(rootView, id);
            if (pointsSummary == null) {
                break missingId;
            }
            // As with header, this nested bind runs before setel_header_view is looked up, and a
            // failure inside it ends this method.
            LayoutProxyCashTransferRatingBinding binding_pointsSummary = LayoutProxyCashTransferRatingBinding.bind(pointsSummary);

            id = R.id.setel_header_view;
            SetelHeaderView setelHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (setelHeaderView == null) {
                break missingId;
            }

            id = R.id.view_mesra_points;
            MesraPointsWithMembershipView viewMesraPoints = ViewBindings.findChildViewById(rootView, id);
            if (viewMesraPoints == null) {
                break missingId;
            }

            // Passes the nested bindings, not the raw header and points_summary views, to the
            // constructor. The root cast throws ClassCastException for a non-ConstraintLayout
            // root.
            return new FragmentParkingPaymentSuccessBinding((ConstraintLayout) rootView, animation, buttonDownloadPdf, buttonResendReceipt, binding_header, layoutScroll, binding_pointsSummary, setelHeaderView, viewMesraPoints);
        }
        // Turns the failing id into its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
