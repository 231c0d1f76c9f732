/*
 * Sends the user on from an empty routing screen to the PIN entry screen that fits the
 * PinInputArgument it was opened with. The argument is read from the fragment's arguments, and a
 * single when expression maps it to generated navigation directions. Screens that share a
 * destination, such as EnterPinFragment or LinkTrustedDeviceVerifyPinFragment, get their own
 * title, description and error text here. Navigation starts as soon as the view exists, so this
 * fragment never waits for user input.
 */
package com.alsaria.zap.pininput

import com.alsaria.zap.utils.PrefixFormat
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.CurrencySign
import com.alsaria.zap.utils.formatCurrencyDecimal
import base.BaseViewModel

/**
 * Forwards to the PIN screen that matches the [PinInputArgument] passed in the arguments.
 */
class PinInputRouteFragment : BaseScreenFragment(R.layout.fragment_pin_input_route) {

    /**
     * Read through the argument helper under the key "extra_input_type", which callers must use
     * when they build this fragment's arguments.
     */
    private val pinInputArgument by argument<PinInputArgument>("extra_input_type")

    /**
     * Uses the plain BaseViewModel because this screen only routes and keeps no state of its own.
     */
    override val viewModel by viewModels<BaseViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, not once per fragment instance, so it navigates again
        // whenever the view is rebuilt.
        findNavController().navigate(buildNavDirections())
    }

    private fun buildNavDirections(): NavDirections {
        // Every argument type must have its own branch; any type not listed falls to the else
        // branch, which throws UnsupportedOperationException with the argument in its message.
        return when (val argument = pinInputArgument) {
            is PinInputArgument.StorePurchase -> {
                // Store purchases use EnterPinFragment and pass on the argument's error text, so a
                // failed attempt can show its error on the new screen.
                val title = getString(R.string.label_verify_pin)
                val descriptionText = getString(R.string.storepay_txt_enter_passcode)
                PinInputRouteFragmentDirections.actionPinInputRouteFragmentToEnterPinFragment(
                    title = title,
                    description = descriptionText,
                    errorMessage = argument.error,
                )
            }

            is PinInputArgument.LockAccount -> {
                // The activation reason is passed straight through as the only navigation
                // argument.
                PinInputRouteFragmentDirections.actionPinInputRouteFragmentToLockAccountVerifyPinFragment(argument.activationReason)
            }
            is PinInputArgument.PayAmount -> {
                val descriptionText = getString(R.string.pay_storekeep_txt_verify_passcode)
                val title = getString(R.string.enter_pin_txt_pin_verification)

                // Arguments are positional here, so their order must match the order declared for
                // this action: title first, then description.
                PinInputRouteFragmentDirections.actionPinInputRouteFragmentToVerifyPinFragment(
                    title, descriptionText,
                )
            }

            is PinInputArgument.LinkTrustedDevice -> {
                val title = getString(R.string.link_account_txt_link_trusted_device)
                val descriptionText = getString(R.string.link_account_txt_passcode_verify)

                // isLink true together with the caller's mfaSource tells the shared screen that
                // this is a link request.
                PinInputRouteFragmentDirections.actionPinInputRouteFragmentToLinkTrustedDeviceVerifyPinFragment(
                    title = title,
                    description = descriptionText,
                    isLink = true,
                    mfaSource = argument.mfaSource,
                )
            }

            // Matched by equality, not with is, because this case is a single object; it reuses
            // the link strings but has no mfaSource to pass.
            PinInputArgument.HostedCheckoutLinkTrustedDevice -> {
                val title = getString(R.string.link_account_txt_link_trusted_device)
                val descriptionText = getString(R.string.link_account_txt_passcode_verify)

                PinInputRouteFragmentDirections.actionPinInputRouteFragmentToLinkTrustedDeviceVerifyPinFragment(
                    title = title,
                    description = descriptionText,
                    isLink = true,
                    mfaSource = null,
                )
            }

            is PinInputArgument.UnLinkTrustedDevice -> {
                val title = getString(R.string.link_account_txt_link_trusted_device)
                val descriptionText = getString(R.string.unlink_account_txt_description)

                // Reuses the link title string but uses the unlink description, and only this
                // branch forwards showFingerprint.
                PinInputRouteFragmentDirections.actionPinInputRouteFragmentToLinkTrustedDeviceVerifyPinFragment(
                    title = title,
                    description = descriptionText,
                    isLink = false,
                    mfaSource = null,
                    showFingerprint = argument.showFingerprint,
                )
            }

            is PinInputArgument.ShopInCarPurchase -> {
                val title = getString(R.string.entry_method_label_passcode)
                // The description is a format string filled with the amount, formatted with no
                // space after the prefix and with CurrencySign.ABSOLUTE_VALUE, followed by the
                // store name.
                val descriptionText = getString(
                    R.string.shop_in_car_enter_passcode_to_confirm_purchase,
                    argument.amount.formatCurrencyDecimal(PrefixFormat.WithoutSpace, sign = CurrencySign.ABSOLUTE_VALUE),
                    argument.storeName,
                )

                PinInputRouteFragmentDirections.actionPinInputRouteFragmentToEnterPinFragment(
                    title = title,
                    description = descriptionText,
                    errorMessage = argument.errorMessage,
                )
            }

            // Both edit cases share one verify screen and pass it nothing, so that screen cannot
            // tell which of the two started it.
            PinInputArgument.EditProfile,
            PinInputArgument.EditEmail,
            -> {
                PinInputRouteFragmentDirections.actionPinInputRouteFragmentToEditProfileVerifyPinFragment()
            }

            // These three cases forward the whole argument, so the shared MFA screen can tell
            // which one started it.
            PinInputArgument.Preference,
            PinInputArgument.Notification,
            is PinInputArgument.Security,
            -> {
                PinInputRouteFragmentDirections.actionPinInputRouteFragmentToMfaVerifyPinFragment(
                    pinInputArgument = pinInputArgument,
                )
            }

            PinInputArgument.DuitNowTransactionLimitPasscode -> {
                PinInputRouteFragmentDirections.actionPinInputRouteFragmentToDuitNowTransactionLimitVerifyPinFragment()
            }

            PinInputArgument.ChangePasscode -> {
                PinInputRouteFragmentDirections.actionPinInputRouteFragmentToChangePasscodeAuthFragment()
            }

            PinInputArgument.ParkingInputPin -> {
                // Uses the link-trusted-device title string together with a parking description.
                val title = getString(R.string.link_account_txt_link_trusted_device)
                val descriptionText = getString(R.string.parking_enter_pin_descrption)
                PinInputRouteFragmentDirections.actionPinInputRouteFragmentToParkingInputPinFragment(title, descriptionText)
            }

            is PinInputArgument.AutoTopup -> {
                // Positional arguments in the action's declared order: top-up input, activated
                // flag, update flag.
                PinInputRouteFragmentDirections.actionPinInputRouteFragmentToAutoTopupVerifyPinFragment(
                    argument.autoTopupInput,
                    argument.isAutoTopupActivated,
                    argument.isUpdate,
                )
            }

            is PinInputArgument.RequirePasscode -> {
                PinInputRouteFragmentDirections.actionPinInputRouteFragmentToRequirePasscodeVerifyPinFragment()
            }

            is PinInputArgument.OneTapFuel -> {
                PinInputRouteFragmentDirections.actionPinInputRouteFragmentToOneTapFuelVerifyPinFragment()
            }

            is PinInputArgument.ChangePinOtpToken -> PinInputRouteFragmentDirections.actionPinInputRouteFragmentToChangePinFragment(
                otpToken = argument.otpToken,
                source = argument.source,
                phoneToken = argument.phoneToken,
                emailToken = argument.emailToken,
            )

            is PinInputArgument.SecuritySettings -> PinInputRouteFragmentDirections.actionPinInputRouteFragmentToEnableFingerprintFragment(
                buttonBackIsArrow = argument.buttonBackIsArrow,
                source = argument.source,
            )

            // Neither fingerprint disabling nor registration passes any argument to its
            // destination.
            PinInputArgument.DisableFingerprint -> PinInputRouteFragmentDirections.actionPinInputRouteFragmentToDisableFingerprintVerifyPinFragment()
            PinInputArgument.Registration -> PinInputRouteFragmentDirections.actionPinInputRouteFragmentToCreatePinFragment()
            is PinInputArgument.AddCirclesMember -> PinInputRouteFragmentDirections.actionPinInputRouteFragmentToCirclesAddMembersVerifyPinFragment(
                argument.members.toTypedArray(),
            )

            is PinInputArgument.ResendInvitation -> PinInputRouteFragmentDirections.actionPinInputRouteFragmentToCirclesResendInvitationVerifyPinFragment(
                invitationToken = argument.invitationToken,
                memberId = argument.memberId,
            )

            is PinInputArgument.CirclesSetMonthlyLimit -> PinInputRouteFragmentDirections.actionPinInputRouteFragmentToCirclesSetMonthlyLimitVerifyPinFragment(
                amount = argument.amount,
            )

            is PinInputArgument.ParkingEnableVehicle -> {
                // Unlike the other EnterPinFragment routes, this one passes no errorMessage and
                // sends the ParkingEnableVehicle object as pinInputArgument.
                val title = getString(R.string.auto_reload_enter_pin)
                val descriptionText = getString(R.string.auto_reload_enter_pin_info)
                PinInputRouteFragmentDirections.actionPinInputRouteFragmentToEnterPinFragment(
                    title = title,
                    description = descriptionText,
                    pinInputArgument = PinInputArgument.ParkingEnableVehicle,
                )
            }

            is PinInputArgument.StreetParkingAddSession -> {
                val title = getString(R.string.auto_reload_enter_pin)
                val descriptionText = getString(R.string.parking_enter_pin_descrption)
                PinInputRouteFragmentDirections.actionPinInputRouteFragmentToEnterPinFragment(
                    title = title,
                    description = descriptionText,
                    errorMessage = argument.errorMessage,
                )
            }

            is PinInputArgument.TollEnableVehicle -> {
                val title = getString(R.string.auto_reload_enter_pin)
                val descriptionText = getString(R.string.toll_enter_pin_descrption)
                // Reaches the same parking PIN screen as ParkingInputPin, but with the toll
                // description.
                PinInputRouteFragmentDirections.actionPinInputRouteFragmentToParkingInputPinFragment(title, descriptionText)
            }

            is PinInputArgument.CafeMesraPurchase -> {
                val title = getString(R.string.enter_pin_txt_pin_verification)
                val descriptionText = getString(R.string.cafe_mesra_enter_pin_descrption)
                PinInputRouteFragmentDirections.actionPinInputRouteFragmentToEnterPinFragment(
                    title = title,
                    description = descriptionText,
                    errorMessage = argument.errorMessage,
                )
            }

            is PinInputArgument.DuitNowNadRequest -> {
                PinInputRouteFragmentDirections.actionPinInputRouteFragmentToDuitNowVerifyPinFragment()
            }

            is PinInputArgument.DealPurchase -> {
                // Only the top-up success message is passed on to the deal purchase verify screen.
                PinInputRouteFragmentDirections.actionPinInputRouteFragmentToDealPurchaseVerifyPinFragment(
                    topUpSuccessMessage = argument.topUpSuccessMessage,
                )
            }

            else -> throw UnsupportedOperationException("Unknown input: $argument")
        }
    }
}
