package my.setel.client.model.experience

import com.google.gson.m_2
import u5.c_2

/**
 * Event Input
 */
data class EventInput(
    @c_2("name") val name: String,
    @c_2("properties") val properties: m_2
)
