/*
 * Shows a selectable list of CEP entries with an add button pinned at the bottom, all driven by
 * the view model's state flow. CEPListScreen collects that state and passes it, with the view
 * model's click handlers, to the stateless CEPListContent. Item taps and the button press travel
 * back up as calls to onClickItem and onClickAddButton.
 */
package cep.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.buttons.AppButton
import app.listitem.SelectableListItem
import app.ui.theme.spacing
import cep.list.uievents.CEPListUiState
import cep.list.uievents.UICepListItem
import com.microsoft.clarity.modifiers.clarityMask

@Composable
fun CEPListScreen(viewModel: CEPListViewModel) {
    // Collection follows the lifecycle, so state is gathered only while the screen is at least
    // started, and each new state recomposes the content.
    val cepListUiState by viewModel.getUiState().collectAsStateWithLifecycle()
    CEPListContent(
        cepListUiState = cepListUiState,
        onItemClick = viewModel::onClickItem,
        onAddButtonClick = viewModel::onClickAddButton,
    )
}

@Composable
private fun CEPListContent(
    cepListUiState: CEPListUiState,
    modifier: Modifier = Modifier,
    onItemClick: (UICepListItem) -> Unit,
    onAddButtonClick: () -> Unit,
) {
    // Setting testTagsAsResourceId exposes test tags to UI automation as resource ids.
    Scaffold(
        modifier = modifier
            .padding(MaterialTheme.spacing.contentSpacing)
            .semantics { testTagsAsResourceId = true },
        bottomBar = {
            AppButton(
                state = cepListUiState.buttonState,
                modifier = modifier
                    .padding(top = MaterialTheme.spacing.contentSpacing)
                    .fillMaxWidth(),
                onClick = onAddButtonClick,
            )
        },
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.padding(paddingValues).clarityMask(),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.contentSpacing),
        ) {
            // Items are emitted by index with no key, so Compose tracks each row by its position
            // rather than by its entry.
            items(cepListUiState.items.size) { index ->
                val uICepListItem = cepListUiState.items[index]
                // The third argument forwards the tapped entry to onItemClick, and the view model
                // uses it to mark the selection and enable the button.
                SelectableListItem(
                    uICepListItem.itemState,
                    {
                        Text(
                            text = uICepListItem.itemState.title.asString(),
                            modifier = Modifier.padding(horizontal = MaterialTheme.spacing.itemSpacing),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    },
                    { onItemClick(uICepListItem) },
                    Modifier.padding(vertical = MaterialTheme.spacing.itemSpacing),
                )
            }
        }
    }
}
