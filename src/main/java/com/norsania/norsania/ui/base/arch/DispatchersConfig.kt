/*
 * Abstracts the main coroutine dispatcher so BaseViewModel can take another.
 */
package com.norsania.norsania.ui.base.arch

import kotlinx.coroutines.CoroutineDispatcher

interface DispatchersConfig {
    val main: CoroutineDispatcher
}
