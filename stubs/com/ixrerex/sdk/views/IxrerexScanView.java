// Stands in for the document-verification SDK's camera scan view (com.ixrerex.sdk.views), which
// the bundled copy under src/main/java lacks and the registry doesn't serve. No camera runs here:
// the view holds the attached scan part and reports a manual capture to it.
package com.ixrerex.sdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;

import com.ixrerex.sdk.enums.IxrerexScanStep;
import com.ixrerex.sdk.scanpart.IxrerexScanPart;

public class IxrerexScanView extends FrameLayout implements DefaultLifecycleObserver {
    private IxrerexScanPart scanPart;

    public IxrerexScanView(@NonNull Context context) {
        super(context);
    }

    public IxrerexScanView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attach(@NonNull IxrerexScanPart scanPart) {
        this.scanPart = scanPart;
    }

    /** The shutter works once a scan part is attached. */
    public boolean isShutterEnabled() {
        return scanPart != null;
    }

    /** Reports the manual capture to the attached scan part. */
    public void takePicture() {
        if (scanPart != null) {
            scanPart.getScanPartInterface().onScanStep(IxrerexScanStep.IMAGE_TAKEN, null);
        }
    }
}
