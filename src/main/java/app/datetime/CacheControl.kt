package app.datetime

import ub.AppComponent

/**
 * The constructor is private, so instances come only from parse.
 */
class CacheControl private constructor(
    val isNoCache: Boolean,
    val isNoStore: Boolean,
    val maxAgeSeconds: Int,
    private val sMaxAgeSeconds: Int,
    private val isPrivate: Boolean,
    private val isPublic: Boolean,
    val isMustRevalidate: Boolean,
    val maxStaleSeconds: Int,
    val minFreshSeconds: Int,
    private val onlyIfCached: Boolean,
    private val noTransform: Boolean,
    private val immutable: Boolean,
    private val headerValue: String?,
) {
    companion object Parser {
        /**
         * Reads the Cache-Control and Pragma headers. The raw header value is kept
         * only when it came from a single Cache-Control header and no Pragma header.
         */
        fun parse(source: AppComponent): CacheControl {
            var noCache = false
            var noStore = false
            var maxAgeSeconds = -1
            var sMaxAgeSeconds = -1
            var isPrivate = false
            var isPublic = false
            var mustRevalidate = false
            var maxStaleSeconds = -1
            var minFreshSeconds = -1
            var onlyIfCached = false
            var noTransform = false
            var immutable = false
            var canUseHeaderValue = true
            var headerValue: String? = null

            // Every value under each key is parsed. A repeated directive overwrites the
            // earlier one, so the last one wins.
            source.toMultimap().forEach { (key, values) ->
                val value = values.takeIf { it.isNotEmpty() }?.joinToString(",") ?: return@forEach
                // Keys are matched without regard to case, so a "cache-control" key counts too;
                // keys other than these two are skipped before any scanning.
                val isCacheControl = key.equals("Cache-Control", ignoreCase = true)
                val isPragma = key.equals("Pragma", ignoreCase = true)
                if (isCacheControl) {
                    // A second Cache-Control key that differs only in case, or one key with two
                    // values, means the joined text is no longer a single header, so the raw value
                    // is dropped.
                    if (headerValue == null && values.size == 1) {
                        headerValue = value
                    } else {
                        canUseHeaderValue = false
                    }
                } else if (!isPragma) {
                    return@forEach
                } else {
                    canUseHeaderValue = false
                }

                // Example with "max-age=60, no-cache" (length 20): the first pass stops at '='
                // (7), reads "60" up to ',' at 10 and leaves pos there. The second pass reads an
                // empty token and moves pos to 11. The third pass finds no delimiter, trims "
                // no-cache" and ends the loop.
                var pos = 0
                val limit = value.length
                while (pos < limit) {
                    val tokenPos =
                        DateTimePatterns.indexOfAnyFrom(input = value, chars = "=,;", startIndex = pos)
                    val token = value.substring(pos, tokenPos).trim()
                    val directiveValue: String?
                    if (tokenPos == limit || value[tokenPos] == ',' || value[tokenPos] == ';') {
                        pos = tokenPos + 1
                        directiveValue = null
                    } else {
                        val valuePos = DateTimePatterns.skipWhitespace(input = value, index = tokenPos + 1)
                        if (valuePos < limit && value[valuePos] == '"') {
                            val quoteStart = valuePos + 1
                            // An unclosed quote runs to the end of the value, and pos then lands
                            // past limit, which ends the loop.
                            val quoteEnd = value.indexOf('"', startIndex = quoteStart).let { if (it == -1) limit else it }
                            directiveValue = value.substring(quoteStart, quoteEnd)
                            pos = quoteEnd + 1
                        } else {
                            val tokenValuePos =
                                DateTimePatterns.indexOfAnyFrom(input = value, chars = ",;", startIndex = valuePos)
                            directiveValue = value.substring(valuePos, tokenValuePos).trim()
                            // pos stays on the ',' or ';' here, so the next pass yields an empty
                            // token that matches no directive and only advances pos.
                            pos = tokenValuePos
                        }
                    }

                    when {
                        "no-cache".equals(token, ignoreCase = true) -> noCache = true
                        "no-store".equals(token, ignoreCase = true) -> noStore = true
                        "max-age".equals(token, ignoreCase = true) ->
                            maxAgeSeconds = DateTimePatterns.parseIntClamped(input = directiveValue, default = -1)
                        "s-maxage".equals(token, ignoreCase = true) ->
                            sMaxAgeSeconds = DateTimePatterns.parseIntClamped(input = directiveValue, default = -1)
                        "private".equals(token, ignoreCase = true) -> isPrivate = true
                        "public".equals(token, ignoreCase = true) -> isPublic = true
                        "must-revalidate".equals(token, ignoreCase = true) -> mustRevalidate = true
                        "max-stale".equals(token, ignoreCase = true) ->
                            maxStaleSeconds = DateTimePatterns.parseIntClamped(
                                input = directiveValue,
                                default = Int.MAX_VALUE,
                            )
                        "min-fresh".equals(token, ignoreCase = true) ->
                            minFreshSeconds = DateTimePatterns.parseIntClamped(input = directiveValue, default = -1)
                        "only-if-cached".equals(token, ignoreCase = true) -> onlyIfCached = true
                        "no-transform".equals(token, ignoreCase = true) -> noTransform = true
                        "immutable".equals(token, ignoreCase = true) -> immutable = true
                    }
                }
            }

            // headerValue is passed only when nothing has cleared canUseHeaderValue; otherwise the
            // field is null.
            return CacheControl(
                isNoCache = noCache,
                isNoStore = noStore,
                maxAgeSeconds = maxAgeSeconds,
                sMaxAgeSeconds = sMaxAgeSeconds,
                isPrivate = isPrivate,
                isPublic = isPublic,
                isMustRevalidate = mustRevalidate,
                maxStaleSeconds = maxStaleSeconds,
                minFreshSeconds = minFreshSeconds,
                onlyIfCached = onlyIfCached,
                noTransform = noTransform,
                immutable = immutable,
                headerValue = headerValue.takeIf { canUseHeaderValue },
            )
        }
    }
}
