/*
 * A Runnable that resumes the given fragment's postponed enter transition when it is run.
 */
package com.alsaria.zap.guestmode.inbox

import android.view.View

class PostponedEnterTransitionStarter(
    val view: View,
    val fragment: GuestInboxDetailsFragment,
) : Runnable {

    override fun run() {
        fragment.startPostponedEnterTransition()
    }
}
