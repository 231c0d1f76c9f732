/*
 * Describes one wallet's outage: its type, a feature flag, whether outages are enabled, the
 * current outage state and an optional schedule. getMessage formats the schedule into a start and
 * end, then picks a localized warning string by wallet type and by whether a usable schedule
 * exists.
 */
package com.alsaria.zap.repo

import android.content.Context
import com.alsaria.zap.R
import com.alsaria.zap.utils.DateUtils2
import app.featureflags.FeatureFlag
import my.setel.client.model.maintenance.ScheduleOutage

/**
 * As a data class, the mutable isOutage and scheduleOutage take part in equals, hashCode and copy.
 */
data class IndividualWalletOutage(
    val walletOutageType: WalletOutageType,
    val featureFlag: FeatureFlag<Boolean>,
    private val outageEnableValue: Boolean = true,
    var isOutage: Boolean = false,
    var scheduleOutage: ScheduleOutage? = null
) {

    /**
     * True only when both times are non-null and not blank; a whitespace-only offlineAt counts as
     * missing.
     */
    private fun hasValidSchedule(): Boolean {
        val offline = scheduleOutage?.offlineAt
        val online = scheduleOutage?.onlineAt
        return !offline.isNullOrBlank() && !online.isNullOrBlank()
    }

    /**
     * Returns a pair of empty strings when either timestamp is missing. Within one year (the same
     * day too) both ends show date and time without the year; otherwise full date and time.
     */
    private fun formatScheduleRange(): Pair<String, String> {
        val offlineDate = scheduleOutage?.offlineAt?.let { DateUtils2.parseTimestamp(it) } ?: return "" to ""
        val onlineDate = scheduleOutage?.onlineAt?.let { DateUtils2.parseTimestamp(it) } ?: return "" to ""

        return when {
            DateUtils2.isSameYear(offlineDate, onlineDate) ->
                DateUtils2.formatDateTime(offlineDate, hideYear = true) to DateUtils2.formatDateTime(onlineDate, hideYear = true)
            else ->
                DateUtils2.formatDateTime(offlineDate) to DateUtils2.formatDateTime(onlineDate)
        }
    }

    /**
     * Reports only the constructor value, which defaults to true; the feature flag is not read
     * here.
     */
    val isOutageEnabled: Boolean
        get() = outageEnableValue

    fun getMessage(context: Context, showSelectOtherMethod: Boolean = true): String {
        val walletName = context.getString(walletOutageType.nameRes)

        val (start, end) = formatScheduleRange()

        // The dated text needs the raw timestamps and their formatted forms; if formatting yields
        // a blank string, the undated text for the same wallet type is used.
        return if (hasValidSchedule() && start.isNotBlank() && end.isNotBlank()) {
            // The SetelFuel text takes no wallet name, only the two formatted times.
            if (walletOutageType == WalletOutageType.SetelFuel) {
                context.getString(R.string.change_payment_method_warning_setel_fuel_offline, start, end)
            } else {
                context.getString(R.string.change_payment_method_warning_outage, walletName, start, end)
            }
        } else {
            if (walletOutageType == WalletOutageType.SetelFuel) {
                context.getString(R.string.change_payment_method_warning_setel_fuel_offline_with_no_date_and_time)
            } else if (walletOutageType == WalletOutageType.SmartPay) {
                // SmartPay passes its own name resource, not walletOutageType.nameRes.
                context.getString(R.string.payment_outage_warning_smart_pay, context.getString(R.string.smart_pay))
            } else {
                // This flag matters only for wallets other than SetelFuel and SmartPay that have
                // no usable schedule; false picks the pump-change wording.
                if (showSelectOtherMethod)
                    context.getString(R.string.payment_outage_warning, walletName)
                else
                    context.getString(R.string.change_pump_payment_outage_warning, walletName)
            }
        }
    }
}
