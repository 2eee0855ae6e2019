/*
 * Empty base type that bounds the event parameter of BaseViewModel and EventHandler.
 */
package com.norsania.norsania.ui.base.arch

open class Event
