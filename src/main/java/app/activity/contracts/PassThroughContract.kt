/*
 * Launches the caller's Intent exactly as given and wraps the raw result code and the returned
 * Intent, possibly null, in an ActivityResult, leaving all interpretation to the caller.
 */
package app.activity.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

class PassThroughContract : ActivityResultContract<Intent, ActivityResult>() {

	override fun createIntent(context: Context, input: Intent): Intent {
		return input
	}

	override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
		return ActivityResult(resultCode, intent)
	}

	companion object {}

}
