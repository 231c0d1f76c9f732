/*
 * Shows a list of fuel types in a sheet and hands the chosen one to a view model of the parent
 * fragment, picked by two boolean arguments: settings, one-tap card, or pump selection when
 * neither is set. Row taps go to onFuelTypeSelected. In settings mode a tap saves at once and
 * dismisses. Otherwise the tap is recorded in FuelTypeSelectViewModel, whose selectedFuelTypeFlow
 * enables the confirm button and rewires its listener. Confirm then passes the choice to the card
 * or pump view model and dismisses.
 */
package com.alsaria.zap.fuel.purchase.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import base.BaseViewModel
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetSelectFuelTypeBinding
import com.alsaria.zap.fuel.onetap.OneTapFuelViewModel
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.settings.onetapfuel.OneTapFuelSettingsViewModel
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener

class SelectFuelTypeFragment : SelectFuelTypeFragmentBase() {

    private val binding by viewBinding(BottomSheetSelectFuelTypeBinding::bind)

    private val fuelTypeViewModel: FuelTypeSelectViewModel by viewModels()
    /**
     * Created on first access, which must come after attachment because requireParentFragment is
     * needed. Its concrete type follows the flags read in createParentViewModel, so every cast
     * below must test the same flags.
     */
    private val parentViewModel: ViewModel by lazy { createParentViewModel() }

    /**
     * Set only through newInstance; the flags are independent, and where both are true the
     * settings check comes first.
     */
    private var isOneTapFuelSettings: Boolean by argument()
    private var isOneTapFuelCard: Boolean by argument()
    private var fuelTypeItems: List<FuelType> by argument()

    private val fuelTypeAdapter = FuelTypeItemAdapter(::onFuelTypeSelected)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BottomSheetSelectFuelTypeBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The confirm button shows in every mode except settings, where a tapped row is saved at
        // once; its click handling covers the card and pump cases.
        binding.buttonConfirm.isVisible = !isOneTapFuelSettings
        // The one-time setup notice appears only in card mode.
        binding.notificationOneTimeSetup.isVisible = isOneTapFuelCard

        // The rows come from FuelTypeSelectViewModel and are collected only while the view's
        // lifecycle is at least started.
        fuelTypeViewModel.fuelTypeItemsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(fuelTypeAdapter::submitList)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.recyclerView.apply {
            adapter = fuelTypeAdapter
            // With no item animator, resubmitted lists redraw without change animations.
            itemAnimator = null
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    // The !! throws if the divider drawable cannot be loaded.
                    setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_dp8)!!)
                }
            )
        }

        binding.buttonClose.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                dismiss()
            }
        })

        // Each emission sets the enabled state and replaces the listener, so the handler always
        // captures the latest non-null selection; a null selection both disables the button and
        // clears its listener.
        fuelTypeViewModel.selectedFuelTypeFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { selectedFuelType ->
                binding.buttonConfirm.apply {
                    isEnabled = selectedFuelType != null

                    if (selectedFuelType == null) {
                        setOnClickListener(null)
                    } else {
                        setOnClickListener(object : DebouncedClickListener(800L) {
                            override fun onDebouncedClick(view: View) {
                                // Card mode enables the subsidy using the fuel type's apiKey; the
                                // settings branch has no action because the button is hidden in
                                // that mode; any other case gives the fuel type to the pump view
                                // model.
                                if (isOneTapFuelSettings || isOneTapFuelCard) {
                                    if (isOneTapFuelCard) {
                                        // The cast matches createParentViewModel because the
                                        // settings flag is false whenever this button is visible.
                                        val onetapFuelViewModel = parentViewModel as OneTapFuelViewModel
                                        onetapFuelViewModel.setSubsidyEnabled(true, selectedFuelType.apiKey)
                                    }
                                } else {
                                    val pumpViewModel = parentViewModel as PumpSelectViewModel
                                    pumpViewModel.selectFuelType(selectedFuelType)
                                }
                                dismiss()
                            }
                        })
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * In settings mode the tap is final and has no confirm step; otherwise it only marks the row,
     * and confirm becomes enabled through selectedFuelTypeFlow.
     */
    private fun onFuelTypeSelected(selectedFuelType: FuelType) {
        if (isOneTapFuelSettings) {
            val parentViewModel = parentViewModel as OneTapFuelSettingsViewModel
            parentViewModel.setFuelType(selectedFuelType)
            dismiss()
        } else {
            fuelTypeViewModel.selectFuelType(selectedFuelType)
        }
    }

    private fun createParentViewModel(): BaseViewModel {
        // Going through the parent's ViewModelProvider returns the instance the parent holds, or
        // creates one scoped to the parent; requireParentFragment throws if the sheet has no
        // parent fragment.
        return requireParentFragment().let {
            when {
                isOneTapFuelSettings -> ViewModelProvider(it).get(OneTapFuelSettingsViewModel::class.java)
                isOneTapFuelCard -> return ViewModelProvider(it).get(OneTapFuelViewModel::class.java)
                else -> ViewModelProvider(it).get(PumpSelectViewModel::class.java)
            }
        }
    }

    companion object {
        /**
         * Both flags default to false, which selects pump mode.
         */
        fun newInstance(
            fuelTypeItems: List<FuelType>,
            isOneTapFuelSettings: Boolean = false,
            isOneTapFuelCard: Boolean = false,
        ) = SelectFuelTypeFragment().apply {
            setStyle(STYLE_NO_TITLE, R.style.AppBottomSheetDialogTheme)
            this.fuelTypeItems = fuelTypeItems
            this.isOneTapFuelSettings = isOneTapFuelSettings
            this.isOneTapFuelCard = isOneTapFuelCard
        }
    }
}
