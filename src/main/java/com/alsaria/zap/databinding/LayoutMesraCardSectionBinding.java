/*
 * Binds the card section layout: inflate builds the tree under a LinearLayout root, and bind looks
 * up twenty-one views by id in field order, from banner_mesra_card_prompt to toggle, storing them
 * in public final fields. The first id not found ends the lookup and is reported by resource name
 * in a NullPointerException, so an instance exists only when the whole tree matched. Three fields
 * are NotificationComponentView and one is InfoCardView, both app view classes. A layout that puts
 * a different view class under those ids fails with ClassCastException at the lookup instead.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.ui.view.InfoCardView;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_mesra_card_section.xml (the linked card section of the Mesra
 * settings screen) that its callers read, found by id under a LinearLayout root.
 */
public final class LayoutMesraCardSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up first, so when it is missing it is the one reported, whatever else is also
     * missing.
     */
    @NonNull
    public final NotificationComponentView bannerMesraCardPrompt;

    @NonNull
    public final NotificationComponentView bannerStation;

    @NonNull
    public final Button buttonMesraChat;

    @NonNull
    public final Button buttonMesraUnlink;

    @NonNull
    public final LinearLayout cardToggleRedemption;

    /**
     * Plain View type: bind accepts any view under divider_view_details, and callers get only View
     * methods without a cast.
     */
    @NonNull
    public final View dividerViewDetails;

    /**
     * Found under id frame_layout; only the FrameLayout type is required, and nothing about its
     * children is checked.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageBarcode;

    /**
     * Typed InfoCardView, so the view under info_activate_card must be that class or a subclass,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final InfoCardView infoActivateCard;

    /**
     * Declared as plain View, unlike infoActivateCard, so bind accepts any view class under
     * info_link_card and callers get only View methods without a cast.
     */
    @NonNull
    public final View infoLinkCard;

    /**
     * The binding only holds this RecyclerView; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final LinearLayout layoutCardContent;

    @NonNull
    public final LinearLayout layoutCardDisplayBarcode;

    @NonNull
    public final LinearLayout layoutCardDisplayDetails;

    @NonNull
    public final LinearLayout layoutMesraLinkedDetails;

    @NonNull
    public final LinearLayout layoutViewDetails;

    @NonNull
    public final NotificationComponentView secondNotification;

    @NonNull
    public final TextView textCardStatus;

    @NonNull
    public final TextView textMesraStatus;

    @NonNull
    public final TextView titleText;

    /**
     * Last lookup in bind; a SwitchCompat is required under id toggle, and a different view class
     * there throws ClassCastException during the assignment.
     */
    @NonNull
    public final SwitchCompat toggle;

    /**
     * Private; bind is its only caller and passes all twenty-one views already checked for null,
     * in field order.
     */
    private LayoutMesraCardSectionBinding(@NonNull LinearLayout rootView, @NonNull NotificationComponentView bannerMesraCardPrompt, @NonNull NotificationComponentView bannerStation, @NonNull Button buttonMesraChat, @NonNull Button buttonMesraUnlink, @NonNull LinearLayout cardToggleRedemption, @NonNull View dividerViewDetails, @NonNull FrameLayout frameLayout, @NonNull ImageView imageBarcode, @NonNull InfoCardView infoActivateCard, @NonNull View infoLinkCard, @NonNull RecyclerView itemList, @NonNull LinearLayout layoutCardContent, @NonNull LinearLayout layoutCardDisplayBarcode, @NonNull LinearLayout layoutCardDisplayDetails, @NonNull LinearLayout layoutMesraLinkedDetails, @NonNull LinearLayout layoutViewDetails, @NonNull NotificationComponentView secondNotification, @NonNull TextView textCardStatus, @NonNull TextView textMesraStatus, @NonNull TextView titleText, @NonNull SwitchCompat toggle) {
        this.rootView = rootView;
        this.bannerMesraCardPrompt = bannerMesraCardPrompt;
        this.bannerStation = bannerStation;
        this.buttonMesraChat = buttonMesraChat;
        this.buttonMesraUnlink = buttonMesraUnlink;
        this.cardToggleRedemption = cardToggleRedemption;
        this.dividerViewDetails = dividerViewDetails;
        this.frameLayout = frameLayout;
        this.imageBarcode = imageBarcode;
        this.infoActivateCard = infoActivateCard;
        this.infoLinkCard = infoLinkCard;
        this.itemList = itemList;
        this.layoutCardContent = layoutCardContent;
        this.layoutCardDisplayBarcode = layoutCardDisplayBarcode;
        this.layoutCardDisplayDetails = layoutCardDisplayDetails;
        this.layoutMesraLinkedDetails = layoutMesraLinkedDetails;
        this.layoutViewDetails = layoutViewDetails;
        this.secondNotification = secondNotification;
        this.textCardStatus = textCardStatus;
        this.textMesraStatus = textMesraStatus;
        this.titleText = titleText;
        this.toggle = toggle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMesraCardSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, returning a detached root with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMesraCardSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params; the addView below needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_mesra_card_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMesraCardSectionBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each failed lookup breaks out with id still set to the id just tried; the return at the
        // block's end runs only when all twenty-one lookups found a view.
        missingId: {
            id = R.id.banner_mesra_card_prompt;
            NotificationComponentView bannerMesraCardPrompt = ViewBindings.findChildViewById(rootView, id);
            if (bannerMesraCardPrompt == null) {
                break missingId;
            }

            id = R.id.banner_station;
            NotificationComponentView bannerStation = ViewBindings.findChildViewById(rootView, id);
            if (bannerStation == null) {
                break missingId;
            }

            id = R.id.button_mesra_chat;
            Button buttonMesraChat = ViewBindings.findChildViewById(rootView, id);
            if (buttonMesraChat == null) {
                break missingId;
            }

            id = R.id.button_mesra_unlink;
            Button buttonMesraUnlink = ViewBindings.findChildViewById(rootView, id);
            if (buttonMesraUnlink == null) {
                break missingId;
            }

            id = R.id.card_toggle_redemption;
            LinearLayout cardToggleRedemption = ViewBindings.findChildViewById(rootView, id);
            if (cardToggleRedemption == null) {
                break missingId;
            }

            id = R.id.divider_view_details;
            View dividerViewDetails = ViewBindings.findChildViewById(rootView, id);
            if (dividerViewDetails == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.image_barcode;
            ImageView imageBarcode = ViewBindings.findChildViewById(rootView, id);
            if (imageBarcode == null) {
                break missingId;
            }

            id = R.id.info_activate_card;
            InfoCardView infoActivateCard = ViewBindings.findChildViewById(rootView, id);
            if (infoActivateCard == null) {
                break missingId;
            }

            id = R.id.info_link_card;
            View infoLinkCard = ViewBindings.findChildViewById(rootView, id);
            if (infoLinkCard == null) {
                break missingId;
            }

            id = R.id.item_list;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.layout_card_content;
            LinearLayout layoutCardContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutCardContent == null) {
                break missingId;
            }

            id = R.id.layout_card_display_barcode;
            LinearLayout layoutCardDisplayBarcode = ViewBindings.findChildViewById(rootView, id);
            if (layoutCardDisplayBarcode == null) {
                break missingId;
            }

            id = R.id.layout_card_display_details;
            LinearLayout layoutCardDisplayDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutCardDisplayDetails == null) {
                break missingId;
            }

            id = R.id.layout_mesra_linked_details;
            LinearLayout layoutMesraLinkedDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutMesraLinkedDetails == null) {
                break missingId;
            }

            id = R.id.layout_view_details;
            LinearLayout layoutViewDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutViewDetails == null) {
                break missingId;
            }

            id = R.id.second_notification;
            NotificationComponentView secondNotification = ViewBindings.findChildViewById(rootView, id);
            if (secondNotification == null) {
                break missingId;
            }

            id = R.id.text_card_status;
            TextView textCardStatus = ViewBindings.findChildViewById(rootView, id);
            if (textCardStatus == null) {
                break missingId;
            }

            id = R.id.text_mesra_status;
            TextView textMesraStatus = ViewBindings.findChildViewById(rootView, id);
            if (textMesraStatus == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // If this final lookup fails, every other view was found, and the exception names only
            // toggle.
            id = R.id.toggle;
            SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            // Arguments must match the constructor's parameter order. Several share a type: six
            // LinearLayouts, three TextViews and three NotificationComponentViews, so swapping two
            // of the same type compiles but wires the wrong views. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new LayoutMesraCardSectionBinding((LinearLayout) rootView, bannerMesraCardPrompt, bannerStation, buttonMesraChat, buttonMesraUnlink, cardToggleRedemption, dividerViewDetails, frameLayout, imageBarcode, infoActivateCard, infoLinkCard, itemList, layoutCardContent, layoutCardDisplayBarcode, layoutCardDisplayDetails, layoutMesraLinkedDetails, layoutViewDetails, secondNotification, textCardStatus, textMesraStatus, titleText, toggle);
        }
        // Example: if item_list is missing, the ten lookups before it succeed, id is
        // R.id.item_list at the break, and the message ends with its resource name, such as
        // package:id/item_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
