/*
 * Stores one setting as a key, a String value and a tag naming its kind.
 */
package entity

data class PreferenceEntity(
    val key: String,
    val type: PreferenceType,
    val value: String
){
    /**
     * The value itself is always a String, whichever constant is chosen.
     */
    enum class PreferenceType {
        STRING,
        BOOLEAN,
        LONG;
    }
}
