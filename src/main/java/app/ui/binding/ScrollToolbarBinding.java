/*
 * Assembles a coordinator-layout screen made of a frame, a linear layout, a nested scroll view, a
 * shadow layout, two recycler views, a text view, a material toolbar and a plain view. It also
 * holds a nested binding for an included section. bind walks those ids one by one, delegates the
 * included section to HeaderBinding3.bind, and returns the result only when every step succeeds.
 * The coordinator root is also stored as the coordinatorLayout field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alsaria.zap.R;
import com.dd.ShadowLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollToolbarBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final FrameLayout frameLayout;
    public final LinearLayout linearLayout;
    public final NestedScrollView scrollView;
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Not a view but a second binding object, created by HeaderBinding3.bind from the child found
     * at footer_binding.
     */
    public final HeaderBinding3 headerBinding;
    public final ShadowLayout shadowLayout;
    public final RecyclerView recyclerFirst;
    public final RecyclerView recyclerSecond;
    public final TextView textView;
    public final MaterialToolbar toolbar;
    public final View footerView;

    private ScrollToolbarBinding(CoordinatorLayout rootView, FrameLayout frameLayout,
                               LinearLayout linearLayout, NestedScrollView scrollView,
                               CoordinatorLayout coordinatorLayout, HeaderBinding3 headerBinding,
                               ShadowLayout shadowLayout, RecyclerView recyclerFirst,
                               RecyclerView recyclerSecond, TextView textView,
                               MaterialToolbar toolbar, View footerView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.scrollView = scrollView;
        this.coordinatorLayout = coordinatorLayout;
        this.headerBinding = headerBinding;
        this.shadowLayout = shadowLayout;
        this.recyclerFirst = recyclerFirst;
        this.recyclerSecond = recyclerSecond;
        this.textView = textView;
        this.toolbar = toolbar;
        this.footerView = footerView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Ten child lookups plus one delegated bind are nested so that each step runs only after the
     * previous view was found. id is updated before each lookup, so the final throw reports the
     * first missing one. Example: if recycler_second is absent, id is R.id.recycler_second, and
     * text_summary, toolbar and the divider id are never searched.
     */
    public static ScrollToolbarBinding bind(View rootView) {
        int id = R.id.scroll_toolbar_frame_layout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout != null) {
            id = R.id.scroll_toolbar_linear_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout != null) {
                id = R.id.collapsing_screen_scroll_content;
                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                if (scrollView != null) {
                    // Obtained by casting because child lookups never return the root. The cast
                    // precedes the remaining searches, so a root of another type fails here before
                    // footer_binding is checked.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                    id = R.id.footer_binding;
                    View headerView = ViewBindings.findChildViewById(rootView, id);
                    if (headerView != null) {
                        // Any exception thrown inside HeaderBinding3.bind propagates from here,
                        // since this method does not catch it. Only a missing included view is
                        // handled by the shared throw below.
                        HeaderBinding3 headerBinding = HeaderBinding3.bind(headerView);
                        id = R.id.shadow_layout;
                        ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
                        if (shadowLayout != null) {
                            id = R.id.recycler_first;
                            RecyclerView recyclerFirst = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (recyclerFirst != null) {
                                id = R.id.recycler_second;
                                RecyclerView recyclerSecond = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (recyclerSecond != null) {
                                    id = R.id.text_summary;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView != null) {
                                        id = R.id.toolbar;
                                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                        if (toolbar != null) {
                                            // The view found at this id is stored as footerView
                                            // and typed as a plain View, so no cast applies.
                                            id = R.id.collapsing_detail2_divider_view;
                                            View footerView = ViewBindings.findChildViewById(rootView, id);
                                            if (footerView != null) {
                                                // coordinatorLayout is passed twice, filling both
                                                // rootView and the coordinatorLayout field with one
                                                // object.
                                                return new ScrollToolbarBinding(coordinatorLayout, frameLayout, linearLayout,
                                                        scrollView, coordinatorLayout, headerBinding, shadowLayout,
                                                        recyclerFirst, recyclerSecond, textView, toolbar, footerView);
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
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
