/*
 * Drives the product-return screen and talks to the view only through callbacks. Each action
 * method first checks connectivity; when offline it reports a NetworkException to the view and
 * returns without making a request. Otherwise it takes a ProductReturn from ReturnsManager by list
 * position, or sends order-level values, then subscribes to the manager's Observable and passes
 * either the result or the error to the view. getOrderProductsByOrderPK hands the order's product
 * list to ReturnsManager through setProductsPost, and the per-product methods later fetch their
 * ProductReturn from that same manager by position. The methods that return an Observable are
 * deferred, so their work runs when the caller subscribes.
 */
package com.norsania.norsania.presentation.returns;

import android.content.Context;

import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.manager.ReturnsManager;
import com.norsania.norsania.model.basket.BasketData;
import com.norsania.norsania.model.common.basketorder.CommonOrderProductData;
import com.norsania.norsania.model.myaccount.MemberAddress;
import com.norsania.norsania.model.myaccount.MemberBean;
import com.norsania.norsania.model.returns.ProductReturn;
import com.norsania.norsania.model.returns.Reason;
import com.norsania.norsania.model.returns.ReturnCost;
import com.norsania.norsania.model.returns.ReturnOrderSummary;
import com.norsania.norsania.presentation.Presenter;
import com.norsania.norsania.utils.rx.LifeCycleObserver;
import com.norsania.norsania.ws.errors.NetworkException;
import com.norsania.norsania.ws.retrofit.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter to manage the list of product to return
 */

public class OrderReturnProductsPresenter extends Presenter<OrderReturnProductsView> {


    /**
     * Used by every action method, and only there, for the connectivity check. It is
     * package-private so the generated members injector can assign it.
     */
    @Inject
    Context mContext;

    /**
     * Read only by getUserAddress, which takes the member's address list from it.
     */
    @Inject
    MyAccountManager mAccountManager;

    /**
     * Holds the return state shared between calls: the product list, the stored order summary and
     * the per-position ProductReturn objects.
     */
    @Inject
    ReturnsManager mReturnsManager;



    /**
     * Left empty because all three fields are set after construction by field injection. Until
     * that runs they are null, and any method called in that window would fail.
     */
    @Inject
    OrderReturnProductsPresenter() {
    }


    /**
     * Method to obtain the return order data summary
     */
    public void getOrderData(String pk) {
        // The check comes before the progress dialog is shown, so being offline never leaves a
        // dialog open.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            getView().onException(new NetworkException());
            return;
        }

        getView().showProgressDialog();

