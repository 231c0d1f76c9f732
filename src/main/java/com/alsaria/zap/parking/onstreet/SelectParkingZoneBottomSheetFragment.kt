/*
 * Bottom sheet that lists parking zones from ParkingDetailViewModel. zoneSetupState feeds the
 * adapter, a tap is forwarded to selectParkingZone, and any emission from refreshData closes the
 * sheet. The view model is scoped to the primary navigation fragment when one exists, which shares
 * state with that screen; otherwise the sheet owns its own instance. Both flows are collected only
 * while the view lifecycle is at least STARTED.
 */
package com.alsaria.zap.parking.onstreet

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.alsaria.zap.R
import com.alsaria.zap.parking.onstreet.parkingdetail.ParkingDetailViewModel
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.viewBinding
import app.ui.binding.RecyclerBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.parking.streetparking.SelectParkingZone

class SelectParkingZoneBottomSheetFragment : BaseBottomSheetDialogFragment() {

    override val contentLayoutId: Int = R.layout.recycler
    override val headerType: HeaderType = HeaderType.TITLE_HEADER

    private val binding: RecyclerBinding by viewBinding(RecyclerBinding::bind) { contentView }

    private val viewModel: ParkingDetailViewModel by viewModels(ownerProducer = { getViewModelOwner() })

    /**
     * This is created once with the fragment and outlives each view, so it is attached again to
     * the new RecyclerView in onViewCreated.
     */
    private val adapter = SelectParkingZoneAdapter(::onZoneSelected)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.parking_screen_selectZoneTitle))
        binding.recyclerList.apply {
            // With no item animator, rows rebound after each submitList redraw in place without
            // change animations.
            itemAnimator = null
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    // This throws if the divider drawable cannot be loaded.
                    setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_left_16)!!)
                }
            )
            adapter = this@SelectParkingZoneBottomSheetFragment.adapter
        }

        // Each state emission replaces the whole list, and ListAdapter diffs it against the
        // current one.
        viewModel.zoneSetupState.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            adapter.submitList(it.listSelectParkingZone)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The emitted value is ignored; any emission dismisses the sheet.
        viewModel.refreshData.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            dismiss()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Only forwards the zone; the updated list comes back through zoneSetupState.
     */
    private fun onZoneSelected(zone: SelectParkingZone) {
        viewModel.selectParkingZone(zone)
    }

    // Shares the view model with the primary navigation fragment when there is one.
    private fun getViewModelOwner(): ViewModelStoreOwner = parentFragmentManager.primaryNavigationFragment ?: this

    companion object
}
