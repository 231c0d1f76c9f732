/*
 * Binds a layout whose root is itself a TextView, from an existing view or by inflating
 * binding_text, without any child lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.alsaria.zap.R;

public final class TextBinding implements ViewBinding {
    private final TextView root;
    public final TextView textView;

    private TextBinding(TextView root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public TextView getRoot() {
        return root;
    }

    public static TextBinding bind(View rootView) {
        // No child search takes place. The only checks are this explicit null test and the cast
        // below, which throws ClassCastException for a root that is not a TextView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) rootView;
        // root and textView are the same object, so getRoot and the textView field return one
        // view.
        return new TextBinding(textView, textView);
    }

    public static TextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.binding_text, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

}
