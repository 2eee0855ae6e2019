package app.model.enums

/**
 * How strongly the app asks for an update, as the remote config's priorityValue gives it: no
 * request, a flexible (background) update or an immediate (blocking) one.
 */
enum class UpdatePriority(val value: Int) {
  NO_PRIORITY(0),
  FLEXIBLE(1),
  IMMEDIATE(2)
}
