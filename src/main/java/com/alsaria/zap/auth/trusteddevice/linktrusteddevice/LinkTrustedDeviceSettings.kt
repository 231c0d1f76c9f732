/*
 * Parcelable variants of the link-trusted-device screen setup, each fixing a title string resource
 * and whether the do-it-later choice is hidden.
 */
package com.alsaria.zap.auth.trusteddevice.linktrusteddevice

import android.os.Parcelable
import androidx.annotation.StringRes
import com.alsaria.zap.R
import kotlinx.parcelize.Parcelize

sealed class LinkTrustedDeviceSettings(
  @StringRes val title: Int,
  val isHideDoItLater: Boolean
) : Parcelable {

  @Parcelize
  data class Dashboard(
    val isHideSkipOption: Boolean,
    val isNewUser: Boolean
  ) : LinkTrustedDeviceSettings(R.string.auth_link_trusted_devices_settings_title, false)

  /**
   * This and DefaultSettings share the error title and hide the later choice; only Dashboard shows
   * it.
   */
  @Parcelize
  data class ExistingLinkedDevice(
    val maskedPhoneNumber: String
  ) : LinkTrustedDeviceSettings(R.string.auth_link_trusted_devices_error_title, true)

  @Parcelize
  object DefaultSettings :
    LinkTrustedDeviceSettings(R.string.auth_link_trusted_devices_error_title, true)
}
