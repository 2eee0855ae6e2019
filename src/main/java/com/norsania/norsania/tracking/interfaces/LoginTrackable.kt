/*
 * Contract for account events: Facebook authentication, login, logged-in state, logout and
 * registration, plus setting member key and channels.
 */
package com.norsania.norsania.tracking.interfaces

import com.norsania.norsania.tracking.model.LoginData

interface LoginTrackable {
    fun setMemberPkAndUserChannels(memberPk: String, userChannels: String)
    fun trackFacebookAuth(data: LoginData)
    fun trackLogin(data: LoginData)
    fun trackLogedIn()
    fun trackLogOut()
    fun trackRegister(data: LoginData)
}
