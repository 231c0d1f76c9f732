/*
 * Lets the user pick a vehicle type from a two-column grid in a bottom sheet, then opens the brand
 * list for that type and closes the sheet. A caller may set a brand filter with withBrandFilter
 * before showing the sheet. That filter is passed, together with the chosen type, to
 * VehicleBrandsFragment.newInstance. The inner adapter lists every VehicleType, and each item's
 * click calls the fragment's showVehicleBrands. The sheet is fully expanded on show, in the same
 * way as the other bottom sheets here.
 */
package com.alsaria.zap.drive.addvehicle

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.DebouncedClickListener
import app.ui.binding.IconTextBinding
import databinding.BottomSheetVehicleTypesBinding
import extensions.addFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alsaria.zap.drive.VehicleType
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment
import com.alsaria.zap.utils.viewBinding

class VehicleTypesBottomSheetDialogFragment : BaseBottomSheetFragment() {

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var vehicleTypesAdapter: VehicleTypesAdapter

    /**
     * Null unless withBrandFilter was called; read only when a type is tapped.
     */
    private var brandFilter: String? = null

    private val binding by viewBinding(BottomSheetVehicleTypesBinding::bind)

    /**
     * Returns the same instance so the call can be chained after construction.
     */
    fun withBrandFilter(brandFilter: String?): VehicleTypesBottomSheetDialogFragment {
        this.brandFilter = brandFilter
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = BottomSheetVehicleTypesBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setOnShowListener { configureBottomSheet(it) }

        // Items appear in the enum's declaration order.
        vehicleTypesAdapter = VehicleTypesAdapter(VehicleType.values().toList())
        with(binding.itemList) {
            // Two columns: for example, five types fill three rows, and the last row has one cell.
            layoutManager = GridLayoutManager(context, 2)
            adapter = vehicleTypesAdapter
        }

        binding.buttonClose.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                dismiss()
            }
        })
    }

    /**
     * The brand fragment is added to the activity with back-stack entry before this sheet is
     * dismissed. requireActivity throws if the fragment is no longer attached.
     */
    private fun showVehicleBrands(vehicleType: VehicleType) = with(requireActivity()) {
        addFragment(VehicleBrandsFragment.newInstance(vehicleType, brandFilter), addToBackStack = true)
        dismiss()
    }

    // Shows the sheet fully expanded with its whole height as peek height
    private fun configureBottomSheet(di: DialogInterface) {
        val bottomSheet =
            (di as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let { sheet ->
            val behavior = BottomSheetBehavior.from(sheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = sheet.height
        }
    }

    /**
     * Declared inner so that view holders can call the enclosing fragment's showVehicleBrands and
     * read its brandFilter.
     */
    inner class VehicleTypesAdapter
        (private var items: List<VehicleType>) :
        RecyclerView.Adapter<VehicleTypesAdapter.VehicleTypeViewHolder>() {

        inner class VehicleTypeViewHolder(private val binding: IconTextBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(vehicleType: VehicleType) {
                with(itemView) {
                    // A drawableResId of -1 marks a type without an icon. The view is hidden
                    // for such types and shown again for the others when a holder is recycled.
                    if (vehicleType.drawableResId == -1) {
                        binding.iconImage.isGone = true
                    } else {
                        binding.iconImage.isGone = false
                        binding.iconImage.setImageResource(vehicleType.drawableResId)
                    }
                    binding.labelText.text = getString(vehicleType.stringResId)
                    // Inside with(itemView), this listener covers the whole item and replaces any
                    // listener left from an earlier binding of a recycled holder.
                    setOnClickListener(object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(view: View) {
                            showVehicleBrands(vehicleType)
                        }
                    })
                }
            }
        }

        override fun onBindViewHolder(holder: VehicleTypeViewHolder, position: Int) {
            // position indexes directly into items, whose size getItemCount reports.
            holder.bind(items[position])
        }

        // The parent is given for layout params, but attachToParent is false because RecyclerView
        // attaches the view itself.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleTypeViewHolder =
            VehicleTypeViewHolder(IconTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size
    }
}
