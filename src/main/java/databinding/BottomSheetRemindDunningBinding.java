/*
 * Binds the dunning-reminder bottom sheet, two ButtonComponent views and a text view, found by id
 * under a ConstraintLayout root. inflate creates the layout and passes its root to bind. bind
 * resolves the three ids in order and either constructs the binding or throws naming the first
 * missing id.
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
import com.alsaria.zap.ui.view.ButtonComponent;

/**
 * Holds the views of layout/bottom_sheet_remind_dunning.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetRemindDunningBinding implements ViewBinding {
    /**
     * getRoot returns this field. bind fills it by casting its argument to ConstraintLayout, so a
     * different root class fails there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The lookup result is assigned to ButtonComponent. A view with this id of another class fails
     * that cast with ClassCastException instead of reaching the null check.
     */
    @NonNull
    public final ButtonComponent buttonConfirm;

    @NonNull
    public final ButtonComponent buttonDismiss;

    @NonNull
    public final TextView textMessage;

    /**
     * The constructor is private and is called only after each lookup has returned a view.
     */
    private BottomSheetRemindDunningBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent buttonConfirm, @NonNull ButtonComponent buttonDismiss, @NonNull TextView textMessage) {
        this.rootView = rootView;
        this.buttonConfirm = buttonConfirm;
        this.buttonDismiss = buttonDismiss;
        this.textMessage = textMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetRemindDunningBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload uses no parent, so nothing is attached and no container layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetRemindDunningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. That keeps root as the inflated layout, which bind expects.
        View root = inflater.inflate(R.layout.bottom_sheet_remind_dunning, parent, false);
        // parent is used without a check, so it must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetRemindDunningBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // If button_dismiss is missing, the block exits with id equal to R.id.button_dismiss, and
        // text_message is never looked up.
        missingId: {
            id = R.id.button_confirm;
            ButtonComponent buttonConfirm = ViewBindings.findChildViewById(rootView, id);
            if (buttonConfirm == null) {
                break missingId;
            }

            id = R.id.button_dismiss;
            ButtonComponent buttonDismiss = ViewBindings.findChildViewById(rootView, id);
            if (buttonDismiss == null) {
                break missingId;
            }

            id = R.id.text_message;
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }

            // This line runs only when all three views exist.
            return new BottomSheetRemindDunningBinding((ConstraintLayout) rootView, buttonConfirm, buttonDismiss, textMessage);
        }
        // The numeric id becomes a resource name in the thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
