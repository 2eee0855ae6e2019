/*
 * Gives activities and fragments a lazy property delegate that fetches a BaseViewModel subclass
 * through ViewModelProviders. The factory lambda runs on the first read of the property, and
 * nothing is created before that. Later reads return the cached instance.
 */
package com.norsania.norsania.ui.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.norsania.norsania.ui.base.arch.BaseViewModel

/**
 * The ViewModel is scoped to the activity, so the provider returns the same instance across
 * configuration changes for as long as the activity's store lives.
 */
inline fun <reified T : BaseViewModel<*, *, *>> FragmentActivity.viewModelDelegate(noinline factory: () -> ViewModelProvider.Factory) =
    lazy {
        val provider = ViewModelProviders.of(this, factory())
        provider[T::class.java]
    }

/**
 * Same as the activity version, but scoped to the fragment's own ViewModel store.
 */
inline fun <reified T : BaseViewModel<*, *, *>> Fragment.viewModelDelegate(noinline factory: () -> ViewModelProvider.Factory) =
    lazy {
        val provider = ViewModelProviders.of(this, factory())
        provider[T::class.java]
    }
