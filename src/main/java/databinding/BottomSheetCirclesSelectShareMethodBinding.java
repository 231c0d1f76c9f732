/*
 * Binds the circles share-method bottom sheet: inflate parses the layout unattached, optionally
 * adds it to a parent, and passes the root to bind. bind finds the three text views in order and
 * returns a binding only when all exist; otherwise it throws, naming the first id it could not
 * find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_circles_select_share_method.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetCirclesSelectShareMethodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final TextView textWhatsapp;

    /**
     * Private; bind is the only creator, so every field is non-null.
     */
    private BottomSheetCirclesSelectShareMethodBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelOne, @NonNull TextView textMessage, @NonNull TextView textWhatsapp) {
        this.rootView = rootView;
        this.labelOne = labelOne;
        this.textMessage = textMessage;
        this.textWhatsapp = textWhatsapp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetCirclesSelectShareMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetCirclesSelectShareMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root; the parent only supplies
        // LayoutParams for the root's layout attributes.
        View root = inflater.inflate(R.layout.bottom_sheet_circles_select_share_method, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetCirclesSelectShareMethodBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookup order matters: if label_one and text_whatsapp are both missing, only label_one is
        // reported, because the first failure breaks out here.
        missingId: {
            id = R.id.label_one;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.text_message;
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }

            id = R.id.text_whatsapp;
            TextView textWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (textWhatsapp == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new BottomSheetCirclesSelectShareMethodBinding((ConstraintLayout) rootView, labelOne, textMessage, textWhatsapp);
        }
        // getResourceName yields the package:id/entry form, for example <package>:id/text_message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
