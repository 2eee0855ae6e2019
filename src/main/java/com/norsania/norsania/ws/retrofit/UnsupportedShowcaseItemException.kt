/*
 * Unchecked exception that carries only the message given to its constructor.
 */
package com.norsania.norsania.ws.retrofit

class UnsupportedShowcaseItemException(message: String) : RuntimeException(message)
