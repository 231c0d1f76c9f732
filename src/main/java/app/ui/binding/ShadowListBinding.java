/*
 * Binds an existing list card whose root is a shadow layout from an external library. It exposes a
 * ConstraintLayout container, two dividers, a ConstraintLayout Group, two images, a content
 * container, a RecyclerView and five text views. Only bind is offered, so the caller inflates the
 * layout and passes its root. bind searches for all thirteen children in a fixed order and builds
 * the binding only when every one is present; otherwise it throws a NullPointerException naming
 * the first missing ID. Each instance holds final references into one view tree.
 */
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

import com.alsaria.zap.R;
import com.dd.ShadowLayout;

public final class ShadowListBinding implements ViewBinding {
    private final ShadowLayout rootView;

    /**
     * Found by R.id.container_layout and checked first, so a layout lacking it reports this ID no
     * matter what else is missing.
     */
    public final ConstraintLayout containerLayout;

    public final View topDivider;

    public final View bottomDivider;

    /**
     * A ConstraintLayout Group is a helper that changes the visibility of the views it references
     * together; it must still exist under R.id.shadow_list_group.
     */
    public final Group group;

    /**
     * Found by R.id.icon_left, unlike the other shadow_list IDs.
     */
    public final ImageView imageView;

    public final ImageView secondImageView;

    public final LinearLayout contentLayout;

    /**
     * Required, but bind only finds it; no adapter or layout manager is set here.
     */
    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView labelText;

    /**
     * valueText and footerText are the last two lookups, so they are reported only when all eleven
     * earlier views exist.
     */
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
     * The thirteen lookups are nested, one per field, and each reassigns id first. Example: with
     * the container, both dividers, the group and both images present but
     * R.id.shadow_list_content_layout absent, control skips to the throw with id equal to that
     * content layout ID; the list and the text views are not looked up.
     */
    public static ShadowListBinding bind(final View rootView) {
        int id = R.id.container_layout;
        // findChildViewById searches below the root, and its generic result is cast to the
        // declared type on assignment. A view of the wrong class with a matching ID therefore
        // throws ClassCastException instead of being reported missing.
        final ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, R.id.container_layout);
        if (containerLayout != null) {
            id = R.id.shadow_list_top_divider;
            final View topDivider = ViewBindings.findChildViewById(rootView, R.id.shadow_list_top_divider);
            if (topDivider != null) {
                id = R.id.bottom_divider;
                final View bottomDivider = ViewBindings.findChildViewById(rootView, R.id.bottom_divider);
                if (bottomDivider != null) {
                    id = R.id.shadow_list_group;
                    final Group group = ViewBindings.findChildViewById(rootView, R.id.shadow_list_group);
                    if (group != null) {
                        id = R.id.icon_left;
                        final ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.icon_left);
                        if (imageView != null) {
                            id = R.id.shadow_list_second_image_view;
                            final ImageView secondImageView = ViewBindings.findChildViewById(rootView, R.id.shadow_list_second_image_view);
                            if (secondImageView != null) {
                                id = R.id.shadow_list_content_layout;
                                final LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.shadow_list_content_layout);
                                if (contentLayout != null) {
                                    id = R.id.shadow_list_recycler_view;
                                    final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.shadow_list_recycler_view);
                                    if (recyclerView != null) {
                                        id = R.id.shadow_list_title_text;
                                        final TextView titleText = ViewBindings.findChildViewById(rootView, R.id.shadow_list_title_text);
                                        if (titleText != null) {
                                            id = R.id.shadow_list_subtitle_text;
                                            final TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.shadow_list_subtitle_text);
                                            if (subtitleText != null) {
                                                id = R.id.shadow_list_label_text;
                                                final TextView labelText = ViewBindings.findChildViewById(rootView, R.id.shadow_list_label_text);
                                                if (labelText != null) {
                                                    id = R.id.shadow_list_value_text;
                                                    final TextView valueText = ViewBindings.findChildViewById(rootView, R.id.shadow_list_value_text);
                                                    if (valueText != null) {
                                                        id = R.id.shadow_list_footer_text;
                                                        final TextView footerText = ViewBindings.findChildViewById(rootView, R.id.shadow_list_footer_text);
                                                        if (footerText != null) {
                                                            // The cast to the shadow layout type throws
                                                            // ClassCastException for any other root, after all
                                                            // children have been found.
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
        // Reached on any failed lookup; the resource name of the last assigned id goes into the
        // message.
        final String resourceName = rootView.getResources().getResourceName(id);
        final String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }

    @Override
    public ShadowLayout getRoot() {
        // Returns the shadow layout root, the same object passed to bind.
        return rootView;
    }
}
