/*
 * Loads the intro slider banners: getBannersData picks one row of the static BANNERS_BR table by
 * the isWoman flag, sends that row's whole comma-separated id string to ImagesManager through
 * executeWithProgressDialog, and passes the result to setupBanners on the view.
 */
package com.norsania.norsania.presentation.login;

import android.text.TextUtils;

import com.norsania.norsania.manager.ImagesManager;
import com.norsania.norsania.presentation.BasePresenter;

import javax.inject.Inject;

public class IntroSliderPresenter extends BasePresenter<IntroSliderView> {

    @Inject
    ImagesManager mImagesManager;

    private final static String[] BANNERS_BR = {
            "10300,10310,10320,10330,10340",
            "11740,11790,11840,11890,11940",
            "11750,11800,11850,11900,11950",
            "11760,11810,11860,11910,11960",
            "11770,11820,11870,11920,11970",
            "11780,11830,11880,11930,11980",
            "12280,12290,12300,12310,12320",
            "14330,14340,14350,14360",
            "14370,14380,14390,14400"
    };

    @Inject
    IntroSliderPresenter()
    {
        super("/app/intro_slider");
    }

    public void getBannersData(boolean isWoman)
    {
        String bannerId = getBannerId(isWoman);
        // With this table the id is never empty, so the request always runs; an empty id would
        // skip it and no view callback would fire.
        if(!TextUtils.isEmpty(bannerId))
        {
            executeWithProgressDialog(mImagesManager.getImageBanners(bannerId),
                    data -> getView().setupBanners(data));
        }
    }

    private static String getBannerId(boolean isWoman)
    {
        int index = getIndex(isWoman);

        String[] ids = getZones();

        return ids != null ? ids[index] : "";
    }

    private static String[] getZones() {
        return BANNERS_BR;
    }

    private static int getIndex(boolean isWoman) {
        // true selects row 7, "14330,14340,14350,14360", false selects row 8,
        // "14370,14380,14390,14400"; both indexes fit the nine rows.
        return isWoman ? 7 : 8;
    }
}
