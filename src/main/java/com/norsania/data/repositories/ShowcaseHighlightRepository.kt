/*
 * Fetches the showcase highlight on the dispatcher and returns its mobile plain text, passing
 * failures through unchanged.
 */
package com.norsania.data.repositories

import api.SupportApi
import datasource.ShowcaseService as ShowcaseApiDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import result.Result2

class ShowcaseHighlightRepository(
    private val showcaseApiDataSource: ShowcaseApiDataSource,
    private val dispatcher: CoroutineDispatcher
) : SupportApi {

    override suspend fun getSupportInfo(): Result2<String> {
        return withContext(dispatcher) {
            // A success with a null value or null text becomes Success(""), so callers cannot tell
            // it from empty text.
            when (val result = showcaseApiDataSource.getShowcaseHighlight()) {
                is Result2.Success -> Result2.Success(result.value?.mobilePlainText.orEmpty())
                is Result2.Failure -> result
            }
        }
    }
}
