package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.ui.view.MiniButtonComponent;

/**
 * Binding for a ConstraintLayout row with a MiniButtonComponent, an icon and three texts.
 */
public final class MiniButtonRowBinding implements ViewBinding {
    public final ImageView icon;
    public final MiniButtonComponent miniButton;
    private final ConstraintLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * The three TextView parameters share a type. Their order in the call decides which field each
     * one fills.
     */
    private MiniButtonRowBinding(ConstraintLayout constraintLayout, MiniButtonComponent miniButtonComponent, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.miniButton = miniButtonComponent;
        this.icon = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.valueText = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The view is inflated detached and added only when z is true. A null parent with z true
     * throws at addView.
     */
    public static MiniButtonRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131559191, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each child is required, and the lookups stop at the first absent one.
     */
    public static MiniButtonRowBinding bind(View view) {
        // i is refreshed before each lookup so the failure message names the right ID.
        int i = 2131362320;
        MiniButtonComponent miniButtonComponent = (MiniButtonComponent) ViewBindings.findChildViewById(view, 2131362320);
        if (miniButtonComponent != null) {
            i = 2131363495;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131363495);
            if (imageView != null) {
                i = 2131365909;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131365909);
                if (textView != null) {
                    i = 2131365910;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131365910);
                    if (textView2 != null) {
                        i = 2131365912;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131365912);
                        if (textView3 != null) {
                            // The root is cast unchecked to ConstraintLayout.
                            return new MiniButtonRowBinding((ConstraintLayout) view, miniButtonComponent, imageView, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
