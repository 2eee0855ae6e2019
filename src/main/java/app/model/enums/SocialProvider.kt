package app.model.enums

/**
 * Third-party sign-in providers; value is the provider name sent to the backend.
 */
enum class SocialProvider(val value: String) {
  GOOGLE("google"),
  FACEBOOK("facebook")
}
