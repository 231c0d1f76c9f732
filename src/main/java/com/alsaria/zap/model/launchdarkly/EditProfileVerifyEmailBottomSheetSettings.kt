/*
 * Holds bottom-sheet text read by Gson as three nullable multilingual fields. @Parcelize generates
 * the Parcelable code, so an instance can be passed in a Bundle or Intent.
 */
package com.alsaria.zap.model.launchdarkly

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class EditProfileVerifyEmailBottomSheetSettings(
    @SerializedName("title")
    val title: MultilingualText? = null,
    @SerializedName("description")
    val description: MultilingualText? = null,
    @SerializedName("buttonTitle")
    val buttonTitle: MultilingualText? = null,
) : Parcelable
