/*
 * Holds typed references to a screen rooted in a CoordinatorLayout with a header view, title text,
 * list, content frame, bottom bar and two buttons. Control either enters through inflate, which
 * builds the tree from the header_buttons_list layout and then delegates, or goes straight to bind
 * for a view inflated elsewhere. bind resolves every child by ID in a fixed order and fails fast
 * on the first absent one, so a constructed binding always has every child reference set alongside
 * the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelHeaderView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class HeaderButtonsListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ButtonComponent primaryButton;

    @NonNull
    public final ButtonComponent secondaryButton;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final LinearLayoutCompat bottomBar;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final SetelHeaderView headerView;

    private HeaderButtonsListBinding(
            @NonNull final CoordinatorLayout rootView,
            @NonNull final ButtonComponent primaryButton,
            @NonNull final ButtonComponent secondaryButton,
            @NonNull final FrameLayout contentFrame,
            @NonNull final LinearLayoutCompat bottomBar,
            @NonNull final RecyclerView itemList,
            @NonNull final TextView titleText,
            @NonNull final SetelHeaderView headerView
    ) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentFrame = contentFrame;
        this.bottomBar = bottomBar;
        this.itemList = itemList;
        this.titleText = titleText;
        this.headerView = headerView;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Passing false to the inflater stops it attaching the view itself while still letting a
     * supplied parent produce layout params for the new root; attaching is then done explicitly
     * with addView. A null viewGroup is acceptable only when attachToParent is false, because
     * addView is called on it otherwise.
     */
    @NonNull
    public static HeaderButtonsListBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent
    ) {
        View view = layoutInflater.inflate(R.layout.header_buttons_list, viewGroup, false);
        if (attachToParent) viewGroup.addView(view);
        // Attaching happens before binding, so if bind throws for a missing child the view has
        // already been added to the parent.
        return bind(view);
    }

    @NonNull
    public static HeaderButtonsListBinding bind(@NonNull View view) {
        // The primary button comes from the checkbox_screen_action_button ID rather than one with
        // this layout's header_buttons_list prefix, so search by that ID when tracing which view
        // the field holds.
        ButtonComponent primaryButton = (ButtonComponent) ViewBindings.findChildViewById(view, R.id.checkbox_screen_action_button);
        if (primaryButton == null) {
            int viewId = R.id.checkbox_screen_action_button;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        ButtonComponent secondaryButton = (ButtonComponent) ViewBindings.findChildViewById(view, R.id.header_buttons_list_secondary_button);
        if (secondaryButton == null) {
            int viewId = R.id.header_buttons_list_secondary_button;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.header_buttons_list_content_frame);
        if (contentFrame == null) {
            int viewId = R.id.header_buttons_list_content_frame;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        LinearLayoutCompat bottomBar = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.bottom_bar);
        if (bottomBar == null) {
            int viewId = R.id.bottom_bar;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.item_list);
        if (itemList == null) {
            int viewId = R.id.item_list;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.header_buttons_list_title_text);
        if (titleText == null) {
            int viewId = R.id.header_buttons_list_title_text;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        // Like every check here, a miss throws a NullPointerException whose message carries the
        // full resource name from getResourceName in package:id/entry form.
        SetelHeaderView headerView = (SetelHeaderView) ViewBindings.findChildViewById(view, R.id.header);
        if (headerView == null) {
            int viewId = R.id.header;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        // The two ButtonComponent arguments share a type, so swapping primaryButton and
        // secondaryButton would still compile; the order must match the constructor's parameter
        // list.
        return new HeaderButtonsListBinding((CoordinatorLayout) view, primaryButton, secondaryButton, contentFrame, bottomBar, itemList, titleText, headerView);
    }
}
