package app.deeplink2

/** A campaign's shop window: the product list of one category of the campaign. */
data class ShopWindowApplink(
    val campaignPk: Int,
    val categoryPk: Int,
) : Applink
