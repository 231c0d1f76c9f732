/*
 * Wraps a loading indicator state in an immutable rendering; changes go through buildUpon,
 * updateState and build, which yield a new instance.
 */
package app.loading

class LoadingIndicatorRendering(builder: Builder) {

  val state: LoadingIndicatorState = builder.state

  fun buildUpon(): Builder = Builder(this)

  class Builder() {
    var state: LoadingIndicatorState = LoadingIndicatorState()
      private set

    constructor(rendering: LoadingIndicatorRendering) : this() {
      state = rendering.state
    }

    // Each update receives the current state, so chained calls apply in order.
    fun updateState(stateUpdate: (LoadingIndicatorState) -> LoadingIndicatorState): Builder =
        apply { state = stateUpdate(state) }

    fun build(): LoadingIndicatorRendering = LoadingIndicatorRendering(this)
  }

  constructor() : this(Builder())
}
