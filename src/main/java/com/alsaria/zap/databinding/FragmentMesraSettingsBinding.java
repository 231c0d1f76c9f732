/*
 * Collects the settings screen's views under one ConstraintLayout root. These are four buttons and
 * dividers found directly, a LinearLayout, and two included sections that are exposed as their own
 * binding objects. bind looks up all eight ids in field order and stops at the first missing one,
 * whose resource name goes into a NullPointerException. Only after every lookup succeeds are the
 * two section views wrapped by their own bind calls, inside the constructor call. So a missing
 * top-level view is always reported before anything those nested binds do.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_mesra_settings.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentMesraSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final Button buttonAddLoyalty;

    @NonNull
    public final Button buttonAddVirtualMesraCard;

    @NonNull
    public final Button buttonMaintenanceChat;

    /**
     * Held as a binding for the included header section, not as a bare view, so callers reach that
     * section's children through this object.
     */
    @NonNull
    public final LayoutMesraMaintenanceHeaderBinding headerSection;

    @NonNull
    public final LinearLayout layoutConnectMesra;

    @NonNull
    public final View overlayDisabled;

    @NonNull
    public final LayoutMesraCardSectionBinding searchSection;

    private FragmentMesraSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider, @NonNull Button buttonAddLoyalty, @NonNull Button buttonAddVirtualMesraCard, @NonNull Button buttonMaintenanceChat, @NonNull LayoutMesraMaintenanceHeaderBinding headerSection, @NonNull LinearLayout layoutConnectMesra, @NonNull View overlayDisabled, @NonNull LayoutMesraCardSectionBinding searchSection) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.buttonAddLoyalty = buttonAddLoyalty;
        this.buttonAddVirtualMesraCard = buttonAddVirtualMesraCard;
        this.buttonMaintenanceChat = buttonMaintenanceChat;
        this.headerSection = headerSection;
        this.layoutConnectMesra = layoutConnectMesra;
        this.overlayDisabled = overlayDisabled;
        this.searchSection = searchSection;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMesraSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to inflate only so that the root receives layout params suited to it.
     * Attaching happens separately, and parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static FragmentMesraSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mesra_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMesraSettingsBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Eight lookups run in this order: bottom_divider, the three buttons, header_section,
        // layout_connect_mesra, overlay_disabled, then search_section. The first null leaves the
        // block with id set to that view's id.
        missingId: {
            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.button_add_loyalty;
            Button buttonAddLoyalty = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddLoyalty == null) {
                break missingId;
            }

            id = R.id.button_add_virtual_mesra_card;
            Button buttonAddVirtualMesraCard = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddVirtualMesraCard == null) {
                break missingId;
            }

            id = R.id.button_maintenance_chat;
            Button buttonMaintenanceChat = ViewBindings.findChildViewById(rootView, id);
            if (buttonMaintenanceChat == null) {
                break missingId;
            }

            // The header section is first found as a plain View and checked for null, and is
            // wrapped in its binding only at construction time below.
            id = R.id.header_section;
            View headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection == null) {
                break missingId;
            }

            id = R.id.layout_connect_mesra;
            LinearLayout layoutConnectMesra = ViewBindings.findChildViewById(rootView, id);
            if (layoutConnectMesra == null) {
                break missingId;
            }

            id = R.id.overlay_disabled;
            View overlayDisabled = ViewBindings.findChildViewById(rootView, id);
            if (overlayDisabled == null) {
                break missingId;
            }

            // search_section is found as a plain View, like header_section, and is also wrapped
            // only when the instance is built.
            id = R.id.search_section;
            View searchSection = ViewBindings.findChildViewById(rootView, id);
            if (searchSection == null) {
                break missingId;
            }

            // Java evaluates arguments left to right, so the header section is bound before the
            // search section. Both nested binds run only after all eight views were found.
            return new FragmentMesraSettingsBinding((ConstraintLayout) rootView, bottomDivider, buttonAddLoyalty, buttonAddVirtualMesraCard, buttonMaintenanceChat, LayoutMesraMaintenanceHeaderBinding.bind(headerSection), layoutConnectMesra, overlayDisabled, LayoutMesraCardSectionBinding.bind(searchSection));
        }
        // Reached only through a break, so id always holds the id of the lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
