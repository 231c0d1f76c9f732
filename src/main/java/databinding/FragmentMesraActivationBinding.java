/*
 * Inflates or wraps the fragment_mesra_activation layout and resolves eight child views by id into
 * final public fields, so callers reach them without further lookups. Both inflate overloads end
 * in bind. bind searches the ids in a fixed order and builds an instance only when all of them are
 * found. The first id that cannot be found stops the search and is named in a
 * NullPointerException. The root must be a ConstraintLayout, because bind casts it once every
 * lookup has succeeded.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of layout/fragment_mesra_activation.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentMesraActivationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final Button buttonActivate;

    @NonNull
    public final LinearLayout layoutTermsOfUse;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView textIdNumber;

    @NonNull
    public final TextView textTermsOfUse;

    @NonNull
    public final TextInputLayout tilIdNumber;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so instances come only from bind, which passes every argument non-null after its
     * lookups.
     */
    private FragmentMesraActivationBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull Button buttonActivate, @NonNull LinearLayout layoutTermsOfUse, @NonNull TextView subtitleText, @NonNull TextView textIdNumber, @NonNull TextView textTermsOfUse, @NonNull TextInputLayout tilIdNumber, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.buttonActivate = buttonActivate;
        this.layoutTermsOfUse = layoutTermsOfUse;
        this.subtitleText = subtitleText;
        this.textIdNumber = textIdNumber;
        this.textTermsOfUse = textTermsOfUse;
        this.tilIdNumber = tilIdNumber;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMesraActivationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMesraActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent lets the inflater give the root layout params without adding it. addView
        // below adds it only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_mesra_activation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMesraActivationBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each step stores its id before searching, so a break leaves id naming the view that was
        // not found. Example: if button and button_activate exist but layout_terms_of_use does
        // not, the third check breaks with id set to R.id.layout_terms_of_use. The return is
        // skipped and the exception names that id.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.button_activate;
            Button buttonActivate = ViewBindings.findChildViewById(rootView, id);
            if (buttonActivate == null) {
                break missingId;
            }

            id = R.id.layout_terms_of_use;
            LinearLayout layoutTermsOfUse = ViewBindings.findChildViewById(rootView, id);
            if (layoutTermsOfUse == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.text_id_number;
            TextView textIdNumber = ViewBindings.findChildViewById(rootView, id);
            if (textIdNumber == null) {
                break missingId;
            }

            id = R.id.text_terms_of_use;
            TextView textTermsOfUse = ViewBindings.findChildViewById(rootView, id);
            if (textTermsOfUse == null) {
                break missingId;
            }

            id = R.id.til_id_number;
            TextInputLayout tilIdNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilIdNumber == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all eight views were found; the cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new FragmentMesraActivationBinding((ConstraintLayout) rootView, button, buttonActivate, layoutTermsOfUse, subtitleText, textIdNumber, textTermsOfUse, tilIdNumber, toolbar);
        }
        // Reached only through a break. getResourceName turns the int id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
