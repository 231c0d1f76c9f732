package com.alsaria.zap.pininput

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.fragment.NavHostFragment
import app.navigation.PinEntryView
import com.alsaria.zap.R
import com.alsaria.zap.ui.activity.NavigationHostActivity
import kotlinx.parcelize.Parcelize

/**
 * The activity that asks for the PIN: it hosts the PIN graph, whose route screen picks the PIN
 * screen from the [PinInputArgument] under "extra_input_type", and it is the [PinEntryView] that
 * those screens hand the PIN to. The caller gets the PIN back under "EXTRA_RESULT_CONFIRMED_PIN",
 * beside whatever data the screen adds.
 */
open class PinInputActivity : NavigationHostActivity(), PinEntryView {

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transition(EXTRA_ENTER_TRANSITION)?.let { overridePendingTransition(it, R.anim.no_animation) }
        // After a configuration change the fragment manager restores the graph with its back stack.
        if (savedInstanceState == null) {
            val navHost = NavHostFragment.create(R.navigation.nav_graph_pin_input, intent.extras)
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, navHost)
                .setPrimaryNavigationFragment(navHost)
                .commit()
        }
    }

    @Suppress("DEPRECATION")
    private fun transition(key: String): Int? =
        when (intent.getParcelableExtra<TransitionType>(key)) {
            TransitionType.SLIDE_IN_RIGHT -> R.anim.slide_in_right
            TransitionType.SLIDE_OUT_LEFT -> R.anim.slide_out_left
            TransitionType.SLIDE_OUT_RIGHT -> R.anim.slide_out_right
            null -> null
        }

    private fun finishWith(transitionKey: String) {
        finish()
        transition(transitionKey)?.let { overridePendingTransition(R.anim.no_animation, it) }
    }

    private fun finishWithPin(pin: String, data: Bundle?) {
        val result = Intent().putExtra(EXTRA_RESULT_CONFIRMED_PIN, pin)
        data?.let { result.putExtras(it) }
        setResult(RESULT_OK, result)
        finishWith(EXTRA_PROCEED_TRANSITION)
    }

    /** The PIN that the screen confirmed or created; by default it goes back to the caller. */
    protected open fun onPinEntered(pin: String) = finishWithPin(pin, null)

    /** Marks the input done for the caller when the flow leaves for another screen instead. */
    protected fun completePinInput() = setResult(RESULT_OK)

    /** Leaves the PIN input for [intent]'s screen. */
    protected fun startNextActivity(intent: Intent) {
        startActivity(intent)
        finishWith(EXTRA_PROCEED_TRANSITION)
    }

    // region PinEntryView

    override fun onPinSubmitted(pin: String) = onPinEntered(pin)

    override fun onPinSubmittedWithData(pin: String, bundle: Bundle) = finishWithPin(pin, bundle)

    override fun onPinCreated(pin: String) = onPinEntered(pin)

    override fun onBack() {
        setResult(RESULT_CANCELED)
        finishWith(EXTRA_BACK_TRANSITION)
    }

    // endregion

    // The PIN screens ask for no further PIN input; the rest is NavigationHostActivity's.
    override fun showPinInput() = Unit

    companion object {
        private const val EXTRA_RESULT_CONFIRMED_PIN = "EXTRA_RESULT_CONFIRMED_PIN"
        private const val EXTRA_ENTER_TRANSITION = "extra_enter_transition"
        private const val EXTRA_BACK_TRANSITION = "extra_back_transition"
        private const val EXTRA_PROCEED_TRANSITION = "extra_proceed_transition"

        /**
         * The argument goes under "extra_input_type", the key that [PinInputRouteFragment] reads to
         * pick the PIN screen.
         */
        fun newIntent(context: Context, argument: PinInputArgument): Intent =
            Intent(context, PinInputActivity::class.java).putExtra("extra_input_type", argument)
    }
}
