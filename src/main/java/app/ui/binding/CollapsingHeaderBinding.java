/*
 * Binds a collapsing-header screen whose root is a CoordinatorLayout. bind looks up twelve child
 * views by id, one after another. Only when every one is present does it cast the root and pass
 * them all to the private constructor, which stores them in final fields. If a lookup returns
 * null, the later lookups are skipped and a NullPointerException names the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;

public final class CollapsingHeaderBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows ViewBinding's return type to
     * CoordinatorLayout.
     */
    private final CoordinatorLayout root;
    /**
     * Holds the LinearLayout found under the contentContainer id; no id named after a first panel
     * is used.
     */
    public final LinearLayout firstPanel;
    public final TextView firstValueText;
    public final LinearLayout secondPanel;
    public final TextView secondValueText;
    public final TextView thirdValueText;
    public final LinearLayout thirdPanel;
    public final TextView fourthValueText;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ImageView headerImage;
    public final MaterialToolbar toolbar;

    /**
     * Private, so instances come only from bind, with every view non-null. Parameters follow
     * bind's lookup order. Several share a type, such as the four value TextViews in a row, so a
     * swapped argument would still compile but would bind the wrong view.
     */
    private CollapsingHeaderBinding(CoordinatorLayout root, TextView titleText, CollapsingToolbarLayout collapsingToolbar, ImageView headerImage, TextView subtitleText,
            LinearLayout firstPanel, LinearLayout secondPanel, LinearLayout thirdPanel, TextView firstValueText, TextView secondValueText, TextView thirdValueText,
            TextView fourthValueText, MaterialToolbar toolbar) {
        this.root = root;
        this.firstPanel = firstPanel;
        this.firstValueText = firstValueText;
        this.secondPanel = secondPanel;
        this.secondValueText = secondValueText;
        this.thirdValueText = thirdValueText;
        this.thirdPanel = thirdPanel;
        this.fourthValueText = fourthValueText;
        this.collapsingToolbar = collapsingToolbar;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.headerImage = headerImage;
        this.toolbar = toolbar;
    }

    @NonNull
    public static CollapsingHeaderBinding bind(@NonNull View rootView) {
        // id always holds the view about to be sought, so when a lookup fails the throw at the end
        // can report which one. It starts at title_text because that view is checked first.
        int id = R.id.title_text;
        // findChildViewById is generic and its result type is inferred from this declaration. A
        // view of an incompatible class under this id therefore fails with ClassCastException here
        // rather than counting as missing.
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
        if (titleText != null) {
            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, R.id.collapsing_toolbar);
            if (collapsingToolbar != null) {
                id = R.id.header_image;
                ImageView headerImage = ViewBindings.findChildViewById(rootView, R.id.header_image);
                if (headerImage != null) {
                    id = R.id.subtitle_text;
                    TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
                    if (subtitleText != null) {
                        id = R.id.contentContainer;
                        // If contentContainer is missing, the message names it and none of the
                        // later panels or value texts are checked.
                        LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, R.id.contentContainer);
                        if (firstPanel != null) {
                            id = R.id.second_panel;
                            LinearLayout secondPanel = ViewBindings.findChildViewById(rootView, R.id.second_panel);
                            if (secondPanel != null) {
                                id = R.id.third_panel;
                                LinearLayout thirdPanel = ViewBindings.findChildViewById(rootView, R.id.third_panel);
                                if (thirdPanel != null) {
                                    id = R.id.first_value_text;
                                    TextView firstValueText = ViewBindings.findChildViewById(rootView, R.id.first_value_text);
                                    if (firstValueText != null) {
                                        id = R.id.second_value_text;
                                        TextView secondValueText = ViewBindings.findChildViewById(rootView, R.id.second_value_text);
                                        if (secondValueText != null) {
                                            id = R.id.third_value_text;
                                            TextView thirdValueText = ViewBindings.findChildViewById(rootView, R.id.third_value_text);
                                            if (thirdValueText != null) {
                                                id = R.id.fourth_value_text;
                                                TextView fourthValueText = ViewBindings.findChildViewById(rootView, R.id.fourth_value_text);
                                                if (fourthValueText != null) {
                                                    id = R.id.toolbar;
                                                    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                    if (toolbar != null) {
                                                        // The root cast runs only after all twelve children
                                                        // are found. A root that is not a CoordinatorLayout
                                                        // therefore surfaces as ClassCastException here, not
                                                        // as the missing-view exception.
                                                        return new CollapsingHeaderBinding((CoordinatorLayout) rootView, titleText, collapsingToolbar, headerImage, subtitleText, firstPanel, secondPanel, thirdPanel, firstValueText, secondValueText, thirdValueText, fourthValueText, toolbar);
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
        // Reached only when some lookup returned null. For example, if title_text and
        // collapsing_toolbar are found but header_image is not, id still equals R.id.header_image
        // and the message ends with its full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
