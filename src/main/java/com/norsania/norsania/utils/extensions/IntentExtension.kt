/*
 * Delegates to the Bundle extension on the extras, and this fallback covers an Intent that has no
 * extras at all.
 */
package com.norsania.norsania.utils.extensions

import android.content.Intent

import com.norsania.norsania.marketplace.model.search.SearchParameters

fun Intent.getSearchParametersExtra(key:String): SearchParameters {
    return extras?.getSearchParametersExtra(key) ?: SearchParameters()
}
