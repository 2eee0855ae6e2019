package helpcategory

import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.sac.category.HelpCategoryFragment
import events.UiEvent
import fragmenthilt.HiltComposeFragment

/** HelpCategoryFragment's Hilt base: the fragment component injects it through [Injector]. */
abstract class HelpBaseFragment<VM : BaseMvvmViewModel, E : UiEvent> : HiltComposeFragment<VM, E>() {

    /** The fragment component's injector of HelpCategoryFragment. */
    interface Injector {
        fun inject(fragment: HelpCategoryFragment)
    }

    override fun inject(component: Any) = (component as Injector).inject(this as HelpCategoryFragment)
}
