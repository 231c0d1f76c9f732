/*
 * Defines the closed set of arguments that open the PIN input screen, each case carrying only the
 * data its flow needs, and makes every case a hand-written Parcelable so it can pass through an
 * Intent or Bundle. Cases with no data are Kotlin objects: writeToParcel writes one placeholder
 * int, and the creator reads that int back and returns the same singleton. Cases with data are
 * data classes whose companion CREATOR must read fields in exactly the order writeToParcel wrote
 * them. Strings use writeString/readString, required strings are forced with !!, amounts go
 * through Java serialization, and nested Parcelables are written with their class name and read
 * with a class loader. Every describeContents returns 0, so no case reports file descriptors in
 * its contents.
 */
package com.alsaria.zap.pininput

import android.os.Parcel
import android.os.Parcelable
import com.alsaria.zap.domain.entity.circles.CirclesMemberAdded
import com.alsaria.zap.home.MfaSource
import com.alsaria.zap.pininput.usecases.changepin.ChangePinFragment
import java.math.BigDecimal
import kotlinx.parcelize.parcelableCreator
import my.setel.client.model.payments.AutoTopUpInput

/**
 * Being sealed, every subclass is declared in this file, so a when over PinInputArgument can be
 * exhaustive; adding a case means adding its own writeToParcel, describeContents and a static
 * CREATOR, because nothing here is generated.
 */
sealed class PinInputArgument : Parcelable {
    /**
     * A no-data case: the parcel carries no fields, only a placeholder that keeps writer and
     * reader paired.
     */
    object DisableFingerprint : PinInputArgument() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DisableFingerprint> {
            override fun createFromParcel(parcel: Parcel): DisableFingerprint {
                // This read must consume exactly the one int written in writeToParcel below, so
                // that anything written after this argument in the same parcel starts at the right
                // position.
                parcel.readInt() // dummy value
                // Returning the existing singleton rather than building a new instance keeps
                // identity and is-checks valid after a round trip through a parcel.
                return DisableFingerprint
            }

