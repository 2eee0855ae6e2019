/*
 * Lets other classes read strings, integers, colors, dimensions and plurals through one injected
 * object instead of holding a Context. Each call hands straight off to the context's resources.
 */
package com.norsania.norsania.ui.common

import android.content.Context

import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.core.content.ContextCompat

import javax.inject.Inject

@Suppress("unused")
class ResourcesProvider @Inject constructor(private val context: Context) {

    /**
     * Resolves the key as a string resource name in the context's package. An unknown name gives
     * id 0, which the Int overload then rejects with Resources.NotFoundException.
     */
    fun getString(key: String, vararg arg: Any): String = getString(getStringIdentifier(key), *arg)

    fun getString(stringId: Int, vararg arg: Any): String = context.resources.getString(stringId, *arg)

    fun getInt(integerId: Int): Int = context.resources.getInteger(integerId)

    fun getIntArray(integerArrayId: Int): IntArray = context.resources.getIntArray(integerArrayId)

    fun getColor(@ColorRes colorResId: Int) = ContextCompat.getColor(context, colorResId)

    fun getDimensionPixelSize(dimensionResId: Int) = context.resources.getDimensionPixelSize(dimensionResId)

    fun getQuantityString(@PluralsRes pluralsId: Int, quantity: Int, vararg args: Any) =
        context.resources.getQuantityString(pluralsId, quantity, *args)

    private fun getStringIdentifier(key: String) = getIdentifier(key, "string")

    private fun getIdentifier(key: String, type: String) = context.resources.getIdentifier(key, type, context.packageName)
}
