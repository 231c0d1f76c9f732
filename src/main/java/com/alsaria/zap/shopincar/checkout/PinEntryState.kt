/*
 * Models the PIN entry screen as a sealed set of states: two singletons and one state that carries
 * a message.
 */
package com.alsaria.zap.shopincar.checkout

sealed class PinEntryState {
    object DefaultState : PinEntryState() {
        /**
         * Type-based equality plus fixed hash codes and labels make the singletons compare and
         * print predictably.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is DefaultState
        }

        override fun hashCode(): Int {
            return 680098487
        }

        override fun toString(): String {
            return "DEFAULT"
        }
    }

    object InvalidPinState : PinEntryState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is InvalidPinState
        }

        override fun hashCode(): Int {
            return 1589050531
        }

        override fun toString(): String {
            return "INVALID_PIN"
        }
    }

    /**
     * Has no equals override, so two instances with the same message are not equal.
     */
    class ErrorState(val errorMessage: String) : PinEntryState() {
    }
}
