/*
 * Holds the checkout service state in one lazily created shared instance, filled through the
 * addData overloads: products keyed by id text, cart items, packages, services, product names per
 * service and the checkout data. Query methods read the services map to build icon arrays, name
 * lists and per-package service lists. A service belongs to a package when its package list
 * contains that id, and its byOrder text marks it optional or mandatory. The two JSON builders
 * combine a package's mandatory services with item quantities or caller data into a request body
 * that carries the cart id.
 */
package com.norsania.norsania.model.v2;

import com.google.gson.JsonObject;
import com.norsania.norsania.model.generic.CheckoutData;
import com.norsania.norsania.model.homedecor.ItemData;
import com.norsania.norsania.model.homedecor.PackageData;
import com.norsania.norsania.model.homedecor.ServiceData;
import com.norsania.norsania.model.v2.product.ProductBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServicesData {

    private static ServicesData instance;
    private Map<String,ProductBean>                 productData;
    private Map<String,ItemData>                    itemData;
    private Map<String,PackageData>                 packageData;
    private Map<String,ServiceData>                 serviceData;
    private Map<String,List<String>>                productNames;
    private CheckoutData                            checkoutData;

    /**
     * Private so instances come only from sharedInstance; init gives every map an empty value and
     * a fresh CheckoutData.
     */
    private ServicesData(){
        init();
    }

    /**
     * Synchronized so concurrent first calls create a single instance; later calls return the same
     * object until resetManager clears it.
     */
    public static synchronized ServicesData sharedInstance() {
        if (instance == null) {
            instance = new ServicesData();
        }
        return instance;
    }

    /**
     * Drops the shared reference so the next sharedInstance call builds a fresh, empty instance;
     * objects already held by callers keep their old data.
     */
    public void resetManager() {
        instance = null;
    }

    private void init(){
        checkoutData = new CheckoutData();
        itemData = new HashMap<>();
        productData = new HashMap<>();
        serviceData = new HashMap<>();
        packageData = new HashMap<>();
        productNames = new HashMap<>();
    }

    public void addData(ProductBean pData) {
        this.productData.put(String.valueOf(pData.getId()), pData);
    }

    public void addData(CheckoutData cData) {
        this.checkoutData = cData;
    }

    public void addData(ItemData iData) {
        this.itemData.put(iData.getId(), iData);
    }

    public void addData(ServiceData sData) {
        this.serviceData.put(sData.getId(), sData);
    }

    public void addData(PackageData pData) {
        this.packageData.put(pData.getId(), pData);
    }

    /**
     * Stores the product names for a service id, which getProductsNameByServiceId reads back; a
     * repeated id replaces the earlier list.
     */
    public void addData(String data,List<String> productsNames) {
        this.productNames.put(data, productsNames);
    }

    /**
     * Returns null when the checkout data has no selected package.
     */
    public String getSelectedPackage(){
        String selectedPackage = null;
        if(checkoutData.getPackageSelected() != null){
            selectedPackage = checkoutData.getPackageSelected().getPackkage();
        }
        return selectedPackage;
    }

    public List<PackageData> getPackages(){
        List<PackageData> packageList = new ArrayList<>(packageData.values());
        // Orders packages by the natural ordering of PackageData itself.
        Collections.sort(packageList);
        return packageList;
    }

    public IconsType[] getIconsByPackageId(String packageId){
        List<IconsType> iconList = new ArrayList<>();
        if(serviceData != null){
            List<ServiceData> tempServicesList = new ArrayList<>(serviceData.values());
            // Services are sorted by id as strings, so "10" comes before "9"; a service is kept
            // when its package list contains packageId.
            Collections.sort(tempServicesList, (o1, o2) -> o1.getId().compareTo(o2.getId()));
            for (ServiceData item: tempServicesList) {
                if(item.getPackages().contains(packageId)){
                    // The service code must equal an IconsType constant name, or valueOf throws
                    // IllegalArgumentException.
                    iconList.add(IconsType.valueOf(item.getCode()));
                }
            }
        }
        return iconList.toArray(new IconsType[iconList.size()]);
    }

    public IconsType[] getIconsByServices(){
        List<IconsType> iconList = new ArrayList<>();
        if(serviceData != null){
            // Unlike the package variant, this takes every service in map order, with no sorting
            // and no package filter.
            for (ServiceData item: serviceData.values()) {
                iconList.add(IconsType.valueOf(item.getCode()));
            }
        }
        return iconList.toArray(new IconsType[iconList.size()]);
    }

    /**
     * Joins service names in id order, separated by commas and ending with a period: names A and B
     * give "A, B.", and no services give an empty string.
     */
    public String getTextServices(){
        String stringService = "";
        if(serviceData != null){
            List<ServiceData> tempServicesList1 = new ArrayList<>(serviceData.values());
            Collections.sort(tempServicesList1, (o1, o2) -> o1.getId().compareTo(o2.getId()));
            for (int i = 0; i < tempServicesList1.size(); i++) {
                stringService = stringService.concat(tempServicesList1.get(i).getName());
                if(i < tempServicesList1.size()-1) {
                    stringService = stringService.concat(", ");
                }else{
                    stringService = stringService.concat(".");
                }
            }
        }
        return stringService;
    }

    /**
     * Returns null for a service id that was never added.
     */
    public List<String> getProductsNameByServiceId(String serviceId){
        return productNames.get(serviceId);
    }

    /**
     * Keeps services whose byOrder text equals the text of optional ("true" or "false") and whose
     * package list holds packageId; both branches apply the same package match. Example: byOrder
     * "false" with optional false is kept as mandatory, while any other byOrder text never
     * matches. A null optional throws NullPointerException.
     */
    public List<ServiceData> getServicesByPackageId(String packageId, Boolean optional){
        List<ServiceData> optionalServiceList = new ArrayList<>();
        if(serviceData != null){
            List<ServiceData> tempServicesList = new ArrayList<>(serviceData.values());
            for (ServiceData item: tempServicesList) {
                // Optional Services
                if(item.getByOrder().equals(optional.toString()) && optional) {
                    for (String serviceID: item.getPackages()) {
                        if(serviceID.equals(packageId)){
                            optionalServiceList.add(item);
                            break;
                        }
                    }
                // Mandatory Services
                }else if (item.getByOrder().equals(optional.toString()) && !optional){
                    for (String serviceID: item.getPackages()) {
                        if(serviceID.equals(packageId)){
                            optionalServiceList.add(item);
                            break;
                        }
                    }
                }
            }
        }
        return optionalServiceList;
    }

    public String getServiceDescriptionsByPackageId(String packageId){
        String stringService = "";
        if(serviceData != null){
            List<ServiceData> tempServicesList = new ArrayList<>(serviceData.values());

            Collections.sort(tempServicesList, (o1, o2) -> o1.getId().compareTo(o2.getId()));

            for (ServiceData item: tempServicesList) {
                if(item.getPackages().contains(packageId)){
                    stringService = stringService + item.getName()+ ", ";
                }
            }
        }
        // Trims the comma and space left after the last name, e.g. "A, B, " becomes "A, B". An
        // empty result skips the trim, which would otherwise go out of range.
        if(stringService.length() == 0){
            return stringService;
        }else{
            return stringService.substring(0, stringService.length() - 2);
        }

    }

    public List<ProductBean> getProductsItems(){
        List<ProductBean> selectedProducts = new ArrayList<>();
        if(itemData != null){
            List<ItemData> items = new ArrayList<>(itemData.values());
            for (ItemData item: items) {
                // Adds the bean of each item's first product once per ordered unit, so quantity
                // "3" yields three entries. Items whose product is not in productData add nothing,
                // and the quantity must be an integer string.
                for (int i = 0; i < Integer.valueOf(item.getQuantityOrdered()); i++) {
                    ProductBean tempBean = productData.get(item.getProducts().get(0));
                    if(tempBean != null){
                        selectedProducts.add(tempBean);
                    }
                }
            }
        }
        return selectedProducts;
    }

    public boolean hasObligatoryServices(String packageId){
        // Mandatory means byOrder "false", so this is true when at least one such service lists
        // the package.
        return getServicesByPackageId(packageId, false).size() > 0;
    }

    /**
     * True when any stored service has code PICKUP or RAEE; getServicesWithPickUp returns those
     * same services.
     */
    public boolean hasPickUpService(){
        List<ServiceData> tempServicesList = new ArrayList<>(serviceData.values());
        for (int i = 0; i < tempServicesList.size(); i++) {
            ServiceData tempData = tempServicesList.get(i);
            if(tempData.getCode().equals(IconsType.PICKUP.toString()) ||
                    tempData.getCode().equals(IconsType.RAEE.toString())){
                return true;
            }
        }
        return false;
    }

    public List<ServiceData>getServicesWithPickUp(){
        List<ServiceData> tempServicesList = new ArrayList<>(serviceData.values());
        List<ServiceData> pickUpServices = new ArrayList<>();
        for (int i = 0; i < tempServicesList.size(); i++) {
            ServiceData tempData = tempServicesList.get(i);
            if(tempData.getCode().equals(IconsType.PICKUP.toString()) ||
                    tempData.getCode().equals(IconsType.RAEE.toString())){
                pickUpServices.add(tempData);
            }
        }
        return pickUpServices;
    }



    /**
     * Builds {"cartid": id, "packageSelected": {"package": packageId, "service": {serviceId:
     * {productId: quantity}}}} from the package's mandatory services. The quantities come from
     * items whose product includes each service.
     */
    public String generateJSONServiceStringByPackageID(String packageId){

        JsonObject mainObject = new JsonObject();
        JsonObject packageObject = new JsonObject();
        JsonObject serviceObject = new JsonObject();
        List<ServiceData> ServiceList = getServicesByPackageId(packageId,false);

        for (ServiceData service: ServiceList) {
            JsonObject productObject = getJsonProductsByServiceId(service.getId());
            serviceObject.add(service.getId(), productObject);
        }

        packageObject.addProperty("package", packageId);
        packageObject.add("service", serviceObject);
        mainObject.addProperty("cartid", checkoutData.getId());
        mainObject.add("packageSelected", packageObject);

        return mainObject.toString();
    }

    /**
     * Builds the same body as the package variant, but for the selected package. Each mandatory
     * service's value is taken from dataCells by service id instead of from item quantities.
     */
    public String generateJSONServiceStringByDataCells(Map<String,JsonObject> dataCells){
        JsonObject mainObject = new JsonObject();
        JsonObject packageObject = new JsonObject();
        JsonObject serviceObject = new JsonObject();
        String packageId = getSelectedPackage();
        List<ServiceData> ServiceList = getServicesByPackageId(packageId,false);

        for (ServiceData service: ServiceList) {
            serviceObject.add(service.getId(), dataCells.get(service.getId()));
        }

        packageObject.addProperty("package", packageId);
        packageObject.add("service", serviceObject);
        mainObject.addProperty("cartid", checkoutData.getId());
        mainObject.add("packageSelected", packageObject);

        return mainObject.toString();
    }

    public void clearServiceData(){
        serviceData.clear();
    }

    public void clearProductData(){
        productData.clear();
    }

    public CheckoutData getCheckoutData(){
        return checkoutData;
    }

    public Map<String,ProductBean> getProductData() {
        return this.productData;
    }

    public Map<String,ServiceData> getServiceData() {
        return this.serviceData;
    }

    /**
     * False when the product is unknown; otherwise true only if its service id list includes
     * serviceID.
     */
    private boolean productContainsService(String productID, String serviceID){
        boolean hasService = false;
        if(productData.get(productID) != null){
            List<String> productsServices = productData.get(productID).getService();
            for (String id: productsServices) {
                if(id.equals(serviceID)){
                    return true;
                }
            }
        }
        return hasService;
    }

    /**
     * Maps each item's first product id to that item's ordered quantity text, keeping only
     * products that include the service. A later item with the same product id overwrites the
     * earlier entry.
     */
    private JsonObject getJsonProductsByServiceId(String serviceId){
        JsonObject productObject = new JsonObject();
        List<ItemData> skujList = new ArrayList<>(itemData.values());

        for (ItemData item: skujList) {
            String quantity = item.getQuantityOrdered();
            String skui = (String) item.getProducts().get(0);
            if(productContainsService(skui,serviceId)){
                productObject.addProperty(skui, quantity);
            }
        }

        return productObject;
    }

    /**
     * Make the icon rule to get the icon by parsing the string code
     */
    public enum IconsType {
        SHIPPING,
        DELIVERY,
        ASSEMBLY,
        STARTUP,
        PICKUP,
        RAEE,
        DIFFICULT_ASSEMBLY
    }
}
