/*
 * Deprecated client that fetches the product data for one category of a campaign and stores it in
 * the shared EscaparateData singleton. GetCategoryProductsData builds the URL from the DomainData
 * base and the two keys, then starts a WsRxBase task with the given callbacks and with this object
 * as its IProcessDataResponse. processData maps the JSONObject it receives into a ProductsDataBean
 * with Gson and keeps the products of the first subcategory as the current list.
 */
package com.norsania.norsania.ws.escaparate;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norsania.norsania.model.EscaparateData;
import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.model.product.ProductsDataBean;
import com.norsania.norsania.model.product.ProductsSubcategoryData;
import com.norsania.norsania.ws.base.IProcessDataResponse;
import com.norsania.norsania.ws.base.IWsAsyncTaskBaseCallbacks;
import com.norsania.norsania.ws.base.WsAsyncOperationBuilderBase;
import com.norsania.norsania.ws.base.WsRxBase;

import java.util.List;

import org.json.JSONObject;

@Deprecated
public class GetCategoryProductsDataClient implements IProcessDataResponse{

    private static final String URL_PATH_CATEGORY = "/category/";
    public static final String URL_PATH = "/microsites/getCategoryProductsData/campaign/";

    private final int campaignPK;
    private final int categoryPK;

    public GetCategoryProductsDataClient(final int campaignPK, final int categoryPK) {
        this.campaignPK = campaignPK;
        this.categoryPK = categoryPK;
    }

    public void GetCategoryProductsData(final Context context, final IWsAsyncTaskBaseCallbacks iServiceCallbacks) {

        // For campaign 5 and category 12 this gives
        // <domain>/microsites/getCategoryProductsData/campaign/5/category/12.
        String url = DomainData.Instance.getUrl() + URL_PATH + this.campaignPK
                + URL_PATH_CATEGORY + this.categoryPK;



        final WsAsyncOperationBuilderBase wsAsyncOperationBuilderBase =
                new WsAsyncOperationBuilderBase(
                        url,
                        context,
                        true,
                        null,
                        null,
                        this);

        final WsRxBase asyncTask = new WsRxBase(wsAsyncOperationBuilderBase);
        asyncTask.setAsyncTaskCallbacks(iServiceCallbacks);
        asyncTask.execute();

    }

    @Override
    public void processData(JSONObject data) {
        final Gson gson = new GsonBuilder().create();
        // Fields missing from the JSON stay null in the bean. The bean is stored even when the
        // checks below fail.
        ProductsDataBean productsDataBean = gson.fromJson(data.toString(), ProductsDataBean.class);
        EscaparateData.Instance.setProductsDataBean(productsDataBean);

        final List<ProductsSubcategoryData> list;
        // The assignment inside the condition reads the subcategory list once. With two
        // subcategories only the first one's products are stored. With none, the product list
        // keeps its previous value.
        if(productsDataBean.getCategoryData() != null
                && (list = productsDataBean.getCategoryData().getSubcategoriesData()) != null
                && list.size() > 0) {
            EscaparateData.Instance.setProductsList(list.get(0).getSubcategoryProducts());
        }

    }
}
