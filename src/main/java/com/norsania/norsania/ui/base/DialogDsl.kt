package com.norsania.norsania.ui.base

/**
 * DialogDsl is a marker annotation that is used to
 * avoid polluting the scope of the DSL lambdas
 */
@DslMarker
annotation class DialogDsl
