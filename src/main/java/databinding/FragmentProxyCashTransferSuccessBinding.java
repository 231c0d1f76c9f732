/*
 * Binds the fragment_proxy_cash_transfer_success layout. Besides plain views it finds three
 * included sub-layouts by id and wraps each one by calling its own binding class's bind on the
 * view found. inflate feeds the new root to bind, which checks eight ids in order and throws
 * naming the first one missing. On success it returns one holder whose three nested bindings give
 * access to the views inside each included part.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.databinding.LayoutDuitnowNadBannerBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_proxy_cash_transfer_success.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentProxyCashTransferSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    /**
     * A LottieAnimationView from the Lottie library; bind only finds and stores it under
     * animation_view.
     */
    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Holds the binding built on the view found under content_binding, not that view itself; its
     * own fields reach the views inside that included layout.
     */
    @NonNull
    public final LayoutProxyCashTransferSuccessContentBinding contentBinding;

    @NonNull
    public final LayoutProxyCashTransferRatingBinding footerBinding;

    /**
     * Built the same way from the view under header_binding, but its binding class comes from the
     * com.alsaria.zap.databinding package, unlike the other two nested bindings.
     */
    @NonNull
    public final LayoutDuitnowNadBannerBinding headerBinding;

    @NonNull
    public final NestedScrollView nestedScroll;

    @NonNull
    public final TextView textHelp;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Nested bindings arrive here already built, so the constructor only stores references and
     * never looks anything up.
     */
    private FragmentProxyCashTransferSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull LottieAnimationView animationView, @NonNull LayoutProxyCashTransferSuccessContentBinding contentBinding, @NonNull LayoutProxyCashTransferRatingBinding footerBinding, @NonNull LayoutDuitnowNadBannerBinding headerBinding, @NonNull NestedScrollView nestedScroll, @NonNull TextView textHelp, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.animationView = animationView;
        this.contentBinding = contentBinding;
        this.footerBinding = footerBinding;
        this.headerBinding = headerBinding;
        this.nestedScroll = nestedScroll;
        this.textHelp = textHelp;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProxyCashTransferSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProxyCashTransferSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so root is the layout's top view; a null parent
        // together with attachToParent true throws from addView.
        View root = inflater.inflate(R.layout.fragment_proxy_cash_transfer_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProxyCashTransferSuccessBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Any failed lookup breaks to the throw below with id naming the view just tried; success
        // returns from inside the block.
        missingId: {
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.content_binding;
            // Found as plain View because only its presence is checked here; the typed access
            // comes from wrapping it on the next line.
            View contentBinding = ViewBindings.findChildViewById(rootView, id);
            if (contentBinding == null) {
                break missingId;
            }
            // The nested bind runs before the remaining ids are checked, so anything it throws
            // leaves this method at once, the later lookups such as nested_scroll never run, and
            // this method's own message is not produced.
            LayoutProxyCashTransferSuccessContentBinding binding_contentBinding = LayoutProxyCashTransferSuccessContentBinding.bind(contentBinding);

            id = R.id.footer_binding;
            View footerBinding = ViewBindings.findChildViewById(rootView, id);
            if (footerBinding == null) {
                break missingId;
            }
            // The footer's nested binding is built before header_binding is even looked up,
            // following the same order rule as content_binding.
            LayoutProxyCashTransferRatingBinding binding_footerBinding = LayoutProxyCashTransferRatingBinding.bind(footerBinding);

            id = R.id.header_binding;
            View headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (headerBinding == null) {
                break missingId;
            }
            LayoutDuitnowNadBannerBinding binding_headerBinding = LayoutDuitnowNadBannerBinding.bind(headerBinding);

            id = R.id.nested_scroll;
            NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
            if (nestedScroll == null) {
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

            // Passes the three nested bindings, not the raw views found for them, in the
            // constructor's parameter order.
            return new FragmentProxyCashTransferSuccessBinding((ConstraintLayout) rootView, actionButton, animationView, binding_contentBinding, binding_footerBinding, binding_headerBinding, nestedScroll, textHelp, toolbar);
        }
        // For example, the name ends in id/footer_binding when action_button, animation_view and
        // content_binding were found but the footer view was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
