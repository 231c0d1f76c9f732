package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import viewmodels.ClassNames
import viewmodels.ViewModelFactories

/**
 * A DSL builder for [ViewModelProvider.Factory]. Construct an instance of a [ViewModel]
 * in this scope by calling [addInitializer]. To create a [ViewModelProvider.Factory]
 * from an instance of [ViewModelFactoryBuilder], simply call [build].
 *
 * @see build
 */
class ViewModelFactoryBuilder {

  /**
   * Keyed by class, so each ViewModel type has at most one initializer; mutableMapOf keeps
   * insertion order.
   */
  private val initializers = mutableMapOf<KClass<*>, ViewModelInitializer<*>>()

  /**
   * Add a [initializer] for the given [clazz].
   *
   * @param clazz the `KClass` of the `ViewModel` to create with [initializer]
   * @param initializer a lambda that takes [CreationExtras] and returns an instance of the
   *  `ViewModel` type [T]
   */
  fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: CreationExtras.() -> T) {
    // A second initializer for the same class throws IllegalArgumentException rather than silently
    // replacing the first one.
    require(!initializers.containsKey(clazz)) {
      "A `initializer` with the same `clazz` has already been added: ${ClassNames.canonicalName(clazz)}."
    }
    initializers[clazz] = ViewModelInitializer(clazz, initializer)
  }

  /**
   * Instantiates a [ViewModelProvider.Factory] based upon the
   * [initializers] provided to the builder.
   */
  fun build(): ViewModelProvider.Factory {
    // The initializers are passed in the order they were added.
    return ViewModelFactories.createFactory(initializers.values)
  }
}
