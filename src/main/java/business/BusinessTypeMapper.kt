package business

import com.norsania.core.model.enums.BusinessType

/** Reads a business type passed by name (a navigation argument); an unknown name is UNKNOWN. */
class BusinessTypeMapper {
    fun map(name: String): BusinessType =
        BusinessType.entries.firstOrNull { it.name == name } ?: BusinessType.UNKNOWN
}
