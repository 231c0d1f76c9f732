/*
 * Inflates or wraps the pay screen layout and returns one object whose public final fields point
 * at its views, so callers never search by id themselves. Both inflate overloads end in bind,
 * which is the only place views are located. bind looks up each required id in a fixed order and
 * wraps the included content view in its own LayoutDuitnowNadBannerBinding. It then either builds
 * the instance through the private constructor or throws, naming the first id it could not find.
 * Beyond these references, all set once at construction, the object holds no state.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.InfoCardView;
import com.alsaria.zap.ui.view.PromotionBannerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of layout/fragment_pay.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentPayBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the given view to
     * ConstraintLayout, so a layout with any other top-level type fails there with a
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PromotionBannerView banner;

    @NonNull
    public final Button buttonPaymentHistory;

    @NonNull
    public final MaterialCardView cardDuitnowVerification;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final ImageView imageHelp;

    /**
     * Holds a binding for the included layout rather than a plain view, so callers reach that
     * layout's children through includedContent's own fields.
     */
    @NonNull
    public final LayoutDuitnowNadBannerBinding includedContent;

    @NonNull
    public final SwipeRefreshLayout layoutSwipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerViewMiniApp;

    @NonNull
    public final InfoCardView secondInfoCard;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView textNoTransaction;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so instances come only from bind, and only after every lookup there has returned
     * non-null. The arguments are stored exactly as passed.
     */
    private FragmentPayBinding(@NonNull ConstraintLayout rootView, @NonNull PromotionBannerView banner, @NonNull Button buttonPaymentHistory, @NonNull MaterialCardView cardDuitnowVerification, @NonNull FrameLayout containerLayout, @NonNull ImageView imageHelp, @NonNull LayoutDuitnowNadBannerBinding includedContent, @NonNull SwipeRefreshLayout layoutSwipeRefresh, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewMiniApp, @NonNull InfoCardView secondInfoCard, @NonNull View separator, @NonNull TextView textNoTransaction, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.banner = banner;
        this.buttonPaymentHistory = buttonPaymentHistory;
        this.cardDuitnowVerification = cardDuitnowVerification;
        this.containerLayout = containerLayout;
        this.imageHelp = imageHelp;
        this.includedContent = includedContent;
        this.layoutSwipeRefresh = layoutSwipeRefresh;
        this.recyclerView = recyclerView;
        this.recyclerViewMiniApp = recyclerViewMiniApp;
        this.secondInfoCard = secondInfoCard;
        this.separator = separator;
        this.textNoTransaction = textNoTransaction;
        this.toolbar = toolbar;
    }

    /**
     * Returns the view that was given to bind, now typed as ConstraintLayout. For a binding made
     * by inflate, this is the top view of the inflated layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_ attributes have no container to build layout
     * params from. Use the three-argument form when the destination container is known.
     */
    @NonNull
    public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so the returned view is the layout root that bind
     * needs, while a non-null parent still supplies matching layout params. Attaching is then done
     * by hand with addView. When attachToParent is true, parent must not be null, because addView
     * is called on it directly and a null parent throws NullPointerException.
     */
    @NonNull
    public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Tries thirteen ids one after another, and the first lookup that returns null jumps out of
     * the labelled block, so later ids are never checked. For example, if both
     * button_payment_history and toolbar are absent, only button_payment_history, the second id
     * tried, is reported.
     */
    @NonNull
    public static FragmentPayBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Breaking out of this block is the only way to reach the throw below; a complete set of
        // views returns from inside it.
        missingId: {
            id = R.id.banner;
            PromotionBannerView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.button_payment_history;
            Button buttonPaymentHistory = ViewBindings.findChildViewById(rootView, id);
            if (buttonPaymentHistory == null) {
                break missingId;
            }

            id = R.id.card_duitnow_verification;
            MaterialCardView cardDuitnowVerification = ViewBindings.findChildViewById(rootView, id);
            if (cardDuitnowVerification == null) {
                break missingId;
            }

            id = R.id.container_layout;
            FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.image_help;
            ImageView imageHelp = ViewBindings.findChildViewById(rootView, id);
            if (imageHelp == null) {
                break missingId;
            }

            // Found as a plain View and bound right away. Any exception from that nested bind
            // propagates at once, before layout_swipe_refresh and the later ids are looked up.
            id = R.id.included_content;
            View includedContent = ViewBindings.findChildViewById(rootView, id);
            if (includedContent == null) {
                break missingId;
            }
            LayoutDuitnowNadBannerBinding binding_includedContent = LayoutDuitnowNadBannerBinding.bind(includedContent);

            id = R.id.layout_swipe_refresh;
            SwipeRefreshLayout layoutSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (layoutSwipeRefresh == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recycler_view_mini_app;
            RecyclerView recyclerViewMiniApp = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewMiniApp == null) {
                break missingId;
            }

            id = R.id.second_info_card;
            InfoCardView secondInfoCard = ViewBindings.findChildViewById(rootView, id);
            if (secondInfoCard == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.text_no_transaction;
            TextView textNoTransaction = ViewBindings.findChildViewById(rootView, id);
            if (textNoTransaction == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentPayBinding((ConstraintLayout) rootView, banner, buttonPaymentHistory, cardDuitnowVerification, containerLayout, imageHelp, binding_includedContent, layoutSwipeRefresh, recyclerView, recyclerViewMiniApp, secondInfoCard, separator, textNoTransaction, toolbar);
        }
        // getResourceName returns the full package:id/entry form, so a missing toolbar is reported
        // with a name ending in ":id/toolbar". The exception is a NullPointerException even though
        // nothing null was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
