/*
 * Shows the favorite brands list, a loader, or an empty view, chosen from the view model's UI
 * state, plus three message bottom sheets. MyGarlaLorScreen picks the branch, and
 * MyGarlaLorContent lays out one FavoriteItemRow per brand. Tapping a row sends that brand back to
 * the view model as a deletion request, and the sheets then drive confirmation, success and error
 * handling through view model callbacks.
 */
package app.myaccount.favorites

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bottomsheet.message.MessageBottomSheet
import app.icons.drawIcon as ImageIcon
import app.myaccount.favorites.state.GarlaLorState
import app.ui.theme.spacing
import com.norsania.br.R
import brands.FavoriteBrand
import loader.FullScreenLoader
import ui.graphics.AppIcons

@Composable
fun MyGarlaLorScreen(
  viewModel: GarlaLorViewModel
) {
  // Both flows are collected only while the lifecycle is at least started, so no updates are taken
  // in the background.
  val uiState by viewModel.uiState.collectAsStateWithLifecycle()
  // Despite its name, this state feeds only the third sheet, whose button and dismiss actions go
  // to the error handlers.
  val deleteState by viewModel.errorState.collectAsStateWithLifecycle()

  // An empty list shows the loader while isLoading is true, and the empty view otherwise.
  when {
    uiState.list.isEmpty() && uiState.isLoading -> FullScreenLoader(modifier = Modifier.fillMaxSize())
    uiState.list.isEmpty() -> FavoriteEmptyView(modifier = Modifier.fillMaxSize())
    else -> {
      // With items present, the list stays composed while loading, and the loader is emitted ahead
      // of it in the same parent.
      if ( uiState.isLoading) { FullScreenLoader(modifier = Modifier.fillMaxSize()) }
      // The row passes in the whole brand, so the view model receives the full item, not just its
      // id.
      MyGarlaLorContent(
        modifier = Modifier.fillMaxSize(),
        state = uiState,
        onFavoriteBrand = { uiModel -> viewModel.onBrandDeletionRequested(uiModel) }
      )
    }
  }

  // All three sheets are always composed. Each shows only when its own message state holds a
  // message. This one asks for delete confirmation: the secondary button ("Remover") confirms; the
  // primary one ("Cancelar"), dismissing or tapping the icon cancels.
  MessageBottomSheet(
    state = uiState.message,
    onDismissRequest = { viewModel.hideSheet() },
    onSecondaryButtonClick = { viewModel.prepareDeleteMode() },
  )
  // The success sheet has no button callbacks, and dismissing it goes to hideCurrentSheet rather
  // than hideSheet.
  MessageBottomSheet(
    state = uiState.successMessage,
    onDismissRequest = { viewModel.hideCurrentSheet() }
  )
  MessageBottomSheet(
    state = deleteState,
    onButtonClick = { viewModel.onClickErrorButton() },
    onDismissRequest = { viewModel.onDismissError() }
  )
}

/**
 * Reads only state.list. Loading and message fields are handled by the caller.
 */
@Composable
fun MyGarlaLorContent(
  modifier: Modifier = Modifier,
  state: GarlaLorState,
  onFavoriteBrand: (FavoriteBrand) -> Unit
) {
  Column(
    modifier = modifier
      .background(MaterialTheme.colorScheme.background)
      .padding(horizontal = MaterialTheme.spacing.small)
  ) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
      // Keys must be unique, because LazyColumn throws on duplicate keys. Keying by brandId keeps
      // each row's state tied to its brand when other rows are removed.
      items(
        items = state.list,
        key = { it.brandId }
      ) { item ->
        FavoriteItemRow(
          item = item,
          onFavoriteBrand = onFavoriteBrand
        )
        // A divider follows every item, the last one included.
        HorizontalDivider(
          modifier = Modifier.padding(MaterialTheme.spacing.extraSmall),
          color = MaterialTheme.colorScheme.outlineVariant
        )
      }
    }
  }
}

@Composable
fun FavoriteEmptyView(
  modifier: Modifier
) {
  // The heart icon is placed inline between the two subtitle parts
  val subtitle = buildAnnotatedString {
    append(stringResource(R.string.favorite_brands_subtitle_1_empty_state))
    append(" ")
    // This id must equal the key in inlineContent so the text can find the composable that fills
    // this slot.
    appendInlineContent("heartIcon")
    append(" ")
    append(stringResource(R.string.favorite_brands_subtitle_2_empty_state))
  }
  val inlineContent = mapOf(
    "heartIcon" to InlineTextContent(
      Placeholder(1.2.em, 1.2.em, PlaceholderVerticalAlign.Center)
    ) {
      // The icon fills the whole placeholder, so its size follows the 1.2em slot.
      ImageIcon(modifier = Modifier.fillMaxSize(), icon = AppIcons.favorite)
    }
  )

  Column(
    modifier = modifier
      .fillMaxSize()
      .background(MaterialTheme.colorScheme.background)
      .padding(horizontal = MaterialTheme.spacing.medium),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The empty-state illustration has a fixed size of 64 by 84 dp.
    ImageIcon(
      modifier = Modifier.width(64.dp).height(84.dp),
      icon = AppIcons.favoritesEmpty
    )
    Text(
      text = stringResource(R.string.favorite_brands_title_empty_state),
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = MaterialTheme.spacing.medium, bottom = MaterialTheme.spacing.small),
      color = MaterialTheme.colorScheme.onBackground,
      fontWeight = FontWeight.Bold,
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.headlineSmall
    )
    // Without inlineContent, the placeholder inside subtitle would have nothing to draw. The
    // alignment is set through the style copy, which gives the same result as the textAlign
    // parameter.
    Text(
      text = subtitle,
      modifier = Modifier.fillMaxWidth(),
      color = MaterialTheme.colorScheme.onSurfaceVariant,
      inlineContent = inlineContent,
      style = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Center)
    )
  }
}

@Composable
fun FavoriteItemRow(
  item: FavoriteBrand,
  onFavoriteBrand: (FavoriteBrand) -> Unit
) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .background(MaterialTheme.colorScheme.background)
      .clickable { onFavoriteBrand(item) }
      .padding(MaterialTheme.spacing.extraSmall),
    verticalAlignment = Alignment.CenterVertically
  ) {
    ImageIcon(
      modifier = Modifier.size(MaterialTheme.spacing.medium),
      icon = AppIcons.favorite,
      contentDescription = "Favorite Icon"
    )
    Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
    // Long brand names are cut to one line, using the default clip overflow.
    Text(
      text = item.brandName,
      modifier = Modifier.fillMaxWidth(),
      color = MaterialTheme.colorScheme.onBackground,
      fontWeight = FontWeight.Bold,
      maxLines = 1,
      style = MaterialTheme.typography.bodyLarge
    )
  }
}
