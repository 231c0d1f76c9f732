/*
 * Fixes the default upload resolution to UploadResolution.FHD.
 */
package com.ixrerex.core.models;

import com.ixrerex.core.enums.UploadResolution;

public abstract class UploadResolutionDefaults {
    public static final UploadResolution DEFAULT_RESOLUTION = UploadResolution.FHD;
}
