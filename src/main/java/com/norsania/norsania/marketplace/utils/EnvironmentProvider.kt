/*
 * Reports whether the environment stored in NorsaniaPreferences for the injected Context is
 * Environment.PRO.
 */
package com.norsania.norsania.marketplace.utils

import android.content.Context
import com.norsania.data.Environment
import com.norsania.norsania.app.NorsaniaPreferences
import javax.inject.Inject

class EnvironmentProvider @Inject constructor(private val context: Context) {
    fun isPro(): Boolean {
        return (NorsaniaPreferences.getEnvironment(context) == Environment.PRO)
    }
}
