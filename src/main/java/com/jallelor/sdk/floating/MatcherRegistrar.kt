/*
 * Registers three handlers on one state definition of a Tinder StateMachine graph, one for each
 * FlowInput subtype: handler inputs, input events and actions. Because the class is a function
 * type, an instance can be passed wherever the builder expects a state-definition lambda, and
 * invoke simply calls register.
 */
package com.jallelor.sdk.floating

import com.jallelor.sdk.floating.FlowHost.FlowInput
import com.jallelor.sdk.floating.FlowHost.FlowInput.FlowAction
import com.jallelor.sdk.floating.FlowHost.FlowInput.FlowInputEvent
import com.jallelor.sdk.floating.FlowHost.FlowInput.FlowInputHandler
import com.jallelor.sdk.floating.FlowHost.FlowOutput
import com.jallelor.sdk.floating.FlowHost.FlowState
import com.jallelor.sdk.floating.FlowHost.FlowState.FlowEvent
import com.tinder.StateMachine

internal class MatcherRegistrar(
    private val owner: FlowHost,
) : (StateMachine.GraphBuilder<FlowState, FlowInput, FlowOutput>.StateDefinitionBuilder<FlowEvent>) -> Unit {

    override fun invoke(
        registrar: StateMachine.GraphBuilder<FlowState, FlowInput, FlowOutput>.StateDefinitionBuilder<FlowEvent>,
    ) = register(registrar)

    fun register(
        registrar: StateMachine.GraphBuilder<FlowState, FlowInput, FlowOutput>.StateDefinitionBuilder<FlowEvent>,
    ) {
        // Matcher.any matches any input that is an instance of the given class.
        registrar.on(
            StateMachine.Matcher.any(FlowInputHandler::class.java),
            TransitionFactory(registrar),
        )
        registrar.on(
            StateMachine.Matcher.any(FlowInputEvent::class.java),
            TransitionBuilder(registrar),
        )
        // Only the action handler receives the owner in addition to the registrar.
        registrar.on(
            StateMachine.Matcher.any(FlowAction::class.java),
            FallbackTransitionFactory(owner, registrar),
        )
    }
}
