/*
 * Wraps a layout whose root is a single TextView, storing it both as root and as text; bind does
 * no child lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextItemBinding2 implements ViewBinding {
    @NonNull
    private final TextView root;

    @NonNull
    public final TextView text;

    private TextItemBinding2(
            @NonNull TextView root,
            @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static TextItemBinding2 bind(@NonNull View rootView) {
        // Casting null would not throw, so without this check a null would be stored in both
        // non-null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView text = (TextView) rootView;

        return new TextItemBinding2((TextView) rootView, text);
    }

}
