/*
 * Wraps the account endpoints of MyAccountApi in Rx streams. Each call is subscribed on the io
 * scheduler, its HTTP errors are mapped by parseHttpErrors, and its payload is passed through
 * checkValidDataByCodes or checkValidData before it is emitted. Several calls also copy their
 * result into the BasketData or MyaccountData singletons, so other code can read it later without
 * a stream. Header data is the only cached result: getHeaderData reads the injected FastCache on
 * each subscription and only goes to the network when forced or when the cache is empty. A
 * successful network read updates the singletons and GATrack.MEMBER_PK, and then refills the
 * cache.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.model.basket.BasketData;
import com.norsania.norsania.model.basket.VouchersAndPromotionsData;
import com.norsania.norsania.model.basket.orderdetail.OrderDetailBean;
import com.norsania.norsania.model.myaccount.HeaderData;
import com.norsania.norsania.model.myaccount.MemberAddress;
import com.norsania.norsania.model.myaccount.MemberBean;
import com.norsania.norsania.model.myaccount.MemberData;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.model.myaccount.PremiumStatus;
import com.norsania.norsania.model.myaccount.SMSCodeData;
import com.norsania.norsania.model.myaccount.SMSData;
import com.norsania.norsania.model.myaccount.help.HelpOrdersData;
import com.norsania.norsania.model.myaccount.mgm.InvitationData;
import com.norsania.norsania.model.myaccount.mgm.SponsoredBean;
import com.norsania.norsania.model.myaccount.mgm.VoucherGodfatherBean;
import com.norsania.norsania.model.myaccount.orders.OrderDataBase;
import com.norsania.norsania.model.myaccount.orders.OrderListBean;
import com.norsania.norsania.model.myaccount.orders.OrderMultiCampaign;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.ws.retrofit.NetworkUtils;
import com.norsania.norsania.ws.retrofit.api.MyAccountApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Completable;
import rx.Observable;
import rx.schedulers.Schedulers;

import static com.norsania.norsania.ws.retrofit.NetworkUtils.checkValidData;
import static com.norsania.norsania.ws.retrofit.NetworkUtils.checkValidDataByCodes;

public class MyAccountManager {

    private MyAccountApi myAccountApi;

    /**
     * Holds the last header fetched from the network; getHeaderData reads it and
     * clearHeaderDataCache empties it.
     */
    private FastCache<HeaderData> headerDataCache;

    /**
     * Both dependencies come in through the constructor, so an instance is complete as soon as it
     * is built.
     */
    @Inject
    public MyAccountManager(MyAccountApi myAccountApi, FastCache<HeaderData> headerDataCache) {
        this.myAccountApi = myAccountApi;
        this.headerDataCache = headerDataCache;
    }

    public Observable<Void> reopenOrder(long orderExternalCode) {
        return myAccountApi.reopenOrder(orderExternalCode)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(checkValidDataByCodes());
    }

    /**
     * Each emitted order detail is also stored in BasketData before it reaches the subscriber, so
     * the basket sees it even if the caller ignores the value.
     */
    public Observable<OrderDetailBean> getOrderDetail() {
        return myAccountApi.getOrderDetail()
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(checkValidDataByCodes())
                .flatMap(orderDetailBean -> {
                    BasketData.sharedInstance().setOrderDetail(orderDetailBean);
                    return Observable.just(orderDetailBean);
                });
    }

    /**
     * Same side effect as getOrderDetail, but it loads the order with the given external code.
     */
    public Observable<OrderDetailBean> getOrder(long orderExternalCode) {
        return myAccountApi.getOrder(orderExternalCode)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(checkValidDataByCodes())
                .flatMap(orderDetailBean ->
                {
                    BasketData.sharedInstance().setOrderDetail(orderDetailBean);
                    return Observable.just(orderDetailBean);
                });
    }

    public Observable<HelpOrdersData> getHelpOrdersData() {
        return myAccountApi.getAllOrders()
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(checkValidDataByCodes());
    }

    /**
     * The validated order list is flattened by extractOrders, so the subscriber gets plain orders
     * and not multi-campaign wrappers.
     */
    public Observable<List<OrderDataBase>> getOrders() {
        return myAccountApi.getOrdersData()
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(checkValidDataByCodes())
                .map(this::extractOrders);
    }

    /**
     * Stores the inner member data in MyaccountData but emits the whole MemberBean.
     */
    public Observable<MemberBean> getUserData() {
        return myAccountApi.getUserData()
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(checkValidDataByCodes())
                .flatMap(memberBean -> {
                    MyaccountData.sharedInstance().setMemberData(memberBean.getMemberData());
                    return Observable.just(memberBean);
                });

    }

    /**
     * defer reads the cache when a subscriber arrives, not when this method is called, so a stream
     * built early still sees headers cached later. For example, with forceRemote false and a
     * cached header, it emits that header without any network call; with forceRemote true, or an
     * empty cache, it makes the request.
     */
    public Observable<HeaderData> getHeaderData(boolean forceRemote) {
        return Observable.defer(() -> {
            HeaderData headerData = headerDataCache.get();
            if (forceRemote || headerData == null) {
                return myAccountApi.getHeaderData()
                        .subscribeOn(Schedulers.io())
                        .compose(NetworkUtils.parseHttpErrors())
                        .flatMap(checkValidDataByCodes())
                        .doOnNext(MyAccountManager::cacheHeaderData)
                        .doOnNext(header -> headerDataCache.save(header));
            } else {
                return Observable.just(headerData);
            }
        });
    }

    /**
     * The validated payload is dropped; the subscriber only learns whether the delete finished or
     * failed.
     */
    public Completable deleteAddress(String addressPk) {
        return myAccountApi.deleteAddress(addressPk)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(checkValidDataByCodes())
                .toCompletable();

    }

    /**
     * Unwraps the member data from the response, stores it in MyaccountData and emits only that
     * part.
     */
    public Observable<MemberData> getRequiredUserData() {
        return myAccountApi.getRequiredUserData()
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(checkValidDataByCodes())
                .flatMap(requiredMemberData -> {
                    MyaccountData.sharedInstance().setMemberData(requiredMemberData.getMemberData());
                    return Observable.just(requiredMemberData.getMemberData());
                });
    }

    /**
     * Stores the returned member data in MyaccountData before emitting it.
     */
    public Observable<MemberData> setRequiredUserData(Map<String, String> params) {
        return myAccountApi.setRequiredUserData(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(checkValidDataByCodes())
                .flatMap(memberData -> {
                    MyaccountData.sharedInstance().setMemberData(memberData);
                    return Observable.just(memberData);
                });
    }

    public Observable<Void> setRequiredUserAddressData(Map<String, String> params) {
        return myAccountApi.setRequiredUserAddressData(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(checkValidDataByCodes());
    }

    public Observable<MemberAddress> addUserAddress(Map<String, String> params) {
        return myAccountApi.addUserAddress(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(checkValidDataByCodes());
    }

    public Observable<Void> editUserAddress(Map<String, String> params) {
        return myAccountApi.editUserAddress(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(checkValidDataByCodes());
    }

    /**
     * The response's text code is written into its MemberData before the check runs, so the code
     * is already on the object whatever the check decides. The cast assumes the payload of this
     * response is a MemberData.
     */
    public Observable<MemberData> editUserData(Map<String, String> params) {
        return myAccountApi.editUserData(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(memberDataResponse -> {
                    ((MemberData) memberDataResponse.getData()).setResultCode(memberDataResponse.getTextCode());
                    return Observable.just(memberDataResponse);
                })
                .flatMap(checkValidDataByCodes())
                .flatMap(memberBean -> {
                    MyaccountData.sharedInstance().setMemberData(memberBean);
                    return Observable.just(memberBean);
                });
    }

    /**
     * This call and the ones below use checkValidData instead of checkValidDataByCodes.
     */
    public Observable<VouchersAndPromotionsData> getVouchersAndPromosData() {
        return myAccountApi.getVouchersAndPromosData()
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(checkValidData());
    }

    public Observable<PremiumStatus> getPremiumStatus() {
        return myAccountApi.getPremiumStatus()
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(checkValidData());
    }

    public Observable<Void> addPremiumProduct() {
        return myAccountApi.addPremiumProduct()
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(checkValidData());
    }

    public Observable<VoucherGodfatherBean> getSponsorData() {
        return myAccountApi.getSponsorData()
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(checkValidData());
    }

    public Observable<SponsoredBean> getSponsoredInfo() {
        return myAccountApi.getSponsoredInfo()
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(checkValidData());
    }

    /**
     * Emits only the sponsored list taken from the response, not the response object.
     */
    public Observable<List<InvitationData>> getInvitations() {
        return myAccountApi.getUserSponsor()
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(checkValidData())
                .flatMap(invitationBeam -> Observable.just(invitationBeam.getSponsoredList()));
    }

    public Observable<SMSCodeData> requestSMSCode(String countryCode, String phoneNumber) {
        return myAccountApi.requestSMSCode(countryCode, phoneNumber)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(checkValidData());
    }

    public Observable<SMSData> validateSMSCode(String countryCode, String phoneNumber, String smsCode) {
        return myAccountApi.validateSMSCode(countryCode, phoneNumber, smsCode)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(checkValidData());
    }

    /**
     * Single-campaign orders are added as they are; a multi-campaign order is replaced by its
     * expeditions. For example, [A single, B multi with expeditions B1 and B2] becomes [A, B1,
     * B2], and B itself is not added.
     */
    private List<OrderDataBase> extractOrders(OrderListBean orderListBean) {
        List<OrderMultiCampaign> multiCampaignOrders = orderListBean.getOrders();
        List<OrderDataBase> orders = new ArrayList<>();
        for (OrderMultiCampaign multiCampaignOrder : multiCampaignOrders) {
            if (!multiCampaignOrder.isMulticampaign)
                orders.add(multiCampaignOrder);
            else
                orders.addAll(multiCampaignOrder.expeditions);
        }
        return orders;
    }

    /**
     * The null check lets this run on an instance built without a cache.
     */
    public void clearHeaderDataCache() {
        if (headerDataCache != null) {
            headerDataCache.clear();
        }
    }

    /**
     * Copies header fields into the MyaccountData singleton and the static GATrack.MEMBER_PK, so
     * later tracking and screens read the current member without a stream.
     */
    private static void cacheHeaderData(HeaderData headerData) {

        String memberPK = String.valueOf(headerData.getHeaderPageData().getMemberPk());
        MyaccountData.sharedInstance().setMemberPK(memberPK);
        GATrack.MEMBER_PK = memberPK;

        String memberChannels = "";
        // An empty channel list leaves the stored channels empty.
        if (!headerData.getHeaderMemberData().getMemberChannels().isEmpty()) {

            memberChannels = headerData.getHeaderMemberData().getMemberChannels().toString();
            // Cuts the first and last characters of the list's text; with the usual collection
            // form "[a, b]" this leaves "a, b".
            memberChannels = memberChannels.substring(1, memberChannels.length() - 1);

        }
        MyaccountData.sharedInstance().setMemberChannels(memberChannels);

        int headerOrderItems = headerData.getHeaderOrderData().getOrderItemsNumber();
        String memberActivatedData = headerData.getHeaderMemberData().getMemberActivated();
        boolean showPromotionalCodes = headerData.getHeaderMemberData().isShowPromotionalCodes();
        boolean showAddressRecommender = headerData.getHeaderMemberData().isShowAddressRecommender();

        MyaccountData.sharedInstance().setMemberActivatedData(memberActivatedData);
        MyaccountData.sharedInstance().setNumOrderItems(headerOrderItems);
        MyaccountData.sharedInstance().setShowPromotionalCodes(showPromotionalCodes);
        MyaccountData.sharedInstance().setShowAddressRecommender(showAddressRecommender);

    }

}
