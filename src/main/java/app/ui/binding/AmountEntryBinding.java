package app.ui.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.CustomAmountEditText;

/**
 * Holds the amount entry screen views under a CoordinatorLayout root.
 */
public final class AmountEntryBinding implements ViewBinding {
    private final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final CheckedTextView firstOption;
    public final CheckedTextView secondOption;
    public final ButtonComponent button;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CustomAmountEditText amountInput;
    public final NestedScrollView scrollView;
    public final SeekBar seekBar;
    public final Space spacer;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView hintText;
    public final TextView footerText;
    public final MaterialToolbar toolbar;

    private AmountEntryBinding(CoordinatorLayout root, AppBarLayout appBar, CheckedTextView firstOption, CheckedTextView secondOption, ButtonComponent button, CollapsingToolbarLayout collapsingToolbar, CustomAmountEditText amountInput, NestedScrollView scrollView, SeekBar seekBar, Space spacer, TextView valueText, TextView labelText, TextView hintText, TextView footerText, MaterialToolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.button = button;
        this.collapsingToolbar = collapsingToolbar;
        this.amountInput = amountInput;
        this.scrollView = scrollView;
        this.seekBar = seekBar;
        this.spacer = spacer;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Fourteen children are checked in field order and the first missing one throws; a view of the
     * wrong class under a matching ID fails with ClassCastException instead.
     */
    public static AmountEntryBinding bind(View rootView) {
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBar);
        if (appBar != null) {
            CheckedTextView firstOption = (CheckedTextView) ViewBindings.findChildViewById(rootView, R.id.firstOption);
            if (firstOption != null) {
                CheckedTextView secondOption = (CheckedTextView) ViewBindings.findChildViewById(rootView, R.id.secondOption);
                if (secondOption != null) {
                    ButtonComponent button = (ButtonComponent) ViewBindings.findChildViewById(rootView, R.id.button);
                    if (button != null) {
                        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, R.id.collapsingToolbar);
                        if (collapsingToolbar != null) {
                            // amountInput must be the custom CustomAmountEditText, not a plain
                            // EditText, or the cast fails.
                            CustomAmountEditText amountInput = (CustomAmountEditText) ViewBindings.findChildViewById(rootView, R.id.amountInput);
                            if (amountInput != null) {
                                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollView);
                                if (scrollView != null) {
                                    SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.seekBar);
                                    if (seekBar != null) {
                                        // spacer must be an androidx.legacy Space; a framework
                                        // Space under the same ID fails the cast.
                                        Space spacer = (Space) ViewBindings.findChildViewById(rootView, R.id.spacer);
                                        if (spacer != null) {
                                            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, R.id.valueText);
                                            if (valueText != null) {
                                                TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, R.id.labelText);
                                                if (labelText != null) {
                                                    TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, R.id.hintText);
                                                    if (hintText != null) {
                                                        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.footerText);
                                                        if (footerText != null) {
                                                            // The toolbar ID is shared by name with other
                                                            // layouts, so lookup relies on it being unique
                                                            // within this root.
                                                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                            if (toolbar != null) {
                                                                // The root is cast only after all children are
                                                                // found, so missing children are reported before a
                                                                // wrong root type.
                                                                return new AmountEntryBinding((CoordinatorLayout) rootView, appBar, firstOption, secondOption, button, collapsingToolbar, amountInput, scrollView, seekBar, spacer, valueText, labelText, hintText, footerText, toolbar);
                                                            }
                                                            // Every failure branch builds its message from the
                                                            // resource name of the ID that was checked just
                                                            // above it.
                                                            int i = R.id.toolbar;
                                                            String valueOf = String.valueOf(rootView.getResources().getResourceName(i));
                                                            throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
                                                        }
                                                        int i2 = R.id.footerText;
                                                        String valueOf2 = String.valueOf(rootView.getResources().getResourceName(i2));
                                                        throw new NullPointerException("Missing required view with ID: ".concat(valueOf2));
                                                    }
                                                    int i3 = R.id.hintText;
                                                    String valueOf3 = String.valueOf(rootView.getResources().getResourceName(i3));
                                                    throw new NullPointerException("Missing required view with ID: ".concat(valueOf3));
                                                }
                                                int i4 = R.id.labelText;
                                                String valueOf4 = String.valueOf(rootView.getResources().getResourceName(i4));
                                                throw new NullPointerException("Missing required view with ID: ".concat(valueOf4));
                                            }
                                            int i5 = R.id.valueText;
                                            String valueOf5 = String.valueOf(rootView.getResources().getResourceName(i5));
                                            throw new NullPointerException("Missing required view with ID: ".concat(valueOf5));
                                        }
                                        int i6 = R.id.spacer;
                                        String valueOf6 = String.valueOf(rootView.getResources().getResourceName(i6));
                                        throw new NullPointerException("Missing required view with ID: ".concat(valueOf6));
                                    }
                                    int i7 = R.id.seekBar;
                                    String valueOf7 = String.valueOf(rootView.getResources().getResourceName(i7));
                                    throw new NullPointerException("Missing required view with ID: ".concat(valueOf7));
                                }
                                int i8 = R.id.scrollView;
                                String valueOf8 = String.valueOf(rootView.getResources().getResourceName(i8));
                                throw new NullPointerException("Missing required view with ID: ".concat(valueOf8));
                            }
                            int i9 = R.id.amountInput;
                            String valueOf9 = String.valueOf(rootView.getResources().getResourceName(i9));
                            throw new NullPointerException("Missing required view with ID: ".concat(valueOf9));
                        }
                        int i10 = R.id.collapsingToolbar;
                        String valueOf10 = String.valueOf(rootView.getResources().getResourceName(i10));
                        throw new NullPointerException("Missing required view with ID: ".concat(valueOf10));
                    }
                    int i11 = R.id.button;
                    String valueOf11 = String.valueOf(rootView.getResources().getResourceName(i11));
                    throw new NullPointerException("Missing required view with ID: ".concat(valueOf11));
                }
                int i12 = R.id.secondOption;
                String valueOf12 = String.valueOf(rootView.getResources().getResourceName(i12));
                throw new NullPointerException("Missing required view with ID: ".concat(valueOf12));
            }
            int i13 = R.id.firstOption;
            String valueOf13 = String.valueOf(rootView.getResources().getResourceName(i13));
            throw new NullPointerException("Missing required view with ID: ".concat(valueOf13));
        }
        // Reached only when the first lookup fails, which usually means the wrong layout was
        // passed in.
        int i14 = R.id.appBar;
        String valueOf14 = String.valueOf(rootView.getResources().getResourceName(i14));
        throw new NullPointerException("Missing required view with ID: ".concat(valueOf14));
    }
}
