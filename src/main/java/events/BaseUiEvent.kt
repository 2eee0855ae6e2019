package events

/**
 * Base for UI events; isLoading defaults to false and subclasses may override it.
 */
abstract class BaseUiEvent(
    private val dismissable: Boolean = false,
) {
    open val isLoading: Boolean = false
}
