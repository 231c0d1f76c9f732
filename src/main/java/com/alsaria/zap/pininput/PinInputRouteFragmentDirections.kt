/*
 * Builds the NavDirections objects that move navigation from the PIN input route screen to each of
 * its PIN-related destinations. Each companion function either wraps its parameters in a private
 * action class or, when it has no parameters, returns an ActionOnlyNavDirections that carries only
 * the action id. Every private action class pairs a fixed action id from R.id with an arguments
 * bundle that is built fresh on each read. Each one also gives value-based equals, hashCode and
 * toString over its constructor fields. Non-primitive arguments are stored by checking at runtime
 * whether their type is Parcelable or Serializable, and the matching Bundle put call is chosen
 * from that.
 */
package com.alsaria.zap.pininput

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import com.alsaria.zap.domain.entity.circles.CirclesMemberAdded
import com.alsaria.zap.home.MfaSource
import com.alsaria.zap.pininput.usecases.changepin.ChangePinFragment.Source
import java.io.Serializable
import java.math.BigDecimal
import java.util.Arrays
import my.setel.client.model.payments.AutoTopUpInput

/**
 * The private constructor leaves the companion functions as the only way to obtain these
 * directions; the class itself holds no state.
 */
public class PinInputRouteFragmentDirections private constructor() {

  public companion object {
    /**
     * pinInputArgument defaults to null, so the destination can be reached with no argument; a
     * null is still written under its key when PinInputArgument is Parcelable or Serializable.
     */
    public fun actionPinInputRouteFragmentToMfaVerifyPinFragment(pinInputArgument: PinInputArgument?
        = null): NavDirections = MfaVerifyPinAction(pinInputArgument)

    /**
     * Both strings are required and go into the bundle as plain strings under the keys title and
     * description.
     */
    public fun actionPinInputRouteFragmentToParkingInputPinFragment(title: String, description:
        String): NavDirections = ParkingInputPinAction(title, description)

    /**
     * isUpdate defaults to false; if AutoTopUpInput is neither Parcelable nor Serializable, the
     * exception is thrown when the returned action's arguments are read, not by this call.
     */
    public fun actionPinInputRouteFragmentToAutoTopupVerifyPinFragment(
      autoTopupInput: AutoTopUpInput,
      isAutoTopupActivated: Boolean,
      isUpdate: Boolean = false,
    ): NavDirections = AutoTopupVerifyPinAction(autoTopupInput, isAutoTopupActivated, isUpdate)

    /**
     * phoneToken and emailToken default to null, while otpToken and source are required; source
     * must be Parcelable or Serializable for the bundle to be built.
     */
    public fun actionPinInputRouteFragmentToChangePinFragment(
      otpToken: String,
      source: Source,
      phoneToken: String? = null,
      emailToken: String? = null,
    ): NavDirections = ChangePinAction(otpToken, source, phoneToken, emailToken)

    /**
     * Equality of the resulting action compares array contents, so two calls with separate arrays
     * holding equal members give equal actions.
     */
    public fun actionPinInputRouteFragmentToCirclesAddMembersVerifyPinFragment(invitedMembers:
        Array<CirclesMemberAdded>): NavDirections =
        CirclesAddMembersVerifyPinAction(invitedMembers)

    public fun actionPinInputRouteFragmentToCirclesResendInvitationVerifyPinFragment(invitationToken:
        String, memberId: String): NavDirections =
        CirclesResendInvitationVerifyPinAction(invitationToken, memberId)

    /**
     * amount travels as a Serializable, and its scale takes part in the equality of the resulting
     * action.
     */
    public fun actionPinInputRouteFragmentToCirclesSetMonthlyLimitVerifyPinFragment(amount:
        BigDecimal): NavDirections = CirclesSetMonthlyLimitVerifyPinAction(amount)

    /**
     * topUpSuccessMessage defaults to null, which is written to the bundle as a null string rather
     * than left out.
     */
    public fun actionPinInputRouteFragmentToDealPurchaseVerifyPinFragment(topUpSuccessMessage:
        String? = null): NavDirections = DealPurchaseVerifyPinAction(topUpSuccessMessage)

    /**
     * source here is a plain String, unlike the Source type taken by the change PIN action.
     */
    public fun actionPinInputRouteFragmentToEnableFingerprintFragment(buttonBackIsArrow: Boolean,
        source: String): NavDirections = EnableFingerprintAction(buttonBackIsArrow, source)

    /**
     * Only title and description are required; screenHasFingerprintButtonInKeypad defaults to true
     * and the three nullable values default to null.
     */
    public fun actionPinInputRouteFragmentToEnterPinFragment(
      title: String,
      description: String,
      errorMessage: String? = null,
      screenHasFingerprintButtonInKeypad: Boolean = true,
      pinInputArgument: PinInputArgument? = null,
      successMessage: String? = null,
    ): NavDirections = EnterPinAction(title, description, errorMessage, screenHasFingerprintButtonInKeypad,
        pinInputArgument, successMessage)

    /**
     * mfaSource has no default and must be passed explicitly even when it is null, while
     * showFingerprint defaults to true.
     */
    public fun actionPinInputRouteFragmentToLinkTrustedDeviceVerifyPinFragment(
      title: String,
      description: String,
      isLink: Boolean,
      mfaSource: MfaSource?,
      showFingerprint: Boolean = true,
    ): NavDirections = LinkTrustedDeviceVerifyPinAction(title, description, isLink, mfaSource,
        showFingerprint)

    public fun actionPinInputRouteFragmentToLockAccountVerifyPinFragment(activationReason: String):
        NavDirections = LockAccountVerifyPinAction(activationReason)

    public fun actionPinInputRouteFragmentToVerifyPinFragment(title: String, description: String):
        NavDirections = VerifyPinAction(title, description)

    /**
     * Parameterless destinations use ActionOnlyNavDirections, whose arguments bundle is empty and
     * whose equality depends only on the action id.
     */
    public fun actionPinInputRouteFragmentToChangePasscodeAuthFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pinInputRouteFragment_to_changePasscodeAuthFragment)

