/*
 * Shows a bottom sheet where the user edits a circle's name and submits it to a view model shared
 * with the parent fragment. The starting name and circle id are set by newInstance. When the view
 * is created, the field is prefilled and the click and text listeners are wired. The sheet
 * dismisses itself whenever the view model's smartpayEnabledFlow emits while the view lifecycle is
 * at least started.
 */
package com.alsaria.zap.circles.ui.mycircle

import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.databinding.BottomSheetSetNameWalletBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener

class MyCircleSetWalletBottomSheetDialogFragment : BaseBottomSheetFragment() {

    private val binding by viewBinding(BottomSheetSetNameWalletBinding::bind)
    /**
     * Scoped to the parent fragment, so this sheet and its parent share one view model instance;
     * requireParentFragment throws if the sheet is not a child fragment.
     */
    private val viewModel by viewModels<MyCircleViewModel>(ownerProducer = { requireParentFragment() })

    private var name: String by argument()
    private var circleId: String by argument()

    companion object {
        fun newInstance(name: String, circleId: String): MyCircleSetWalletBottomSheetDialogFragment {
            val fragment = MyCircleSetWalletBottomSheetDialogFragment()
            fragment.name = name
            fragment.circleId = circleId
            return fragment
        }
    }

    /**
     * Only the inflated root is returned; the binding property binds to this view separately
     * through its bind function.
     */
    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?,
    ): android.view.View = BottomSheetSetNameWalletBinding.inflate(inflater, container, false).root

    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: android.os.Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        // Any emission dismisses the sheet, whatever its value, and collection stops with the view
        // lifecycle scope.
        viewModel.smartpayEnabledFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { dismiss() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupView() {
        binding.editFamilyWallet.setText(name)
        binding.editFamilyWallet.requestFocus()
        // This is set here because the setText above runs before the text watcher is attached.
        // This first check only requires a non-empty name, while the watcher applies the 3..15
        // rule.
        binding.buttonContinue.isEnabled = binding.editFamilyWallet.text.isNotEmpty()
        binding.icDeleteName.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: android.view.View) {
                binding.editFamilyWallet.text.clear()
            }
        })
        binding.buttonClose.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: android.view.View) {
                dismiss()
            }
        })
        binding.buttonContinue.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: android.view.View) {
                // Sends the current field text with the circle id. The sheet does not close here;
                // it closes on a flow emission or the close button.
                viewModel.renameCircle(circleId, binding.editFamilyWallet.text.toString())
            }
        })
        binding.editFamilyWallet.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(editable: android.text.Editable) {
                val enteredText = editable.toString()
                binding.icDeleteName.visibility = if (enteredText.isNotEmpty()) {
                    android.view.View.VISIBLE
                } else {
                    android.view.View.GONE
                }
                // Example: with 2 characters, Continue is disabled and the error shows. With 3 to
                // 15 characters, Continue is enabled. With an empty field, Continue is disabled
                // and the error is hidden.
                binding.buttonContinue.isEnabled = enteredText.length in 3..15
                // The error is shown only for a non-empty name outside the allowed length
                binding.textErrorState.visibility = if (enteredText.isNotEmpty() && enteredText.length !in 3..15) {
                    android.view.View.VISIBLE
                } else {
                    android.view.View.GONE
                }
            }
        })
    }
}
