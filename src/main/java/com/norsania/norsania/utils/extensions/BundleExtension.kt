/*
 * Reads SearchParameters from a Bundle by key, and falls back to a new instance when none is
 * stored.
 */
package com.norsania.norsania.utils.extensions

import android.os.Bundle

import com.norsania.norsania.marketplace.model.search.SearchParameters

fun Bundle.getSearchParametersExtra(key:String): SearchParameters {
    return getParcelable(key) ?: SearchParameters()
}
