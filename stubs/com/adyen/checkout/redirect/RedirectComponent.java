// Stand-in for Adyen checkout 3.x's RedirectComponent in its AndroidX (jetified) form, which is not
// served: com.adyen.checkout:redirect 3.8.3 is built on the pre-AndroidX support libraries
// (android.support FragmentActivity, android.arch lifecycle) and cannot be called from this AndroidX
// app without Jetifier. Only the members the app calls: handleAction opens the redirect URL in the
// browser; handleRedirectResponse turns the return URI's query parameters into the details that the
// observers receive, with the payment data of the handled action. No payment is made here.
package com.adyen.checkout.redirect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.adyen.checkout.base.ActionComponentData;
import com.adyen.checkout.base.model.payments.response.Action;
import com.adyen.checkout.base.model.payments.response.RedirectAction;

import org.json.JSONException;
import org.json.JSONObject;

public class RedirectComponent extends ViewModel {

    /** One component per activity, kept across its configuration changes (as the SDK's provider does). */
    public static final Provider PROVIDER = new Provider();

    private final MutableLiveData<ActionComponentData> result = new MutableLiveData<>();
    private String paymentData;

    public static final class Provider {
        public RedirectComponent get(FragmentActivity activity) {
            return new ViewModelProvider(activity).get(RedirectComponent.class);
        }
    }

    public void observe(LifecycleOwner owner, Observer<ActionComponentData> observer) {
        result.observe(owner, observer);
    }

    public void handleAction(Activity activity, Action action) {
        paymentData = action.getPaymentData();
        if (action instanceof RedirectAction) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((RedirectAction) action).getUrl())));
        }
    }

    public void handleRedirectResponse(Uri data) {
        JSONObject details = new JSONObject();
        try {
            for (String name : data.getQueryParameterNames()) {
                details.put(name, data.getQueryParameter(name));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        ActionComponentData componentData = new ActionComponentData();
        componentData.setPaymentData(paymentData);
        componentData.setDetails(details);
        result.setValue(componentData);
    }
}
