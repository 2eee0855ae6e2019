/*
 * Remote model for a section: optional title plus elements, empty by default.
 */
package com.norsania.remote.model.showcase.section

import androidx.annotation.Keep

@Keep
data class ShowcaseSectionRemote(
    var sectionTitle: String? = null,
    var sectionElements: List<ShowcaseSectionElementRemote> = listOf()
)
