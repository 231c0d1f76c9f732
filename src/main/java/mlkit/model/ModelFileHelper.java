/*
 * Holds ML Kit model directory names and an MlKitContext given at construction.
 */
package mlkit.model;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.GmsLogger;
import com.google.mlkit.common.sdkinternal.MlKitContext;

@KeepForSdk
public class ModelFileHelper {
    /**
     * All three directory names share one format. For example, "translate" gives
     * com.google.mlkit.translate.models. BASE_MODEL_DIR is package-private.
     */
    public static final String TRANSLATE_MODEL_DIR = String.format("com.google.mlkit.%s.models", "translate");
    public static final String CUSTOM_MODEL_DIR = String.format("com.google.mlkit.%s.models", "custom");
    static final String BASE_MODEL_DIR = String.format("com.google.mlkit.%s.models", "base");
    private static final GmsLogger logger = new GmsLogger("ModelFileHelper", "");
    private final MlKitContext modelProvider;

    public ModelFileHelper(MlKitContext modelProvider) {
        this.modelProvider = modelProvider;
    }
}
