/*
 * Binds a CoordinatorLayout-rooted screen with a button, an image, four text views and a toolbar.
 * bind looks up the seven children in order, recording each id first so the thrown message names
 * the first one missing. It builds the binding only when all are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarScreenBinding4 implements ViewBinding {

    public static ToolbarScreenBinding4 bind(View root) {
        int id = R.id.coordinator_screen2_description_text;
        // The view with id coordinator_screen2_description_text must be a Button, or the implicit
        // cast in this assignment throws ClassCastException.
        Button button = ViewBindings.findChildViewById(root, R.id.coordinator_screen2_description_text);
        if (button != null) {
            id = R.id.icon_one;
            ImageView imageView = ViewBindings.findChildViewById(root, R.id.icon_one);
            if (imageView != null) {
                // The four labels map by position: coordinator_toolbar3_title_text to titleView,
                // toolbar_screen4_subtitle_view to subtitleView, detail_view to detailView and
                // toolbar_screen4_footer_view to footerView.
                id = R.id.coordinator_toolbar3_title_text;
                TextView label1TextView = ViewBindings.findChildViewById(root, R.id.coordinator_toolbar3_title_text);
                if (label1TextView != null) {
                    id = R.id.toolbar_screen4_subtitle_view;
                    TextView label2TextView = ViewBindings.findChildViewById(root, R.id.toolbar_screen4_subtitle_view);
                    if (label2TextView != null) {
                        id = R.id.detail_view;
                        TextView label3TextView = ViewBindings.findChildViewById(root, R.id.detail_view);
                        if (label3TextView != null) {
                            id = R.id.toolbar_screen4_footer_view;
                            TextView label4TextView = ViewBindings.findChildViewById(root, R.id.toolbar_screen4_footer_view);
                            if (label4TextView != null) {
                                // FormScreenBinding2 also requires toolbar.
                                id = R.id.toolbar;
                                MaterialToolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
                                if (toolbar != null) {
                                    // The CoordinatorLayout cast is done only here, after all
                                    // seven lookups succeed.
                                    return new ToolbarScreenBinding4((CoordinatorLayout) root, button, imageView, label1TextView, label2TextView, label3TextView, label4TextView, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the button and image exist but coordinator_toolbar3_title_text does not,
        // id holds that id and getResourceName gives its full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    private final CoordinatorLayout root;

    public final Button button;

    public final ImageView imageView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView detailView;

    public final TextView footerView;

    public final MaterialToolbar toolbar;

    /**
     * Private, so bind is the only caller; it performs no null checks because bind has already
     * rejected missing views.
     */
    private ToolbarScreenBinding4(CoordinatorLayout root, Button button, ImageView imageView,
            TextView titleView, TextView subtitleView, TextView detailView, TextView footerView,
            MaterialToolbar toolbar) {
        this.root = root;
        this.button = button;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.footerView = footerView;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
