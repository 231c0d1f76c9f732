/*
 * Binds a form screen rooted at a CoordinatorLayout with thirty required child views: a submit
 * button, title and subtitle texts, nine editable fields, an icon, an app bar, two containers,
 * eight input layouts, two lists, three labels and a toolbar. bind looks them up one at a time in
 * a fixed order, so the first null ends the search and is reported by a NullPointerException
 * naming its id. Only when all are present does it cast the root and pass everything to the
 * private constructor, whose final fields become the screen's one access point.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelTextInputLayout;

public final class FormScreenBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as a CoordinatorLayout, narrowing the plain View type that
     * ViewBinding declares.
     */
    private final CoordinatorLayout root;
    /**
     * bind accepts a ButtonComponent, like every custom view type here, only if the view under its
     * id is of that class, since the generic lookup casts to the declared type.
     */
    public final ButtonComponent submitButton;
    /**
     * Field order differs from both constructor parameter order and lookup order.
     * eighthInputLayout is declared here but is the twenty-fourth view bind checks.
     */
    public final SetelTextInputLayout eighthInputLayout;
    public final TextView footerLabel;
    public final TextView headerLabel;
    public final TextView hintLabel;
    public final ImageView iconView;
    public final TextInputEditText searchInput;
    /**
     * Both lists are bound as bare RecyclerViews. No adapter or layout manager is set here, so
     * callers must configure them before they show items.
     */
    public final RecyclerView firstList;
    public final SetelTextInputLayout firstInputLayout;
    /**
     * Typed AppCompatEditText while the other eight editable fields are TextInputEditText, so
     * callers get only the wider class's methods on it without a cast.
     */
    public final AppCompatEditText descriptionInput;
    public final SetelTextInputLayout thirdInputLayout;
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText streetInput;
    public final TextInputEditText cityInput;
    public final TextInputEditText stateInput;
    public final TextInputEditText zipInput;
    /**
     * Found under the contentContainer id. CollapsingHeaderBinding looks up the same id name but
     * stores it as firstPanel.
     */
    public final LinearLayout contentContainer;
    public final RecyclerView secondList;
    public final AppBarLayout appBar;
    /**
     * Only the presence of some view under rootView with the formLayout id is checked, not where
     * it sits in the hierarchy.
     */
    public final ConstraintLayout formLayout;
    public final SetelTextInputLayout sixthInputLayout;
    public final SetelTextInputLayout secondInputLayout;
    public final SetelTextInputLayout fourthInputLayout;
    public final TextView subtitleText;
    public final SetelTextInputLayout fifthInputLayout;
    public final SetelTextInputLayout seventhInputLayout;
    public final MaterialToolbar toolbar;
    /**
     * Declared last among the fields, yet it is the second view bind checks.
     */
    public final TextView titleText;

    /**
     * Private, so bind is the only source of instances and every field is non-null. Parameters
     * follow lookup order, not field order, and bind passes them by position. Many share a type,
     * such as the seven TextInputEditText contact and address fields in a row and the eight input
     * layouts. Swapping two arguments would therefore still compile while binding the wrong views.
     */
    private FormScreenBinding(CoordinatorLayout root, ButtonComponent submitButton, TextView titleText, TextView subtitleText, TextInputEditText nameInput,
            TextInputEditText emailInput, TextInputEditText phoneInput, TextInputEditText streetInput, TextInputEditText cityInput, TextInputEditText stateInput,
            TextInputEditText zipInput, AppCompatEditText descriptionInput, TextInputEditText searchInput, ImageView iconView, AppBarLayout appBar, LinearLayout contentContainer,
            ConstraintLayout formLayout, SetelTextInputLayout firstInputLayout, SetelTextInputLayout secondInputLayout, SetelTextInputLayout thirdInputLayout,
            SetelTextInputLayout fourthInputLayout, SetelTextInputLayout fifthInputLayout, SetelTextInputLayout sixthInputLayout, SetelTextInputLayout seventhInputLayout,
            SetelTextInputLayout eighthInputLayout, RecyclerView firstList, RecyclerView secondList, TextView headerLabel, TextView footerLabel, TextView hintLabel,
            MaterialToolbar toolbar) {
        // Assignments are by name, so their order has no effect; only the parameter list has to
        // match the call in bind.
        this.root = root;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.streetInput = streetInput;
        this.cityInput = cityInput;
        this.stateInput = stateInput;
        this.zipInput = zipInput;
        this.descriptionInput = descriptionInput;
        this.searchInput = searchInput;
        this.iconView = iconView;
        this.appBar = appBar;
        this.contentContainer = contentContainer;
        this.formLayout = formLayout;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.fourthInputLayout = fourthInputLayout;
        this.fifthInputLayout = fifthInputLayout;
        this.sixthInputLayout = sixthInputLayout;
        this.seventhInputLayout = seventhInputLayout;
        this.eighthInputLayout = eighthInputLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.headerLabel = headerLabel;
        this.footerLabel = footerLabel;
        this.hintLabel = hintLabel;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FormScreenBinding bind(@NonNull View rootView) {
        // id always names the view being sought and is overwritten before each lookup. When the
        // throw at the end runs, it holds the first id whose lookup returned null.
        int id = R.id.submitButton;
        // findChildViewById infers its result type from this declaration. A view of an unrelated
        // class under submitButton raises ClassCastException here instead of counting as missing,
        // and that exception bypasses the message below.
        ButtonComponent submitButton = ViewBindings.findChildViewById(rootView, R.id.submitButton);
        if (submitButton != null) {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
            if (titleText != null) {
                id = R.id.subtitleText;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
                if (subtitleText != null) {
                    id = R.id.nameInput;
                    // The seven contact and address inputs are checked in the order name, email,
                    // phone, street, city, state, zip. If only cityInput is absent, the first six
                    // succeed, id becomes R.id.cityInput, and stateInput onward are never looked
                    // up.
                    TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, R.id.nameInput);
                    if (nameInput != null) {
                        id = R.id.emailInput;
                        TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, R.id.emailInput);
                        if (emailInput != null) {
                            id = R.id.phoneInput;
                            TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, R.id.phoneInput);
                            if (phoneInput != null) {
                                id = R.id.streetInput;
                                TextInputEditText streetInput = ViewBindings.findChildViewById(rootView, R.id.streetInput);
                                if (streetInput != null) {
                                    id = R.id.cityInput;
                                    TextInputEditText cityInput = ViewBindings.findChildViewById(rootView, R.id.cityInput);
                                    if (cityInput != null) {
                                        id = R.id.stateInput;
                                        TextInputEditText stateInput = ViewBindings.findChildViewById(rootView, R.id.stateInput);
                                        if (stateInput != null) {
                                            id = R.id.zipInput;
                                            TextInputEditText zipInput = ViewBindings.findChildViewById(rootView, R.id.zipInput);
                                            if (zipInput != null) {
                                                id = R.id.descriptionInput;
                                                // This is the only AppCompatEditText lookup in the
                                                // method. A TextInputEditText is also an
                                                // AppCompatEditText, so either class satisfies the
                                                // inferred cast under descriptionInput.
                                                AppCompatEditText descriptionInput = ViewBindings.findChildViewById(rootView, R.id.descriptionInput);
                                                if (descriptionInput != null) {
                                                    id = R.id.searchInput;
                                                    // A missing search field aborts the whole binding,
                                                    // the same as a missing form field. Every view here
                                                    // is required, with no optional branch.
                                                    TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, R.id.searchInput);
                                                    if (searchInput != null) {
                                                        id = R.id.iconView;
                                                        // iconView must be an ImageView or a subclass; the
                                                        // lookup does not check whether it has a drawable.
                                                        ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.iconView);
                                                        if (iconView != null) {
                                                            id = R.id.app_bar;
                                                            // This id is written with an underscore while most
                                                            // others in this method use camel case, so a layout
                                                            // has to use exactly app_bar.
                                                            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
                                                            if (appBar != null) {
                                                                id = R.id.contentContainer;
                                                                // Containers are required just like leaf views.
                                                                // Losing the contentContainer id in the layout fails
                                                                // binding even if every input inside it still
                                                                // exists.
                                                                LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, R.id.contentContainer);
                                                                if (contentContainer != null) {
                                                                    id = R.id.formLayout;
                                                                    ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, R.id.formLayout);
                                                                    if (formLayout != null) {
                                                                        id = R.id.firstInputLayout;
                                                                        // The eight input layouts are checked first to
                                                                        // eighth. A message naming fifthInputLayout
                                                                        // therefore means the first four layouts and every
                                                                        // earlier view were found.
                                                                        SetelTextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, R.id.firstInputLayout);
                                                                        if (firstInputLayout != null) {
                                                                            id = R.id.secondInputLayout;
                                                                            SetelTextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, R.id.secondInputLayout);
                                                                            if (secondInputLayout != null) {
                                                                                id = R.id.thirdInputLayout;
                                                                                SetelTextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, R.id.thirdInputLayout);
                                                                                if (thirdInputLayout != null) {
                                                                                    id = R.id.fourthInputLayout;
                                                                                    SetelTextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, R.id.fourthInputLayout);
                                                                                    if (fourthInputLayout != null) {
                                                                                        id = R.id.fifthInputLayout;
                                                                                        SetelTextInputLayout fifthInputLayout = ViewBindings.findChildViewById(rootView, R.id.fifthInputLayout);
                                                                                        if (fifthInputLayout != null) {
                                                                                            id = R.id.sixthInputLayout;
                                                                                            SetelTextInputLayout sixthInputLayout = ViewBindings.findChildViewById(rootView, R.id.sixthInputLayout);
                                                                                            if (sixthInputLayout != null) {
                                                                                                id = R.id.seventhInputLayout;
                                                                                                SetelTextInputLayout seventhInputLayout = ViewBindings.findChildViewById(rootView, R.id.seventhInputLayout);
                                                                                                if (seventhInputLayout != null) {
                                                                                                    id = R.id.eighthInputLayout;
                                                                                                    // eighthInputLayout ends the input-layout run. A
                                                                                                    // message naming it means the other seven layouts
                                                                                                    // were found.
                                                                                                    SetelTextInputLayout eighthInputLayout = ViewBindings.findChildViewById(rootView, R.id.eighthInputLayout);
                                                                                                    if (eighthInputLayout != null) {
                                                                                                        id = R.id.firstList;
                                                                                                        // If several views are missing, only the first in
                                                                                                        // this order is reported. Once that one is added to
                                                                                                        // the layout, the next run may report a later one
                                                                                                        // such as secondList.
                                                                                                        RecyclerView firstList = ViewBindings.findChildViewById(rootView, R.id.firstList);
                                                                                                        if (firstList != null) {
                                                                                                            id = R.id.secondList;
                                                                                                            RecyclerView secondList = ViewBindings.findChildViewById(rootView, R.id.secondList);
                                                                                                            if (secondList != null) {
                                                                                                                id = R.id.headerLabel;
                                                                                                                // The three labels are plain TextViews looked up
                                                                                                                // after both lists. A layout with duplicate ids
                                                                                                                // binds whichever view the hierarchy search reaches
                                                                                                                // first.
                                                                                                                TextView headerLabel = ViewBindings.findChildViewById(rootView, R.id.headerLabel);
                                                                                                                if (headerLabel != null) {
                                                                                                                    id = R.id.footerLabel;
                                                                                                                    TextView footerLabel = ViewBindings.findChildViewById(rootView, R.id.footerLabel);
                                                                                                                    if (footerLabel != null) {
                                                                                                                        id = R.id.hintLabel;
                                                                                                                        TextView hintLabel = ViewBindings.findChildViewById(rootView, R.id.hintLabel);
                                                                                                                        if (hintLabel != null) {
                                                                                                                            id = R.id.toolbar;
                                                                                                                            // The toolbar is the last check, so its absence is
                                                                                                                            // reported only when the other twenty-nine views
                                                                                                                            // exist.
                                                                                                                            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                                                                            if (toolbar != null) {
                                                                                                                                // The CoordinatorLayout cast runs only after all
                                                                                                                                // thirty lookups succeed. A root of another type
                                                                                                                                // therefore surfaces as ClassCastException after a
                                                                                                                                // full search rather than as the missing-view
                                                                                                                                // message.
                                                                                                                                return new FormScreenBinding((CoordinatorLayout) rootView, submitButton, titleText,
                                                                                                                                        subtitleText, nameInput, emailInput, phoneInput, streetInput,
                                                                                                                                        cityInput, stateInput, zipInput, descriptionInput, searchInput,
                                                                                                                                        iconView, appBar, contentContainer, formLayout, firstInputLayout,
                                                                                                                                        secondInputLayout, thirdInputLayout, fourthInputLayout, fifthInputLayout,
                                                                                                                                        sixthInputLayout, seventhInputLayout, eighthInputLayout, firstList,
                                                                                                                                        secondList, headerLabel, footerLabel, hintLabel, toolbar);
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
        // Reached only through a null lookup. The message joins the fixed prefix with the full
        // resource name getResourceName returns for id; for example, it ends in titleText when
        // titleText is absent but submitButton was found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        // Returns the instance stored at construction, so repeated calls give the same root that
        // was passed to bind.
        return root;
    }
}
