/*
 * Creates or wraps a CoordinatorLayout-rooted layout with an app bar, a toolbar, a recycler view
 * and text views. inflate builds the view tree from R.layout.toolbar_recycler2 and passes it to
 * bind. bind alone looks up the seven child views by ID, stops at the first absent one, and casts
 * the root only after all seven are found. getRoot returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The private constructor is reached only through bind, so a returned binding has no null fields.
 */
public final class ToolbarRecyclerBinding2 implements ViewBinding {
    public final AppBarLayout appBar;
    public final TextView footerText;
    public final ImageView iconImage;
    private final CoordinatorLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final MaterialToolbar toolbar;

    private ToolbarRecyclerBinding2(CoordinatorLayout rootView, AppBarLayout appBar, TextView titleText, ImageView iconImage, RecyclerView recyclerView, TextView subtitleText, TextView footerText, MaterialToolbar toolbar) {
        this.rootLayout = rootView;
        this.appBar = appBar;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is then called on it.
     */
    public static ToolbarRecyclerBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false while still passing parent lets the inflater take
        // layout params from parent without attaching the view. Attaching is then done explicitly
        // below.
        View root = inflater.inflate(R.layout.toolbar_recycler2, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind throws, root stays attached to
            // parent.
            parent.addView(root);
        }
        // Whether the view was attached or not, the returned binding comes from the same lookups
        // in bind.
        return bind(root);
    }

    // Looks up every required child view; viewId holds the ID reported when one is missing.
    public static ToolbarRecyclerBinding2 bind(View root) {
        // As in the other bindings, viewId names the view being sought, so the throw below reports the
        // first missing one.
        int viewId = R.id.app_bar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(root, R.id.app_bar);
        if (appBar != null) {
            viewId = R.id.stories_button;
            // titleText is bound to R.id.stories_button, and subtitleText below to
            // R.id.title_view, so these field names do not follow their IDs.
            TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.stories_button);
            if (titleText != null) {
                viewId = R.id.toolbar_recycler2_icon_image;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root, R.id.toolbar_recycler2_icon_image);
                if (iconImage != null) {
                    viewId = R.id.toolbar_recycler2_recycler_view;
                    // If a view under this ID is not a RecyclerView, the cast fails with
                    // ClassCastException rather than the missing-view message.
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.toolbar_recycler2_recycler_view);
                    if (recyclerView != null) {
                        viewId = R.id.title_view;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, R.id.title_view);
                        if (subtitleText != null) {
                            viewId = R.id.toolbar_recycler2_footer_text;
                            TextView footerText = (TextView) ViewBindings.findChildViewById(root, R.id.toolbar_recycler2_footer_text);
                            if (footerText != null) {
                                viewId = R.id.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                                if (toolbar != null) {
                                    // The root cast happens only after all seven lookups. A root
                                    // that is not a CoordinatorLayout throws ClassCastException
                                    // here, with no resource name in the message.
                                    return new ToolbarRecyclerBinding2((CoordinatorLayout) root, appBar, titleText, iconImage, recyclerView, subtitleText, footerText, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup. If viewId is not a known resource, getResourceName throws
        // Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    @Override
    public CoordinatorLayout getRoot() {
        // Returns the root cast in bind, typed as CoordinatorLayout.
        return this.rootLayout;
    }
}
