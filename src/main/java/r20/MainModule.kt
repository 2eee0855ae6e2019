package r20

import androidx.lifecycle.SavedStateHandle
import com.norsania.norsania.ui.main.MainActivity

/**
 * View-model module of the main screen: gives CheckoutViewModel (the main screen's view model) the
 * navigation key that MainActivity.FACTORY put in the intent (0, the home tab, when there is none).
 */
class MainModule {
    fun provideNavigationKey(savedStateHandle: SavedStateHandle): Int =
        savedStateHandle.get<Int>(MainActivity.NAVIGATION_KEY) ?: 0
}
