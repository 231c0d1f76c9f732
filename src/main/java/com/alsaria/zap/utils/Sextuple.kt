/*
 * Groups six independently typed values with data-class equality, copy and destructuring.
 */
package com.alsaria.zap.utils

data class Sextuple<T1, T2, T3, T4, T5, T6>(
    val t1: T1,
    val t2: T2,
    val t3: T3,
    val t4: T4,
    val t5: T5,
    val t6: T6,
)