        // Results are moved to the main thread because both callbacks update the view. The
        // lifecycle provider ties the subscription to the presenter's lifecycle.
        mReturnsManager.getReturnOrderData(pk)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ReturnOrderSummary>getLifecycleProvider())
                .subscribe(new LifeCycleObserver<ReturnOrderSummary>() {
                    @Override
                    public void onError(Throwable e) {
                        getView().dismissProgressDialog();
                        getView().onException((Exception) e);
                    }

                    @Override
                    public void onNext(ReturnOrderSummary returnOrderSummary) {
                        getView().dismissProgressDialog();
                        getView().setReturnOrderData(returnOrderSummary);
                        // The summary is stored in the manager only after a successful response. A
                        // failed call leaves any earlier summary in place.
                        mReturnsManager.setReturnOrderSummary(returnOrderSummary);
                    }
                });
    }


    /**
     * Method to add a product to return with all values need by default. This method need by the webService
     */
    public void doAddProductToReturn(int position) {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            getView().onException(new NetworkException());
            return;
        }

        // Default values sent with every newly added product. Reason starts at "0", and both radio
        // and other are "102" with wrong/faulty "wrong". This matches the mapping in
        // updateReturnReason, where a type "2" reason with id "102" also gives "wrong".
        ProductReturn productReturn = mReturnsManager.getProductPost(position);
        productReturn.setCheckBox("on");
        productReturn.setReason("0");
        productReturn.setReasonRadio("102");
        productReturn.setReasonOther("102");
        productReturn.setWrongFaultyRadio("wrong");

        mReturnsManager.addProductToReturn(productReturn)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ReturnCost>getLifecycleProvider())
                .subscribe(new LifeCycleObserver<ReturnCost>() {

                    @Override
                    public void onError(Throwable e) {
                        getView().dismissProgressDialog();
                        getView().onException((Exception) e);
                    }

                    @Override
                    public void onNext(ReturnCost returnCost) {
                        getView().dismissProgressDialog();
                        getView().setReturnCost(returnCost);
                    }
                });
    }


    /**
     * Method to update one product by the position in the list with one reason
     */
    public void updateReturnReason(int position, Reason reason) {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            getView().onException(new NetworkException());
            return;
        }
        ProductReturn productReturn = mReturnsManager.getProductPost(position);
        // The reason type decides which fields change. Type "1" sets only reason. Type "2" sets
        // reasonOther and, for ids "102", "107" and "114", also sets wrong/faulty. For example, a
        // type "2" reason with id "107" gives reasonOther "107" and wrong/faulty "faulty". Any
        // other type "2" id keeps the previous wrong/faulty value. Type "3" copies the id into
        // both radio and other. Any other type, including null, changes nothing.
        if ("1".equals(reason.getType())) {
            productReturn.setReason(reason.getId());
        } else if ("2".equals(reason.getType())) {
            productReturn.setReasonOther(reason.getId());
            if ("102".equals(reason.getId()))
                productReturn.setWrongFaultyRadio("wrong");
            else if ("107".equals(reason.getId()))
                productReturn.setWrongFaultyRadio("faulty");
            else if ("114".equals(reason.getId()))
                productReturn.setWrongFaultyRadio("incomplete");
        } else if ("3".equals(reason.getType())) {
            productReturn.setReasonRadio(reason.getId());
            productReturn.setReasonOther(reason.getId());
        }

        // The request is sent whichever branch ran, so an unrecognised type still resends the
        // product's current values.
        mReturnsManager.modifyReasonReturn(productReturn)
                .compose(this.<ReturnCost>getLifecycleProvider())
                .subscribe(new LifeCycleObserver<ReturnCost>() {

                    @Override
                    public void onError(Throwable e) {
                        getView().dismissProgressDialog();
                        getView().onException((Exception) e);
                    }

                    @Override
                    public void onNext(ReturnCost returnCost) {
                        getView().dismissProgressDialog();
                        getView().setReturnCost(returnCost);
                    }
                });
    }


    /**
     * Method to delete one product with the position
     */
    public void removeProduct(int position) {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            getView().onException(new NetworkException());
            return;
        }
        // The product is looked up before the dialog is shown. A lookup failure therefore happens
        // before any dialog appears.
        ProductReturn productReturn = mReturnsManager.getProductPost(position);
        getView().showProgressDialog();
        mReturnsManager.removeProductToReturn(productReturn)
                .compose(this.<ReturnCost>getLifecycleProvider())
                .subscribe(new LifeCycleObserver<ReturnCost>() {

                    @Override
                    public void onError(Throwable e) {
                        getView().dismissProgressDialog();
                        getView().onException((Exception) e);
                    }

                    @Override
                    public void onNext(ReturnCost returnCost) {
                        getView().dismissProgressDialog();
                        getView().setReturnCost(returnCost);
                    }
                });
    }


    /**
     * Method to create a return order. This method need by the webService
     */
    public void doReturnOrder(String pk, String returnDate, String pickupAddressId, boolean checked) {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            getView().onException(new NetworkException());
            return;
        }
        // The boolean becomes the "on"/"off" string the request expects, the same convention used
        // for the product checkbox.
        String myChecked = "off";
        if (checked) {
            myChecked = "on";
        }
        mReturnsManager.returnOrder(pk, returnDate, pickupAddressId, myChecked)
                .compose(this.<ReturnCost>getLifecycleProvider())
                .subscribe(new LifeCycleObserver<ReturnCost>() {
                    @Override
                    public void onError(Throwable e) {
                        getView().dismissProgressDialog();
                        getView().onException((Exception) e);
                    }

                    @Override
                    public void onNext(ReturnCost returnCost) {
                        getView().dismissProgressDialog();
                        getView().setReturnCost(returnCost);
                    }
                });
    }


    /**
     * Method to update the pick up address for the return order
     */
    public void doModifyPickupAddress(String addressId) {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            getView().onException(new NetworkException());
            return;
        }
        // Only the address id is passed. The response is a ReturnCost that the view shows, as with
        // the per-product calls.
        mReturnsManager.modifyPickUpAddressReturn(addressId)
                .compose(this.<ReturnCost>getLifecycleProvider())
                .subscribe(new LifeCycleObserver<ReturnCost>() {
                    @Override
                    public void onError(Throwable e) {
                        getView().dismissProgressDialog();
                        getView().onException((Exception) e);
                    }

                    @Override
                    public void onNext(ReturnCost returnCost) {
                        getView().dismissProgressDialog();
                        getView().setReturnCost(returnCost);
                    }
                });
    }


    /**
     * Returns the order's products, registering them for the return; empty when the order can't be returned
     */
    public Observable<List<CommonOrderProductData>> getOrderProductsByOrderPK(String orderPK) {
        // Deferring means the eligibility check and the basket lookup run on each subscription,
        // not when this method is called.
        return Observable.defer(() -> {
            // Starts as an empty list. When the order is not available for return, subscribers get
            // that empty list and the manager's product list is left unchanged.
            List<CommonOrderProductData> result = new ArrayList<>();
            try {
                if(isOrderAvailableForReturn(orderPK)) {
                    result = BasketData.sharedInstance().getOrderDetail().getOrderProductsByOrderPK(orderPK);
                    mReturnsManager.setProductsPost(result);
                }
                return Observable.just(result);
            } catch(Exception e) {
                return Observable.error(e);
            }
        });
    }


    /**
     * Fetches the member data when subscribed and maps each MemberBean it emits to that member's
     * address list.
     */
    public Observable<List<MemberAddress>> getUserAddress() {
        return Observable.defer(() ->
            mAccountManager.getUserData()
                .flatMap((MemberBean memberBean) -> Observable.just(memberBean.getAddressList()))
        );
    }


    /**
     * The dates are read from the manager at subscription time, so each subscription sees the
     * current value.
     */
    public Observable<List<String>> getReturnDates() {
        return Observable.defer(() -> Observable.just(mReturnsManager.getReturnDates()));
    }


    /**
     * Evaluated when subscribed, like getReturnDates. It emits the manager's flash-sale answer for
     * the given order key.
     */
    public Observable<Boolean> checkFlashSale(String pk) {
        return Observable.defer(() -> Observable.just(mReturnsManager.checkFlashSale(pk)));
    }


    /**
     * Delegates to the manager, which decides whether the order can be returned.
     */
    private boolean isOrderAvailableForReturn(String orderPK) {
        return mReturnsManager.isOrderAvailableForReturn(orderPK);
    }

}
