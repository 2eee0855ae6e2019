/*
 * Carries one product category's id, display name and image URL for the UI.
 */
package app.catalog.categories

data class UIProductCategory(
	val id: Long,
	val name: String,
	val imageUrl: String
)
