/*
 * Shows a list of home-decor services in one of three modes, chosen by an int extra: a read-only
 * list of every service with its product names, a read-only list of pickup services, or an
 * editable checkout list. In checkout mode each service gets a bold title and one toggleable cell
 * per product item. productsChecked holds the selections, starting from the selected package's
 * quantities and changing with each cell click. The accept button turns that map into a JSON
 * string and sends it with a PUT, and the activity itself receives the task's callbacks to show
 * progress and close on success.
 */
package com.norsania.norsania.ui.checkout.homedecor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.norsania.norsania.R;
import com.norsania.norsania.model.homedecor.ServiceData;
import com.norsania.norsania.model.v2.ServicesData;
import com.norsania.norsania.model.v2.product.ProductBean;
import com.norsania.norsania.ui.base.BaseActivity;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;
import com.norsania.norsania.ui.widget.cell.homedecor.HomeDecorItemCell;
import com.norsania.norsania.ui.widget.cell.homedecor.HomeDecorSimpleItemCell;
import com.norsania.norsania.ws.basev2.WsAsyncTaskBuilder;
import com.norsania.norsania.ws.basev2.ws2.interfaces.IAsyncTaskCallbacksv2;
import com.norsania.norsania.ws.homedecor.PutAdditionalServiceDataClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeDecorCheckoutDialogActivity extends BaseActivity implements IAsyncTaskCallbacksv2 {

    /**
     * Key for the mode extra: 0 is detail, 1 is checkout and 2 is order; any other value adds no
     * cells and leaves the accept button visible but without a listener.
     */
    private final static String EXTRA_DIALOG_TYPE = "EXTRA_DIALOG_TYPE";

    @BindView(R.id.accept_button)
    Button acceptButton;

    private LinearLayout container;

    /**
     * Keyed by service id; each value maps a product id, as a string, to the quantity selected for
     * that service. Only checkout mode fills it, and only the click handler and launchWS read it.
     */
    private Map<String, JsonObject> productsChecked;

    /**
     * Callers should start the activity through this, so the extras bundle that setupDialogType
     * reads with getExtras() exists.
     */
    public static Intent createIntent(Context context, int dialogType) {
        Intent intent = new Intent(context, HomeDecorCheckoutDialogActivity.class);
        intent.putExtra(EXTRA_DIALOG_TYPE, dialogType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_homedecor_2);
        // Binding must follow setContentView so accept_button is in the view tree before init and
        // the mode setup use acceptButton.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected ActionBarType getActionBarType() {
        return ActionBarType.ACTIONBAR_SIMPLE;
    }

    private void init() {
        setActionBarTitle(getString(R.string.homedecor_title));
        // Created before setupDialogType because checkout mode puts one entry per service into it.
        productsChecked = new HashMap<>();
        findViewById(R.id.title_textView).setVisibility(View.GONE);
        setupDialogType();
    }

    private void setupDialogType() {
        int dialogType = getIntent().getExtras().getInt(EXTRA_DIALOG_TYPE);
        switch (dialogType) {
            case 0: // detail
                setDetailData();
                break;
            case 1: // checkout
                setCheckoutData();
                break;
            case 2: // order
                setOrderData();
                break;
        }
    }

    public void setDetailData() {
        LayoutInflater layoutInflater = getLayoutInflater();
        container = findViewById(R.id.cells_container);
        Map<String, ServiceData> services = ServicesData.sharedInstance().getServiceData();
        // Cells follow the iteration order of the shared services map.
        ArrayList<ServiceData> data = new ArrayList<>(services.values());

        for (ServiceData serviceData : data) {
            // Inflated without a parent, so container.addView is what attaches the cell.
            HomeDecorSimpleItemCell cell = (HomeDecorSimpleItemCell) layoutInflater.inflate(R.layout.cell_homedecor_simple_item, null, false);
            String id = serviceData.getId();
            cell.setService(serviceData.getName());
            cell.setProducts(ServicesData.sharedInstance().getProductsNameByServiceId(id));
            container.addView(cell);
        }
        // Detail mode is read-only, so nothing can be submitted.
        acceptButton.setVisibility(View.GONE);
    }

    public void setOrderData() {
        LayoutInflater layoutInflater = getLayoutInflater();
        container = findViewById(R.id.cells_container);
        List<ServiceData> services = ServicesData.sharedInstance().getServicesWithPickUp();

        for (ServiceData serviceData : services) {
            HomeDecorSimpleItemCell cell = (HomeDecorSimpleItemCell) layoutInflater.inflate(R.layout.cell_homedecor_simple_item, null, false);
            // Only PICKUP and RAEE codes set a service title; any other code leaves the cell's
            // service text unset.
            if (serviceData.getCode().equals(ServicesData.IconsType.PICKUP.toString())) {
                cell.setService(getString(R.string.homedecor_title_removal_long));
            }
            if (serviceData.getCode().equals(ServicesData.IconsType.RAEE.toString())) {
                cell.setService(getString(R.string.homedecor_title_raee_long));
            }

            List<Long> productsIds = serviceData.getProducts();
            List<String> productsNames = new ArrayList<>();

            for (int i = 0; i < productsIds.size(); i++) {
                // Every product id of the service needs an entry in getProductData() for its name
                // to be found.
                productsNames.add(ServicesData.sharedInstance().getProductData().get(productsIds.get(i)).getName());
            }

            cell.setProducts(productsNames);
            container.addView(cell);
        }
        // Order mode is read-only as well.
        acceptButton.setVisibility(View.GONE);
    }

    public void setCheckoutData() {
        String idPackage = ServicesData.sharedInstance().getSelectedPackage();
        List<ServiceData> services = ServicesData.sharedInstance().getServicesByPackageId(idPackage, false);
        LayoutInflater layoutInflater = getLayoutInflater();

        container = findViewById(R.id.cells_container);

        for (ServiceData serviceData : services) {
            // A new object per service keeps each service's quantities apart in productsChecked.
            JsonObject productQuantityMap = new JsonObject();
            TextView title = createTitleTextView(serviceData);
            container.addView(title);

            // The same product list is used for every service, so each service shows one cell per
            // product item.
            List<ProductBean> products = ServicesData.sharedInstance().getProductsItems();
            int quantity = 0;
            long auxProductId = 0;

            // Consecutive items with the same product id share the quantity fetched for the first of them
            for (int j = 0; j < products.size(); j++) {
                HomeDecorItemCell cell = (HomeDecorItemCell) layoutInflater.inflate(R.layout.cell_homedecor_item, null, false);
                cell.setText(Html.fromHtml(products.get(j).getName()).toString());
                // The tag carries the service id so the click handler can find this service's
                // quantity map.
                cell.setTag(serviceData.getId());
                cell.setProduct(products.get(j).getId());

                // Example: items with ids 7, 7, 7, 9 and a fetched quantity of 2 for product 7
                // give a checked, checked, unchecked cell for 7, and then a new fetch for 9.
                if (auxProductId == products.get(j).getId()) {
                    if (quantity > 0) {
                        cell.setChecked(true);
                        quantity--;
                    }
                } else {
                    String currentProductId = String.valueOf(products.get(j).getId());
                    quantity = ServicesData.sharedInstance().getCheckoutData().getPackageSelected().getService()
                            .getQuantityByProductAndService(currentProductId, serviceData.getId());
                    // Stores the full fetched quantity, once per run of equal ids, not the count
                    // left after checking cells.
                    productQuantityMap.addProperty(currentProductId, quantity);

                    if (quantity > 0) {
                        cell.setChecked(true);
                        quantity--;
                    }
                }

                // Compared with the next item's id to tell whether it starts a new run.
                auxProductId = products.get(j).getId();

                cell.setOnClickListener(this::onConfigurableCellClick);
                container.addView(cell);
            }

            productsChecked.put(serviceData.getId(), productQuantityMap);
        }

        // The lambda reads productsChecked at click time, so toggles made after setup are
        // included.
        acceptButton.setOnClickListener(view -> launchWS(productsChecked));
    }

    public TextView createTitleTextView(ServiceData serviceData) {
        TextView title = new TextView(HomeDecorCheckoutDialogActivity.this);

        if (serviceData.getCode().equals(ServicesData.IconsType.PICKUP.toString())) {
            title.setText(getString(R.string.homedecor_title_removal_long));
        }

        if (serviceData.getCode().equals(ServicesData.IconsType.RAEE.toString())) {
            title.setText(getString(R.string.homedecor_title_raee_long));
        }

        title.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        title.setTypeface(null, Typeface.BOLD);
        // These padding values are in pixels, not density-independent units.
        title.setPadding(40, 20, 40, 0);
        return title;
    }

    /**
     * Computes the new quantity from the checked state before flipping it. For example, a checked
     * cell whose product has quantity 2 stores 1 and becomes unchecked; an unchecked one stores 3.
     */
    private void onConfigurableCellClick(View v) {
        JsonObject productQuantityMap = productsChecked.get(v.getTag().toString());
        HomeDecorItemCell cell = (HomeDecorItemCell) v;
        String productId = String.valueOf(cell.getProductId());
        int quantity = productQuantityMap.get(productId).getAsInt();
        int newQuantity = cell.getChecked() ? quantity - 1 : quantity + 1;
        productQuantityMap.addProperty(productId, newQuantity);

        productsChecked.put(v.getTag().toString(), productQuantityMap);
        // The flip comes after the update so that the decrement or increment matches the state the
        // user saw.
        cell.setChecked(!cell.getChecked());
    }


    private void launchWS(Map<String, JsonObject> map) {
        // ServicesData turns the per-service quantity maps into the request body.
        String dataPut = ServicesData.sharedInstance().generateJSONServiceStringByDataCells(map);
        // Passing this as the callbacks receiver routes progress and the result to the methods
        // below.
        new PutAdditionalServiceDataClient(HomeDecorCheckoutDialogActivity.this, dataPut, false, WsAsyncTaskBuilder.HttpMethod.PUT, this).execute();
    }

    @Override
    public void onPreExecute() {
        showProgressDialog();
    }

    @Override
    public void onPostExecute(Object pResult) {
        // The progress dialog is dismissed only while the activity is not already finishing.
        if (!isFinishing()) {
            dismissProgressDialog();
        }

        // pResult is the answer's status: the dialog closes once the PUT is saved, and stays open
        // with the error otherwise, so the selections can be sent again.
        if (Boolean.TRUE.equals(pResult)) {
            finish();
        } else {
            showErrorMessageByCode(R.string.msg0100500);
        }
    }

    @Override
    public void onCancelled() {
        // NO-OP
    }

    @Override
    public void onProgressUpdate(Object pValues) {
        // NO-OP
    }
}