            override fun newArray(size: Int): Array<DisableFingerprint?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // The value 1 is never inspected on read; only the count of ints written matters, and
            // it must match the single readInt in the creator above.
            dest.writeInt(1)
        }
    }

    /**
     * Same placeholder protocol as DisableFingerprint: one int out, one int in, singleton
     * returned.
     */
    object EditEmail : PinInputArgument() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EditEmail> {
            override fun createFromParcel(parcel: Parcel): EditEmail {
                parcel.readInt() // dummy value
                return EditEmail
            }

            override fun newArray(size: Int): Array<EditEmail?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }
    }

    /**
     * No-data case; its creator below reads the placeholder without a comment but follows the same
     * one-int rule.
     */
    object HostedCheckoutLinkTrustedDevice : PinInputArgument() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HostedCheckoutLinkTrustedDevice> {
            override fun createFromParcel(parcel: Parcel): HostedCheckoutLinkTrustedDevice {
                parcel.readInt()
                return HostedCheckoutLinkTrustedDevice
            }

            override fun newArray(size: Int): Array<HostedCheckoutLinkTrustedDevice?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }
    }

    /**
     * Written and read in the order amount, storeName, errorMessage; storeName is required and
     * errorMessage may be null.
     */
    data class ShopInCarPurchase(
        val amount: BigDecimal,
        val storeName: String,
        val errorMessage: String?,
    ) : PinInputArgument() {
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            with(parcel) {
                // writeSerializable keeps the BigDecimal's scale, so an amount of 10.50 comes back
                // as 10.50 with scale 2, and the rebuilt data class compares equal to the
                // original, since BigDecimal.equals treats 10.5 and 10.50 as different.
                writeSerializable(amount)
                writeString(storeName)
                writeString(errorMessage)
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<ShopInCarPurchase> {
                    override fun createFromParcel(parcel: Parcel): ShopInCarPurchase =
                        with(parcel) {
                            // Reads mirror the write order; readString()!! throws
                            // NullPointerException if storeName was somehow written as null, while
                            // errorMessage is allowed to come back as null.
                            ShopInCarPurchase(
                                amount = readSerializable() as BigDecimal,
                                storeName = readString()!!,
                                errorMessage = readString(),
                            )
                        }

                    override fun newArray(size: Int): Array<ShopInCarPurchase?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * No-data case using the one-int placeholder protocol.
     */
    object Preference : PinInputArgument() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Preference> {
            override fun createFromParcel(parcel: Parcel): Preference {
                parcel.readInt()
                return Preference
            }

            override fun newArray(size: Int): Array<Preference?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }
    }

    /**
     * The only field is a nullable message defaulting to null; writeString and readString carry
     * null through, so CafeMesraPurchase() round-trips to an equal instance.
     */
    data class CafeMesraPurchase(
        val errorMessage: String? = null,
    ) : PinInputArgument() {
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeString(errorMessage)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<CafeMesraPurchase> {
                    // A single readString matches the single writeString in writeToParcel; no null
                    // check is needed because the constructor accepts null.
                    override fun createFromParcel(parcel: Parcel): CafeMesraPurchase = CafeMesraPurchase(parcel.readString())

                    override fun newArray(size: Int): Array<CafeMesraPurchase?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * Carries one required string.
     */
    data class Security(
        val deeplinkType: String,
    ) : PinInputArgument() {
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeString(deeplinkType)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<Security> {
                    // The !! makes a null deeplinkType fail immediately with NullPointerException
                    // when unparcelling, instead of producing an instance with a null non-null
                    // field.
                    override fun createFromParcel(parcel: Parcel): Security = Security(parcel.readString()!!)

                    override fun newArray(size: Int): Array<Security?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * Holds a list of members; an empty list is written as a count of 0 and read back as an empty
     * list.
     */
    data class AddCirclesMember(val members: List<CirclesMemberAdded>) : PinInputArgument() {
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            // The count goes first. Members follow inline with no class name, so the reader must
            // call CirclesMemberAdded's creator directly rather than readParcelable.
            parcel.writeInt(members.size)
            // Each member writes its own fields with the same flags; the list itself adds no
            // per-item marker, so the count written just before is the only thing telling the
            // reader where the list ends.
            members.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<AddCirclesMember> {
                    override fun createFromParcel(parcel: Parcel): AddCirclesMember {
                        // The count must be read before any member, matching the order in
                        // writeToParcel.
                        val size = parcel.readInt()
                        // Pre-sizing the list with the count avoids regrowth; for a count of 3 the
                        // loop below runs for i = 0, 1, 2.
                        val members = ArrayList<CirclesMemberAdded>(size)
                        for (i in 0 until size) {
                            // parcelableCreator from kotlinx.parcelize fetches
                            // CirclesMemberAdded's CREATOR, whose createFromParcel consumes one
                            // member's fields per call, advancing the parcel position for the next
                            // member.
                            members.add(parcelableCreator<CirclesMemberAdded>().createFromParcel(parcel))
                        }
                        return AddCirclesMember(members)
                    }

                    override fun newArray(size: Int): Array<AddCirclesMember?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * Carries only a monthly limit amount, serialized the same way as ShopInCarPurchase.amount.
     */
    data class CirclesSetMonthlyLimit(
        val amount: BigDecimal,
    ) : PinInputArgument() {
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            with(parcel) {
                // The BigDecimal goes through Java serialization, so its scale is kept exactly as
                // set by the caller.
                writeSerializable(amount)
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<CirclesSetMonthlyLimit> {
                    // The cast to BigDecimal matches the serialized type; a parcel holding
                    // anything else at this position would throw ClassCastException here.
                    override fun createFromParcel(parcel: Parcel): CirclesSetMonthlyLimit =
                        CirclesSetMonthlyLimit(amount = parcel.readSerializable() as BigDecimal)

                    override fun newArray(size: Int): Array<CirclesSetMonthlyLimit?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * Both fields are required strings with the same type, so the read order must match the write
     * order exactly; swapping the two reads would silently exchange token and id instead of
     * failing.
     */
    data class ResendInvitation(
        val invitationToken: String,
        val memberId: String,
    ) : PinInputArgument() {
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            // Token first, then member id; the creator below reads them in this order.
            parcel.writeString(invitationToken)
            parcel.writeString(memberId)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<ResendInvitation> {
                    // Either readString()!! throws NullPointerException if the corresponding value
                    // was written as null.
                    override fun createFromParcel(parcel: Parcel): ResendInvitation =
                        ResendInvitation(
                            invitationToken = parcel.readString()!!,
                            memberId = parcel.readString()!!,
                        )

                    override fun newArray(size: Int): Array<ResendInvitation?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * Carries a nested Parcelable plus two flags, written in that order.
     */
    data class AutoTopup(
        val autoTopupInput: AutoTopUpInput,
        val isAutoTopupActivated: Boolean,
        val isUpdate: Boolean,
    ) : PinInputArgument() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeParcelable records the nested object's class name ahead of its contents, so the
            // reader can find its CREATOR without knowing the concrete type in advance.
            parcel.writeParcelable(autoTopupInput, flags)
            // Booleans are stored as ints: true becomes 1 and false becomes 0, so an activated,
            // non-update setup writes 1 then 0.
            parcel.writeInt(if (isAutoTopupActivated) 1 else 0)
            parcel.writeInt(if (isUpdate) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AutoTopup> {
                override fun createFromParcel(parcel: Parcel): AutoTopup {
                    // The nested object is read first with this class's loader to resolve its
                    // recorded class name, and !! rejects a null; each flag is decoded as
                    // readInt() != 0, so any non-zero int reads as true.
                    return AutoTopup(
                        autoTopupInput = parcel.readParcelable(AutoTopup::class.java.classLoader)!!,
                        isAutoTopupActivated = parcel.readInt() != 0,
                        isUpdate = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<AutoTopup?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * No-data case; same one-int placeholder protocol as the other objects.
     */
    object ActiveCharger : PinInputArgument() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActiveCharger> {
            override fun createFromParcel(parcel: Parcel): ActiveCharger {
                parcel.readInt() // dummy value
                return ActiveCharger
            }

            override fun newArray(size: Int): Array<ActiveCharger?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // Must stay a single int to match the single readInt in this object's creator.
            dest.writeInt(1)
        }
    }

    /**
     * No-data case; the placeholder keeps writeToParcel and createFromParcel symmetric.
     */
    object TollEnableVehicle : PinInputArgument() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TollEnableVehicle> {
            override fun createFromParcel(parcel: Parcel): TollEnableVehicle {
                parcel.readInt() // dummy value
                return TollEnableVehicle
            }

            override fun newArray(size: Int): Array<TollEnableVehicle?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }
    }

    /**
     * No-data case using the one-int placeholder.
     */
    object Notification : PinInputArgument() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Notification> {
            override fun createFromParcel(parcel: Parcel): Notification {
                parcel.readInt() // dummy value
                return Notification
            }

            override fun newArray(size: Int): Array<Notification?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }
    }

    /**
     * No-data case using the one-int placeholder.
     */
    object DuitNowNadRequest : PinInputArgument() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DuitNowNadRequest> {
            override fun createFromParcel(parcel: Parcel): DuitNowNadRequest {
                parcel.readInt() // dummy value
                return DuitNowNadRequest
            }

            override fun newArray(size: Int): Array<DuitNowNadRequest?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }
    }

    /**
     * No-data case using the one-int placeholder.
     */
    object DuitNowTransactionLimitPasscode : PinInputArgument() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DuitNowTransactionLimitPasscode> {
            override fun createFromParcel(parcel: Parcel): DuitNowTransactionLimitPasscode {
                parcel.readInt() // dummy value
                return DuitNowTransactionLimitPasscode
            }

            override fun newArray(size: Int): Array<DuitNowTransactionLimitPasscode?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }
    }

    /**
     * No-data case using the one-int placeholder.
     */
    object EditProfile : PinInputArgument() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EditProfile> {
            override fun createFromParcel(parcel: Parcel): EditProfile {
                parcel.readInt() // dummy value
                return EditProfile
            }

            override fun newArray(size: Int): Array<EditProfile?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }
    }

    /**
     * No-data case using the one-int placeholder.
     */
    object OneTapFuel : PinInputArgument() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OneTapFuel> {
            override fun createFromParcel(parcel: Parcel): OneTapFuel {
                parcel.readInt() // dummy value
                return OneTapFuel
            }

            override fun newArray(size: Int): Array<OneTapFuel?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }
    }

    /**
     * Optional error message, null by default; null survives the parcel round trip as null.
     */
    data class StreetParkingAddSession(
        val errorMessage: String? = null,
    ) : PinInputArgument() {
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeString(errorMessage)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<StreetParkingAddSession> {
                    // One readString for the one writeString above; a null message yields
                    // StreetParkingAddSession(errorMessage = null).
                    override fun createFromParcel(parcel: Parcel): StreetParkingAddSession =
                        StreetParkingAddSession(
                            errorMessage = parcel.readString(),
                        )

                    override fun newArray(size: Int): Array<StreetParkingAddSession?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * Optional error string defaulting to null, written and read as a single nullable string.
     */
    data class StorePurchase(
        val error: String? = null,
    ) : PinInputArgument() {
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeString(error)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<StorePurchase> {
                    override fun createFromParcel(parcel: Parcel): StorePurchase =
                        StorePurchase(
                            error = parcel.readString(),
                        )

                    override fun newArray(size: Int): Array<StorePurchase?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * Optional success message defaulting to null, carried as a single nullable string.
     */
    data class DealPurchase(
        val topUpSuccessMessage: String? = null,
    ) : PinInputArgument() {
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeString(topUpSuccessMessage)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<DealPurchase> {
                    override fun createFromParcel(parcel: Parcel): DealPurchase = DealPurchase(parcel.readString())

                    override fun newArray(size: Int): Array<DealPurchase?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * No-data case; its creator reads the placeholder int without keeping it.
     */
    object ParkingEnableVehicle : PinInputArgument() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParkingEnableVehicle> {
            override fun createFromParcel(parcel: Parcel): ParkingEnableVehicle {
                parcel.readInt()
                return ParkingEnableVehicle
            }

            override fun newArray(size: Int): Array<ParkingEnableVehicle?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }
    }

    /**
     * No-data case; its creator reads the placeholder int without keeping it.
     */
    object ParkingInputPin : PinInputArgument() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParkingInputPin> {
            override fun createFromParcel(parcel: Parcel): ParkingInputPin {
                parcel.readInt()
                return ParkingInputPin
            }

            override fun newArray(size: Int): Array<ParkingInputPin?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }
    }

    /**
     * No-data case using the one-int placeholder.
     */
    object Registration : PinInputArgument() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Registration> {
            override fun createFromParcel(parcel: Parcel): Registration {
                parcel.readInt() // dummy value
                return Registration
            }

            override fun newArray(size: Int): Array<Registration?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }
    }

    /**
     * No-data case using the one-int placeholder.
     */
    object PayAmount : PinInputArgument() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PayAmount> {
            override fun createFromParcel(parcel: Parcel): PayAmount {
                parcel.readInt()
                return PayAmount
            }

            override fun newArray(size: Int): Array<PayAmount?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }
    }

    /**
     * No-data case using the one-int placeholder.
     */
    object ChangePasscode : PinInputArgument() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChangePasscode> {
            override fun createFromParcel(parcel: Parcel): ChangePasscode {
                parcel.readInt()
                return ChangePasscode
            }

            override fun newArray(size: Int): Array<ChangePasscode?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }
    }

    /**
     * Carries one required reason string; a null read back makes the creator throw
     * NullPointerException through !!.
     */
    data class LockAccount(
        val activationReason: String,
    ) : PinInputArgument() {
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeString(activationReason)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<LockAccount> {
                    override fun createFromParcel(parcel: Parcel): LockAccount = LockAccount(parcel.readString()!!)

                    override fun newArray(size: Int): Array<LockAccount?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * Written in the order phoneToken, emailToken, otpToken, source; the first two may be null,
     * the last two are required.
     */
    data class ChangePinOtpToken(
        val phoneToken: String?,
        val emailToken: String?,
        val otpToken: String,
        val source: ChangePinFragment.Source,
    ) : PinInputArgument() {
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeString(phoneToken)
            parcel.writeString(emailToken)
            parcel.writeString(otpToken)
            // The enum is stored by name, not ordinal, so reordering Source's constants keeps old
            // parcels readable, but renaming a constant would not.
            parcel.writeString(source.name)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChangePinOtpToken> =
                object : Parcelable.Creator<ChangePinOtpToken> {
                    override fun createFromParcel(parcel: Parcel): ChangePinOtpToken {
                        // valueOf throws IllegalArgumentException if the stored name matches no
                        // Source constant, and the !! before it throws if the name was missing.
                        return ChangePinOtpToken(
                            phoneToken = parcel.readString(),
                            emailToken = parcel.readString(),
                            otpToken = parcel.readString()!!,
                            source = parcel.readString()!!.let(ChangePinFragment.Source::valueOf),
                        )
                    }

                    override fun newArray(size: Int): Array<ChangePinOtpToken?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * The nested source is optional and defaults to null.
     */
    data class LinkTrustedDevice(
        val mfaSource: MfaSource? = null,
    ) : PinInputArgument() {
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            // writeParcelable with a null value writes only a null marker, and readParcelable then
            // returns null, so LinkTrustedDevice() round-trips unchanged.
            parcel.writeParcelable(mfaSource, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LinkTrustedDevice> {
                override fun createFromParcel(parcel: Parcel): LinkTrustedDevice {
                    // The class loader of this class is used to resolve the nested Parcelable's
                    // recorded class name; no !! here because mfaSource is nullable.
                    return LinkTrustedDevice(mfaSource = parcel.readParcelable(LinkTrustedDevice::class.java.classLoader))
                }

                override fun newArray(size: Int): Array<LinkTrustedDevice?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A single flag defaulting to true, so UnLinkTrustedDevice() writes 1.
     */
    data class UnLinkTrustedDevice(
        val showFingerprint: Boolean = true,
    ) : PinInputArgument() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Stored as 1 or 0 and decoded in the creator with != 0, so any non-zero int reads
            // back as true.
            dest.writeInt(if (showFingerprint) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UnLinkTrustedDevice> {
                override fun createFromParcel(parcel: Parcel): UnLinkTrustedDevice {
                    return UnLinkTrustedDevice(
                        showFingerprint = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<UnLinkTrustedDevice?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Written in the order flag, then source; the reader must take the int before the string.
     */
    data class SecuritySettings(
        val buttonBackIsArrow: Boolean = true,
        val source: String,
    ) : PinInputArgument() {
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            // The boolean flag is encoded as 1 or 0 ahead of the source string.
            parcel.writeInt(if (buttonBackIsArrow) 1 else 0)
            parcel.writeString(source)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<SecuritySettings> {
                    // The flag is decoded with != 0 and source is forced with !!, throwing
                    // NullPointerException if a null string was stored.
                    override fun createFromParcel(parcel: Parcel): SecuritySettings =
                        SecuritySettings(
                            buttonBackIsArrow = parcel.readInt() != 0,
                            source = parcel.readString()!!,
                        )

                    override fun newArray(size: Int): Array<SecuritySettings?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * No-data case; like every object here it writes one int and reads one int back, returning the
     * singleton.
     */
    object RequirePasscode : PinInputArgument() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequirePasscode> {
            override fun createFromParcel(parcel: Parcel): RequirePasscode {
                parcel.readInt() // Read a dummy integer, the content is irrelevant
                return RequirePasscode
            }

            override fun newArray(size: Int): Array<RequirePasscode?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1) // Write a dummy integer as content is irrelevant
        }
    }
}
