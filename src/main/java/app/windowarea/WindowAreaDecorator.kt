/*
 * Lambda-friendly hook that maps a WindowAreaController to the controller to use.
 */
package app.windowarea

import androidx.window.area.WindowAreaController

fun interface WindowAreaDecorator {
    fun decorate(controller: WindowAreaController): WindowAreaController
}
