/*
 * Gson type token that keeps the List<SortOption> element type at runtime.
 */
package com.norsania.norsania.data.datasources.firebase

import com.google.gson.reflect.TypeToken
import com.norsania.domain.models.catalog.SortOption

internal class SortOptionListTypeToken : TypeToken<List<SortOption>>()
