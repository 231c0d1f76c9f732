/*
 * Drives the DuitNow proxy transfer screen: the user picks a proxy type (mobile number, IC,
 * passport, army or police number, business registration or bank account), enters its value and
 * has it verified before moving on to amount entry. In onViewCreated, setupViews wires the inputs
 * and their live validation, then observeViewModel starts the view-model collectors and the result
 * listeners. updateInputFields rebinds the single submit button to the submit method for the
 * chosen type. Each submit method validates the fields locally, then calls verifyTransferProxy or
 * verifyPayToAccount on the view model. Outcomes arrive on verifyProxyStatusEvents, and
 * handleVerifyStatus either navigates forward or shows an error and tracks it. Shared state lives
 * in selectedCountry, selectedInstitution and the view model's isInstitutionSelected flag; the
 * keyboard listener is added in onResume and removed in onPause.
 */
package com.alsaria.zap.ewallet.duitnow

import android.view.View
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.R
import com.alsaria.zap.utils.CustomTabsHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.ui.DebouncedClickListener
import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.analytics.events.DuitNowEvent
import com.alsaria.zap.auth.trusteddevice.linktrusteddevice.LinkTrustedDeviceBottomSheetFragment
import com.alsaria.zap.auth.trusteddevice.linktrusteddevice.LinkTrustedDeviceSettings
import com.alsaria.zap.databinding.FragmentProxyCashTransferBinding
import com.alsaria.zap.db.model.DuitNowProxy
import com.alsaria.zap.domain.entity.Country
import com.alsaria.zap.home.HomeActivity
import com.alsaria.zap.home.MfaSource
import com.alsaria.zap.home.HomeEffect
import com.alsaria.zap.model.DynamicFeature
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.toStatusFragment
import com.alsaria.zap.utils.navigateIfReachable
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import app.ui.sheets.setDialogResultListener
import app.ui.showSnackbar
import extensions.hideKeyboardFromFragment
import extensions.textChangesFlow
import extensions.addFragment
import java.util.Date
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.payments.DuitNowInstitutionDto
import my.setel.client.model.payments.ProxyType
import my.setel.client.model.verifications.IxrerexVerificationDto

/**
 * Preconditions: the fragment must sit inside the duitnow navigation graph, for the scoped view
 * model, and its host must be a HomeActivity, because KYC events cast requireActivity() to that
 * type.
 */
