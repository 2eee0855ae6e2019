/*
 * Renders a read-only field that anchors an exposed dropdown menu listing state.selections. A
 * local isExpanded flag drives both the menu's visibility and the field's arrow icon. The field
 * shows the placeholder as its title only while the menu is collapsed and nothing is selected. Its
 * leading icon comes from the selected item's icon, or from state.leadingIcon when that is
 * missing. Clicking an item closes the menu and passes the item to onInputSelected. This function
 * never stores the choice, so the bold highlight and the leading icon change only when the caller
 * updates state.selected.
 */
package app.dropdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import app.icons.drawIcon
import app.input.ReadOnlyInputField
import app.ui.theme.spacing
import ui.graphics.Icon
import ui.graphics.UiText

/**
 * ドロップダウンメニューを表示し、ユーザーが要素を選択できる入力フィールドを提供します。
 *
 * @param state ドロップダウン入力の状態（ラベル、プレースホルダ、選択肢リストなど）
 * @param modifier 全体に適用する [Modifier]
 * @param onInputSelected ユーザーが要素を選択したときに呼び出されるコールバック
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun DropDownInput(
    state: DropDownInputState,
    modifier: Modifier = Modifier,
    onInputSelected: (DropDownItem) -> Unit,
) {
    // Expansion lives in remember, not in DropDownInputState, so callers cannot open or close the
    // menu, and the flag starts as false each time this enters composition.
    var isExpanded by remember { mutableStateOf(false) }

    // onExpandedChange flips the current flag instead of using the value it is given, so each tap
    // on the anchor toggles the menu. The test tag repeats inputValue, so tests can locate the box
    // by its current value.
    ExposedDropdownMenuBox(
        expanded = isExpanded,
        onExpandedChange = { isExpanded = !isExpanded },
        modifier = modifier.semantics(mergeDescendants = false) {
            // 状態の値をテストタグとしてセマンティクスに設定
            testTag = state.inputValue
        },
    ) {
        // 1. ドロップダウンメニューのアンカーとして機能する入力フィールド
        // メニューが展開されておらず、選択済みの要素がない場合のみプレースホルダーをラベルに設定
        val updatedState = state.copy(
            title = if (isExpanded.not() && state.selected == null) {
                // For example, if the menu is collapsed and selected is null, the placeholder is
                // shown. Once the menu is opened, or once any item is selected, the title is
                // cleared.
                state.placeholder
            } else {
                // それ以外の場合は空のラベル
                UiText.LiteralText("")
            }
        )

        // メニューアンカーとして機能させ、幅を最大に設定
        val rowModifier = Modifier
            .menuAnchor(MenuAnchorType.PrimaryNotEditable)
            .fillMaxWidth()
            .testTag("input_dropdown_menu_text")

        // 選択済み要素のアイコンを優先し、なければ状態の Leading アイコンを使用
        val updatedLeadingIcon = (state.selected?.icon ?: state.leadingIcon)
            ?.let { icon ->
                @Composable {
                    // The lambda is built only when one of the two icons is non-null. If both are
                    // null, leadingIcon receives null rather than an empty slot.
                    drawIcon(icon = icon)
                }
            }

        // menuAnchor on rowModifier ties the menu's position and width to this field, and
        // PrimaryNotEditable marks the field as an anchor that does not accept typing.
        ReadOnlyInputField(
            state = updatedState,
            modifier = rowModifier,

            // 設定されたアイコン
            leadingIcon = updatedLeadingIcon,

            // 展開状態に応じて上向き/下向き矢印アイコンを描画
            trailingIcon = {
                drawIcon(
                    icon = Icon.VectorIcon(
                        vector = if (isExpanded) {
                            // Because this reads isExpanded, the arrow also flips when the menu is
                            // dismissed through onDismissRequest.
                            Icons.Default.ArrowDropUp
                        } else {
                            Icons.Default.ArrowDropDown
                        }
                    )
                )
            },

            isDropDown = true,
        )

        // 2. 実際に表示されるドロップダウンメニュー本体
        ExposedDropdownMenu(
            expanded = isExpanded,
            onDismissRequest = { isExpanded = false },
        ) {
            // 選択肢リストをループし、各選択肢を DropdownMenuItem で描画
            state.selections.forEachIndexed { _, selection ->
                DropdownMenuItem(
                    text = {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // アイコンが設定されている場合は drawIcon 関数で描画
                            selection.icon?.let { icon ->
                                drawIcon(icon = icon)
                            }

                            // 現在選択されている要素は太字で描画
                            Text(
                                text = selection.value,
                                fontWeight = if (state.selected == selection) {
                                    // The item is matched with == against state.selected, so the
                                    // bold moves to a new item only after the caller feeds that
                                    // choice back into state.
                                    FontWeight.Bold
                                } else {
                                    // A null weight leaves the Text default in place.
                                    null
                                },
                            )
                        }
                    },

                    // メニュー項目がクリックされたときのアクション
                    onClick = {
                        isExpanded = false // メニューを閉じる
                        onInputSelected(selection) // 外部に選択結果を通知
                    },

                    modifier = Modifier.semantics(mergeDescendants = false) {
                        // Each item starts from an empty modifier, and every item gets the same
                        // test tag.
                        testTag = "input_dropdown_menu_item"
                    },

                    // ExposedDropdownMenu のデフォルトパディングを使用
                    contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
                )
            }
        }
    }
}
