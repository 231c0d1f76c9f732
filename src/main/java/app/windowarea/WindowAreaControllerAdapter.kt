/*
 * Class that implements the androidx WindowAreaController interface.
 */
package app.windowarea

import androidx.window.area.WindowAreaController

class WindowAreaControllerAdapter : WindowAreaController
