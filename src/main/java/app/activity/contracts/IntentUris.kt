/*
 * Gathers the URIs an Intent returns for contracts that yield a URI list: the data URI first, then
 * each non-null clip item URI.
 */
package app.activity.contracts

import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

abstract class IntentUris : ActivityResultContract<Intent, List<Uri>>() {

	companion object {

		fun Intent.extractUris(): List<Uri> {
			// A LinkedHashSet drops repeats, such as a data URI also listed in clip data, and
			// keeps first-seen order.
			val resultSet = LinkedHashSet<Uri>()

			data?.let { resultSet.add(it) }

			val clipData = this.clipData
			if(clipData == null && resultSet.isEmpty()) {
				return emptyList()
			}

			clipData?.let {
				for (i in 0 until it.itemCount) {
					val uri = it.getItemAt(i).uri
					if (uri != null) {
						resultSet.add(uri)
					}
				}
			}

			return ArrayList<Uri>(resultSet)
		}

	}

}
