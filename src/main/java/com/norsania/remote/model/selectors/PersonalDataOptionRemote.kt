/*
 * One selectable option with a nullable value and id, which Gson matches by those exact field
 * names.
 */
package com.norsania.remote.model.selectors

import androidx.annotation.Keep

@Keep
data class PersonalDataOptionRemote(
	var value: String? = null,
	var id: String? = null
)
