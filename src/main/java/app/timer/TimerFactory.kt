/*
 * Builds a java.util.Timer, naming its thread only when a name is given.
 */
package app.timer

import java.util.Timer

fun createTimer(name: String?, daemon: Boolean): Timer {
    if (name == null) {
        return Timer(daemon)
    }
    return Timer(name, daemon)
}
