/*
 * A feedback record that Gson deserializes and that is Parcelable, so it can be passed in Android
 * bundles and intents. writeToParcel and Creator.createFromParcel must handle the fields in the
 * same order, because a Parcel is read back sequentially.
 */
package my.setel.client.model.feedbacks

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserFeedback(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("referenceId")
    val referenceId: String? = null,
    @SerializedName("topic")
    val topic: FeedbackTopicEnum,
    @SerializedName("npsRating")
    val npsRating: Int? = null,
    @SerializedName("feedback")
    val feedback: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(userId)
        dest.writeString(referenceId)
        // Writes the constant name such as "FUELLING", not its display value, because
        // createFromParcel restores it with valueOf.
        dest.writeString(topic.name)
        // A 0/1 marker comes before the rating, so null can be told apart from a real rating of 0.
        if (npsRating == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(npsRating)
        }
        dest.writeString(feedback)
    }

    class Creator : Parcelable.Creator<UserFeedback> {
        override fun createFromParcel(parcel: Parcel): UserFeedback {
            return UserFeedback(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                FeedbackTopicEnum.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserFeedback?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserFeedback> = Creator()
    }
}
