/*
 * A bottom sheet that lists the disrupted lanes of one parking location. Navigation arguments
 * supply the location name and the lane array. onViewCreated wires the help button, attaches the
 * adapter and layout manager, puts the name into the message, and then submits the lanes. The help
 * button opens a help-centre article URL, taken from a feature-flag value, in a mini app. It
 * starts live chat instead when no URL is available.
 */
package com.alsaria.zap.parking.offstreet.disruptedlanes

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.Constants
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.model.launchdarkly.SetelHelpCentreUrl
import com.alsaria.zap.parking.onstreet.setuppage.BottomSpacingItemDecoration
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetParkingLaneDisruptionBinding
import app.featureflags.FeatureFlag
import app.ui.DebouncedClickListener

class ParkingDisruptedLanesBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Bound to contentView rather than the fragment's own root view.
     */
    private val binding by viewBinding(BottomSheetParkingLaneDisruptionBinding::bind) { contentView }

    override val headerType: HeaderType
        get() = HeaderType.DRAG_HANDLE

    /**
     * The adapter is created with the fragment rather than with the view, so the same instance is
     * reattached and resubmitted each time onViewCreated runs.
     */
    private val adapter = DisruptedLaneListAdapter()

    override val contentLayoutId: Int
        @LayoutRes
        get() = R.layout.fragment_parking_disrupted_lanes_bottom_sheet_dialog

    private val args: ParkingDisruptedLanesBottomSheetDialogFragmentArgs by navArgs()

    /**
     * The argument is read lazily on first access, which happens in onViewCreated after the
     * navigation arguments are available.
     */
    private val parkingLocationName by lazy { args.parkingLocationName }

    /**
     * The argument array is turned into a List because ListAdapter.submitList takes a List.
     */
    private val disruptedLanes by lazy { args.disruptedLaneList.toList() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            buttonHelp.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        openHelpCentre()
                    }
                },
            )

            itemList.adapter = adapter
            itemList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            itemList.addItemDecoration(BottomSpacingItemDecoration())

            messageText.text = getString(R.string.parking_disrupted_lanes_message, parkingLocationName)
        }
        // The list is submitted only after the RecyclerView has its adapter and layout manager.
        adapter.submitList(disruptedLanes)
    }

    private fun openHelpCentre() {
        // The result is null if the flag has no value or it has no article for this use case. Both
        // cases lead to the live-chat branch.
        val helpCentreUrl = featureManager.getValue(
            FeatureFlag.UseCasesHelpCentreUrl,
            clazz = SetelHelpCentreUrl::class.java,
        )?.getArticleUrl(Constants.HelpCentreUseCase.AUTOMATED_PARKING_LANE_OUTAGE)

        if (helpCentreUrl == null) {
            navigationListener.startLiveChat(ZendeskChatTag.APP_PARKING_LANE_OUTAGE)
        } else {
            MiniAppArgument(
                url = helpCentreUrl,
                title = getString(R.string.title_help_centre),
            ).openMiniApp()
        }
    }
}
