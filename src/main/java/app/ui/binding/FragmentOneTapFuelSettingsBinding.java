/*
 * Turns the one tap fuel settings layout into one object holding its save button, header and
 * footer compose views, containers, help image, label, required text, toggle and a nested subsidy
 * section. Callers inflate through one of the two inflate methods or bind an existing root. bind
 * looks up eleven ids in a fixed order and builds the object only when all are present. The
 * section include is wrapped in a LayoutOneTapFuelSubsidyBinding, so its inner views are reached
 * through sectionBinding and not through this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

/**
 * Holds the views of layout/fragment_one_tap_fuel_settings.xml that its callers read,
 * found by id under a FrameLayout root.
 */
public final class FragmentOneTapFuelSettingsBinding implements ViewBinding {
    /**
     * Cast from the view given to bind only after all lookups pass, so a root of another type
     * fails with a ClassCastException at that step.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ButtonComponent buttonSave;

    @NonNull
    public final ComposeView composeFooter;

    @NonNull
    public final ComposeView composeHeader;

    @NonNull
    public final View containerOneTapFuelSettings;

    @NonNull
    public final View containerSelectFuelType;

    @NonNull
    public final View frame;

    @NonNull
    public final ImageView imageHelp;

    @NonNull
    public final TextView label;

    /**
     * Built from the include found under section_binding; the views inside it belong to this
     * nested binding object.
     */
    @NonNull
    public final LayoutOneTapFuelSubsidyBinding sectionBinding;

    @NonNull
    public final TextView textFuelTypeRequired;

    @NonNull
    public final CheckBox toggle;

    /**
     * Private, so every instance is made by bind with arguments it has already checked for null.
     */
    private FragmentOneTapFuelSettingsBinding(@NonNull FrameLayout rootView, @NonNull ButtonComponent buttonSave, @NonNull ComposeView composeFooter, @NonNull ComposeView composeHeader, @NonNull View containerOneTapFuelSettings, @NonNull View containerSelectFuelType, @NonNull View frame, @NonNull ImageView imageHelp, @NonNull TextView label, @NonNull LayoutOneTapFuelSubsidyBinding sectionBinding, @NonNull TextView textFuelTypeRequired, @NonNull CheckBox toggle) {
        this.rootView = rootView;
        this.buttonSave = buttonSave;
        this.composeFooter = composeFooter;
        this.composeHeader = composeHeader;
        this.containerOneTapFuelSettings = containerOneTapFuelSettings;
        this.containerSelectFuelType = containerSelectFuelType;
        this.frame = frame;
        this.imageHelp = imageHelp;
        this.label = label;
        this.sectionBinding = sectionBinding;
        this.textFuelTypeRequired = textFuelTypeRequired;
        this.toggle = toggle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOneTapFuelSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater always receives false, so parent only provides layout params and bind gets
     * the inflated root instead of the parent. A true attachToParent calls addView on parent, so
     * parent must then be non-null.
     */
    @NonNull
    public static FragmentOneTapFuelSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_one_tap_fuel_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step sets id before looking it up, so breaking out of missingId leaves id naming the
     * first absent view in this order. The typed locals cast what findChildViewById returns, so a
     * view of the wrong class under an id raises a ClassCastException instead of being reported
     * missing.
     */
    @NonNull
    public static FragmentOneTapFuelSettingsBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button_save;
            ButtonComponent buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null) {
                break missingId;
            }

            id = R.id.compose_footer;
            ComposeView composeFooter = ViewBindings.findChildViewById(rootView, id);
            if (composeFooter == null) {
                break missingId;
            }

            id = R.id.compose_header;
            ComposeView composeHeader = ViewBindings.findChildViewById(rootView, id);
            if (composeHeader == null) {
                break missingId;
            }

            id = R.id.container_one_tap_fuel_settings;
            View containerOneTapFuelSettings = ViewBindings.findChildViewById(rootView, id);
            if (containerOneTapFuelSettings == null) {
                break missingId;
            }

            id = R.id.container_select_fuel_type;
            View containerSelectFuelType = ViewBindings.findChildViewById(rootView, id);
            if (containerSelectFuelType == null) {
                break missingId;
            }

            id = R.id.frame;
            View frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.image_help;
            ImageView imageHelp = ViewBindings.findChildViewById(rootView, id);
            if (imageHelp == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The include is located as a plain view first, so its absence is reported with its
            // own id. Only then is it passed to LayoutOneTapFuelSubsidyBinding.bind, whose
            // exceptions leave this method unchanged.
            id = R.id.section_binding;
            View sectionBinding = ViewBindings.findChildViewById(rootView, id);
            if (sectionBinding == null) {
                break missingId;
            }
            LayoutOneTapFuelSubsidyBinding binding_sectionBinding = LayoutOneTapFuelSubsidyBinding.bind(sectionBinding);

            id = R.id.text_fuel_type_required;
            TextView textFuelTypeRequired = ViewBindings.findChildViewById(rootView, id);
            if (textFuelTypeRequired == null) {
                break missingId;
            }

            id = R.id.toggle;
            CheckBox toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            // Reached only when all eleven lookups found a view; the nested section binding is
            // passed instead of its raw view.
            return new FragmentOneTapFuelSettingsBinding((FrameLayout) rootView, buttonSave, composeFooter, composeHeader, containerOneTapFuelSettings, containerSelectFuelType, frame, imageHelp, label, binding_sectionBinding, textFuelTypeRequired, toggle);
        }
        // Looks up the resource name of the recorded id, so the message names the view, for
        // example ending in id/toggle when the toggle is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
