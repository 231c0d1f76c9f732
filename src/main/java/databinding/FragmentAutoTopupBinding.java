/*
 * Binds the fragment_auto_topup layout. It exposes a toolbar, a search input, an amount input
 * layout, a list, a notification view, a save button, a save layout, six TopupAmountView options
 * and an included settings section. bind looks up fourteen ids in a fixed order, stops at the
 * first missing one, and throws an exception that names it. The settings section is the one field
 * not stored as a view. Its root is found like the others and then passed to
 * CoordinatorToolbarBinding.bind, so callers reach it through that nested binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.alsaria.zap.ui.view.TextInputLayout;
import com.alsaria.zap.ui.view.TopupAmountView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_auto_topup.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentAutoTopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonComponent buttonSave;

    /**
     * This field holds the nested binding built from the included section, not the section's own
     * view.
     */
    @NonNull
    public final CoordinatorToolbarBinding layoutAutoTopupSettings;

    @NonNull
    public final LinearLayout layoutSave;

    @NonNull
    public final NotificationComponentView notificationCardterus;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatEditText searchInput;

    /**
     * This TextInputLayout is the one from the ui.view package, not the Material class that
     * FormInputBinding uses.
     */
    @NonNull
    public final TextInputLayout textInputLayoutAmount;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TopupAmountView topupCustom;

    @NonNull
    public final TopupAmountView topupView1;

    @NonNull
    public final TopupAmountView topupView2;

    @NonNull
    public final TopupAmountView topupView3;

    @NonNull
    public final TopupAmountView topupView4;

    @NonNull
    public final TopupAmountView topupView5;

    /**
     * The constructor is private and takes fifteen references, the root plus fourteen children, in
     * the same order bind finds them.
     */
    private FragmentAutoTopupBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent buttonSave, @NonNull CoordinatorToolbarBinding layoutAutoTopupSettings, @NonNull LinearLayout layoutSave, @NonNull NotificationComponentView notificationCardterus, @NonNull RecyclerView recyclerView, @NonNull AppCompatEditText searchInput, @NonNull TextInputLayout textInputLayoutAmount, @NonNull MaterialToolbar toolbar, @NonNull TopupAmountView topupCustom, @NonNull TopupAmountView topupView1, @NonNull TopupAmountView topupView2, @NonNull TopupAmountView topupView3, @NonNull TopupAmountView topupView4, @NonNull TopupAmountView topupView5) {
        this.rootView = rootView;
        this.buttonSave = buttonSave;
        this.layoutAutoTopupSettings = layoutAutoTopupSettings;
        this.layoutSave = layoutSave;
        this.notificationCardterus = notificationCardterus;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.textInputLayoutAmount = textInputLayoutAmount;
        this.toolbar = toolbar;
        this.topupCustom = topupCustom;
        this.topupView1 = topupView1;
        this.topupView2 = topupView2;
        this.topupView3 = topupView3;
        this.topupView4 = topupView4;
        this.topupView5 = topupView5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAutoTopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAutoTopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent lets the inflater build the root's layout params, while attaching is left to
        // the next step. That step needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_auto_topup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAutoTopupBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each step records its id before searching, so the label break leaves the missing id in
        // place. For example, if only topup_view3 is absent, the eleven lookups before it succeed
        // and the exception names R.id.topup_view3. The later topup views are never searched.
        missingId: {
            id = R.id.button_save;
            ButtonComponent buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null) {
                break missingId;
            }

            id = R.id.layout_auto_topup_settings;
            // The section is fetched as a plain View, because only the nested binding below needs
            // its concrete type.
            View layoutAutoTopupSettings = ViewBindings.findChildViewById(rootView, id);
            if (layoutAutoTopupSettings == null) {
                break missingId;
            }
            // The nested bind runs before layout_save is looked up. Any exception it throws leaves
            // this method at once, skipping the remaining lookups and the missing-id message
            // below.
            CoordinatorToolbarBinding binding_layoutAutoTopupSettings = CoordinatorToolbarBinding.bind(layoutAutoTopupSettings);

            id = R.id.layout_save;
            LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
            if (layoutSave == null) {
                break missingId;
            }

            id = R.id.notification_cardterus;
            NotificationComponentView notificationCardterus = ViewBindings.findChildViewById(rootView, id);
            if (notificationCardterus == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_input;
            AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.text_input_layout_amount;
            TextInputLayout textInputLayoutAmount = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutAmount == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.topup_custom;
            TopupAmountView topupCustom = ViewBindings.findChildViewById(rootView, id);
            if (topupCustom == null) {
                break missingId;
            }

            id = R.id.topup_view1;
            TopupAmountView topupView1 = ViewBindings.findChildViewById(rootView, id);
            if (topupView1 == null) {
                break missingId;
            }

            id = R.id.topup_view2;
            TopupAmountView topupView2 = ViewBindings.findChildViewById(rootView, id);
            if (topupView2 == null) {
                break missingId;
            }

            id = R.id.topup_view3;
            TopupAmountView topupView3 = ViewBindings.findChildViewById(rootView, id);
            if (topupView3 == null) {
                break missingId;
            }

            id = R.id.topup_view4;
            TopupAmountView topupView4 = ViewBindings.findChildViewById(rootView, id);
            if (topupView4 == null) {
                break missingId;
            }

            id = R.id.topup_view5;
            TopupAmountView topupView5 = ViewBindings.findChildViewById(rootView, id);
            if (topupView5 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even after
            // all fourteen lookups have succeeded.
            return new FragmentAutoTopupBinding((ConstraintLayout) rootView, buttonSave, binding_layoutAutoTopupSettings, layoutSave, notificationCardterus, recyclerView, searchInput, textInputLayoutAmount, toolbar, topupCustom, topupView1, topupView2, topupView3, topupView4, topupView5);
        }
        // getResourceName turns the id recorded at the failing step into its package:type/entry
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
