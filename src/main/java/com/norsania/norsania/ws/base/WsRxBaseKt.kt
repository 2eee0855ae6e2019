/*
 * Log tag plus result and error code strings used by WsRxBase. Only the two status codes are
 * public, and preProcessData may append an error code to either.
 */
@file:JvmName("WsRxBaseKt")

package com.norsania.norsania.ws.base

internal val TAG = "WsRxBase"

const val RESULT_CODE_SUCCESS_OK: String = "statusOk"
const val RESULT_CODE_SUCCESS_FAIL: String = "statusNoOk"
internal const val RESULT_CODE_START_WITH_NO_RESPONSE: String = "startingWithoutCorrectResponse"

internal const val ERROR_CODE_NO_INTERNET_CONNECTION: String = "noConnection"
internal const val ERROR_CODE_GENERIC_CONNECTION_ERROR: String = "genericConnectionError"

internal const val ERROR_CODE_PAGE_NOT_FOUND: String = "notFound"
internal const val ERROR_CODE_FORBIDDEN: String = "forbidden"
