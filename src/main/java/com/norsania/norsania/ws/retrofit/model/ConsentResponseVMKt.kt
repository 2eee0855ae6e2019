/*
 * Top-level compile-time string constants, each the lowercase form of its own name.
 */
package com.norsania.norsania.ws.retrofit.model

const val ENABLE = "enable"
const val KEEP = "keep"
const val NOT_SHOW = "not_show"
