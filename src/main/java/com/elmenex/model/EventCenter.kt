/*
 * Event value pairing an integer code with optional data of type T.
 */
package com.elmenex.model

data class EventCenter<T>(val eventCode: Int = -1, val data: T?) {
    constructor(eventCode: Int) : this(eventCode, null)
}
