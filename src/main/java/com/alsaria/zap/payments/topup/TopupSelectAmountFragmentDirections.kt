/*
 * Builds NavDirections for the two actions that leave the top-up amount screen, one to the
 * select-method fragment and one to the voucher graph. Each private data class pairs its action id
 * with a Bundle that is built again on every read of arguments. The companion functions are the
 * only way to create them and fill defaults: TopupSource.DEFAULT, VoucherSource.DEFAULT and null
 * texts.
 */
package com.alsaria.zap.payments.topup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import com.alsaria.zap.topup.voucher.VoucherSource
import java.io.Serializable
import java.math.BigDecimal

public class TopupSelectAmountFragmentDirections private constructor() {
  /**
   * Carries the chosen amount, the source and two optional texts to the select-method screen.
   */
  private data class ActionToTopupSelectMethodFragment(
    public val selectedAmount: BigDecimal,
    public val source: TopupSource,
    public val incentivisedTopupImageUrl: String?,
    public val incentivisedTopupDescription: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_topupSelectAmountFragment_to_topupSelectMethodFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val lResult = Bundle()
        // As in the args class, a source type that is neither Parcelable nor Serializable would
        // leave the key out.
        if (Parcelable::class.java.isAssignableFrom(TopupSource::class.java)) {
          lResult.putParcelable("source", source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TopupSource::class.java)) {
          lResult.putSerializable("source", source as Serializable)
        }
        // BigDecimal is Serializable, so selectedAmount is stored with putSerializable.
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          lResult.putParcelable("selectedAmount", selectedAmount as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          lResult.putSerializable("selectedAmount", selectedAmount as Serializable)
        } else {
          throw UnsupportedOperationException(BigDecimal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putString keeps the key even for a null value, so both text keys are always present in
        // the bundle.
        lResult.putString("incentivisedTopupImageUrl", this.incentivisedTopupImageUrl)
        lResult.putString("incentivisedTopupDescription", this.incentivisedTopupDescription)
        return lResult
      }

    /**
     * Prints the full action name instead of the private class name.
     */
    override fun toString(): String =
        "ActionTopupSelectAmountFragmentToTopupSelectMethodFragment(selectedAmount=" + selectedAmount +
            ", source=" + source + ", incentivisedTopupImageUrl=" + incentivisedTopupImageUrl +
            ", incentivisedTopupDescription=" + incentivisedTopupDescription + ")"
  }

  /**
   * Used by the amount screen's voucher navigation with the fuel amount.
   */
  private data class ActionToNavGraphTopupVoucher(
    public val amount: BigDecimal,
    public val source: VoucherSource
  ) : NavDirections {
    public override val actionId: Int = R.id.action_topupSelectAmountFragment_to_navGraph_topupVoucher

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val lResult = Bundle()
        if (Parcelable::class.java.isAssignableFrom(VoucherSource::class.java)) {
          lResult.putParcelable("source", source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VoucherSource::class.java)) {
          lResult.putSerializable("source", source as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          // Same Serializable path as the other amounts.
          lResult.putParcelable("amount", amount as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          lResult.putSerializable("amount", amount as Serializable)
        } else {
          throw UnsupportedOperationException(BigDecimal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return lResult
      }

    override fun toString(): String =
        "ActionTopupSelectAmountFragmentToNavGraphTopupVoucher(amount=" + amount + ", source=" + source + ")"
  }

  public companion object {
    /**
     * Only the amount is required; source and both texts have defaults.
     */
    public fun actionTopupSelectAmountFragmentToTopupSelectMethodFragment(
      selectedAmount: BigDecimal,
      source: TopupSource = TopupSource.DEFAULT,
      incentivisedTopupImageUrl: String? = null,
      incentivisedTopupDescription: String? = null
    ): NavDirections = ActionToTopupSelectMethodFragment(selectedAmount, source,
        incentivisedTopupImageUrl, incentivisedTopupDescription)

    /**
     * The source defaults to VoucherSource.DEFAULT when the caller passes only the amount.
     */
    public fun actionTopupSelectAmountFragmentToNavGraphTopupVoucher(
      amount: BigDecimal,
      source: VoucherSource = VoucherSource.DEFAULT
    ): NavDirections = ActionToNavGraphTopupVoucher(amount, source)
  }
}
