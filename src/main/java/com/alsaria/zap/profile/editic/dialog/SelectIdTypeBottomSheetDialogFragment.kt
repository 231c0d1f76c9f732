/*
 * Lists ID type names from a string array, marks the preselected one, and returns the tapped
 * position through the fragment result API under "request_key_id_type" with "key_position" before
 * closing. The caller must listen for that key to get the choice.
 */
package com.alsaria.zap.profile.editic.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetSelectIdTypeBinding
import com.alsaria.zap.profile.editic.dialog.adapter.IdType
import com.alsaria.zap.profile.editic.dialog.adapter.IdTypeAdapter
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding

class SelectIdTypeBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    companion object {
        fun newInstance(selectedIndex: Int? = null): SelectIdTypeBottomSheetDialogFragment =
            SelectIdTypeBottomSheetDialogFragment().apply {
                // A null index falls back to 0, which marks the first entry.
                this.selectedIndex = selectedIndex ?: 0
            }
    }

    override val contentLayoutId: Int = R.layout.fragment_select_id_type_bottom_sheet
    override val headerType: HeaderType = HeaderType.CLOSE_BUTTON

    private val binding: BottomSheetSelectIdTypeBinding by viewBinding(
        BottomSheetSelectIdTypeBinding::bind,
    ) { contentView }

    /**
     * newInstance assigns this before the fragment is shown, and onViewCreated reads it.
     */
    private var selectedIndex: Int by argument()

    /**
     * The position follows the order of id_type_names, so a listener can look it up in that array.
     */
    private val adapter: IdTypeAdapter = IdTypeAdapter { position ->
        setFragmentResult(
            "request_key_id_type",
            bundleOf("key_position" to position),
        )
        dismiss()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val titleText = getString(R.string.employment_bottom_sheet_title_select_employer_type)
        setTitle(titleText)

        // Only the entry whose index equals selectedIndex is flagged; with the default 0 that is
        // the first name.
        adapter.submitList(
            resources.getStringArray(R.array.id_type_names).mapIndexed { index, s ->
                IdType(s, index == selectedIndex)
            },
        )

        with(binding) {
            recyclerView.adapter = adapter
        }

        // Closing this way sends no result, so a cancel reaches no listener.
        setOnCloseClickListener { dismiss() }
    }
}
