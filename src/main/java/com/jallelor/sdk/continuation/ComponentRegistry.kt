/*
 * Builds one holder per flow kind when the registry is constructed and returns them through the
 * Provider2 getters, so each getter hands back the same instance for the registry's lifetime.
 */
package com.jallelor.sdk.continuation

import com.jallelor.sdk.flows.CameraFlows
import com.jallelor.sdk.flows.Config
import com.jallelor.sdk.flows.LevelFlows
import com.jallelor.sdk.flows.Processor
import com.jallelor.sdk.flows.Provider2
import com.jallelor.sdk.flows.SizeFlows
import com.jallelor.sdk.flows.StatusFlows
import com.jallelor.sdk.flows.Task2

/**
 * The internal constructor means only code in this module can create a registry.
 */
class ComponentRegistry internal constructor() : Provider2 {
    private val session = SessionHolder()
    private val decoder = SessionStateHolder()
    private val buffer = ProcessorHolder()
    private val handler = PreviewSourceHolder()
    private val stream = StreamHolder()
    private val encoder = EncoderHolder()
    private val writer = OutputHolder()

    /**
     * Getter names do not follow the field names: getTask returns the ProcessorHolder kept in
     * buffer.
     */
    override fun getTask(): Task2 = buffer
    override fun getListener(): LevelFlows = stream
    override fun getReader(): SizeFlows = handler
    override fun getSink(): CameraFlows = decoder
    override fun getCodec(): StatusFlows = session
    override fun getProcessor(): Processor = writer
    override fun getConfig(): Config = encoder
}
