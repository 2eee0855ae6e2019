/*
 * Renders a read-only preview of a campaign from a PreviewCampaignState and never changes that
 * state. While the state is loading, only a full-screen loader is drawn. Otherwise a scrolling
 * column shows a fixed-height header, with the image, a dark gradient and the campaign texts
 * stacked in one box. Below the header comes a related-products carousel when products exist, or
 * otherwise a heading with a pager of benefit images. Every click and page-change callback is an
 * empty lambda, so the screen offers nothing to act on.
 */
package cyvotec

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norsania.br.R
import images.coilImage as NorsaniaCoilImage
import loader.FullScreenLoader as FullScreenNorsaniaLoader
import pager.DotsHorizontalPager as NorsaniaHorizontalPager
import pager.NorsaniaHorizontalPagerState
import ui.preview.PreviewCampaignState
import relatedproducts.RelatedProductsCarousel
import relatedproducts.RelatedProductsCarouselState
import app.ui.theme.HeaderTextColor
import app.ui.theme.spacing
import ui.graphics.UiText

/**
 * The caller's modifier is applied only to the outer Column, so it has no effect while loading.
 * widthSizeClass is used only as the carousel's layoutType, so it changes nothing when the product
 * list is empty.
 */
@Composable
fun PreviewCampaignContent(modifier: Modifier, state: PreviewCampaignState, widthSizeClass: WindowWidthSizeClass) {
    // While loading, only the loader is drawn and the Column is not composed.
    if (state.isLoading) {
        // The loader gets a fresh Modifier rather than the caller's, so padding or other modifiers
        // passed in do not reach it.
        FullScreenNorsaniaLoader(modifier = Modifier.fillMaxSize())
        return
    }
    // The header is a fixed 250dp and the content below it has no height limit, so the column
    // scrolls. rememberScrollState keeps the scroll position across recompositions.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // Box draws its children in declaration order, each over the previous one: image, then
        // gradient, then text. Reordering them would hide the text behind the image.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(250.dp)
                .align(Alignment.CenterHorizontally)
        ) {
            // Crop scales the image until it covers the whole 250dp box and cuts off the overflow.
            // The null contentDescription marks the image as decorative for accessibility
            // services.
            NorsaniaCoilImage(
                modifier = Modifier.fillMaxSize(),
                model = state.headerImage,
                contentScale = ContentScale.Crop,
                contentDescription = null
            )
            // Gradient overlay drawn above the header image
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
            )
            // Arrangement.Bottom pushes the four texts to the foot of the header. The gradient
            // runs from transparent at the top to black at the bottom, so the texts sit on its
            // darkest part.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Aqui mostramos o título da campanha
                Text(
                    text = stringResource(R.string.preview_campaign_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = HeaderTextColor,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall
                )
                // Descrição
                Text(
                    text = stringResource(R.string.preview_campaign_subtitle),
                    modifier = Modifier.fillMaxWidth(),
                    color = HeaderTextColor,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelLarge
                )
                // Data de liberação
                Text(
                    text = stringResource(R.string.preview_campaign_pre_open),
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.Red,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelLarge
                )
                // premiumOpenDate is a UiText resolved during composition. It uses the same red,
                // bold style as the label above it, so the two lines read as one block.
                Text(
                    text = state.premiumOpenDate.asString(),
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.Red,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
        // Exactly one section is chosen. A list with three products shows only the carousel and no
        // benefit images. An empty product list shows the title heading and the benefits pager
        // instead.
        if (state.products.isNotEmpty()) {
            // The carousel title uses the same string resource and the same state.title argument
            // as the heading in the other branch, so both branches show the same heading text. The
            // product-click and add-to-cart callbacks ignore their input.
            RelatedProductsCarousel(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = MaterialTheme.spacing.screenPadding,
                        vertical = MaterialTheme.spacing.itemPadding
                    ),
                state = RelatedProductsCarouselState(
                    title = UiText.ResourceText(
                        R.string.preview_campaign_relevant_products,
                        state.title
                    ),
                    products = state.products
                ),
                textAlign = TextAlign.Center,
                onClickProduct = {
                    // Do NOTHING!
                },
                onAddToCartClicked = { _, _ ->
                    // Do NOTHING!
                },
                layoutType = widthSizeClass
            )
        } else {
            // maxLines = 1 with Ellipsis cuts off a long campaign title instead of wrapping it.
            // The pager below it has one page for each entry in benefitsImages, and each page
            // reads the entry at its own index. Each image is forced square by aspectRatio(1f) and
            // clipped to 12dp rounded corners.
            Text(
                text = stringResource(R.string.preview_campaign_relevant_products, state.title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MaterialTheme.spacing.screenPadding,
                        top = MaterialTheme.spacing.screenPadding,
                        end = MaterialTheme.spacing.screenPadding,
                        bottom = MaterialTheme.spacing.sectionSpacing
                    ),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge
            )
            // Benefícios
            NorsaniaHorizontalPager(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = MaterialTheme.spacing.screenPadding),
                state = NorsaniaHorizontalPagerState(
                    count = state.benefitsImages.size
                ),
                onPageChange = {
                    // Do NOTHING!
                },
                content = { index ->
                    val image = state.benefitsImages[index]
                    NorsaniaCoilImage(
                        modifier = Modifier
                            .padding(
                                start = MaterialTheme.spacing.itemPadding,
                                top = MaterialTheme.spacing.itemPadding,
                                end = MaterialTheme.spacing.itemPadding,
                                bottom = MaterialTheme.spacing.itemBottomPadding
                            )
                            .aspectRatio(1f)
                            .clip(RoundedCornerShape(12.dp)),
                        model = image.url
                    )
                }
            )
        }
    }
}
