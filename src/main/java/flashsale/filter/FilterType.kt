package flashsale.filter

/** What a product-list filter value filters by. */
enum class FilterType { BRAND, SIZE, PRICE }
