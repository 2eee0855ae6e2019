/*
 * Drives the drop point screen: looks up addresses for a postcode and records the chosen delivery
 * point through DropPointManager. Both calls show the progress layer first, tie the request to the
 * presenter's lifecycle, deliver results on the Android main thread, and split errors the same
 * way: a SessionException goes to onException, anything else becomes an ErrorMessage built from
 * the throwable's message.
 */
package com.norsania.norsania.presentation.droppoint;

import com.norsania.norsania.manager.DropPointManager;
import com.norsania.norsania.model.base.ErrorMessage;
import com.norsania.norsania.model.droppoint.PointAddressBean;
import com.norsania.norsania.model.droppoint.SetDelivery;
import com.norsania.norsania.presentation.Presenter;
import com.norsania.norsania.utils.rx.LifeCycleObserver;
import com.norsania.norsania.ws.errors.SessionException;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class DropPointPresenter extends Presenter<DropPointView> {

    private final DropPointManager mDropPointManager;


    @Inject
    public DropPointPresenter(DropPointManager dropPointManager) {
        mDropPointManager = dropPointManager;
    }


    /**
     * The result list goes to the view unchanged, so an empty list is passed on as is.
     */
    public void getAddressesFromAutoCompleteCP(String postCode) {
        getView().showLayerInProgress();
        mDropPointManager.getAddressFromAutoCompleteCP(postCode)
                .compose(getLifecycleProvider())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LifeCycleObserver<List<PointAddressBean>>() {
                    @Override
                    public void onNext(List<PointAddressBean> response) {
                        getView().showAddressesFromPostCode(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Session errors keep their exception; other failures are reduced to the
                        // message text, which may be null if the throwable carries none.
                        if (e instanceof SessionException) {
                            getView().onException((Exception) e);
                        } else {
                            getView().onAutoCompleteError(new ErrorMessage(e.getMessage()));
                        }

                    }
                });
    }

    /**
     * On success only the fact of the update reaches the view; the SetDelivery response is not
     * passed on. Failures are reported through onAutoCompleteError, the same callback the postcode
     * lookup uses.
     */
    public void setSelectedDeliveryDropPoint(String idPointDelivery) {
        getView().showLayerInProgress();
        mDropPointManager.setSelectedDeliveryDropPoint(idPointDelivery)
                .compose(getLifecycleProvider())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LifeCycleObserver<SetDelivery>() {
                    @Override
                    public void onNext(SetDelivery response) {
                        getView().onDeliveryAddressUpdated();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof SessionException) {
                            getView().onException((Exception) e);
                        } else {
                            getView().onAutoCompleteError(new ErrorMessage(e.getMessage()));
                        }

                    }
                });
    }
}
