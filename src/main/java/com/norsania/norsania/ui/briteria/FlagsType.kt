/*
 * Enum holding two constants named AND and OR.
 */
package com.norsania.norsania.ui.briteria

enum class FlagsType {
    AND,
    OR,
}
