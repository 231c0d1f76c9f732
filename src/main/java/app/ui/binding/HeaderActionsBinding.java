package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Binds a header view, two buttons, an image and two texts under a ConstraintLayout root. Each of
 * these views is required.
 */
public final class HeaderActionsBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final ButtonComponent primaryButton;
    public final ButtonComponent secondaryButton;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final SetelHeaderView headerView;

    private HeaderActionsBinding(ConstraintLayout root,
                                 ButtonComponent primaryButton,
                                 ButtonComponent secondaryButton,
                                 ImageView imageView,
                                 TextView titleText,
                                 TextView subtitleText,
                                 SetelHeaderView headerView) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerView = headerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Looks up each required child in order. The first null stops the search, so only that one
     * view is reported.
     */
    public static HeaderActionsBinding bind(View view) {
        // i is updated before each lookup, so the shared throw names the view that was missing.
        int i = 2131362430;
        ButtonComponent buttonComponent = ViewBindings.findChildViewById(view, 2131362430);
        if (buttonComponent != null) {
            i = 2131362458;
            ButtonComponent buttonComponent2 = ViewBindings.findChildViewById(view, 2131362458);
            if (buttonComponent2 != null) {
                i = 2131363404;
                ImageView imageView = ViewBindings.findChildViewById(view, 2131363404);
                if (imageView != null) {
                    i = 2131365520;
                    TextView textView = ViewBindings.findChildViewById(view, 2131365520);
                    if (textView != null) {
                        i = 2131366123;
                        TextView textView2 = ViewBindings.findChildViewById(view, 2131366123);
                        if (textView2 != null) {
                            // This header view id is the same one PhoneFormBinding looks up.
                            i = 2131366500;
                            SetelHeaderView headerView = ViewBindings.findChildViewById(view, 2131366500);
                            if (headerView != null) {
                                return new HeaderActionsBinding((ConstraintLayout) view, buttonComponent, buttonComponent2, imageView, textView, textView2, headerView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. Resolving the name needs the view's Resources, so
        // the view must have been inflated with a context.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
