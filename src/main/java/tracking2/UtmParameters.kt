package tracking2

/** The query keys a link must carry for its UTM values to be read from it. */
fun requiredUtmParameters(): Set<String> = setOf("utm_source", "utm_medium", "utm_campaign")
