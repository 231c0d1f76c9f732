/*
 * Models the result of linking a mobile number as a closed set of six states, each able to write
 * itself to an Android Parcel and to expose a static CREATOR that reads it back. The three data
 * classes carry string fields, and the three data objects carry no data and write a single
 * placeholder int. Reads are positional, so each createFromParcel must consume exactly what its
 * writeToParcel wrote, field for field and in the same order. When a status is nested with
 * writeParcelable, the parcel records the concrete class, and that class's CREATOR is used on
 * read.
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Parcel
import android.os.Parcelable

sealed class LinkMobileNumberStatus : Parcelable {
    data class New(val mobileNumber: String) : LinkMobileNumberStatus() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(mobileNumber)
        }

        class NewCreator : Parcelable.Creator<New> {
            override fun createFromParcel(parcel: Parcel): New {
                // A null mobileNumber in the parcel would make readString return null and the !!
                // throw.
                return New(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<New?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<New> = NewCreator()
        }
    }

    data class NonSetelLinkedAndInactive(
        val accountName: String?,
        val accountId: String?
    ) : LinkMobileNumberStatus() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeString accepts null and readString returns it unchanged, so both optional
            // fields keep their nulls through the round trip.
            dest.writeString(accountName)
            dest.writeString(accountId)
        }

        class NonSetelLinkedAndInactiveCreator : Parcelable.Creator<NonSetelLinkedAndInactive> {
            override fun createFromParcel(parcel: Parcel): NonSetelLinkedAndInactive {
                // Argument order mirrors the write order, accountName then accountId; swapping
                // either side would silently exchange the two values.
                return NonSetelLinkedAndInactive(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<NonSetelLinkedAndInactive?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NonSetelLinkedAndInactive> =
                NonSetelLinkedAndInactiveCreator()
        }
    }

    data class NonSetelLinkedAndActive(
        val mobileNumber: String,
        val registrationId: String?,
        val participantId: String?,
        val accountName: String?,
        val accountId: String?
    ) : LinkMobileNumberStatus() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Five strings in a fixed order; only mobileNumber is required, while the other four
            // may be null.
            dest.writeString(mobileNumber)
            dest.writeString(registrationId)
            dest.writeString(participantId)
            dest.writeString(accountName)
            dest.writeString(accountId)
        }

        class NonSetelLinkedAndActiveCreator : Parcelable.Creator<NonSetelLinkedAndActive> {
            override fun createFromParcel(parcel: Parcel): NonSetelLinkedAndActive {
                // Positional reads mirror writeToParcel: mobileNumber (asserted non-null), then
                // registrationId, participantId, accountName and accountId.
                return NonSetelLinkedAndActive(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<NonSetelLinkedAndActive?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NonSetelLinkedAndActive> =
                NonSetelLinkedAndActiveCreator()
        }
    }

    data object SetelLinked : LinkMobileNumberStatus() {
        @JvmField
        val CREATOR: Parcelable.Creator<SetelLinked> = SetelLinkedCreator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The 1 is only a placeholder; the creator reads it and ignores its value.
            dest.writeInt(1)
        }

        class SetelLinkedCreator : Parcelable.Creator<SetelLinked> {
            override fun createFromParcel(parcel: Parcel): SetelLinked {
                // Consumes the placeholder so the parcel position stays in step with what was
                // written, then returns the shared object instance.
                parcel.readInt()
                return SetelLinked
            }

            override fun newArray(size: Int): Array<SetelLinked?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object Error : LinkMobileNumberStatus() {
        @JvmField
        val CREATOR: Parcelable.Creator<Error> = ErrorCreator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Same placeholder scheme as SetelLinked: one int written and discarded on read.
            dest.writeInt(1)
        }

        class ErrorCreator : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                // Returning the object itself keeps identity checks and when-branches on Error
                // working after the round trip.
                parcel.readInt()
                return Error
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object AccountNotVerified : LinkMobileNumberStatus() {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountNotVerified> = AccountNotVerifiedCreator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Placeholder int, matched by the single readInt in AccountNotVerifiedCreator.
            dest.writeInt(1)
        }

        class AccountNotVerifiedCreator : Parcelable.Creator<AccountNotVerified> {
            override fun createFromParcel(parcel: Parcel): AccountNotVerified {
                // Drops the placeholder and returns the one AccountNotVerified instance.
                parcel.readInt()
                return AccountNotVerified
            }

            override fun newArray(size: Int): Array<AccountNotVerified?> {
                return arrayOfNulls(size)
            }
        }
    }
}
