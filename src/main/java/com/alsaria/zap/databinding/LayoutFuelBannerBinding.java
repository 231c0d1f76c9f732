/*
 * Binds the fuel banner: inflate creates the LinearLayout tree, and bind finds its two required
 * children, txtApk and ivApkIcon. It returns a binding only if both exist and throws otherwise.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_fuel_banner.xml that the dashboard reads: the APK number and its icon.
 */
public final class LayoutFuelBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtApk;

    @NonNull
    public final ImageView ivApkIcon;

    private LayoutFuelBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView txtApk, @NonNull ImageView ivApkIcon) {
        this.rootView = rootView;
        this.txtApk = txtApk;
        this.ivApkIcon = ivApkIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFuelBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFuelBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done below by hand. With
        // attachToParent true, a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_fuel_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFuelBannerBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // txtApk is looked up first, so when both views are absent the exception names txt_apk.
        // When only the icon is absent, id has already moved on to iv_apk_icon.
        missingId: {
            id = R.id.txt_apk;
            TextView txtApk = ViewBindings.findChildViewById(rootView, id);
            if (txtApk == null) {
                break missingId;
            }

            id = R.id.iv_apk_icon;
            ImageView ivApkIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivApkIcon == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast even when both children exist.
            return new LayoutFuelBannerBinding((LinearLayout) rootView, txtApk, ivApkIcon);
        }
        // Converts the value held in id to its resource name, so the message says which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
