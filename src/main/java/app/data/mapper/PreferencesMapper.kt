package app.data.mapper

import entity.PreferenceEntity.PreferenceType
import javax.inject.Inject

/** Reads a stored preference value back as the type it was written with. */
class PreferencesMapper @Inject constructor() {

    fun parseByType(type: PreferenceType, value: String): Any = when (type) {
        PreferenceType.STRING -> value
        PreferenceType.BOOLEAN -> value.toBoolean()
        PreferenceType.LONG -> value.toLong()
    }
}
