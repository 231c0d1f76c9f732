/*
 * Collects the user's identity type and number for card activation and hands them to the parent
 * fragment, which must implement IdentityVerificationListener. The dropdown adapter checks the
 * typed number against the format list and enables the activate button only once the entry is
 * complete. The activate button and the keyboard's Go key both send the number to the parent. The
 * parent then calls back into the public setters to lock the input or switch the screen to its
 * failure state. The selection and the typed number are copied aside on pause and put back on
 * resume.
 */
package com.alsaria.zap.loyalty.activation.ui

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.ui.adapter.IdentityDropdownAdapter
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.viewBinding
import app.ui.DebouncedClickListener
import app.ui.HtmlTextUtils
import extensions.hideKeyboardFromFragment
import databinding.FragmentMesraActivationBinding
import app.identity.IdentityVerificationListener
import dev.chrisbanes.insetter.applyInsetter

/**
 * Identity entry step of the activation flow; it must be hosted as a child of a
 * IdentityVerificationListener.
 */
class MesraActivationFragment : BaseFragment(R.layout.fragment_mesra_activation) {

    private val binding by viewBinding(FragmentMesraActivationBinding::bind)

    lateinit var identityFormats: Array<String>
    private lateinit var identityAdapter: IdentityDropdownAdapter

    // flow view
    private lateinit var flowView: IdentityVerificationListener

    // for restoring state
    private var savedIdentityIndex: Int = 0
    private var savedIdentityNumber: String = ""


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // check throws IllegalStateException when the parent is not a listener, so a wrong host
        // fails at attach time rather than at the first click.
        check(parentFragment is IdentityVerificationListener) { "need to implement MesraActivationView!" }
        this.flowView = parentFragment as IdentityVerificationListener
    }

    override fun onPause() {
        super.onPause()
        // The view still exists in onPause, so the adapter's index and the field text can be read
        // here and reapplied in onResume.
        savedIdentityIndex = identityAdapter.getSelectedIndex()
        savedIdentityNumber = binding.textIdNumber.text.toString()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume this applies index 0 and an empty number. identityAdapter is already
        // set up by then because onViewCreated runs before onResume.
        setIdentity(savedIdentityIndex, savedIdentityNumber)
    }


    // region events
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root gets top padding from the status and navigation bar insets, and the terms text
        // gets bottom padding, so neither sits under the system bars.
        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(top = true)
            }
        }
        binding.textTermsOfUse.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(bottom = true)
            }
        }

        setupToolbar()
        setupTermsLinks()
        setupIdentityDropdown()

        binding.textIdNumber.setOnEditorActionListener {
                _: TextView, actionId: Int, _: KeyEvent? ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    // Go only acts while the button is enabled, meaning the adapter has reported a
                    // complete number. The action is consumed either way, so the keyboard does not
                    // run its default Go handling.
                    binding.buttonActivate.takeIf { it.isEnabled }?.performClick()
                    true
                }
                else -> false
            }
        }

        // Uses the same debounced listener and 800L argument as the two buttons in
        // showActivationForm.
        binding.buttonActivate.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                hideKeyboardFromFragment()
                flowView.onIdNumberEntered(binding.textIdNumber.text.toString())
            }
        })
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            // The keyboard is hidden first so it does not stay open over the previous screen.
            this.hideKeyboardFromFragment()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupTermsLinks() {
        // The two tokens are passed as format arguments to the string, and the same tokens come
        // back as link names, so each one must match its branch below.
        HtmlTextUtils.setClickableLinks(
            binding.textTermsOfUse,
            getString(R.string.mesra_act_main_info, "LT", "LP")
        ) { linkName ->
            when (linkName) {
                "LT" -> {
                    CustomTabsHelper.openUrl(requireActivity(), "https://www.loyalty.example/about-us/policies-notice/terms-conditions")
                }
                "LP" -> {
                    CustomTabsHelper.openUrl(requireActivity(), "https://www.loyalty.example/about-us/policies-notice/privacy-policy")
                }
            }
        }
    }

    private fun setupIdentityDropdown() {
        with(binding) {
            identityFormats = resources.getStringArray(R.array.bank_identity_formats)
            // onDone mirrors completeness onto the activate button, onChooseType forwards the type
            // to the parent, and onTypeSet switches on the general format error.
            identityAdapter = IdentityDropdownAdapter(
                isEnabled = true,
                input = textIdNumber,
                layout = tilIdNumber,
                formats = identityFormats,
                onDone = { isComplete -> buttonActivate.isEnabled = isComplete },
                onChooseType = flowView::onIdentityTypeSelected,
                onTypeSet = { setIdentityErrorVisible() }
            )
        }
    }
    // endregion


    // region functions for the view
    fun setIdentity(identityIndex: Int, identityNumber: String) {
        identityAdapter.setSelection(identityIndex, identityNumber)
        binding.tilIdNumber.visibility = View.VISIBLE
    }

    fun setIdentityInputAllowed(allow: Boolean) {
        // If allowed, free text with suggestions off. Otherwise only the numeric keyboard is
        // offered.
        binding.textIdNumber.inputType = if (allow) {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        } else {
            InputType.TYPE_CLASS_NUMBER
        }
    }

    private fun setIdentityErrorVisible(visible: Boolean = true) {
        // The message is set even when hiding. isErrorEnabled alone decides whether it shows.
        binding.tilIdNumber.error = getString(R.string.error_invalid_no_id_format_general)
        binding.tilIdNumber.isErrorEnabled = visible
    }

    fun showActivationForm() {
        // Hiding and disabling the activate button also stops the Go key, since that path checks
        // isEnabled.
        binding.buttonActivate.visibility = View.GONE
        binding.buttonActivate.isEnabled = false
        binding.subtitleText.visibility = View.VISIBLE
        binding.subtitleText.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                flowView.onIdentityVerified()
            }
        })
        binding.button.visibility = View.VISIBLE
        binding.button.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                // Opens live chat through the host with the activation-failure tag.
                navigationListener.startLiveChat(ZendeskChatTag.LOYALTY_CARD_ACTIVATION_FAIL)
            }
        })

        // The number field is disabled and greyed so the rejected entry stays visible but cannot
        // be edited.
        binding.textIdNumber.isEnabled = false
        binding.textIdNumber.setTextColor(ResourcesCompat.getColor(binding.textIdNumber.resources, R.color.text_gray, null))

        binding.layoutTermsOfUse.visibility = View.GONE
    }
    // endregion
}
