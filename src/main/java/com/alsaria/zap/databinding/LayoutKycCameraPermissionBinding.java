/*
 * Binds an already inflated camera-permission layout; the class has no inflate method, so callers
 * must pass a root created elsewhere. bind looks up the toolbar under id content and then the
 * button under button_enable_camera, and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.alsaria.zap.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/layout_kyc_camera_permission.xml (the camera permission banner that
 * fragment_kyc_selfie_guide includes) that its callers read.
 */
public final class LayoutKycCameraPermissionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed MaterialToolbar: a view of another class under id content makes the assignment in bind
     * throw ClassCastException.
     */
    @NonNull
    public final MaterialToolbar content;

    @NonNull
    public final Button buttonEnableCamera;

    private LayoutKycCameraPermissionBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar content,
            @NonNull Button buttonEnableCamera) {
        this.rootView = rootView;
        this.content = content;
        this.buttonEnableCamera = buttonEnableCamera;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutKycCameraPermissionBinding bind(@NonNull View rootView) {
        // Keeps the id tried last, so after a break the code below can report which view was
        // missing.
        int id;
        missingId: {
            id = R.id.content;
            MaterialToolbar content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.button_enable_camera;
            Button buttonEnableCamera = ViewBindings.findChildViewById(rootView, id);
            if (buttonEnableCamera == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new LayoutKycCameraPermissionBinding((LinearLayout) rootView, content, buttonEnableCamera);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
