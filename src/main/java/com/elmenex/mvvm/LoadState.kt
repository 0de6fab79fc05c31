/*
 * Closed set of three load states, each carrying a message text.
 */
package com.elmenex.mvvm

sealed class LoadState(val msg: String) {
    class Loading(msg: String = "") : LoadState(msg)
    class Success(msg: String = "") : LoadState(msg)
    class Fail(msg: String = "") : LoadState(msg)
}
