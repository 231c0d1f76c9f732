/*
 * Drives the mobile-number step of a DuitNow proxy transfer: the user searches phone contacts or
 * types a number, the view model verifies the chosen number, and the outcome either navigates on
 * or shows an error. On resume, the fragment checks READ_CONTACTS, asks for it only on the first
 * pass, and then loads contacts or shows the "allow access" prompt. The view model's flows feed
 * the list, the progress state and the verify status. A layout listener reports keyboard
 * visibility into the view model's loading flag, which in turn moves the prompt image and clears
 * focus from the search field. The recycler is visible only while neither the access prompt nor
 * the progress bar is showing.
 */
package com.alsaria.zap.ewallet.duitnow

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.DuitNowEvent
import com.alsaria.zap.contacts.picker.SelectPhoneNumberBottomSheetFragment
import com.alsaria.zap.databinding.FragmentProxyCashTransferMobileNumberBinding
import com.alsaria.zap.domain.entity.contacts.PhoneContact
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.navigateIfReachable
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.payments.ProxyType
import app.ui.DebouncedClickListener
import ui.clearFocusAndHideKeyboard
import ui.focusWithDelay
import extensions.hideKeyboardFromFragment
import app.ui.showSnackbar
import java.util.Date
import kotlin.time.Duration.Companion.milliseconds

/**
 * Also receives the number chosen in the phone-number bottom sheet through onPhoneNumberSelected,
 * because the sheet is shown on childFragmentManager.
 */
