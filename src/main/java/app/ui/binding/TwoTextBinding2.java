/*
 * Holds two text views from the ConstraintLayout-rooted layout R.layout.two_text2. inflate builds
 * the tree and defers to bind, which looks up both children and constructs the binding only if
 * neither lookup returns null. Otherwise a NullPointerException names the missing id.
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

public final class TwoTextBinding2 implements ViewBinding {
    private final ConstraintLayout root;
    public final TextView firstText;
    public final TextView secondText;

    private TwoTextBinding2(ConstraintLayout root, TextView firstText, TextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * parent supplies layout params during inflation even when the view is not attached. Passing
     * attachToParent true with a null parent makes addView throw NullPointerException.
     */
    public static TwoTextBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.two_text2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TwoTextBinding2 bind(View view) {
        int id;
        missing_block: {
            id = R.id.editable_row_subtitle_view;
            TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
            if (firstText == null) {
                break missing_block;
            }
            id = R.id.info_row2_label_three;
            TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
            if (secondText == null) {
                break missing_block;
            }
            // The root cast assumes a ConstraintLayout; another root type throws
            // ClassCastException after both children were found.
            return new TwoTextBinding2((ConstraintLayout) view, firstText, secondText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
