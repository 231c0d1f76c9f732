package com.alsaria.zap.ui.dialog.personalisedpreset

/** Origin of the [PersonalisedPresetBottomSheetDialogFragment]. */
enum class PresetSource {
    /**
     * Adding a value here makes the when in PersonalisedPresetViewModel fail to compile until it
     * is handled.
     */
    TOPUP,
    FUELLING,
}
