package app.json

/** A JSON object as Gson reads it into an untyped response (a map of its members). */
typealias JsonMap = Map<*, *>
