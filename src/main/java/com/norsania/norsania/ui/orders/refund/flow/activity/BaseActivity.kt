package com.norsania.norsania.ui.orders.refund.flow.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import toolbar.ToolbarMode
import com.norsania.norsania.ui.base.BaseActivity as AppBaseActivity

/**
 * A view-binding screen under the app's action bar: the binding of [bindingInflater] is its
 * content, [toolbarType] its action bar, and [collectProperty] hands a part of a state flow to
 * the views each time it changes, while the screen is started.
 */
abstract class BaseActivity<VB : ViewBinding> : AppBaseActivity() {

    abstract val viewModel: ViewModel

    abstract val bindingInflater: (LayoutInflater) -> VB

    abstract val toolbarType: ToolbarMode

    override val actionBarMode: ToolbarMode
        get() = toolbarType

    lateinit var binding: VB
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
    }

    fun <S, R> Flow<S>.collectProperty(reader: (S) -> R, action: (R) -> Unit) {
        val flow = this
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.map(reader).distinctUntilChanged().collect { action(it) }
            }
        }
    }
}
