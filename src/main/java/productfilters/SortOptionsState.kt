package productfilters

import com.norsania.domain.models.catalog.SortOption

/** The sort sheet of a product list: the options offered, the one applied, and whether it shows. */
data class SortOptionsState(
    val sortOptions: List<SortOption> = emptyList(),
    val selectedOption: SortOption? = null,
    val isVisible: Boolean = false,
) {
    val option: SortOption? get() = selectedOption
}
