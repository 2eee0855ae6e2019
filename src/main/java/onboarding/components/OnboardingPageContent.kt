package onboarding.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import onboarding.video.OnboardingVideoPlayer

/**
 * Draws a content page of the slider; its content is the intro video's address.
 */
@Composable
fun OnboardingPageContent(
    modifier: Modifier = Modifier,
    content: String,
) {
    OnboardingVideoPlayer(modifier = modifier, videoUrl = content)
}
