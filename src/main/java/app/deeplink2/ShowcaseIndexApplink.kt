package app.deeplink2

/** The showcase index (home) with no classification. */
data object ShowcaseIndexApplink : Applink
