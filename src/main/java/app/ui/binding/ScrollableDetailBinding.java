/*
 * Binds a scrolling detail screen under a ConstraintLayout root: a frame, two images, a content
 * layout, a ScrollView, two text views and a toolbar. inflate creates the scrollable_detail tree
 * and passes it to bind. bind checks each id in order and throws with the resource name of the
 * first one that is absent. The root is reachable through getRoot and also through the
 * layoutBottom field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ScrollableDetailBinding implements ViewBinding {

    @NonNull
    public final TextView bodyText;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView imageBottom;
    @NonNull
    public final ImageView imageTop;
    /**
     * Not looked up by id; bind sets it to the root itself.
     */
    @NonNull
    public final ConstraintLayout layoutBottom;
    @NonNull
    public final ConstraintLayout layoutTop;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    private final ConstraintLayout root;

    /**
     * Two ImageViews, two ConstraintLayouts and two TextViews are passed by position. Their order
     * in the call in bind must match this list, because a swap still compiles.
     */
    private ScrollableDetailBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frameContainer,
            @NonNull ImageView imageTop, @NonNull ImageView imageBottom, @NonNull ConstraintLayout layoutTop,
            @NonNull ConstraintLayout layoutBottom, @NonNull ScrollView scrollView, @NonNull TextView titleText,
            @NonNull TextView bodyText, @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.frameContainer = frameContainer;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes parent to the inflater only for layout parameters, never attaching there, then calls
     * addView once when attachToParent is true. A null parent with true throws
     * NullPointerException.
     */
    @NonNull
    public static ScrollableDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.scrollable_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollableDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.scrollable_detail_frame_container;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.linear_image_icon_image;
            ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
            if (imageTop == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView imageBottom = ViewBindings.findChildViewById(rootView, id);
            if (imageBottom == null) {
                break missingId;
            }

            id = R.id.button_screen_content_layout;
            ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            // The cast comes after four lookups. A root of another type throws ClassCastException
            // only once the frame container, both images and the top layout are found, and before
            // scroll_view and later ids are checked.
            ConstraintLayout layoutBottom = (ConstraintLayout) rootView;

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // titleText comes from home_screen2_label and bodyText from button_screen_title_view,
            // ids used as they stand. Both must be TextViews, or the assignment throws
            // ClassCastException.
            id = R.id.home_screen2_label;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.button_screen_title_view;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ScrollableDetailBinding((ConstraintLayout) rootView, frameContainer, imageTop, imageBottom,
                    layoutTop, layoutBottom, scrollView, titleText, bodyText, toolbar);
        }
        // If scroll_view was the absent view, the message ends in :id/scroll_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
