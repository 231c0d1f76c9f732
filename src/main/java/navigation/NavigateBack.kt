package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Leaves the screen the way the toolbar's up button does. */
fun Fragment.navigateBack() {
    findNavController().navigateUp()
}
