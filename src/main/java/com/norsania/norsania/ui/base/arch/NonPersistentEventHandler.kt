package com.norsania.norsania.ui.base.arch

class NonPersistentEventHandler<E: Event>(t: E): EventHandler<E>(t) {
    // Content is returned once and then dropped
    override fun peekContent(): E? {
        val content = eventContent
        super.clear()
        return content
    }
}
