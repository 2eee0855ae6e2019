/*
 * Requires presenters to attach a view; resume and detach hooks default to no-ops.
 */
package com.norsania.presentation.base

interface CleanBasePresenter {

    fun attachView(view: CleanBaseView)

    fun onResume() = Unit

    fun onViewDetached() = Unit
}
