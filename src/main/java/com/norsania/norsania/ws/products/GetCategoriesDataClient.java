/*
 * Requests the legacy menu for tab 2 and turns it into a list of ProductsCategory that is stored
 * in ProductsDataLegacy. GetCategoriesData builds the request from the current domain and runs it
 * through WsRxBase with the caller's callbacks, and processData receives the JSON reply. Inside
 * the tab-2 object, each key that contains "tab-" and whose PK is positive becomes a category.
 */
package com.norsania.norsania.ws.products;

import android.content.Context;

import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.model.products.ProductsCategory;
import com.norsania.norsania.model.products.ProductsDataLegacy;
import com.norsania.norsania.ws.base.IProcessDataResponse;
import com.norsania.norsania.ws.base.IWsAsyncTaskBaseCallbacks;
import com.norsania.norsania.ws.base.WsAsyncOperationBuilderBase;
import com.norsania.norsania.ws.base.WsRxBase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Deprecated
public class GetCategoriesDataClient implements IProcessDataResponse{

    public static final String URL_PATH = "/microsites/getMenu/selectedTab/2";

    private static final String JSON_PARAM_TAB = "tab-2";

    private static final String JSON_PARAM_PREFFIX = "tab-";

    /**
     * processData never clears this list, so calling it again on one instance appends to the
     * earlier categories.
     */
    private List<ProductsCategory> productsCategory;

    public GetCategoriesDataClient() {

        productsCategory = new ArrayList<ProductsCategory>();
    }

    public void GetCategoriesData(Boolean authenticationRequired,
                                  Context context,
                                  IWsAsyncTaskBaseCallbacks wsAsyncTaskBaseCallbacks) {

        String url = DomainData.Instance.getUrl() + URL_PATH;

        WsAsyncOperationBuilderBase asyncOperationBuilderBase = new WsAsyncOperationBuilderBase(url, context,
                authenticationRequired, null, null, this);


        WsRxBase wsRxBase = new WsRxBase(asyncOperationBuilderBase);
        wsRxBase.setAsyncTaskCallbacks(wsAsyncTaskBaseCallbacks);
        wsRxBase.execute();
    }

    @Override
    public void processData(JSONObject jsonResponse) {

        // A reply without a tab-2 object leaves ProductsDataLegacy untouched.
        JSONObject jsonCategoriesResponse = jsonResponse.optJSONObject(JSON_PARAM_TAB);

        if (jsonCategoriesResponse != null) {

            // names() returns null for an empty object, so the loop checks for it.
            JSONArray namesCategoryList = jsonCategoriesResponse.names();

            for (int i = 0; namesCategoryList != null && i < namesCategoryList.length(); i++) {

                // The match is a substring test, so "tab-5" passes and so would "subtab-5"; other
                // keys are skipped.
                if (namesCategoryList.opt(i).toString().contains(JSON_PARAM_PREFFIX)) {

                    JSONObject jsonCategories = jsonCategoriesResponse.optJSONObject(namesCategoryList.opt(i).toString());

                    ProductsCategory productsCategory = null;

                    // optString gives "" for a missing PK, and Integer.valueOf throws
                    // NumberFormatException on "" or on any non-numeric text.
                    if (Integer.valueOf(jsonCategories.optString("PK")) > 0) {

                        // The key's "tab-" is swapped for "items-", so "tab-5" hands "items-5" to
                        // the category.
                        productsCategory = new ProductsCategory(jsonCategories, namesCategoryList.opt(i).toString().replace(JSON_PARAM_PREFFIX, "items-"));

                        this.productsCategory.add(productsCategory);
                    }
                }
            }

            // Runs whenever tab-2 exists, even if no key qualified, in which case an empty list is
            // stored.
            ProductsDataLegacy.sharedInstance().setProductsCategory(this.productsCategory);
        }
    }
}
