package usecase

import api.SettingsApi

class LoadUseCase(
    private val repository: SettingsApi
) {
    /**
     * Calls updateSettings with no arguments and passes its result through as Any.
     */
    suspend fun load() : Any = repository.updateSettings()
}
