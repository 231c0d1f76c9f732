/*
 * Holds a user's one-tap fuel preferences: the Gson-serialized fields carry the saved setting
 * (whether it is on, the amount type and value, the full-tank flag, the fuel type and the source),
 * and the @Transient fields such as wallet and fuelTypeItem are skipped by Gson. The computed
 * properties classify the setting from type and source. formatValue turns value into display text
 * according to that type.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.LabelFormat
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.formatWithTemplate
import my.setel.client.model.accounts.OneTapFuelResponse
import java.math.BigDecimal

data class OneTapFuelSettings(
    @SerializedName("enabled") val enabled: Boolean? = false,
    @SerializedName("type") val type: OneTapFuelResponse.FuelAmountType? = null,
    @SerializedName("value") val value: BigDecimal? = null,
    @SerializedName("isFullTank") val isFullTank: Boolean? = false,
    @SerializedName("fuelType") val fuelType: String? = null,
    @SerializedName("source") val source: OneTapFuelResponse.Source? = null,
    @SerializedName("hasBeenAutoEnabled") val hasBeenAutoEnabled: Boolean? = false,
    @Transient val wallet: Wallet = Wallet(),
    @Transient val fuelTypeItem: FuelType? = null,
    @Transient val isFuelTypeRequired: Boolean = false,
    @Transient val isSubsidy: Boolean = false,
    @Transient val isFuelTypeSelectable: Boolean = false
) {

    /**
     * Set up once an amount type and a value are chosen.
     */
    val isSetupComplete: Boolean
        get() = type != null && value != null

    /**
     * True only when enabled is explicitly false and no type is set. For example, enabled = false
     * with type = AMOUNT gives false, and so does a null enabled.
     */
    val isDisabled: Boolean
        get() = enabled == false && type == null

    val isAmount: Boolean
        get() = type == OneTapFuelResponse.FuelAmountType.AMOUNT

    val isVolume: Boolean
        get() = type == OneTapFuelResponse.FuelAmountType.VOLUME

    val isSetelSource: Boolean
        get() = source == OneTapFuelResponse.Source.SETEL

    fun formatValue(
        currencyFormat: PrefixFormat = PrefixFormat.WithoutSpace,
        litreFormat: LabelFormat = LabelFormat.WithSpace
    ): String {
        // A missing value formats as zero. A null type, or one that is neither AMOUNT nor VOLUME,
        // yields an empty string, so only those two types produce text.
        return if (isAmount) {
            (value ?: BigDecimal.ZERO).formatCurrencyDecimal(
                format = currencyFormat,
                precision = CurrencyPrecision.IntegerOrTwoDecimals
            )
        } else if (isVolume) {
            (value ?: BigDecimal.ZERO).formatWithTemplate(
                format = litreFormat,
                stripTrailingZeros = true
            )
        } else {
            ""
        }
    }

}
