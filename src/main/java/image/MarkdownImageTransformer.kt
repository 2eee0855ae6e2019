package image

import androidx.compose.runtime.Composable
import coil3.compose.rememberAsyncImagePainter
import com.mikepenz.markdown.model.ImageData
import com.mikepenz.markdown.model.ImageTransformer

/**
 * Loads the images of rendered markdown (the link the annotator marks as inline content) with Coil.
 */
object MarkdownImageTransformer : ImageTransformer {
    @Composable
    override fun transform(link: String): ImageData =
        ImageData(painter = rememberAsyncImagePainter(model = link))
}
