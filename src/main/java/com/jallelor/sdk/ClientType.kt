package com.jallelor.sdk

/** Who ends a flow; a user's own cancel or dismiss carries [USER]. */
enum class ClientType {
    USER
}
