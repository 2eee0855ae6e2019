package errors

/** Thrown by the mosaic deserializer for an element whose type it does not know. */
class UnknownMosaicException(message: String) : Exception(message)
