/*
 * Holds one named on/off flag.
 */
package app.gatekeeper

data class GateKeeper(val name: String, val value: Boolean)
