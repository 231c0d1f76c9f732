/*
 * A screen where the user searches phone contacts, collects them as chips in a top row and submits
 * them as circle members, confirmed through a PIN entry activity. setupViews wires the two lists,
 * the search field and the buttons to view model calls. observeViewModel turns the view model's
 * flows into view updates, a number-picker bottom sheet, navigation and snackbars, each collected
 * only while the view's lifecycle is at least started. A submit emits addMembersRequest, which
 * launches the PIN activity, and handleActivityResult turns its result into a failure snackbar,
 * the members-added screen or the my-circle screen. The activity's soft input mode is forced to
 * adjust-resize while the fragment lives and put back when its view is destroyed.
 */
package com.alsaria.zap.circles.ui.addmembers

import android.animation.LayoutTransition
import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.CirclesEvent
import com.alsaria.zap.circles.ui.mycircle.MyCircleFragment
import com.alsaria.zap.contacts.picker.SelectPhoneNumberBottomSheetFragment
import com.alsaria.zap.domain.entity.circles.CirclesMemberAdded
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.domain.entity.contacts.PhoneContact
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.utils.booleanArgument
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import app.ui.binding.SearchScreenBinding2
import app.ui.DebouncedClickListener
import extensions.hasBackStackTag
import extensions.hideKeyboard
import extensions.hideKeyboardFromFragment
import extensions.putParcelableExtra
import app.ui.showSnackbar
import extensions.textChangesFlow
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Implements the picker's listener so that a number chosen in the child bottom sheet comes back
 * through onPhoneNumberSelected.
 */
