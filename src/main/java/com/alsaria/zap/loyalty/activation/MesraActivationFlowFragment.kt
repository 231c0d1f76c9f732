/*
 * Runs the loyalty card activation flow as a container fragment that swaps child screens in one
 * inner container as the view model's state changes. onViewCreated loads the account and installs
 * the activation form under its canonical class name. It then collects three view-model flows tied
 * to the view lifecycle: account fills the identity fields, state picks the child screen, and
 * buttonEnabled toggles identity input. Identity verification callbacks go to the view model or
 * appear as bottom sheets. Helpers that touch the form find it by tag, so they act only while the
 * form is the current child.
 */
package com.alsaria.zap.loyalty.activation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.loyalty.activation.MesraActivationFlowViewModel.MesraActivationStateEnum
import com.alsaria.zap.loyalty.activation.ui.ActivationExceptionFragment
import com.alsaria.zap.loyalty.activation.ui.ActivationFailFragment
import com.alsaria.zap.loyalty.activation.ui.ActivationProcessingFragment
import com.alsaria.zap.loyalty.activation.ui.ActivationSuccessFragment
import com.alsaria.zap.loyalty.activation.ui.ExistingMesraMemberFragment
import com.alsaria.zap.loyalty.activation.ui.MesraActivationFragment
import com.alsaria.zap.loyalty.activation.ui.MultipleAccountsFoundFragment
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.CardUtils
import app.identity.IdentityVerificationListener
import app.ui.sheets.setDialogResultListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.Locale

