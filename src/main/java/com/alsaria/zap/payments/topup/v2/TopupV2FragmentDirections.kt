/*
 * Builds the nine navigation actions that lead away from one screen, each carrying the values its
 * destination needs. Callers use only the companion functions, which wrap their arguments in a
 * private NavDirections implementation and return it as the interface type. A navigation
 * controller reads actionId to find the action in the graph, then reads arguments, which each
 * implementation builds as a new Bundle on every access, keyed by argument name. equals, hashCode
 * and toString cover every constructor value, so two actions built from equal arguments compare
 * equal and hash alike.
 */
package com.alsaria.zap.payments.topup.v2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.model.launchdarkly.CreditCardTopupFee
import com.alsaria.zap.model.launchdarkly.TopupFeeBreakdown
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.topup.BankTopupDetails
import com.alsaria.zap.payments.topup.GrabPayTopupDetails
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.topup.voucher.VoucherSource
import java.io.Serializable
import java.math.BigDecimal

/**
 * Serves only as a holder for the nested actions and the companion factories. The private
 * constructor blocks instances, so callers reach the actions only through the companion functions.
 */
class TopupV2FragmentDirections private constructor() {
  /**
   * Carries the card, the amount and the fee to the card top-up confirmation. All three are
   * required, and each must be storable in a Bundle as a Parcelable or Serializable, or reading
   * arguments throws.
   */
  private class ConfirmCreditCardTopupAction(
    private val creditCard: PaymentMethod,
    private val topupAmount: BigDecimal,
    private val creditCardTopupFee: CreditCardTopupFee,
  ) : NavDirections {
    override val actionId: Int = R.id.action_topupV2Fragment_to_confirmCreditCardTopupBottomSheetFragment

    /**
     * Builds a new Bundle on every read, so changing the returned Bundle never changes the action.
     * Each check tests the declared class, not the runtime object, so the same branch is taken on
     * every call.
     */
    @Suppress("CHECKCAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type that implements both is stored as
        // Parcelable. If PaymentMethod implements neither, the exception is thrown when the
        // controller reads arguments, not when the action is built.
        if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
          result.putParcelable("creditCard", this.creditCard as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
          result.putSerializable("creditCard", this.creditCard as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentMethod::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // BigDecimal implements Serializable but not Parcelable, so the amount is stored with
        // putSerializable, and the receiving screen must read "topupAmount" back as a
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          result.putParcelable("topupAmount", this.topupAmount as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          result.putSerializable("topupAmount", this.topupAmount as Serializable)
        } else {
          throw UnsupportedOperationException(BigDecimal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CreditCardTopupFee::class.java)) {
          result.putParcelable("creditCardTopupFee", this.creditCardTopupFee as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreditCardTopupFee::class.java)) {
          result.putSerializable("creditCardTopupFee", this.creditCardTopupFee as Serializable)
        } else {
          throw UnsupportedOperationException(CreditCardTopupFee::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The keys "creditCard", "topupAmount" and "creditCardTopupFee" must match the argument
        // names the destination reads, or it will not find the values.
        return result
      }

    /**
     * Two actions are equal only when all three values are equal. The identity check is a
     * shortcut, and the type check rejects other NavDirections even when they have the same
     * actionId.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ConfirmCreditCardTopupAction) return false
      if (this.creditCard != other.creditCard) return false
      // BigDecimal equality also compares scale, so amounts 10.0 and 10.00 make two actions
      // unequal even though the values are numerically the same.
      if (this.topupAmount != other.topupAmount) return false
      if (this.creditCardTopupFee != other.creditCardTopupFee) return false
      return true
    }

    /**
     * Combines the field hashes in declaration order, multiplying by 31 each time. With hashes 1,
     * 2 and 3 the result is ((0·31+1)·31+2)·31+3 = 1026. Arithmetic wraps on Int overflow, which
     * is harmless for hashing.
     */
    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (this.creditCard.hashCode())
      result = 31 * result + (this.topupAmount.hashCode())
      result = 31 * result + (this.creditCardTopupFee.hashCode())
      return result
    }

    /**
     * The text names each field, so it can appear in logs alongside the card and fee values.
     */
    public override fun toString(): String =
        "ActionTopupV2FragmentToConfirmCreditCardTopupBottomSheetFragment(creditCard=${this.creditCard}, " +
            "topupAmount=${this.topupAmount}, creditCardTopupFee=${this.creditCardTopupFee})"
  }

  /**
   * Carries an account number and a flag to the pay-to-account screen. Both are a String and a
   * Boolean, which Bundle stores directly, so this action never throws on reading arguments.
   */
  private class DuitNowPayToAccountAction(
    private val accountNumber: String,
    private val isFromSelectTopupMethod: Boolean,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_topupV2Fragment_to_duitNowPayToAccountFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // accountNumber is non-null here, so the key always holds a real string.
        result.putString("accountNumber", this.accountNumber)
        // The companion factory defaults this to false, so callers that leave it out send false,
        // not a missing key.
        result.putBoolean("isFromSelectTopupMethod", this.isFromSelectTopupMethod)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is DuitNowPayToAccountAction) return false
      if (this.accountNumber != other.accountNumber) return false
      if (this.isFromSelectTopupMethod != other.isFromSelectTopupMethod) return false
      return true
    }

    /**
     * A Boolean hashes to 1231 for true and 1237 for false. For an account hash h and false, the
     * result is 31·h + 1237.
     */
    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (this.accountNumber.hashCode())
      result = 31 * result + (this.isFromSelectTopupMethod.hashCode())
      return result
    }

    public override fun toString(): String =
        "ActionTopupV2FragmentToDuitNowPayToAccountFragment(accountNumber=${this.accountNumber}, " +
            "isFromSelectTopupMethod=${this.isFromSelectTopupMethod})"
  }

