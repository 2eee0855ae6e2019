/*
 * Keeps composable lambdas in one object so each is one shared instance: an empty popup body, and
 * content drawn in a loading state.
 */
package app.forms.address

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.address4.UIEditAddressState

object EditAddressScreenSingletons {
    val sheetContentLambda: @Composable ColumnScope.() -> Unit = {}

    private val toolbarLambda: @Composable () -> Unit = {
        EditAddressContentEntry(
            UIEditAddressState(isLoading = true),
            onAction = {}
        )
    }
}
