package app.dorveno.text

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import dorveno.DorveNoStrings

/** The label a pre-chat field shows. */
@Composable
fun dorveNoHint(field: PreChatField): String = DorveNoStrings.fieldLabel(field)

/** What accessibility services read for a pre-chat field. */
@Composable
fun dorveNoAccessibilityText(field: PreChatField): String = DorveNoStrings.fieldHint(field)
