/*
 * Empty marker type that presenters receive through attachView.
 */
package com.norsania.presentation.base

interface CleanBaseView
