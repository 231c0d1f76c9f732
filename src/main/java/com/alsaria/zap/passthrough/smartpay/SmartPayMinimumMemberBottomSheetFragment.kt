/*
 * Shows a bottom sheet about the minimum circle size for a team fund transfer, bound to the
 * SetelCircle that newInstance sets. Callers register callbacks through the chainable setters.
 * onViewCreated wires the close button and then fills the title, description, banner and action
 * button in one of two layouts. With more than two members, the action offers to remove members
 * and hands the circle to the remove listener. Otherwise it is an okay button that calls the okay
 * listener, and each action dismisses the sheet before invoking its callback.
 */
package com.alsaria.zap.passthrough.smartpay

import com.alsaria.zap.utils.setOnDebouncedClickListener
import android.os.Bundle
import android.view.View
import androidx.core.view.setPadding
import com.alsaria.zap.R
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetFamilyTemporarilyRestrictedBinding

class SmartPayMinimumMemberBottomSheetFragment : BaseBottomSheetDialogFragment() {

    override val headerType: HeaderType
        get() = HeaderType.NONE

    override val contentLayoutId: Int
        get() = R.layout.bottom_sheet_family_temporarily_restricted

    /**
     * Binds to contentView, the inflated contentLayoutId, rather than the root view.
     */
    private val binding by viewBinding(BottomSheetFamilyTemporarilyRestrictedBinding::bind) { contentView }

    /**
     * Set by newInstance and read in onViewCreated, so the sheet should be created through
     * newInstance.
     */
    private var setelCircle by argument<SetelCircle>()

    /**
     * These are plain fields that are null until set; with no listener, the action button only
     * dismisses.
     */
    private var okayListener: (() -> Unit)? = null
    private var removeMemberListener: ((setelCircle: SetelCircle) -> Unit)? = null

    fun setOkayListener(onOkay: () -> Unit): SmartPayMinimumMemberBottomSheetFragment {
        this.okayListener = onOkay
        return this
    }

    fun setRemoveMemberListener(onRemoveMember: (setelCircle: SetelCircle) -> Unit): SmartPayMinimumMemberBottomSheetFragment {
        this.removeMemberListener = onRemoveMember
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonClose.setOnDebouncedClickListener {
            dismiss()
        }
        bindCircle(setelCircle)
    }

    private fun bindCircle(setelCircle: SetelCircle) {
        // Example: 5 members gives hasExtraMembers true and extraMemberCount 3, which picks the
        // plural form and fills its placeholder. With 2 or fewer members the else branch runs, and
        // the count of 0 or less is unused.
        val hasExtraMembers = setelCircle.members.size > 2
        val extraMemberCount = setelCircle.members.size - 2
        if (hasExtraMembers) {
            binding.textTitle.text =
                resources.getQuantityString(
                    R.plurals.smart_pay_team_fund_transfer_minimum_members_cash_remaining,
                    extraMemberCount,
                    extraMemberCount
                )
            binding.textDescription.text = getString(R.string.smart_pay_team_fund_transfer_minimum_members_desc)
            binding.imageBanner.setBackgroundResource(R.drawable.bg_card_closed)
            // Clears all padding, whereas the other branch adds 20 dp on the left and right.
            binding.textDescription.setPadding(0)
            binding.buttonAction.text = resources.getQuantityString(
                R.plurals.smart_pay_team_fund_transfer_minimum_members_remove_member,
                extraMemberCount,
                extraMemberCount
            )
            binding.buttonAction.setOnDebouncedClickListener {
                dismiss()
                // Runs after dismiss and receives the same circle that was bound to the view.
                removeMemberListener?.invoke(setelCircle)
            }
        } else {
            binding.textTitle.text = getString(R.string.smart_pay_team_fund_transfer_minimum_have_cash)
            binding.textDescription.text =
                getString(R.string.smart_pay_team_fund_transfer_minimum_members_desc_no_members)
            binding.textDescription.setPadding(dpToPx(20), 0, dpToPx(20), 0)
            binding.imageBanner.setBackgroundResource(R.drawable.bg_card_dismiss)
            binding.buttonAction.text = getString(R.string.reminder_okay)
            // Dismisses first and then calls the okay listener, if one is set.
            binding.buttonAction.setOnDebouncedClickListener {
                dismiss()
                okayListener?.invoke()
            }
        }
    }

    companion object {
        fun newInstance(
            setelCircle: SetelCircle
        ): SmartPayMinimumMemberBottomSheetFragment = SmartPayMinimumMemberBottomSheetFragment().apply {
            this.setelCircle = setelCircle
        }
    }
}
