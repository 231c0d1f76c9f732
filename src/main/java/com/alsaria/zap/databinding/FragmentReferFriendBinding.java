/*
 * Binds 29 required child views of one ConstraintLayout-rooted layout to final fields. inflate
 * builds the tree and calls bind, which looks up ids alphabetically from amount to value and
 * passes every found view to the private constructor. Nothing is nested here; each field is the
 * view itself. A missing id ends bind with an exception naming it, so a returned holder always has
 * all 29 views.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.bottomsheetbehavior.ToolbarAppBarLayout;
import com.alsaria.zap.ui.view.PromotionBannerView;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of layout/fragment_refer_friend.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentReferFriendBinding implements ViewBinding {
    /**
     * The view given to bind after its cast to ConstraintLayout; getRoot hands back this object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView amount;

    /**
     * Five of the six button_ ids are bound as ImageView, and only button_tnc is a Button. A
     * layout change to any of them must still match these field types, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final ImageView buttonFacebook;

    @NonNull
    public final ImageView buttonInstagram;

    @NonNull
    public final ImageView buttonMore;

    @NonNull
    public final Button buttonTnc;

    @NonNull
    public final ImageView buttonTwitter;

    @NonNull
    public final ImageView buttonWhatsapp;

    @NonNull
    public final TextView caption;

    @NonNull
    public final MaterialCardView cardWrapUp;

    /**
     * A second ConstraintLayout inside the root; it is looked up like any child and is not the
     * object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout coreContent;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView detail;

    @NonNull
    public final TextView extra;

    @NonNull
    public final ImageView flag;

    /**
     * The view under header must be this class or a subclass for the assignment in bind to
     * succeed.
     */
    @NonNull
    public final ToolbarAppBarLayout header;

    @NonNull
    public final TextView heading;

    @NonNull
    public final TextView hint;

    @NonNull
    public final ImageView imageIllustration;

    @NonNull
    public final ImageView imageWrapUp;

    @NonNull
    public final TextView label;

    @NonNull
    public final LinearLayout layoutInviteContacts;

    @NonNull
    public final LinearLayout layoutReferral;

    @NonNull
    public final LinearLayout layoutReferralCode;

    @NonNull
    public final TextView note;

    @NonNull
    public final ImageView photo;

    @NonNull
    public final ImageView status;

    @NonNull
    public final TextView subtitle;

    /**
     * The refresh container is only bound here; this class sets no listener or refresh state on
     * it.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView value;

    private FragmentReferFriendBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount, @NonNull ImageView buttonFacebook, @NonNull ImageView buttonInstagram, @NonNull ImageView buttonMore, @NonNull Button buttonTnc, @NonNull ImageView buttonTwitter, @NonNull ImageView buttonWhatsapp, @NonNull TextView caption, @NonNull MaterialCardView cardWrapUp, @NonNull ConstraintLayout coreContent, @NonNull TextView date, @NonNull TextView detail, @NonNull TextView extra, @NonNull ImageView flag, @NonNull ToolbarAppBarLayout header, @NonNull TextView heading, @NonNull TextView hint, @NonNull ImageView imageIllustration, @NonNull ImageView imageWrapUp, @NonNull TextView label, @NonNull LinearLayout layoutInviteContacts, @NonNull LinearLayout layoutReferral, @NonNull LinearLayout layoutReferralCode, @NonNull TextView note, @NonNull ImageView photo, @NonNull ImageView status, @NonNull TextView subtitle, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView value) {
        this.rootView = rootView;
        this.amount = amount;
        this.buttonFacebook = buttonFacebook;
        this.buttonInstagram = buttonInstagram;
        this.buttonMore = buttonMore;
        this.buttonTnc = buttonTnc;
        this.buttonTwitter = buttonTwitter;
        this.buttonWhatsapp = buttonWhatsapp;
        this.caption = caption;
        this.cardWrapUp = cardWrapUp;
        this.coreContent = coreContent;
        this.date = date;
        this.detail = detail;
        this.extra = extra;
        this.flag = flag;
        this.header = header;
        this.heading = heading;
        this.hint = hint;
        this.imageIllustration = imageIllustration;
        this.imageWrapUp = imageWrapUp;
        this.label = label;
        this.layoutInviteContacts = layoutInviteContacts;
        this.layoutReferral = layoutReferral;
        this.layoutReferralCode = layoutReferralCode;
        this.note = note;
        this.photo = photo;
        this.status = status;
        this.subtitle = subtitle;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.value = value;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): a detached root without parent layout params.
     */
    @NonNull
    public static FragmentReferFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always uses attach false, so LayoutInflater returns the new root, not parent;
     * parent only shapes layout params. If attachToParent is true, addView attaches the root, and
     * parent must be non-null.
     */
    @NonNull
    public static FragmentReferFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_refer_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The 29 lookups stop at the first null, so the order decides what is reported. With both
     * label and value absent, the message names label and the ids after it are never searched.
     * Each result is assigned to a typed local, so a view of the wrong class fails there with
     * ClassCastException.
     */
    @NonNull
    public static FragmentReferFriendBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // A break from any of the 29 checks resumes after the block, at the getResourceName call,
        // with id holding the failed lookup.
        missingId: {
            id = R.id.amount;
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.button_facebook;
            ImageView buttonFacebook = ViewBindings.findChildViewById(rootView, id);
            if (buttonFacebook == null) {
                break missingId;
            }

            id = R.id.button_instagram;
            ImageView buttonInstagram = ViewBindings.findChildViewById(rootView, id);
            if (buttonInstagram == null) {
                break missingId;
            }

            id = R.id.button_more;
            ImageView buttonMore = ViewBindings.findChildViewById(rootView, id);
            if (buttonMore == null) {
                break missingId;
            }

            id = R.id.button_tnc;
            Button buttonTnc = ViewBindings.findChildViewById(rootView, id);
            if (buttonTnc == null) {
                break missingId;
            }

            id = R.id.button_twitter;
            ImageView buttonTwitter = ViewBindings.findChildViewById(rootView, id);
            if (buttonTwitter == null) {
                break missingId;
            }

            id = R.id.button_whatsapp;
            ImageView buttonWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (buttonWhatsapp == null) {
                break missingId;
            }

            id = R.id.caption;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            // Bound as MaterialCardView, so a plain CardView under card_wrap_up would fail the
            // assignment.
            id = R.id.card_wrap_up;
            MaterialCardView cardWrapUp = ViewBindings.findChildViewById(rootView, id);
            if (cardWrapUp == null) {
                break missingId;
            }

            // core_content may sit anywhere below the root, not only among its direct children,
            // since findChildViewById searches each child's subtree.
            id = R.id.core_content;
            ConstraintLayout coreContent = ViewBindings.findChildViewById(rootView, id);
            if (coreContent == null) {
                break missingId;
            }

            // Bound as a TextView only; nothing in this class formats or fills it.
            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.detail;
            TextView detail = ViewBindings.findChildViewById(rootView, id);
            if (detail == null) {
                break missingId;
            }

            id = R.id.extra;
            TextView extra = ViewBindings.findChildViewById(rootView, id);
            if (extra == null) {
                break missingId;
            }

            id = R.id.flag;
            ImageView flag = ViewBindings.findChildViewById(rootView, id);
            if (flag == null) {
                break missingId;
            }

            // header and heading are distinct ids: header must resolve to the custom app bar
            // class, and heading to a TextView.
            id = R.id.header;
            ToolbarAppBarLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.heading;
            TextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            id = R.id.hint;
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.image_illustration;
            ImageView imageIllustration = ViewBindings.findChildViewById(rootView, id);
            if (imageIllustration == null) {
                break missingId;
            }

            id = R.id.image_wrap_up;
            ImageView imageWrapUp = ViewBindings.findChildViewById(rootView, id);
            if (imageWrapUp == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.layout_invite_contacts;
            LinearLayout layoutInviteContacts = ViewBindings.findChildViewById(rootView, id);
            if (layoutInviteContacts == null) {
                break missingId;
            }

            id = R.id.layout_referral;
            LinearLayout layoutReferral = ViewBindings.findChildViewById(rootView, id);
            if (layoutReferral == null) {
                break missingId;
            }

            // layout_referral and layout_referral_code are different ids, both required and
            // checked in this order, so when both are absent layout_referral is reported.
            id = R.id.layout_referral_code;
            LinearLayout layoutReferralCode = ViewBindings.findChildViewById(rootView, id);
            if (layoutReferralCode == null) {
                break missingId;
            }

            id = R.id.note;
            TextView note = ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }

            id = R.id.photo;
            ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.status;
            ImageView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // Requires the view under swipe_refresh_layout to be a SwipeRefreshLayout; it is the
            // second-to-last lookup.
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // value is last, so its absence is reported only when all 28 earlier ids were found.
            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // Arguments follow the constructor's order; the ConstraintLayout cast throws
            // ClassCastException if the root given to bind is of another class.
            return new FragmentReferFriendBinding((ConstraintLayout) rootView, amount, buttonFacebook, buttonInstagram, buttonMore, buttonTnc, buttonTwitter, buttonWhatsapp, caption, cardWrapUp, coreContent, date, detail, extra, flag, header, heading, hint, imageIllustration, imageWrapUp, label, layoutInviteContacts, layoutReferral, layoutReferralCode, note, photo, status, subtitle, swipeRefreshLayout, value);
        }
        // Turns the failed id into its package:type/entry name, so a missing value yields a
        // message ending in id/value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
