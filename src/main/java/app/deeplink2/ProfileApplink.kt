package app.deeplink2

/** My account's personal data. */
data object ProfileApplink : Applink
