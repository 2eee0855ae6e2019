/*
 * Empty base type that bounds the state parameter rendered by BaseViewModel.
 */
package com.norsania.norsania.ui.base.arch

open class State
