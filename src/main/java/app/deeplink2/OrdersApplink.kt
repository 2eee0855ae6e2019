package app.deeplink2

/** My account's orders. */
data object OrdersApplink : Applink
