/*
 * Binds the mini_button_item layout under a ConstraintLayout root to six typed children. The
 * inflate overloads build the tree and delegate to bind. bind looks up icon, mini_button,
 * price_text, radio_button, text_incomplete_status and text_information in that order and returns
 * them all in a binding, or throws NullPointerException naming the first id it does not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.MiniButtonComponent;

/**
 * Holds the views of layout/mini_button_item.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class MiniButtonItemBinding implements ViewBinding {
    /**
     * Set to the view bind received after casting it to ConstraintLayout; getRoot returns it
     * unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MiniButtonComponent miniButton;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView textIncompleteStatus;

    @NonNull
    public final TextView textInformation;

    /**
     * Private, so every instance comes from bind and holds six non-null children. Three parameters
     * are TextViews, so their argument order in bind must match this list.
     */
    private MiniButtonItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull MiniButtonComponent miniButton, @NonNull TextView priceText, @NonNull RadioButton radioButton, @NonNull TextView textIncompleteStatus, @NonNull TextView textInformation) {
        this.rootView = rootView;
        this.icon = icon;
        this.miniButton = miniButton;
        this.priceText = priceText;
        this.radioButton = radioButton;
        this.textIncompleteStatus = textIncompleteStatus;
        this.textInformation = textInformation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MiniButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MiniButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Keeps attach false so inflate returns the ConstraintLayout root for bind; parent still
        // supplies the root's layout params.
        View root = inflater.inflate(R.layout.mini_button_item, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MiniButtonItemBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // A null from any lookup breaks out of this block past the return, so the throw below sees
        // id set to that view. For example, if price_text is absent, icon and mini_button were
        // already found and the lookups from radio_button onward never run.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.mini_button;
            // The generic lookup result is cast to MiniButtonComponent on assignment, so a view of
            // another class under this id throws ClassCastException instead of the missing-id
            // error.
            MiniButtonComponent miniButton = ViewBindings.findChildViewById(rootView, id);
            if (miniButton == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.radio_button;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.text_incomplete_status;
            TextView textIncompleteStatus = ViewBindings.findChildViewById(rootView, id);
            if (textIncompleteStatus == null) {
                break missingId;
            }

            id = R.id.text_information;
            TextView textInformation = ViewBindings.findChildViewById(rootView, id);
            if (textInformation == null) {
                break missingId;
            }

            return new MiniButtonItemBinding((ConstraintLayout) rootView, icon, miniButton, priceText, radioButton, textIncompleteStatus, textInformation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
