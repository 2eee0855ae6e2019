/*
 * Default config that maps main to Dispatchers.Main for BaseViewModel's default.
 */
package com.norsania.norsania.ui.base.arch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DispatchersConfigImpl: DispatchersConfig {
    override val main: CoroutineDispatcher = Dispatchers.Main
}