    public fun actionPinInputRouteFragmentToCreatePinFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pinInputRouteFragment_to_createPinFragment)

    public fun actionPinInputRouteFragmentToDisableFingerprintVerifyPinFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pinInputRouteFragment_to_disableFingerprintVerifyPinFragment)

    public fun actionPinInputRouteFragmentToDuitNowTransactionLimitVerifyPinFragment(): NavDirections
        =
        ActionOnlyNavDirections(R.id.action_pinInputRouteFragment_to_duitNowTransactionLimitVerifyPinFragment)

    public fun actionPinInputRouteFragmentToDuitNowVerifyPinFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pinInputRouteFragment_to_duitNowVerifyPinFragment)

    public fun actionPinInputRouteFragmentToEditProfileVerifyPinFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pinInputRouteFragment_to_editProfileVerifyPinFragment)

    public fun actionPinInputRouteFragmentToOneTapFuelVerifyPinFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pinInputRouteFragment_to_oneTapFuelVerifyPinFragment)

    public fun actionPinInputRouteFragmentToRequirePasscodeVerifyPinFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pinInputRouteFragment_to_requirePasscodeVerifyPinFragment)
  }

  /**
   * Holds the single optional argument of the MFA verify PIN destination; the field is read-only,
   * so repeated reads of arguments give equivalent bundles.
   */
  private class MfaVerifyPinAction(
    private val pinInputArgument: PinInputArgument? = null,
  ) : NavDirections {
    /**
     * NavController resolves the destination from this action id when the directions are passed to
     * navigate.
     */
    override val actionId: Int = R.id.action_pinInputRouteFragment_to_mfaVerifyPinFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is created on every read, so changes a caller makes to one returned bundle
        // do not reach the next one.
        val result = Bundle()
        // The check is on the declared class, not on the value, so a null pinInputArgument takes
        // the same branch as a non-null one; if neither interface matches, this optional key is
        // left out of the bundle and no exception is thrown.
        if (Parcelable::class.java.isAssignableFrom(PinInputArgument::class.java)) {
          // The nullable cast lets a null value be stored under the key, which Bundle accepts.
          result.putParcelable("pinInputArgument", this.pinInputArgument as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PinInputArgument::class.java)) {
          result.putSerializable("pinInputArgument", this.pinInputArgument as Serializable?)
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      // The reference check short-circuits the case of comparing an action with itself.
      if (this === other) {
        return true
      }
      other ?: return false
      // Exact class comparison, rather than an is check, means only another MfaVerifyPinAction can
      // be equal.
      if (other::class.java != MfaVerifyPinAction::class.java) {
        return false
      }
      other as MfaVerifyPinAction
      if (this.pinInputArgument != other.pinInputArgument) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // With one field the hash is just that field's hash, or 0 when pinInputArgument is null.
      var result = this.pinInputArgument?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "ActionPinInputRouteFragmentToMfaVerifyPinFragment(pinInputArgument=${this.pinInputArgument})"
  }

  /**
   * Carries the title and description for the parking input PIN destination.
   */
  private class ParkingInputPinAction(
    private val title: String,
    private val description: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_pinInputRouteFragment_to_parkingInputPinFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These key strings are the names a reader of this bundle must look up, so changing one
        // here changes where the value can be found.
        result.putString("title", this.title)
        result.putString("description", this.description)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      other ?: return false
      if (other::class.java != ParkingInputPinAction::class.java) {
        return false
      }
      other as ParkingInputPinAction
      if (this.title != other.title) {
        return false
      }
      if (this.description != other.description) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = this.title.hashCode()
      // Fields are folded with multiplier 31 in declaration order; for title "a" (hash 97) and
      // description "b" (hash 98) the result is 31 * 97 + 98 = 3105.
      result = 31 * result + this.description.hashCode()
      return result
    }

    override fun toString(): String = "ActionPinInputRouteFragmentToParkingInputPinFragment(title=${this.title}, description=${this.description})"
  }

  /**
   * Carries the auto top-up input and two flags for the auto top-up verify PIN destination.
   */
  private class AutoTopupVerifyPinAction(
    private val autoTopupInput: AutoTopUpInput,
    private val isAutoTopupActivated: Boolean,
    private val isUpdate: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_pinInputRouteFragment_to_autoTopupVerifyPinFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Unlike the nullable pinInputArgument, a required argument whose type is neither
        // Parcelable nor Serializable makes this getter throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(AutoTopUpInput::class.java)) {
          result.putParcelable("autoTopupInput", this.autoTopupInput as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AutoTopUpInput::class.java)) {
          result.putSerializable("autoTopupInput", this.autoTopupInput as Serializable)
        } else {
          throw UnsupportedOperationException(AutoTopUpInput::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Booleans need no type check and are written directly after the object argument.
        result.putBoolean("isAutoTopupActivated", this.isAutoTopupActivated)
        result.putBoolean("isUpdate", this.isUpdate)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      other ?: return false
      if (other::class.java != AutoTopupVerifyPinAction::class.java) {
        return false
      }
      other as AutoTopupVerifyPinAction
      // autoTopupInput is compared with its own equals, so equality of this action depends on how
      // AutoTopUpInput defines it.
      if (this.autoTopupInput != other.autoTopupInput) {
        return false
      }
      if (this.isAutoTopupActivated != other.isAutoTopupActivated) {
        return false
      }
      if (this.isUpdate != other.isUpdate) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = this.autoTopupInput.hashCode()
      // Boolean hashes follow Java, with true giving 1231 and false giving 1237; with both flags
      // true the result is (h * 31 + 1231) * 31 + 1231, where h is the input's hash.
      result = 31 * result + this.isAutoTopupActivated.hashCode()
      result = 31 * result + this.isUpdate.hashCode()
      return result
    }

    override fun toString(): String = "ActionPinInputRouteFragmentToAutoTopupVerifyPinFragment(autoTopupInput=${this.autoTopupInput}, isAutoTopupActivated=${this.isAutoTopupActivated}, isUpdate=${this.isUpdate})"
  }

  /**
   * Carries the OTP token, the Source value and the optional phone and email tokens for the change
   * PIN destination.
   */
  private class ChangePinAction(
    private val otpToken: String,
    private val source: Source,
    private val phoneToken: String?,
    private val emailToken: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_pinInputRouteFragment_to_changePinFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("otpToken", this.otpToken)
        // Parcelable is tested first; a Kotlin enum is Serializable, so an enum Source takes the
        // putSerializable branch unless it also implements Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Source::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Source::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          throw UnsupportedOperationException(Source::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Null tokens are written as null strings, so both keys exist in the bundle even when no
        // value was given.
        result.putString("phoneToken", this.phoneToken)
        result.putString("emailToken", this.emailToken)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      other ?: return false
      if (other::class.java != ChangePinAction::class.java) {
        return false
      }
      other as ChangePinAction
      if (this.otpToken != other.otpToken) {
        return false
      }
      if (this.source != other.source) {
        return false
      }
      if (this.phoneToken != other.phoneToken) {
        return false
      }
      if (this.emailToken != other.emailToken) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = this.otpToken.hashCode()
      result = 31 * result + this.source.hashCode()
      // A null token contributes 0 before the multiply, which keeps hashCode consistent with
      // equals treating two nulls as equal.
      result = 31 * result + (this.phoneToken?.hashCode() ?: 0)
      result = 31 * result + (this.emailToken?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "ActionPinInputRouteFragmentToChangePinFragment(otpToken=${this.otpToken}, source=${this.source}, phoneToken=${this.phoneToken}, emailToken=${this.emailToken})"
  }

  /**
   * Holds an array, which is why equals, hashCode and toString below go through java.util.Arrays
   * instead of the array's identity-based members.
   */
  private class CirclesAddMembersVerifyPinAction(
    private val invitedMembers: Array<CirclesMemberAdded>,
  ) : NavDirections {
    override val actionId: Int = R.id.action_pinInputRouteFragment_to_circlesAddMembersVerifyPinFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // No runtime type check is needed here because the array's declared element type already
        // satisfies putParcelableArray.
        result.putParcelableArray("invitedMembers", this.invitedMembers)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      other ?: return false
      if (other::class.java != CirclesAddMembersVerifyPinAction::class.java) {
        return false
      }
      other as CirclesAddMembersVerifyPinAction
      // This is a content comparison: two arrays with equal elements in the same order are equal,
      // and two empty arrays are equal as well.
      if (!Arrays.equals(this.invitedMembers, other.invitedMembers)) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // Arrays.hashCode agrees with Arrays.equals above; an empty array hashes to 1.
      var result = Arrays.hashCode(this.invitedMembers)
      return result
    }

    /**
     * Arrays.toString prints the elements instead of the array's type and identity hash.
     */
    override fun toString(): String = "ActionPinInputRouteFragmentToCirclesAddMembersVerifyPinFragment(invitedMembers=${Arrays.toString(this.invitedMembers)})"
  }

  /**
   * Carries the invitation token and member id for the circles resend invitation verify PIN
   * destination.
   */
  private class CirclesResendInvitationVerifyPinAction(
    private val invitationToken: String,
    private val memberId: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_pinInputRouteFragment_to_circlesResendInvitationVerifyPinFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("invitationToken", this.invitationToken)
        result.putString("memberId", this.memberId)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      other ?: return false
      if (other::class.java != CirclesResendInvitationVerifyPinAction::class.java) {
        return false
      }
      other as CirclesResendInvitationVerifyPinAction
      if (this.invitationToken != other.invitationToken) {
        return false
      }
      if (this.memberId != other.memberId) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = this.invitationToken.hashCode()
      result = 31 * result + this.memberId.hashCode()
      return result
    }

    override fun toString(): String = "ActionPinInputRouteFragmentToCirclesResendInvitationVerifyPinFragment(invitationToken=${this.invitationToken}, memberId=${this.memberId})"
  }

  /**
   * Carries the monthly limit amount for the circles set monthly limit verify PIN destination.
   */
  private class CirclesSetMonthlyLimitVerifyPinAction(
    private val amount: BigDecimal,
  ) : NavDirections {
    override val actionId: Int = R.id.action_pinInputRouteFragment_to_circlesSetMonthlyLimitVerifyPinFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // BigDecimal is Serializable but not Parcelable, so only the second branch runs and the
        // throw is never reached for this type.
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          result.putParcelable("amount", this.amount as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          result.putSerializable("amount", this.amount as Serializable)
        } else {
          throw UnsupportedOperationException(BigDecimal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      other ?: return false
      if (other::class.java != CirclesSetMonthlyLimitVerifyPinAction::class.java) {
        return false
      }
      other as CirclesSetMonthlyLimitVerifyPinAction
      // BigDecimal equals also compares scale, so amounts of 10.0 and 10.00 make unequal actions
      // even though their values are the same.
      if (this.amount != other.amount) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // BigDecimal hashCode also depends on scale, which keeps it consistent with equals.
      var result = this.amount.hashCode()
      return result
    }

    override fun toString(): String = "ActionPinInputRouteFragmentToCirclesSetMonthlyLimitVerifyPinFragment(amount=${this.amount})"
  }

  /**
   * Carries an optional success message for the deal purchase verify PIN destination.
   */
  private class DealPurchaseVerifyPinAction(
    private val topUpSuccessMessage: String? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_pinInputRouteFragment_to_dealPurchaseVerifyPinFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("topUpSuccessMessage", this.topUpSuccessMessage)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      other ?: return false
      if (other::class.java != DealPurchaseVerifyPinAction::class.java) {
        return false
      }
      other as DealPurchaseVerifyPinAction
      if (this.topUpSuccessMessage != other.topUpSuccessMessage) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = this.topUpSuccessMessage?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "ActionPinInputRouteFragmentToDealPurchaseVerifyPinFragment(topUpSuccessMessage=${this.topUpSuccessMessage})"
  }

  /**
   * Carries the back button style flag and a source string for the enable fingerprint destination.
   */
  private class EnableFingerprintAction(
    private val buttonBackIsArrow: Boolean,
    private val source: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_pinInputRouteFragment_to_enableFingerprintFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("buttonBackIsArrow", this.buttonBackIsArrow)
        result.putString("source", this.source)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      other ?: return false
      if (other::class.java != EnableFingerprintAction::class.java) {
        return false
      }
      other as EnableFingerprintAction
      if (this.buttonBackIsArrow != other.buttonBackIsArrow) {
        return false
      }
      if (this.source != other.source) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // With buttonBackIsArrow true and source "x" (hash 120), the result is 1231 * 31 + 120 =
      // 38281.
      var result = this.buttonBackIsArrow.hashCode()
      result = 31 * result + this.source.hashCode()
      return result
    }

    override fun toString(): String = "ActionPinInputRouteFragmentToEnableFingerprintFragment(buttonBackIsArrow=${this.buttonBackIsArrow}, source=${this.source})"
  }

  /**
   * Carries the screen texts, an optional error message, the fingerprint keypad flag, the optional
   * PIN argument and an optional success message for the enter PIN destination.
   */
  private class EnterPinAction(
    private val title: String,
    private val description: String,
    private val errorMessage: String?,
    private val screenHasFingerprintButtonInKeypad: Boolean,
    private val pinInputArgument: PinInputArgument?,
    private val successMessage: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_pinInputRouteFragment_to_enterPinFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("description", this.description)
        // errorMessage and successMessage are written even when null, so a reader finds the key
        // with a null value.
        result.putString("errorMessage", this.errorMessage)
        result.putBoolean("screenHasFingerprintButtonInKeypad", this.screenHasFingerprintButtonInKeypad)
        // As in the MFA action, a PinInputArgument type that is neither Parcelable nor
        // Serializable leaves pinInputArgument out of the bundle without an error.
        if (Parcelable::class.java.isAssignableFrom(PinInputArgument::class.java)) {
          result.putParcelable("pinInputArgument", this.pinInputArgument as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PinInputArgument::class.java)) {
          result.putSerializable("pinInputArgument", this.pinInputArgument as Serializable?)
        }
        result.putString("successMessage", this.successMessage)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      other ?: return false
      if (other::class.java != EnterPinAction::class.java) {
        return false
      }
      other as EnterPinAction
      if (this.title != other.title) {
        return false
      }
      if (this.description != other.description) {
        return false
      }
      if (this.errorMessage != other.errorMessage) {
        return false
      }
      if (this.screenHasFingerprintButtonInKeypad != other.screenHasFingerprintButtonInKeypad) {
        return false
      }
      if (this.pinInputArgument != other.pinInputArgument) {
        return false
      }
      if (this.successMessage != other.successMessage) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // Six fields are folded in declaration order; reordering them would change the hash values
      // but not which actions are equal.
      var result = this.title.hashCode()
      result = 31 * result + this.description.hashCode()
      result = 31 * result + (this.errorMessage?.hashCode() ?: 0)
      result = 31 * result + this.screenHasFingerprintButtonInKeypad.hashCode()
      result = 31 * result + (this.pinInputArgument?.hashCode() ?: 0)
      result = 31 * result + (this.successMessage?.hashCode() ?: 0)
      return result
    }

    /**
     * The text is split into two concatenated literals, and the result is still a single line.
     */
    override fun toString(): String = "ActionPinInputRouteFragmentToEnterPinFragment(title=${this.title}, description=${this.description}," +
        " errorMessage=${this.errorMessage}, screenHasFingerprintButtonInKeypad=${this.screenHasFingerprintButtonInKeypad}, pinInputArgument=${this.pinInputArgument}, successMessage=${this.successMessage})"
  }

  /**
   * Carries the texts, the link flag, an optional MFA source and the fingerprint flag for the link
   * trusted device verify PIN destination.
   */
  private class LinkTrustedDeviceVerifyPinAction(
    private val title: String,
    private val description: String,
    private val isLink: Boolean,
    private val mfaSource: MfaSource?,
    private val showFingerprint: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_pinInputRouteFragment_to_linkTrustedDeviceVerifyPinFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putBoolean("isLink", this.isLink)
        // mfaSource may be null, but its type is checked by class: a null is stored under the key
        // when MfaSource qualifies, and an unsupported MfaSource type throws even when the value
        // is null.
        if (Parcelable::class.java.isAssignableFrom(MfaSource::class.java)) {
          result.putParcelable("mfaSource", this.mfaSource as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MfaSource::class.java)) {
          result.putSerializable("mfaSource", this.mfaSource as Serializable?)
        } else {
          throw UnsupportedOperationException(MfaSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("showFingerprint", this.showFingerprint)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      other ?: return false
      if (other::class.java != LinkTrustedDeviceVerifyPinAction::class.java) {
        return false
      }
      other as LinkTrustedDeviceVerifyPinAction
      if (this.title != other.title) {
        return false
      }
      if (this.description != other.description) {
        return false
      }
      if (this.isLink != other.isLink) {
        return false
      }
      if (this.mfaSource != other.mfaSource) {
        return false
      }
      if (this.showFingerprint != other.showFingerprint) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = this.title.hashCode()
      result = 31 * result + this.description.hashCode()
      result = 31 * result + this.isLink.hashCode()
      result = 31 * result + (this.mfaSource?.hashCode() ?: 0)
      result = 31 * result + this.showFingerprint.hashCode()
      return result
    }

    override fun toString(): String = "ActionPinInputRouteFragmentToLinkTrustedDeviceVerifyPinFragment(title=${this.title}, description=${this.description}," +
        " isLink=${this.isLink}, mfaSource=${this.mfaSource}, showFingerprint=${this.showFingerprint})"
  }

  /**
   * Carries the activation reason string for the lock account verify PIN destination.
   */
  private class LockAccountVerifyPinAction(
    private val activationReason: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_pinInputRouteFragment_to_lockAccountVerifyPinFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("activationReason", this.activationReason)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      other ?: return false
      if (other::class.java != LockAccountVerifyPinAction::class.java) {
        return false
      }
      other as LockAccountVerifyPinAction
      if (this.activationReason != other.activationReason) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = this.activationReason.hashCode()
      return result
    }

    override fun toString(): String = "ActionPinInputRouteFragmentToLockAccountVerifyPinFragment(activationReason=${this.activationReason})"
  }

  /**
   * Carries the title and description for the verify PIN destination; it has the same shape as
   * ParkingInputPinAction but a different class and action id.
   */
  private class VerifyPinAction(
    private val title: String,
    private val description: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_pinInputRouteFragment_to_verifyPinFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("description", this.description)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      other ?: return false
      // This exact class check stops a VerifyPinAction from equalling a ParkingInputPinAction that
      // has the same title and description.
      if (other::class.java != VerifyPinAction::class.java) {
        return false
      }
      other as VerifyPinAction
      if (this.title != other.title) {
        return false
      }
      if (this.description != other.description) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = this.title.hashCode()
      result = 31 * result + this.description.hashCode()
      return result
    }

    /**
     * toString prints both field values as they are, so titles and descriptions appear wherever
     * the action is printed.
     */
    override fun toString(): String = "ActionPinInputRouteFragmentToVerifyPinFragment(title=${this.title}, description=${this.description})"
  }
}
