/*
 * Binds the fragment_progress_dialog_split_install layout, whose root is a LinearLayout, keeping
 * that root and one required TextView under the id text_message. inflate passes the new root to
 * bind, which throws with that id's resource name when the TextView is missing and otherwise
 * builds the instance.
 */
package databinding;

import android.widget.LinearLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_progress_dialog_split_install.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class FragmentProgressDialogSplitInstallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textMessage;

    private FragmentProgressDialogSplitInstallBinding(@NonNull LinearLayout rootView, @NonNull TextView textMessage) {
        this.rootView = rootView;
        this.textMessage = textMessage;
    }

    /**
     * Returns the narrower LinearLayout type; bind's cast to LinearLayout throws
     * ClassCastException for any other root, so a binding always holds one.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProgressDialogSplitInstallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProgressDialogSplitInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's root rather than parent;
        // attaching happens on the next lines.
        View root = inflater.inflate(R.layout.fragment_progress_dialog_split_install, parent, false);
        // Requires a non-null parent when true, otherwise addView throws NullPointerException
        // before bind is reached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProgressDialogSplitInstallBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.text_message;
            // A view under text_message that is not a TextView fails the assignment cast with
            // ClassCastException instead of reaching the null check.
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }

            return new FragmentProgressDialogSplitInstallBinding((LinearLayout) rootView, textMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
