/*
 * Loads the waybill summary for a return and passes the PDF link to the view. ReturnsManager
 * arrives through the constructor, while Context is set afterwards by field injection, so mContext
 * is null between construction and injection. getWaybillData shows the progress dialog, fetches
 * the summary and closes the dialog on both success and error before handing over data or the
 * exception. shoWaybillPDFToReturn asks the manager for a URL built from the return key and passes
 * it to the view.
 */
package com.norsania.norsania.presentation.returns;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.norsania.norsania.manager.ReturnsManager;
import com.norsania.norsania.model.returns.WaybillSummary;
import com.norsania.norsania.presentation.Presenter;
import com.norsania.norsania.utils.rx.LifeCycleObserver;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class WaybillReturnPresenter extends Presenter<com.norsania.norsania.presentation.returns.WaybillReturnView> {

    /**
     * Set once in the constructor and not annotated. Dagger supplies it as the constructor
     * argument.
     */
    ReturnsManager mReturnsManager;

    /**
     * Injected after construction by the members injector, so it is unset inside the constructor.
     */
    @Inject
    Context mContext;

    @Inject
    public WaybillReturnPresenter(ReturnsManager returnsManager) {
        this.mReturnsManager = returnsManager;
    }


    /**
     * The lifecycle transformer is applied before observeOn. Callbacks are then delivered on the
     * main thread, where the view can be updated.
     */
    public void getWaybillData(String pk) {
        getView().showProgressDialog();
        mReturnsManager.getWaybillSummary(pk)
                .compose(this.<WaybillSummary>getLifecycleProvider())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LifeCycleObserver<WaybillSummary>() {
                    @Override
                    public void onError(Throwable e) {
                        getView().dismissProgressDialog();
                        getView().onException((Exception) e);
                    }

                    @Override
                    public void onNext(WaybillSummary waybillSummary) {
                        getView().dismissProgressDialog();
                        getView().setWaybillData(waybillSummary);

                    }
                });
    }


    public void shoWaybillPDFToReturn(String pk) {
        Toast.makeText(mContext, "Not implemented yet", Toast.LENGTH_LONG).show();
        // The manager builds the URL from the key, and the view opens it in its PDF web view.
        String url = mReturnsManager.getWaybillPDFUrl(pk);
        getView().accessWebViewPDF(url);
    }


    private void onDownloadStart(String url, String userAgent,
                                       String contentDisposition, String mimetype) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimetype);
        String cookies = CookieManager.getInstance().getCookie(url);
        request.addRequestHeader("cookie", cookies);
        request.addRequestHeader("User-Agent", userAgent);
        request.setDescription("Downloading file...");
        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
        DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        dm.enqueue(request);
        Toast.makeText(mContext, "Downloading File",
                Toast.LENGTH_LONG).show();

    }


}