class MesraActivationFlowFragment :
    BaseScreenFragment(R.layout.fragment_mesra_activation_flow),
    IdentityVerificationListener {

    /**
     * viewModels() scopes the view model to this fragment, so its state outlives configuration
     * changes and the screen shown is rebuilt from its flows.
     */
    override val viewModel: MesraActivationFlowViewModel by viewModels()

    private fun showChildFragment(fragment: Fragment) {
        // The progress indicator is hidden only while this fragment is visible; otherwise the call
        // is skipped.
        if (isVisible) {
            setProgressVisible(false)
        }

        // The class's canonical name is the tag, the same tag activationFragment searches for when
        // finding the form.
        val canonicalName = fragment.javaClass.canonicalName
        // The child transaction is deferred until this fragment is resumed
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                // The observer removes itself before committing, so each call commits exactly
                // once. If the fragment is already resumed, the lifecycle registry sends ON_RESUME
                // straight away on registration and the swap is not delayed.
                lifecycle.removeObserver(this)
                childFragmentManager.commit {
                    setCustomAnimations(
                        R.anim.activation_fragment_in,
                        R.anim.activation_fragment_out,
                        R.anim.activation_fragment_in_invert,
                        R.anim.activation_fragment_out_invert
                    )
                    // replace removes the current child, including the activation form, and no
                    // back stack entry is added. After any swap, activationFragment returns null
                    // and the form-based helpers do nothing.
                    replace(R.id.inner_fragment_container, fragment, canonicalName)
                }
            }
        })
    }

    /**
     * Looked up on every access; null whenever the form is not the attached child.
     */
    private val activationFragment: MesraActivationFragment?
        get() = childFragmentManager.findFragmentByTag(MesraActivationFragment::class.java.canonicalName) as MesraActivationFragment?

    fun showLocked() {
        activationFragment?.showActivationForm()
    }

    fun showFieldsNotMatched() {
        // With no identity number on the account, the screen stays unchanged.
        val accountIdNumber = viewModel.account.value?.identityNumber ?: return
        val hiddenNumber = viewModel.formatIdNumber(accountIdNumber)
        val mesraNumberDisplay = CardUtils.formatMesraNumber(viewModel.mesraId)
        // A missing idTypeIndex falls back to index 0.
        val idTypeIndex = viewModel.account.value?.idTypeIndex?.toResIndex() ?: 0
        // Returns without switching screens when the form is already gone or has no format for
        // that index.
        val format = activationFragment?.identityFormats?.get(idTypeIndex) ?: return
        showChildFragment(
            ActivationFailFragment.newInstance(
                mesraNumberDisplay,
                format,
                hiddenNumber
            )
        )
    }

    fun showFailure() {
        showChildFragment(ActivationExceptionFragment.newInstance())
    }

    fun showProcessing() {
        showChildFragment(ActivationProcessingFragment.newInstance())
    }

    fun showSuccess() {
        showChildFragment(ActivationSuccessFragment.newInstance(viewModel.started))
    }

    fun showExistingCard() {
        val number = viewModel.cardNumber
        // Unlike showFieldsNotMatched, the number is formatted here with withDashes = false.
        val mesraNumberDisplay = CardUtils.formatMesraNumber(number, withDashes = false)
        val accountIdNumber =
            viewModel.account.value?.identityNumber?.uppercase(Locale.ROOT) ?: return
        val idTypeIndex = viewModel.account.value?.idTypeIndex?.toResIndex() ?: 0
        val format = activationFragment?.identityFormats?.get(idTypeIndex) ?: return
        showChildFragment(
            ExistingMesraMemberFragment.newInstance(
                accountIdNumber,
                format,
                mesraNumberDisplay
            )
        )
    }

    fun showMultipleAccounts() {
        showChildFragment(MultipleAccountsFoundFragment.newInstance())
    }

    fun setAllowed(isEnabled: Boolean) {
        activationFragment?.setIdentityInputAllowed(isEnabled)
    }

    fun setIdentityNumber(idTypeResIndex: Int, identityNumber: String) {
        activationFragment?.setIdentity(idTypeResIndex, identityNumber)
    }

    /**
     * Both identity callbacks only forward the input; the view model decides the next state, which
     * reaches this fragment through the state flow.
     */
    override fun onIdNumberEntered(idNumber: String) {
        viewModel.searchByIdNumber(idNumber)
    }

    override fun onIdentityTypeSelected(identityType: Int) {
        viewModel.selectIdentityType(identityType)
    }

    override fun onIdentityVerified() {
        val title = getString(R.string.congratulations)
        val message = getString(R.string.card_verification_success_message)
        AlertBottomSheetDialogFragment.newAlertInstance(
            title = title,
            message = message,
        ).withPositiveButton(getString(R.string.ok))
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    override fun onIdentityRejected() {
        val title = getString(R.string.card_verification_fail_title)
        val message = getString(R.string.card_verification_fail_message)

        // The negative button's request key matches the listener registered in onCreate, so
        // tapping it leads to viewModel.activateCard().
        AlertBottomSheetDialogFragment.newHorizontalInstance(
            title = title,
            message = message
        )
            .withNegativeButton(
                text = getString(R.string.cancel),
                requestKey = "request_key_link_card"
            )
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered in onCreate, before any sheet can post a result. It also
        // exists again after the fragment is recreated. The result bundle is ignored.
        setDialogResultListener("request_key_link_card") { bundle ->
            viewModel.activateCard()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // loadAccount runs on every view creation, including after returning from the back stack.
        viewModel.loadAccount()
        // The first child is committed directly, without the resume deferral or custom animations
        // used by showChildFragment.
        childFragmentManager.commit {
            replace(
                R.id.inner_fragment_container,
                MesraActivationFragment(),
                MesraActivationFragment::class.java.canonicalName
            )
        }

        // flowWithLifecycle stops collection while the view is below STARTED and restarts it
        // afterwards, so emitted values can be delivered again.
        viewModel.account.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Fields are filled only when the account has an idTypeIndex; a null identity
                // number is passed as an empty string.
                it?.idTypeIndex?.let { idType ->
                    setIdentityNumber(idType.toResIndex(), it.identityNumber.orEmpty())
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Each handled state replaces the child screen, except Locked, which reopens the
                // form only if it is still attached. States not listed fall to else and change
                // nothing.
                when (it) {
                    MesraActivationStateEnum.FailFieldsNotMatched -> showFieldsNotMatched()
                    MesraActivationStateEnum.Processing -> showProcessing()
                    MesraActivationStateEnum.Success -> showSuccess()
                    MesraActivationStateEnum.FailOthers -> showFailure()
                    MesraActivationStateEnum.MultipleLoyaltyCardsFound -> showMultipleAccounts()
                    MesraActivationStateEnum.Locked -> showLocked()
                    MesraActivationStateEnum.ExistingLoyaltyCardFound -> showExistingCard()
                    else -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Enables or disables identity input on the form; ignored once the form has been replaced.
        viewModel.buttonEnabled.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { setAllowed(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object
}
