/*
 * Empty base type that bounds the navigation parameter of BaseViewModel.
 */
package com.norsania.norsania.ui.base.arch

open class Route
