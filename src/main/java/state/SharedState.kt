package state

import com.adobe.marketing.mobile.d1_2
import com.adobe.marketing.mobile.e1_2

/**
 * Represents a shared state for a module.
 *
 * @param version the version number of the shared state.
 * @param status the status of the shared state.
 * @param data the data of the shared state, represented as a Map<String, Any?>.
 */
internal class SharedState(
    private val version: Int,
    val status: e1_2,
    private val data: Map<String, Any?>?
) {
    /** Converts this shared state to its SDK representation, a d1_2.
     *
     * @return the SDK representation of this shared state as a d1_2.
     */
    fun toSharedStateResult() = d1_2(status, data)

    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String = "SharedState(version=$version, status=$status, data=$data)"

    /**
     * Compares the specified [other] SharedState object with the current SharedState object for equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharedState) return false

        // Version is part of equality, so two states with the same status and data but different
        // versions are not equal.
        if (version != other.version) return false
        if (status != other.status) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Get a hash code value for this SharedState.
     */
    override fun hashCode(): Int {
        // Uses the same three fields as equals, so equal states always get equal hashes. Null data
        // contributes 0.
        var result = version.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }
}
