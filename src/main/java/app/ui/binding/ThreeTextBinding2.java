/*
 * Binds the component_text_three layout to its three text views. inflate creates the layout,
 * optionally adds it to a parent, and passes its root to bind. bind finds firstText, secondText
 * and thirdText by ID and returns the holder, or throws naming the first that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class ThreeTextBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    private ThreeTextBinding2(@NonNull final ConstraintLayout rootView,
            @NonNull final TextView firstText, @NonNull final TextView secondText,
            @NonNull final TextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent is used for layout parameters even when attachToParent is false. With true it must be
     * non-null, because the root is added to it before binding.
     */
    @NonNull
    public static ThreeTextBinding2 inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.component_text_three, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreeTextBinding2 bind(@NonNull final View rootView) {
        // id always holds the view being looked up, so a failed lookup can report its name.
        int id;
        // With three lookups, if secondText is missing, thirdText is never searched and the error
        // names secondText.
        missingId: {
            id = R.id.firstText;
            final TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.secondText;
            final TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.thirdText;
            final TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // A root of a type other than ConstraintLayout fails this cast, after all three texts
            // were found.
            return new ThreeTextBinding2((ConstraintLayout) rootView, firstText, secondText,
                    thirdText);
        }
        // Resolves id to its resource name only on the failure path, so the successful path never
        // touches resources.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
