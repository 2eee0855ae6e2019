/*
 * Marker annotation that is kept only in source and dropped from compiled class files.
 */
package com.norsania.norsania.ws.retrofit.model

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class ConsentDialogType
