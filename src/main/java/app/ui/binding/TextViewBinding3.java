/*
 * Wraps a layout whose root is itself a single TextView, so bind does no child search. bind checks
 * for null, casts the root, and stores it twice, as both root and textView. inflate creates the
 * view from the text_view3 layout and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alsaria.zap.R;

@SuppressWarnings({
    "unused",
    "RedundantSuppression"
})
public final class TextViewBinding3 implements ViewBinding {
    @NonNull
    private final TextView root;

    @NonNull
    public final TextView textView;

    private TextViewBinding3(@NonNull TextView root, @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static TextViewBinding3 bind(@NonNull View rootView) {
        // On null, throws NullPointerException with the message rootView. A root that is not a
        // TextView fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView textView = (TextView) rootView;

        return new TextViewBinding3((TextView) rootView, textView);
    }

    // Inflates without attaching, then adds the view to parent only when attachToParent is true,
    // which requires a non-null parent.
    @NonNull
    public static TextViewBinding3 inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_view3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
