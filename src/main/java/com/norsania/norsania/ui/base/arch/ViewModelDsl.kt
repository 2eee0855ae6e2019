/*
 * Marker annotation that limits implicit receivers inside nested Kotlin DSL blocks.
 */
package com.norsania.norsania.ui.base.arch

@DslMarker
annotation class ViewModelDsl
