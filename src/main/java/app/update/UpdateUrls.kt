/*
 * Appends an optional suffix to a URL, and a null suffix adds nothing.
 */
package app.update

fun appendSuffix(imageUrl: String, suffix: String?) = imageUrl + (suffix ?: "")
