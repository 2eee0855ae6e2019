/*
 * Holds typed references to the root view and the two required children of
 * activity_order_return_flow. inflate builds the view tree without a parent and hands it to bind,
 * which finds each child by id and only then builds the binding, so a binding never holds a
 * missing view.
 */
package pc;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norsania.norsania.R;
import com.norsania.norsania.ui.orders.refund.flow.activity.customview.HorizontalStepsContainer;

/**
 * Binds R.layout.activity_order_return_flow.
 */
public final class ActivityOrderReturnFlowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HorizontalStepsContainer stepsContainer;

  @NonNull
  public final TextView errorMessageView;

  private ActivityOrderReturnFlowBinding(@NonNull View rootView, @NonNull HorizontalStepsContainer stepsContainer, @NonNull TextView errorMessageView) {
    this.rootView = rootView;
    this.stepsContainer = stepsContainer;
    this.errorMessageView = errorMessageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderReturnFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller adds the root to its own container.
    return bind(inflater.inflate(R.layout.activity_order_return_flow, null, false));
  }

  @NonNull
  public static ActivityOrderReturnFlowBinding bind(@NonNull View rootView) {
    // Each lookup searches the views under the root by id.
    HorizontalStepsContainer stepsContainer = ViewBindings.findChildViewById(rootView, R.id.stepsContainer);
    TextView errorMessageView = ViewBindings.findChildViewById(rootView, R.id.errorMessageView);
    // If either child is absent, bind throws naming the layout instead of returning a partial
    // binding.
    if (stepsContainer == null || errorMessageView == null) {
      throw new NullPointerException("Missing required view in activity_order_return_flow");
    }
    return new ActivityOrderReturnFlowBinding(rootView, stepsContainer, errorMessageView);
  }
}
