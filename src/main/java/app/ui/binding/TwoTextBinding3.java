/*
 * Binds the two_text layout, a ConstraintLayout root holding a title and a subtitle text. inflate
 * builds the layout and passes it to bind. bind requires both texts and fails with a
 * NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class TwoTextBinding3 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView subtitleText;

    public final TextView titleText;

    private TwoTextBinding3(ConstraintLayout rootView, TextView subtitleText, TextView titleText) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TwoTextBinding3 bind(View rootView) {
        int id;
        missingId: {
            // The subtitle is checked before the title, so when both are absent the exception
            // names two_text_subtitle.
            id = R.id.two_text_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = R.id.two_text_title;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    // Reached only when both texts were found; a root that is not a
                    // ConstraintLayout throws ClassCastException here.
                    return new TwoTextBinding3((ConstraintLayout) rootView, subtitleText, titleText);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TwoTextBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root takes layout params from parent but is attached only when attachToParent is
        // true; bind then checks the two texts.
        View root = inflater.inflate(R.layout.two_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
