/*
 * Shows plain text from the launching intent: onCreate inflates the layout, then puts the extras'
 * title in the action bar and their text in the view.
 */
package com.norsania.norsania.ui.common

import android.os.Bundle
import com.norsania.norsania.ui.base.BaseActivity
import com.norsania.norsania.ui.widget.actionbar.ActionBarType
import databinding.InformationTextBinding

class InformationTextActivity : BaseActivity() {

    private lateinit var binding: InformationTextBinding

    companion object

    private fun bindIntentExtras() {
        // Without extras, the title and text stay unchanged.
        intent.extras?.let { extras ->
            supportActionBar?.title = extras.getString("EXTRA_INFO_TEXT_TITLE")
            binding.infoText.text = extras.getString("EXTRA_INFO_TEXT")
        }
    }

    override fun getActionBarType(): ActionBarType = ActionBarType.ACTIONBAR_SIMPLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InformationTextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs only after binding is set, because reading the lateinit binding earlier would
        // throw.
        bindIntentExtras()
    }
}
