/*
 * Binds a CoordinatorLayout-rooted screen with a MaterialToolbar, back and action buttons, a
 * title, dividers, a scroll view and two included sections. bind looks up each child by id in
 * field order. The two sections are found as plain Views and then wrapped by their own bindings,
 * so their contents are reached through headerSection and searchSection. Any absent id ends bind
 * with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;

public final class ToolbarScreenBinding5 implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout panel;

    /**
     * Holds a nested binding, not a view; it is built by LinearTextBinding5.bind on the view found
     * under R.id.header_section.
     */
    @NonNull
    public final LinearTextBinding5 headerSection;

    /**
     * Holds a nested binding built by DetailBinding.bind on the view found under
     * R.id.search_section.
     */
    @NonNull
    public final DetailBinding searchSection;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialToolbar toolbar;

    private ToolbarScreenBinding5(
            @NonNull CoordinatorLayout root,
            @NonNull View firstDivider,
            @NonNull ImageButton backButton,
            @NonNull TextView titleText,
            @NonNull Button actionButton,
            @NonNull View divider,
            @NonNull LinearLayout panel,
            @NonNull LinearTextBinding5 headerSection,
            @NonNull DetailBinding searchSection,
            @NonNull View footerDivider,
            @NonNull NestedScrollView scrollView,
            @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.firstDivider = firstDivider;
        this.backButton = backButton;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.divider = divider;
        this.panel = panel;
        this.headerSection = headerSection;
        this.searchSection = searchSection;
        this.footerDivider = footerDivider;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Precondition: rootView must be a CoordinatorLayout with all eleven ids present below it.
     * Anything thrown by the nested bind calls is not caught here and leaves this method directly.
     */
    @NonNull
    public static ToolbarScreenBinding5 bind(@NonNull View rootView) {
        // id always holds the most recent lookup. For example, it is R.id.toolbar when every
        // earlier view was found and the toolbar was not.
        int id;
        missingId: {
            id = R.id.toolbar_first_divider;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.toolbar_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toolbar_action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.toolbar_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.toolbar_panel;
            LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            id = R.id.header_section;
            // Found as a plain View and handed to LinearTextBinding5.bind. The null check comes
            // before that call so a missing section is reported through the missing-id message.
            View headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection == null) {
                break missingId;
            }
            // The nested bind runs before the later lookups, so anything it throws stops bind
            // before footer_divider and the rest are searched.
            LinearTextBinding5 headerSectionBinding = LinearTextBinding5.bind(headerSection);

            id = R.id.search_section;
            View searchSection = ViewBindings.findChildViewById(rootView, id);
            if (searchSection == null) {
                break missingId;
            }
            // Same pattern as the header section: the raw view is not kept after this call, and
            // only the resulting binding is stored.
            DetailBinding searchSectionBinding = DetailBinding.bind(searchSection);

            id = R.id.footer_divider;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            id = R.id.toolbar_scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Passes the nested bindings, not the raw section views, into the constructor. The
            // root cast throws ClassCastException for any root that is not a CoordinatorLayout.
            return new ToolbarScreenBinding5((CoordinatorLayout) rootView, firstDivider, backButton,
                    titleText, actionButton, divider, panel, headerSectionBinding, searchSectionBinding,
                    footerDivider, scrollView, toolbar);
        }
        // Converts the int id of the failed lookup into its resource name so the exception names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
