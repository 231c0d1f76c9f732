/*
 * Bottom sheet that shows a points breakdown taken from a parcelable model passed in through
 * newInstance. onViewCreated copies the model into labels, hides the bonus row when bonus points
 * are zero, and shows the earn-up-to section only when tier, bonus and a feature flag allow it.
 * Tapping learn more calls the optional listener and then dismisses the sheet.
 */
package com.alsaria.zap.fuel.purchase.complete

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetMesraPointsBreakdownBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import app.featureflags.FeatureFlag
import app.ui.DebouncedClickListener
import java.text.DecimalFormat

class MesraPointsBreakdownBottomSheetFragment() : BaseBottomSheetDialogFragment() {
  private val binding by viewBinding(BottomSheetMesraPointsBreakdownBinding::bind) { contentView }

  override val contentLayoutId: Int = R.layout.bottom_sheet_mesra_points_breakdown

  override val headerType: HeaderType
    get() = HeaderType.DRAG_HANDLE

  /**
   * Assigned in newInstance before the sheet is shown; every label filled in onViewCreated reads
   * from it.
   */
  private var mesraPointsBreakdownModel: MesraPointsBreakdownBottomSheetModel by argument()

  /**
   * This is a plain field and is not stored in the arguments, so it must be set again on each new
   * instance, or tapping learn more only dismisses the sheet.
   */
  private var learnMoreListener: LearnMoreListener? = null

  fun setLearnMoreListener(learnMoreInterface: LearnMoreListener) {
    this.learnMoreListener = learnMoreInterface
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Configure decimal formatting to show decimal point only when needed
    // Examples: 1.0f becomes "1", 1.5f becomes "1.5", 0.1f becomes "0.1"
    val decimalFormat = DecimalFormat()
    decimalFormat.isDecimalSeparatorAlwaysShown = false

    binding.labelSix.text = mesraPointsBreakdownModel.membershipTier

    // The multiplier goes through decimalFormat but the litres use Float.toString, so a 1.5
    // multiplier over 20 litres fills the string with "1.5" and "20.0".
    binding.labelOne.text = getString(
      R.string.mesra_base_points_breakdown,
      decimalFormat.format(mesraPointsBreakdownModel.baseMultiplier),
      mesraPointsBreakdownModel.baseLitres.toString(),
    )

    binding.labelTwo.text = getString(
      R.string.mesra_points_breakdown,
      mesraPointsBreakdownModel.basePoints.toString(),
    )

    // Any non-zero value, negatives included, shows the bonus row; zero hides the whole layout and
    // leaves labels three and four untouched.
    if (mesraPointsBreakdownModel.bonusPoints != 0) {
      binding.labelThree.text = getString(
        R.string.mesra_base_points_breakdown,
        decimalFormat.format(mesraPointsBreakdownModel.bonusMultiplier),
        mesraPointsBreakdownModel.baseLitres.toString(),
      )

      binding.labelFour.text = getString(
        R.string.mesra_points_breakdown,
        mesraPointsBreakdownModel.bonusPoints.toString(),
      )
    } else {
      binding.layoutBonusPoints.visibility = View.GONE
    }

    binding.labelSeven.text = getString(
      R.string.mesra_points_breakdown,
      mesraPointsBreakdownModel.totalPoints.toString(),
    )

    // Taps within 800 ms are debounced; the listener runs before dismiss, and with no listener set
    // the sheet just closes.
    binding.textLearnMore.setOnClickListener(
      object : DebouncedClickListener(800L) {
        override fun onDebouncedClick(view: View) {
          learnMoreListener?.onLearnMoreClicked()
          dismiss()
        }
      },
    )

    // Needs all three conditions: the user is below the highest tier, the bonus is non-zero and
    // the flag is on.
    binding.layoutEarnUpTo.isVisible = !mesraPointsBreakdownModel.isHighestTier && mesraPointsBreakdownModel.bonusPoints != 0 && featureManager.isEnabled(FeatureFlag.APP_MEMBERSHIP_PAGE_ACCESS_CONTROL)
  }

  interface LearnMoreListener {
    fun onLearnMoreClicked()
  }

  companion object {
    fun newInstance(model: MesraPointsBreakdownBottomSheetModel): MesraPointsBreakdownBottomSheetFragment {
      val fragment = MesraPointsBreakdownBottomSheetFragment()
      fragment.mesraPointsBreakdownModel = model
      return fragment
    }
  }
}
