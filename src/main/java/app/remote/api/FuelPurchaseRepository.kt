/*
 * Declares fuel purchase state and network access together. Suspend calls for prices, orders,
 * receipts, retries and user options return Either with DomainError. Plain setters record the
 * current order's choices: fuel type, amount, pump, wallet, subsidy details, and one-tap,
 * full-tank and personalised flags. The recorded order is read through fuelAmount or observed
 * through fuelAmountFlow, and fuel types through fuelTypes and fuelTypesFlow.
 */
package app.remote.api

import app.model2.CurrentFuelOrder
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.fuel.purchase.FuelPurchaseState
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.fuel.purchase.select.fuelamount.AmountSelectionMethod
import com.alsaria.zap.fuel.purchase.select.fuelamount.CustomFuelAmountProfile
import com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentBreakdownData
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.launchdarkly.OneTapFuelVariableConfig
import java.math.BigDecimal
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import my.setel.client.model.fuel_pricing.GetCurrentFuelPricesResponseDto
import my.setel.client.model.fuelsubsidy.FuelSubsidyInfo
import my.setel.client.model.orders.CancelOrderSuccess
import my.setel.client.model.orders.CreateOrderFuelInput
import my.setel.client.model.orders.CreateOrderFuelSuccess
import my.setel.client.model.orders.ReadOrderSuccess
import my.setel.client.model.orders.ResendReceiptStatusSuccessDto
import my.setel.client.model.orders.RetryFuelOrderInputDto
import my.setel.client.model.orders.UserFuelOptions
import okhttp3.ResponseBody

interface FuelPurchaseRepository {

    suspend fun getFuelPrices(stationId: String): Either<DomainError, GetCurrentFuelPricesResponseDto>

    /**
     * body and domainError default to null, so a status alone can be reported.
     */
    fun updateFuelOrderStatus(status: FuelPurchaseState, body: ReadOrderSuccess? = null, domainError: DomainError? = null)

    /**
     * Takes an explicit order id and early-cancel flag; the other overload acts on the order in
     * progress and may return null.
     */
    suspend fun cancelOrder(orderId: String, isCancelEarly: Boolean): Either<DomainError, CancelOrderSuccess>

    /**
     * Cancels the order in progress, if any; a guest has no orders, so nothing is sent for one and
     * the result is null.
     */
    suspend fun cancelOrder(isGuest: Boolean): Either<DomainError, CancelOrderSuccess>?

    suspend fun getReadOrders(): Either<DomainError, List<ReadOrderSuccess>>

    suspend fun resendFuelReceipt(orderId: String): Either<DomainError, ResendReceiptStatusSuccessDto>

    fun setFuelType(fuelType: FuelType?)

    /**
     * Emits a list of nullable entries, while fuelTypesFlow is a plain Flow of non-null FuelType.
     */
    val fuelTypes: StateFlow<List<FuelType?>>

    val fuelTypesFlow: Flow<List<FuelType>>

    /**
     * The success value is nullable, so a Right result may still carry no order.
     */
    suspend fun createOrder(
        orderPayload: CreateOrderFuelInput,
        idempotencyKey: String
    ): Either<DomainError, CreateOrderFuelSuccess?>

    val oneTapFuelConfig: OneTapFuelVariableConfig

    /**
     * isSubsidy defaults to null, which is distinct from false, and the Right value is nullable
     * too.
     */
    suspend fun retryFuelOrder(
        orderId: String,
        retryOrderInput: RetryFuelOrderInputDto,
        isSubsidy: Boolean? = null,
    ): Either<DomainError, ReadOrderSuccess?>

    /**
     * A bare call passes isPublic false and isForceSync true.
     */
    suspend fun syncFuelPrices(
        isPublic: Boolean = false,
        isForceSync: Boolean = true
    )

    /**
     * Most setters here accept null; setFuelAmountType, setFuelTypeRequired, setWallet,
     * setOneTapFuel, setFullTank and setPersonalised take non-null values.
     */
    fun setOrderId(orderId: String?)

    fun setSubsidyInfo(subsidyInfo: FuelSubsidyInfo?)

    fun setWalletBalance(balance: BigDecimal?)

    fun setSubsidyTotalAmount(subsidyTotalAmount: BigDecimal?)

    fun setFuelAmountType(fuelAmountType: FuelAmountType)

    fun setSelectAmountMethod(selectAmountMethod: AmountSelectionMethod?)

    fun setPumpNumber(pumpNumber: String?)

    fun setPartialSubsidy(isPartialSubsidy: Boolean?)

    fun setFuelTypeRequired(isFuelTypeRequired: Boolean)

    fun setSubsidyPaymentBreakdown(fuelSubsidyPaymentBreakdownData: FuelSubsidyPaymentBreakdownData?)

    fun setWallet(wallet: Wallet)

    fun setFuelAmount(fuelAmount: BigDecimal?)

    fun setOneTapFuel(isOneTapFuel: Boolean)

    /**
     * The default is evaluated at each call, so omitting it records that call's time; null may
     * also be passed explicitly.
     */
    fun trackOneTapFuelTimestamp(timestamp: Long? = System.currentTimeMillis())

    /**
     * Read-only counterpart of setFuelTypeRequired.
     */
    val isFuelTypeRequired: Boolean

    fun setTotalAmountWithoutSubsidy(totalAmountWithoutSubsidy: BigDecimal?)

    /**
     * Unlike setFuelAmount, this takes a userId and amount type, and its amount must be non-null.
     */
    fun selectFuelAmount(userId: String, amountType: FuelAmountType, amount: BigDecimal)

    val isSubsidyApplied: Boolean

    /**
     * A current snapshot, while fuelAmountFlow delivers the same CurrentFuelOrder to collectors as
     * it changes.
     */
    val fuelAmount: CurrentFuelOrder

    val fuelAmountFlow: Flow<CurrentFuelOrder>

    suspend fun getOrder(orderId: String): Either<DomainError, ReadOrderSuccess>

    /**
     * The receipt comes back as a raw OkHttp ResponseBody, which the caller has to read and close.
     */
    suspend fun getFuelReceipt(orderId: String): Either<DomainError, ResponseBody>

    suspend fun getUserFuelOptions(): Either<DomainError, UserFuelOptions>

    fun setFullTank(isFullTank: Boolean)

    suspend fun refreshOrder(orderId: String): Either<DomainError, ReadOrderSuccess>

    fun setPersonalised(isPersonalised: Boolean)

    fun clear()

    /**
     * Fuel amount options for the given user and amount type
     */
    fun getFuelAmountOptions(
        userId: String,
        amountType: FuelAmountType
    ): ArrayList<CustomFuelAmountProfile>
}
