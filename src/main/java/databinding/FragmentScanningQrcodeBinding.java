/*
 * Wraps an inflated QR scanning layout in a holder whose public fields expose ten child views and
 * one nested binding. Both inflate overloads inflate the layout and hand its root to bind, and
 * callers may also call bind directly on a view they already have. bind looks the ids up one at a
 * time. It either returns an instance with every field filled or throws naming the first id it
 * could not find, so a returned binding never holds a null field. All fields are final, so an
 * instance never changes after construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Holds the views of layout/fragment_scanning_qrcode.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentScanningQrcodeBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout and returned by getRoot; it has no public
     * field of its own.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DecoratedBarcodeView barcodeView;

    @NonNull
    public final ImageView imageGallery;

    @NonNull
    public final EditText input;

    @NonNull
    public final LinearLayout layoutAlignQrcode;

    @NonNull
    public final ImageView leftIcon;

    /**
     * Not a view but the binding of the overlay subtree, built by
     * ScanningQrcodePermissionOverlayBinding.bind from the view found under the overlay id, so
     * callers reach that subtree's children through this object.
     */
    @NonNull
    public final ScanningQrcodePermissionOverlayBinding overlay;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textDuitNow;

    @NonNull
    public final TextView textInvalidQrcode;

    @NonNull
    public final NotificationComponentView textNotice;

    /**
     * Private, so instances come only from bind, which has already checked each argument against
     * null.
     */
    private FragmentScanningQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull DecoratedBarcodeView barcodeView, @NonNull ImageView imageGallery, @NonNull EditText input, @NonNull LinearLayout layoutAlignQrcode, @NonNull ImageView leftIcon, @NonNull ScanningQrcodePermissionOverlayBinding overlay, @NonNull ProgressBar progressBar, @NonNull TextView textDescription, @NonNull TextView textDuitNow, @NonNull TextView textInvalidQrcode, @NonNull NotificationComponentView textNotice) {
        this.rootView = rootView;
        this.barcodeView = barcodeView;
        this.imageGallery = imageGallery;
        this.input = input;
        this.layoutAlignQrcode = layoutAlignQrcode;
        this.leftIcon = leftIcon;
        this.overlay = overlay;
        this.progressBar = progressBar;
        this.textDescription = textDescription;
        this.textDuitNow = textDuitNow;
        this.textInvalidQrcode = textInvalidQrcode;
        this.textNotice = textNotice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScanningQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): with no parent the root gets no container layout
        // params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScanningQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false even when attachToParent is true. A given parent still
        // supplies layout params for the root, and the add is done by hand below so that bind
        // receives the inflated root itself rather than the parent.
        View root = inflater.inflate(R.layout.fragment_scanning_qrcode, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true; with a null parent
            // this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScanningQrcodeBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each step below sets id before its lookup and breaks out of this labeled block on a null
        // result. A full pass returns from inside, so the code after the block runs only after a
        // break.
        missingId: {
            id = R.id.barcode_view;
            // ViewBindings.findChildViewById searches the children of rootView, so rootView's own
            // id is not matched here.
            DecoratedBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
            if (barcodeView == null) {
                break missingId;
            }

            id = R.id.image_gallery;
            ImageView imageGallery = ViewBindings.findChildViewById(rootView, id);
            if (imageGallery == null) {
                break missingId;
            }

            id = R.id.input;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.layout_align_qrcode;
            LinearLayout layoutAlignQrcode = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlignQrcode == null) {
                break missingId;
            }

            id = R.id.left_icon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.overlay;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }
            // The nested binding is built before progress_bar is looked up, so the overlay subtree
            // is bound even if a later lookup fails.
            ScanningQrcodePermissionOverlayBinding overlay = ScanningQrcodePermissionOverlayBinding.bind(overlayView);

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.text_duit_now;
            TextView textDuitNow = ViewBindings.findChildViewById(rootView, id);
            if (textDuitNow == null) {
                break missingId;
            }

            id = R.id.text_invalid_qrcode;
            TextView textInvalidQrcode = ViewBindings.findChildViewById(rootView, id);
            if (textInvalidQrcode == null) {
                break missingId;
            }

            id = R.id.text_notice;
            NotificationComponentView textNotice = ViewBindings.findChildViewById(rootView, id);
            if (textNotice == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, and it
            // runs only after every lookup has succeeded.
            return new FragmentScanningQrcodeBinding((ConstraintLayout) rootView, barcodeView, imageGallery, input, layoutAlignQrcode, leftIcon, overlay, progressBar, textDescription, textDuitNow, textInvalidQrcode, textNotice);
        }
        // Turns the numeric id into its full resource name in the form package:id/entry; a missing
        // text_notice, for example, yields a name ending in id/text_notice.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, makes a layout that lacks any required id fail
        // at bind time rather than later, when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
