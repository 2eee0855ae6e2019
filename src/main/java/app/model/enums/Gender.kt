/*
 * Maps short codes to Gender by exact match, so "M" or any unmatched code yields UNKNOWN.
 */
package app.model.enums

enum class Gender(val code: String) {
  MALE("m"),
  FEMALE("f"),
  UNKNOWN("n/a");

  companion object {
    private val byCode = entries.associateBy { it.code }

    fun find(value: String): Gender = byCode[value] ?: UNKNOWN
  }
}
