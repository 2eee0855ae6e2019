/*
 * Draws circular chat participant avatars inside a fixed-size box that hides its semantics.
 * participantAvatar picks the visual from the role: agents and unlisted roles get the name's
 * initials, chatbots a robot icon, end users a person icon. participantMoreAvatar puts a
 * vertical-dots icon in the same kind of box. The initials avatar reads each text layout and keeps
 * shrinking a remembered style until the initials fit, and it does not draw them until then.
 */
package app.chat.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import app.chat.R
import smi.ui.theme.SmiDimens.Spacing as SmiDimensMedium
import smi.ui.theme.SmiDimens.Padding as SmiDimensSmall
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.SmartToy
import app.filehelpers.initials
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Logs each scaling step of the initials avatar at INFO level.
 */
private val LOG = Logger.getLogger("ParticipantAvatar")

// Font size above which overflowing initials are scaled down
private val maxAvatarSize = 4.sp

/**
 * When showAvatar is false, the empty container still takes up size, so rows keep their alignment.
 */
@Composable
fun participantAvatar(
    name: String,
    roleType: ParticipantRoleType,
    showAvatar: Boolean = true,
    size: Dp  = SmiDimensMedium.xLarge,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge.copy(fontSize = 32.sp),
    color: Color = MaterialTheme.colorScheme.onPrimaryContainer,
    backgroundColor: Color = MaterialTheme.colorScheme.primaryContainer,
){
    avatarContainer(
        size = size,
        content = {
            if (showAvatar) {
                // Any role not matched below falls through to the initials avatar.
                when(roleType) {
                    ParticipantRoleType.Agent ->
                        agentAvatar(
                            name = name, size = size, textStyle = textStyle,
                            color = color, backgroundColor = backgroundColor)

                    ParticipantRoleType.Chatbot ->
                        chatBotAvatar(size = size, color = color, backgroundColor = backgroundColor)

                    ParticipantRoleType.EndUser ->
                        endUserAvatar(size = size, color = color, backgroundColor = backgroundColor)
                    else -> {
                        agentAvatar(
                            name = name, size = size, textStyle = textStyle,
                            color = color, backgroundColor = backgroundColor)
                    }
                }
            }
        }
    )
}

/**
 * Uses the same colours as the default participant avatar, with a small inset padding so the dots
 * icon sits inside the circle.
 */
@Composable
fun participantMoreAvatar(
    size: Dp  = SmiDimensMedium.xLarge,
){

    avatarContainer(
        size = size,
        content = {
            Icon(
                imageVector = Icons.Filled.MoreVert,
                tint = MaterialTheme.colorScheme.onPrimaryContainer,
                contentDescription = stringResource(id = R.string.avatar_person_description),
                modifier = Modifier
                    .size(size)
                    .background(MaterialTheme.colorScheme.primaryContainer, CircleShape)
                    .padding(SmiDimensSmall.xSmall),
            )
        })
}

/**
 * The initials are fitted by repeated layout passes, so the first frames may show nothing while
 * the style shrinks.
 */
@Composable
private fun agentAvatar(
    name: String,
    size: Dp,
    textStyle: TextStyle,
    color: Color = MaterialTheme.colorScheme.onPrimaryContainer,
    backgroundColor: Color =  MaterialTheme.colorScheme.primaryContainer,
){

    // Scales the font size and line height by the same factor. For example, 32.sp becomes 27.2.sp,
    // then 23.12.sp.
    fun scaleTextStyle(textStyle: TextStyle, scale: Float = 0.85f): TextStyle {
        val scaledFontSize = textStyle.fontSize * scale
        val scaledLineHeight = textStyle.lineHeight * scale
        return textStyle.copy(fontSize = scaledFontSize, textAlign = TextAlign.Center , lineHeight = scaledLineHeight)
    }

    // Style is scaled down while the initials overflow the avatar
    var style by remember { mutableStateOf(textStyle) }
    // Becomes true on the first layout where the initials fit, and it is not reset afterwards.
    var visibleState by remember { mutableStateOf(false) }

    // Drawing is skipped rather than the node being removed, so the Text is still measured and
    // laid out while it is hidden.
    val modifier = Modifier.drawWithContent {
        if (visibleState)  drawContent()
    }

    // The background is applied before size, so the circle fills exactly the avatar size.
    Box(
        modifier = Modifier.background(backgroundColor, shape = CircleShape).size(size),
        contentAlignment = Alignment.Center,
    ) {
        // With maxLines set to 1 and soft wrapping off, long initials show up as width overflow
        // instead of wrapping, which triggers scaling.
        Text(
            text = name.initials(),
            color = color,
            textAlign = TextAlign.Center,
            lineHeight = style.lineHeight,
            maxLines = 1,
            // Initials are only drawn once they fit
            modifier = modifier,
            softWrap = false//initial letter does not wrap to the next line
            , onTextLayout = { result ->
                if (style.fontSize > maxAvatarSize && (result.didOverflowHeight || result.didOverflowWidth)) {
                    // Each change to style recomposes the Text, which lays it out again and calls
                    // onTextLayout once more. This loop ends when the text fits or the font
                    // reaches maxAvatarSize.
                    LOG.log(Level.INFO, "Overflow. Apply Scale: " + style.fontSize)
                    style = scaleTextStyle(style)
                } else {
                    // The first fitting layout scales the style once more, leaving a margin around
                    // the initials. For example, if 27.2.sp fits, the initials are shown at
                    // 23.12.sp.
                    if (!visibleState) {
                        LOG.log(Level.INFO, "Avatar fits. Apply Padding")
                        style = scaleTextStyle(style)
                    }
                    // Once this is set, later layouts no longer change the style unless they
                    // overflow again.
                    visibleState = true
                }
            }
            , style = style
        )
    }
}

/**
 * Unlike the end-user icon, no padding is applied, so the robot glyph fills the whole circle.
 */
@Composable
private fun chatBotAvatar(
    size: Dp,
    color: Color = MaterialTheme.colorScheme.onPrimaryContainer,
    backgroundColor: Color =  MaterialTheme.colorScheme.primaryContainer
) {
    Icon(
        imageVector = Icons.Filled.SmartToy,
        tint = color,
        contentDescription = stringResource(id = R.string.avatar_bot_description),
        modifier = Modifier.size(size)
            .background(backgroundColor, shape = CircleShape),

        )
}

/**
 * The padding goes after the background, so it shrinks the glyph but not the circle behind it.
 */
@Composable
private fun endUserAvatar(
    size: Dp,
    color: Color = MaterialTheme.colorScheme.onPrimaryContainer,
    backgroundColor: Color =  MaterialTheme.colorScheme.primaryContainer
) {

    Icon(
        imageVector = Icons.Filled.Person,
        tint = color,
        contentDescription = stringResource(id = R.string.avatar_person_description),
        modifier = Modifier
            .size(size)
            .background(backgroundColor, shape = CircleShape)
            .padding(SmiDimensSmall.small),
    )
}

/**
 * TopStart alignment places a child that is smaller than size in the top-left corner.
 */
@Composable
private fun avatarContainer(
    size: Dp,
    content: @Composable () -> Unit
){

    // The avatar exposes no semantics to accessibility services
    Box(
        modifier = Modifier.clearAndSetSemantics {}.size(size),
        contentAlignment = Alignment.TopStart
    ) {

        // The content decides its own size. Each avatar above sets size to match the container.
        content()
    }
}
