/*
 * Binds a FrameLayout root that holds one TextView, either by inflating the frame_text2 layout or
 * by wrapping an existing view. inflate always hands the new view to bind. bind looks up the text
 * view and throws a NullPointerException naming its ID if it is absent.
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

public final class FrameTextBinding2 implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    public final FrameLayout frame;

    public final TextView textView;

    private FrameTextBinding2(@NonNull FrameLayout rootView,
                             @NonNull FrameLayout frame,
                             @NonNull TextView textView) {
        this.rootView = rootView;
        this.frame = frame;
        this.textView = textView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }


    public static FrameTextBinding2 bind(@NonNull View rootView) {
        int id;
        missingId:
        {

            id = R.id.frame_text2_text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // No lookup is done for frame. The root fills both rootView and frame, so the two
            // fields refer to the same object.
            return new FrameTextBinding2((FrameLayout) rootView, (FrameLayout) rootView,
                    textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FrameTextBinding2 inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so parent, when given, only supplies layout
        // parameters; attaching is left to addView below.
        View root = inflater.inflate(R.layout.frame_text2, parent, false);
        // parent must be non-null whenever attachToParent is true, or calling addView on it throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
