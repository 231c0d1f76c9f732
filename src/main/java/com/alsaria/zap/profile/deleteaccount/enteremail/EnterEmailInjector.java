package com.alsaria.zap.profile.deleteaccount.enteremail;

/**
 * Injects the members of {@link EnterEmailDeleteAccountBottomSheetDialogFragment}.
 */
public interface EnterEmailInjector {
    /**
     * Called once per fragment instance, from injectOnce, to fill its injected fields.
     */
    void inject(
        EnterEmailDeleteAccountBottomSheetDialogFragment enterEmailBottomSheet);
}
