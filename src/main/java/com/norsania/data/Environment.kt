/*
 * Names deployment environments; byNameOrDefault falls back to PRO for unknown names and writes
 * the suffix onto the shared enum constant.
 */
package com.norsania.data

enum class Environment(var number: String = "") {

    PRO, PRE, UAT, INT, DEV;

    val composedName: String
        get() = this.name + number

    companion object {
        fun byNameOrDefault(name: String, number: String = ""): Environment =
            (values().firstOrNull { it.name == name } ?: Environment.PRO).also {
                it.number = number
            }
    }

}
