package app.model.enums

/**
 * Whether the user must confirm the privacy policy again before checkout: NONE when the stored
 * confirmation covers the server's version, UNCHECKED otherwise.
 */
enum class PrivacyPolicyStatus {
    NONE,
    UNCHECKED
}
