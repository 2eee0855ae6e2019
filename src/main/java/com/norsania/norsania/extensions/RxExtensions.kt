package com.norsania.norsania.extensions

import io.reactivex.Single

/**
 * Takes a block that will run only if the Single<List> object is empty.
 */
fun <T> Single<List<T>>.ifEmpty(block: () -> Single<List<T>>) =
    flatMap { result ->
        if (result.isEmpty()) {
            // Runs only on an empty list; an error from upstream skips this and propagates as-is.
            block()
        } else {
            Single.just(result)
        }
    }
