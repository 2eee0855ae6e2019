package com.norsania.norsania.utils.view.maskededittext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The text field of the wallet CPF dialog (layout dialog_insert_wallet_member_cpf) and of the CEP
 * cell; its callers use only what an EditText has.
 */
class MaskedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs)
