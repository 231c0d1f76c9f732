/*
 * Gives typed access to the children of a form screen whose root is a CoordinatorLayout. bind is
 * the only way to create an instance: the caller inflates the layout itself and passes in its
 * root. bind looks up fifteen children by ID in a fixed sequence and throws at the first one that
 * is absent, naming that ID's resource. The root is cast after the first four lookups and stored
 * both as the private root that getRoot returns and as the public contentLayout field. All fields
 * are final and assigned once by the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.CircularProgressIndicator;
import com.alsaria.zap.ui.view.SetelHeaderView;
import com.alsaria.zap.ui.view.SetelTextInputLayout;

/**
 * Implements ViewBinding with getRoot narrowed to CoordinatorLayout; the class offers no inflate
 * helper, so callers must inflate the layout before calling bind.
 */
public final class FormScreenBinding4 implements ViewBinding {

    /**
     * Private reference to the root; contentLayout holds the same object.
     */
    private final CoordinatorLayout rootLayout;

    /**
     * Child with ID button, found by the first lookup in bind.
     */
    public final ButtonComponent button;

    /**
     * AppCompatEditText with ID editText.
     */
    public final AppCompatEditText firstEditText;

    /**
     * AppCompatEditText with ID editText2, searched only after editText was found.
     */
    public final AppCompatEditText secondEditText;

    /**
     * Child with ID editText3, cast to TextInputEditText rather than AppCompatEditText like the
     * two before it, so the view at that ID must be a TextInputEditText or bind throws
     * ClassCastException.
     */
    public final TextInputEditText textInputEditText;

    /**
     * Not a child lookup: bind stores the root view here, so this equals getRoot().
     */
    public final CoordinatorLayout contentLayout;

    /**
     * NestedScrollView with ID nestedScrollView, the first lookup after the root cast.
     */
    public final NestedScrollView scrollView;

    /**
     * Child with ID progressBar, cast to the CircularProgressIndicator type from the ui.view
     * package.
     */
    public final CircularProgressIndicator progressIndicator;

    /**
     * RecyclerView with ID recyclerView.
     */
    public final RecyclerView firstRecyclerView;

    /**
     * RecyclerView with ID recyclerView2.
     */
    public final RecyclerView secondRecyclerView;

    /**
     * RecyclerView with ID recyclerView3.
     */
    public final RecyclerView thirdRecyclerView;

    /**
     * TextView with ID textView5.
     */
    public final TextView firstLabel;

    /**
     * TextView with ID textView6.
     */
    public final TextView secondLabel;

    /**
     * TextView with ID textView7.
     */
    public final TextView thirdLabel;

    /**
     * TextView with ID textView8.
     */
    public final TextView fourthLabel;

    /**
     * Child with ID textInputLayout, cast to the custom text input layout type from the ui.view
     * package.
     */
    public final SetelTextInputLayout inputLayout;

    /**
     * Child with ID headerView, the final lookup; bind holds it in a local named toolbar before
     * storing it here.
     */
    public final SetelHeaderView headerView;