class ProxyCashTransferMobileNumberFragment :
    BaseScreenFragment(R.layout.fragment_proxy_cash_transfer_mobile_number),
    SelectPhoneNumberBottomSheetFragment.OnPhoneNumberSelectedListener {

    private val binding by viewBinding(FragmentProxyCashTransferMobileNumberBinding::bind)
    override val viewModel: DuitNowViewModel by viewModels()

    /**
     * Each tapped row goes through onSearchResultItemSelected, which decides between the picker
     * and direct verification.
     */
    private val contactsAdapter = ContactsSearchResultAdapter { item ->
        onSearchResultItemSelected(item)
    }

    /**
     * Starts true so the first refreshContactsState asks the system for permission. Once a result
     * arrives it stays false, so later resumes without permission show the in-app prompt instead
     * of asking again.
     */
    private var permissionPending = true
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onPermissionResult(isGranted)
        }

    /**
     * Created once and kept in a field so that removeKeyboardListener detaches the very same
     * instance that registerKeyboardListener added.
     */
    private lateinit var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener
    /**
     * Read from the fragment arguments and passed unchanged to the amount-input screen when
     * verification succeeds.
     */
    private var shouldTrackMfaCompleteEvent: Boolean by argument()

    /**
     * Granted loads the contacts and keeps the prompt hidden; denied shows the prompt and focuses
     * the search field so a number can still be typed by hand.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        permissionPending = false
        setContactAccessVisible(!isGranted)
        if (isGranted) {
            viewModel.loadContacts()
        } else {
            showKeyboard()
        }
    }

    private fun requestContactsPermission() {
        permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
    }

    private fun hasContactsPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.READ_CONTACTS,
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Opens the system details page for this package; the "allow access" button uses it because
     * the in-app request is not repeated after the first result.
     */
    private fun openAppSettings() {
        val appDetailsIntent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val packageName = requireContext().packageName
        val uri = Uri.fromParts("package", packageName, null)
        appDetailsIntent.data = uri
        startActivity(appDetailsIntent)
    }

    /**
     * Called on every resume so that a permission granted in system settings takes effect as soon
     * as the user comes back.
     */
    private fun refreshContactsState() {
        if (hasContactsPermission()) {
            setContactAccessVisible(false)
            viewModel.loadContacts()
        } else if (permissionPending) {
            requestContactsPermission()
        } else {
            setContactAccessVisible(true)
            showKeyboard()
        }
    }

    private fun observeViewModel() {
        // The full contact list arriving is treated as the end of loading: the progress state is
        // cleared and the search field is focused.
        viewModel.contacts.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { contacts ->
            contactsAdapter.submitList(contacts)
            setProgressVisible(false)
            showKeyboard()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.searchResults.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { results ->
            renderResults(results)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Despite its name, loading is fed by checkKeyboardVisibility, so true means the keyboard
        // is on screen. When it hides, focus leaves the search field and the prompt image drops
        // back to its lower bias.
        viewModel.loading.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { loading ->
            if (!loading) {
                binding.editSearchContact.clearFocus()
            }
            adjustImageBias(isKeyboardShown = loading)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Progress is hidden before every status, and handleVerifyStatus turns it back on only for
        // Loading.
        viewModel.proxyStatuses.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { status ->
            super.setProgressVisible(false)
            handleVerifyStatus(status)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onSearchResultItemSelected(item: DuitNowContactState) {
        hideKeyboardFromFragment()

        // A contact with several numbers opens the picker. A contact with exactly one number, or a
        // typed new number, goes straight to verifyProxy. Error rows fall through to else and do
        // nothing.
        when (item) {
            is DuitNowContactState.Contact if (item.mobileNumbers.size > 1) -> {
                showPhoneNumberPicker(item)
            }

            is DuitNowContactState.Contact -> {
                viewModel.verifyProxy(item.id, item.mobileNumbers.first())
            }

            is DuitNowContactState.NewMobileNumber -> {
                viewModel.verifyProxy(mobileNumber = item.mobileNumber)
            }

            else -> Unit
        }
    }

    /**
     * The picker's choice returns through onPhoneNumberSelected.
     */
    private fun showPhoneNumberPicker(contact: DuitNowContactState.Contact) {
        // Reads the keyboard flag; when the keyboard is up, the sheet is delayed 300 ms so it
        // opens after the keyboard has gone.
        val needProgressDelay = viewModel.loading.value
        if (needProgressDelay) {
            hideKeyboardFromFragment()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            if (needProgressDelay) {
                delay(300.milliseconds)
            }

            SelectPhoneNumberBottomSheetFragment.newInstance(
                contact = PhoneContact(
                    id = contact.id,
                    name = contact.name,
                    phoneNumbers = contact.mobileNumbers,
                ),
                subtitle = getString(R.string.proxy_cash_transfer_picker_description),
            ).show(
                childFragmentManager,
                SelectPhoneNumberBottomSheetFragment::class.java.canonicalName,
            )
        }
    }

    /**
     * Maps each search outcome to list rows. A match yields all found contacts, while an invalid
     * number, a new number or no match each yields a single row carrying a message or the typed
     * number.
     */
    private fun renderResults(result: ContactSearchResult) {
        val items = mutableListOf<DuitNowContactState>()
        when (result) {
            is ContactSearchResult.ContactsFound -> items.addAll(result.results)
            is ContactSearchResult.InvalidMobileNumber ->
                items.add(DuitNowContactState.Error(getString(R.string.invalid_account_number)))

            is ContactSearchResult.NewMobileNumber ->
                items.add(DuitNowContactState.NewMobileNumber(result.mobileNumber))

            is ContactSearchResult.NoContactsFound ->
                items.add(DuitNowContactState.Error(getString(R.string.contacts_no_contacts_found)))
        }
        // The list replaces the full contact list loaded earlier until the contacts flow emits
        // again.
        contactsAdapter.submitList(items)
    }

    /**
     * Loading shows progress. Valid and Error leave the screen. The remaining failures show a
     * snackbar, a dialog or the restricted-user flow. InvalidAccountNumber and
     * SelfTransferAccountNumber are ignored here.
     */
    private fun handleVerifyStatus(status: VerifyProxyStatus) {
        when (status) {
            is VerifyProxyStatus.Loading -> super.setProgressVisible(true)
            is VerifyProxyStatus.Valid -> {
                clearSearchField()
                // The verified session travels to the amount screen; the field is cleared first so
                // the screen is empty if the user navigates back.
                findNavController().navigateIfReachable(
                    ProxyCashTransferMobileNumberFragmentDirections
                        .actionProxyCashTransferMobileNumberFragmentToProxyCashTransferAmountInputFragment(
                            proxyCashTransferSession = status.proxyCashTransferSession,
                            shouldTrackMfaCompleteEvent = shouldTrackMfaCompleteEvent,
                        ),
                )
            }

            is VerifyProxyStatus.InvalidMobileNumber -> {
                requireActivity().showSnackbar(
                    getString(R.string.proxy_cash_transfer_invalid_mobile_number),
                    SnackbarType.ERROR,
                )
            }

            is VerifyProxyStatus.NotRegisteredError -> {
                showNotRegisteredDialog(status)
            }

            is VerifyProxyStatus.SelfTransferError -> {
                showSelfTransferDialog()
            }

            is VerifyProxyStatus.RestrictedUserError -> {
                handleRestrictedUser()
            }

            is VerifyProxyStatus.RestrictedProxyError -> {
                showRestrictedProxyDialog(status)
            }

            is VerifyProxyStatus.Error -> {
                navigateToFailure(status)
            }

            is VerifyProxyStatus.InvalidAccountNumber,
            is VerifyProxyStatus.SelfTransferAccountNumber,
            -> Unit
        }
    }

    /**
     * Logs the failure with the server error code before showing a close-only alert with the same
     * title and message.
     */
    private fun showNotRegisteredDialog(status: VerifyProxyStatus.NotRegisteredError) {
        val errorTitle = getString(R.string.proxy_cash_transfer_error_not_registered_title)
        val errorMessage = getString(R.string.proxy_cash_transfer_error_not_registered)
        trackError(status.errorCode, errorTitle, errorMessage)

        AlertBottomSheetDialogFragment.newAlertInstance(
            title = getString(R.string.proxy_cash_transfer_error_not_registered_title),
            message = getString(R.string.proxy_cash_transfer_error_not_registered),
        ).withHeaderType(HeaderType.CloseButton)
            .withIcon(R.drawable.ic_error)
            .withPositiveButton(getString(R.string.ok_got_it))
            .show(childFragmentManager, AlertBottomSheetDialogFragment::class.java.simpleName)
    }

    private fun showSelfTransferDialog() {
        val errorTitle = getString(R.string.proxy_cash_transfer_error_self_transfer_title)
        val errorMessage = getString(R.string.proxy_cash_transfer_error_self_transfer_message)
        // No error code is sent because the self-transfer status carries none.
        trackError(null, errorTitle, errorMessage)

        AlertBottomSheetDialogFragment.newAlertInstance(
            title = getString(R.string.proxy_cash_transfer_error_self_transfer_title),
            message = getString(R.string.proxy_cash_transfer_error_self_transfer_message),
        ).withHeaderType(HeaderType.CloseButton)
            .withIcon(R.drawable.ic_error)
            .withPositiveButton(getString(R.string.ok_got_it))
            .show(childFragmentManager, AlertBottomSheetDialogFragment::class.java.simpleName)
    }

    /**
     * Carries the error code to the failure screen, marked as coming from proxy verification of a
     * mobile number.
     */
    private fun navigateToFailure(status: VerifyProxyStatus.Error) {
        clearSearchField()
        findNavController().navigateIfReachable(
            ProxyCashTransferMobileNumberFragmentDirections
                .actionProxyCashTransferMobileNumberFragmentToProxyCashTransferFailedFragment(
                    source = ProxyCashTransferFailedFragment.Source.VERIFY_PROXY,
                    proxyType = ProxyType.MOBILE_NUMBER,
                    errorCode = status.errorCode,
                ),
        )
    }

    /**
     * Logs a fixed error code, since this status carries none.
     */
    private fun handleRestrictedUser() {
        val errorTitle = getString(R.string.restricted_user_title)
        val errorMessage = getString(R.string.restricted_user_message)
        trackError("13000026", errorTitle, errorMessage)

        // Leaves the whole duitnow graph (as the transfer screen does for a restricted user) before
        // the restricted state is reported to the home view model.
        findNavController().popBackStack(R.id.duitnow, true)

        // Sent after the pop, so the home view model receives the flag once the duitnow screens
        // are gone.
        navigationListener.homeNavigationListener.notifyRestrictedUser(true)
    }

    private fun showRestrictedProxyDialog(
        status: VerifyProxyStatus.RestrictedProxyError,
    ) {
        val errorTitle = getString(R.string.proxy_cash_transfer_error_restricted_title)
        val errorMessage = getString(R.string.proxy_cash_transfer_error_restricted_message)
        trackError(status.errorCode, errorTitle, errorMessage)

        AlertBottomSheetDialogFragment.newAlertInstance(
            title = getString(R.string.proxy_cash_transfer_error_restricted_title),
            message = getString(R.string.proxy_cash_transfer_error_restricted_message),
        ).withHeaderType(HeaderType.CloseButton)
            .withIcon(R.drawable.ic_error)
            .withPositiveButton(getString(R.string.ok_got_it))
            .show(childFragmentManager, AlertBottomSheetDialogFragment::class.java.simpleName)
    }

    /**
     * Also scrolls the list back to the top, so a return to this screen starts at the first row.
     */
    private fun clearSearchField() {
        binding.editSearchContact.text?.clear()
        binding.recyclerContacts.scrollToPosition(0)
    }

    /**
     * Gives focusWithDelay a 350 ms delay, leaving time for visibility changes made just before to
     * settle.
     */
    private fun showKeyboard() {
        binding.editSearchContact.focusWithDelay(delayMs = 350)
    }

    /**
     * Used while progress is shown so the field cannot take focus or input during verification or
     * loading.
     */
    private fun setSearchFieldEnabled(enable: Boolean) {
        with(binding.editSearchContact) {
            isFocusable = enable
            isFocusableInTouchMode = enable
            isClickable = enable
        }
    }

    private fun setContactAccessVisible(visible: Boolean) {
        with(binding) {
            textContactAccessRequestTitle.isVisible = visible
            imageContactAccessRequest.isVisible = visible
            buttonAllowAccess.isVisible = visible
            // The recycler appears only when the prompt is hidden and the progress toolbar is not
            // showing.
            recyclerContacts.isVisible = !visible && !toolbarInclude.root.isVisible
        }
    }

    /**
     * The included toolbar root serves as the progress indicator. Showing it hides the list and
     * disables the search field; hiding it shows the list again unless the access prompt is
     * visible.
     */
    override fun setProgressVisible(isVisible: Boolean) {
        with(binding) {
            toolbarInclude.root.isVisible = isVisible
            recyclerContacts.isVisible = !isVisible && textContactAccessRequestTitle.isVisible.not()
            setSearchFieldEnabled(!isVisible)
        }
    }

    private fun registerKeyboardListener() {
        // The listener is built only on the first resume; later resumes re-add the same object.
        if (!::keyboardListener.isInitialized) {
            keyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
                checkKeyboardVisibility()
            }
        }
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
    }

    private fun checkKeyboardVisibility() {
        val rect = Rect()
        binding.root.getWindowVisibleDisplayFrame(rect)
        val screenHeight = binding.root.rootView.height
        // The part of the screen height below the visible window frame is taken as the keyboard's
        // height.
        val keypadHeight = screenHeight - rect.bottom

        // More than 15% of the root height counts as a keyboard. For example, a 2000 px root with
        // a visible bottom of 1200 gives 800 > 300, so it is shown; a bottom of 1900 gives 100, so
        // it is hidden.
        val keyboardShown = keypadHeight > screenHeight * 0.15
        // Every layout pass pushes the result into the view model, and the loading observer reacts
        // to it.
        viewModel.setLoading(keyboardShown)
    }

    private fun removeKeyboardListener() {
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
    }

    /**
     * Raises the prompt image to 10% from the top while the keyboard is up and returns it to 30%
     * otherwise, so it stays above the keyboard.
     */
    private fun adjustImageBias(isKeyboardShown: Boolean) {
        val imageView = binding.imageContactAccessRequest
        val params = imageView.layoutParams as ConstraintLayout.LayoutParams
        params.verticalBias = if (isKeyboardShown) 0.1f else 0.3f
        imageView.layoutParams = params
    }

    private fun setupViews() {
        with(binding) {
            headerView.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            buttonAllowAccess.setOnDebouncedClickListener {
                openAppSettings()
            }

            // Clicks within 800 ms of the last one are dropped. Clearing the text also fires the
            // text watchers, which run an empty search and may show the access prompt again.
            buttonClearText.setOnClickListener(object : DebouncedClickListener(800) {
                override fun onDebouncedClick(view: View) {
                    with(editSearchContact) {
                        clearFocus()
                        clearFocusAndHideKeyboard()
                        text?.clear()
                    }
                }
            })

            recyclerContacts.apply {
                // Item animations are turned off so each newly submitted list replaces the rows
                // without animating them.
                itemAnimator = null
                adapter = contactsAdapter

                // Starting a drag on the list hides the keyboard so results are not covered.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        when (newState) {
                            // user started to drag/scroll the content
                            RecyclerView.SCROLL_STATE_DRAGGING -> {
                                hideKeyboardFromFragment()
                            }
                        }
                    }
                })
            }

            // Runs before every edit, including clearing the field.
            editSearchContact.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) = Unit

                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // Shown before the change is applied; the second watcher then sets the final
                    // state from the new text, hiding the button when the text is empty.
                    buttonClearText.isVisible = true
                    setContactAccessVisible(false)
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }
            })

            // Searches on every keystroke and passes whether contacts may be read, since the view
            // model needs that flag for each search.
            editSearchContact.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {}

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    val query = s.toString()
                    val hasPermission = hasContactsPermission()
                    viewModel.search(query, hasPermission)
                    buttonClearText.isVisible = query.isNotEmpty()

                    // An emptied field brings back the access prompt if permission is still
                    // missing, because no typed number is left to search.
                    if (query.isEmpty()) {
                        setContactAccessVisible(!hasPermission)
                    }
                }
            })
        }
    }

    /**
     * Detached while paused so layout passes from a background window do not update the keyboard
     * flag.
     */
    override fun onPause() {
        super.onPause()
        removeKeyboardListener()
    }

    override fun onResume() {
        super.onResume()
        // The permission state is checked before the listener is added, so the first layout pass
        // after resume already sees the updated prompt.
        refreshContactsState()
        registerKeyboardListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    /**
     * Wraps the picked number as a one-number contact, so onSearchResultItemSelected verifies it
     * directly and does not open the picker again.
     */
    override fun onPhoneNumberSelected(contact: PhoneContact, number: String) {
        onSearchResultItemSelected(
            DuitNowContactState.Contact(
                id = contact.id,
                name = contact.name,
                mobileNumbers = listOf(number),
            ),
        )
    }

    /**
     * Each failure event carries the current time in ISO format and the MOBILE_NUMBER proxy type,
     * along with the code, title and message shown to the user.
     */
    private fun trackError(
        errorCode: String?,
        errorTitle: String,
        errorMessage: String,
    ) {
        analyticManager.trackEventModel(
            DuitNowEvent.ProxyCashTransferFailed(
                dateTime = DateUtils2.formatIsoDateTime(
                    Date(DateUtils2.nowMillis()),
                ),
                proxyType = ProxyType.MOBILE_NUMBER,
                errorCode = errorCode,
                errorTitle = errorTitle,
                errorMessage = errorMessage,
            ),
        )
    }
}
