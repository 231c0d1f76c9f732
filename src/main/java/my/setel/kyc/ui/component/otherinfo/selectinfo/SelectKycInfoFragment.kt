/*
 * Shows the occupation or industry choices for one VerificationConfigType. newInstance stores the
 * type and the chosen item's key as arguments. onViewCreated sends the view model's infos into the
 * adapter while the view is at least started, then asks the view model to load the list, passing a
 * stub item built from the saved key. A tap goes through onInformationClicked, which calls the
 * listener given to setOnInformationSelected and then pops the back stack.
 */
package my.setel.kyc.ui.component.otherinfo.selectinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentSelectKycInfoBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.verifications.VerificationConfigType
import my.setel.kyc.ui.component.otherinfo.adapter.KycInformation
import my.setel.kyc.ui.component.otherinfo.adapter.KycInformationAdapter

/**
 * Lists the occupation or industry choices of [type], with the one chosen so far checked; a tap
 * hands the choice to the listener set through setOnInformationSelected and closes the list.
 */
class SelectKycInfoFragment : SelectKycInfoBaseFragment() {

    companion object {
        /**
         * Only the key of selectedItem is stored, so its title and selected flag are dropped here.
         */
        fun newInstance(type: VerificationConfigType, selectedItem: KycInformation?): SelectKycInfoFragment =
            SelectKycInfoFragment().apply {
                this.type = type
                this.selectedKey = selectedItem?.key
            }
    }

    override val viewModel by viewModels<SelectKycInfoViewModel>()

    private val binding by viewBinding(FragmentSelectKycInfoBinding::bind)

    private var type: VerificationConfigType by argument()

    // Only the key is kept in the arguments: the selection is matched by key alone.
    private var selectedKey: String? by nullableArgument()

    /**
     * Kept only in a field, not in the arguments, so after the fragment is recreated it is null
     * and a tap just closes the list until the caller sets it again.
     */
    private var onInformationSelected: ((KycInformation) -> Unit)? = null

    /**
     * Created along with the fragment, not the view, so the same adapter is attached again when
     * the view is recreated.
     */
    private val adapter = KycInformationAdapter(::onInformationClicked)

    fun setOnInformationSelected(block: (KycInformation) -> Unit) {
        onInformationSelected = block
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentSelectKycInfoBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both the back press and the header's navigation icon pop the back stack without calling
        // the listener, so the caller's earlier choice stays as it was.
        onBackPressed { parentFragmentManager.popBackStack() }
        binding.headerView.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        binding.itemList.adapter = adapter

        // flowWithLifecycle stops collecting below STARTED and resumes above it, so lists emitted
        // while the view is stopped are not submitted until it starts again.
        viewModel.infos
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(adapter::submitList)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The stub carries the saved key, a null title, this type and selected set to true. With
        // no saved key, null is passed.
        viewModel.loadKycInfo(type, selectedKey?.let { KycInformation(it, null, type, true) })
    }

    /**
     * The listener runs before the pop, while this fragment is still on the back stack.
     */
    private fun onInformationClicked(item: KycInformation) {
        onInformationSelected?.invoke(item)
        parentFragmentManager.popBackStack()
    }
}
