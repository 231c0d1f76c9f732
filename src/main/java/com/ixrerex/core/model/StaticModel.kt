package com.ixrerex.core.model

/**
 * Marks a model that the SDK reads once from its configuration and keeps unchanged.
 */
interface StaticModel
