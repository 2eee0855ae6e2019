package app.showcase

import androidx.fragment.app.Fragment
import javax.inject.Inject
import torrotia.TorrotiaDelegate

/**
 * Fragment of the showcase screens; the fragment component gives it the activity's torrotia
 * delegate, as it does to SearchfyFragment and ShowcaseHomeFragment.
 */
class SearchCatalogFragment : Fragment() {

    @Inject
    lateinit var torrotiaDelegate: TorrotiaDelegate
}
