package app.helpdetail

import com.norsania.norsania.ui.sac.category.uievents.HelpDetailData
import help.UIHelpDetailState

class HelpDetailMapper {

    /**
     * Copies only title and text; other fields of the input are dropped.
     */
    fun map(helpDetailData: HelpDetailData): UIHelpDetailState {
        return UIHelpDetailState(
            title = helpDetailData.title,
            text = helpDetailData.text
        )
    }
}
