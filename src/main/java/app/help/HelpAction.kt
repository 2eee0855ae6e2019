/*
 * Help-screen user actions sent as UI events: open chat, open a help detail, or open a category
 * carrying its detail data.
 */
package app.help

import com.norsania.norsania.ui.sac.category.uievents.HelpDetailData
import com.norsania.norsania.ui.sac.category.uievents.UIHelpSection
import events.UiEvent

sealed interface HelpAction : UiEvent {
    data object OpenChat : HelpAction
    data class GoToHelpDetail(val detailData: HelpDetailData) : HelpAction
    data class GoToCategory(val section: UIHelpSection, val detailData: HelpDetailData) : HelpAction
}
