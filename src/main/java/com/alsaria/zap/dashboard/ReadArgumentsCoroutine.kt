/*
 * Reads the SmartPay restriction status and the passthrough source from the argument bundle, then
 * opens payment-method selection with them, using the Bundle getter that suits the running API
 * level.
 */
package com.alsaria.zap.dashboard

import android.os.Build
import android.os.Bundle
import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus
import com.alsaria.zap.passthrough.PassThroughSource

/**
 * Read SmartPay status and passthrough source from [args] and pass them on.
 */
internal fun DiscoveryFragment.readArguments(args: Bundle) {
    val smartpayRestrictionStatus =
        try {
            // On Tiramisu and later the typed getter is used; older releases fall back to the
            // deprecated untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(
                    "bundle_key_smartpay_restriction_status",
                    SmartpayRestrictionStatus::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<SmartpayRestrictionStatus>("bundle_key_smartpay_restriction_status")
            }
        } catch (_: Exception) {
            // Any failure while unparcelling yields null, so navigation still goes ahead without a
            // restriction status.
            null
        }

    val passThroughSource =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable(
                "bundle_key_change_payment_method_passthrough_source",
                PassThroughSource::class.java,
            )
        } else {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            args.getSerializable("bundle_key_change_payment_method_passthrough_source")
                // A missing or wrongly typed value becomes null here, and the elvis operator then
                // defaults it to HOME.
                as? PassThroughSource
        } ?: PassThroughSource.HOME

    navigateToSelectPaymentMethod(passThroughSource, smartpayRestrictionStatus)
}
