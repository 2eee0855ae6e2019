/*
 * Drives the showcase screen: it loads highlights and the campaign classification and hands them
 * to ShowcaseView. It also warms the address option lists and suggestions in the background.
 * SharedPreferences decide whether to show the godson popup or the rate-the-app modal.
 * Collaborators are field-injected after the no-argument constructor runs, so no method may be
 * called before injection finishes. The view is reached through getView() in each callback, and
 * onDestroy cancels the cards-migration subscriptions held in two fields.
 */
package com.norsania.norsania.presentation.showcase;

import android.content.SharedPreferences;

import com.norsania.domain.cardsmigration.usecases.GetCardsMigrationShown;
import com.norsania.norsania.domain.repository.SeltaRiaSuggestionsRepository;
import com.norsania.norsania.manager.AddressInfoTypesManager;
import com.norsania.norsania.manager.MemberManager;
import com.norsania.norsania.manager.NotificationsManager;
import com.norsania.norsania.manager.ShowcaseManager;
import com.norsania.norsania.model.domain.PersonalDataOption;
import com.norsania.norsania.presentation.BasePresenter;
import com.norsania.norsania.track.Screen;
import com.norsania.norsania.utils.L;
import com.norsania.norsania.utils.rx.LifeCycleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

public class ShowcasePresenter extends BasePresenter<ShowcaseView> {

    /**
     * Tag to identify LOGS caused by this specific class
     */
    public static final String TAG = "ShowcasePresenter";

    /**
     * Two hours in milliseconds (2 × 60 × 60 × 1000 = 7,200,000), compared against
     * System.currentTimeMillis() values.
     */
    private static final int TWO_HOURS = 7200000;

    /**
     * Time countdown that shows before showing the cards migration
     */
    private static final int CARDS_MIGRATION_DIALOG_COUNTDOWN_SECONDS = 5;

    /**
     * Escaparate manager to fetch the highlight information
     */
    @Inject
    ShowcaseManager mShowcaseManager;

    @Inject
    AddressInfoTypesManager mAddressInfoTypesManager;

    @Inject
    SeltaRiaSuggestionsRepository seltaRiaSuggestionsRepository;

    @Inject
    GetCardsMigrationShown getCardsMigrationShown;

    @Inject
    NotificationsManager notificationManager;

    @Inject
    SharedPreferences mPrefs;

    @Inject
    MemberManager memberManager;


    /**
     * Indicates whether exist advertising in the Escaparate
     */
    private Boolean advertisingIsActive = false;

    private Disposable getCardsMigrationShownDisposable;
    private Disposable cardsMigrationCountdown;

    private Screen.Personalization.NewUser personalizationScreen = Screen.Personalization.NewUser.INSTANCE;

    @Inject
    ShowcasePresenter() {
        super("/app/index");
    }

    /**
     * Base cleanup runs first, then the two migration subscriptions are disposed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelCardsMigrationCountdown();
    }

    /**
     * Starts four independent requests at once; none waits for another, and a failure in one does
     * not stop the rest.
     */
    public void fetchAddressRelatedData() {
        fetchStreetTypes();
        fetchNumberTypes();
        fetchAddressTypes();
        fetchSuggestions();
    }

    /**
     * Only errors are handled here, and the emitted lists are left to LifeCycleObserver's own
     * onNext. Callbacks run on a new thread, so code added here must not touch the view.
     */
    private void fetchStreetTypes() {
        mAddressInfoTypesManager.
                getStreetTypes()
                .observeOn(Schedulers.newThread())
                .subscribe(new LifeCycleObserver<List<PersonalDataOption>>(){
                    @Override
                    public void onError(Throwable e) {
                        L.LOGE(TAG, "Couldn't fetch the street types", e);
                    }
                });
    }

    private void fetchNumberTypes() {
        mAddressInfoTypesManager.
                getNumberTypes()
                .observeOn(Schedulers.newThread())
                .subscribe(new LifeCycleObserver<List<PersonalDataOption>>(){
                    @Override
                    public void onError(Throwable e) {
                        L.LOGE(TAG, "Couldn't fetch the number types", e);
                    }
                });
    }

    private void fetchAddressTypes() {
        mAddressInfoTypesManager.
                getAddressTypes()
                .observeOn(Schedulers.newThread())
                .subscribe(new LifeCycleObserver<List<PersonalDataOption>>(){
                    @Override
                    public void onError(Throwable e) {
                        L.LOGE(TAG, "Couldn't fetch the address types", e);
                    }
                });
    }

     /**
      * Both callbacks are empty, so the call only triggers the repository work and any error is
      * dropped silently. The subscription is added to compositeDisposable from BasePresenter.
      */
     private void fetchSuggestions() {
         Disposable disposable = seltaRiaSuggestionsRepository.getAllSuggestions()
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(
                 () -> {},
                 t -> {}
             );

        compositeDisposable.add(disposable);
     }

    public void getHighlightData() {
        // Only the success callback is passed, so the view receives data only when the request
        // succeeds; dialog handling is left to executeWithProgressDialog.
        executeWithProgressDialog(mShowcaseManager.getHighlights(),
                showcaseHighLightData -> getView().setupHighLightData(showcaseHighLightData));
    }

    public void getCampaignsClassification() {
        // The inline loader is shown before the request and hidden in both the success and the
        // error callback, so either outcome hides it.
        getView().showShowcaseLoader(true);
        executeWithProgressDialog(mShowcaseManager.getCampaignClassification(),
                showcaseClassification -> {
                    getView().showShowcaseLoader(false);
                    getView().setupClassification(showcaseClassification);
                }, throwable -> {
                    getView().showShowcaseLoader(false);
                });
    }


    public void checkIfFirstTimeGodSon() {
        // The null default means no pending value; any stored string, even an empty one, triggers
        // the popup.
        String firstTimeGodSonValue = mPrefs.getString("FIRST_TIME_GODSON_VALUE", null);

        if(firstTimeGodSonValue != null) {
            // The key is removed before the popup is shown, so each stored value produces the
            // popup once.
            mPrefs.edit().remove("FIRST_TIME_GODSON_VALUE").apply();
            getView().showGodSonMgmPopup(firstTimeGodSonValue);
        }
    }

    /**
     * The first call only records the current time under rateTime. Later calls show the modal once
     * more than two hours have passed and rateApp is still false. Example: with rateTime 1,000,000
     * the modal shows at 8,200,001 but not at 8,200,000, since the comparison is strict.
     */
    public void showRateModalIfNeeded(){
        long rateTime = mPrefs.getLong("rateTime", -1);
        boolean rateApp = mPrefs.getBoolean("rateApp", false);
        long systemTime = System.currentTimeMillis();

        // -1 is the read default, meaning no time has been recorded yet.
        if (rateTime != -1) {
            if ((rateTime + TWO_HOURS) < systemTime && !rateApp) {
                getView().showRateModal();
            }
        } else {
            mPrefs
                    .edit()
                    .putLong("rateTime", System.currentTimeMillis())
                    .apply();
        }
    }

    /**
     * The null checks cover fields that were never assigned, and subscriptions that are already
     * disposed are left alone.
     */
    private void cancelCardsMigrationCountdown() {
        if(getCardsMigrationShownDisposable != null && !getCardsMigrationShownDisposable.isDisposed()){
            getCardsMigrationShownDisposable.dispose();
        }

        if(cardsMigrationCountdown != null && !cardsMigrationCountdown.isDisposed()){
            cardsMigrationCountdown.dispose();
        }
    }

}
