/*
 * Implements Processor with a per-instance Output ValueHolder; only this module can create
 * instances.
 */
package com.jallelor.sdk.continuation

import com.jallelor.sdk.abstract_value.Output
import com.jallelor.sdk.abstract_value.ValueHolder
import com.jallelor.sdk.flows.Processor

class OutputHolder internal constructor() : Processor {
    override val output = ValueHolder<Output>()
}
