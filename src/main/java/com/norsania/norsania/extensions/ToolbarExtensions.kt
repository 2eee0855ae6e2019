/*
 * Exposes a Toolbar's title as a read-write String property.
 */
package com.norsania.norsania.extensions

import androidx.appcompat.widget.Toolbar

var Toolbar.toolbarTitle: String
    get() = title.toString()
    set(value) {
        title = value
    }
