/*
 * Holds typed references to the views of a coordinator-rooted detail screen: two button
 * components, two animation views, image rows, text fields, a Compose host, a notification view, a
 * progress indicator, a card and a ViewPager2. The static bind runs thirty child lookups in a
 * fixed nested order and casts the root once along the way. When all of them succeed, it passes
 * the views to the private constructor. The first lookup that returns null ends the chain, and the
 * method throws a NullPointerException naming that ID. getRoot returns the cast root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.NotificationComponentView;

public final class DetailPagerBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The Barrier, like the Group in contentGroup, is a ConstraintLayout helper, but bind still
     * requires it to exist under the root or binding fails.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ButtonComponent primaryButton;

    @NonNull
    public final ButtonComponent secondaryButton;

    @NonNull
    public final LottieAnimationView heroAnimation;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Group contentGroup;

    /**
     * iconStart, iconMiddle and iconEnd are looked up by camel-case IDs, unlike the snake-case IDs
     * of the other views, so the layout must spell them exactly that way.
     */
    @NonNull
    public final ImageView iconStart;

    @NonNull
    public final ImageView iconMiddle;

    @NonNull
    public final ImageView iconEnd;

    @NonNull
    public final ImageView thumbnailOne;

    @NonNull
    public final ImageView thumbnailTwo;

    @NonNull
    public final ImageView thumbnailThree;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final NestedScrollView scrollContainer;

    /**
     * A ComposeView that hosts Compose UI inside this View hierarchy; bind only checks that it
     * exists and leaves setting its content to callers.
     */
    @NonNull
    public final ComposeView composeContent;

    @NonNull
    public final NotificationComponentView notificationView;

    /**
     * This is the Material CircularProgressIndicator, a different class from the one
     * ProgressStatusBinding holds under the same simple name.
     */
    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    /**
     * Points to the same object as rootView, because bind passes the cast root for both
     * constructor parameters; getRoot() and this field are interchangeable.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    /**
     * Filled from the subtitle ID rather than any label ID; see the lookup in bind.
     */
    @NonNull
    public final TextView labelFour;

    /**
     * Declared as a plain View, so any view type carrying divider_view satisfies the lookup.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Only stores references. All checking happens in bind, the sole caller because the
     * constructor is private.
     */
    private DetailPagerBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull Barrier barrier,
            @NonNull ButtonComponent primaryButton,
            @NonNull ButtonComponent secondaryButton,
            @NonNull LottieAnimationView heroAnimation,
            @NonNull ConstraintLayout contentLayout,
            @NonNull Group contentGroup,
            @NonNull ImageView iconStart,
            @NonNull ImageView iconMiddle,
            @NonNull ImageView iconEnd,
            @NonNull ImageView thumbnailOne,
            @NonNull ImageView thumbnailTwo,
            @NonNull ImageView thumbnailThree,
            @NonNull ConstraintLayout footerLayout,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull NestedScrollView scrollContainer,
            @NonNull ComposeView composeContent,
            @NonNull NotificationComponentView notificationView,
            @NonNull CircularProgressIndicator progressIndicator,
            @NonNull LottieAnimationView loadingAnimation,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull CardView cardView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView detailText,
            @NonNull TextView statusText,
            @NonNull TextView labelOne,
            @NonNull TextView labelTwo,
            @NonNull TextView labelThree,
            @NonNull TextView labelFour,
            @NonNull View dividerView,
            @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.heroAnimation = heroAnimation;
        this.contentLayout = contentLayout;
        this.contentGroup = contentGroup;
        this.iconStart = iconStart;
        this.iconMiddle = iconMiddle;
        this.iconEnd = iconEnd;
        this.thumbnailOne = thumbnailOne;
        this.thumbnailTwo = thumbnailTwo;
        this.thumbnailThree = thumbnailThree;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.scrollContainer = scrollContainer;
        this.composeContent = composeContent;
        this.notificationView = notificationView;
        this.progressIndicator = progressIndicator;
        this.loadingAnimation = loadingAnimation;
        this.coordinatorLayout = coordinatorLayout;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.dividerView = dividerView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the binding from an already inflated root. Each step records the ID, looks it up and
     * nests the next step inside the non-null branch, so the views are resolved strictly in
     * declaration order and the first failure decides the error message.
     */
    @NonNull
    public static DetailPagerBinding bind(@NonNull View rootView) {
        // Holds the ID being attempted. If title_text is found but subtitle_text is not, id is
        // subtitle_text when control leaves the block, and the thrown message names that resource.
        int id;
        // A null check that fails skips the rest of this block, so execution reaches the throw
        // below only when some lookup returned null.
        missingId: {
            id = R.id.barrier;
            // The lookup searches the views beneath rootView. A root that is not a ViewGroup
            // yields null for every ID, so bind would fail on this first ID.
            Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
            if (barrier != null) {
                id = R.id.primary_button;
                ButtonComponent primaryButton = ViewBindings.findChildViewById(rootView, R.id.primary_button);
                if (primaryButton != null) {
                    id = R.id.secondary_button;
                    ButtonComponent secondaryButton = ViewBindings.findChildViewById(rootView, R.id.secondary_button);
                    if (secondaryButton != null) {
                        id = R.id.hero_animation;
                        // heroAnimation and loadingAnimation are the same view type but are found
                        // by distinct IDs, so the layout needs both.
                        LottieAnimationView heroAnimation = ViewBindings.findChildViewById(rootView, R.id.hero_animation);
                        if (heroAnimation != null) {
                            id = R.id.content_layout;
                            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
                            if (contentLayout != null) {
                                id = R.id.content_group;
                                Group contentGroup = ViewBindings.findChildViewById(rootView, R.id.content_group);
                                if (contentGroup != null) {
                                    id = R.id.iconStart;
                                    ImageView iconStart = ViewBindings.findChildViewById(rootView, R.id.iconStart);
                                    if (iconStart != null) {
                                        id = R.id.iconMiddle;
                                        ImageView iconMiddle = ViewBindings.findChildViewById(rootView, R.id.iconMiddle);
                                        if (iconMiddle != null) {
                                            id = R.id.iconEnd;
                                            ImageView iconEnd = ViewBindings.findChildViewById(rootView, R.id.iconEnd);
                                            if (iconEnd != null) {
                                                id = R.id.thumbnail_one;
                                                ImageView thumbnailOne = ViewBindings.findChildViewById(rootView, R.id.thumbnail_one);
                                                if (thumbnailOne != null) {
                                                    id = R.id.thumbnail_two;
                                                    ImageView thumbnailTwo = ViewBindings.findChildViewById(rootView, R.id.thumbnail_two);
                                                    if (thumbnailTwo != null) {
                                                        id = R.id.thumbnail_three;
                                                        ImageView thumbnailThree = ViewBindings.findChildViewById(rootView, R.id.thumbnail_three);
                                                        if (thumbnailThree != null) {
                                                            id = R.id.footer_layout;
                                                            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, R.id.footer_layout);
                                                            if (footerLayout != null) {
                                                                id = R.id.bottom_layout;
                                                                ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_layout);
                                                                if (bottomLayout != null) {
                                                                    id = R.id.scroll_container;
                                                                    NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, R.id.scroll_container);
                                                                    if (scrollContainer != null) {
                                                                        id = R.id.compose_content;
                                                                        ComposeView composeContent = ViewBindings.findChildViewById(rootView, R.id.compose_content);
                                                                        if (composeContent != null) {
                                                                            id = R.id.notification_view;
                                                                            NotificationComponentView notificationView = ViewBindings.findChildViewById(rootView, R.id.notification_view);
                                                                            if (notificationView != null) {
                                                                                id = R.id.progress_indicator;
                                                                                CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, R.id.progress_indicator);
                                                                                if (progressIndicator != null) {
                                                                                    id = R.id.loading_animation;
                                                                                    LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, R.id.loading_animation);
                                                                                    if (loadingAnimation != null) {
                                                                                        // The cast sits midway through the chain, after
                                                                                        // loading_animation is found and before card_view is
                                                                                        // looked up. A root that is not a CoordinatorLayout
                                                                                        // therefore throws ClassCastException only when the
                                                                                        // first nineteen lookups succeed.
                                                                                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                                                                                        id = R.id.card_view;
                                                                                        CardView cardView = ViewBindings.findChildViewById(rootView, R.id.card_view);
                                                                                        if (cardView != null) {
                                                                                            id = R.id.title_text;
                                                                                            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
                                                                                            if (titleText != null) {
                                                                                                id = R.id.subtitle_text;
                                                                                                TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
                                                                                                if (subtitleText != null) {
                                                                                                    id = R.id.detail_text;
                                                                                                    TextView detailText = ViewBindings.findChildViewById(rootView, R.id.detail_text);
                                                                                                    if (detailText != null) {
                                                                                                        id = R.id.status_text;
                                                                                                        TextView statusText = ViewBindings.findChildViewById(rootView, R.id.status_text);
                                                                                                        if (statusText != null) {
                                                                                                            // These label IDs are shared with other bindings:
                                                                                                            // label_one is also read by ProgressStatusBinding
                                                                                                            // and subtitle by NotificationDetailBinding.
                                                                                                            // Renaming one in a layout affects every binding
                                                                                                            // that reads it.
                                                                                                            id = R.id.label_one;
                                                                                                            TextView labelOne = ViewBindings.findChildViewById(rootView, R.id.label_one);
                                                                                                            if (labelOne != null) {
                                                                                                                id = R.id.label_two;
                                                                                                                TextView labelTwo = ViewBindings.findChildViewById(rootView, R.id.label_two);
                                                                                                                if (labelTwo != null) {
                                                                                                                    id = R.id.label_three;
                                                                                                                    TextView labelThree = ViewBindings.findChildViewById(rootView, R.id.label_three);
                                                                                                                    if (labelThree != null) {
                                                                                                                        id = R.id.subtitle;
                                                                                                                        // The variable is labelFour, but the ID looked up is
                                                                                                                        // subtitle. A layout that declared label_four
                                                                                                                        // instead would fail here, with the message naming
                                                                                                                        // subtitle.
                                                                                                                        TextView labelFour = ViewBindings.findChildViewById(rootView, R.id.subtitle);
                                                                                                                        if (labelFour != null) {
                                                                                                                            id = R.id.divider_view;
                                                                                                                            View dividerView = ViewBindings.findChildViewById(rootView, R.id.divider_view);
                                                                                                                            if (dividerView != null) {
                                                                                                                                id = R.id.pager;
                                                                                                                                ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.pager);
                                                                                                                                if (pager != null) {
                                                                                                                                    // The cast root is passed twice, once as rootView
                                                                                                                                    // and once as coordinatorLayout. Arguments must
                                                                                                                                    // follow the constructor's parameter order exactly;
                                                                                                                                    // swapping two of the same type, such as two
                                                                                                                                    // TextViews or ImageViews, would still compile but
                                                                                                                                    // wire the fields to the wrong views.
                                                                                                                                    return new DetailPagerBinding(coordinatorLayout, barrier, primaryButton, secondaryButton, heroAnimation, contentLayout, contentGroup, iconStart, iconMiddle, iconEnd, thumbnailOne, thumbnailTwo, thumbnailThree, footerLayout, bottomLayout, scrollContainer, composeContent, notificationView, progressIndicator, loadingAnimation, coordinatorLayout, cardView, titleText, subtitleText, detailText, statusText, labelOne, labelTwo, labelThree, labelFour, dividerView, pager);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName turns the numeric id into its
        // package:type/name form, which is appended to a fixed prefix so the exception names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
