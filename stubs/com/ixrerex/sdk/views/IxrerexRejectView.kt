// Stands in for the document-verification SDK's view of a rejected captured part, which the
// bundled copy under src/main/java lacks: a plain container (no captured image exists here).
package com.ixrerex.sdk.views

import android.content.Context
import android.widget.FrameLayout

class IxrerexRejectView(context: Context) : FrameLayout(context)