class ProxyCashTransferFragment :
    BaseScreenFragment(R.layout.fragment_proxy_cash_transfer) {

    /**
     * Debounced click handler that opens the mobile-number proxy screen. It keeps a reference to
     * the fragment it was built with and reads that fragment's view model at click time.
     */
    class MobileNumberClickListener(
        interval: Long,
        private val fragment: ProxyCashTransferFragment
    ) : DebouncedClickListener(interval) {
        override fun onDebouncedClick(view: View) {
            // The argument is the inverse of isMfaRequired(), the same value
            // openBankAndWalletSettings passes: true only when no MFA is required.
            fragment.findNavController().navigate(
                ProxyCashTransferFragmentDirections
                    .actionProxyCashTransferFragmentToProxyCashTransferMobileNumberFragment(
                        !fragment.viewModel.isMfaRequired()
                    )
            )
        }
    }

    /**
     * Debounced click handler that opens the DuitNow help article in a Custom Tab, the same target
     * openHelpLink opens.
     */
    class HelpLinkClickListener(
        interval: Long,
        private val fragment: ProxyCashTransferFragment
    ) : DebouncedClickListener(interval) {
        override fun onDebouncedClick(view: View) {
            CustomTabsHelper.openUrl(
                fragment.requireActivity(),
                "https://help.example/topics/24447227733517/duitnow_nad"
            )
        }
    }

    // Emits every text value of the source flow with surrounding whitespace removed.
    class TrimmedTextFlow(private val flow: Flow<CharSequence?>) : Flow<String> {
        /**
         * Trimming happens as values pass through: each collect call wraps the downstream
         * collector and collects the source once for that caller.
         */
        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect(TrimmedTextFlowCollector(collector))
        }

        class TrimmedTextFlowCollector<T : CharSequence?>(
            private val collector: FlowCollector<String>
        ) : FlowCollector<T> {
            /**
             * A null value is emitted as the text null, because Kotlin's toString on a nullable
             * receiver returns that word. Every other value has its leading and trailing
             * whitespace removed before it is passed on.
             */
            override suspend fun emit(value: T) {
                collector.emit(value.toString().trim())
            }
        }
    }

    companion object {}

    /**
     * The view model is scoped through Hilt to the duitnow navigation graph. Every destination in
     * that graph that asks the same way gets this instance, so flags such as isInstitutionSelected
     * outlive this screen's view.
     */
    override val viewModel: DuitNowViewModel2 by hiltNavGraphViewModels(R.id.duitnow)

    private val binding by viewBinding(FragmentProxyCashTransferBinding::bind)

    /**
     * Created on the first addKeyboardListener call and reused afterwards, so
     * removeKeyboardListener in onPause removes the same instance that onResume added.
     */
    private lateinit var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener

    /**
     * Set by the country picker result, or by applyProxy for passport proxies. submitPassport
     * appends its iso3 to the passport number, and handleVerifyStatus copies its name into the
     * session; resetForm clears it.
     */
    private var selectedCountry: Country? = null

    /**
     * Set by the bank picker result, or by applyProxy for bank proxies. submitBankTransfer
     * verifies only when this is set and has a non-empty bic, and openBankListPage passes it to
     * the bank list destination.
     */
    internal var selectedInstitution: DuitNowInstitutionDto? = null

    /**
     * Tapping a proxy type goes to selectProxyType. Tapping a frequent proxy goes to applyProxy,
     * which starts verification at once.
     */
    private val proxyTypeAdapter = ProxyTypeAdapter(::selectProxyType)
    private val frequentProxyAdapter = FrequentProxyAdapter(::applyProxy)

    /**
     * Holds the verify-account sheet built by showVerifyAccount so that onVerifyAccountAction can
     * dismiss it. It is null until that sheet is shown for the first time.
     */
    private var alertBottomSheet: AlertBottomSheetDialogFragment? = null

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED. Its results go to onLinkTrustedDeviceResult.
     */
    private val pinInputLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onLinkTrustedDeviceResult)

    /**
     * Each collector runs in the view lifecycle scope behind flowWithLifecycle, so it collects
     * only while the view is at least STARTED and stops with the view. The dialog and fragment
     * result listeners are registered here as well.
     */
    private fun observeViewModel() {
        viewModel.proxyTypeItems
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { list ->
                // Preserve the current selected item by matching on titleTextResId
                val currentSelected = proxyTypeAdapter.currentList.find { it.isSelected }
                // Precondition: an emitted list must not be empty, because first() throws
                // NoSuchElementException on an empty list.
                val fallbackFirst = list.first()
                // If the currently selected item still exists in the new list, keep it (same title). Otherwise use first.
                val newSelected = when {
                    currentSelected == null -> fallbackFirst
                    // Example: if IC was selected and the new list still has an item with IC's
                    // title resource, the old selection stays. If no item matches, the selection
                    // falls back to the first item.
                    list.any { it.titleTextResId == currentSelected.titleTextResId } -> currentSelected
                    else -> fallbackFirst
                }
                // Rebinds the visible fields and the submit action on every emission.
                // updateInputFields also resets isInstitutionSelected to false.
                updateInputFields(newSelected)
                val updateList = list.map {
                    // Selection is matched by title resource rather than by object identity, so
                    // every item that shares the chosen title is marked selected and all others
                    // are cleared.
                    it.withSelected(newSelected.titleTextResId == it.titleTextResId)
                }
                proxyTypeAdapter.submitList(updateList)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Only true values open the verify-account sheet; false values are dropped before onEach.
        viewModel.bannerVisible
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filter { it }
            .onEach {
                showVerifyAccount()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each false value clears focus from the IC, passport, army and business inputs. True
        // values are ignored.
        viewModel.devicesChecked
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filter { !it }
            .onEach { clearFocus() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.verifyProxyStatusEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::handleVerifyStatus)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.linkedProxies
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::showFrequentProxies)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The verify sheet uses this key for both its negative button and its dismiss request, so
        // either one pops the whole duitnow graph through onDismissVerifyAccount.
        setDialogResultListener("dismiss_verify_account_action", ::onDismissVerifyAccount)
        // Registered on the child fragment manager because the trusted-device sheet is shown
        // there. Its dismissal pops only this screen.
        childFragmentManager.setFragmentResultListener("on_dismiss_link_trusted_device_action", this) { _, _ ->
            findNavController().popBackStack()
        }
        setDialogResultListener("verify_account_action", ::onVerifyAccountAction)
        // These listeners are on the parent fragment manager and receive results from the picker
        // destinations. Each handler ignores a bundle whose parcelable cannot be read.
        setFragmentResultListener("select_country_action", ::onCountrySelected)
        setFragmentResultListener("select_institution_action", ::onInstitutionSelected)
        setFragmentResultListener("select_proxy_action", ::onProxySelected)

        // Each KYC approval event opens the KYC dynamic feature with a slide-from-bottom extra.
        // The cast throws if the host is not a HomeActivity.
        viewModel.kycApprovedEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                (requireActivity() as HomeActivity).showDynamicFeature(
                    dynamicFeature = DynamicFeature.KYC,
                    extras = bundleOf("extra_slide_from_bottom" to true),
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.ixrerexVerificationEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::openIxrerexVerification)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.mfaEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Only the trusted-device effect is handled on this screen; every other MFA effect
                // is forwarded to the home navigation listener.
                when (it) {
                    is HomeEffect.ShowLinkTrustedDevice -> showLinkTrustedDevice()
                    else -> navigationListener.homeNavigationListener.showHomeState(it)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Pops up to and including the duitnow graph, which leaves the whole transfer flow.
     */
    private fun onDismissVerifyAccount(bundle: Bundle) {
        findNavController().popBackStack(R.id.duitnow, true)
    }

    private fun showFrequentProxies(proxies: List<DuitNowProxy>) {
        // The most-frequent section is hidden when the list is empty, but the empty list is still
        // submitted so the adapter clears.
        binding.layoutMostFrequent.isVisible = proxies.isNotEmpty()
        frequentProxyAdapter.submitList(proxies)
    }

    /**
     * Shows only the inputs that belong to the chosen type and rebinds the submit button. Example:
     * for PassportNumber, the passport field and country picker are shown and the button runs
     * submitPassport. For MobileNumber, the button is hidden and the mobile field opens another
     * screen instead.
     */
    private fun updateInputFields(proxy: ProxyTypeItem) {
        with(binding) {
            textSelectedProxyTypeTitle.text = getString(proxy.titleTextResId)
            textSelectedProxyTypeTitle.isVisible = proxy is ProxyTypeItem.MobileNumber
            editTextMobileNumber.isVisible = proxy is ProxyTypeItem.MobileNumber
            layoutTextInputNric.isVisible = proxy is ProxyTypeItem.ICNumber
            layoutTextInputPassport.isVisible = proxy is ProxyTypeItem.PassportNumber
            layoutSelectCountry.isVisible = proxy is ProxyTypeItem.PassportNumber
            layoutTextInputArmyId.isVisible = proxy is ProxyTypeItem.ArmyPoliceNumber
            layoutTextInputBusiness.isVisible = proxy is ProxyTypeItem.BusinessRegistrationNumber
            layoutSelectBank.isVisible = proxy is ProxyTypeItem.Bank
            layoutTextInputAccountNumber.isVisible = proxy is ProxyTypeItem.Bank
            layoutTransferType.isVisible = proxy is ProxyTypeItem.Bank
            submitButton.apply {
                // Reset on every type change, so a restricted-proxy error for typed input is shown
                // on its field rather than as the alert sheet. applyProxy sets the flag back to
                // true.
                viewModel.isInstitutionSelected = false
                isVisible = proxy !is ProxyTypeItem.MobileNumber
                // The listener is replaced on each call, so a click always runs the submit method
                // for the type captured by the latest call.
                setOnDebouncedClickListener {
                    when (proxy) {
                        is ProxyTypeItem.ICNumber -> submitNric()
                        is ProxyTypeItem.PassportNumber -> submitPassport()
                        is ProxyTypeItem.ArmyPoliceNumber -> submitArmyId()
                        is ProxyTypeItem.BusinessRegistrationNumber -> submitBusinessRegistration()
                        is ProxyTypeItem.Bank -> submitBankTransfer()
                        else -> Unit // no-op for non-input types
                    }
                }
            }
        }
    }

    private fun clearArmyIdError(binding: FragmentProxyCashTransferBinding) {
        binding.layoutTextInputArmyId.isErrorEnabled = false
    }

    private fun clearNricError(binding: FragmentProxyCashTransferBinding) {
        binding.layoutTextInputNric.isErrorEnabled = false
    }

    private fun clearPassportError(binding: FragmentProxyCashTransferBinding) {
        binding.layoutTextInputPassport.isErrorEnabled = false
    }

    private fun clearAccountError(binding: FragmentProxyCashTransferBinding) {
        binding.layoutTextInputAccountNumber.isErrorEnabled = false
    }

    private fun clearBusinessError(binding: FragmentProxyCashTransferBinding) {
        binding.layoutTextInputBusiness.isErrorEnabled = false
    }

    /**
     * Clears every input, its error state and both picker selections, so values from one proxy
     * type never carry over into another.
     */
    private fun resetForm() {
        with(binding) {
            editNric.text?.clear()
            layoutTextInputNric.isErrorEnabled = false
            editPassport.text?.clear()
            layoutTextInputPassport.isErrorEnabled = false
            editSelectCountry.text?.clear()
            layoutSelectCountry.isErrorEnabled = false
            editArmyId.text?.clear()
            layoutTextInputArmyId.isErrorEnabled = false
            editBusiness.text?.clear()
            layoutTextInputBusiness.isErrorEnabled = false
            editAccountNumber.text?.clear()
            layoutTextInputAccountNumber.isErrorEnabled = false
            editSelectBank.text?.clear()
            layoutSelectBank.isErrorEnabled = false
            selectedCountry = null
            selectedInstitution = null
        }
    }

    /**
     * Only the IC, passport, army and business inputs lose focus; the account number and mobile
     * fields keep theirs.
     */
    private fun clearFocus() {
        with(binding) {
            editNric.clearFocus()
            editPassport.clearFocus()
            editArmyId.clearFocus()
            editBusiness.clearFocus()
        }
    }

    // region Layout setup

    private fun setupViews() {
        // Wires the click handlers and adapters, and starts one text-change collector for each
        // free-text field. Each collector clears the field's error on every change, then validates
        // the string again and sets or clears the error.
        with(binding) {
            toolbar.setNavigationOnClickListener(::navigateBack)
            buttonHelp.setOnDebouncedClickListener { openHelpLink() }
            // With no item animator, the selection highlight switches at once when selectProxyType
            // or the collector submits a new list.
            secondList.itemAnimator = null
            secondList.adapter = proxyTypeAdapter
            editTextMobileNumber.setOnDebouncedClickListener { openBankAndWalletSettings() }
            editNric.textChangesFlow().onEach {
                clearNricError(binding)
            }.map { it.toString() }.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
                // isArmyIdLengthValid is true for 1 to 11 characters, so the length error shows
                // while a short IC is being typed and clears at 0 or at 12 or more characters.
                // Example: 8 characters shows the error; 12 clears it.
                if (isArmyIdLengthValid(it)) {
                    layoutTextInputNric.error = getString(R.string.proxy_invalid_id_length)
                } else {
                    layoutTextInputNric.isErrorEnabled = false
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            editPassport.textChangesFlow().onEach {
                clearPassportError(binding)
            }.map { it.toString() }.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
                // Blank text keeps the cleared state from the first onEach; only non-blank text is
                // checked. Example: A12-3 contains a hyphen, fails the letters-and-digits rule and
                // shows the passport error.
                if (it.isBlank()) {} else {
                    if (it.isAlphanumericInvalidOf()) {
                        layoutTextInputPassport.error = getString(R.string.proxy_invalid_passport)
                    } else {
                        layoutTextInputPassport.isErrorEnabled = false
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            editSelectCountry.setOnDebouncedClickListener { openCountryList() }
            editArmyId.textChangesFlow().onEach {
                clearArmyIdError(binding)
            }.map { it.toString() }.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
                // Uses the same 1 to 11 character rule as the IC field, but shows the invalid-id
                // message instead of the length message.
                if (isArmyIdLengthValid(it)) {
                    layoutTextInputArmyId.error = getString(R.string.proxy_invalid_id)
                } else {
                    layoutTextInputArmyId.isErrorEnabled = false
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            editBusiness.textChangesFlow().onEach {
                clearBusinessError(binding)
            }.map { it.toString() }.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
                if (it.isBlank()) {} else {
                    if (it.isAlphanumericInvalidOf()) {
                        layoutTextInputBusiness.error = getString(R.string.proxy_invalid_business_registration)
                    } else {
                        layoutTextInputBusiness.isErrorEnabled = false
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            editAccountNumber.textChangesFlow().onEach {
                clearAccountError(binding)
            }.map { it.toString() }.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
                // The checks run in order: non-alphanumeric, then more than 34 characters, then
                // equal to the user's own accountId. The first match decides the message. Example:
                // a 40-digit value passes the first check and gets the max-length error with 34
                // filled in.
                if (it.isBlank()) {} else {
                    if (it.isAlphanumericInvalidOf()) {
                        layoutTextInputAccountNumber.error = getString(R.string.proxy_invalid_account)
                    } else if (it.length > 34) {
                        layoutTextInputAccountNumber.error = getString(R.string.proxy_invalid_account_max_length, 34)
                    } else if (it == viewModel.accountId.value) {
                        layoutTextInputAccountNumber.error = getString(R.string.proxy_invalid_account_self)
                    } else {
                        layoutTextInputAccountNumber.isErrorEnabled = false
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            editSelectBank.setOnDebouncedClickListener { openBankListPage() }
            firstList.itemAnimator = null
            firstList.adapter = frequentProxyAdapter
            // Starting to drag the frequent list hides the keyboard; other scroll states are
            // ignored.
            firstList.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            hideKeyboardFromFragment()
                        }
                    }
                },
            )
            buttonSeeAll.setOnDebouncedClickListener { openMostFrequentTransfer() }
        }
    }

    private fun removeKeyboardListener() {
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
    }

    private fun addKeyboardListener() {
        // The guard makes repeated onResume calls reuse one listener instead of creating new ones.
        if (!::keyboardListener.isInitialized) {
            keyboardListener = ViewTreeObserver.OnGlobalLayoutListener { checkKeyboardVisible() }
        }
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
    }

    /**
     * Treats the keyboard as shown when more than 15 percent of the root view's height lies below
     * the visible window frame. Example: with a root height of 2000 and a visible bottom of 1500,
     * the difference of 500 exceeds 300, so the result is true.
     */
    private fun checkKeyboardVisible() {
        val r = Rect()
        binding.root.getWindowVisibleDisplayFrame(r)
        val height = binding.root.rootView.height
        val heightDiff = height - r.bottom
        val isShown = heightDiff > height * 0.15
        // The result is written on every global layout pass, not only when it changes.
        viewModel.isDevicesChecked = isShown
    }

    // endregion

    // region Handlers
    private fun onVerifyAccountAction(bundle: Bundle) {
        // The dismiss request key is replaced before dismissing. The key it replaces is the one
        // routed to onDismissVerifyAccount, which pops the graph.
        alertBottomSheet?.let {
            it.withDismissRequestKey("")
            it.dismiss()
        }
        // Asks the view model to refresh the verification state once the sheet is closed.
        viewModel.fetchLatestVerification()
    }

    private fun onCountrySelected(key: String, bundle: Bundle) {
        // Uses the typed getParcelable on API 33 and above, and the deprecated form below that.
        // Any exception while reading gives null, and a null result leaves the current country and
        // field unchanged.
        val country = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("key_country", Country::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Country>("key_country")
            }
        } catch (e: Exception) {
            null
        }

        if (country != null) {
            selectedCountry = country
            binding.editSelectCountry.setText(country.name)
            binding.layoutSelectCountry.isErrorEnabled = false
        }
    }

    private fun onInstitutionSelected(key: String, bundle: Bundle) {
        // Reads key_institution the same way as the country handler. A readable institution fills
        // the bank field by its default name and clears the bank error.
        val institution = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("key_institution", DuitNowInstitutionDto::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<DuitNowInstitutionDto>("key_institution")
            }
        } catch (e: Exception) {
            null
        }
        if (institution != null) {
            selectedInstitution = institution
            binding.editSelectBank.setText(institution.defaultName)
            binding.layoutSelectBank.isErrorEnabled = false
        }
    }

    private fun onProxySelected(key: String, bundle: Bundle) {
        // Reads key_proxy the same way. A readable proxy is passed straight to applyProxy, which
        // starts verification without touching the form.
        val proxy = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("key_proxy", DuitNowProxy::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<DuitNowProxy>("key_proxy")
            }
        } catch (e: Exception) {
            null
        }
        if (proxy != null) {
            applyProxy(proxy)
        }
    }

    private fun navigateBack(view: View) {
        // Goes through the back dispatcher so any registered back callbacks run, just as with a
        // system back press.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onSuccessSnackbarAction(view: View) {
        // The snackbar action leaves the screen through the home navigation listener rather than
        // this fragment's nav controller.
        navigationListener.homeNavigationListener.navigateBack()
    }

    // endregion

    // region Binders
    internal fun selectProxyType(proxyType: ProxyTypeItem) {
        // Order matters: the keyboard is hidden and the form cleared before updateInputFields
        // shows the new type's fields. The list is rebuilt from the view model's current value,
        // and the method returns without touching the adapter if that value is null.
        hideKeyboardFromFragment()
        resetForm()
        updateInputFields(proxyType)
        val currentList = viewModel.proxyTypeItems.value ?: return
        val selectedList = currentList.map {
            it.withSelected(proxyType.titleTextResId == it.titleTextResId)
        }
        proxyTypeAdapter.submitList(selectedList)
    }

    internal fun applyProxy(proxy: DuitNowProxy) {
        // Set before any other check, so even the maintenance early return leaves the flag true.
        // As a result, a later restricted-proxy error appears as the alert sheet instead of a
        // field error.
        viewModel.isInstitutionSelected = true
        // A bank proxy under maintenance shows an error snackbar with the institution name and is
        // not verified.
        if (proxy.proxyType == ProxyType.BANK_OR_EWALLET && proxy.isUnderMaintenance) {
            requireActivity().showSnackbar(
                message = getString(R.string.dnx_note_bank_under_maintenance, proxy.institutionName),
                type = SnackbarType.ERROR,
            )

            return
        }
        if (proxy.proxyType == ProxyType.BANK_OR_EWALLET) {
            // Builds an institution from the proxy's stored id, name and logo so the bank
            // verification has one. Any other constructor parameters keep their defaults.
            selectedInstitution = DuitNowInstitutionDto(
                bic = proxy.institutionId,
                displayName = proxy.institutionName,
                logoUrl = proxy.logoUrl,
            )
            viewModel.verifyPayToAccount(
                receiverAccountId = proxy.idWithInstitutionId,
                selectedInstitution = selectedInstitution!!,
            )
            return
        }
        if (proxy.proxyType == ProxyType.PASSPORT_NUMBER) {
            // A passport proxy carries only a country name, so a Country holding just that name is
            // built for handleVerifyStatus to copy into the session.
            selectedCountry = Country(
                id = "",
                name = proxy.passportCountryName.orEmpty(),
                iso3 = "",
            )
        }
        // Every non-bank type is verified with the stored idWithInstitutionId as its value.
        viewModel.verifyTransferProxy(
            proxyType = proxy.proxyType,
            proxyValue = proxy.idWithInstitutionId,
        )
    }

    private fun handleVerifyStatus(verifyStatus: VerifyProxyStatus) {
        // Maps each verification outcome to one reaction. A valid result moves on to amount input;
        // field-level problems set the matching input's error; the rest show a sheet, open the
        // failure screen or leave the flow. Outcomes not listed do nothing.
        when (verifyStatus) {
            is VerifyProxyStatus.Valid -> {
                findNavController().navigateIfReachable(
                    ProxyCashTransferFragmentDirections.actionProxyCashTransferFragmentToProxyCashTransferAmountInputFragment(
                        verifyStatus.proxyCashTransferSession.copy(
                            passportCountryName = if (verifyStatus.proxyCashTransferSession.proxyType == ProxyType.PASSPORT_NUMBER) {
                                // For passport sessions, the passport country is replaced by the
                                // selected country's name; for every other type it is set to null.
                                // Example: a bank session arrives with a null passportCountryName
                                // even if it carried one.
                                selectedCountry?.name
                            } else {
                                null
                            },
                        ),
                        !viewModel.isMfaRequired(),
                    ),
                )
            }

            is VerifyProxyStatus.NotRegisteredError -> showNotRegisteredError(verifyStatus)

            is VerifyProxyStatus.RestrictedProxyError -> handleRestrictedProxyError(verifyStatus)

            is VerifyProxyStatus.SelfTransferError -> showSelfTransferError()

            is VerifyProxyStatus.Error -> {
                navigateToFailed(verifyStatus)
            }

            is VerifyProxyStatus.RestrictedUserError -> handleRestrictedUserError(verifyStatus)

            is VerifyProxyStatus.InvalidAccountNumber -> {
                showInvalidAccountNumberDialog()
            }

            is VerifyProxyStatus.SelfTransferAccountNumber -> {
                // A self-transfer by account number is shown only on the account field, with no
                // sheet and no analytics.
                binding.layoutTextInputAccountNumber.error = getString(R.string.proxy_invalid_account_self)
            }

            else -> Unit
        }
    }

    /**
     * Acts only on RESULT_OK; any other result leaves the trusted-device sheet as it is.
     */
    private fun onLinkTrustedDeviceResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            (
                childFragmentManager.findFragmentByTag(
                    LinkTrustedDeviceBottomSheetFragment::class.java.canonicalName,
                ) as? LinkTrustedDeviceBottomSheetFragment
                )?.let {
                // The sheet is found by the same canonical-name tag showLinkTrustedDevice uses; if
                // none is present, nothing is dismissed. markDismissResultSent is called before
                // dismiss.
                it.markDismissResultSent()
                it.dismiss()
            }

            // The banner flag is set to true before the success snackbar is shown. The snackbar's
            // action leaves through the home navigation listener.
            viewModel.setBannerVisible(true)
            requireActivity().showSnackbar(
                message = getString(R.string.ltd_message_success),
                type = SnackbarType.SUCCESS,
                actionResId = R.string.let_us_know,
                action = ::onSuccessSnackbarAction,
            )
        }
    }

    /**
     * True for non-empty text whose trimmed form contains any character outside A-Z, a-z and 0-9.
     * Example: " AB12 " passes after trimming, while "AB 12" fails. Whitespace-only text fails
     * because it trims to empty, which the + in the pattern rejects.
     */
    private fun String.isAlphanumericInvalidOf(): Boolean {
        return isNotEmpty() && !trim().matches(Regex("[A-Za-z0-9]+"))
    }

    /**
     * Collects every field error before deciding, so account and bank errors can show at the same
     * time. Verification runs only when no error was raised and an institution with a non-empty
     * bic is selected.
     */
    private fun submitBankTransfer() {
        val account = binding.editAccountNumber.text?.toString() ?: ""
        val bic = selectedInstitution?.bic
        // bsb is true only when an institution is selected and its bic is neither null nor empty.
        val bsb = !bic.isNullOrEmpty() && selectedInstitution != null
        var isAnyFieldInvalid: Boolean = false
        if (account.isEmpty()) {
            binding.layoutTextInputAccountNumber.error = getString(R.string.proxy_missing_account)
            isAnyFieldInvalid = true
        } else {
            if (account.isAlphanumericInvalidOf()) {
                binding.layoutTextInputAccountNumber.error = getString(R.string.proxy_invalid_account)
                isAnyFieldInvalid = true
            } else if (account.length > 34) {
                binding.layoutTextInputAccountNumber.error = getString(R.string.proxy_invalid_account_max_length, 34)
                isAnyFieldInvalid = true
            } else if (account == viewModel.accountId.value) {
                binding.layoutTextInputAccountNumber.error = getString(R.string.proxy_invalid_account_self)
                isAnyFieldInvalid = true
            }
        }
        // The bank error shows only when the bank text is empty and no usable institution exists.
        // If the text is non-empty but bsb is false, neither an error nor a verification happens.
        if (binding.editSelectBank.text?.isEmpty() == true && !bsb) {
            binding.editSelectBank.text?.clear()
            selectedInstitution = null
            binding.layoutSelectBank.error = getString(R.string.proxy_missing_bank)
            isAnyFieldInvalid = true
        }
        if (!isAnyFieldInvalid && bsb) {
            viewModel.verifyPayToAccount(
                receiverAccountId = account,
                selectedInstitution = selectedInstitution!!,
            )
        }
    }

    /**
     * Only emptiness is checked here, and the value is trimmed before it is sent. The
     * letters-and-digits rule is applied only by the live text check in setupViews.
     */
    private fun submitBusinessRegistration() {
        val id: CharSequence = binding.editBusiness.text ?: ""
        if (id.isEmpty()) {
            binding.layoutTextInputBusiness.error = getString(R.string.proxy_missing_business_registration)
        } else {
            viewModel.verifyTransferProxy(
                proxyType = ProxyType.BUSINESS_REGISTRATION_NUMBER,
                proxyValue = id.toString().trim(),
            )
        }
    }

    /**
     * Starts as invalid when no Country has been picked, so typed country text alone cannot start
     * verification. The value sent is the trimmed passport number followed directly by the
     * country's iso3. Example: A1234567 with MYS is sent as A1234567MYS.
     */
    private fun submitPassport() {
        var isAnyFieldInvalid = selectedCountry == null
        val id = binding.editPassport.text?.toString() ?: ""
        if (id.isEmpty()) {
            binding.layoutTextInputPassport.error = getString(R.string.proxy_missing_id)
            isAnyFieldInvalid = true
        } else {
            if (id.isAlphanumericInvalidOf()) {
                binding.layoutTextInputPassport.error = getString(R.string.proxy_invalid_passport)
                isAnyFieldInvalid = true
            }
        }
        if (binding.editSelectCountry.text?.isEmpty() == true) {
            binding.layoutSelectCountry.error = getString(R.string.proxy_missing_country)
            isAnyFieldInvalid = true
        }
        if (!isAnyFieldInvalid) {
            viewModel.verifyTransferProxy(
                proxyType = ProxyType.PASSPORT_NUMBER,
                proxyValue = "${binding.editPassport.text.toString().trim()}${selectedCountry?.iso3}",
            )
        }
    }

    // True when the id is shorter than the required 12 characters
    private fun isArmyIdLengthValid(value: String): Boolean = value.length in 1..11

    /**
     * An empty value gets the missing error, and 1 to 11 characters get the invalid error. A value
     * of 12 or more characters is sent without trimming.
     */
    private fun submitArmyId() {
        val armyId = (binding.editArmyId.text ?: "").toString()
        if (armyId.isEmpty()) {
            binding.layoutTextInputArmyId.error = getString(R.string.proxy_missing_army_id)
        } else if (isArmyIdLengthValid(armyId)) {
            binding.layoutTextInputArmyId.error = getString(R.string.proxy_invalid_id)
        } else {
            viewModel.verifyTransferProxy(
                proxyType = ProxyType.ARMY_NUMBER,
                proxyValue = armyId,
            )
        }
    }

    /**
     * Uses the same length rule as the army id with the NRIC messages. Example: a 12-digit IC is
     * sent as typed, with no trimming.
     */
    private fun submitNric() {
        val id = (binding.editNric.text ?: "").toString()
        if (id.isEmpty()) {
            binding.layoutTextInputNric.error = getString(R.string.proxy_missing_nric)
        } else if (isArmyIdLengthValid(id)) {
            binding.layoutTextInputNric.error = getString(R.string.proxy_invalid_id_length)
        } else {
            viewModel.verifyTransferProxy(
                proxyType = ProxyType.NRIC_NUMBER,
                proxyValue = id,
            )
        }
    }

    // endregion

    // region Navigation
    private fun openCountryList() {
        findNavController().navigateIfReachable(
            ProxyCashTransferFragmentDirections.actionProxyCashTransferFragmentToCountryListFragment(),
        )
    }

    private fun openBankListPage() {
        // Passes the current institution, which may be null, to the bank list destination.
        findNavController().navigateIfReachable(
            ProxyCashTransferFragmentDirections.actionProxyCashTransferFragmentToDuitNowInstitutionListFragment(
                selectedInstitution,
            ),
        )
    }

    private fun openMostFrequentTransfer() {
        findNavController().navigateIfReachable(
            ProxyCashTransferFragmentDirections.actionProxyCashTransferFragmentToMostFrequentTransferListFragment(),
        )
    }

    /**
     * Same destination and flag as MobileNumberClickListener: true only when no MFA is required.
     */
    private fun openBankAndWalletSettings() {
        findNavController().navigateIfReachable(
            ProxyCashTransferFragmentDirections
                .actionProxyCashTransferFragmentToProxyCashTransferMobileNumberFragment(!viewModel.isMfaRequired()),
        )
    }

    private fun openHelpLink() {
        CustomTabsHelper.openUrl(requireActivity(), "https://help.example/topics/24447227733517/duitnow_nad")
    }

    /**
     * Forwards the status's proxy type and error code to the failure screen, tagged as coming from
     * proxy verification.
     */
    private fun navigateToFailed(status: VerifyProxyStatus.Error) {
        findNavController().navigateIfReachable(
            ProxyCashTransferFragmentDirections.actionProxyCashTransferFragmentToProxyCashTransferFailedFragment(
                source = ProxyCashTransferFailedFragment.Source.VERIFY_PROXY,
                proxyType = status.proxyType,
                errorCode = status.errorCode,
            ),
        )
    }

    /**
     * Tracks the error first, then pops the entire duitnow graph, then tells the home listener the
     * user is restricted.
     */
    private fun handleRestrictedUserError(status: VerifyProxyStatus.RestrictedUserError) {
        trackDuitNowError(
            type = status.proxyType,
            errorCode = status.errorCode,
            errorTitle = getString(R.string.avs_error_user_blacklisted_title),
            errorMessage = getString(R.string.sp_proxy_blacklist_desc),
        )
        findNavController().popBackStack(R.id.duitnow, inclusive = true)
        navigationListener.homeNavigationListener.notifyRestrictedUser(true)
    }

    /**
     * Always tracked as a mobile-number error with no error code, whichever proxy type was being
     * checked.
     */
    private fun showSelfTransferError() {
        val type = ProxyType.MOBILE_NUMBER
        val errorTitle = getString(R.string.proxy_invalid_self_title)
        val errorMessage = getString(R.string.proxy_invalid_self_message)
        trackDuitNowError(
            type = type,
            errorCode = null,
            errorTitle = errorTitle,
            errorMessage = errorMessage,
        )
        AlertBottomSheetDialogFragment
            .newAlertInstance(
                title = getString(R.string.proxy_invalid_self_title),
                message = getString(R.string.proxy_invalid_self_message),
            )
            .withHeaderType(HeaderType.CloseButton)
            .withIcon(R.drawable.avd_cross_to_deactivate)
            .withPositiveButton(text = getString(R.string.positive_btn_text))
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * Bank proxies get the bank-failure sheet and its own tracking, then return. Other types pick
     * a type-specific message. A mobile number, or any proxy applied through applyProxy, gets the
     * alert sheet; typed input gets the message on its field. Example: a restricted passport typed
     * by hand sets the passport field error, while the same passport tapped in the frequent list
     * shows the sheet.
     */
    private fun handleRestrictedProxyError(verifyStatus: VerifyProxyStatus.RestrictedProxyError) {
        if (verifyStatus.proxyType == ProxyType.BANK_OR_EWALLET) {
            showBankError(verifyStatus.errorCode)
            return
        }
        val errorMessage = when (verifyStatus.proxyType) {
            ProxyType.NRIC_NUMBER -> getString(R.string.sp_proxy_blacklist_desc_id)
            ProxyType.PASSPORT_NUMBER -> getString(R.string.sp_proxy_blacklist_desc_passport)
            ProxyType.BUSINESS_REGISTRATION_NUMBER -> getString(R.string.sp_proxy_blacklist_desc_business_id)
            ProxyType.ARMY_NUMBER -> getString(R.string.sp_proxy_blacklist_desc_army_id)
            else -> ""
        }
        if (verifyStatus.proxyType == ProxyType.MOBILE_NUMBER || viewModel.isInstitutionSelected) {
            showRestrictedMobileAlert()
        } else {
            when (verifyStatus.proxyType) {
                ProxyType.NRIC_NUMBER -> binding.layoutTextInputNric.error = errorMessage
                ProxyType.PASSPORT_NUMBER -> binding.layoutTextInputPassport.error = errorMessage
                ProxyType.BUSINESS_REGISTRATION_NUMBER -> binding.layoutTextInputBusiness.error = errorMessage
                ProxyType.ARMY_NUMBER -> binding.layoutTextInputArmyId.error = errorMessage
                else -> Unit // no field to show error on
            }
        }

        trackDuitNowError(
            type = verifyStatus.proxyType,
            errorCode = verifyStatus.errorCode,
            errorTitle = getString(R.string.sp_proxy_blacklist_title),
            errorMessage = errorMessage,
        )
    }

    private fun showRestrictedMobileAlert() {
        AlertBottomSheetDialogFragment
            .newAlertInstance(
                title = getString(R.string.sp_proxy_blacklist_title),
                message = getString(R.string.avs_error_user_blacklisted_description),
            )
            .withHeaderType(HeaderType.CloseButton)
            .withIcon(R.drawable.avd_cross_to_deactivate)
            .withPositiveButton(text = getString(R.string.positive_btn_text))
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * errorCode only reaches tracking; the sheet's title and message are fixed.
     */
    private fun showBankError(errorCode: String?) {
        AlertBottomSheetDialogFragment
            .newAlertInstance(
                title = getString(R.string.dnx_enquiry_bank_failed_title),
                message = getString(R.string.dnx_enquiry_bank_failed_description),
            )
            .withHeaderType(HeaderType.CloseButton)
            .withIcon(R.drawable.avd_cross_to_deactivate)
            .withPositiveButton(text = getString(R.string.positive_btn_text))
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
        trackDuitNowError(
            type = ProxyType.BANK_OR_EWALLET,
            errorCode = errorCode,
            errorTitle = getString(R.string.dnx_enquiry_bank_failed_title),
            errorMessage = getString(R.string.dnx_enquiry_bank_failed_description),
        )
    }

    /**
     * Bank proxies return without any reaction. Other types get a per-type field error, sheet
     * title and description. A mobile number gets no field error but still gets a sheet, and
     * unlisted types fall back to the mobile label for both title and message. Example: a passport
     * proxy sets the passport field error and opens a sheet titled with that same text.
     */
    private fun showNotRegisteredError(verifyStatus: VerifyProxyStatus.NotRegisteredError) {
        if (verifyStatus.proxyType == ProxyType.BANK_OR_EWALLET) {
            return
        }
        when (verifyStatus.proxyType) {
            ProxyType.NRIC_NUMBER -> binding.layoutTextInputNric.error = getString(R.string.sp_fnpx_ope_error_id_1)
            ProxyType.PASSPORT_NUMBER -> binding.layoutTextInputPassport.error =
                getString(R.string.sp_fnpx_ope_error_passport_1)

            ProxyType.BUSINESS_REGISTRATION_NUMBER -> binding.layoutTextInputBusiness.error =
                getString(R.string.sp_fnpx_ope_error_business_id_1)

            ProxyType.ARMY_NUMBER -> binding.layoutTextInputArmyId.error =
                getString(R.string.sp_fnpx_ope_error_army_id_1)

            else -> Unit // no field to show error on
        }
        val titleRes = when (verifyStatus.proxyType) {
            ProxyType.NRIC_NUMBER -> R.string.sp_fnpx_ope_error_id_1
            ProxyType.PASSPORT_NUMBER -> R.string.sp_fnpx_ope_error_passport_1
            ProxyType.BUSINESS_REGISTRATION_NUMBER -> R.string.sp_fnpx_ope_error_business_id_1
            ProxyType.ARMY_NUMBER -> R.string.sp_fnpx_ope_error_army_id_1
            ProxyType.MOBILE_NUMBER -> R.string.sp_fnpx_ope_error_mobile_1
            else -> R.string.proxy_mobile_label
        }
        val descriptionRes = when (verifyStatus.proxyType) {
            ProxyType.NRIC_NUMBER -> R.string.sp_fnpx_ope_error_message_id
            ProxyType.PASSPORT_NUMBER -> R.string.sp_fnpx_ope_error_message_passport
            ProxyType.BUSINESS_REGISTRATION_NUMBER -> R.string.sp_fnpx_ope_error_message_business_id
            ProxyType.ARMY_NUMBER -> R.string.sp_fnpx_ope_error_message_army_id
            ProxyType.MOBILE_NUMBER -> R.string.sp_frequent_transfer_bottom_sheet_proxy_description
            else -> R.string.proxy_mobile_label
        }
        val errorTitle = getString(titleRes)
        val errorMessage = getString(descriptionRes)
        AlertBottomSheetDialogFragment
            .newAlertInstance(
                title = errorTitle,
                message = errorMessage,
            )
            .withHeaderType(HeaderType.CloseButton)
            .withIcon(R.drawable.avd_cross_to_deactivate)
            .withPositiveButton(text = getString(R.string.positive_btn_text))
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
        trackDuitNowError(
            type = verifyStatus.proxyType,
            errorCode = verifyStatus.errorCode,
            errorTitle = errorTitle,
            errorMessage = errorMessage,
        )
    }

    /**
     * Tracked as a bank error with a fixed error code string rather than one taken from the
     * status.
     */
    private fun showInvalidAccountNumberDialog() {
        AlertBottomSheetDialogFragment
            .newAlertInstance(
                title = getString(R.string.sp_fnpx_ope_error_account_1),
                message = getString(R.string.sp_fnpx_ope_error_message_account_1),
            )
            .withHeaderType(HeaderType.CloseButton)
            .withIcon(R.drawable.avd_cross_to_deactivate)
            .withPositiveButton(text = getString(R.string.positive_btn_text))
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
        trackDuitNowError(
            type = ProxyType.BANK_OR_EWALLET,
            errorCode = "45",
            errorTitle = getString(R.string.sp_fnpx_ope_error_account_1),
            errorMessage = getString(R.string.sp_fnpx_ope_error_message_account_1),
        )
    }

    /**
     * Every error path ends in one ProxyCashTransferFailed event, stamped with the current time
     * formatted by DateUtils2.
     */
    private fun trackDuitNowError(
        type: ProxyType,
        errorCode: String?,
        errorTitle: String,
        errorMessage: String,
    ) {
        analyticManager.trackEventModel(
            DuitNowEvent.ProxyCashTransferFailed(
                dateTime = DateUtils2.formatIsoDateTime(Date(System.currentTimeMillis())),
                proxyType = type,
                errorCode = errorCode,
                errorTitle = errorTitle,
                errorMessage = errorMessage,
            ),
        )
    }

    /**
     * Returns early when a sheet with this tag is already visible, so repeated MFA effects do not
     * stack sheets. A sheet that is present but not visible does not stop a new one from being
     * shown.
     */
    private fun showLinkTrustedDevice() {
        val fragment = childFragmentManager.findFragmentByTag(
            LinkTrustedDeviceBottomSheetFragment::class.java.canonicalName,
        )
        if (fragment?.isVisible == true) return

        LinkTrustedDeviceBottomSheetFragment.newInstance(
            linkTrustedDeviceSettings = LinkTrustedDeviceSettings.DefaultSettings,
            mfaSource = MfaSource.DuitNowTransfer,
        ).show(childFragmentManager, LinkTrustedDeviceBottomSheetFragment::class.java.canonicalName)
    }

    /**
     * Acts only when the DTO maps to a status fragment: this screen is popped first, then that
     * fragment is added on the activity with a back-stack entry. A null mapping does nothing.
     */
    private fun openIxrerexVerification(ixrerexVerificationDto: IxrerexVerificationDto) {
        ixrerexVerificationDto.toStatusFragment()?.let { fragment ->
            findNavController().popBackStack() // closing proxy cash transfer screen
            requireActivity().addFragment(fragment, addToBackStack = true)
        }
    }

    // endregion

    private fun showVerifyAccount() {
        // Each call replaces the stored sheet. Auto-dismiss is turned off, and
        // onVerifyAccountAction dismisses the sheet itself through this field.
        alertBottomSheet =
            AlertBottomSheetDialogFragment
                .newInstance(
                    title = getString(R.string.dnx_verify_title),
                    message = getString(R.string.dnx_verify_desc),
                )
                .withHeaderType(HeaderType.CloseButton)
                .withIcon(R.drawable.ic_dnx_verify_profile)
                .withPositiveButton(getString(R.string.dnx_btn_add_verifiy), "verify_account_action")
                .withNegativeButton(getString(R.string.change_proxy), "dismiss_verify_account_action")
                .withDismissRequestKey("dismiss_verify_account_action")
                .withAutoDismiss(false)
        alertBottomSheet?.show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    // region Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enter transition is held until views and collectors are set up, then released within
        // the same call.
        postponeEnterTransition()
        setupViews()
        observeViewModel()
        startPostponedEnterTransition()

        // The start event is tracked only while the view is not marked destroyed.
        if (!viewDestroyed) {
            analyticManager.trackEventModel(
                DuitNowEvent.StartProxyCashTransfer(
                    dateTime = DateUtils2.formatIsoDateTime(Date(System.currentTimeMillis())),
                ),
            )
        }

        // Registered on the child fragment manager because the trusted-device sheet lives there.
        // The sheet's PIN request starts the PIN activity through pinInputLauncher.
        childFragmentManager.setFragmentResultListener(
            "request_link_trusted_device",
            this,
        ) { requestKey, result ->
            onPinRequested(requestKey, result)
        }
    }

    private fun onPinRequested(key: String, bundle: Bundle) {
        pinInputLauncher
            .launch(
                PinInputActivity.newIntent(
                    requireContext(),
                    PinInputArgument.LinkTrustedDevice(),
                ),
            )

        // Passing zero for both animations turns off the activity transition for the PIN screen.
        requireActivity().overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the user account on every resume, then starts keyboard tracking, which onPause
        // stops.
        viewModel.fetchUserAccount()
        addKeyboardListener()
    }

    override fun onPause() {
        super.onPause()
        removeKeyboardListener()
    }

    // endregion
}
