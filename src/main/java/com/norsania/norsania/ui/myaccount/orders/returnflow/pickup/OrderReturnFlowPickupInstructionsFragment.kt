/*
 * Runs the return-flow step that shows pickup instructions before pickup scheduling. Only the
 * stepper labels and position are carried in the arguments bundle. The presenter receives them in
 * initView. The schedule button goes through the presenter back to notifyPickupDetailsSelected,
 * which reaches the host activity only if it implements OnPickupDetailsSelectedBehaviour.
 */
package com.norsania.norsania.ui.myaccount.orders.returnflow.pickup

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norsania.presentation.myaccount.orders.returnflow.behaviours.OnPickupDetailsSelectedBehaviour
import com.norsania.presentation.myaccount.orders.returnflow.pickup.contract.OrderReturnFlowPickupInstructionsContract
import com.norsania.norsania.R
import com.norsania.norsania.di.component.AppComponent
import com.norsania.norsania.di.component.myaccount.orders.returnflow.pickup.DaggerOrderReturnFlowPickupInstructionsComponent
import com.norsania.norsania.ui.base.CleanBaseFragment
import android.view.View
import com.norsania.norsania.ui.myaccount.orders.returnflow.HorizontalStepsContainer
import java.io.Serializable

class OrderReturnFlowPickupInstructionsFragment : CleanBaseFragment<OrderReturnFlowPickupInstructionsContract.Presenter>(),
    OrderReturnFlowPickupInstructionsContract.View {

    private lateinit var steps: List<String>
    private var position: Int = 0

    override fun getLayoutResId(): Int = R.layout.fragment_order_return_flow_pickup_instructions

    override fun retrieveBundleData(bundle: Bundle) {
        // Keeps only String elements. The cast throws if STEPS was never stored.
        steps = (bundle.getSerializable(STEPS) as List<*>).filterIsInstance<String>()
        position = bundle.getInt(POSITION)
    }

    override fun injectDependencies(appComponent: AppComponent?) {
        DaggerOrderReturnFlowPickupInstructionsComponent
            .builder()
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun initView() {
        // Needs steps and position from retrieveBundleData first. The presenter is expected to
        // call initStepper back with them.
        presenter.setup(steps, position)
        requireView().requireViewById<View>(R.id.returnPickupScheduleView).setOnClickListener { presenter.onPickupDetailsButtonClicked() }
    }

    override fun initStepper(steps: List<String>, position: Int) {
        requireView().requireViewById<HorizontalStepsContainer>(R.id.stepperView).initSteps(steps, position)
    }

    /**
     * Uses the same keys as retrieveBundleData so a recreated fragment reads back the same stepper
     * state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(STEPS, steps as Serializable)
        outState.putInt(POSITION, position)
        super.onSaveInstanceState(outState)
    }

    /**
     * No position is passed here, unlike the address-day step. The call is skipped when the
     * activity lacks the behaviour interface.
     */
    override fun notifyPickupDetailsSelected() {
        (activity as? OnPickupDetailsSelectedBehaviour)?.onPickupDetailsSelected()
    }

    companion object {
        private const val STEPS = "STEPS"
        private const val POSITION = "POSITION"

        @JvmStatic
        fun newInstance(context: Context, steps: List<String>, position: Int): OrderReturnFlowPickupInstructionsFragment {
            val bundle = Bundle()
            bundle.putSerializable(STEPS, steps as Serializable)
            bundle.putInt(POSITION, position)
            // The bundle becomes the fragment's arguments, created through its no-argument
            // constructor.
            return Fragment.instantiate(
                context, OrderReturnFlowPickupInstructionsFragment::class.java.name, bundle)
                    as OrderReturnFlowPickupInstructionsFragment
        }
    }
}
