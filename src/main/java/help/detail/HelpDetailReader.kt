/*
 * Reads navigation arguments out of a SavedStateHandle. It returns a required help detail from the
 * detail screen's args, and an optional detail plus a section from the category screen's args.
 */
package help.detail

import androidx.lifecycle.SavedStateHandle
import app.help.category.HelpCategoryFragmentArgs
import app.sac.help.HelpDetailFragmentArgs
import com.norsania.norsania.ui.sac.category.uievents.HelpDetailData
import com.norsania.norsania.ui.sac.category.uievents.UIHelpSection

class HelpDetailReader {
    fun readFirstHelpDetail(savedStateHandle: SavedStateHandle): HelpDetailData {
        return HelpDetailFragmentArgs.fromSavedStateHandle(savedStateHandle).helpDetailData
    }


    /**
     * Each call parses the category args anew from the handle, and nothing is cached between calls
     * or shared with readHelpSection.
     */
    fun readSecondHelpDetail(savedStateHandle: SavedStateHandle): HelpDetailData? {
        return HelpCategoryFragmentArgs.fromSavedStateHandle(savedStateHandle).helpDetailData
    }
    fun readHelpSection(savedStateHandle: SavedStateHandle): UIHelpSection {
        return HelpCategoryFragmentArgs.fromSavedStateHandle(savedStateHandle).helpSection
    }
}
