/*
 * Binds a LinearLayout holding a single text view, reachable either through bind on an existing
 * view or through inflate, which inflates, optionally appends the view to a parent and then calls
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class LinearTextBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView textView;

    private LinearTextBinding(
            final LinearLayout rootView,
            final TextView textView
    ) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public static LinearTextBinding bind(@NonNull final View view) {

        final int id_textView = R.id.labelTextView;
        // Filled from R.id.labelTextView; null means the argument has no such descendant.
        final TextView textView = ViewBindings.findChildViewById(view, id_textView);
        if (textView == null) {
            // The resource name makes the thrown message identify the missing entry.
            final String resId = (view.getResources().getResourceName(id_textView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        // The root cast runs last, so a wrong root type surfaces only when the text view was
        // found.
        return new LinearTextBinding(
                (LinearLayout) view,
                textView
        );
    }

    @NonNull
    public static LinearTextBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parentViewGroup,
            final boolean attachToParent
    ) {
        final int id = R.layout.linear_text;
        // false makes inflate return the layout root, which bind needs.
        final View view = inflater.inflate(id, parentViewGroup, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parentViewGroup.addView(view);
        }
        return LinearTextBinding.bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

}
