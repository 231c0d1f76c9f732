package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dd.ShadowLayout;

/**
 * Binding for a ShadowLayout root that wraps a container with dividers, a Group, images, a list
 * and five text views. All thirteen are required.
 */
public final class ShadowListBinding implements ViewBinding {
    private final ShadowLayout rootView;

    public final ConstraintLayout containerLayout;

    public final View topDivider;

    public final View bottomDivider;

    public final Group group;

    public final ImageView imageView;

    public final ImageView secondImageView;

    public final LinearLayout contentLayout;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView labelText;

    public final TextView valueText;

    public final TextView footerText;

    private ShadowListBinding(
            ShadowLayout rootView,
            ConstraintLayout containerLayout,
            View topDivider,
            View bottomDivider,
            Group group,
            ImageView imageView,
            ImageView secondImageView,
            LinearLayout contentLayout,
            RecyclerView recyclerView,
            TextView titleText,
            TextView subtitleText,
            TextView labelText,
            TextView valueText,
            TextView footerText
    ) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.group = group;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    /**
     * Checks the thirteen children in declaration order and stops at the first one that is absent.
     * The root cast to ShadowLayout happens only after every child is found.
     */
    public static ShadowListBinding bind(final View rootView) {
        // Always equals the ID being searched for, so the failure message points at the exact
        // missing view.
        int id = 2131362796;
        final ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, 2131362796);
        if (containerLayout != null) {
            id = 2131362919;
            final View topDivider = ViewBindings.findChildViewById(rootView, 2131362919);
            if (topDivider != null) {
                id = 2131362922;
                final View bottomDivider = ViewBindings.findChildViewById(rootView, 2131362922);
                if (bottomDivider != null) {
                    id = 2131363194;
                    final Group group = ViewBindings.findChildViewById(rootView, 2131363194);
                    if (group != null) {
                        id = 2131363450;
                        final ImageView imageView = ViewBindings.findChildViewById(rootView, 2131363450);
                        if (imageView != null) {
                            id = 2131363584;
                            final ImageView secondImageView = ViewBindings.findChildViewById(rootView, 2131363584);
                            if (secondImageView != null) {
                                id = 2131364022;
                                final LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, 2131364022);
                                if (contentLayout != null) {
                                    id = 2131364779;
                                    final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131364779);
                                    if (recyclerView != null) {
                                        id = 2131365756;
                                        final TextView titleText = ViewBindings.findChildViewById(rootView, 2131365756);
                                        if (titleText != null) {
                                            id = 2131365851;
                                            final TextView subtitleText = ViewBindings.findChildViewById(rootView, 2131365851);
                                            if (subtitleText != null) {
                                                // The three IDs from here on are consecutive, but
                                                // each one is looked up and checked on its own.
                                                id = 2131366258;
                                                final TextView labelText = ViewBindings.findChildViewById(rootView, 2131366258);
                                                if (labelText != null) {
                                                    id = 2131366259;
                                                    final TextView valueText = ViewBindings.findChildViewById(rootView, 2131366259);
                                                    if (valueText != null) {
                                                        id = 2131366260;
                                                        final TextView footerText = ViewBindings.findChildViewById(rootView, 2131366260);
                                                        if (footerText != null) {
                                                            return new ShadowListBinding((ShadowLayout) rootView, containerLayout, topDivider, bottomDivider, group, imageView, secondImageView, contentLayout, recyclerView, titleText, subtitleText, labelText, valueText, footerText);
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
        // Single exit for every missing child. The numeric id is converted to its resource name
        // for a readable message.
        final String resourceName = rootView.getResources().getResourceName(id);
        final String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }

    @Override
    public ShadowLayout getRoot() {
        return rootView;
    }
}
