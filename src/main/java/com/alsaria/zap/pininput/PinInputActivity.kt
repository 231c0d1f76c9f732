package com.alsaria.zap.pininput

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import kotlinx.parcelize.Parcelize

/**
 * The activity that asks for the PIN. Only what other files use is declared here: the intent that
 * opens it and the transitions that callers put in that intent.
 */
open class PinInputActivity : AppCompatActivity() {

    /**
     * The slide that callers pass under "extra_enter_transition", "extra_back_transition" and
     * "extra_proceed_transition".
     */
    @Parcelize
    enum class TransitionType : Parcelable {
        SLIDE_IN_RIGHT,
        SLIDE_OUT_LEFT,
        SLIDE_OUT_RIGHT,
    }

    companion object {
        /**
         * The argument goes under "extra_input_type", the key that [PinInputRouteFragment] reads to
         * pick the PIN screen.
         */
        fun newIntent(context: Context, argument: PinInputArgument): Intent =
            Intent(context, PinInputActivity::class.java).putExtra("extra_input_type", argument)
    }
}
