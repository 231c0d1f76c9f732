/*
 * Turns the auto assistance home layout into one object whose public fields point at its app bar,
 * error banner, skeleton placeholders, loading and error containers, service type list, texts and
 * toolbar. Callers either inflate the layout with one of the two inflate methods or pass an
 * already inflated root to bind. Both paths end in bind, which finds every view by id and stops at
 * the first one that is absent. The two skeleton includes are wrapped in their own
 * LayoutSkeletonBinding objects, so their inner views are reached through those. Every reference
 * is final and set once, so a binding always describes the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import databinding.LayoutSkeletonBinding;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_auto_assistance_home.xml that its callers read,
 * found by id under a FrameLayout root.
 */
public final class FragmentAutoAssistanceHomeBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind casts the given view to FrameLayout only
     * after every child lookup has succeeded, so a root of another type fails there with a
     * ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final NotificationComponentView bannerError;

    /**
     * Wraps the include found under include_skeleton_gradient_header; the views inside it are read
     * through this object, not through fields of this class.
     */
    @NonNull
    public final LayoutSkeletonBinding includeSkeletonGradientHeader;

    /**
     * Same binding type as the header skeleton but bound to a different include root, so the two
     * hold separate view instances.
     */
    @NonNull
    public final LayoutSkeletonBinding includeSkeletonGradientItem;

    @NonNull
    public final View infoLearnHow;

    @NonNull
    public final View layoutLoadingState;

    @NonNull
    public final View layoutNetworkErrorState;

    @NonNull
    public final View layoutSkeletonLoading3;

    @NonNull
    public final RecyclerView recyclerAutoAssistanceServiceTypes;

    @NonNull
    public final TextView textHelp;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvHeaderSubtitle;

    @NonNull
    public final TextView tvToolbarTitle;

    /**
     * Private, so instances come only from bind, which has already checked that none of these
     * arguments is null.
     */
    private FragmentAutoAssistanceHomeBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull NotificationComponentView bannerError, @NonNull LayoutSkeletonBinding includeSkeletonGradientHeader, @NonNull LayoutSkeletonBinding includeSkeletonGradientItem, @NonNull View infoLearnHow, @NonNull View layoutLoadingState, @NonNull View layoutNetworkErrorState, @NonNull View layoutSkeletonLoading3, @NonNull RecyclerView recyclerAutoAssistanceServiceTypes, @NonNull TextView textHelp, @NonNull MaterialToolbar toolbar, @NonNull TextView tvHeaderSubtitle, @NonNull TextView tvToolbarTitle) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.bannerError = bannerError;
        this.includeSkeletonGradientHeader = includeSkeletonGradientHeader;
        this.includeSkeletonGradientItem = includeSkeletonGradientItem;
        this.infoLearnHow = infoLearnHow;
        this.layoutLoadingState = layoutLoadingState;
        this.layoutNetworkErrorState = layoutNetworkErrorState;
        this.layoutSkeletonLoading3 = layoutSkeletonLoading3;
        this.recyclerAutoAssistanceServiceTypes = recyclerAutoAssistanceServiceTypes;
        this.textHelp = textHelp;
        this.toolbar = toolbar;
        this.tvHeaderSubtitle = tvHeaderSubtitle;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching; the caller must place getRoot() into a
     * hierarchy itself.
     */
    @NonNull
    public static FragmentAutoAssistanceHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to LayoutInflater, so parent only supplies layout params for the root.
     * With true, inflate would return the parent instead of the inflated root, and bind needs the
     * root, so attaching is done afterwards with addView. A true attachToParent therefore needs a
     * non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static FragmentAutoAssistanceHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_auto_assistance_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The views are checked in a fixed order. id is set before each lookup, so leaving the
     * missingId block early leaves id naming the absent view. If several views are missing, only
     * the first in this order is reported. On success the block returns, so the code after it runs
     * only on failure.
     */
    @NonNull
    public static FragmentAutoAssistanceHomeBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.banner_error;
            NotificationComponentView bannerError = ViewBindings.findChildViewById(rootView, id);
            if (bannerError == null) {
                break missingId;
            }

            // The include is first found as a plain view, so its absence is reported like any
            // other id. Only then is it handed to LayoutSkeletonBinding.bind; any exception from
            // that call passes straight out of this method.
            id = R.id.include_skeleton_gradient_header;
            View includeSkeletonGradientHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (includeSkeletonGradientHeaderView == null) {
                break missingId;
            }
            LayoutSkeletonBinding includeSkeletonGradientHeader = LayoutSkeletonBinding.bind(includeSkeletonGradientHeaderView);

            id = R.id.include_skeleton_gradient_item;
            View includeSkeletonGradientItemView = ViewBindings.findChildViewById(rootView, id);
            if (includeSkeletonGradientItemView == null) {
                break missingId;
            }
            LayoutSkeletonBinding includeSkeletonGradientItem = LayoutSkeletonBinding.bind(includeSkeletonGradientItemView);

            id = R.id.info_learn_how;
            View infoLearnHow = ViewBindings.findChildViewById(rootView, id);
            if (infoLearnHow == null) {
                break missingId;
            }

            id = R.id.layout_loading_state;
            View layoutLoadingState = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoadingState == null) {
                break missingId;
            }

            id = R.id.layout_network_error_state;
            View layoutNetworkErrorState = ViewBindings.findChildViewById(rootView, id);
            if (layoutNetworkErrorState == null) {
                break missingId;
            }

            id = R.id.layout_skeleton_loading3;
            View layoutSkeletonLoading3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutSkeletonLoading3 == null) {
                break missingId;
            }

            id = R.id.recycler_auto_assistance_service_types;
            RecyclerView recyclerAutoAssistanceServiceTypes = ViewBindings.findChildViewById(rootView, id);
            if (recyclerAutoAssistanceServiceTypes == null) {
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

            id = R.id.tv_header_subtitle;
            TextView tvHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_title;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned views.
            return new FragmentAutoAssistanceHomeBinding((FrameLayout) rootView, appBarLayout, bannerError, includeSkeletonGradientHeader, includeSkeletonGradientItem, infoLearnHow, layoutLoadingState, layoutNetworkErrorState, layoutSkeletonLoading3, recyclerAutoAssistanceServiceTypes, textHelp, toolbar, tvHeaderSubtitle, tvToolbarTitle);
        }
        // getResourceName turns the numeric id into its full name of the form package:id/entry;
        // for example, a missing toolbar is reported as ending in id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
