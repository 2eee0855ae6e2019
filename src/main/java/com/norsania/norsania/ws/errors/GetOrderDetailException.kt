/*
 * Checked exception created with no message, cause or extra state.
 */
package com.norsania.norsania.ws.errors

class GetOrderDetailException : Exception()
