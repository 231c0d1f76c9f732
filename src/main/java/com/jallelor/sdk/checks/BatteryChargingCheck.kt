/*
 * Reports whether the device is charging as a boolean stored under this check's key in a JSON
 * state object. The instance methods and onEvent all go through dispatch, which picks one of the
 * Impl functions in the companion. onEvent casts the event to a JSONObject and passes it to the
 * append path, which calls the charging path and puts its result. The companion counters
 * stateCounter and stateIndex are shared by all instances and are updated from each other modulo
 * 128, so their values depend on the order of calls across every instance.
 */
package com.jallelor.sdk.checks

import android.content.Context
import android.os.BatteryManager
import android.os.Build
import org.json.JSONObject

class BatteryChargingCheck(context: Context) : Check("battery_charging") {

    private val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager

    private fun appendState(state: JSONObject) {
        dispatch(arrayOf(this, state), 916490802, -916490802, System.identityHashCode(this))
    }

    private fun isCharging(): Boolean {
        return dispatch(arrayOf(this), -1374064791, 1374064792, System.identityHashCode(this)) as Boolean
    }

    override fun onEvent(event: Any) {
        dispatch(arrayOf(this, event), -274772435, 274772437, System.identityHashCode(this))
    }

    companion object {
        private var stateCounter = 1
        private var stateIndex = 0

        private fun appendStateImpl(args: Array<Any?>): Any? {
            val instance = args[0] as BatteryChargingCheck
            val state = args[1] as JSONObject
            val i = stateCounter
            val i1 = i and 0x2b
            // The bit expression equals i + 43, so with stateCounter at 1, stateIndex becomes 44.
            val i2 = ((i or 0x2b) and i1.inv()) + (i1 shl 1)
            stateIndex = i2 % 128
            if (i2 % 2 != 0) {
                state.put(instance.key(), dispatch(arrayOf(instance), -1374064791, 1374064792, System.identityHashCode(instance)) as Boolean)
                throw NullPointerException()
            }
            // The key comes from key() on Check, and the value from isChargingImpl, reached
            // through selector 1.
            state.put(instance.key(), dispatch(arrayOf(instance), -1374064791, 1374064792, System.identityHashCode(instance)) as Boolean)
            val i3 = stateCounter
            // This reduces to i3 + 25.
            val i4 = ((i3 or 0x19) shl 1) - (i3 xor 0x19)
            stateIndex = i4 % 128
            if (i4 % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }

        private fun onEventImpl(args: Array<Any?>): Any? {
            val instance = args[0] as BatteryChargingCheck
            val event = args[1]
            val i = stateIndex
            val i1 = i and 0x61
            val i2 = -(-(i or 0x61))
            // (i and 0x61) plus (i or 0x61) equals i + 97, so a stateIndex of 44 gives 141 % 128 =
            // 13.
            stateCounter = (((i1 or i2) shl 1) - (i2 xor i1)) % 128
            // The event must be a JSONObject, or the cast throws ClassCastException before
            // anything is appended.
            dispatch(arrayOf(instance, event as JSONObject), 916490802, -916490802, System.identityHashCode(instance))
            val i3 = stateIndex + 93
            stateCounter = i3 % 128
            if (i3 % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

        private fun isChargingImpl(args: Array<Any?>): Any? {
            val instance = args[0] as BatteryChargingCheck
            val i = stateIndex + 57
            stateCounter = i % 128
            // BatteryManager.isCharging exists only from API level 23, so on older devices this
            // path returns false.
            if (if (i % 2 == 0) Build.VERSION.SDK_INT >= 98 else Build.VERSION.SDK_INT >= 23) {
                val i1 = stateIndex
                val i2 = (i1 xor 0x75) + ((i1 and 0x75) shl 1)
                stateCounter = i2 % 128
                if (i2 % 2 == 0) {
                    instance.batteryManager.isCharging
                    throw NullPointerException()
                }
                val charging = instance.batteryManager.isCharging
                val i3 = stateCounter
                val i4 = i3 xor 0x1b
                val i5 = -(-((i3 and 0x1b) shl 1))
                // Both shifted forms reduce to i3 + 27.
                stateIndex = (((i4 or i5) shl 1) - (i5 xor i4)) % 128
                return charging
            }
            val i1 = stateCounter
            val i2 = (i1 and 1.inv()) or (i1.inv() and 1)
            val i3 = -(-((i1 and 1) shl 1))
            // This reduces to i1 + 1.
            stateIndex = (((i2 or i3) shl 1) - (i3 xor i2)) % 128
            return false
        }

        // Selects the implementation from the combined value of the three selector arguments.
        @JvmStatic
        fun dispatch(input: Array<Any?>, param: Int, param2: Int, param3: Int): Any? {
            val notParam = param.inv()
            val notParam2 = param2.inv()
            // The bitwise terms cancel in Int arithmetic, so the selector equals param + param2.
            // For example, -1374064791 + 1374064792 = 1 picks isChargingImpl, -274772435 +
            // 274772437 = 2 picks onEventImpl, and 916490802 + -916490802 = 0 falls through to
            // appendStateImpl. param3 has no effect on the result.
            val selector = param * 284 + param2 * -282 +
                    ((notParam or param2).inv() or (notParam or param3).inv()) * -283 +
                    (param or notParam2).inv() * 283 +
                    (notParam or notParam2 or param3).inv() * 283
            return when (selector) {
                1 -> isChargingImpl(input)
                2 -> onEventImpl(input)
                else -> appendStateImpl(input)
            }
        }
    }
}
