/*
 * Adapts a Retrofit callback for a wrapped Facebook account reply into two abstract hooks, so
 * subclasses only implement what to do with the unwrapped account or with a failure message.
 */
package com.norsania.norsania.ws.facebook;

import com.norsania.norsania.model.login.FacebookAccount;
import com.norsania.norsania.ws.ResponseWS;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class FacebookLoginCallback implements Callback<ResponseWS<FacebookAccount>> {

    @Override
    public void onResponse(Call<ResponseWS<FacebookAccount>> call, Response<ResponseWS<FacebookAccount>> response) {
        if ((response.code() == 200 || response.code() == 201) && response.body() != null
                && response.body().isValid()) {
            success(response.body().getData());
        } else {
            // A code other than 200 or 201, a null body or an invalid wrapper all report an empty
            // message, so these cases look alike to the subclass.
            failure("");
        }
    }

    @Override
    public void onFailure(Call<ResponseWS<FacebookAccount>> call, Throwable t) {
        failure(t.getMessage());
    }

    public abstract void success(FacebookAccount data);
    public abstract void failure(String message);
}
