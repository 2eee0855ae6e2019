package app.deeplink2

/** The showcase's product list of one classification. */
data class ProductsApplink(
    val classificationPk: Int,
) : Applink
