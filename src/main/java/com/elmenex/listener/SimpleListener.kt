/*
 * Abstract callback with a single hook that takes and returns nothing.
 */
package com.elmenex.listener

abstract class SimpleListener {
    abstract fun onResult()
}
