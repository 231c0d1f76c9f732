/*
 * Binds layout text_item to its two TextViews under a LinearLayout root: inflate builds the views
 * and passes the root to bind, which looks up text_view and then update_day_text. The binding is
 * built only once both are found. The first one missing is named in a NullPointerException, so a
 * returned binding has no null view.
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
 * Holds the views of layout/text_item.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class TextItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView updateDayText;

    private TextItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textView, @NonNull TextView updateDayText) {
        this.rootView = rootView;
        this.textView = textView;
        this.updateDayText = updateDayText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params; attaching is done by hand
        // next and needs a non-null parent.
        View root = inflater.inflate(R.layout.text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextItemBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Reached only after text_view was found, so if this lookup fails, id names
            // update_day_text and not text_view.
            id = R.id.update_day_text;
            TextView updateDayText = ViewBindings.findChildViewById(rootView, id);
            if (updateDayText == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new TextItemBinding((LinearLayout) rootView, textView, updateDayText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
