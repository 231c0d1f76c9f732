/*
 * Bottom sheet telling the user how many more members the next membership level allows, built from
 * a maximum-members response passed to newInstance. When the view is created it fills a plural
 * title and subtitle from that response and wires three buttons. Close and cancel only dismiss the
 * sheet, while the primary button dismisses it and asks the host's home navigation to open the
 * membership tiers. The host must implement NavigationListener for that primary action to work.
 */
package com.alsaria.zap.circles.ui.mycircle

import com.alsaria.zap.utils.setOnDebouncedClickListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation.NavigationListener
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetLevelUpSetelSharedBinding
import com.alsaria.zap.membership.MembershipTierSource
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import my.setel.client.model.circles.CirclesMaximumMembersNumResponse

class MyCircleLevelUpBottomSheetDialogFragment : BaseBottomSheetFragment() {

    /**
     * This is set only in onAttach when the host implements NavigationListener; otherwise it stays
     * uninitialised and the primary button's handler throws when it reads it.
     */
    private lateinit var navigationListener: NavigationListener

    private val binding by viewBinding(BottomSheetLevelUpSetelSharedBinding::bind)

    private var circlesMaximumMembersNumResponse by argument<CirclesMaximumMembersNumResponse>()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is NavigationListener) {
            navigationListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = BottomSheetLevelUpSetelSharedBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        circlesMaximumMembersNumResponse.run {
            // A missing count becomes 0, so both plurals pick their form for 0 and show 0.
            val availableSpace = numberOfMemberCanAddNextLevel ?: 0

            binding.apply {
                subtitle.text = resources.getQuantityString(
                    R.plurals.circle_level_up_bottom_sheet_text_1_plural,
                    availableSpace,
                    availableSpace
                )

                // The title plural takes two format arguments, the next level's name and then the
                // count.
                title.text = resources.getQuantityString(
                    R.plurals.circle_level_up_bottom_sheet_title_plural,
                    availableSpace,
                    nextMembershipLevelName,
                    availableSpace
                )

                // Close uses dismiss while cancel uses dismissAllowingStateLoss; both are built
                // with an 800 ms debounce time.
                buttonClose.setOnClickListener(CloseClickListener(debounceTime = 800 /* millis */, this@MyCircleLevelUpBottomSheetDialogFragment))
                primaryButton.setOnDebouncedClickListener(onClick = ::onMesraDealClicked)
                buttonCancel.setOnClickListener(CancelClickListener(debounceTime = 800 /* millis */, this@MyCircleLevelUpBottomSheetDialogFragment))
            }
        }
    }

    /**
     * The sheet is dismissed before navigating, and the membership tiers are then opened tagged
     * with the MESRA_DEAL source.
     */
    private fun onMesraDealClicked(view: View) {
        dismiss()
        navigationListener.homeNavigationListener.showMembershipTiers(MembershipTierSource.MESRA_DEAL)
    }

    companion object {
        fun newInstance(
            circlesMaximumMembersNumResponse: CirclesMaximumMembersNumResponse
        ) = MyCircleLevelUpBottomSheetDialogFragment().apply {
            this.circlesMaximumMembersNumResponse = circlesMaximumMembersNumResponse
        }
    }
}
