/*
 * Renders a loyalty receipt screen by collecting four ReceiptViewModel flows (items, uiState,
 * summary, details), each filling its own part of the included receipt layout. Every collector
 * uses the view lifecycle, so it runs only while the view is at least started and is cancelled
 * when the view is destroyed. Optional rows are shown or hidden by the same null check that guards
 * their text. The transaction id is set through newInstance and is read only when the title is
 * tapped, to build the help page address.
 */
package com.alsaria.zap.loyalty.receipt

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentMesraReceiptBinding
import com.alsaria.zap.databinding.PlacesReceiptLayoutBinding
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.roundToPlainStringFloat
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import loyalty.receipt.PointsBreakdown

class MesraReceiptFragment : BaseScreenFragment(R.layout.fragment_mesra_receipt) {

    override val viewModel by viewModels<ReceiptViewModel>()
    private val binding by viewBinding(FragmentMesraReceiptBinding::bind)

    /**
     * Assigned only in newInstance; read in openHelpPage.
     */
    private var transactionId: String? by nullableArgument()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Window insets: top edge on the root, bottom edge on the scrolling content
        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(top = true)
            }
        }
        binding.nestedScrollView.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(bottom = true)
            }
        }
        // Both states get the same bold font, so the title keeps one typeface while the toolbar
        // collapses and expands.
        binding.collapsingToolbar.apply {
            setCollapsedTitleTypeface(ResourcesCompat.getFont(context, R.font.helvetica_neue_bold))
            setExpandedTitleTypeface(ResourcesCompat.getFont(context, R.font.helvetica_neue_bold))
        }

        binding.titleText.setOnClickListener { openHelpPage() }

        // Title and points label arrive as string resource ids and are resolved through
        // getStringOrEmpty.
        viewModel.items.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            setupToolbar(it.title.getStringOrEmpty())
            binding.includedLayout.apply {
                labelThirteen.text = it.ptsLabel.getStringOrEmpty()
                labelTwelve.text = it.ptsEarned
                // isInvisible keeps the balance row's space in the layout when there is no
                // balance, unlike isGone.
                layoutPointsBalance.isInvisible = it.ptsBalance == null
                labelEleven.text = it.ptsBalance
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Status and pending reason are resource ids passed to setText, so each is set only when
        // non-null, matching its visibility check.
        viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { receiptStatus ->
            binding.includedLayout.apply {
                labelEighteen.text = receiptStatus.transactionName
                chipPending.isVisible = receiptStatus.isPending
                chipFailed.isVisible = receiptStatus.isFailed
                layoutStatus.isVisible = receiptStatus.status != null
                receiptStatus.status?.let { labelSixteen.setText(it) }
                textChipDescription.isGone = receiptStatus.pendingReason == null
                receiptStatus.pendingReason?.let { textChipDescription.setText(it) }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.summary.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { receiptReference ->
            binding.includedLayout.apply {
                layoutReferenceId.isVisible = receiptReference.referenceId != null
                receiptReference.referenceId?.let { labelFifteen.text = it }
                labelSix.setText(receiptReference.issuedBy)
                layoutReason.isVisible = receiptReference.failureReason != null
                receiptReference.failureReason?.let { labelFourteen.setText(it) }
                // The whole breakdown section collapses when absent; otherwise its rows are filled
                // by bindPointsBreakdown.
                layoutPointsBreakdown.isGone = receiptReference.pointsBreakdown == null
                receiptReference.pointsBreakdown?.let { bindPointsBreakdown(it) }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The updated-on row appears only when a date is present; the other footer fields are
        // always written.
        viewModel.details.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { receiptFooter ->
            binding.includedLayout.apply {
                labelNine.text = receiptFooter.merchantName
                layoutUpdatedOn.isVisible = receiptFooter.updatedOn != null
                receiptFooter.updatedOn?.let { labelNineteen.text = it }
                labelSeven.text = receiptFooter.issuedOn
                labelTen.text = receiptFooter.mesraCardNumber
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Appends the transaction id to the help page path and opens it as a mini app titled with the
     * help string.
     */
    private fun openHelpPage() {
        MiniAppArgument(
            "https://help.app.example/login?utm_medium=mini&page_redirect=transaction/mesra/$transactionId",
            getString(R.string.miniapp_title_help),
            null,
            null,
            true,
        ).also { openMiniApp(it) }
    }

    /**
     * Fills the breakdown rows from fuel volume, multipliers and point amounts, treating a missing
     * vendor amount as 0.
     */
    private fun PlacesReceiptLayoutBinding.bindPointsBreakdown(
        pointsBreakdown: PointsBreakdown,
    ) {
        labelEight.isGone = pointsBreakdown.membershipTierTitle.isNullOrBlank()
        // The tier text is formatted even for a null or blank title, but the label is then hidden.
        labelEight.text = getString(R.string.mesra_points_breakdown_membership_tier_base, pointsBreakdown.membershipTierTitle)
        // Volume is rounded once to 3 places and reused for both the vendor and bonus rows.
        val fuelVolume = pointsBreakdown.fuelVolume.roundToPlainStringFloat(3)
        labelTwo.text = getString(R.string.mesra_vp_breakdown, pointsBreakdown.vendorPointMultiplier.toString(), fuelVolume)
        // "%.0f" shows whole points, rounding half up, so 7.6 shows as "8" and 12.5 as "13".
        labelOne.text = getString(R.string.mesra_vp_points, "%.0f".format(pointsBreakdown.vendorPointAmount ?: 0f))
        // The bonus row is set visible only when both amount and multiplier are present; this
        // method never hides it.
        pointsBreakdown.bonusPointAmount?.let { bonusPointAmount ->
            pointsBreakdown.bonusPointMultiplier?.let { bonusPointMultiplier ->
                layoutBonusPoints.isVisible = true
                labelFour.text = getString(R.string.mesra_vp_breakdown, bonusPointMultiplier.toString(), fuelVolume)
                labelThree.text = getString(R.string.mesra_vp_points, "%.0f".format(bonusPointAmount))
            }
        }
        // The total is summed before rounding, so vendor 10.4 and bonus 5.4 give 15.8, shown as
        // "16", while the rows show "10" and "5".
        val totalPointsAwarded = (pointsBreakdown.vendorPointAmount ?: 0f) +
            (pointsBreakdown.bonusPointAmount ?: 0f)
        labelSeventeen.text = getString(R.string.mesra_vp_points, "%.0f".format(totalPointsAwarded))
    }

    /**
     * Ids of 0 or below give an empty string without calling getString, so a title of 0 yields "".
     */
    private fun Int.getStringOrEmpty(): String =
        takeIf { it > 0 }?.let { getString(it) }.orEmpty()

    companion object {
        // Builds the fragment with the transaction id assigned through its argument delegate
        // before it is shown.
        fun newInstance(transactionId: String): MesraReceiptFragment =
            MesraReceiptFragment().apply {
                this.transactionId = transactionId
            }
    }
}
