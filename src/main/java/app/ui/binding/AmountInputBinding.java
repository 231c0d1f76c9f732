/*
 * Holds typed references to the views of an amount-entry layout with a LinearLayout root: a
 * button, a constraint layout, a custom amount edit text, a progress bar, a seek bar and four text
 * labels. The static bind method looks up each child by resource ID in a fixed order. It either
 * builds an instance holding all of them or throws, naming the first ID it could not find. Callers
 * then read the public final fields and getRoot, and nothing is looked up again after
 * construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.CustomAmountEditText;

public final class AmountInputBinding implements ViewBinding {
    /**
     * Root view passed to bind. It is kept private and exposed only through getRoot, typed as
     * LinearLayout.
     */
    private final LinearLayout rootView;
    public final ButtonComponent button;
    public final ConstraintLayout layout;
    public final CustomAmountEditText amountInput;
    public final ProgressBar progressBar;
    public final SeekBar seekBar;
    public final TextView primaryLabel;
    public final TextView secondaryLabel;
    public final TextView minLabel;
    public final TextView maxLabel;

    /**
     * Private, so instances come only from bind, which reaches this call only after every argument
     * was found non-null.
     */
    private AmountInputBinding(LinearLayout rootView, ButtonComponent button,
                               ConstraintLayout layout, CustomAmountEditText amountInput,
                               ProgressBar progressBar, SeekBar seekBar, TextView primaryLabel,
                               TextView secondaryLabel, TextView minLabel, TextView maxLabel) {
        this.rootView = rootView;
        this.button = button;
        this.layout = layout;
        this.amountInput = amountInput;
        this.progressBar = progressBar;
        this.seekBar = seekBar;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
    }

    /**
     * Each lookup runs only after the previous one returned non-null, so the first absent view
     * stops the chain. id is reassigned before every lookup, so on failure it still holds the ID
     * that returned null. Example: if the button and layout are found but R.id.amount_input is
     * not, id is left at R.id.amount_input and the exception names that resource.
     */
    public static AmountInputBinding bind(View view) {
        int id = R.id.button;
        ButtonComponent button = (ButtonComponent) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.layout;
            ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (layout != null) {
                id = R.id.amount_input;
                CustomAmountEditText amountInput = (CustomAmountEditText) ViewBindings.findChildViewById(view, id);
                if (amountInput != null) {
                    id = R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                    if (progressBar != null) {
                        id = R.id.seek_bar;
                        SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, id);
                        if (seekBar != null) {
                            id = R.id.primary_label;
                            TextView primaryLabel = (TextView) ViewBindings.findChildViewById(view, id);
                            if (primaryLabel != null) {
                                id = R.id.secondary_label;
                                TextView secondaryLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                if (secondaryLabel != null) {
                                    id = R.id.min_label;
                                    TextView minLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (minLabel != null) {
                                        id = R.id.max_label;
                                        TextView maxLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (maxLabel != null) {
                                            // The root is cast only after all nine children were
                                            // found. A root that is not a LinearLayout fails here
                                            // with ClassCastException rather than the missing-view
                                            // exception.
                                            return new AmountInputBinding((LinearLayout) view, button, layout, amountInput, progressBar, seekBar, primaryLabel, secondaryLabel, minLabel, maxLabel);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
