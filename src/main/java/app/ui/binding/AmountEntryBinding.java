/*
 * Wraps an inflated amount-entry layout whose root is a CoordinatorLayout and gives typed, final
 * references to fourteen of its child views plus the root. The static bind method is the only way
 * to build an instance. It looks up each child by resource id in a fixed order, stops at the first
 * id it cannot find, and throws a NullPointerException that names that id. There is no inflate
 * helper here, so the caller inflates the layout and passes its root to bind.
 */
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
 * Implements ViewBinding so generic code can reach the root through getRoot. Every other view is
 * reached through the public final fields, which never change after bind returns.
 */
public final class AmountEntryBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. getRoot narrows the ViewBinding return type to
     * CoordinatorLayout, so callers need no cast.
     */
    private final CoordinatorLayout root;
    public final AppBarLayout appBar;
    /**
     * firstOption and secondOption are separate CheckedTextViews, each with its own checked state.
     * Nothing in this class links the two states.
     */
    public final CheckedTextView firstOption;
    public final CheckedTextView secondOption;
    public final ButtonComponent button;
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * Typed as the app's CustomAmountEditText, so the view under R.id.amountInput must be that
     * class or a subclass. Any other type makes bind fail with a ClassCastException rather than
     * the missing-view exception.
     */
    public final CustomAmountEditText amountInput;
    public final NestedScrollView scrollView;
    public final SeekBar seekBar;
    /**
     * Space draws nothing but is still required here. Removing it from the layout makes bind
     * throw.
     */
    public final Space spacer;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView hintText;
    public final TextView footerText;
    public final MaterialToolbar toolbar;

    /**
     * Private, so every instance comes from bind, which has already checked that no argument is
     * null.
     */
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

    /**
     * Returns the exact view passed to bind, narrowed to CoordinatorLayout.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches beneath rootView but not
     * rootView itself, so an id set on the root counts as missing. The order is appBar,
     * firstOption, secondOption, button, collapsingToolbar, amountInput, scrollView, seekBar,
     * spacer, valueText, labelText, hintText, footerText, toolbar. Only the first missing view is
     * reported: if seekBar and toolbar are both absent, the exception names seekBar and toolbar is
     * never looked up.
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
                            CustomAmountEditText amountInput = (CustomAmountEditText) ViewBindings.findChildViewById(rootView, R.id.amountInput);
                            if (amountInput != null) {
                                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollView);
                                if (scrollView != null) {
                                    SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.seekBar);
                                    if (seekBar != null) {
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
                                                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                            if (toolbar != null) {
                                                                // rootView is cast to CoordinatorLayout only here,
                                                                // after all fourteen lookups succeed. A layout with
                                                                // the right children but a different root type
                                                                // therefore fails with a ClassCastException at this
                                                                // point.
                                                                return new AmountEntryBinding((CoordinatorLayout) rootView, appBar, firstOption, secondOption, button, collapsingToolbar, amountInput, scrollView, seekBar, spacer, valueText, labelText, hintText, footerText, toolbar);
                                                            }
                                                            // Each failure branch turns the numeric id into its
                                                            // full resource name, in the form package:id/entry,
                                                            // for example <package>:id/toolbar. The message then
                                                            // says which view is missing instead of showing a
                                                            // bare integer.
                                                            int id = R.id.toolbar;
                                                            String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                                                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                                        }
                                                        int id = R.id.footerText;
                                                        String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                                                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                                    }
                                                    int id = R.id.hintText;
                                                    String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                                                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                                }
                                                int id = R.id.labelText;
                                                String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                                                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                            }
                                            int id = R.id.valueText;
                                            String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                        }
                                        int id = R.id.spacer;
                                        String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                    }
                                    int id = R.id.seekBar;
                                    String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                }
                                int id = R.id.scrollView;
                                String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                            }
                            int id = R.id.amountInput;
                            String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        }
                        int id = R.id.collapsingToolbar;
                        String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                    int id = R.id.button;
                    String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                int id = R.id.secondOption;
                String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            int id = R.id.firstOption;
            String missingId = String.valueOf(rootView.getResources().getResourceName(id));
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only when the very first lookup fails. The failure branches read bottom-up, with
        // the deepest branch handling the last view looked up.
        int id = R.id.appBar;
        String missingId = String.valueOf(rootView.getResources().getResourceName(id));
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
