/*
 * Binds the footer layout, whose root is a FrameLayout, and its single version TextView. Both
 * inflate overloads delegate to bind, which looks up version_text and either builds the binding
 * around it or throws a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/item_setting_footer_app_version.xml that its callers read,
 * found by id under a FrameLayout root.
 */
public final class ItemSettingFooterAppVersionBinding implements ViewBinding {
    /**
     * Typed as FrameLayout, and returned with that type from getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView versionText;

    /**
     * Private, so an instance exists only after bind has found the text view.
     */
    private ItemSettingFooterAppVersionBinding(@NonNull FrameLayout rootView, @NonNull TextView versionText) {
        this.rootView = rootView;
        this.versionText = versionText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingFooterAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params until it is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingFooterAppVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true with a null parent fails at addView below.
        View root = inflater.inflate(R.layout.item_setting_footer_app_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingFooterAppVersionBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // With one lookup there is only one id that can appear in the exception message.
        missingId: {
            id = R.id.version_text;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new ItemSettingFooterAppVersionBinding((FrameLayout) rootView, versionText);
        }
        // getResourceName gives the full resource name of version_text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
