package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/scanning_qrcode_permission_overlay.xml that its callers read,
 * found by id under a FrameLayout root (the overlay over the scanner while the camera is denied).
 */
public final class ScanningQrcodePermissionOverlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button buttonGoToSetting;

    private ScanningQrcodePermissionOverlayBinding(@NonNull FrameLayout rootView, @NonNull Button buttonGoToSetting) {
        this.rootView = rootView;
        this.buttonGoToSetting = buttonGoToSetting;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanningQrcodePermissionOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScanningQrcodePermissionOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.scanning_qrcode_permission_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScanningQrcodePermissionOverlayBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button_go_to_setting;
            Button buttonGoToSetting = ViewBindings.findChildViewById(rootView, id);
            if (buttonGoToSetting == null) {
                break missingId;
            }

            return new ScanningQrcodePermissionOverlayBinding((FrameLayout) rootView, buttonGoToSetting);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
