/*
 * Enum of six ML Kit feature names; four also carry @KeepForSdk individually.
 */
package mlkit.model;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public enum MlKitFeature {
    FACE_DETECTION,
    SMART_REPLY,
    @KeepForSdk TRANSLATE,
    @KeepForSdk ENTITY_EXTRACTION,
    @KeepForSdk TOXICITY_DETECTION,
    @KeepForSdk IMAGE_CAPTIONING
}
