/*
 * Describes the verification form: a title, button text, a list of fields and optional text shown
 * after submit. Gson parses it, and it is parcelled for Android. The field list is stored as a
 * count followed by each field in order, and the Creator reads back the same sequence.
 */
package my.setel.client.model.rewards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BadgeVerificationFormDto(
  @SerializedName("title")
  val title: String,
  @SerializedName("submitButtonText")
  val submitButtonText: String,
  @SerializedName("fields")
  val fields: List<BadgeVerificationFormFieldDto>,
  @SerializedName("onSubmitText")
  val onSubmitText: String? = null,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    dest.writeString(submitButtonText)
    // The count tells the reader how many field records follow; an empty list writes 0 and nothing
    // after it.
    dest.writeInt(fields.size)
    fields.forEach {
      it.writeToParcel(dest, flags)
    }
    dest.writeString(onSubmitText)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BadgeVerificationFormDto> = Creator()

  }

  class Creator : Parcelable.Creator<BadgeVerificationFormDto> {
    override fun createFromParcel(parcel: Parcel): BadgeVerificationFormDto {
      val title = parcel.readString()!!
      val submitButtonText = parcel.readString()!!
      val fieldsSize = parcel.readInt()
      val fields = ArrayList<BadgeVerificationFormFieldDto>(fieldsSize)
      for (i in 0 until fieldsSize) {
        fields.add(BadgeVerificationFormFieldDto.CREATOR.createFromParcel(parcel))
      }
      // This is read after the fields and without !!, because a null written for a missing
      // onSubmitText comes back as null.
      val onSubmitText = parcel.readString()
      return BadgeVerificationFormDto(
        title = title,
        submitButtonText = submitButtonText,
        fields = fields,
        onSubmitText = onSubmitText,
      )
    }

    override fun newArray(size: Int): Array<BadgeVerificationFormDto?> {
      return Array(size) { null }
    }

  }
}