    /**
     * Only stores its arguments; bind calls it only after every lookup has returned a non-null
     * view, and it passes the root twice.
     */
    private FormScreenBinding4(CoordinatorLayout rootLayout, ButtonComponent button,
                               AppCompatEditText firstEditText, AppCompatEditText secondEditText,
                               TextInputEditText textInputEditText, CoordinatorLayout contentLayout,
                               NestedScrollView scrollView, CircularProgressIndicator progressIndicator,
                               RecyclerView firstRecyclerView, RecyclerView secondRecyclerView,
                               RecyclerView thirdRecyclerView, TextView firstLabel,
                               TextView secondLabel, TextView thirdLabel, TextView fourthLabel,
                               SetelTextInputLayout inputLayout, SetelHeaderView headerView) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.textInputEditText = textInputEditText;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.progressIndicator = progressIndicator;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.thirdRecyclerView = thirdRecyclerView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.inputLayout = inputLayout;
        this.headerView = headerView;
    }

    /**
     * Looks up every required child of view by ID and returns a binding that holds all of them, or
     * throws NullPointerException naming the first child that is absent.
     */
    public static FormScreenBinding4 bind(View view) {
        // viewId starts at the first lookup's ID and is overwritten before each later lookup, so
        // at the throw it always names the lookup that just returned null.
        int viewId = R.id.button;
        // findChildViewById returns null when no child carries this ID, and that is the only
        // failure the chain checks; a view found with the wrong type instead fails its cast with
        // ClassCastException.
        ButtonComponent button = (ButtonComponent) ViewBindings.findChildViewById(view, R.id.button);
        // Each if gates the next lookup, so if both editText and headerView are missing, only
        // editText is reported and headerView is never searched.
        if (button != null) {
            viewId = R.id.editText;
            AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.editText);
            if (editText != null) {
                viewId = R.id.editText2;
                AppCompatEditText secondEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.editText2);
                if (secondEditText != null) {
                    viewId = R.id.editText3;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.editText3);
                    if (textInputEditText != null) {
                        // The root is cast after the four button and edit-text lookups, so a
                        // missing child among those is reported before a root of the wrong type
                        // could raise ClassCastException.
                        CoordinatorLayout rootLayout = (CoordinatorLayout) view;
                        viewId = R.id.nestedScrollView;
                        // Later lookups still search the original view argument, not the cast
                        // reference, so they are unaffected by the cast.
                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.nestedScrollView);
                        if (scrollView != null) {
                            viewId = R.id.progressBar;
                            CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progressBar);
                            if (progressIndicator != null) {
                                // The three RecyclerView lookups fill firstRecyclerView,
                                // secondRecyclerView and thirdRecyclerView in this order.
                                viewId = R.id.recyclerView;
                                RecyclerView firstRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                                if (firstRecyclerView != null) {
                                    viewId = R.id.recyclerView2;
                                    RecyclerView secondRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView2);
                                    if (secondRecyclerView != null) {
                                        viewId = R.id.recyclerView3;
                                        RecyclerView thirdRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView3);
                                        if (thirdRecyclerView != null) {
                                            // The four label lookups run in numeric ID order,
                                            // textView5 to textView8, matching firstLabel to
                                            // fourthLabel.
                                            viewId = R.id.textView5;
                                            TextView firstLabel = (TextView) ViewBindings.findChildViewById(view, R.id.textView5);
                                            if (firstLabel != null) {
                                                viewId = R.id.textView6;
                                                TextView secondLabel = (TextView) ViewBindings.findChildViewById(view, R.id.textView6);
                                                if (secondLabel != null) {
                                                    viewId = R.id.textView7;
                                                    TextView thirdLabel = (TextView) ViewBindings.findChildViewById(view, R.id.textView7);
                                                    if (thirdLabel != null) {
                                                        viewId = R.id.textView8;
                                                        TextView fourthLabel = (TextView) ViewBindings.findChildViewById(view, R.id.textView8);
                                                        if (fourthLabel != null) {
                                                            viewId = R.id.textInputLayout;
                                                            SetelTextInputLayout textInputLayout = (SetelTextInputLayout) ViewBindings.findChildViewById(view, R.id.textInputLayout);
                                                            if (textInputLayout != null) {
                                                                viewId = R.id.headerView;
                                                                SetelHeaderView toolbar = (SetelHeaderView) ViewBindings.findChildViewById(view, R.id.headerView);
                                                                if (toolbar != null) {
                                                                    // Reached only when all fifteen lookups succeed;
                                                                    // several parameters share a type, so swapping two
                                                                    // of them would still compile but store the wrong
                                                                    // views, and the argument order must follow the
                                                                    // constructor exactly.
                                                                    return new FormScreenBinding4(rootLayout, button, editText, secondEditText, textInputEditText,
                                                                            rootLayout, scrollView, progressIndicator, firstRecyclerView,
                                                                            secondRecyclerView, thirdRecyclerView, firstLabel, secondLabel,
                                                                            thirdLabel, fourthLabel, textInputLayout, toolbar);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If every lookup through textView7 succeeds but textView8 is absent, viewId equals
        // R.id.textView8 here and the message ends with that ID's package-qualified resource name.
        String missingId = view.getResources().getResourceName(viewId);
        // No partially filled binding escapes; the caller receives either all sixteen distinct
        // views or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root passed to bind, the same instance as contentLayout.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }
}
