/*
 * Builds an immutable rendering of a whole set of quick reply options, pairing QuickReplyState
 * with an optional callback that receives the clicked QuickReplyOption. The builder collects
 * values, build() passes the builder to the constructor, which copies them into read-only
 * properties, and toBuilder() copies them back for an edited rendering.
 */
package zendesk.ui.android.conversation.quickreply

public class QuickReplyStateRendering public constructor(builder: QuickReplyStateRenderingBuilder) {
    public val onOptionClicked: ((QuickReplyOption) -> Unit)? = builder.onOptionClicked
    public val state: QuickReplyState = builder.state

    public constructor() : this(builder = QuickReplyStateRenderingBuilder())

    public fun toBuilder(): QuickReplyStateRenderingBuilder = QuickReplyStateRenderingBuilder(this)

    public class QuickReplyStateRenderingBuilder {
        public var onOptionClicked: ((QuickReplyOption) -> Unit)? = null
            private set

        public var state: QuickReplyState = QuickReplyState()
            private set

        public constructor()

        public constructor(rendering: QuickReplyStateRendering) {
            onOptionClicked = rendering.onOptionClicked
            state = rendering.state
        }

        public fun setOnOptionClicked(onOptionClicked: ((QuickReplyOption) -> Unit)?): QuickReplyStateRenderingBuilder = apply {
            this.onOptionClicked = onOptionClicked
        }

        // Applies the lambda to the current state, so edits build on earlier ones instead of
        // replacing the whole state.
        public fun updateState(stateUpdate: (state: QuickReplyState) -> QuickReplyState): QuickReplyStateRenderingBuilder = apply {
            state = stateUpdate(state)
        }

        public fun build(): QuickReplyStateRendering = QuickReplyStateRendering(
            builder = this
        )
    }
}
