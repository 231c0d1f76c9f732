/*
 * Binds one inflated layout under a ConstraintLayout root to fifteen typed children: four
 * LinearLayouts, a SetelHeaderView, six TextViews, two Buttons and two RecyclerViews. inflate
 * builds the tree and passes its root to bind. bind resolves the ids in alphabetical order and
 * stops at the first absent one with a NullPointerException that names it. Each field is assigned
 * once from those lookups; the binding holds no other state and configures no view.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Holds the views of layout/fragment_kyc_document_scan_error.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentKycDocumentScanErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout frontBackErrorContainer;

    @NonNull
    public final SetelHeaderView headerView;

    @NonNull
    public final LinearLayout imageRejectBack;

    @NonNull
    public final LinearLayout imageRejectFront;

    @NonNull
    public final LinearLayout invalidDocErrorContainer;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final RecyclerView recyclerBackErrorTips;

    @NonNull
    public final RecyclerView recyclerFrontErrorTips;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView textBackError;

    @NonNull
    public final TextView textBackTitle;

    @NonNull
    public final TextView textFrontError;

    @NonNull
    public final TextView textFrontTitle;

    @NonNull
    public final TextView totalText;

    /**
     * Arguments are positional and many share a type: six TextViews, four LinearLayouts, and two
     * each of Button and RecyclerView. A reordered call from bind would still compile while
     * binding fields to the wrong views.
     */
    private FragmentKycDocumentScanErrorBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout frontBackErrorContainer, @NonNull SetelHeaderView headerView, @NonNull LinearLayout imageRejectBack, @NonNull LinearLayout imageRejectFront, @NonNull LinearLayout invalidDocErrorContainer, @NonNull TextView noteText, @NonNull Button primaryButton, @NonNull RecyclerView recyclerBackErrorTips, @NonNull RecyclerView recyclerFrontErrorTips, @NonNull Button secondaryButton, @NonNull TextView textBackError, @NonNull TextView textBackTitle, @NonNull TextView textFrontError, @NonNull TextView textFrontTitle, @NonNull TextView totalText) {
        this.rootView = rootView;
        this.frontBackErrorContainer = frontBackErrorContainer;
        this.headerView = headerView;
        this.imageRejectBack = imageRejectBack;
        this.imageRejectFront = imageRejectFront;
        this.invalidDocErrorContainer = invalidDocErrorContainer;
        this.noteText = noteText;
        this.primaryButton = primaryButton;
        this.recyclerBackErrorTips = recyclerBackErrorTips;
        this.recyclerFrontErrorTips = recyclerFrontErrorTips;
        this.secondaryButton = secondaryButton;
        this.textBackError = textBackError;
        this.textBackTitle = textBackTitle;
        this.textFrontError = textFrontError;
        this.textFrontTitle = textFrontTitle;
        this.totalText = totalText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKycDocumentScanErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attach, so the root comes back detached and the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKycDocumentScanErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the returned view is the layout root
        // rather than parent, which bind needs to cast.
        View root = inflater.inflate(R.layout.fragment_kyc_document_scan_error, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent makes this line throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentKycDocumentScanErrorBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // id is set before each search, so a break leaves it on the failing view. For example, if
        // the first nine ids resolve but secondary_button is absent, the message names
        // secondary_button and the five text lookups after it never run.
        missingId: {
            id = R.id.front_back_error_container;
            LinearLayout frontBackErrorContainer = ViewBindings.findChildViewById(rootView, id);
            if (frontBackErrorContainer == null) {
                break missingId;
            }

            id = R.id.header_view;
            // Assigned to a SetelHeaderView variable, so a view with this id of another class
            // throws ClassCastException instead of the missing-view exception.
            SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.image_reject_back;
            LinearLayout imageRejectBack = ViewBindings.findChildViewById(rootView, id);
            if (imageRejectBack == null) {
                break missingId;
            }

            id = R.id.image_reject_front;
            LinearLayout imageRejectFront = ViewBindings.findChildViewById(rootView, id);
            if (imageRejectFront == null) {
                break missingId;
            }

            id = R.id.invalid_doc_error_container;
            LinearLayout invalidDocErrorContainer = ViewBindings.findChildViewById(rootView, id);
            if (invalidDocErrorContainer == null) {
                break missingId;
            }

            id = R.id.note_text;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.recycler_back_error_tips;
            // The two RecyclerView lookups use distinct ids, so recyclerBackErrorTips and
            // recyclerFrontErrorTips refer to separate views; both ids must exist for bind to
            // succeed.
            RecyclerView recyclerBackErrorTips = ViewBindings.findChildViewById(rootView, id);
            if (recyclerBackErrorTips == null) {
                break missingId;
            }

            id = R.id.recycler_front_error_tips;
            RecyclerView recyclerFrontErrorTips = ViewBindings.findChildViewById(rootView, id);
            if (recyclerFrontErrorTips == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.text_back_error;
            TextView textBackError = ViewBindings.findChildViewById(rootView, id);
            if (textBackError == null) {
                break missingId;
            }

            id = R.id.text_back_title;
            TextView textBackTitle = ViewBindings.findChildViewById(rootView, id);
            if (textBackTitle == null) {
                break missingId;
            }

            id = R.id.text_front_error;
            TextView textFrontError = ViewBindings.findChildViewById(rootView, id);
            if (textFrontError == null) {
                break missingId;
            }

            id = R.id.text_front_title;
            TextView textFrontTitle = ViewBindings.findChildViewById(rootView, id);
            if (textFrontTitle == null) {
                break missingId;
            }

            id = R.id.total_text;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups return non-null; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new FragmentKycDocumentScanErrorBinding((ConstraintLayout) rootView, frontBackErrorContainer, headerView, imageRejectBack, imageRejectFront, invalidDocErrorContainer, noteText, primaryButton, recyclerBackErrorTips, recyclerFrontErrorTips, secondaryButton, textBackError, textBackTitle, textFrontError, textFrontTitle, totalText);
        }
        // getResourceName returns the package:type/entry form, so the message ends in id/ followed
        // by the missing view's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
