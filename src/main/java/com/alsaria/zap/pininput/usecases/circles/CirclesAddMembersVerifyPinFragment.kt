/*
 * Runs the PIN step for adding members to a circle. The entered PIN and the selected members go to
 * the invite view model, whose four result streams each turn one outcome into a Bundle: invited
 * and added members, an add failure, an invite failure, or a circle with its added members. Each
 * handler stores its Bundle in resultBundle before calling submitPin. The confirmed and entered
 * callbacks then pass the PIN on with the last stored Bundle, or with no data if none has arrived.
 */
package com.alsaria.zap.pininput.usecases.circles

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.circles.CirclesInviteViewModel
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.domain.entity.circles.CirclesMemberAdded
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.pininput.SecurityType
import com.alsaria.zap.pininput.usecases.enterpin.EnterPinFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.toArrayList
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CirclesAddMembersVerifyPinFragment : EnterPinFragment() {

    /**
     * Read in onCreate to pick the description's plural form and in submitPinWithType as the list
     * to invite; it is set through newInstance.
     */
    private var invitedMembers: Array<CirclesMemberAdded> by argument()

    private val circlesViewModel: CirclesInviteViewModel by viewModels()

    /**
     * Holds the Bundle from the most recent view model result. It stays null until one arrives,
     * and while null, submitVerifiedPin falls back to onPinSubmitted without data.
     */
    private var resultBundle: Bundle? = null

    override val source: EventValue = EventValue.SOURCE_CIRCLES

    override val viewModel: CirclesInviteViewModel
        get() = circlesViewModel

    override fun submitPinWithType(pin: String, securityType: SecurityType) {
        // The PIN is sent along with the members, and the outcome comes back through the flows
        // collected in setupView, not as a return value.
        viewModel.invite(pin, invitedMembers.toList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        title = getString(R.string.m2u_enterpin_addsubutmember_title)
        // The plural form follows the member count, so one member selects the singular text and
        // three members the plural text.
        description = resources.getQuantityString(R.plurals.sl_enterpin_addsub_desc, invitedMembers.size)
        screenHasFingerprintButtonInKeypad = true
        // Title, description and the keypad fingerprint flag are assigned before the base onCreate
        // runs, so they are already in place when it does.
        super.onCreate(savedInstanceState)
    }

    override fun setupView() {
        super.setupView()

        // Each collector runs only while the view lifecycle is at least STARTED and is cancelled
        // with the view's lifecycle scope.
        viewModel.getInvitedMembers()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (pin, nonSetelMembers, addedMembers) ->
                resultBundle = bundleWithMembers(nonSetelMembers, addedMembers.orEmpty())
                submitPin(pin, resultBundle)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.getErrors()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (pin, msg) ->
                resultBundle = bundleWithAddFailure(msg)
                submitPin(pin, resultBundle)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.getMessages()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (pin, message) ->
                resultBundle = bundleWithInviteFailure(message)
                submitPin(pin, resultBundle)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.getCircleResult()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (pin, circle, setelAdded) ->
                resultBundle = bundleWithSetelCircle(circle, setelAdded.orEmpty())
                submitPin(pin, resultBundle)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun bundleWithMembers(
        nonSetelMembers: List<CirclesMemberAdded>,
        addedMembers: List<CirclesMemberAdded>?
    ): Bundle {
        return Bundle().apply {
            putParcelableArrayList("extra_circles_invited_members", nonSetelMembers.toArrayList())
            putParcelableArrayList("extra_circles_added_members", addedMembers?.toArrayList())
        }
    }

    private fun bundleWithAddFailure(msg: String): Bundle {
        return Bundle().apply {
            putString("extra_add_member_fail", msg)
        }
    }

    private fun bundleWithInviteFailure(message: String): Bundle {
        return Bundle().apply {
            putString("extra_invite_member_fail", message)
        }
    }

    private fun bundleWithSetelCircle(
        setelCircle: SetelCircle,
        setelMembersAdded: List<CirclesMemberAdded>
    ): Bundle {
        return Bundle().apply {
            putParcelable("extra_setel_circle", setelCircle)
            putParcelableArrayList("extra_setel_members_added", setelMembersAdded.toArrayList())
        }
    }

    // Intentionally does nothing for this screen
    override fun onFingerprintFailed(pin: String) {
    }

    override fun onPinConfirmed(pin: String) {
        submitVerifiedPin(pin)
    }

    override fun onPinEntered(pin: String) {
        submitVerifiedPin(pin)
    }

    private fun submitVerifiedPin(pin: String) {
        // A stored result Bundle takes precedence; with none, only the PIN is passed to the
        // navigation listener.
        resultBundle?.let {
            navigationListener.pinInputNavigationListener.onPinSubmittedWithData(pin, it)
        } ?: navigationListener.pinInputNavigationListener.onPinSubmitted(pin)
    }

    companion object {
        fun newInstance(
            invitedMembers: Array<CirclesMemberAdded>
        ) = CirclesAddMembersVerifyPinFragment().apply {
            // Stored through the argument delegate, so onCreate and submitPinWithType can read the
            // array later.
            this.invitedMembers = invitedMembers
        }
    }
}
