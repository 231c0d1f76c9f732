/*
 * Wraps a layout whose root is itself a checked text view, exposing that one view both as
 * checkedText and as the root without any child lookup.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import androidx.viewbinding.ViewBinding;

public final class CheckedTextBinding implements ViewBinding {
    public final AppCompatCheckedTextView checkedText;

    private final AppCompatCheckedTextView rootView;

    private CheckedTextBinding(AppCompatCheckedTextView rootView,
            AppCompatCheckedTextView checkedText) {
        this.rootView = rootView;
        this.checkedText = checkedText;
    }

    public static CheckedTextBinding bind(View rootView) {
        // Explicit check because no lookup would otherwise fail on null; a non-null root of
        // another type fails at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        AppCompatCheckedTextView checkedText = (AppCompatCheckedTextView) rootView;

        return new CheckedTextBinding((AppCompatCheckedTextView) rootView, checkedText);
    }

    @Override
    public AppCompatCheckedTextView getRoot() {
        return rootView;
    }
}
