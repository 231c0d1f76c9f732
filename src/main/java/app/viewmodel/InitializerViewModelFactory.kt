package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import viewmodels.ViewModelFactories

/**
 * [InitializerViewModelFactory.create] constructs a new `ViewModel`
 * using a set of [ViewModelInitializer]s. If you wish to customize the
 * instantiation of your `ViewModel`s using additional information
 * available in [CreationExtras], you can retrieve it in the lambda
 * you provide for creating that `ViewModel`.
 */
class InitializerViewModelFactory(
  private vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

  /**
   * Converts the requested Java class to a KClass and hands it, the extras and every initializer
   * to ViewModelFactories.createViewModel.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
    return ViewModelFactories.createViewModel(
      modelClass.kotlin,
      extras,
      *initializers
    )
  }

}
