/*
 * Shows a bottom sheet with an icon, two texts and a button that opens preferences and closes the
 * sheet, all display values coming from fragment arguments. newInstance stores the source and
 * display values. onViewCreated binds the icon and texts, wires the button, then collects the view
 * model's visibility flag to show or hide that button. The view model computes that flag from
 * feature flags and the preset source.
 */
package com.alsaria.zap.ui.dialog.personalisedpreset

import com.alsaria.zap.utils.setOnDebouncedClickListener
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetPersonalisedTopupPresetBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Bottom sheet to indicate the existence of personalised preset screen.
 */
class PersonalisedPresetBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {
    /**
     * Bound against the base class's contentView, so it is only usable once the view exists, from
     * onViewCreated on.
     */
    private val binding: BottomSheetPersonalisedTopupPresetBinding by viewBinding(BottomSheetPersonalisedTopupPresetBinding::bind) { contentView }

    /** [PresetSource] of the notice launcher. */
    private var source: PresetSource by argument()

    /**
     * Scoped to this fragment, so the computed button visibility survives configuration changes
     * without re-reading the flags.
     */
    private val viewModel: PersonalisedPresetViewModel by viewModels()

    /** Drawable for the icon. */
    private var iconId: Int by argument()

    @set:JvmName("setTitleArgument")
    private var title: String by argument()

    private var description: String by argument()

    override val contentLayoutId = R.layout.bottom_sheet_personalised_topup_preset

    override val headerType: HeaderType = HeaderType.DRAG_HANDLE

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            imageView.setImageResource(iconId)
            subtitleView.text = title
            titleView.text = description
            buttonPreference.setOnDebouncedClickListener(onClick = ::onDismissClicked)
        }

        // Collects only while the view lifecycle is at least STARTED and stops with the view; the
        // StateFlow hands over its current value on every start, so the button state is applied at
        // once.
        viewModel.visible.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { visible ->
            binding.buttonPreference.isVisible = visible
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onDismissClicked(view: View) {
        navigationListener.homeNavigationListener.openPreferences()
        // Allowing state loss keeps the click from throwing if it arrives after the host has saved
        // its instance state.
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * All four values are read in onViewCreated, so they must be set here before the fragment
         * is shown.
         */
        fun newInstance(
            source: PresetSource,
            iconId: Int,
            title: String,
            description: String,
        ): PersonalisedPresetBottomSheetDialogFragment {
            return PersonalisedPresetBottomSheetDialogFragment().also {
                it.source = source
                it.iconId = iconId
                it.title = title
                it.description = description
            }
        }
    }
}
