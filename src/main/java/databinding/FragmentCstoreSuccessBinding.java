/*
 * Binds the cstore success layout. It holds plain views such as a scroll view, a toolbar, a
 * loading animation and a points view, plus three included sub-layouts wrapped in their own
 * binding classes. bind walks twelve ids in a fixed order. For each included layout it first finds
 * the container view by id, then passes it to the nested binding's bind and stores the nested
 * object rather than the view. Any miss stops the walk and throws, so a returned holder has every
 * field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.alsaria.zap.databinding.ComposeOldCardBinding;
import com.alsaria.zap.databinding.ComposeRenderedComboCardBinding;
import com.alsaria.zap.databinding.FragmentFuelInvoiceTicketBinding;
import com.alsaria.zap.ui.view.MesraPointsView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_cstore_success.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentCstoreSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view under coordinator_layout must be a LinearLayout; otherwise the assignment in bind
     * fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout coordinatorLayout;

    /**
     * Holds the binding of an included sub-layout, not a View; its inner views are reached through
     * this object's own fields.
     */
    @NonNull
    public final ComposeRenderedComboCardBinding footerCard;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final MesraPointsView pointsView;

    /**
     * Also a nested binding: the view under profile_card is wrapped with
     * FragmentFuelInvoiceTicketBinding.bind.
     */
    @NonNull
    public final FragmentFuelInvoiceTicketBinding profileCard;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ComposeOldCardBinding summaryCard;

    @NonNull
    public final TextView textHelp;

    @NonNull
    public final TextView textInvoiceInstruction;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Takes twelve view arguments plus the root. bind has already verified each is non-null and
     * has already bound the nested ones.
     */
    private FragmentCstoreSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout coordinatorLayout, @NonNull ComposeRenderedComboCardBinding footerCard, @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutMain, @NonNull LottieAnimationView loadingAnimation, @NonNull MesraPointsView pointsView, @NonNull FragmentFuelInvoiceTicketBinding profileCard, @NonNull NestedScrollView scrollView, @NonNull ComposeOldCardBinding summaryCard, @NonNull TextView textHelp, @NonNull TextView textInvoiceInstruction, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.footerCard = footerCard;
        this.layoutContent = layoutContent;
        this.layoutMain = layoutMain;
        this.loadingAnimation = loadingAnimation;
        this.pointsView = pointsView;
        this.profileCard = profileCard;
        this.scrollView = scrollView;
        this.summaryCard = summaryCard;
        this.textHelp = textHelp;
        this.textInvoiceInstruction = textInvoiceInstruction;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCstoreSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCstoreSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is created unattached. When attachToParent is true the parent must be non-null,
        // since addView is then called on it directly.
        View root = inflater.inflate(R.layout.fragment_cstore_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCstoreSuccessBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.coordinator_layout;
            LinearLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.footer_card;
            // Looked up as a plain View because only its presence is checked here; the next step
            // resolves its contents with the nested bind.
            View footerCard = ViewBindings.findChildViewById(rootView, id);
            if (footerCard == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so any failure inside the nested bind surfaces
            // before this method checks layout_content and the ids after it.
            ComposeRenderedComboCardBinding binding_footerCard = ComposeRenderedComboCardBinding.bind(footerCard);

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_main;
            LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutMain == null) {
                break missingId;
            }

            id = R.id.loading_animation;
            LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }

            id = R.id.points_view;
            MesraPointsView pointsView = ViewBindings.findChildViewById(rootView, id);
            if (pointsView == null) {
                break missingId;
            }

            id = R.id.profile_card;
            View profileCard = ViewBindings.findChildViewById(rootView, id);
            if (profileCard == null) {
                break missingId;
            }
            // Same two-step pattern as footer_card: the id is checked for null first, so a missing
            // profile_card is reported here under its own id.
            FragmentFuelInvoiceTicketBinding binding_profileCard = FragmentFuelInvoiceTicketBinding.bind(profileCard);

            id = R.id.scroll_view;
            // A plain ScrollView under scroll_view is not a NestedScrollView and would fail the
            // cast on this assignment.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.summary_card;
            View summaryCard = ViewBindings.findChildViewById(rootView, id);
            if (summaryCard == null) {
                break missingId;
            }
            ComposeOldCardBinding binding_summaryCard = ComposeOldCardBinding.bind(summaryCard);

            id = R.id.text_help;
            TextView textHelp = ViewBindings.findChildViewById(rootView, id);
            if (textHelp == null) {
                break missingId;
            }

            id = R.id.text_invoice_instruction;
            TextView textInvoiceInstruction = ViewBindings.findChildViewById(rootView, id);
            if (textInvoiceInstruction == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The three nested bindings take the place of their raw views in this constructor
            // call, and the argument order matches the field order.
            return new FragmentCstoreSuccessBinding((ConstraintLayout) rootView, coordinatorLayout, binding_footerCard, layoutContent, layoutMain, loadingAnimation, pointsView, binding_profileCard, scrollView, binding_summaryCard, textHelp, textInvoiceInstruction, toolbar);
        }
        // For example, if loading_animation and toolbar are both absent, only loading_animation is
        // named, since it is checked fifth and the toolbar last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
