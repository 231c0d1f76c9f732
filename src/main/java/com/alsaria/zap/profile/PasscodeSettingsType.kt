/*
 * Maps the string values used for passcode settings to enum constants, with helpers that test a
 * raw string against one constant.
 */
package com.alsaria.zap.profile

enum class PasscodeSettingsType(val type: String) {
    STORE_ORDER("store_order"),
    EWALLET_PAYMENT("ewallet_payment"),
    EWALLET_PAYMENT_DYNAMIC_QR("ewallet_payment_dynamic_qr"),
    DUITNOW("duit_now"),
    DUITNOW_TRANSFER("duitnow_transfer");

    companion object {
        fun fromValue(text: String): PasscodeSettingsType? {
            // Exact, case-sensitive match, so "duit_now" gives DUITNOW, while "DUIT_NOW" or an
            // empty string gives null.
            return entries.firstOrNull { it.type == text }
        }

        /**
         * These extensions live in the companion, so callers must import them from it.
         */
        fun String.isDuitNowTransferType(): Boolean {
            return PasscodeSettingsType.fromValue(this) == PasscodeSettingsType.DUITNOW_TRANSFER
        }

        fun String.isDuitNowType(): Boolean {
            return PasscodeSettingsType.fromValue(this) == PasscodeSettingsType.DUITNOW
        }

        /**
         * Only EWALLET_PAYMENT matches, so "ewallet_payment_dynamic_qr" gives false.
         */
        fun String.isEWalletType(): Boolean {
            return PasscodeSettingsType.fromValue(this) == PasscodeSettingsType.EWALLET_PAYMENT
        }
    }
}
