/*
 * Binds main_screen, whose CoordinatorLayout root holds a toolbar, a ViewPager2, switch and help
 * views, and five panels that are bound layouts themselves. bind walks sixteen ids in a fixed
 * order. A plain view goes straight into a field, while each panel's view goes to that panel's own
 * bind, so the field holds a nested binding. The constructor receives all sixteen results at once,
 * so callers get either a fully populated holder or an exception, never a partly filled one. The
 * shared id local records which lookup failed, so one throw can report it.
 */
package databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/main_screen.xml that its callers read,
 * found by id under a CoordinatorLayout root; the pay tab's panels are included layouts.
 */
public final class MainScreenBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * One of the switch-area views, alongside contentSwitch, imageSwitch and layoutSwitch; each
     * comes from its own id lookup and none is derived from another.
     */
    @NonNull
    public final LottieAnimationView animationSwitch;

    @NonNull
    public final View contentSwitch;

    @NonNull
    public final ImageView imageHelp;

    @NonNull
    public final ImageView imageOutage;

    @NonNull
    public final ImageView imageSwitch;

    /**
     * Holds the result of PayTabAccessDeniedBinding.bind on the view with id layout_access_denied,
     * not that view itself.
     */
    @NonNull
    public final PayTabAccessDeniedBinding layoutAccessDenied;

    @NonNull
    public final PayTabCardExpiredBinding layoutCardExpired;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final PayTabMaintenanceNoticeBinding layoutMaintenanceNotice;

    @NonNull
    public final PayTabSubsidyBinding layoutSubsidy;

    @NonNull
    public final LinearLayout layoutSwitch;

    @NonNull
    public final PayTabWalletBinding layoutWallet;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView textLink;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The binding stores this pager but sets no adapter on it, so a caller must attach one before
     * any page appears.
     */
    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Sixteen positional arguments in the same order as the lookups in bind; five of them are
     * nested bindings rather than views.
     */
    private MainScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull LottieAnimationView animationSwitch, @NonNull View contentSwitch, @NonNull ImageView imageHelp, @NonNull ImageView imageOutage, @NonNull ImageView imageSwitch, @NonNull PayTabAccessDeniedBinding layoutAccessDenied, @NonNull PayTabCardExpiredBinding layoutCardExpired, @NonNull LinearLayout layoutContent, @NonNull PayTabMaintenanceNoticeBinding layoutMaintenanceNotice, @NonNull PayTabSubsidyBinding layoutSubsidy, @NonNull LinearLayout layoutSwitch, @NonNull PayTabWalletBinding layoutWallet, @NonNull View separator, @NonNull TextView textLink, @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.animationSwitch = animationSwitch;
        this.contentSwitch = contentSwitch;
        this.imageHelp = imageHelp;
        this.imageOutage = imageOutage;
        this.imageSwitch = imageSwitch;
        this.layoutAccessDenied = layoutAccessDenied;
        this.layoutCardExpired = layoutCardExpired;
        this.layoutContent = layoutContent;
        this.layoutMaintenanceNotice = layoutMaintenanceNotice;
        this.layoutSubsidy = layoutSubsidy;
        this.layoutSwitch = layoutSwitch;
        this.layoutWallet = layoutWallet;
        this.separator = separator;
        this.textLink = textLink;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false attach flag keeps the returned view the CoordinatorLayout that bind casts.
        View root = inflater.inflate(R.layout.main_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first null, so if both image_help and
            // viewpager were absent, only image_help would appear in the message.
            id = R.id.animation_switch;
            LottieAnimationView animationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (animationSwitch == null) {
                break missingId;
            }

            id = R.id.content_switch;
            View contentSwitch = ViewBindings.findChildViewById(rootView, id);
            if (contentSwitch == null) {
                break missingId;
            }

            id = R.id.image_help;
            ImageView imageHelp = ViewBindings.findChildViewById(rootView, id);
            if (imageHelp == null) {
                break missingId;
            }

            id = R.id.image_outage;
            ImageView imageOutage = ViewBindings.findChildViewById(rootView, id);
            if (imageOutage == null) {
                break missingId;
            }

            id = R.id.image_switch;
            ImageView imageSwitch = ViewBindings.findChildViewById(rootView, id);
            if (imageSwitch == null) {
                break missingId;
            }

            id = R.id.layout_access_denied;
            // Found as a plain View because only the nested bind call needs its concrete type.
            View layoutAccessDeniedView = ViewBindings.findChildViewById(rootView, id);
            if (layoutAccessDeniedView == null) {
                break missingId;
            }
            // Runs before the later ids are checked, so an exception thrown inside the nested bind
            // leaves this method directly, skipping the throw below and every remaining lookup.
            PayTabAccessDeniedBinding layoutAccessDenied = PayTabAccessDeniedBinding.bind(layoutAccessDeniedView);

            id = R.id.layout_card_expired;
            View layoutCardExpiredView = ViewBindings.findChildViewById(rootView, id);
            if (layoutCardExpiredView == null) {
                break missingId;
            }
            PayTabCardExpiredBinding layoutCardExpired = PayTabCardExpiredBinding.bind(layoutCardExpiredView);

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_maintenance_notice;
            View layoutMaintenanceNoticeView = ViewBindings.findChildViewById(rootView, id);
            if (layoutMaintenanceNoticeView == null) {
                break missingId;
            }
            // Same two steps as the other panels: find the panel's view by id, then let the
            // panel's own bind resolve the views inside it.
            PayTabMaintenanceNoticeBinding layoutMaintenanceNotice = PayTabMaintenanceNoticeBinding.bind(layoutMaintenanceNoticeView);

            id = R.id.layout_subsidy;
            View layoutSubsidyView = ViewBindings.findChildViewById(rootView, id);
            if (layoutSubsidyView == null) {
                break missingId;
            }
            PayTabSubsidyBinding layoutSubsidy = PayTabSubsidyBinding.bind(layoutSubsidyView);

            id = R.id.layout_switch;
            LinearLayout layoutSwitch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSwitch == null) {
                break missingId;
            }

            id = R.id.layout_wallet;
            View layoutWalletView = ViewBindings.findChildViewById(rootView, id);
            if (layoutWalletView == null) {
                break missingId;
            }
            PayTabWalletBinding layoutWallet = PayTabWalletBinding.bind(layoutWalletView);

            // Typed as plain View, so any widget class carrying this id is accepted.
            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.text_link;
            TextView textLink = ViewBindings.findChildViewById(rootView, id);
            if (textLink == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups and all five nested binds returned, which is
            // what makes every field non-null.
            return new MainScreenBinding((CoordinatorLayout) rootView, animationSwitch, contentSwitch, imageHelp, imageOutage, imageSwitch, layoutAccessDenied, layoutCardExpired, layoutContent, layoutMaintenanceNotice, layoutSubsidy, layoutSwitch, layoutWallet, separator, textLink, toolbar, viewpager);
        }
        // id holds the last id assigned, the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
