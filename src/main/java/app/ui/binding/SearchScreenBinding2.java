/*
 * Binds a CoordinatorLayout screen with a search field, a submit button, two RecyclerViews, hint
 * and counter texts, a progress container, a header view and an included toolbar section wrapped
 * by ProgressBinding. bind walks thirteen lookups in a fixed order, delegating the toolbarSection
 * subview to ProgressBinding.bind, then casts the root and builds the binding. The first lookup
 * that returns null stops the walk and throws a NullPointerException naming that ID, so no partial
 * binding is ever returned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelHeaderView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchScreenBinding2 implements ViewBinding {
    @NonNull
    public final View backgroundView;

    @NonNull
    public final ButtonComponent submitButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView counterText;

    /**
     * Guideline is a ConstraintLayout helper view; it is found and cast the same way as the other
     * children.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final SetelHeaderView header;

    @NonNull
    public final RecyclerView bottomList;

    @NonNull
    public final RecyclerView topList;

    /**
     * Nested binding over the toolbarSection subview rather than a raw view; ProgressBinding.bind
     * fills its fields.
     */
    @NonNull
    public final ProgressBinding toolbarSection;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final View dividerView;

    @NonNull
    public final FrameLayout progressContainer;

    /**
     * Private; reach it through getRoot().
     */
    @NonNull
    private final CoordinatorLayout root;

    private SearchScreenBinding2(@NonNull CoordinatorLayout root, @NonNull View backgroundView,
    @NonNull ButtonComponent submitButton, @NonNull EditText searchInput,
    @NonNull Guideline guideline, @NonNull ProgressBinding toolbarSection,
    @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView topList,
    @NonNull RecyclerView bottomList, @NonNull TextView hintText, @NonNull TextView counterText,
    @NonNull View dividerView, @NonNull FrameLayout progressContainer,
    @NonNull SetelHeaderView header) {
        this.root = root;
        this.backgroundView = backgroundView;
        this.submitButton = submitButton;
        this.searchInput = searchInput;
        this.guideline = guideline;
        this.toolbarSection = toolbarSection;
        this.contentLayout = contentLayout;
        this.topList = topList;
        this.bottomList = bottomList;
        this.hintText = hintText;
        this.counterText = counterText;
        this.dividerView = dividerView;
        this.progressContainer = progressContainer;
        this.header = header;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchScreenBinding2 bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // Lookups follow the constructor's parameter order. id is set before each one, so after a
        // break it names the child that was not found.
        missingId: {
            id = R.id.backgroundView;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.submitButton;
            ButtonComponent submitButton = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.searchInput;
            // The cast to EditText throws ClassCastException, not the missing-view error, if the
            // view with this ID has another type. The same holds for every typed lookup in this
            // method.
            EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.toolbarSection;
            View toolbarSection = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSection == null) {
                break missingId;
            }
            // The nested bind runs as soon as its subview is found. Any exception it throws arises
            // before contentLayout and the later children are checked.
            ProgressBinding binding_toolbarSection = ProgressBinding.bind(toolbarSection);

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.topList;
            RecyclerView topList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (topList == null) {
                break missingId;
            }

            id = R.id.bottomList;
            RecyclerView bottomList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (bottomList == null) {
                break missingId;
            }

            id = R.id.hintText;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.counterText;
            TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.progressContainer;
            FrameLayout progressContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }

            id = R.id.header;
            SetelHeaderView header = (SetelHeaderView) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only after all thirteen lookups have passed.
            return new SearchScreenBinding2((CoordinatorLayout) rootView, backgroundView,
                    submitButton, searchInput, guideline, binding_toolbarSection, contentLayout,
                    topList, bottomList, hintText, counterText, dividerView, progressContainer,
                    header);
        }
        // Example: if searchInput is absent, backgroundView and submitButton are found first, id
        // is left at R.id.searchInput, and the thrown message ends in id/searchInput.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
