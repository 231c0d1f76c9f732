/*
 * Wraps the fragment_badge_details layout in one object with 49 public final view fields: buttons,
 * cards, images, nested layouts, four RecyclerViews, a NestedScrollView, a LottieAnimationView, a
 * CircularProgressBar, text views and a toolbar. Both inflate methods call bind at the end, and
 * bind is the only caller of the private constructor. bind checks the 49 ids in alphabetical order
 * of id name and stops at the first one missing, so a returned binding has every field set.
 * Nothing changes after construction, and the class holds no state beyond these references and the
 * root.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Holds the views of layout/fragment_badge_details.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentBadgeDetailsBinding implements ViewBinding {
    /**
     * The outermost view of the layout, returned by getRoot. It is a different object from
     * rootLayout, which bind finds by id among this root's descendants.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonAction;

    @NonNull
    public final Button buttonEnrollment;

    @NonNull
    public final Button buttonSubmit;

    @NonNull
    public final CardView cardAchievements;

    @NonNull
    public final CardView cardBadgeUnlocked;

    @NonNull
    public final CardView cardBenefits;

    /**
     * Typed only as View, unlike the CardView-typed card fields, so callers need a cast to use
     * CardView methods. cardSubmit and notificationSubmission are declared the same way, and their
     * lookups accept a view of any type.
     */
    @NonNull
    public final View cardEnrollment;

    @NonNull
    public final CardView cardRewards;

    @NonNull
    public final View cardSubmit;

    @NonNull
    public final CardView cardTermsAndConditions;

    @NonNull
    public final ImageView imageBadgeLogoLocked;

    @NonNull
    public final ImageView imageBadgeLogoProgress;

    @NonNull
    public final ImageView imageBadgeLogoUnlocked;

    @NonNull
    public final ImageView imageChevronTerms;

    @NonNull
    public final ImageView imageDownload;

    @NonNull
    public final ImageView imageInstagram;

    /**
     * Declared between imageInstagram and imageMore, while bind looks up image_two after
     * image_twitter. The constructor call in bind follows this field order, so moving a field
     * means moving its argument as well.
     */
    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageMore;

    @NonNull
    public final ImageView imageTwitter;

    @NonNull
    public final ImageView imageWhatsapp;

    /**
     * A ConstraintLayout among the root's descendants, not the root itself; layoutBadgeSharing
     * below is another one. Only rootView is reached through getRoot.
     */
    @NonNull
    public final ConstraintLayout layoutBadgeContent;

    @NonNull
    public final LinearLayout layoutBadgeLocked;

    @NonNull
    public final ConstraintLayout layoutBadgeSharing;

    @NonNull
    public final LinearLayout layoutInfoMessage;

    /**
     * Found by id only; this class sets no animation on it and starts no playback.
     */
    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public final View notificationSubmission;

    /**
     * The CircularProgressBar type from the com.mikhaellopez.circularprogressbar library, not
     * android.widget.ProgressBar; this class sets no progress on it.
     */
    @NonNull
    public final CircularProgressBar progressBar;

    /**
     * One of four RecyclerViews in this binding. None gets an adapter or layout manager here, so
     * callers must supply both before any items appear.
     */
    @NonNull
    public final RecyclerView recyclerTermsConditions;

    @NonNull
    public final RecyclerView recyclerViewAchievements;

    @NonNull
    public final RecyclerView recyclerViewBenefits;

    @NonNull
    public final RecyclerView recyclerViewRewards;

    /**
     * Despite its name, only a LinearLayout found by the root_layout id under the root; the
     * binding's own root is rootView.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView textAchievementsTitle;

    @NonNull
    public final TextView textBadgeDescription;

    @NonNull
    public final TextView textBadgeTitle;

    @NonNull
    public final TextView textBadgeUnlockedTitle;

    @NonNull
    public final TextView textBenefitsTitle;

    @NonNull
    public final TextView textCollectedAt;

    @NonNull
    public final TextView textEnrollmentDescription;

    @NonNull
    public final TextView textEnrollmentTitle;

    @NonNull
    public final TextView textExpiryMessage;

    /**
     * Separate from layoutInfoMessage, the LinearLayout field, and bind needs both ids to be
     * present.
     */
    @NonNull
    public final TextView textInfoMessage;

    @NonNull
    public final TextView textPeopleCollected;

    @NonNull
    public final TextView textRewardsTitle;

    @NonNull
    public final TextView textSubmitDescription;

    @NonNull
    public final TextView textSubmitTitle;

    @NonNull
    public final TextView textTermsTitle;

    /**
     * Looked up last in bind, because toolbar sorts after every text_ id.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private and called only by bind. Many of its 50 parameters share a type, for example the
     * fifteen TextViews and four RecyclerViews, so swapping two same-typed arguments in the call
     * would still compile but wire the wrong views to the fields.
     */
    private FragmentBadgeDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonAction, @NonNull Button buttonEnrollment, @NonNull Button buttonSubmit, @NonNull CardView cardAchievements, @NonNull CardView cardBadgeUnlocked, @NonNull CardView cardBenefits, @NonNull View cardEnrollment, @NonNull CardView cardRewards, @NonNull View cardSubmit, @NonNull CardView cardTermsAndConditions, @NonNull ImageView imageBadgeLogoLocked, @NonNull ImageView imageBadgeLogoProgress, @NonNull ImageView imageBadgeLogoUnlocked, @NonNull ImageView imageChevronTerms, @NonNull ImageView imageDownload, @NonNull ImageView imageInstagram, @NonNull ImageView imageTwo, @NonNull ImageView imageMore, @NonNull ImageView imageTwitter, @NonNull ImageView imageWhatsapp, @NonNull ConstraintLayout layoutBadgeContent, @NonNull LinearLayout layoutBadgeLocked, @NonNull ConstraintLayout layoutBadgeSharing, @NonNull LinearLayout layoutInfoMessage, @NonNull LottieAnimationView lottieAnimationView, @NonNull View notificationSubmission, @NonNull CircularProgressBar progressBar, @NonNull RecyclerView recyclerTermsConditions, @NonNull RecyclerView recyclerViewAchievements, @NonNull RecyclerView recyclerViewBenefits, @NonNull RecyclerView recyclerViewRewards, @NonNull LinearLayout rootLayout, @NonNull NestedScrollView scrollView, @NonNull TextView textAchievementsTitle, @NonNull TextView textBadgeDescription, @NonNull TextView textBadgeTitle, @NonNull TextView textBadgeUnlockedTitle, @NonNull TextView textBenefitsTitle, @NonNull TextView textCollectedAt, @NonNull TextView textEnrollmentDescription, @NonNull TextView textEnrollmentTitle, @NonNull TextView textExpiryMessage, @NonNull TextView textInfoMessage, @NonNull TextView textPeopleCollected, @NonNull TextView textRewardsTitle, @NonNull TextView textSubmitDescription, @NonNull TextView textSubmitTitle, @NonNull TextView textTermsTitle, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonAction = buttonAction;
        this.buttonEnrollment = buttonEnrollment;
        this.buttonSubmit = buttonSubmit;
        this.cardAchievements = cardAchievements;
        this.cardBadgeUnlocked = cardBadgeUnlocked;
        this.cardBenefits = cardBenefits;
        this.cardEnrollment = cardEnrollment;
        this.cardRewards = cardRewards;
        this.cardSubmit = cardSubmit;
        this.cardTermsAndConditions = cardTermsAndConditions;
        this.imageBadgeLogoLocked = imageBadgeLogoLocked;
        this.imageBadgeLogoProgress = imageBadgeLogoProgress;
        this.imageBadgeLogoUnlocked = imageBadgeLogoUnlocked;
        this.imageChevronTerms = imageChevronTerms;
        this.imageDownload = imageDownload;
        this.imageInstagram = imageInstagram;
        this.imageTwo = imageTwo;
        this.imageMore = imageMore;
        this.imageTwitter = imageTwitter;
        this.imageWhatsapp = imageWhatsapp;
        this.layoutBadgeContent = layoutBadgeContent;
        this.layoutBadgeLocked = layoutBadgeLocked;
        this.layoutBadgeSharing = layoutBadgeSharing;
        this.layoutInfoMessage = layoutInfoMessage;
        this.lottieAnimationView = lottieAnimationView;
        this.notificationSubmission = notificationSubmission;
        this.progressBar = progressBar;
        this.recyclerTermsConditions = recyclerTermsConditions;
        this.recyclerViewAchievements = recyclerViewAchievements;
        this.recyclerViewBenefits = recyclerViewBenefits;
        this.recyclerViewRewards = recyclerViewRewards;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.textAchievementsTitle = textAchievementsTitle;
        this.textBadgeDescription = textBadgeDescription;
        this.textBadgeTitle = textBadgeTitle;
        this.textBadgeUnlockedTitle = textBadgeUnlockedTitle;
        this.textBenefitsTitle = textBenefitsTitle;
        this.textCollectedAt = textCollectedAt;
        this.textEnrollmentDescription = textEnrollmentDescription;
        this.textEnrollmentTitle = textEnrollmentTitle;
        this.textExpiryMessage = textExpiryMessage;
        this.textInfoMessage = textInfoMessage;
        this.textPeopleCollected = textPeopleCollected;
        this.textRewardsTitle = textRewardsTitle;
        this.textSubmitDescription = textSubmitDescription;
        this.textSubmitTitle = textSubmitTitle;
        this.textTermsTitle = textTermsTitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object bind received and cast, not a copy.
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the caller must place getRoot() in a hierarchy.
     */
    @NonNull
    public static FragmentBadgeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBadgeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. The parent, if any, only supplies layout params for
        // the root, and attaching happens only in the step below.
        View root = inflater.inflate(R.layout.fragment_badge_details, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it, and bind
        // then runs with the root already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        // Each of bind's 49 lookups walks the tree on its own, so keeping the returned binding
        // avoids repeating that work for the same root.
        return bind(root);
    }

    @NonNull
    public static FragmentBadgeDetailsBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // A null lookup breaks out of this labeled block to the exception code with id still set
        // to the id it searched for. The return at the end of the block is reached only when all
        // 49 views are found.
        missingId: {
            id = R.id.button_action;
            // findChildViewById searches only rootView's descendants, not rootView itself. Its
            // generic result is cast to the declared type at each assignment, here to Button.
            Button buttonAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonAction == null) {
                break missingId;
            }

            id = R.id.button_enrollment;
            Button buttonEnrollment = ViewBindings.findChildViewById(rootView, id);
            if (buttonEnrollment == null) {
                break missingId;
            }

            id = R.id.button_submit;
            Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
            if (buttonSubmit == null) {
                break missingId;
            }

            id = R.id.card_achievements;
            // If the view with this id is not a CardView, this assignment throws
            // ClassCastException instead of the missing-view exception. The View-typed lookups,
            // such as card_enrollment, accept whatever view carries the id.
            CardView cardAchievements = ViewBindings.findChildViewById(rootView, id);
            if (cardAchievements == null) {
                break missingId;
            }

            id = R.id.card_badge_unlocked;
            CardView cardBadgeUnlocked = ViewBindings.findChildViewById(rootView, id);
            if (cardBadgeUnlocked == null) {
                break missingId;
            }

            id = R.id.card_benefits;
            CardView cardBenefits = ViewBindings.findChildViewById(rootView, id);
            if (cardBenefits == null) {
                break missingId;
            }

            id = R.id.card_enrollment;
            View cardEnrollment = ViewBindings.findChildViewById(rootView, id);
            if (cardEnrollment == null) {
                break missingId;
            }

            id = R.id.card_rewards;
            CardView cardRewards = ViewBindings.findChildViewById(rootView, id);
            if (cardRewards == null) {
                break missingId;
            }

            id = R.id.card_submit;
            View cardSubmit = ViewBindings.findChildViewById(rootView, id);
            if (cardSubmit == null) {
                break missingId;
            }

            id = R.id.card_terms_and_conditions;
            CardView cardTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
            if (cardTermsAndConditions == null) {
                break missingId;
            }

            id = R.id.image_badge_logo_locked;
            ImageView imageBadgeLogoLocked = ViewBindings.findChildViewById(rootView, id);
            if (imageBadgeLogoLocked == null) {
                break missingId;
            }

            id = R.id.image_badge_logo_progress;
            ImageView imageBadgeLogoProgress = ViewBindings.findChildViewById(rootView, id);
            if (imageBadgeLogoProgress == null) {
                break missingId;
            }

            id = R.id.image_badge_logo_unlocked;
            ImageView imageBadgeLogoUnlocked = ViewBindings.findChildViewById(rootView, id);
            if (imageBadgeLogoUnlocked == null) {
                break missingId;
            }

            id = R.id.image_chevron_terms;
            ImageView imageChevronTerms = ViewBindings.findChildViewById(rootView, id);
            if (imageChevronTerms == null) {
                break missingId;
            }

            id = R.id.image_download;
            ImageView imageDownload = ViewBindings.findChildViewById(rootView, id);
            if (imageDownload == null) {
                break missingId;
            }

            id = R.id.image_instagram;
            ImageView imageInstagram = ViewBindings.findChildViewById(rootView, id);
            if (imageInstagram == null) {
                break missingId;
            }

            // image_more and image_twitter are checked before image_two, following the
            // alphabetical order of the id names. If image_two and image_more are both missing,
            // the exception names image_more, because image_two is never reached.
            id = R.id.image_more;
            ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
            if (imageMore == null) {
                break missingId;
            }

            id = R.id.image_twitter;
            ImageView imageTwitter = ViewBindings.findChildViewById(rootView, id);
            if (imageTwitter == null) {
                break missingId;
            }

            id = R.id.image_two;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.image_whatsapp;
            ImageView imageWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (imageWhatsapp == null) {
                break missingId;
            }

            id = R.id.layout_badge_content;
            ConstraintLayout layoutBadgeContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutBadgeContent == null) {
                break missingId;
            }

            id = R.id.layout_badge_locked;
            LinearLayout layoutBadgeLocked = ViewBindings.findChildViewById(rootView, id);
            if (layoutBadgeLocked == null) {
                break missingId;
            }

            id = R.id.layout_badge_sharing;
            ConstraintLayout layoutBadgeSharing = ViewBindings.findChildViewById(rootView, id);
            if (layoutBadgeSharing == null) {
                break missingId;
            }

            id = R.id.layout_info_message;
            LinearLayout layoutInfoMessage = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfoMessage == null) {
                break missingId;
            }

            id = R.id.lottie_animation_view;
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            id = R.id.notification_submission;
            // Typed as View, so a view of any type with this id passes; only its absence stops
            // bind here.
            View notificationSubmission = ViewBindings.findChildViewById(rootView, id);
            if (notificationSubmission == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            // Must be the library's CircularProgressBar type; a platform ProgressBar with this id
            // fails the assignment with ClassCastException.
            CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_terms_conditions;
            RecyclerView recyclerTermsConditions = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTermsConditions == null) {
                break missingId;
            }

            id = R.id.recycler_view_achievements;
            RecyclerView recyclerViewAchievements = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewAchievements == null) {
                break missingId;
            }

            id = R.id.recycler_view_benefits;
            RecyclerView recyclerViewBenefits = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBenefits == null) {
                break missingId;
            }

            id = R.id.recycler_view_rewards;
            RecyclerView recyclerViewRewards = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewRewards == null) {
                break missingId;
            }

            id = R.id.root_layout;
            // Looked up like any other child, so a root_layout id placed on the top-level view
            // itself would not be found, since only descendants are searched.
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.text_achievements_title;
            TextView textAchievementsTitle = ViewBindings.findChildViewById(rootView, id);
            if (textAchievementsTitle == null) {
                break missingId;
            }

            id = R.id.text_badge_description;
            TextView textBadgeDescription = ViewBindings.findChildViewById(rootView, id);
            if (textBadgeDescription == null) {
                break missingId;
            }

            id = R.id.text_badge_title;
            TextView textBadgeTitle = ViewBindings.findChildViewById(rootView, id);
            if (textBadgeTitle == null) {
                break missingId;
            }

            id = R.id.text_badge_unlocked_title;
            TextView textBadgeUnlockedTitle = ViewBindings.findChildViewById(rootView, id);
            if (textBadgeUnlockedTitle == null) {
                break missingId;
            }

            id = R.id.text_benefits_title;
            TextView textBenefitsTitle = ViewBindings.findChildViewById(rootView, id);
            if (textBenefitsTitle == null) {
                break missingId;
            }

            id = R.id.text_collected_at;
            TextView textCollectedAt = ViewBindings.findChildViewById(rootView, id);
            if (textCollectedAt == null) {
                break missingId;
            }

            id = R.id.text_enrollment_description;
            TextView textEnrollmentDescription = ViewBindings.findChildViewById(rootView, id);
            if (textEnrollmentDescription == null) {
                break missingId;
            }

            id = R.id.text_enrollment_title;
            TextView textEnrollmentTitle = ViewBindings.findChildViewById(rootView, id);
            if (textEnrollmentTitle == null) {
                break missingId;
            }

            id = R.id.text_expiry_message;
            TextView textExpiryMessage = ViewBindings.findChildViewById(rootView, id);
            if (textExpiryMessage == null) {
                break missingId;
            }

            id = R.id.text_info_message;
            TextView textInfoMessage = ViewBindings.findChildViewById(rootView, id);
            if (textInfoMessage == null) {
                break missingId;
            }

            id = R.id.text_people_collected;
            TextView textPeopleCollected = ViewBindings.findChildViewById(rootView, id);
            if (textPeopleCollected == null) {
                break missingId;
            }

            id = R.id.text_rewards_title;
            TextView textRewardsTitle = ViewBindings.findChildViewById(rootView, id);
            if (textRewardsTitle == null) {
                break missingId;
            }

            id = R.id.text_submit_description;
            TextView textSubmitDescription = ViewBindings.findChildViewById(rootView, id);
            if (textSubmitDescription == null) {
                break missingId;
            }

            id = R.id.text_submit_title;
            TextView textSubmitTitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubmitTitle == null) {
                break missingId;
            }

            id = R.id.text_terms_title;
            TextView textTermsTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTermsTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The arguments go in constructor parameter order, which differs from the lookup order
            // above only at imageTwo, passed before imageMore and imageTwitter. The root's cast to
            // ConstraintLayout is checked only here, after all 49 lookups.
            return new FragmentBadgeDetailsBinding((ConstraintLayout) rootView, buttonAction, buttonEnrollment, buttonSubmit, cardAchievements, cardBadgeUnlocked, cardBenefits, cardEnrollment, cardRewards, cardSubmit, cardTermsAndConditions, imageBadgeLogoLocked, imageBadgeLogoProgress, imageBadgeLogoUnlocked, imageChevronTerms, imageDownload, imageInstagram, imageTwo, imageMore, imageTwitter, imageWhatsapp, layoutBadgeContent, layoutBadgeLocked, layoutBadgeSharing, layoutInfoMessage, lottieAnimationView, notificationSubmission, progressBar, recyclerTermsConditions, recyclerViewAchievements, recyclerViewBenefits, recyclerViewRewards, rootLayout, scrollView, textAchievementsTitle, textBadgeDescription, textBadgeTitle, textBadgeUnlockedTitle, textBenefitsTitle, textCollectedAt, textEnrollmentDescription, textEnrollmentTitle, textExpiryMessage, textInfoMessage, textPeopleCollected, textRewardsTitle, textSubmitDescription, textSubmitTitle, textTermsTitle, toolbar);
        }
        // getResourceName turns the failing id into its package:type/entry form, for example one
        // ending in id/image_more, so the message names the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order is reported; the ids after it are never
        // checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