  /**
   * Carries an amount and a voucher source into the voucher graph. The companion defaults source
   * to VoucherSource.DEFAULT.
   */
  private class NavGraphTopupVoucherAction(
    private val amount: BigDecimal,
    private val source: VoucherSource,
  ) : NavDirections {
    override val actionId: Int = R.id.action_topupV2Fragment_to_nav_graph_topup_voucher

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This check has no else branch. If VoucherSource is neither Parcelable nor Serializable,
        // "source" is left out of the Bundle and no exception is thrown, unlike "amount" below.
        if (Parcelable::class.java.isAssignableFrom(VoucherSource::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VoucherSource::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        // As with the top-up amount, BigDecimal falls through to the Serializable branch.
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          result.putParcelable("amount", this.amount as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          result.putSerializable("amount", this.amount as Serializable)
        } else {
          throw UnsupportedOperationException(BigDecimal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is NavGraphTopupVoucherAction) return false
      // Scale counts here too, so 5 and 5.00 are different voucher actions.
      if (this.amount != other.amount) return false
      if (this.source != other.source) return false
      return true
    }

    /**
     * The hash order (amount, then source) follows the equals checks. Only equality of both fields
     * matters for consistency with equals.
     */
    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (this.amount.hashCode())
      result = 31 * result + (this.source.hashCode())
      return result
    }

    public override fun toString(): String =
        "ActionTopupV2FragmentToNavGraphTopupVoucher(amount=${this.amount}, source=${this.source})"
  }

  /**
   * Sends a card and a source to the card revalidation sheet. The companion defaults source to
   * PassThroughSource.TOPUP_V2.
   */
  private class RevalidateCardAction(
    private val creditCard: PaymentMethod,
    private val source: PassThroughSource,
  ) : NavDirections {
    override val actionId: Int = R.id.action_topupV2Fragment_to_revalidateCardBottomSheetFragment

    /**
     * A card type that cannot go into a Bundle makes this getter throw. The source has no else
     * branch, so a source type that is neither kind is left out of the Bundle without error.
     */
    @Suppress("CHECKCAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
          result.putParcelable("creditCard", this.creditCard as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
          result.putSerializable("creditCard", this.creditCard as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentMethod::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(PassThroughSource::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PassThroughSource::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is RevalidateCardAction) return false
      if (this.creditCard != other.creditCard) return false
      if (this.source != other.source) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (this.creditCard.hashCode())
      result = 31 * result + (this.source.hashCode())
      return result
    }

    public override fun toString(): String =
        "ActionTopupV2FragmentToRevalidateCardBottomSheetFragment(creditCard=${this.creditCard}, " +
            "source=${this.source})"
  }

  /**
   * Carries only the card to the full-screen revalidation destination. It shares the "creditCard"
   * key and the storage rules of the other card actions.
   */
  private class RevalidateCreditCardAction(
    private val creditCard: PaymentMethod,
  ) : NavDirections {
    override val actionId: Int = R.id.action_topupV2Fragment_to_revalidateCreditCardFragment

    @Suppress("CHECKCAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
          result.putParcelable("creditCard", this.creditCard as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
          result.putSerializable("creditCard", this.creditCard as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentMethod::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is RevalidateCreditCardAction) return false
      if (this.creditCard != other.creditCard) return false
      return true
    }

    /**
     * With one field, the result is 31·0 + h, which is just the card's hash.
     */
    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (this.creditCard.hashCode())
      return result
    }

    public override fun toString(): String =
        "ActionTopupV2FragmentToRevalidateCreditCardFragment(creditCard=${this.creditCard})"
  }

  /**
   * Opens the top-up method picker. Every constructor value has a default, so this is the only
   * action the companion can build with no arguments.
   */
  private class SelectTopupMethodAction(
    private val source: TopupSource = TopupSource.DEFAULT,
    private val incentivisedTopupImageUrl: String? = null,
    private val incentivisedTopupDescription: String? = null,
    private val isRevalidateSuccess: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_topupV2Fragment_to_selectTopupMethodBottomSheetFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // There is no throwing branch for source. A TopupSource that is neither Parcelable nor
        // Serializable leaves "source" out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(TopupSource::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TopupSource::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        // Bundle accepts null strings, so the two text keys are always present even when their
        // value is null, and the receiver reads null rather than a missing key.
        result.putString("incentivisedTopupImageUrl", this.incentivisedTopupImageUrl)
        result.putString("incentivisedTopupDescription", this.incentivisedTopupDescription)
        // Defaults to false. Callers set it to true to tell the picker that a card revalidation
        // succeeded.
        result.putBoolean("isRevalidateSuccess", this.isRevalidateSuccess)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is SelectTopupMethodAction) return false
      if (this.source != other.source) return false
      if (this.incentivisedTopupImageUrl != other.incentivisedTopupImageUrl) return false
      if (this.incentivisedTopupDescription != other.incentivisedTopupDescription) return false
      if (this.isRevalidateSuccess != other.isRevalidateSuccess) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (this.source.hashCode())
      // A null string adds 0 at its step. With both strings null, the result is ((s·31)·31)·31 +
      // the Boolean hash, where s is the source hash.
      result = 31 * result + (this.incentivisedTopupImageUrl?.hashCode() ?: 0)
      result = 31 * result + (this.incentivisedTopupDescription?.hashCode() ?: 0)
      result = 31 * result + (this.isRevalidateSuccess.hashCode())
      return result
    }

    public override fun toString(): String =
        "ActionTopupV2FragmentToSelectTopupMethodBottomSheetFragment(source=${this.source}, " +
            "incentivisedTopupImageUrl=${this.incentivisedTopupImageUrl}, " +
            "incentivisedTopupDescription=${this.incentivisedTopupDescription}, " +
            "isRevalidateSuccess=${this.isRevalidateSuccess})"
  }

  /**
   * Sends the source and the bank transfer details to the bank processing screen. Neither value
   * has a default, and both must be Bundle-storable or reading arguments throws.
   */
  private class TopupBankProcessAction(
    private val source: TopupSource,
    private val bankTopupDetails: BankTopupDetails,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_topupV2Fragment_to_topupBankProcessFragment

    @Suppress("CHECKCAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Unlike the picker action, this path throws when TopupSource cannot be stored. A
        // TopupSource that works for the picker can still fail here if it is neither Parcelable
        // nor Serializable.
        if (Parcelable::class.java.isAssignableFrom(TopupSource::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TopupSource::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          throw UnsupportedOperationException(TopupSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Checked only after "source" has been put, but an exception here still discards the whole
        // Bundle, because it is never returned.
        if (Parcelable::class.java.isAssignableFrom(BankTopupDetails::class.java)) {
          result.putParcelable("bankTopupDetails", this.bankTopupDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BankTopupDetails::class.java)) {
          result.putSerializable("bankTopupDetails", this.bankTopupDetails as Serializable)
        } else {
          throw UnsupportedOperationException(BankTopupDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is TopupBankProcessAction) return false
      if (this.source != other.source) return false
      if (this.bankTopupDetails != other.bankTopupDetails) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (this.source.hashCode())
      result = 31 * result + (this.bankTopupDetails.hashCode())
      return result
    }

    public override fun toString(): String =
        "ActionTopupV2FragmentToTopupBankProcessFragment(source=${this.source}, " +
            "bankTopupDetails=${this.bankTopupDetails})"
  }

  /**
   * Passes the fee breakdown to the fees sheet as its only argument, under the "topupFeeBreakdown"
   * key.
   */
  private class TopupFeesBottomSheetAction(
    private val topupFeeBreakdown: TopupFeeBreakdown,
  ) : NavDirections {
    override val actionId: Int = R.id.action_topupV2Fragment_to_topupFeesBottomSheetFragment

    @Suppress("CHECKCAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TopupFeeBreakdown::class.java)) {
          result.putParcelable("topupFeeBreakdown", this.topupFeeBreakdown as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TopupFeeBreakdown::class.java)) {
          result.putSerializable("topupFeeBreakdown", this.topupFeeBreakdown as Serializable)
        } else {
          throw UnsupportedOperationException(TopupFeeBreakdown::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is TopupFeesBottomSheetAction) return false
      if (this.topupFeeBreakdown != other.topupFeeBreakdown) return false
      return true
    }

    /**
     * One field, so the hash equals the breakdown's own hash.
     */
    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (this.topupFeeBreakdown.hashCode())
      return result
    }

    public override fun toString(): String =
        "ActionTopupV2FragmentToTopupFeesBottomSheetFragment(topupFeeBreakdown=${this.topupFeeBreakdown})"
  }

  /**
   * Passes one details object to the wallet processing screen. It follows the same
   * Parcelable-then-Serializable rule and throws when neither applies.
   */
  private class TopupGrabPayProcessAction(
    private val grabPayTopupDetails: GrabPayTopupDetails,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_topupV2Fragment_to_topupGrabPayProcessFragment

    @Suppress("CHECKCAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GrabPayTopupDetails::class.java)) {
          result.putParcelable("grabPayTopupDetails", this.grabPayTopupDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GrabPayTopupDetails::class.java)) {
          result.putSerializable("grabPayTopupDetails", this.grabPayTopupDetails as Serializable)
        } else {
          throw UnsupportedOperationException(GrabPayTopupDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is TopupGrabPayProcessAction) return false
      if (this.grabPayTopupDetails != other.grabPayTopupDetails) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (this.grabPayTopupDetails.hashCode())
      return result
    }

    /**
     * The text includes the full details object through its toString.
     */
    public override fun toString(): String =
        "ActionTopupV2FragmentToTopupGrabPayProcessFragment(grabPayTopupDetails=${this.grabPayTopupDetails})"
  }

  /**
   * These are the only way to create the actions. The defaults declared here, not the
   * constructors, decide what a caller gets when it leaves a parameter out, except for the picker
   * action, which repeats its defaults in the constructor.
   */
  companion object {
    fun actionTopupV2FragmentToConfirmCreditCardTopupBottomSheetFragment(
      creditCard: PaymentMethod,
      topupAmount: BigDecimal,
      creditCardTopupFee: CreditCardTopupFee,
    ): NavDirections = ConfirmCreditCardTopupAction(creditCard, topupAmount, creditCardTopupFee)

    /**
     * Leaving out the flag sends false.
     */
    fun actionTopupV2FragmentToDuitNowPayToAccountFragment(accountNumber: String,
        isFromSelectTopupMethod: Boolean = false): NavDirections =
        DuitNowPayToAccountAction(accountNumber, isFromSelectTopupMethod)

    /**
     * Leaving out source sends VoucherSource.DEFAULT. amount has no default and must be given.
     */
    fun actionTopupV2FragmentToNavGraphTopupVoucher(amount: BigDecimal,
        source: VoucherSource = VoucherSource.DEFAULT): NavDirections =
        NavGraphTopupVoucherAction(amount, source)

    /**
     * Leaving out source sends PassThroughSource.TOPUP_V2.
     */
    fun actionTopupV2FragmentToRevalidateCardBottomSheetFragment(creditCard: PaymentMethod,
        source: PassThroughSource = PassThroughSource.TOPUP_V2): NavDirections =
        RevalidateCardAction(creditCard, source)

    fun actionTopupV2FragmentToRevalidateCreditCardFragment(creditCard: PaymentMethod): NavDirections
        = RevalidateCreditCardAction(creditCard)

    /**
     * Any subset of the four arguments can be given by name. Values left out fall back to the
     * DEFAULT source, null texts and false.
     */
    fun actionTopupV2FragmentToSelectTopupMethodBottomSheetFragment(source: TopupSource =
        TopupSource.DEFAULT, incentivisedTopupImageUrl: String? = null,
        incentivisedTopupDescription: String? = null, isRevalidateSuccess: Boolean = false): NavDirections =
        SelectTopupMethodAction(source, incentivisedTopupImageUrl, incentivisedTopupDescription,
        isRevalidateSuccess)

    /**
     * Both arguments are required. Building the action never throws; a type problem shows only
     * when arguments is read.
     */
    fun actionTopupV2FragmentToTopupBankProcessFragment(source: TopupSource,
        bankTopupDetails: BankTopupDetails): NavDirections =
        TopupBankProcessAction(source, bankTopupDetails)

    /**
     * Returns the fees-sheet action wrapped as NavDirections.
     */
    fun actionTopupV2FragmentToTopupFeesBottomSheetFragment(topupFeeBreakdown: TopupFeeBreakdown):
        NavDirections = TopupFeesBottomSheetAction(topupFeeBreakdown)

    fun actionTopupV2FragmentToTopupGrabPayProcessFragment(grabPayTopupDetails:
        GrabPayTopupDetails): NavDirections = TopupGrabPayProcessAction(grabPayTopupDetails)
  }
}
