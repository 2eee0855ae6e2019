/*
 * Parses a string into a UUID through a shared singleton, returning null for null input or for any
 * string UUID.fromString rejects.
 */
package network.state;

import java.util.UUID;

public final class UuidParser {

    public static final UuidParser instance = new UuidParser();

    private UuidParser() {

    }

    public final UUID parseUuid(String str) {
        try {
            return str != null ? UUID.fromString(str) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
