package legal

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import item.link.addLinks

/** The legal documents as a list of links; a tap opens the document. */
@Composable
fun LegalScreen(viewModel: LegalViewModel) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        addLinks(viewModel.links, viewModel::onClickLink)
    }
}
