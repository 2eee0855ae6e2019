package com.norsania.norsania.ui.myaccount.vouchers.activity

import com.norsania.norsania.databinding.ActivityVouchersPromosBinding

/** The vouchers screen's binding under its own type (ViewBindingActivity holds it as a ViewBinding). */
internal fun VouchersAndPromosActivity.binding() = getBinding() as ActivityVouchersPromosBinding
