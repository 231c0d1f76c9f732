/*
 * Binds a location detail screen with a ConstraintLayout root. bind takes an already inflated view
 * and looks up thirteen children in a fixed order. One of them, R.id.included_block, is bound in
 * turn by RecyclerListBinding9.bind and kept as a nested binding rather than a view. Only when the
 * whole chain succeeds does the private constructor receive the root and the found views, giving
 * callers final references to the images, button, header, scroll view, lists and text views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

/**
 * All fourteen fields are final and set once in the private constructor.
 */
public final class LocationDetailBinding implements ViewBinding {
    public final ButtonComponent button;
    /**
     * Unlike the other fields this is a binding object, not a view; the included layout's views
     * are reached through it.
     */
    public final RecyclerListBinding9 includedBlock;
    public final ImageView image;
    /**
     * Typed as ConstraintLayout and filled from the view with R.id.frame_content.
     */
    public final ConstraintLayout header;
    public final RecyclerView list;
    private final ConstraintLayout root;
    public final NestedScrollView scrollView;
    public final RecyclerView secondList;
    public final TextView subtitle;
    public final TextView title;
    public final ImageView topImage;
    public final ImageView bottomImage;
    public final TextView footer;
    public final LinearLayout detailsLayout;

    /**
     * Parameter order follows the lookup order in bind, with includedBlock placed between
     * scrollView and list because that is where its lookup happens.
     */
    private LocationDetailBinding(ConstraintLayout root, ImageView image, ButtonComponent button, ImageView topImageView, ImageView bottomImageView, ConstraintLayout headerLayout, LinearLayout detailsLayoutLinearLayout, NestedScrollView scrollView, RecyclerListBinding9 includedBlock, RecyclerView list, RecyclerView secondList, TextView title, TextView subtitle, TextView footer) {
        this.root = root;
        this.image = image;
        this.button = button;
        this.topImage = topImageView;
        this.bottomImage = bottomImageView;
        this.header = headerLayout;
        this.detailsLayout = detailsLayoutLinearLayout;
        this.scrollView = scrollView;
        this.includedBlock = includedBlock;
        this.list = list;
        this.secondList = secondList;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static LocationDetailBinding bind(View view) {
        // Each lookup first stores its id in viewId; on the first null the chain stops and the
        // exception below reports that id. Later views are never looked up.
        int viewId = R.id.image_start;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.image_start);
        if (image != null) {
            viewId = R.id.location_detail_button;
            ButtonComponent button = (ButtonComponent) ViewBindings.findChildViewById(view, R.id.location_detail_button);
            if (button != null) {
                viewId = R.id.image_end;
                // The view with R.id.image_end becomes topImage.
                ImageView topImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image_end);
                if (topImageView != null) {
                    viewId = R.id.bottom_image;
                    ImageView bottomImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.bottom_image);
                    if (bottomImageView != null) {
                        viewId = R.id.frame_content;
                        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.frame_content);
                        if (headerLayout != null) {
                            viewId = R.id.button_screen_content_layout;
                            LinearLayout detailsLayoutLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.button_screen_content_layout);
                            if (detailsLayoutLinearLayout != null) {
                                viewId = R.id.coordinator_screen6_scroll_view;
                                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.coordinator_screen6_scroll_view);
                                if (scrollView != null) {
                                    viewId = R.id.included_block;
                                    // Looked up as a plain View because the included layout's root
                                    // is handed to RecyclerListBinding9.bind rather than stored
                                    // directly.
                                    View includedViewRecyclerListBinding9 = ViewBindings.findChildViewById(view, R.id.included_block);
                                    if (includedViewRecyclerListBinding9 != null) {
                                        // Only a null from the lookup above stops this chain;
                                        // checks on the included layout's own children happen
                                        // inside RecyclerListBinding9.bind, before viewId moves
                                        // on.
                                        RecyclerListBinding9 includedBlock = RecyclerListBinding9.bind(includedViewRecyclerListBinding9);
                                        // viewId changes only after the nested bind has returned,
                                        // so until then it still holds R.id.included_block.
                                        viewId = R.id.location_detail_list;
                                        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.location_detail_list);
                                        if (list != null) {
                                            viewId = R.id.second_list;
                                            RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.second_list);
                                            if (secondList != null) {
                                                viewId = R.id.location_detail_title;
                                                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.location_detail_title);
                                                if (title != null) {
                                                    viewId = R.id.location_detail_subtitle;
                                                    TextView subtitle = (TextView) ViewBindings.findChildViewById(view, R.id.location_detail_subtitle);
                                                    if (subtitle != null) {
                                                        viewId = R.id.location_detail_footer;
                                                        TextView footer = (TextView) ViewBindings.findChildViewById(view, R.id.location_detail_footer);
                                                        if (footer != null) {
                                                            // Reached only after all thirteen lookups and the
                                                            // nested bind succeeded; the root must be a
                                                            // ConstraintLayout or this cast throws
                                                            // ClassCastException.
                                                            return new LocationDetailBinding((ConstraintLayout) view, image, button, topImageView, bottomImageView, headerLayout, detailsLayoutLinearLayout, scrollView, includedBlock, list, secondList, title, subtitle, footer);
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
        // getResourceName throws Resources.NotFoundException if viewId is not a resource id, so the
        // reported id must come from the same resources as the view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
