/*
 * Checks ErrorBottomSheetDelegateImpl on the real ErrorMapper: which text each ApiError yields,
 * and that both closing calls hide the sheet.
 */
package errorsheet

import androidx.test.core.app.ApplicationProvider
import app.errors.ApiError
import app.errors.ErrorMapper
import app.platform.AndroidResourceProvider
import com.norsania.br.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.graphics.UiText

/** The error bottom sheet that view models share: what a failure shows, and closing it. */
@RunWith(RobolectricTestRunner::class)
class ErrorBottomSheetTest {

    private val delegate: ErrorBottomSheetDelegate =
        ErrorBottomSheetDelegateImpl(ErrorMapper(AndroidResourceProvider(ApplicationProvider.getApplicationContext())))

    /**
     * The cast throws if the message is literal text, so the server-error case reads the message
     * directly instead.
     */
    private fun shownText() = (delegate.errorState.value.message as UiText.ResourceText).resId

    @Test
    fun aFailureOpensTheSheetWithItsMessageAndEitherButtonClosesIt() {
        assertFalse(delegate.errorState.value.bottomSheetState.visible)

        delegate.showError(ApiError.UnknownError)
        assertTrue(delegate.errorState.value.bottomSheetState.visible)
        assertEquals(R.string.msg0000001, shownText())

        delegate.onClickErrorButton()
        assertFalse(delegate.errorState.value.bottomSheetState.visible)

        // After closing, the sheet can show again, and a different error maps to a different
        // string.
        delegate.showError(ApiError.NotFoundError)
        assertEquals(R.string.msg0100500, shownText())
        delegate.onDismissError()
        assertFalse(delegate.errorState.value.bottomSheetState.visible)
    }

    @Test
    fun theMessageIsTheErrorsStringThenItsCodeThenTheServerTextThenTheGenericText() {
        // The error code's resource wins over the message text passed with it.
        delegate.showError(ApiError.ErrorCodeError(errorCode = R.string.error, message = "msg0100500"))
        assertEquals(R.string.error, shownText())

        delegate.showError(ApiError.ServerError("Estoque esgotado"))
        assertEquals(UiText.LiteralText("Estoque esgotado"), delegate.errorState.value.message)

        // With neither a code nor a message, the generic string is shown.
        delegate.showError(ApiError.ErrorCodeError())
        assertEquals(R.string.msg0000001, shownText())
    }
}
