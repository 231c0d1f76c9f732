/*
 * Picks the stop or cancel variant of the charging confirmation sheet.
 */
package com.alsaria.zap.ev.session.stop

enum class EvChargingBottomSheetType {
    STOP_CHARGING,
    CANCEL_CHARGING
}
