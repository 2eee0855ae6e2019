package usecase5

import api.LocationApi

class ExpiredCacheCheckUseCase(  private val repository: LocationApi ) {

    /**
     * Returns true when the last update time is older than [CACHE_EXPIRATION_MS]
     * and the repository's history flag is not set.
     * When no update time exists yet (-1), the current time is handed to the repository
     * and false is returned.
     */
    suspend operator fun invoke(): Boolean {
        val responseMetaInfo = repository.getLocations() // Get the last update time from the repository

        val currentTime = System.currentTimeMillis() // Get the current time in milliseconds since epoch

        // -1 marks a cache that was never written; this first call stores the current time and
        // reports the cache as fresh.
        return when {
            // Case 1: Cache has never been updated
            responseMetaInfo == -1L -> {
                // 📌 Eğer cache hiç güncellenmemişse:
                // responseMetaInfo değeri -1 dir.
                repository.getLocation(currentTime)
                false
            }

            // Case 2: expired only if the time has passed and the flag is not set
            else -> {
                // The flag is always read, before the time comparison
                val locationHistory = repository.getLocationHistory()
                (responseMetaInfo + CACHE_EXPIRATION_MS < currentTime) &&
                        (!locationHistory)
            }
        }
    }

    companion object {
        /**
         * 2 h = 2 × 60 × 60 × 1000 = 7,200,000 ms; the Long suffix keeps the product out of Int
         * range.
         */
        private const val CACHE_EXPIRATION_MS = 2 * 60 * 60 * 1000L
    }
}
