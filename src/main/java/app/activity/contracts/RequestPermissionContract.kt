/*
 * Requests one runtime permission through the multiple-permissions request action and reports
 * whether it was granted. getSynchronousResult answers at once when the permission is already
 * held; otherwise parseResult reads the grant array from the returned Intent.
 */
package app.activity.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.core.content.ContextCompat

internal class RequestPermissionContract :
	ActivityResultContract<String, Boolean>() {

	override fun createIntent(context: Context, input: String): Intent {
		return Intent(RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
			.putExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS, arrayOf(input))
	}

	override fun getSynchronousResult(
		context: Context,
		input: String
	): SynchronousResult<Boolean>? {
		// A null result makes the launcher start the request Intent; a true result skips the
		// request entirely.
		return if (ContextCompat.checkSelfPermission(context, input) ==  PackageManager.PERMISSION_GRANTED) {
			SynchronousResult(true)
		} else {
			null
		}
	}

	override fun parseResult(
		resultCode: Int,
		intent: Intent?
	): Boolean {
		// A cancelled request or a missing Intent counts as denied; because only one permission is
		// requested, any() just checks that single grant entry.
		if (intent == null || resultCode != Activity.RESULT_OK) return false

		val grantResults = intent.getIntArrayExtra(
			"androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
		)

		return grantResults?.any {
			it == PackageManager.PERMISSION_GRANTED
		} ?: false
	}

}
