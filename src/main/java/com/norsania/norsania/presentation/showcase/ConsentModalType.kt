/*
 * Source-retained marker annotation plus two Long constants naming consent modal kinds.
 */
package com.norsania.norsania.presentation.showcase

@Retention(AnnotationRetention.SOURCE)
annotation class ConsentModalType

const val ACTIVATE_MODAL = 0L
const val MAINTAIN_MODAL = 1L
