package viewmodel

import base.BaseViewModel
import javax.inject.Inject

/**
 * The view model of the Boost top-up failure screen, which reads nothing of its own: only the
 * errors and the loading state that every screen's view model carries.
 */
class TopupFailureViewModel @Inject constructor() : BaseViewModel()
