package com.jallelor.sdk.floating

import com.jallelor.sdk.floating.FlowHost.FlowInput
import com.jallelor.sdk.floating.FlowHost.FlowOutput
import com.jallelor.sdk.floating.FlowHost.FlowState
import com.tinder.StateMachine

/**
 * The action argument is accepted but plays no part in the outcome. Only owner state decides it.
 */
internal class FallbackTransitionFactory(
    private val owner: FlowHost,
    private val transitionBuilder: StateMachine.GraphBuilder<FlowState, FlowInput, FlowOutput>.StateDefinitionBuilder<FlowState.FlowEvent>
) : (FlowState.FlowEvent, FlowInput.FlowAction) -> StateMachine.Graph.State.TransitionTo<FlowState, FlowOutput> {

    override fun invoke(
        p1: FlowState.FlowEvent,
        p2: FlowInput.FlowAction
    ): StateMachine.Graph.State.TransitionTo<FlowState, FlowOutput> =
        createNewTransitionTo(p1, p2)

    fun createNewTransitionTo(
        event: FlowState.FlowEvent,
        action: FlowInput.FlowAction
    ): StateMachine.Graph.State.TransitionTo<FlowState, FlowOutput> =
        createFallbackTransition(event, action)


    private fun createFallbackTransition(
        event: FlowState.FlowEvent,
        action: FlowInput.FlowAction
    ): StateMachine.Graph.State.TransitionTo<FlowState, FlowOutput> =
        resolveTransition(
            event,
            action
        )

    /**
     * The first matching branch wins, so the permission check is tested before the analysis
     * result. Either one leads to the same reset.
     */
    private fun resolveTransition(
        event: FlowState.FlowEvent,
        action: FlowInput.FlowAction
    ): StateMachine.Graph.State.TransitionTo<FlowState, FlowOutput> {
        return with(transitionBuilder) {
            when {
                // While CheckingPermission() is true, the flow returns to FlowStart and emits
                // FlowOutputEnd, whatever the analysis result is.
                owner.checker.CheckingPermission() -> {
                    event.transitionTo(
                        FlowState.FlowStart,
                        FlowOutput.FlowOutputEnd
                    )
                }

                // A null analysisResult counts as false here, so it falls through to
                // dontTransition.
                owner.analysisResult?.switch() == true -> {
                    event.transitionTo(
                        FlowState.FlowStart,
                        FlowOutput.FlowOutputEnd
                    )
                }

                else -> event.dontTransition()
            }
        }
    }
}
