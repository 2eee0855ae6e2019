package strings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norsania.norsania.R
import dorveno.DorveNoViewMode

/** The pre-chat form's title; every view mode shows the same one. */
@Composable
fun titleText(@Suppress("UNUSED_PARAMETER") viewMode: DorveNoViewMode): String = stringResource(R.string.pre_chat_title)
