/*
 * Lifecycle hooks for a ViewModel that is added as an observer to a LifecycleOwner; each
 * annotation ties a method to its event, and onAny receives every event along with its owner.
 */
package com.elmenex.mvvm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * 功能: ViewModel感知生命周期的接口，注册为LifecycleObserver后随宿主的生命周期回调
 */
@Suppress("DEPRECATION")
interface IBaseViewModel : LifecycleObserver {

    /**
     * ON_ANY fires alongside each specific event, so onAny runs in addition to the matching
     * method, not instead of it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onAny(owner: LifecycleOwner, event: Lifecycle.Event)

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause()
}
