package com.norsania.norsania.ui

import androidx.fragment.app.Fragment
import feature.usecase.GetFeatureLabelUseCase
import javax.inject.Inject

/**
 * Fragment of the invite flow; the fragment component gives it its own GetFeatureLabelUseCase.
 */
class InviteHostFragment : Fragment() {

    @Inject
    lateinit var getFeatureLabelUseCase: GetFeatureLabelUseCase
}
