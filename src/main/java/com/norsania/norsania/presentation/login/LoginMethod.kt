/*
 * String constants for login methods, plus a source-only marker annotation.
 */
package com.norsania.norsania.presentation.login

import kotlin.annotation.AnnotationRetention

const val FACEBOOK = "facebook"
const val EMAIL = "email"

@Retention(AnnotationRetention.SOURCE)
annotation class LoginMethod
