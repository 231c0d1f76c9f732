/*
 * Wraps one mutable nullable value, empty by default, behind a getter and setter.
 */
package com.jallelor.sdk.abstract_value

class ValueHolder<T>(private var value: T? = null) {

    fun setValue(aValue: T?) {
        value = aValue
    }

    fun getValue(): T? = value
}
