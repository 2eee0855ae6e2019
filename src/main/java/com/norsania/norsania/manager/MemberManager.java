/*
 * Fetches the signed-in member's data from the member API and keeps the latest value in a static
 * field that all instances share. requestMemberData runs the call on the io scheduler, checks the
 * response, unwraps the member and stores it. getMemberData builds one cached stream that first
 * emits the stored value and then a fresh request's result, skipping nulls. updateMemberData
 * retries the request and then resets that stream, so the next caller gets a new one. The
 * constructor must inject memberApi before any request is built.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.model.member.MemberData;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.utils.L;
import com.norsania.norsania.ws.retrofit.NetworkUtils;
import com.norsania.norsania.ws.retrofit.api.MemberApi;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

import static com.norsania.norsania.ws.retrofit.NetworkUtils.checkValidDataByCodes;

public class MemberManager {

    public static final String TAG = "MemberManager";

    /**
     * Static, so the last value any instance fetched is seen by every instance and by later
     * getMemberData streams.
     */
    private static MemberData sMemberData = null;

    @Inject
    MemberApi memberApi;

    /**
     * Shared, replaying stream, kept until a successful updateMemberData sets it back to null.
     */
    private Observable<MemberData> memberDataObservable;

    public MemberManager(AppComponent appComponent) {
        appComponent.inject(this);
    }

    public void updateMemberData() {
        requestMemberData()
                .retryWhen(NetworkUtils.getRetryWhenNoNetwork(2))
                .subscribe(memberData -> {
                    MyaccountData.sharedInstance().setTestABImages(memberData.isTestABImage());
                    sMemberData = memberData;
                    // Dropping the cached stream makes the next getMemberData start from the new
                    // sMemberData and not replay old emissions.
                    memberDataObservable = null;
                }, throwable
                        -> L.LOGE(TAG, "Error updateMemberData", throwable));
    }

    public Observable<MemberData> getMemberData() {
        if (memberDataObservable == null) {
            // With no stored value only the network result is emitted; with one, subscribers get
            // the stored member first, then the fresh one. cache() runs the request once for all
            // subscribers.
            memberDataObservable = Observable.concat(Observable.just(sMemberData), requestMemberData())
                    .filter(memberData -> memberData != null).cache();
        }
        return memberDataObservable;
    }

    /* Retrieves member data */

    private Observable<MemberData> requestMemberData() {
        return memberApi.getMemberData()
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(checkValidDataByCodes())
                .flatMap(memberResponse -> Observable.just(memberResponse.getMember()))
                .doOnNext(memberData -> sMemberData = memberData);
    }
}
