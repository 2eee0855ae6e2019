package com.norsania.remote.model.torrotia

import androidx.annotation.Keep

import nm.c_2

/**
 * Keep stops shrinking from renaming this class; the annotated keys must match the payload
 * exactly.
 */
@Keep
data class TorrotiaFeatureResponse(
    @c_2("feature") val feature: Feature
)
