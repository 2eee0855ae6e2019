package com.norsania.norsania.extensions

import kotlin.Pair
import rx.Observable

/**
 * For every emission of the current Observable, pairs it with each emission of the [other]
 * Observable.
 */
infix fun <T, R> Observable<T>.zipAfter(other: Observable<R>): Observable<Pair<T, R>> =
    flatMap { it -> other.map { r -> it to r } }

/**
 * Despite the name this pairs emissions by index via zipWith, so it stops when the shorter source
 * completes.
 */
infix fun <T, R> Observable<T>.concatWith(other: Observable<R>): Observable<Pair<T, R>> =
    zipWith(other, { t, r -> Pair(t, r) })
