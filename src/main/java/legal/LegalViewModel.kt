package legal

import app.ui.mvvm.BaseMvvmViewModel

/**
 * View model of the legal screen (LegalFragment); the component builds it with no arguments.
 */
class LegalViewModel : BaseMvvmViewModel()
