/*
 * Holds one product together with its related entries from the response's lookup tables; each
 * piece is stored through its own setter and read back through its getter. The list fields start
 * as empty lists, so a product with no linked entries gives empty lists rather than null, unless a
 * setter stores null. The three name helpers return an empty string when their source is missing.
 * getRelatedImageUrl picks one image by tag and order and prefixes the domain url.
 */
package com.norsania.norsania.model.product.detail;

import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.model.homedecor.ServiceData;
import com.norsania.norsania.model.v2.product.Brand;
import com.norsania.norsania.model.v2.product.CampaignBean;
import com.norsania.norsania.model.v2.product.CategoryBean;
import com.norsania.norsania.model.v2.product.ImageBean;
import com.norsania.norsania.model.v2.product.ModelBean;
import com.norsania.norsania.model.v2.product.ProductBean;
import com.norsania.norsania.model.v2.product.SizeData;
import com.norsania.norsania.model.v2.product.StockBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A product with the entries of the response's lookup tables that it names (brand, category,
 * campaigns, images, sizes, stocks, models, services), as ProductBaseDeserializer puts them together.
 */
public class ProductDetail {

    private static final String TAG_IMAGE = "templ";
    private static final String TAG_IMAGE_TABLET = "zoom";

    private ProductBean product;
    private Brand brand;
    private CategoryBean category;
    private List<CampaignBean> campaigns = new ArrayList<>();
    private List<ImageBean> images = new ArrayList<>();
    private List<SizeData> sizes = new ArrayList<>();
    private List<StockBean> stocks = new ArrayList<>();
    private List<ModelBean> models = new ArrayList<>();
    private List<ServiceData> services = new ArrayList<>();

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public Brand getBrand() {
        return brand;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public CategoryBean getCategory() {
        return category;
    }

    public void setCategory(CategoryBean category) {
        this.category = category;
    }

    public List<CampaignBean> getCampaigns() {
        return campaigns;
    }

    public void setCampaigns(List<CampaignBean> campaigns) {
        this.campaigns = campaigns;
    }

    public List<ImageBean> getImages() {
        return images;
    }

    public void setImages(List<ImageBean> images) {
        this.images = images;
    }

    public List<SizeData> getSizes() {
        return sizes;
    }

    public void setSizes(List<SizeData> sizes) {
        this.sizes = sizes;
    }

    public List<StockBean> getStocks() {
        return stocks;
    }

    public void setStocks(List<StockBean> stocks) {
        this.stocks = stocks;
    }

    public List<ModelBean> getModels() {
        return models;
    }

    public void setModels(List<ModelBean> models) {
        this.models = models;
    }

    public List<ServiceData> getServices() {
        return services;
    }

    public void setServices(List<ServiceData> services) {
        this.services = services;
    }

    public String getProductName() {
        return product != null ? product.getName() : "";
    }

    public String getBrandName() {
        return brand != null ? brand.getName() : "";
    }

    public String getFirstCampaignName() {
        // Checks for null before isEmpty because setCampaigns may store null; only the first
        // campaign's name is used and any others are ignored.
        return campaigns == null || campaigns.isEmpty() ? "" : campaigns.get(0).getName();
    }

    /**
     * The url of the first image (lowest ordain) tagged for the device: "zoom" on tablets, "templ"
     * on phones; "" when the product has no such image.
     */
    public String getRelatedImageUrl(boolean isTablet, List<ImageBean> images) {
        String tag = isTablet ? TAG_IMAGE_TABLET : TAG_IMAGE;
        ImageBean first = null;
        // The images argument is scanned, not the images field; a null list gives "".
        if (images != null) {
            for (ImageBean image : images) {
                // An image matches when its id contains the tag. Among matches, a smaller parsed
                // ordain replaces the current pick, so for ordains "3", "1", "2" the image with
                // "1" wins. On equal ordains the earlier image stays because the comparison is
                // strict. Every ordain compared must parse as an int.
                if (image.getId() != null && image.getId().contains(tag)
                        && (first == null || Integer.parseInt(image.getOrdain()) < Integer.parseInt(first.getOrdain()))) {
                    first = image;
                }
            }
        }
        // The stored path is joined straight after DomainData's url with no separator inserted, so
        // any slash between them must come from one of the two.
        return first != null ? DomainData.Instance.getUrl() + first.getPath() : "";
    }
}
