/*
 * Passes a query to the repository's shareItem call; for MARKETPLACE, "shoes" becomes "3p_shoes",
 * and other types pass it unchanged.
 */
package app.domain.search

import api.ShareApi
import com.norsania.core.model.enums.BusinessType

class SearchUseCase(
  private val repository: ShareApi,
) {
  suspend fun search(query: String, type: BusinessType) =
    repository.shareItem(
      when (type) {
        BusinessType.MARKETPLACE -> "3p_$query"
        else -> query
      }
    )
}
