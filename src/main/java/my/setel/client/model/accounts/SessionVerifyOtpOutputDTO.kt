/*
 * Holds the result of verifying a session OTP. Gson fills it from JSON, and it can also be passed
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and CREATOR reads them back by position in that same order, so the two must always change
 * together. The account state travels in JSON as its value string through the nested Adapter, but
 * in a Parcel as its constant name. The optional nested Approval is preceded by a 0/1 presence
 * marker and parcels its own fields in the same positional way.
 */
package my.setel.client.model.accounts

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.util.Date

data class SessionVerifyOtpOutputDTO (

    @SerializedName("otpToken")
    val otpToken: kotlin.String,
    @SerializedName("phoneToken")
    val phoneToken: kotlin.String?,
    @SerializedName("emailToken")
    val emailToken: kotlin.String?,
    @SerializedName("accountState")
    val accountState: AccountStateEnum,
    @SerializedName("approval")
    val approval: Approval? = null

): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in this order: otpToken, phoneToken, emailToken, state name, then the approval marker
     * and fields. createFromParcel depends on exactly this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(otpToken)
            writeString(phoneToken)
            writeString(emailToken)
            // Writes the constant name, such as WALLET_LINKED, not the JSON value "wallet-linked",
            // because createFromParcel restores it with valueOf, which matches names.
            writeString(accountState.name)
            // The marker tells the reader whether Approval fields follow. With 0 the reader stops,
            // and with 1 it hands the rest of the parcel to Approval.CREATOR.
            if (approval == null) {
                writeInt(0);
            } else {
                writeInt(1);
                approval.writeToParcel(this, flags)
            }
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionVerifyOtpOutputDTO> = object : Parcelable.Creator<SessionVerifyOtpOutputDTO> {
            override fun createFromParcel(source: Parcel): SessionVerifyOtpOutputDTO {
                 // otpToken and the state name are cast to non-null String. A null read from
                 // either position makes the cast fail instead of building the object.
                 return SessionVerifyOtpOutputDTO(
                     source.readString() as kotlin.String,
                     source.readString(),
                     source.readString(),
                     AccountStateEnum.valueOf(source.readString()  as kotlin.String),
                     if(source.readInt() == 0) null else Approval.CREATOR.createFromParcel(source)
                 )
            }

            override fun newArray(size: Int): Array<SessionVerifyOtpOutputDTO?> {
                return arrayOfNulls<SessionVerifyOtpOutputDTO?>(size)
            }
        }
    }

    /**
     *
     * Values: WALLET_LINKED,CREATE_ACCOUNT,WALLET_NOT_REGISTERED,SET_PROMO_CODE,CREATING_WALLET
     */

    @JsonAdapter(AccountStateEnum.Adapter::class)
    enum class AccountStateEnum(val value: kotlin.String) {
        WALLET_LINKED("wallet-linked"),
        CREATE_ACCOUNT("createAccount"),
        WALLET_NOT_REGISTERED("wallet-not-registered"),
        SET_PROMO_CODE("setPromoCode"),
        CREATING_WALLET("creating-wallet");

        override fun toString(): kotlin.String = value


        class Adapter : TypeAdapter<AccountStateEnum>() {
            /**
             * nextString consumes one string token. fromValue returns null when it matches no
             * value, for example when the JSON holds the name "WALLET_LINKED" instead of
             * "wallet-linked".
             */
            override fun read(jsonReader: JsonReader): AccountStateEnum? {
                with(jsonReader) {
                    return fromValue(nextString())
                }
            }

            override fun write(jsonWriter: JsonWriter, enumeration: AccountStateEnum) {
                with(jsonWriter) {
                    value(enumeration.toString())
                }
            }

        }

        companion object {
            /**
             * Scans every constant and compares against value, the JSON spelling, with a
             * case-sensitive equality. "createaccount" therefore gives null.
             */
            fun fromValue(text: kotlin.String): AccountStateEnum? {
                values().forEach {
                    if (text == it.value) {
                        return it
                    }
                }
                return null
            }
        }
    }

    data class Approval (
        @SerializedName("expiredAt")
        val expiredAt: Date? = null,
        @SerializedName("subUrl")
        val subUrl: kotlin.String? = null,
        @SerializedName("required")
        val required: kotlin.Boolean? = null
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                // expiredAt goes through Java serialization, which accepts null; the reader casts
                // the result back to Date?.
                writeSerializable(expiredAt)
                writeString(subUrl)
                // A nullable Boolean needs up to two ints. required=false writes 1 then 0, and
                // null writes only 0. The reader reads the second int only after a non-zero
                // marker.
                if( required == null) {
                    writeInt(0);
                } else {
                    writeInt(1);
                    writeInt(if(required) 1 else 0)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Approval> {
                override fun createFromParcel(parcel: Parcel): Approval {
                    return Approval(
                        expiredAt = parcel.readSerializable() as Date?,
                        subUrl = parcel.readString(),
                        required = if(parcel.readInt() == 0) null else parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Approval?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
