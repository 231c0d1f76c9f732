/*
 * Holds typed references to the views of a screen built on a CoordinatorLayout: a title text, a
 * collapsing toolbar, a toolbar, a nested scroll container and an included receipt-details
 * section. The static bind looks up each required ID under the given root in a fixed order and,
 * once every lookup succeeds, passes the views to the private constructor. getRoot returns the
 * same root cast to CoordinatorLayout. If a lookup returns null, bind throws a
 * NullPointerException that names the first ID it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;

public final class CollapsingToolbarBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * The included section is held as its own binding object, so callers reach its inner views
     * through this field rather than from this root.
     */
    @NonNull
    public final ReceiptDetailsBinding includedLayout;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final MaterialToolbar toolbar;

    private CollapsingToolbarBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull TextView titleText,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull ReceiptDetailsBinding includedLayout,
            @NonNull NestedScrollView scrollContainer,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.collapsingToolbar = collapsingToolbar;
        this.includedLayout = includedLayout;
        this.scrollContainer = scrollContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollapsingToolbarBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so when a null check fails it still names the view
        // that was missing. For example, if the title text and collapsing toolbar are found but
        // included_layout is not, the final message names included_layout.
        int id;
        missingId: {
            id = R.id.toolbar_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.toolbar_title_text);
            if (titleText != null) {
                id = R.id.collapsing_toolbar;
                CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, R.id.collapsing_toolbar);
                if (collapsingToolbar != null) {
                    id = R.id.included_layout;
                    View includedLayout2 = ViewBindings.findChildViewById(rootView, R.id.included_layout);
                    if (includedLayout2 != null) {
                        // Any exception thrown by ReceiptDetailsBinding.bind propagates out of
                        // this method unchanged, because nothing here catches it.
                        ReceiptDetailsBinding includedLayout = ReceiptDetailsBinding.bind(includedLayout2);
                        id = R.id.toolbar_scroll_container;
                        NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, R.id.toolbar_scroll_container);
                        if (scrollContainer != null) {
                            id = R.id.toolbar;
                            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                            if (toolbar != null) {
                                // The root is cast only after every child is found, so a root of
                                // another type fails here with a ClassCastException rather than
                                // the missing-ID message.
                                return new CollapsingToolbarBinding((CoordinatorLayout) rootView, titleText, collapsingToolbar, includedLayout, scrollContainer, toolbar);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
