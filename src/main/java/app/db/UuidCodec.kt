package app.db

import java.nio.ByteBuffer
import java.util.UUID

/**
 * Utility helpers for translating between [UUID] instances and their
 * 16-byte binary representations.
 */
object UuidCodec {
    /**
     * Reconstructs a [UUID] from the supplied byte array.
     */
    fun uuidFromBytes(bytes: ByteArray): UUID {
        // ByteBuffer reads big-endian: the first 8 bytes are the most significant bits. Fewer than
        // 16 bytes throws; extra bytes are ignored.
        val buffer = ByteBuffer.wrap(bytes)
        val high = buffer.long
        val low = buffer.long
        return UUID(high, low)
    }

    /**
     * Serializes the provided [UUID] into a byte array.
     */
    fun uuidToBytes(uuid: UUID): ByteArray =
        ByteBuffer.wrap(ByteArray(16)).apply {
            // This write order must mirror uuidFromBytes so a round trip gives back the same UUID.
            putLong(uuid.mostSignificantBits)
            putLong(uuid.leastSignificantBits)
        }.array()
}
