package com.norsania.bars

/** How a product list lays out its items: one a row, or in a grid. */
enum class ViewMode { LIST, GRID }
