/*
 * Returns SearchApi.buildQuery's string for a screen as the label, without suspending.
 */
package feature.usecase

import api.SearchApi
import app.membership2.Screen

class GetFeatureLabelUseCase(
    private val repository: SearchApi
) {
    operator fun invoke(feature: Screen): String {
        return repository.buildQuery(feature)
    }
}
