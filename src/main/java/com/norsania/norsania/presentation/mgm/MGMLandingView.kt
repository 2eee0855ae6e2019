/*
 * Actions a landing screen exposes: opening the conditions and sharing a message.
 */
package com.norsania.norsania.presentation.mgm

interface MGMLandingView {
    fun goToConditions()
    fun shareMessageClicked()
}
