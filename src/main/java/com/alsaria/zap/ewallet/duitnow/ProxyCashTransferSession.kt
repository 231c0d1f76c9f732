/*
 * Holds the state of one proxy-based cash transfer, from the chosen receiver through to the
 * completed transaction, and lets it travel between screens as a Parcelable. The first four fields
 * are required. The rest default to null and are filled in as the transfer moves along. A Parcel
 * has no keys, so writeToParcel and the nested creator must handle the fields in the same order.
 * The SerializedName annotations give the JSON names Gson uses.
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.alsaria.zap.utils.formatProxyValue
import java.util.Date
import my.setel.client.model.payments.DuitNowInstitutionDto
import my.setel.client.model.payments.ProxyType

data class ProxyCashTransferSession(
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("proxyType")
    val proxyType: ProxyType,
    @SerializedName("proxyValue")
    val proxyValue: String,
    @SerializedName("receiverName")
    val receiverName: String,
    @SerializedName("passportCountryName")
    val passportCountryName: String? = null,
    @SerializedName("contactId")
    val contactId: String? = null,

    @SerializedName("pin")
    val pin: String? = null,
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("reference")
    val reference: String? = null,
    @SerializedName("transactionId")
    val transactionId: String? = null,
    @SerializedName("duitNowId")
    val duitNowId: String? = null,
    @SerializedName("transactedAt")
    val transactedAt: Date? = null,
    @SerializedName("selectedInstitution")
    val selectedInstitution: DuitNowInstitutionDto? = null
): Parcelable {
    /**
     * Returns the formatted proxy value for display purposes based on the proxy type
     */
    fun getDisplayProxyValue(): String {
        // An empty institution name becomes null, so formatProxyValue gets the same input as when
        // no institution is selected.
        val bankName = selectedInstitution?.defaultName?.takeIf { it.isNotEmpty() }
        return proxyValue.formatProxyValue(
            proxyType = proxyType,
            institutionName = bankName
        )
    }

    /**
     * Returns the formatted proxy value including the passport country name
     */
    fun getDisplayProxyValueWithCountry(): String {
        val bankName = selectedInstitution?.defaultName?.takeIf { it.isNotEmpty() }
        return proxyValue.formatProxyValue(
            proxyType = proxyType,
            passportCountryName = passportCountryName,
            institutionName = bankName
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order. Any new field must be written here and read in
     * createFromParcel at the same position, or every later value is read from the wrong slot.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        dest.writeParcelable(proxyType, flags)
        dest.writeString(proxyValue)
        dest.writeString(receiverName)
        dest.writeString(passportCountryName)
        dest.writeString(contactId)
        dest.writeString(pin)
        dest.writeString(amount)
        dest.writeString(reference)
        dest.writeString(transactionId)
        dest.writeString(duitNowId)
        // Parcel has no dedicated Date writer, so the date goes in as a Serializable and is cast
        // back on read.
        dest.writeSerializable(transactedAt)
        dest.writeParcelable(selectedInstitution, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProxyCashTransferSession> =
            ProxyCashTransferSessionCreator()
    }

    class ProxyCashTransferSessionCreator: Parcelable.Creator<ProxyCashTransferSession> {
        override fun createFromParcel(parcel: Parcel): ProxyCashTransferSession {
            // Reads the arguments by position, in the order writeToParcel wrote them. The not-null
            // assertions on the first four make a parcel holding null there throw, instead of
            // building a session that lacks required fields.
            return ProxyCashTransferSession(
                parcel.readString()!!,
                parcel.readParcelable(ProxyCashTransferSession::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readParcelable(ProxyCashTransferSession::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ProxyCashTransferSession?> =
            arrayOfNulls(size)
    }
}
