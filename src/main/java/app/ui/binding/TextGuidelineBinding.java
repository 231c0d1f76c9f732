/*
 * Binds the text_guideline layout, a ConstraintLayout root with a title text, a guideline and two
 * more texts. inflate creates the view and optionally attaches it, then bind checks all four
 * children before building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.alsaria.zap.R;

public final class TextGuidelineBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Guideline guideline;

    /**
     * Filled from the second_text id, and secondaryText from third_text. BarrierBinding looks up
     * the same ids, but each lookup only searches under the root it is given.
     */
    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    private TextGuidelineBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView titleText,
            @NonNull Guideline guideline,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText) {
        this.root = root;
        this.titleText = titleText;
        this.guideline = guideline;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Stops at the first absent child. id moves on before each lookup, so if the guideline is
     * missing the message names text_guideline_guideline. The local root is a cast of rootView, so
     * a root of another type throws ClassCastException after the four lookups succeed.
     */
    public static TextGuidelineBinding bind(@NonNull View rootView) {
        int id = R.id.text_guideline_title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.text_guideline_title_text);
        if (titleText != null) {
            id = R.id.text_guideline_guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.text_guideline_guideline);
            if (guideline != null) {
                id = R.id.second_text;
                TextView primaryText = ViewBindings.findChildViewById(rootView, R.id.second_text);
                if (primaryText != null) {
                    id = R.id.third_text;
                    TextView secondaryText = ViewBindings.findChildViewById(rootView, R.id.third_text);
                    if (secondaryText != null) {
                        ConstraintLayout root = (ConstraintLayout) rootView;
                        return new TextGuidelineBinding(root, titleText, guideline, primaryText, secondaryText);
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static TextGuidelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater only takes parent's layout parameters. addView
        // then attaches the view on request, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.text_guideline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
