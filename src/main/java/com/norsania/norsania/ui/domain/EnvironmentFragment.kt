/*
 * Declares an empty class with no members, state or behavior.
 */
package com.norsania.norsania.ui.domain

class EnvironmentFragment
