package usecase

import api.SettingsApi

class LoadUseCase(
    private val repository: SettingsApi
) {
    /**
     * Calls updateSettings with no arguments and passes its result through untyped: the basket's
     * applied promotion code, or null when none is applied.
     */
    suspend fun load() : Any? = repository.updateSettings()
}
