/*
 * Declares an empty interface, so implementing it adds no required methods.
 */
package com.norsania.norsania.presentation.mgm

interface MGMInvitePopupView
