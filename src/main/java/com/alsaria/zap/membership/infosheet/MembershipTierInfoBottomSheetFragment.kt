/*
 * Shows a bottom sheet that fills up to three tier rows from the how-to-collect data held by the
 * parent fragment's view model, and reports its dismissal back to that model. The view observes
 * the non-null how-to-collect stream for as long as the view lives. Each emission sets the header
 * texts and the info notice, then binds rows by index into parallel view lists. When fewer than
 * three rows arrive, the unused layout parts are hidden and the last shown tier is re-anchored
 * through a ConstraintSet.
 */
package com.alsaria.zap.membership.infosheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.alsaria.zap.R
import com.alsaria.zap.membership.MembershipTierViewModel
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.ui.view.NotificationStyle
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetMembershipTierInfoBinding
import kotlinx.coroutines.flow.filterNotNull
import my.setel.client.model.membership.HowToCollectDto
import membership.tier.TierInfo
import membership.tier.toTierInfoList
import ui.loadImage

class MembershipTierInfoBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private val binding: BottomSheetMembershipTierInfoBinding by viewBinding(
        BottomSheetMembershipTierInfoBinding::bind
    ) {
        contentView
    }

    /**
     * Scoped to the parent fragment, so this sheet and its parent share one model instance;
     * requireParentFragment throws if the sheet is not shown as a child fragment.
     */
    private val viewModel: MembershipTierViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override val headerType: HeaderType = HeaderType.DRAG_HANDLE

    override val contentLayoutId: Int = R.layout.membership_tier_info_bottom_sheet_fragment_content_layout_id

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the shown flag on every dismissal, so the parent's state reflects that the sheet
        // is closed.
        viewModel.setMesraMembershipInfoShown(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null values are skipped until data is loaded, and tying the LiveData to
        // viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.howToCollect
            .filterNotNull()
            .asLiveData()
            .observe(viewLifecycleOwner) {
                onHowToCollectLoaded(it)
            }
    }

    private fun onHowToCollectLoaded(dto: HowToCollectDto) = with(binding) {
        subtitleText.text = dto.title
        titleText.text = dto.description
        notificationView.showMessage(
            notificationType = NotificationStyle.Info,
            message = dto.note
        )
        // Each view list below has exactly three entries, so the input is capped at three to keep
        // every index in range.
        bindTierInfoItems(dto.toTierInfoList().take(3))
    }

    private fun bindTierInfoItems(tierInfoItems: List<TierInfo>) {
        // The four lists are parallel: index i of each list belongs to tier row i.
        val iconViews = listOf(binding.closeIcon, binding.avatarIcon, binding.statusIcon)
        val titleViews = listOf(binding.dateText, binding.feeText, binding.noteText)
        val subtitleViews = listOf(binding.statusText, binding.totalText, binding.hintText)
        val contentViews = listOf(binding.amountText, binding.referenceText, binding.labelText)

        tierInfoItems.forEachIndexed { index, tierInfo ->
            iconViews[index].loadImage(tierInfo.iconUrl)
            titleViews[index].text = tierInfo.title
            subtitleViews[index].isVisible = !tierInfo.validity.isNullOrBlank()
            subtitleViews[index].text = tierInfo.validity
            contentViews[index].text = tierInfo.requirement

            // Runs only at the last index of a two- or one-item list, so the hiding happens once
            // per bind and a three-item list hides nothing. With two items, index 1 hides the
            // third tier and second connector pieces, then re-anchors top2.
            if (tierInfoItems.size == 2 && index == 1) {
                binding.layoutDashLineSecond.isVisible = false
                binding.layoutEmptySecond.isVisible = false
                binding.layoutOuterSecond.isVisible = false
                binding.layoutTierThird.isVisible = false
                applyConstraints(R.id.top2)
            } else if (tierInfoItems.size == 1 && index == 0) {
                binding.layoutOuterLayer.isVisible = false
                binding.layoutEmptyFirst.isVisible = false
                binding.layoutEmptySecond.isVisible = false
                applyConstraints(R.id.top1)
            }
        }
    }

    // Re-anchors the end of the last shown tier to the end of the fixed reference view.
    private fun applyConstraints(layoutId: Int) {
        val constraintLayout = binding.layoutMembershipInfoSheet

        ConstraintSet().apply {
            // Cloning first keeps every existing constraint, so only the end link is replaced.
            clone(constraintLayout)
            clear(layoutId, ConstraintSet.END)
            connect(layoutId, ConstraintSet.END, R.id.membership_tier_info_bottom_sheet_fragment_id, ConstraintSet.END)
            applyTo(constraintLayout)
        }
    }

    companion object {
        /**
         * Takes no arguments; all content comes from the shared view model.
         */
        fun newInstance() = MembershipTierInfoBottomSheetFragment()
    }
}
