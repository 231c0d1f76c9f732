/*
 * Shows a bottom sheet listing one charging point's connectors and passes the user's choice to the
 * parent fragment's view model. newInstance supplies the charging point, and connectors with
 * IMPORTED or UNKNOWN status are hidden from the list. A tap is recorded in a view model scoped to
 * this sheet. Its selectedConnectorType flow is collected while the view is at least STARTED, and
 * the first non-null value is copied to the shared view model before the sheet dismisses itself.
 */
package com.alsaria.zap.ev.session.select

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetEvSelectConnectorBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.ev_charging.ChargingPointDto
import my.setel.client.model.ev_charging.ChargingPointStatus

class SelectConnectorBottomSheetFragment : BaseBottomSheetDialogFragment() {

    override val headerType = HeaderType.CLOSE_BUTTON

    override val contentLayoutId = R.layout.bottom_sheet_ev_select_connector

    private val binding by viewBinding(BottomSheetEvSelectConnectorBinding::bind) { contentView }

    /**
     * Read in onViewCreated, so it must be set before the view is created, as newInstance does.
     */
    private var chargingPointDto: ChargingPointDto by argument()

    // Shared with the parent fragment, which receives the final selection
    private val viewModel by viewModels<ChargerSelectViewModel>(ownerProducer = { requireParentFragment() })

    private val connectorViewModel by viewModels<ConnectorSelectViewModel>()

    /**
     * The click only updates the sheet's own view model; the parent learns of the choice through
     * the flow collected in onViewCreated.
     */
    private val adapter =
        ConnectorTypeItemAdapter {
            connectorViewModel.setSelectedConnectorType(it)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            firstTextView.text = resources.getString(R.string.select_socket, chargingPointDto.label)
            recyclerView.adapter = adapter
            adapter.submitList(
                chargingPointDto.connectors
                    .filterNot {
                        // For example, three connectors with one UNKNOWN give two rows.
                        it.status in listOf(
                            ChargingPointStatus.IMPORTED,
                            ChargingPointStatus.UNKNOWN
                        )
                    }
                    .map { it.toConnectorTypeItem() }
            )

            connectorViewModel
                .selectedConnectorType
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { connector ->
                    if (connector != null) {
                        viewModel.selectChargingPoint(chargingPointDto)
                        viewModel.selectConnectorType(connector)
                        dismiss()
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    companion object {
        fun newInstance(chargingPointDto: ChargingPointDto) =
            SelectConnectorBottomSheetFragment().also {
                it.chargingPointDto = chargingPointDto
            }
    }
}
