/*
 * Wraps a layout that is a single TextView, so bind does no child lookup and inflate only inflates
 * view_single_text and optionally attaches it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alsaria.zap.R;

// Binding for a layout whose root is a single TextView.
public final class SingleTextBinding2 implements ViewBinding {
    private final TextView root;
    /**
     * Holds the same object as root.
     */
    public final TextView text;

    private SingleTextBinding2(TextView root, TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public TextView getRoot() {
        return root;
    }

    public static SingleTextBinding2 bind(View rootView) {
        // Null is the only input checked, and its NullPointerException message is just "rootView".
        // A non-TextView root fails with a ClassCastException instead.
        if (rootView != null) {
            return new SingleTextBinding2((TextView) rootView, (TextView) rootView);
        }
        throw new NullPointerException("rootView");
    }

    public static SingleTextBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // When attach is true the view is added after inflation, so attach true with a null parent
        // throws at addView.
        View rootView = inflater.inflate(R.layout.view_single_text, parent, false);
        if (attach) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
