/*
 * Binds a screen whose root is a CoordinatorLayout with a collapsing app bar. bind looks up eight
 * required views in order: the app bar, a button, the collapsing toolbar layout, a content layout,
 * an image, a recycler view, title text and the toolbar. It returns them with the root. The first
 * id that is absent ends binding with a NullPointerException naming that id. Callers pass a root
 * that is already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;

public final class CollapsingToolbarBinding2 implements ViewBinding {
    /**
     * Root passed to bind, cast to CoordinatorLayout; getRoot returns it.
     */
    private final CoordinatorLayout rootView;

    public final AppBarLayout appBar;

    public final Button button;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final ConstraintLayout contentLayout;

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final MaterialToolbar toolbar;

    /**
     * Arguments arrive in the same order as the lookups in bind, which passes a non-null value for
     * each one.
     */
    private CollapsingToolbarBinding2(CoordinatorLayout rootView, AppBarLayout appBar, Button button,
            CollapsingToolbarLayout collapsingToolbar, ConstraintLayout contentLayout, ImageView imageView,
            RecyclerView recyclerView, TextView titleText, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.button = button;
        this.collapsingToolbar = collapsingToolbar;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static CollapsingToolbarBinding2 bind(View rootView) {
        int id;
        // id is overwritten before each lookup, so after a failed check it holds the id of the
        // view that was not found and the error path reports that one.
        missingId: {
            id = R.id.app_bar;
            // findChildViewById searches below the root only. A view carrying one of these ids on
            // the root itself would not be found and would count as missing.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                id = R.id.button;
                Button button = ViewBindings.findChildViewById(rootView, id);
                if (button != null) {
                    id = R.id.collapsing_toolbar;
                    CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
                    if (collapsingToolbar != null) {
                        id = R.id.content_layout;
                        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                        if (contentLayout != null) {
                            id = R.id.image_view;
                            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                            if (imageView != null) {
                                id = R.id.recycler_view;
                                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                if (recyclerView != null) {
                                    id = R.id.title_text;
                                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        id = R.id.toolbar;
                                        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                        if (toolbar != null) {
                                            // Runs only after all eight checks pass; the cast
                                            // throws ClassCastException if the root is not a
                                            // CoordinatorLayout.
                                            return new CollapsingToolbarBinding2((CoordinatorLayout) rootView, appBar, button, collapsingToolbar, contentLayout, imageView, recyclerView, titleText, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Turns the numeric id into its resource name for the exception message; getResourceName
        // throws Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
