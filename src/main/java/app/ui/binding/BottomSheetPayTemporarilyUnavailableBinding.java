/*
 * Binds a ConstraintLayout-rooted layout holding a Button and an ImageView, found by id. inflate
 * builds the tree and passes it to bind, which checks button_got_it and then image_close. bind
 * throws on the first one absent, so a returned instance holds both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_pay_temporarily_unavailable.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetPayTemporarilyUnavailableBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonGotIt;

    @NonNull
    public final ImageView imageClose;

    private BottomSheetPayTemporarilyUnavailableBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonGotIt, @NonNull ImageView imageClose) {
        this.rootView = rootView;
        this.buttonGotIt = buttonGotIt;
        this.imageClose = imageClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetPayTemporarilyUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the layout_ attributes on the layout's root are not turned into
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetPayTemporarilyUnavailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached even when attaching and adds the view by hand afterwards, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_pay_temporarily_unavailable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetPayTemporarilyUnavailableBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button_got_it;
            Button buttonGotIt = ViewBindings.findChildViewById(rootView, id);
            if (buttonGotIt == null) {
                break missingId;
            }

            // Reached only if button_got_it was found. If image_close alone is absent, id now
            // holds it and the exception names image_close.
            id = R.id.image_close;
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new BottomSheetPayTemporarilyUnavailableBinding((ConstraintLayout) rootView, buttonGotIt, imageClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
