/*
 * Runs one KYC form screen that collects a date of birth, an industry and an occupation, then
 * submits them for a pending verification. Each piece of OtherInfoViewModel state is collected in
 * observeState and pushed into the bound views. Choices made in a SelectKycInfoFragment come back
 * through a parent-manager attach listener that is registered in onAttach and removed in onDetach.
 * The date picker and the two selection fields write into the view model, which then drives the
 * submit button's enabled state, error text and navigation.
 */
package my.setel.kyc.ui.component.otherinfo

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentOnAttachListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.locale.getLocalizedText
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.formatDate
import com.alsaria.zap.utils.viewBinding
import databinding.FormInputBinding
import app.featureflags.FeatureFlag
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener
import my.setel.client.model.verifications.VerificationConfigType
import my.setel.kyc.ui.component.otherinfo.adapter.KycInformation
import my.setel.kyc.ui.component.otherinfo.selectinfo.SelectKycInfoFragment
import compliance.UnderagedRestrictionCopies
import com.alsaria.zap.utils.setOnDebouncedClickListener

class OtherInfoFragment : OtherInfoBaseFragment() {

    private val binding by viewBinding(FormInputBinding::bind)

    override val viewModel by viewModels<OtherInfoViewModel>()

    /**
     * Filled by newInstance through the argument delegate before the fragment is attached.
     */
    private var referenceId: String by argument()

    private var source: String? by nullableArgument()

    /**
     * Runs for every fragment attached to parentFragmentManager; only SelectKycInfoFragment
     * instances get the callback, so a sibling picker reports its choice into handleKycSelection.
     */
    private val kycSelectionAttachListener = FragmentOnAttachListener { _, fragment ->
        if (fragment is SelectKycInfoFragment) {
            fragment.setOnInformationSelected(block = ::handleKycSelection)
        }
    }

    /**
     * Each collector uses flowWithLifecycle on the view lifecycle, so collection stops below
     * STARTED and restarts on return, re-emitting current state into the views.
     */
    private fun observeState() {
        viewModel.secondaryInfoState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { item ->
                binding.thirdInput.apply {
                    setText(item?.title)
                    // The listener is replaced on every emission so the click passes the latest
                    // selection, possibly null, to navigation; clicks within 800 ms of the
                    // previous one are dropped.
                    setOnClickListener(object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(v: View) {
                            navigationListener.onOccupationSelected(item)
                        }
                    })
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.primaryInfoState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { item ->
                binding.secondInput.apply {
                    setText(item?.title)
                    setOnClickListener(object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(v: View) {
                            navigationListener.onIndustrySelected(item)
                        }
                    })
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emission is a pair of the form inputs and whether the date-of-birth field is shown.
        // For example, with the field shown, valid inputs and isAdult false, the button stays
        // disabled.
        viewModel.submitInputs
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (inputs, showStaticField) ->
                binding.submitButton.apply {
                    // When the date of birth is shown, it must also pass the age check
                    isEnabled =
                        if (showStaticField) inputs.isValid() && viewModel.isAdult(inputs.dateOfBirth) else inputs.isValid()
                    // Rebuilt on every emission so the click submits the inputs from the most
                    // recent emission.
                    setOnDebouncedClickListener {
                        val aid = sharedViewModel.pendingVerificationId

                        // With no pending verification id nothing is submitted and the user is
                        // sent to the intro instead.
                        if (aid != null) {
                            viewModel.submitVerification(aid, inputs)
                        } else {
                            navigationListener.showIntro()
                        }
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.isOldEnough
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isOldEnough ->
                binding.firstLayout.isVisible = isOldEnough
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Null emissions are skipped, so the field keeps its last text. A date of 5 March 1990
        // shows as "05 March 1990", with the month name depending on locale.
        viewModel.dateOfBirthMillis
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filterNotNull()
            .onEach { dateMillis ->
                binding.firstInput.setText(Date(dateMillis).formatDate(format = "dd MMMM yyyy"))
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.validationEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::setDobError)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each event carries the response and the input it answers, and both are forwarded to the
        // status screen.
        viewModel.updateEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (response, input) ->
                navigationListener.showSubmissionStatus(input, response)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleKycSelection(kycInfo: KycInformation) {
        // OCCUPATION goes to the secondary slot and INDUSTRY to the primary slot; any other type
        // is ignored.
        when (kycInfo.type) {
            VerificationConfigType.OCCUPATION -> viewModel.setSecondaryInfo(kycInfo)
            VerificationConfigType.INDUSTRY -> viewModel.setPrimaryInfo(kycInfo)
            else -> Unit
        }
    }

    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        // Start from the chosen date of birth, or 1 January 2000 when none is set
        viewModel.dateOfBirthMillis.value?.let { millis ->
            calendar.time = Date(millis)
        } ?: calendar.set(2000, 0, 1)

        val datePickerDialog =
            DatePickerDialog(
                requireContext(),
                R.style.CustomDatePickerTheme,
                { _, year, month, day ->
                    val calendar =
                        Calendar.getInstance().apply { set(year, month, day) }
                    viewModel.setDateOfBirth(calendar.timeInMillis)
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )

        // The dialog buttons exist only once it is shown, so they are relabelled in the show
        // listener.
        datePickerDialog.setOnShowListener {
            datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE)?.text =
                getString(R.string.button_ok)
            datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)?.text =
                getString(R.string.button_cancel)
        }

        datePickerDialog.setTitle(getString(R.string.label_date_of_birth))
        datePickerDialog.show()
    }

    private fun setDobError(isError: Boolean) {
        // On error the copy comes from the feature flag, localized to appLanguage. It falls back
        // to validation_invalid_dob when the flag value, its message or the localized text is
        // null.
        val errorRestriction = if (isError) {
            featureManager.getValue(
                FeatureFlag.ComplianceControlUnderagedRestrictionsCopies,
                null,
                UnderagedRestrictionCopies::class.java
            )?.message?.getLocalizedText(appLanguage) ?: getString(R.string.validation_invalid_dob)
        } else {
            null
        }

        // Setting the text to null and turning error mode off together clears any earlier error.
        binding.firstLayout.apply {
            error = errorRestriction
            isErrorEnabled = isError
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered on the parent manager because the selection fragment is attached there, not
        // as a child of this fragment.
        parentFragmentManager.addFragmentOnAttachListener(kycSelectionAttachListener)
    }

    override fun onDetach() {
        // Removed before super.onDetach so a detached fragment no longer receives selection
        // callbacks.
        parentFragmentManager.removeFragmentOnAttachListener(kycSelectionAttachListener)
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        return FormInputBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back press and the toolbar navigation both open the same exit dialog under the same
        // key.
        onBackPressed { showExitDialog("profession_information") }
        binding.header.setNavigationOnClickListener {
            showExitDialog("profession_information")
        }

        binding.firstInput.setOnClickListener(object :
            DebouncedClickListener(800L) {
            override fun onDebouncedClick(v: View) {
                showDatePicker()
            }
        })

        observeState()
    }

    companion object {
        /**
         * The arguments are set before the fragment is returned, so they are stored with it and
         * read back through the argument delegates.
         */
        fun newInstance(referenceId: String, source: String? = null): OtherInfoFragment {
            return OtherInfoFragment().apply {
                this.referenceId = referenceId
                this.source = source
            }
        }
    }
}
