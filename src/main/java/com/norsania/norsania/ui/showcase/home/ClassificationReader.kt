package com.norsania.norsania.ui.showcase.home

import androidx.lifecycle.SavedStateHandle

/**
 * The home showcase's view-model module: the vertical to open first, the EXTRA_CLASSIFICATION_PK
 * that MainActivity's intent carries (0 when none: the view model then keeps its first vertical).
 */
class ClassificationReader {

    fun getClassificationId(savedStateHandle: SavedStateHandle): Long = savedStateHandle.get<Long>("EXTRA_CLASSIFICATION_PK") ?: 0L
}
