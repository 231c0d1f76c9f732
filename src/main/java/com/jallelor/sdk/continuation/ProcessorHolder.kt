/*
 * Implements Task2, creating two separate Session2 objects and one Settings2 per holder; only this
 * module can construct it.
 */
package com.jallelor.sdk.continuation

import com.jallelor.sdk.abstract_value.Session2
import com.jallelor.sdk.abstract_value.Settings2
import com.jallelor.sdk.flows.Task2

class ProcessorHolder internal constructor() : Task2 {

    override val primary = Session2()
    override val secondary = Session2()
    override val config = Settings2()

}
