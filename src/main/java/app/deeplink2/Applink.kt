package app.deeplink2

/**
 * An app link that ApplinkUriParser recognised; AppLinkEntryPointActivity opens the screen of each
 * kind.
 */
interface Applink
