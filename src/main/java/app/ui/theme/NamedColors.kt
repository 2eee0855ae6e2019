package app.ui.theme

import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/** The palette colours under the names the screens give them. */
val BorderColor: Color = Color(ColorPalette.getColorF().toULong())

/** A section header's background (ui.section.SectionHeader's default, colorG). */
val sectionHeaderColor: Color = Color(ColorPalette.getColorG().toULong())

val DividerColor: Color = Color(ColorPalette.getColorE().toULong())

val AccentColor: Color = Color(ColorPalette.getColorCapA().toULong())

val Accent: Color = AccentColor

val LinkColor: Color = AccentColor

/** Text that must stand out, such as a campaign's remaining time (flashsale product detail); the palette has no colour of its own for it, so the accent stands in. */
val Highlight: Color = AccentColor

/** The campaign preview's header texts over its image's light-grey-to-black gradient (cyvotec.PreviewCampaignContent); white stays readable on the dark lower part where the texts sit. */
val HeaderTextColor: Color = Color.White

/** The theme's surface colour: that of AppTheme's light scheme, which the screens use (it leaves Material's default). */
val SurfaceColor: Color = lightColorScheme().surface

/** The outline of the basket's quantity tag. */
val TagBorderColor: Color = BorderColor

/** A product card's struck-through original price (app.product3 cards); the palette has no grey of its own for it. */
val OriginalPriceColor: Color = Color.Gray

/** Secondary text under a product's prices (the torrotia detail's seller line). */
val TextGray: Color = Color.Gray

/** The basket product's discount line. */
val DiscountTextColor: Color = AccentColor

/** The palette's secondary colour: colorCapE, next after the primary group (colorCapA..D) that AppTheme's scheme takes. */
val Secondary: Color = Color(ColorPalette.getColorCapE().toULong())

/** A floating action button's container: the scheme's primaryContainer (colorCapC), Material's FAB default. */
val FabContainerColor: Color = Color(ColorPalette.getColorCapC().toULong())

/** The premium membership's icon and title (PremiumBasketBanner); the palette has no premium colour of its own, so the accent stands in. */
val PremiumColor: Color = AccentColor

/** Body text on light backgrounds (the order list rows). */
val TextPrimary: Color = Color(ColorPalette.getColorA().toULong())

/** A disabled chip's container: Material's disabled container (on-surface at 12 %). */
val DisabledContainerColor: Color = Color.Black.copy(alpha = 0.12f)

/** A disabled chip's label and icon: Material's disabled content (on-surface at 38 %). */
val DisabledContentColor: Color = Color.Black.copy(alpha = 0.38f)

/** A product detail's size-recommendation card (app.calmelia.CalmeLiaBox); its title is black on it. */
val CardBackground: Color = Color(0xFFF5F5F5)

/** A product's short description under its prices (the redesigned flash-sale detail): the body text, a step lighter. */
val DescriptionTextColor: Color = Color(0xFF616161)

/** The percent-off badge behind a product's red discount (productcomponents.ProductPricesSectionRedesign): a pale red. */
val DiscountBadgeColor: Color = Color(0xFFFFEBEE)
