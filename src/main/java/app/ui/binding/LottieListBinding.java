/*
 * Binds a constraint-layout screen that combines an action button, a header layout, a Lottie
 * animation view, a recycler list inside a nested scroll view, two text views and a plain view.
 * bind checks eight child IDs in a fixed order and only then constructs the binding. The first
 * absent ID ends the chain and is reported in a NullPointerException. The root layout is used both
 * for the private root field and for the public footerLayout field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class LottieListBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ButtonComponent actionButton;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout footerLayout;
    public final LottieAnimationView animationView;
    public final RecyclerView recyclerList;
    public final NestedScrollView scrollContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View overlayView;

    private LottieListBinding(ConstraintLayout rootLayout, ButtonComponent actionButton,
                              ConstraintLayout headerLayout, ConstraintLayout footerLayout,
                              LottieAnimationView animationView, RecyclerView recyclerList,
                              NestedScrollView scrollContainer, TextView titleText,
                              TextView subtitleText, View overlayView) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.animationView = animationView;
        this.recyclerList = recyclerList;
        this.scrollContainer = scrollContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.overlayView = overlayView;
    }

    /**
     * The chain order is action button, header layout, animation view, recycler list, scroll view,
     * title text, subtitle text, then overlay view. id is overwritten before each lookup, so on
     * failure it names the step that returned null. Example: if the first seven are found but
     * R.id.footer_view is not, the message names footer_view.
     */
    public static LottieListBinding bind(View view) {
        int id = R.id.button_row3_action_button;
        ButtonComponent actionButton = (ButtonComponent) ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.button_screen_content_layout;
            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (headerLayout != null) {
                // The root is cast only after the first two children were found. So a root of the
                // wrong type with a missing action button reports the missing ID instead of a
                // ClassCastException.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                id = R.id.lottie_list_animation_view;
                LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
                if (animationView != null) {
                    id = R.id.lottie_list_recycler_list;
                    RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recyclerList != null) {
                        id = R.id.scroll_view;
                        NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                        if (scrollContainer != null) {
                            id = R.id.button_screen_title_view;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (titleText != null) {
                                id = R.id.value_text;
                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (subtitleText != null) {
                                    id = R.id.footer_view;
                                    // Looked up as a plain View with no cast, so any view type
                                    // under R.id.footer_view satisfies the check.
                                    View overlayView = ViewBindings.findChildViewById(view, id);
                                    if (overlayView != null) {
                                        // rootLayout is passed twice, once as the root and once as
                                        // footerLayout, so both fields refer to the same view.
                                        return new LottieListBinding(rootLayout, actionButton, headerLayout, rootLayout, animationView, recyclerList, scrollContainer, titleText, subtitleText, overlayView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
