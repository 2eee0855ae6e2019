/*
 * Copies the title and text of a HelpDetailData into a new HelpDetailState, with no other changes.
 */
package app.helpdetail

import com.norsania.norsania.ui.sac.category.uievents.HelpDetailData
import help.HelpDetailState

class HelpDetailMapper {

    fun map(helpDetailData: HelpDetailData): HelpDetailState {
        return HelpDetailState(
            title = helpDetailData.title,
            text = helpDetailData.text
        )
    }
}
