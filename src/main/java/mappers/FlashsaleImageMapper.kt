package mappers

import app.product.Brand
import app.product.ImageSize
import com.norsania.remote.model.products.ProductImageRemote

/** Makes the image paths the API sends into absolute URLs under the image host [baseUrl]. */
class FlashsaleImageMapper(private val baseUrl: String) {

    fun map(image: String): String = baseUrl + image

    /**
     * The images that have a path, each in the size its context names; with none, the one image
     * at [imagePath] (if any) in the big size.
     */
    fun map(images: List<ProductImageRemote>, imagePath: String?): List<Brand> =
        images.mapNotNull { image -> image.path?.let { Brand(map(it), ImageSize.fromKey(image.context)) } }
            .ifEmpty { listOfNotNull(imagePath?.let { Brand(map(it), ImageSize.BIG) }) }

    /** An order line's carrousel: its images, or its thumbnail path when it has none. */
    fun mapImages(imagesCarrousel: List<ProductImageRemote>, imgPath: String?): List<Brand> =
        map(imagesCarrousel, imgPath)
}
