/*
 * Binds the text_frame layout, a FrameLayout holding one TextView, from either a fresh inflate or
 * an existing root. bind looks up frame_text5_text and throws a NullPointerException with that
 * ID's name if it is missing; otherwise it casts the root and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class TextFrameBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final TextView textView;

    private TextFrameBinding(@NonNull FrameLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public @NonNull FrameLayout getRoot() {
        return rootView;
    }


    public static TextFrameBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.frame_text5_text;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root is stored once, with no separate frame field; a root that is not a
            // FrameLayout throws ClassCastException here.
            return new TextFrameBinding((FrameLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TextFrameBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_frame, parent, false);
        // parent must be non-null when this is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
