/*
 * Models one cardless Smartpay restriction result read from JSON by Gson, and answers yes/no
 * questions about it. Each nested enum stores its wire string and has its own TypeAdapter,
 * attached through JsonAdapter, that maps text through fromValue. Because of this, an unknown
 * string becomes null instead of an error. The public predicates either test errorType alone or
 * pair it with a level through private helpers. A paired check is true only when both fields
 * match.
 */
package my.setel.client.model.fleet_cards

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Every property has a null default, so a missing JSON key leaves it null. As a data class, equals
 * compares all six properties, and BigDecimal equality also compares scale, so limits of 5.0 and
 * 5.00 make two instances unequal.
 */
data class CardlessSmartpayRestriction(

    @SerializedName("desciption")
    val desciption: kotlin.String? = null,

    @SerializedName("level")
    val level: LevelEnum? = null,

    @SerializedName("success")
    val success: kotlin.Boolean? = null,

    @SerializedName("errorType")
    val errorType: ErrorTypeEnum? = null,

    @SerializedName("maxSingleTransactionLimit")
    val maxSingleTransactionLimit: java.math.BigDecimal? = null,

    @SerializedName("maxCountLimit")
    val maxCountLimit: java.math.BigDecimal? = null

) {
    /**
     * Enum LevelEnum for CardlessSmartpayRestriction
     *
     * enum values: CARD, CARD_GROUP, MERCHANT, COMPANY
     */
    @JsonAdapter(LevelEnum.Adapter::class)
    enum class LevelEnum(val value: kotlin.String?) {
        CARD("CARD"),
        CARD_GROUP("CARD_GROUP"),
        MERCHANT("MERCHANT"),
        COMPANY("COMPANY");

        override fun toString(): String = this.value ?: ""

        class Adapter: TypeAdapter<LevelEnum>() {
            /**
             * nextString also accepts a JSON number and returns its text, which then matches no
             * constant. Any unmatched text, such as "card" in lower case, is read as null rather
             * than throwing.
             */
            override fun read(json: JsonReader): LevelEnum? {
                return fromValue("${json.nextString()}")
            }

            /**
             * Writes the constant's value string, so passing it back through read returns the same
             * constant.
             */
            override fun write(out: JsonWriter, value: LevelEnum) {
                out.value(value.value)
            }
        }

        companion object {
            /**
             * Linear, case-sensitive scan that compares against value, not the Kotlin name. It
             * returns null when nothing matches.
             */
            fun fromValue(text: String): LevelEnum? {
                for (v in values()) if (text == v.value) return v
                return null
            }
        }
    }
    /**
     * Enum ErrorTypeEnum for CardlessSmartpayRestriction
     *
     * enum values: SINGLE_TRANSACTION_LIMIT, SITE_ACCEPTANCE, DAY_TIME_ACCEPTANCE, REACHED_DAILY_AMOUNT_LIMIT, EXCEED_DAILY_AMOUNT_LIMIT, REACHED_DAILY_TRANSACTION_LIMIT, REACHED_MONTHLY_AMOUNT_LIMIT, EXCEED_MONTHLY_AMOUNT_LIMIT, REACHED_MONTHLY_TRANSACTION_LIMIT, INSUFFICIENT_BALANCE, CARD_TRANSACTION_DISABLED, SMARTPAY_ACCOUNT_OVERDUE
     */
    @JsonAdapter(ErrorTypeEnum.Adapter::class)
    enum class ErrorTypeEnum(val value: kotlin.String?) {
        SINGLE_TRANSACTION_LIMIT("SINGLE_TRANSACTION_LIMIT"),
        SITE_ACCEPTANCE("SITE_ACCEPTANCE"),
        DAY_TIME_ACCEPTANCE("DAY_TIME_ACCEPTANCE"),
        REACHED_DAILY_AMOUNT_LIMIT("REACHED_DAILY_AMOUNT_LIMIT"),
        EXCEED_DAILY_AMOUNT_LIMIT("EXCEED_DAILY_AMOUNT_LIMIT"),
        REACHED_DAILY_TRANSACTION_LIMIT("REACHED_DAILY_TRANSACTION_LIMIT"),
        REACHED_MONTHLY_AMOUNT_LIMIT("REACHED_MONTHLY_AMOUNT_LIMIT"),
        EXCEED_MONTHLY_AMOUNT_LIMIT("EXCEED_MONTHLY_AMOUNT_LIMIT"),
        REACHED_MONTHLY_TRANSACTION_LIMIT("REACHED_MONTHLY_TRANSACTION_LIMIT"),
        INSUFFICIENT_BALANCE("INSUFFICIENT_BALANCE"),
        CARD_TRANSACTION_DISABLED("CARD_TRANSACTION_DISABLED"),
        SMARTPAY_ACCOUNT_OVERDUE("SMARTPAY_ACCOUNT_OVERDUE");

        override fun toString(): String = this.value ?: ""

        class Adapter: TypeAdapter<ErrorTypeEnum>() {
            override fun read(json: JsonReader): ErrorTypeEnum? {
                // Same mapping as LevelEnum.Adapter. An error string not listed here deserializes
                // to a null errorType, which makes every predicate below return false.
                return fromValue("${json.nextString()}")
            }

            override fun write(out: JsonWriter, value: ErrorTypeEnum) {
                out.value(value.value)
            }
        }

        companion object {
            /**
             * Only these twelve values are recognized. A new error type needs a constant here
             * before fromValue or any predicate can report it.
             */
            fun fromValue(text: String): ErrorTypeEnum? {
                for (v in values()) if (text == v.value) return v
                return null
            }
        }
    }

    /**
     * Private helpers that the public checks are built from. Each returns false when level or
     * errorType is null, since null never equals a constant.
     */
    private fun isCardGroupLevel() = this.level == LevelEnum.CARD_GROUP

    private fun isCardLevel() = this.level == LevelEnum.CARD

    private fun isExceedDailyAmountLimit() = this.errorType == ErrorTypeEnum.EXCEED_DAILY_AMOUNT_LIMIT

    private fun isExceedMonthlyAmountLimit() = this.errorType == ErrorTypeEnum.EXCEED_MONTHLY_AMOUNT_LIMIT

    private fun isMerchantLevel() = this.level == LevelEnum.MERCHANT

    /**
     * The Account checks test the MERCHANT level. Example: MERCHANT with EXCEED_DAILY_AMOUNT_LIMIT
     * makes this true, while the same error at level CARD makes it false and makes
     * isCardExceedDailyAmountLimit true.
     */
    fun isAccountExceedDailyAmountLimit() = isMerchantLevel() && isExceedDailyAmountLimit()

    fun isAccountExceedMonthlyAmountLimit() = isMerchantLevel() && isExceedMonthlyAmountLimit()

    fun isAccountReachedDailyAmountLimit() = isMerchantLevel() && isReachedDailyAmountLimit()

    fun isAccountReachedDailyTransactionLimit() = isMerchantLevel() && isReachedDailyTransactionLimit()

    fun isAccountReachedMonthlyAmountLimit() = isMerchantLevel() && isReachedMonthlyAmountLimit()

    fun isAccountReachedMonthlyTransactionLimit() = isMerchantLevel() && isReachedMonthlyTransactionLimit()

    fun isAccountSingleTransactionLimit() = isMerchantLevel() && isSingleTransactionLimit()

    /**
     * Card checks need level CARD. No paired check tests COMPANY, so a COMPANY-level error shows
     * up only in the level-free checks.
     */
    fun isCardExceedDailyAmountLimit() = isCardLevel() && isExceedDailyAmountLimit()

    fun isCardExceedMonthlyAmountLimit() = isCardLevel() && isExceedMonthlyAmountLimit()

    /**
     * Exceed errors have no public level-free check. At level COMPANY or null, reading errorType
     * directly is the only way to see one.
     */
    fun isCardGroupExceedDailyAmountLimit() = isCardGroupLevel() && isExceedDailyAmountLimit()

    fun isCardGroupExceedMonthlyAmountLimit() = isCardGroupLevel() && isExceedMonthlyAmountLimit()

    fun isCardGroupReachedDailyAmountLimit() = isCardGroupLevel() && isReachedDailyAmountLimit()

    fun isCardGroupReachedDailyTransactionLimit() = isCardGroupLevel() && isReachedDailyTransactionLimit()

    fun isCardGroupReachedMonthlyAmountLimit() = isCardGroupLevel() && isReachedMonthlyAmountLimit()

    fun isCardGroupReachedMonthlyTransactionLimit() = isCardGroupLevel() && isReachedMonthlyTransactionLimit()

    fun isCardGroupSingleTransactionLimit() = isCardGroupLevel() && isSingleTransactionLimit()

    fun isCardReachedDailyAmountLimit() = isCardLevel() && isReachedDailyAmountLimit()

    fun isCardReachedDailyTransactionLimit() = isCardLevel() && isReachedDailyTransactionLimit()

    fun isCardReachedMonthlyAmountLimit() = isCardLevel() && isReachedMonthlyAmountLimit()

    fun isCardReachedMonthlyTransactionLimit() = isCardLevel() && isReachedMonthlyTransactionLimit()

    fun isCardSingleTransactionLimit() = isCardLevel() && isSingleTransactionLimit()

    /**
     * From here on the checks ignore level, so isReachedDailyAmountLimit is true for that error at
     * any level, including null.
     */
    fun isCardTransactionDisabled() = this.errorType == ErrorTypeEnum.CARD_TRANSACTION_DISABLED

    fun isDayTimeAcceptance() = this.errorType == ErrorTypeEnum.DAY_TIME_ACCEPTANCE

    fun isInsufficientBalance() = this.errorType == ErrorTypeEnum.INSUFFICIENT_BALANCE

    fun isReachedDailyAmountLimit() = this.errorType == ErrorTypeEnum.REACHED_DAILY_AMOUNT_LIMIT

    fun isReachedDailyTransactionLimit() = this.errorType == ErrorTypeEnum.REACHED_DAILY_TRANSACTION_LIMIT

    fun isReachedMonthlyAmountLimit() = this.errorType == ErrorTypeEnum.REACHED_MONTHLY_AMOUNT_LIMIT

    fun isReachedMonthlyTransactionLimit() = this.errorType == ErrorTypeEnum.REACHED_MONTHLY_TRANSACTION_LIMIT

    fun isSingleTransactionLimit() = this.errorType == ErrorTypeEnum.SINGLE_TRANSACTION_LIMIT

    fun isSiteAcceptance() = this.errorType == ErrorTypeEnum.SITE_ACCEPTANCE

    fun isSmartpayAccountOverdue() = this.errorType == ErrorTypeEnum.SMARTPAY_ACCOUNT_OVERDUE

}