class CirclesAddMembersFragment :
    AddMembersFragmentBase(R.layout.fragment_circles_add_members),
    SelectPhoneNumberBottomSheetFragment.OnPhoneNumberSelectedListener {

    override val viewModel: AddMembersViewModel by viewModels()

    /**
     * Read from the fragment arguments; when true the counter shows add_members_header with the
     * raw count instead of the plural "selected" label.
     */
    private var isEmptyMember by booleanArgument()
    private var setelCircle by nullableArgument<SetelCircle>()

    private val binding: SearchScreenBinding2 by viewBinding(SearchScreenBinding2::bind)

    /**
     * Captured in onCreate before adjust-resize is forced, so onDestroyView can put back the
     * activity's earlier mode; it stays null when the window or its attributes are null, and then
     * nothing is restored.
     */
    private var savedSoftInputMode: Int? = null

    private val contactsAdapter = CirclesContactsAdapter(::onContactSelect)

    /**
     * Registered as a field initializer, because result launchers must be registered before the
     * fragment is started; it receives the PIN activity's result.
     */
    private val addMembersLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result: ActivityResult ->
        handleActivityResult(result)
    }

    /**
     * Clearing the search text after a pick also makes the debounced search flow run again with an
     * empty query 300 ms later.
     */
    private fun onContactSelect(contact: PhoneContactViewState) {
        viewModel.onContactStateChanged(contact)
        binding.searchInput.setText("")
    }

    /**
     * Built in setupViews; the selectedContacts collector uses it, so setupViews must run before
     * observeViewModel, as onViewCreated does.
     */
    private lateinit var selectedContactsAdapter: CirclesSelectedContactAdapter

    /**
     * Any result other than RESULT_OK is ignored. Failures win: an add failure is checked before
     * an invite failure, and either one pops this screen, shows an error snackbar and stops.
     * Otherwise a non-empty invited list wins over a returned circle, and if there is neither,
     * nothing happens.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val isNewCircleDirectAdditionEnabled = featureManager.getBoolean(
                FeatureFlag.CircleDisplayDirectAdditionAndAccountCreation,
                false,
            )
            // Null data or a missing extra gives an empty list here, while addedMembers stays
            // nullable and is defaulted only where it is used.
            val invitedMembers = result.data?.getParcelableArrayListExtra<CirclesMemberAdded>(
                "extra_circles_invited_members",
            ).orEmpty()
            val addedMembers = result.data?.getParcelableArrayListExtra<CirclesMemberAdded>(
                "extra_circles_added_members",
            )
            val setelMembersAdded = result.data?.getParcelableArrayListExtra<CirclesMemberAdded>(
                "extra_setel_members_added",
            ).orEmpty()
            val newSetelCircle = result.data?.getParcelableExtra<SetelCircle>(
                "extra_setel_circle",
            )
            val addMemberFailed = result.data?.getStringExtra(
                "extra_add_member_fail",
            )
            val inviteMemberFailed = result.data?.getStringExtra(
                "extra_invite_member_fail",
            )

            // isNullOrEmpty means an empty failure string counts as no failure.
            if (!addMemberFailed.isNullOrEmpty()) {
                requireActivity().supportFragmentManager.popBackStack()
                showFailureMessage(addMemberFailed)
                return
            } else if (!inviteMemberFailed.isNullOrEmpty()) {
                requireActivity().supportFragmentManager.popBackStack()
                showFailureMessage(inviteMemberFailed)
                return
            }

            when {
                invitedMembers.isNotEmpty() -> {
                    // The success text counts addedMembers, not the invited ones: with the flag on
                    // and two added members the plural message shows "2"; with none added the
                    // message is null and no snackbar appears.
                    if (isNewCircleDirectAdditionEnabled) showSuccessMessage(buildSuccessMessage(addedMembers.orEmpty()))
                    navigationListener.homeNavigationListener.showCirclesMembersAdded(
                        invitedMembers,
                        isNewCircleDirectAdditionEnabled,
                    )
                }

                // Reached only when no members were invited: this screen is popped and my-circle
                // opens with the PIN input source.
                newSetelCircle != null -> {
                    if (isNewCircleDirectAdditionEnabled) showSuccessMessage(buildSuccessMessage(setelMembersAdded))
                    requireActivity().supportFragmentManager.popBackStack()
                    val homeNavigationListener = navigationListener.homeNavigationListener
                    homeNavigationListener.showMyCircle(
                        source = MyCircleFragment.Source.PIN_INPUT_SCREEN,
                        setelCircle = newSetelCircle,
                    )
                }
            }
        }
    }

    /**
     * Three cases by size: an empty list gives null, one member gives the single text with that
     * member's fullName, and three members give the plural text with "3".
     */
    private fun buildSuccessMessage(
        setelMembersAdded: List<CirclesMemberAdded>,
    ): String? {
        return when (setelMembersAdded.size) {
            0 -> null
            1 -> getString(R.string.circles_add_members_confirmation_single, setelMembersAdded.first().fullName)
            else -> getString(R.string.circles_add_members_confirmation_plural, setelMembersAdded.size.toString())
        }
    }

    /**
     * The initial load is requested before the collectors attach; flowWithLifecycle stops each
     * collector below STARTED and restarts it when the view returns.
     */
    private fun observeViewModel() {
        viewModel.loadInitialData()

        // The emitted boolean is applied directly to the toolbar section, so true shows it.
        viewModel.loading
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isVisible ->
                binding.toolbarSection.root.isVisible = isVisible
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.filteredContacts
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { contacts ->
                contactsAdapter.submitList(contacts)
                // The hint text is shown only when the filtered list is empty.
                binding.hintText.isVisible = contacts.isEmpty()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The label is null if the fragment has no context when the count arrives.
        viewModel.selectedCountFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { selectedCount ->
                val label = context?.resources?.getQuantityString(
                    R.plurals.general_selected_count,
                    selectedCount,
                    selectedCount,
                )
                binding.counterText.text = if (isEmptyMember) {
                    getString(R.string.add_members_header, selectedCount)
                } else {
                    label
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A second collector on the same count swaps the counter and the submit button: the
        // counter shows only at zero and the button only above zero.
        viewModel.selectedCountFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { selectedCount ->
                binding.counterText.isVisible = selectedCount == 0
                binding.submitButton.isVisible = selectedCount != 0
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The pair is destructured as (selected, max), so two of five picked fills the submit
        // label with 2 and 5.
        viewModel.selectionSummary
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (selectedCount, maxCount) ->
                binding.submitButton.setText(
                    getString(R.string.add_members_submit_cta, selectedCount, maxCount),
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emission opens the number picker for that contact in the child fragment manager,
        // tagged with its class's canonical name; the chosen number returns through
        // onPhoneNumberSelected.
        viewModel.onContactStateChangedFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { contact ->
                SelectPhoneNumberBottomSheetFragment.newInstance(
                    PhoneContact(
                        contact.id,
                        contact.name,
                        contact.phoneNumbers,
                    ),
                    getString(R.string.select_contact_number_title),
                ).show(
                    childFragmentManager,
                    SelectPhoneNumberBottomSheetFragment::class.java.canonicalName,
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.addMembersRequest
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { invitedMembers ->
                openPinInput(invitedMembers)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Emitted after loadCircle from back or skip: this fragment is popped from the activity's
        // back stack, then my-circle opens with the source that came with the circle.
        viewModel.circleLoaded
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (source, circle) ->
                requireActivity().supportFragmentManager.popBackStack()
                val homeNavigationListener = navigationListener.homeNavigationListener
                homeNavigationListener.showMyCircle(
                    source = source,
                    setelCircle = circle,
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.selectedContacts
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { selectedContacts ->
                // Manually set hint
                if (selectedContacts.isNotEmpty()) {
                    // The hint is only cleared here; it comes back through the focus listener when
                    // the field loses focus.
                    binding.searchInput.hint = ""
                }
                selectedContactsAdapter.submitList(selectedContacts)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each pair is a format argument and a string resource, formatted here and shown through
        // showErrorMessage.
        viewModel.snackbarMessages
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (formatArg, messageRes) ->
                showErrorMessage(
                    getString(messageRes, formatArg),
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupViews() {
        binding.header.setNavigationOnClickListener { onBackClicked(it) }

        // List
        binding.bottomList.apply {
            adapter = this@CirclesAddMembersFragment.contactsAdapter
            // With no item animator, rows in the contact list change without animation.
            itemAnimator = null
            // Hide keyboard on touch
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // Only a user drag hides the keyboard; scrolls started from code do not.
                        hideKeyboardFromFragment()
                    }
                }
            })
        }

        // orEmpty keeps the tag check working if canonicalName is null; the skip button is set up
        // only when that tag is absent.
        if (!requireActivity().hasBackStackTag(MyCircleFragment::class.java.canonicalName.orEmpty())) {
            binding.header.apply {
                // Show skip button only if no MyCircleFragment in backstack
                setTextButtonText(getString(R.string.auth_skip))
                setTextButtonEnabled(true)
                setTextButtonClickListener { onSkipClicked(it) }
            }
        }

        binding.submitButton.setOnClickListener { onAddMembersClicked(it) }

        // Add transition when animating the layout
        binding.contentLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        selectedContactsAdapter = CirclesSelectedContactAdapter { contactId ->
            onSelectedContactRemoved(contactId)
        }

        binding.topList.apply {
            adapter = selectedContactsAdapter

            // Animator durations.
            itemAnimator?.run {
                // Chip add, remove and change animations all last 300 ms.
                addDuration = 300L
                removeDuration = 300L
                changeDuration = 300L
            }

            val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(context) {
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // Milliseconds per pixel scale inversely with density: at 450 dpi this is 0.5
                    // ms per pixel, so a 200 px scroll takes 100 ms.
                    return 225f / displayMetrics.densityDpi
                }
            }
            // Scroll the selected contacts to the end when they change
            selectedContactsAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    super.onItemRangeChanged(positionStart, itemCount)
                    // Scrolls only when the changed range starts at the last position, that is,
                    // the last chip (for example, marked for removal by backspace).
                    if (positionStart != selectedContactsAdapter.itemCount - 1) return
                    smoothScroller.targetPosition = selectedContactsAdapter.itemCount
                    layoutManager?.startSmoothScroll(smoothScroller)
                }

                // Every insertion scrolls the chip row toward its end, wherever the new chip was
                // added.
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    smoothScroller.targetPosition = selectedContactsAdapter.itemCount
                    layoutManager?.startSmoothScroll(smoothScroller)
                }
            })
        }

        binding.searchInput.run {
            // The 300 ms debounce sends a search only after typing pauses, so typing "ann" quickly
            // gives a single searchContacts("ann").
            val textChanges = textChangesFlow()
                .debounce(300L)
            textChanges
                .map { it.toString() }
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach(viewModel::searchContacts)
                .launchIn(viewLifecycleOwner.lifecycleScope)

            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                onSearchFocusChanged(this, hasFocus)
            }

            setOnKeyListener { _, keyCode, event ->
                onSearchKey(this, keyCode, event)
            }

            setOnEditorActionListener { _, actionId, event ->
                onEditorAction(this, actionId, event)
            }

            // Show contacts permission alert
            setOnClickListener(
                object : DebouncedClickListener(800L) {
                    // Clicks within 800 ms of each other are collapsed into one refresh.
                    override fun onDebouncedClick(v: View) {
                        viewModel.refreshSelectedStates()
                    }
                },
            )
        }
    }

    /**
     * Back does not pop directly; it asks for the circle, and navigation happens when circleLoaded
     * emits.
     */
    private fun onBackClicked(view: View) {
        viewModel.loadCircle(MyCircleFragment.Source.ADD_CIRCLES_MEMBERS_SCREEN_BACK_BUTTON)
    }

    /**
     * Only the done action is consumed, after hiding the keyboard; other actions return false and
     * keep their default handling.
     */
    private fun onEditorAction(text: EditText, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            text.hideKeyboard()
            return true
        }
        return false
    }

    /**
     * The placeholder hint is cleared while the field has focus and restored from resources when
     * focus leaves.
     */
    private fun onSearchFocusChanged(text: EditText, hasFocus: Boolean) {
        text.hint = if (hasFocus) {
            ""
        } else {
            getString(R.string.circles_add_members_search_hint)
        }
    }

    /**
     * Backspace on an empty field goes to the view model, for removing the last chip. Returning
     * true while the field is empty consumes backspace only, including its key-up.
     */
    private fun onSearchKey(text: EditText, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            if (text.text.isEmpty()) {
                viewModel.removeLastSelected()
            }
        }
        // With text "a", backspace returns false so the field deletes the character itself; only
        // once the field is empty is the key consumed.
        return keyCode == KeyEvent.KEYCODE_DEL && text.text.isEmpty()
    }

    /**
     * The skip click is tracked first, then it takes the same path as back but with the skip
     * source.
     */
    private fun onSkipClicked(button: View) {
        analyticManager.trackEventModel(CirclesEvent.SkipInviteClick)
        viewModel.loadCircle(MyCircleFragment.Source.ADD_CIRCLES_MEMBERS_SCREEN_SKIP_BUTTON)
    }

    private fun onAddMembersClicked(view: View) {
        viewModel.submitAddMembers()
    }

    /**
     * Removing a chip clears the query and toggles that contact off by id.
     */
    private fun onSelectedContactRemoved(contactId: String) {
        binding.searchInput.setText("")
        viewModel.toggleContact(contactId)
    }

    /**
     * The members travel to the PIN activity inside the argument, together with the three
     * transition extras; its result returns to handleActivityResult through addMembersLauncher.
     */
    private fun openPinInput(invitedMembers: List<CirclesMemberAdded>) {
        val argument = PinInputArgument.AddCirclesMember(
            invitedMembers,
        )
        addMembersLauncher.launch(
            PinInputActivity.newIntent(requireActivity(), argument).apply {
                putParcelableExtra(
                    "extra_enter_transition",
                    PinInputActivity.TransitionType.SLIDE_IN_RIGHT,
                )
                putParcelableExtra(
                    "extra_back_transition",
                    PinInputActivity.TransitionType.SLIDE_OUT_RIGHT,
                )
                putParcelableExtra(
                    "extra_proceed_transition",
                    PinInputActivity.TransitionType.SLIDE_OUT_LEFT,
                )
            },
        )
    }

    /**
     * A null message shows nothing; the same rule holds in showSuccessMessage.
     */
    private fun showFailureMessage(message: String?) {
        if (message == null) return
        requireActivity().showSnackbar(message = message, type = SnackbarType.ERROR)
    }

    private fun showSuccessMessage(message: String?) {
        if (message == null) return
        requireActivity().showSnackbar(message = message, type = SnackbarType.SUCCESS)
    }

    /**
     * A snackbar still on screen is dismissed first, so only one error shows at a time; it is
     * anchored above the submit button only while that button is visible.
     */
    override fun showErrorMessage(errorMessage: String?) {
        errorMessage ?: return
        snackbar?.takeIf { it.isShown }?.dismiss()
        snackbar = requireActivity().showSnackbar(
            message = errorMessage,
            type = SnackbarType.ERROR,
            anchorView = binding.submitButton.takeIf {
                it.isVisible
            },
        )
    }

    /**
     * The earlier mode is stored before adjust-resize is forced, so the layout shrinks above the
     * keyboard.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        @Suppress("DEPRECATION")
        savedSoftInputMode = requireActivity().window?.attributes?.softInputMode
        @Suppress("DEPRECATION")
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
        )
    }

    /**
     * The stored mode is put back with the view, so other screens of the activity keep their own
     * keyboard behavior.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        savedSoftInputMode?.let {
            @Suppress("DEPRECATION")
            requireActivity().window.setSoftInputMode(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set again here because the view can be recreated after onDestroyView has restored the
        // old mode while the fragment itself survived.
        @Suppress("DEPRECATION")
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
        )

        setupViews()
        observeViewModel()
    }

    /**
     * The number chosen in the bottom sheet goes straight to the view model together with its
     * contact.
     */
    override fun onPhoneNumberSelected(contact: PhoneContact, number: String) {
        viewModel.selectPhoneContact(contact, number)
    }

    companion object {

        /**
         * Both values are written through the argument delegates, so they are kept in the
         * fragment's arguments.
         */
        fun newInstance(
            isEmptyMember: Boolean = false,
            setelCircle: SetelCircle? = null,
        ) = CirclesAddMembersFragment().apply {
            this@apply.isEmptyMember = isEmptyMember
            this@apply.setelCircle = setelCircle
        }
    }
}
