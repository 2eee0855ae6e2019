/*
 * Builds the invitations screen. InvitationsScreen collects the view model's state with lifecycle
 * awareness and passes each value to InvitationsContent. InvitationsContent lays out a LazyColumn
 * inside a Scaffold. populateList walks the state's sections in order and emits a sticky header
 * for each section, followed by that section's invitation rows. Each header is a string resource
 * id, shown as a bold title with a divider. The pending-cheques header also shows an extra
 * explanatory line.
 */
package app.invitations

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norsania.br.R
import app.invitations.UIMGMInvitationsState as MgmInvitationsState
import app.invitations.UIMGMInvitationItemState as MgmInvitationItemState
import app.ui.theme.ColorPalette
import app.ui.theme.spacing
import loader.FullScreenLoader

@Composable
fun InvitationsContent(state: MgmInvitationsState) {
    // The Scaffold's content padding, passed in as it, is applied to the list so that rows are not
    // laid under any scaffold bars.
    Scaffold { 
        LazyColumn(
            Modifier.padding(it)
        ) {
            populateList(state, this)
        }
    }
}

private fun populateList(
    state: MgmInvitationsState,
    scope: LazyListScope
) {
    // Each section splits into a header resource id and its item list. LazyColumn keys must be
    // unique across the whole list, so a header repeated in two sections, or an id repeated in any
    // item, fails at runtime.
    state.sections.forEach { (header, items) ->
        scope.stickyHeader(key = header) {
            StickyHeader(header)
        }
        // The item lambda gets an index into this section's items, not a position in the whole
        // list.
        scope.items(
            count = items.size,
            key = { index -> items[index].id }
        ) { index ->
            ListItem(
                invitationsState = items,
                index = index
            )
        }
    }
}

/**
 * The white background hides the rows that scroll beneath the header while it is stuck at the top.
 */
@Composable
private fun StickyHeader(header: Int) {
    Column(
        modifier = Modifier.background(Color.White)
    ) {
        Text(
            text = stringResource(id = header),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(MaterialTheme.spacing.contentPadding)
        )
        Divider()
        // Only the pending-cheques header matches a branch here. Every other header shows just its
        // title and divider.
        when (header) {
            R.string.mgm_pendingcheques -> {
                Text(
                    text = stringResource(id = R.string.mgm_pendingcheques_text),
                    color = Color(ColorPalette.getColorD().toULong()),
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(
                        horizontal = MaterialTheme.spacing.horizontalPadding,
                        vertical = MaterialTheme.spacing.contentPadding
                    )
                )
            }
        }
    }
}

/**
 * Builds a new item state from the five fields of invitationsState[index] and renders it with the
 * default modifier.
 */
@Composable
private fun ListItem(invitationsState: List<MgmInvitationItemState>, index: Int) {
    val state = invitationsState[index]
    InvitationItem(MgmInvitationItemState(
        id = state.id,
        value = state.value,
        text = state.text,
        status = state.status,
        expiredDate = state.expiredDate
    ))
}

@Composable
fun InvitationsScreen(
    viewModel: MgmInvitationsViewModel
) {
    val invitationsState = viewModel.getState().collectAsStateWithLifecycle()
    val state = invitationsState.value

    // The content below is composed whether or not isLoading is true, so the loader appears
    // alongside the list instead of replacing it.
    if (state.isLoading) {
        FullScreenLoader()
    }

    InvitationsContent(state)
}
