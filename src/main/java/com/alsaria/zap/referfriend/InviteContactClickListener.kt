/*
 * Handles a debounced tap on the invite-contact control. It records an analytics event first, then
 * passes the referral text to one of two fragment share methods. The READ_CONTACTS permission,
 * checked at click time, decides which method is used.
 */
package com.alsaria.zap.referfriend

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.DebouncedClickListener
import com.alsaria.zap.analytics.EventName
import kotlin.jvm.internal.Ref

class InviteContactClickListener(
    delayInMillis: Long,
    private val fragment: ReferFriendFragment,
    private val ref: Ref.ObjectRef<String>,
) : DebouncedClickListener(delayInMillis) {

    override fun onDebouncedClick(view: View) {
        fragment.analyticManager.trackEvent(EventName.APP_REFER_FRIEND_INVITE_CONTACT)
        // Contacts access decides which invite path is taken
        if (ContextCompat.checkSelfPermission(
                fragment.requireActivity(),
                Manifest.permission.READ_CONTACTS,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The text is read from the shared reference when the click happens, so any value
            // written to it after construction is used.
            fragment.shareViaSms(ref.element)
        } else {
            fragment.shareViaSmsApp(ref.element)
        }
    }
}
