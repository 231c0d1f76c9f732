/*
 * Binds the fragment_save_vehicle layout: a header view, three RecyclerViews, a TextInputLayout, a
 * button and several text views under a ConstraintLayout root. inflate turns the layout into a
 * tree and gives its root to bind. bind checks thirteen ids one by one in a fixed order and throws
 * naming the first missing one. Otherwise it stores all thirteen in a holder whose fields are set
 * once by the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of layout/fragment_save_vehicle.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentSaveVehicleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    /**
     * Typed as TextView, so any TextView subclass under edit_brand_model, an EditText included,
     * passes the lookup, but callers see only TextView methods without a cast.
     */
    @NonNull
    public final TextView editBrandModel;

    @NonNull
    public final TextView editConnectors;

    /**
     * Bound separately from textInputEditText; bind looks each one up by its own id under the
     * root, and neither is reached through the other.
     */
    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * The three RecyclerViews share one type, so their order in the constructor call decides which
     * id each field holds; swapping two arguments compiles but binds the wrong list.
     */
    @NonNull
    public final RecyclerView recyclerEngineType;

    @NonNull
    public final RecyclerView recyclerVehicleColour;

    @NonNull
    public final RecyclerView recyclerVehicleType;

    @NonNull
    public final SetelHeaderView setelToolBarLayout;

    @NonNull
    public final TextView textBrandModel;

    @NonNull
    public final TextView textConnectorsLabel;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textEngineLabel;

    /**
     * Also typed only as TextView, like editBrandModel, so the lookup under text_input_edit_text
     * accepts any TextView subclass.
     */
    @NonNull
    public final TextView textInputEditText;

    /**
     * Private, so bind is the only way in; every argument has already been checked non-null there.
     */
    private FragmentSaveVehicleBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull TextView editBrandModel, @NonNull TextView editConnectors, @NonNull TextInputLayout inputLayout, @NonNull RecyclerView recyclerEngineType, @NonNull RecyclerView recyclerVehicleColour, @NonNull RecyclerView recyclerVehicleType, @NonNull SetelHeaderView setelToolBarLayout, @NonNull TextView textBrandModel, @NonNull TextView textConnectorsLabel, @NonNull TextView textDescription, @NonNull TextView textEngineLabel, @NonNull TextView textInputEditText) {
        this.rootView = rootView;
        this.button = button;
        this.editBrandModel = editBrandModel;
        this.editConnectors = editConnectors;
        this.inputLayout = inputLayout;
        this.recyclerEngineType = recyclerEngineType;
        this.recyclerVehicleColour = recyclerVehicleColour;
        this.recyclerVehicleType = recyclerVehicleType;
        this.setelToolBarLayout = setelToolBarLayout;
        this.textBrandModel = textBrandModel;
        this.textConnectorsLabel = textConnectorsLabel;
        this.textDescription = textDescription;
        this.textEngineLabel = textEngineLabel;
        this.textInputEditText = textInputEditText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSaveVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSaveVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's root rather than parent; a null
        // parent with attachToParent true throws from addView before bind runs.
        View root = inflater.inflate(R.layout.fragment_save_vehicle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSaveVehicleBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // A failed lookup breaks to the throw after this block with id still naming it; e.g. if
        // button and input_layout were both missing, only button is reported because it is checked
        // first.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.edit_brand_model;
            TextView editBrandModel = ViewBindings.findChildViewById(rootView, id);
            if (editBrandModel == null) {
                break missingId;
            }

            id = R.id.edit_connectors;
            TextView editConnectors = ViewBindings.findChildViewById(rootView, id);
            if (editConnectors == null) {
                break missingId;
            }

            id = R.id.input_layout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.recycler_engine_type;
            RecyclerView recyclerEngineType = ViewBindings.findChildViewById(rootView, id);
            if (recyclerEngineType == null) {
                break missingId;
            }

            id = R.id.recycler_vehicle_colour;
            RecyclerView recyclerVehicleColour = ViewBindings.findChildViewById(rootView, id);
            if (recyclerVehicleColour == null) {
                break missingId;
            }

            id = R.id.recycler_vehicle_type;
            RecyclerView recyclerVehicleType = ViewBindings.findChildViewById(rootView, id);
            if (recyclerVehicleType == null) {
                break missingId;
            }

            id = R.id.setel_tool_bar_layout;
            // Cast to SetelHeaderView on assignment, so a different view class under
            // setel_tool_bar_layout throws ClassCastException rather than reaching the null check.
            SetelHeaderView setelToolBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (setelToolBarLayout == null) {
                break missingId;
            }

            id = R.id.text_brand_model;
            TextView textBrandModel = ViewBindings.findChildViewById(rootView, id);
            if (textBrandModel == null) {
                break missingId;
            }

            id = R.id.text_connectors_label;
            TextView textConnectorsLabel = ViewBindings.findChildViewById(rootView, id);
            if (textConnectorsLabel == null) {
                break missingId;
            }

            id = R.id.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.text_engine_label;
            TextView textEngineLabel = ViewBindings.findChildViewById(rootView, id);
            if (textEngineLabel == null) {
                break missingId;
            }

            id = R.id.text_input_edit_text;
            TextView textInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed; the cast to ConstraintLayout throws
            // ClassCastException if the root is some other type.
            return new FragmentSaveVehicleBinding((ConstraintLayout) rootView, button, editBrandModel, editConnectors, inputLayout, recyclerEngineType, recyclerVehicleColour, recyclerVehicleType, setelToolBarLayout, textBrandModel, textConnectorsLabel, textDescription, textEngineLabel, textInputEditText);
        }
        // For example, the name ends in id/recycler_vehicle_colour when that was the first id not
        // found; an id unknown to these resources makes getResourceName throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
