// Stands in for the document-verification SDK's view of a captured part under review, which the
// bundled copy under src/main/java lacks: a plain container (no captured image exists here).
package com.ixrerex.sdk.views

import android.content.Context
import android.widget.FrameLayout

class IxrerexConfirmationView(context: Context) : FrameLayout(context)
