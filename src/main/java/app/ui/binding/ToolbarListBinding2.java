/*
 * Gives typed access to a CoordinatorLayout screen with an app bar, a material toolbar, a divider,
 * a title, a content LinearLayout, a RecyclerView and four text views. Only bind creates
 * instances, from a root already inflated elsewhere, and it returns one only when all ten children
 * are found. Fields are final and public, so callers reach each view directly without further
 * lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alsaria.zap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ToolbarListBinding2 implements ViewBinding {

    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The four texts come from text_view1, value_text, text_view3 and toolbar_list2_fourth_text,
     * ids that follow no single pattern. value_text is also the id CardBinding2 reads as its
     * title.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private; called only from bind, with the root first and the ten children in lookup order.
     */
    private ToolbarListBinding2(
            @NonNull CoordinatorLayout root,
            @NonNull AppBarLayout appBar,
            @NonNull View divider,
            @NonNull TextView titleText,
            @NonNull LinearLayout contentLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull TextView fourthText,
            @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.divider = divider;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Descends through ten nested null checks in a fixed order, app_bar first and toolbar last,
     * and returns only from the innermost branch. id follows the lookup in progress. If the app
     * bar and divider are found but the title is not, control falls out with id at
     * R.id.collapsing_detail2_title_text, and the exception reports that name. Because the toolbar
     * is checked last, a layout missing both the app bar and the toolbar reports only the app bar.
     */
    public static ToolbarListBinding2 bind(@NonNull View rootView) {
        int id = R.id.app_bar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
        if (appBar != null) {
            id = R.id.separator;
            View divider = ViewBindings.findChildViewById(rootView, R.id.separator);
            if (divider != null) {
                id = R.id.collapsing_detail2_title_text;
                TextView titleText = ViewBindings.findChildViewById(rootView, R.id.collapsing_detail2_title_text);
                if (titleText != null) {
                    id = R.id.linear_layout;
                    LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.linear_layout);
                    if (contentLayout != null) {
                        id = R.id.toolbar_list2_recycler_view;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.toolbar_list2_recycler_view);
                        if (recyclerView != null) {
                            id = R.id.text_view1;
                            TextView firstText = ViewBindings.findChildViewById(rootView, R.id.text_view1);
                            if (firstText != null) {
                                id = R.id.value_text;
                                TextView secondText = ViewBindings.findChildViewById(rootView, R.id.value_text);
                                if (secondText != null) {
                                    id = R.id.text_view3;
                                    TextView thirdText = ViewBindings.findChildViewById(rootView, R.id.text_view3);
                                    if (thirdText != null) {
                                        id = R.id.toolbar_list2_fourth_text;
                                        TextView fourthText = ViewBindings.findChildViewById(rootView, R.id.toolbar_list2_fourth_text);
                                        if (fourthText != null) {
                                            id = R.id.toolbar;
                                            // A view under the toolbar id that is of another class
                                            // fails with ClassCastException, because the generic
                                            // lookup result is cast to MaterialToolbar here.
                                            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                            if (toolbar != null) {
                                                // The root is cast only after all lookups pass, so a
                                                // root that is not a CoordinatorLayout is reported
                                                // by ClassCastException, not by the missing-view
                                                // message.
                                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                                                return new ToolbarListBinding2(coordinatorLayout, appBar, divider, titleText, contentLayout, recyclerView, firstText, secondText, thirdText, fourthText, toolbar);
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
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
