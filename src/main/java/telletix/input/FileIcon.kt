package telletix.input

import androidx.compose.ui.Modifier
import app.chat.bubble.FileType
import app.filehelpers.IconTint
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.AttachmentType
import i2.p1_2
import k1.j8_2
import k1.u8_2
import m2.c_2
import network.state.AddressChange
import o1.a3_2
import o1.m_2
import o1.w_2
import theme.ThemeAccessors

internal fun FileIcon(
    modifier: Modifier,
    mimeType: String,
    contentDescription: String,
    composer: m_2,
    changed: Int,
) {
    // Group key for this call. It must stay unique and stable so recomposition can match the
    // stored slots to this call.
    val restartComposer = composer.k(-154627712)
    // Change flags for the arguments the caller has not marked as known
    var dirty = changed
    if ((changed and 6) == 0) {
        // Each argument has its own bit slot in the flags. 4 means the value differs from the
        // stored one, 2 means it is unchanged. The slot is only probed when the caller left bits
        // 0..2 clear.
        dirty = (if (restartComposer.X(modifier)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.X(mimeType)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.X(contentDescription)) 256 else 128)
    }
    // The mask 0x93 takes the low bit and the "same" bit of each of the three slots. The result
    // equals 146 only when all three arguments are known unchanged, and then the body is skipped.
    if (restartComposer.r((dirty and 0x93) != 146, dirty and 1)) {
        if (w_2.L()) {
            w_2.U(
                -154627712,
                dirty,
                -1,
                "com.salesforce.android.smi.ui.internal.screens.telletix.component.input.FileIcon (FileIcon.kt:20)"
            )
        }
        // Dropping the modifier slot lines mimeType up with bits 1..3, which is the slot
        // getIconAssets reads as its first parameter.
        val shiftedDirty = dirty shr 3
        val (icon, color) = getIconAssets(mimeType, restartComposer, shiftedDirty and 0xe)
        j8_2.d(
            icon,
            contentDescription,
            modifier,
            color.y(),
            restartComposer,
            (shiftedDirty and 0x70) or ((dirty shl 6) and 0x380),
            0
        )
        if (w_2.L()) {
            w_2.T()
        }
    } else {
        restartComposer.N()
    }
    // Lets the icon recompose on its own with the same arguments
    restartComposer.n()?.a { recomposer: m_2, _: Int ->
        FileIcon(modifier, mimeType, contentDescription, recomposer, a3_2.a(changed or 1))
    }
}

private fun getIconAssets(mimeType: String, composer: m_2, changed: Int): Pair<c_2, p1_2> {
    if (w_2.L()) {
        w_2.U(
            164082659,
            changed,
            -1,
            "com.salesforce.android.smi.ui.internal.screens.telletix.component.input.getIconAssets (FileIcon.kt:32)"
        )
    }
    val icons = u8_2.a
    val shapes = ThemeAccessors.iconPainters(icons, composer, u8_2.b)
    val colors = ThemeAccessors.extendedColors(icons, composer, u8_2.b).fileIconColors()
    // Each branch opens its own replaceable group. Switching file type then swaps that group
    // instead of misaligning the remembered state of the other branches.
    val assets = when (FileType.fromMimeType(mimeType)) {
        FileType.TEXT -> {
            composer.Y(-1230344136)
            val resources = getIconResources(shapes.textIcon(composer, 0), colors.textColor(), composer, 0)
            composer.S()
            resources
        }
        FileType.CSV -> {
            composer.Y(-1230346952)
            val resources = getIconResources(shapes.csvIcon(composer, 0), colors.csvColor(), composer, 0)
            composer.S()
            resources
        }
        FileType.EXCEL -> {
            composer.Y(-1230341286)
            val resources = getIconResources(shapes.excelIcon(composer, 0), colors.excelColor(), composer, 0)
            composer.S()
            resources
        }
        FileType.WORD -> {
            composer.Y(-1230338406)
            val resources = getIconResources(shapes.wordIcon(composer, 0), colors.wordColor(), composer, 0)
            composer.S()
            resources
        }
        FileType.XML -> {
            composer.Y(-1230335560)
            val resources = getIconResources(shapes.xmlIcon(composer, 0), colors.xmlColor(), composer, 0)
            composer.S()
            resources
        }
        else -> {
            composer.Y(-1230333348)
            val resources = getParentAssets(mimeType, composer, changed and 0xe)
            composer.S()
            resources
        }
    }
    if (w_2.L()) {
        w_2.T()
    }
    return assets
}

/**
 * If we cannot find a matching type for the [mimeType] see if we match any [AttachmentType] asset defaults.
 */
private fun getParentAssets(mimeType: String, composer: m_2, changed: Int): Pair<c_2, p1_2> {
    if (w_2.L()) {
        w_2.U(
            -2096392814,
            changed,
            -1,
            "com.salesforce.android.smi.ui.internal.screens.telletix.component.input.getParentAssets (FileIcon.kt:47)"
        )
    }
    // The type comes from the MIME parent type, such as "video" in "video/mp4". Anything not
    // matched by a branch below falls through to the generic file icon.
    val type = AttachmentType.enumValueOfOrDefault(with(AddressChange) { mimeType.parentType() })
    val icons = u8_2.a
    val shapes = ThemeAccessors.iconPainters(icons, composer, u8_2.b)
    val colors = ThemeAccessors.extendedColors(icons, composer, u8_2.b).fileIconColors()
    val assets = when (type) {
        AttachmentType.Video -> {
            composer.Y(-293822521)
            val resources = getIconResources(shapes.videoIcon(composer, 0), colors.videoColor(), composer, 0)
            composer.S()
            resources
        }
        AttachmentType.Audio -> {
            composer.Y(-293819769)
            val resources = getIconResources(shapes.audioIcon(composer, 0), colors.audioColor(), composer, 0)
            composer.S()
            resources
        }
        AttachmentType.Text -> {
            composer.Y(-293817049)
            val resources = getIconResources(shapes.textIcon(composer, 0), colors.textColor(), composer, 0)
            composer.S()
            resources
        }
        else -> {
            composer.Y(-293814809)
            val resources = getIconResources(shapes.fileIcon(composer, 0), colors.fileColor(), composer, 0)
            composer.S()
            resources
        }
    }
    if (w_2.L()) {
        w_2.T()
    }
    return assets
}

private fun getIconResources(
    icon: c_2,
    color: Long,
    composer: m_2,
    changed: Int,
): Pair<c_2, p1_2> {
    if (w_2.L()) {
        w_2.U(
            1566200684,
            changed,
            -1,
            "com.salesforce.android.smi.ui.internal.screens.telletix.component.input.getIconResources (FileIcon.kt:64)"
        )
    }
    // The color is adjusted per icon through IconTint before it is wrapped, so each painter gets a
    // tint suited to it.
    val resources = icon to p1_2.k(IconTint.tintFor(color, icon))
    if (w_2.L()) {
        w_2.T()
    }
    return resources
}
