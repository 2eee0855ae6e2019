/*
 * Converts a menu JSON object into ProductsCategories with Gson, reading only its tab-2 entry.
 * Inside that entry, each value whose key contains tab- and whose PK is positive becomes a
 * ProductsCategory. parseCategory reads PK, visible and name, then hands each element of the
 * matching items array back to the Gson context as a ProductsCategoryItem. Categories keep the
 * order in which Gson's JsonObject holds its keys, which is the parsed order.
 */
package com.norsania.norsania.ws.retrofit.deserializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.norsania.norsania.model.products.ProductsCategory;
import com.norsania.norsania.model.products.ProductsCategoryItem;
import com.norsania.norsania.ws.retrofit.model.ProductsCategories;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductsCategoriesDeserializer implements JsonDeserializer<ProductsCategories> {

    /**
     * Only this tab is read; other top-level entries in the payload are ignored.
     */
    private static final String JSON_PARAM_TAB = "tab-2";
    private static final String JSON_PARAM_PREFIX = "tab-";
    private static final String PK = "PK";
    private static final String VISIBLE = "visible";
    private static final String NAME = "name";

    public ProductsCategoriesDeserializer() {
    }

    @Override
    public ProductsCategories deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        ProductsCategories productsCategories;

        JsonObject productsCatelist = json.getAsJsonObject();
        JsonObject productsTab2 = productsCatelist.get(JSON_PARAM_TAB).getAsJsonObject();
        List<ProductsCategory> productsCategoryList = new ArrayList<>();

        if (productsTab2 != null) {

            // Entries whose keys lack tab-, such as plain fields, are skipped, and a category
            // whose PK is zero or negative is dropped.
            for (Map.Entry<String, JsonElement> category : productsTab2.entrySet()) {
                if (category.getKey().contains(JSON_PARAM_PREFIX)) {//Just get categories
                    // Every kept entry must be an object with a numeric PK; a missing PK throws an
                    // exception here.
                    if (category.getValue().getAsJsonObject().get("PK").getAsInt() > 0) {
                        // The items key is derived from the category key: for example, tab-7
                        // becomes items-7, which is then looked up inside the same category
                        // object.
                        ProductsCategory productsCategory = parseCategory(context, category.getKey().replace(JSON_PARAM_PREFIX, "items-"), category.getValue().getAsJsonObject());
                        productsCategoryList.add(productsCategory);
                    }
                }
            }
        }
        productsCategories = new ProductsCategories(productsCategoryList);
        return productsCategories;
    }

    /**
     * PK, visible, name and the items array must all be present; an absent field makes the read
     * fail instead of falling back to a default.
     */
    private ProductsCategory parseCategory(JsonDeserializationContext context, String itemsTag, JsonObject categoryJsonObject) {
        ProductsCategory category;

        int pk = categoryJsonObject.get(PK).getAsInt();
        boolean visible = categoryJsonObject.get(VISIBLE).getAsBoolean();
        String name = categoryJsonObject.get(NAME).getAsString();


        List<ProductsCategoryItem> categoryItemList = new ArrayList<>();

        JsonArray categoryItemJsonObjectArray = categoryJsonObject.get(itemsTag).getAsJsonArray();
        for (JsonElement categoryItemJsonObject : categoryItemJsonObjectArray) {
            // Delegating to the context lets Gson use any adapter registered for
            // ProductsCategoryItem, and reflection otherwise.
            ProductsCategoryItem productsCategoryItem = context.deserialize(categoryItemJsonObject, ProductsCategoryItem.class);
            categoryItemList.add(productsCategoryItem);
        }

        category = new ProductsCategory(pk, name, visible, categoryItemList);
        return category;
    }

}
