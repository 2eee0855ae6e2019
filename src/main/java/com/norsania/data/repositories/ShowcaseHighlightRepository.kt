package com.norsania.data.repositories

import api.SupportApi
import arrow.core.Either
import datasource.ShowcaseApiDataSource
import errors.AppError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ShowcaseHighlightRepository(
    private val showcaseApiDataSource: ShowcaseApiDataSource,
    private val dispatcher: CoroutineDispatcher
) : SupportApi {

    /**
     * Failures from the data source pass through unchanged as Left.
     */
    override suspend fun getSupportInfo(): Either<AppError, String> {
        return withContext(dispatcher) {
            // A successful response with no highlight or no mobile text is returned as an empty
            // string, not as an error.
            when (val result = showcaseApiDataSource.getHighlight()) {
                is Either.Right -> Either.Right(result.value?.mobilePlainText.orEmpty())
                is Either.Left -> result
            }
        }
    }
}
