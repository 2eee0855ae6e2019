/*
 * Converts EntryPayload.SessionStatusChangedPayload to and from a JSON object with Moshi. Each
 * value kind gets a delegate adapter from the Moshi instance at construction, and both fromJson
 * and toJson pass every property through those delegates. Reading collects values into locals and
 * throws when any of the six required properties is null or absent. It also records in a bit mask
 * which of the three optional properties appeared. That mask decides whether the payload comes
 * from a plain constructor call or from a default-argument constructor found by reflection and
 * cached in constructorRef.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor
import java.util.UUID

import com.squareup.moshi.internal.Util

class EntryPayload_SessionStatusChangedPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntryPayload.SessionStatusChangedPayload>() {

    /**
     * The position of each name is the index selectName returns in fromJson, so this order must
     * match the when branches. The JSON key "conversationIdentifier" at index 3 fills the
     * conversationId property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("id", "sessionId", "channelAddressIdentifier", "conversationIdentifier", "sessionStatus", "sessionStartTime", "sessionStatusPrev", "sessionEndTime", "sessionEndedByRole"))

    /**
     * One String adapter serves id, sessionId and channelAddressIdentifier for both reading and
     * writing. The trailing name argument only labels the property in Moshi's diagnostics.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(), "conversationId")

    private val sessionStatusAdapter: JsonAdapter<SessionStatus> = moshi.adapter(SessionStatus::class.java, emptySet(), "sessionStatus")

    /**
     * The primitive Long.TYPE is used because sessionStartTime is required. The optional end time
     * below uses the boxed java.lang.Long class so it can be null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long.TYPE, emptySet(), "sessionStartTime")

    private val nullableSessionStatusAdapter: JsonAdapter<SessionStatus?> = moshi.adapter(SessionStatus::class.java, emptySet(), "sessionStatusPrev")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(java.lang.Long::class.java, emptySet(), "sessionEndTime")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sessionEndedByRole")

    @Volatile
    private var constructorRef: Constructor<EntryPayload.SessionStatusChangedPayload>? = null

    override fun toString(): String {
        // 62 is the exact length: 21 for "GeneratedJsonAdapter(", 40 for
        // "EntryPayload.SessionStatusChangedPayload", and 1 for ')'.
        val sb = StringBuilder(62)
        sb.append("GeneratedJsonAdapter(").append(("EntryPayload" + '.' + "SessionStatusChangedPayload")).append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): EntryPayload.SessionStatusChangedPayload {
        reader.beginObject()
        // Starts as -1 with every bit set. Bits 6, 7 and 8 stand for the constructor parameters
        // sessionStatusPrev, sessionEndTime and sessionEndedByRole, and a bit still set means that
        // parameter takes its declared default.
        var mask0 = -1
        var id: String? = null
        var sessionId: String? = null
        var channelAddressIdentifier: String? = null
        var conversationId: UUID? = null
        var sessionStatus: SessionStatus? = null
        var sessionStartTime: Long? = null
        var sessionStatusPrev: SessionStatus? = null
        var sessionEndTime: Long? = null
        var sessionEndedByRole: String? = null
        // A repeated key overwrites the earlier value, and keys may come in any order because
        // absence is checked only after the loop.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not listed in options are consumed with their values, so extra server
                    // fields are ignored instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // This branch handles an explicit JSON null for a required key. A key that
                        // is missing entirely is reported by missingProperty after endObject
                        // instead.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    sessionId = stringAdapter.fromJson(reader)
                    if (sessionId == null) {
                        throw Util.unexpectedNull("sessionId", "sessionId", reader)
                    }
                }
                2 -> {
                    channelAddressIdentifier = stringAdapter.fromJson(reader)
                    if (channelAddressIdentifier == null) {
                        throw Util.unexpectedNull("channelAddressIdentifier", "channelAddressIdentifier", reader)
                    }
                }
                3 -> {
                    conversationId = uUIDAdapter.fromJson(reader)
                    if (conversationId == null) {
                        // The error names the Kotlin property conversationId and the JSON key
                        // conversationIdentifier, because here they differ.
                        throw Util.unexpectedNull("conversationId", "conversationIdentifier", reader)
                    }
                }
                4 -> {
                    sessionStatus = sessionStatusAdapter.fromJson(reader)
                    if (sessionStatus == null) {
                        throw Util.unexpectedNull("sessionStatus", "sessionStatus", reader)
                    }
                }
                5 -> {
                    sessionStartTime = longAdapter.fromJson(reader)
                    if (sessionStartTime == null) {
                        throw Util.unexpectedNull("sessionStartTime", "sessionStartTime", reader)
                    }
                }
                6 -> {
                    sessionStatusPrev = nullableSessionStatusAdapter.fromJson(reader)

                    // Clears bit 6 (0x40) even when the value read is JSON null, so an explicit
                    // null replaces the default with null.
                    mask0 = mask0 and -0x41
                }
                7 -> {
                    sessionEndTime = nullableLongAdapter.fromJson(reader)

                    // Clears bit 7 (0x80) for sessionEndTime, following the same rule.
                    mask0 = mask0 and -0x81
                }
                8 -> {
                    sessionEndedByRole = nullableStringAdapter.fromJson(reader)

                    // Clears bit 8 (0x100) for sessionEndedByRole.
                    mask0 = mask0 and -0x101
                }
            }
        }
        reader.endObject()
        // -0x1c1 is -1 with 0x40|0x80|0x100 = 0x1c0 cleared, so the two are equal only when all
        // three optional keys appeared. In that case every argument is known and no reflection is
        // needed.
        if (mask0 == -0x1c1) {
            // All parameters with defaults are set, invoke the constructor directly
            if (id == null) {
                // The required keys still have to be checked here, because the optional keys being
                // present says nothing about the required ones.
                throw Util.missingProperty("id", "id", reader)
            }
            if (sessionId == null) {
                throw Util.missingProperty("sessionId", "sessionId", reader)
            }
            if (channelAddressIdentifier == null) {
                throw Util.missingProperty("channelAddressIdentifier", "channelAddressIdentifier", reader)
            }
            val tmpConversationId = conversationId ?: throw Util.missingProperty("conversationId", "conversationIdentifier", reader)
            val tmpSessionStatus = sessionStatus ?: throw Util.missingProperty("sessionStatus", "sessionStatus", reader)
            val tmpSessionStartTime = sessionStartTime ?: throw Util.missingProperty("sessionStartTime", "sessionStartTime", reader)
            return EntryPayload.SessionStatusChangedPayload(
                id = id,
                sessionId = sessionId,
                channelAddressIdentifier = channelAddressIdentifier,
                conversationId = tmpConversationId,
                sessionStatus = tmpSessionStatus,
                sessionStartTime = tmpSessionStartTime,
                sessionStatusPrev = sessionStatusPrev,
                sessionEndTime = sessionEndTime,
                sessionEndedByRole = sessionEndedByRole
            )
        } else {
            // Example: if only sessionStatusPrev appeared, mask0 is -0x41, and bits 7 and 8 stay
            // set. The constructor then fills sessionEndTime and sessionEndedByRole with their
            // declared defaults. The parameter types must follow the property order, then an Int
            // mask and the marker type.
            val localConstructor = this.constructorRef ?: EntryPayload.SessionStatusChangedPayload::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                UUID::class.java,
                SessionStatus::class.java,
                java.lang.Long.TYPE,
                SessionStatus::class.java,
                java.lang.Long::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // If a required property was never seen, this throws after the constructor lookup, so
            // an invalid payload can still fill the cache.
            val tmpId = id ?: throw Util.missingProperty("id", "id", reader)
            val tmpSessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader)
            val tmpChannelAddressIdentifier = channelAddressIdentifier ?: throw Util.missingProperty("channelAddressIdentifier", "channelAddressIdentifier", reader)
            val tmpConversationId = conversationId ?: throw Util.missingProperty("conversationId", "conversationIdentifier", reader)
            val tmpSessionStatus = sessionStatus ?: throw Util.missingProperty("sessionStatus", "sessionStatus", reader)
            val tmpSessionStartTime = sessionStartTime ?: throw Util.missingProperty("sessionStartTime", "sessionStartTime", reader)
            // The values passed in slots whose mask bit is set are ignored in favour of the
            // defaults. The final null fills the marker parameter.
            return localConstructor.newInstance(
                tmpId,
                tmpSessionId,
                tmpChannelAddressIdentifier,
                tmpConversationId,
                tmpSessionStatus,
                tmpSessionStartTime,
                sessionStatusPrev,
                sessionEndTime,
                sessionEndedByRole,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EntryPayload.SessionStatusChangedPayload?) {
        // A null payload is never written as JSON null; it is refused with an exception.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in a fixed order, the optional ones included. conversationId goes
        // out under "conversationIdentifier", so the output reads back through options.
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("sessionId")
        this.stringAdapter.toJson(writer, value.sessionId)
        writer.name("channelAddressIdentifier")
        this.stringAdapter.toJson(writer, value.channelAddressIdentifier)
        writer.name("conversationIdentifier")
        this.uUIDAdapter.toJson(writer, value.conversationId)
        writer.name("sessionStatus")
        this.sessionStatusAdapter.toJson(writer, value.sessionStatus)
        writer.name("sessionStartTime")
        this.longAdapter.toJson(writer, value.sessionStartTime)
        writer.name("sessionStatusPrev")
        this.nullableSessionStatusAdapter.toJson(writer, value.sessionStatusPrev)
        writer.name("sessionEndTime")
        this.nullableLongAdapter.toJson(writer, value.sessionEndTime)
        writer.name("sessionEndedByRole")
        this.nullableStringAdapter.toJson(writer, value.sessionEndedByRole)
        writer.endObject()
    }
}
