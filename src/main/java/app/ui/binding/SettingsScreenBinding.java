/*
 * Wraps a settings screen's view tree in typed fields. `bind` looks up each required child by
 * resource id under the given root and throws as soon as one lookup comes back null. Otherwise it
 * builds an instance whose final fields hold those views, and `getRoot` returns the root as a
 * `CoordinatorLayout`. Callers must inflate the layout first and pass its root to `bind`; the
 * instance only keeps references and performs no further lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.alsaria.zap.R;
import com.ncorti.slidetoact.SlideToActView;

public final class SettingsScreenBinding implements ViewBinding {
    /**
     * Kept private and exposed through `getRoot`, which returns it with its concrete layout type.
     */
    private final CoordinatorLayout rootView;

    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TextInputEditText searchInput;
    public final NestedScrollView scrollView;
    public final RadioGroup radioGroup;
    /**
     * Each option button is fetched by its own id rather than through `radioGroup`, so a layout
     * lacking any one of the four fails `bind`.
     */
    public final RadioButton radioOption1;
    public final RadioButton radioOption2;
    public final RadioButton radioOption3;
    public final RadioButton radioOption4;
    public final SlideToActView slideToAct;
    public final TextView titleText;
    public final MaterialToolbar toolbar;

    /**
     * Private so that instances come only from `bind`, after every view has been checked for null.
     */
    private SettingsScreenBinding(
        @NonNull CoordinatorLayout rootView,
        @NonNull AppBarLayout appBar,
        @NonNull CollapsingToolbarLayout collapsingToolbar,
        @NonNull TextInputEditText searchInput,
        @NonNull NestedScrollView scrollView,
        @NonNull RadioGroup radioGroup,
        @NonNull RadioButton radioOption1,
        @NonNull RadioButton radioOption2,
        @NonNull RadioButton radioOption3,
        @NonNull RadioButton radioOption4,
        @NonNull SlideToActView slideToAct,
        @NonNull TextView titleText,
        @NonNull MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.searchInput = searchInput;
        this.scrollView = scrollView;
        this.radioGroup = radioGroup;
        this.radioOption1 = radioOption1;
        this.radioOption2 = radioOption2;
        this.radioOption3 = radioOption3;
        this.radioOption4 = radioOption4;
        this.slideToAct = slideToAct;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsScreenBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup and used only for the lookup itself; the error path passes
        // the constant directly.
        int id;
        id = R.id.app_bar;
        // The lookup searches the root's descendants, and the check below throws before any later
        // lookup runs. So the first absent id in this fixed order is the one reported: if both
        // `search_input` and `toolbar` are missing, the message names only `search_input`.
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) {
            throw missingId(rootView, R.id.app_bar);
        }

        id = R.id.collapsing_toolbar;
        CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
        if (collapsingToolbar == null) {
            throw missingId(rootView, R.id.collapsing_toolbar);
        }

        id = R.id.search_input;
        TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
        if (searchInput == null) {
            throw missingId(rootView, R.id.search_input);
        }

        id = R.id.scroll_view;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw missingId(rootView, R.id.scroll_view);
        }

        id = R.id.radio_group;
        RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
        if (radioGroup == null) {
            throw missingId(rootView, R.id.radio_group);
        }

        id = R.id.radio_option_1;
        RadioButton radioOption1 = ViewBindings.findChildViewById(rootView, id);
        if (radioOption1 == null) {
            throw missingId(rootView, R.id.radio_option_1);
        }

        id = R.id.radio_option_2;
        RadioButton radioOption2 = ViewBindings.findChildViewById(rootView, id);
        if (radioOption2 == null) {
            throw missingId(rootView, R.id.radio_option_2);
        }

        id = R.id.radio_option_3;
        RadioButton radioOption3 = ViewBindings.findChildViewById(rootView, id);
        if (radioOption3 == null) {
            throw missingId(rootView, R.id.radio_option_3);
        }

        id = R.id.radio_option_4;
        RadioButton radioOption4 = ViewBindings.findChildViewById(rootView, id);
        if (radioOption4 == null) {
            throw missingId(rootView, R.id.radio_option_4);
        }

        id = R.id.slide_to_act;
        SlideToActView slideToAct = ViewBindings.findChildViewById(rootView, id);
        if (slideToAct == null) {
            throw missingId(rootView, R.id.slide_to_act);
        }

        id = R.id.settings_title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw missingId(rootView, R.id.settings_title_text);
        }

        id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw missingId(rootView, R.id.toolbar);
        }

        // The cast assumes the passed root is a `CoordinatorLayout`. Any other root type throws
        // `ClassCastException` here, even though every child lookup has already succeeded.
        return new SettingsScreenBinding(
            (CoordinatorLayout) rootView, appBar, collapsingToolbar, searchInput, scrollView,
            radioGroup, radioOption1, radioOption2, radioOption3, radioOption4, slideToAct,
            titleText, toolbar);
    }

    // Builds the error for a required child view that the layout lacks.
    private static NullPointerException missingId(View rootView, int id) {
        // Turns the numeric id into its full resource name so the message identifies the missing
        // view. `getResourceName` throws `Resources.NotFoundException` instead if the id is
        // unknown to the root's resources.
        String resourceName = rootView.getResources().getResourceName(id);
        // The exception is returned rather than thrown, so each check in `bind` reads `throw
        // missingId(...)`, which ends that branch explicitly.
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
