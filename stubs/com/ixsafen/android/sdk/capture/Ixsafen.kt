// Stands in for the identity-verification capture SDK's entry point (com.ixsafen.android.sdk.capture.Ixsafen),
// which the bundled copy under src/main/java lacks and the registry doesn't serve: only its check
// whether the current process is the separate one that the SDK runs its screens in, i.e. any
// process of the app other than its main one (named after the package); a name that can't be read
// counts as the main process.
package com.ixsafen.android.sdk.capture

import android.app.Application
import android.content.Context
import android.os.Build

interface Ixsafen {
    companion object {
        fun isIxsafenProcess(context: Context): Boolean =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                Application.getProcessName()?.let { it != context.packageName } == true
    }
}
