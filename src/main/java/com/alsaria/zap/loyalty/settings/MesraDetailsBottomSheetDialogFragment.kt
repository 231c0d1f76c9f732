/*
 * Bottom sheet that lists a card's details. newInstance stores a MesraDetails through the argument
 * delegate, and onViewCreated reads it back. It turns each non-null field into a labelled row in a
 * fixed order (number, issuer, type, frozen-on, reason) and hands the rows to a new
 * MesraDetailsAdapter. The binding targets contentView, so it is only usable after the base class
 * has created the view.
 */
package com.alsaria.zap.loyalty.settings

import android.os.Bundle
import android.view.View
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetMesraDetailsBinding

class MesraDetailsBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    private var mesraDetails: MesraDetails by argument()

    override val headerType = HeaderType.DRAG_HANDLE
    override val contentLayoutId: Int = R.layout.bottom_sheet_mesra_details
    private val binding by viewBinding(BottomSheetMesraDetailsBinding::bind) { contentView }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null fields add no row, so a MesraDetails with every field null shows an empty list.
        val items = mutableListOf<MesraDetailItem>()
        mesraDetails.mesraNumber?.let {
            items.add(MesraDetailItem(R.string.mesra_details_mesra_number, it))
        }
        mesraDetails.issuedBy?.let {
            items.add(MesraDetailItem(R.string.mesra_details_issued_by, it))
        }
        mesraDetails.type?.let {
            items.add(MesraDetailItem(R.string.mesra_details_type, it))
        }
        mesraDetails.frozenOn?.let {
            items.add(MesraDetailItem(R.string.mesra_details_frozen_on, it))
        }
        mesraDetails.freezeReason?.let {
            items.add(MesraDetailItem(R.string.mesra_details_freeze_reason, it))
        }
        binding.recyclerView.adapter = MesraDetailsAdapter().apply {
            submitList(items)
        }
    }

    companion object {
        fun newInstance(mesraDetails: MesraDetails): MesraDetailsBottomSheetDialogFragment =
            MesraDetailsBottomSheetDialogFragment().apply {
                // Assigned right after construction, before onViewCreated reads it.
                this.mesraDetails = mesraDetails
            }
    }
}
