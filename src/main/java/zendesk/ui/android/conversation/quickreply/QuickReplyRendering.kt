/*
 * Builds an immutable rendering of a single quick reply option, pairing its state with an optional
 * click callback. Values are set on QuickReplyRenderingBuilder, and build() hands the builder to
 * the constructor, which copies them into read-only properties. toBuilder() copies them back so a
 * changed rendering can be derived from an existing one.
 */
package zendesk.ui.android.conversation.quickreply

public class QuickReplyRendering public constructor(builder: QuickReplyRenderingBuilder) {
    /**
     * Null when no callback was set, which is the default.
     */
    public val onOptionClicked: ((String, String) -> Unit)? = builder.onOptionClicked
    public val state: QuickReplyOptionState = builder.state

    public constructor() : this(builder = QuickReplyRenderingBuilder())

    public fun toBuilder(): QuickReplyRenderingBuilder = QuickReplyRenderingBuilder(this)

    public class QuickReplyRenderingBuilder {
        public var onOptionClicked: ((String, String) -> Unit)? = null
            private set

        public var state: QuickReplyOptionState = QuickReplyOptionState()
            private set

        public constructor()

        public constructor(rendering: QuickReplyRendering) {
            onOptionClicked = rendering.onOptionClicked
            state = rendering.state
        }

        public fun setOnOptionClicked(onOptionClicked: ((String, String) -> Unit)?): QuickReplyRenderingBuilder = apply {
            this.onOptionClicked = onOptionClicked
        }

        // Feeds the current state to the lambda and keeps its result, so successive calls stack,
        // e.g. one changing color then one changing text keeps both.
        public fun updateState(stateUpdate: (state: QuickReplyOptionState) -> QuickReplyOptionState): QuickReplyRenderingBuilder = apply {
            state = stateUpdate(state)
        }

        public fun build(): QuickReplyRendering = QuickReplyRendering(
            builder = this
        )
    }
}
