/*
 * Wraps a layout whose root is itself the checked text view, so bind needs no child lookups: root
 * and checkedText are the same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

public final class CheckedTextItemBinding2 implements ViewBinding {
    @NonNull
    private final AppCompatCheckedTextView root;

    @NonNull
    public final AppCompatCheckedTextView checkedText;

    private CheckedTextItemBinding2(
            @NonNull AppCompatCheckedTextView root,
            @NonNull AppCompatCheckedTextView checkedText) {
        this.root = root;
        this.checkedText = checkedText;
    }

    @Override
    @NonNull
    public AppCompatCheckedTextView getRoot() {
        return root;
    }

    @NonNull
    public static CheckedTextItemBinding2 bind(@NonNull View rootView) {
        // Casting null does not throw, so without this check a null root would be stored in both
        // non-null fields instead of failing here with the parameter's name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        AppCompatCheckedTextView checkedText = (AppCompatCheckedTextView) rootView;

        return new CheckedTextItemBinding2((AppCompatCheckedTextView) rootView, checkedText);
    }
}
