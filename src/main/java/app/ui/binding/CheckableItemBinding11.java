package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.ui.view.CheckableFrameLayout;

/**
 * Binding whose root is a CheckableFrameLayout, so the checked state lives on the root, not on the
 * icon or label.
 */
public final class CheckableItemBinding11 implements ViewBinding {
    public final ImageView icon;
    public final TextView label;
    private final CheckableFrameLayout root;

    private CheckableItemBinding11(CheckableFrameLayout checkableFrameLayout, ImageView imageView, TextView textView) {
        this.root = checkableFrameLayout;
        this.icon = imageView;
        this.label = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CheckableFrameLayout getRoot() {
        return this.root;
    }

    public static CheckableItemBinding11 bind(View view) {
        // Tracks the id being looked up so a failure reports the exact missing child.
        int i = 2131363420;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131363420);
        if (imageView != null) {
            i = 2131365915;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131365915);
            if (textView != null) {
                // view must itself be a CheckableFrameLayout; passing a child or a plain
                // FrameLayout throws ClassCastException.
                return new CheckableItemBinding11((CheckableFrameLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static CheckableItemBinding11 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated detached so bind sees the root view; the caller's z decides whether it is added
        // to viewGroup.
        View inflate = layoutInflater.inflate(2131559105, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
