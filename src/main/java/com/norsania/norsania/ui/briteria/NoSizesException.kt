/*
 * Message-less Throwable that the view model's error check tests by type.
 */
package com.norsania.norsania.ui.briteria

class NoSizesException: Throwable()
