package app.product

/** A brand offered by the product list's brand filter. */
class BrandFilter(override val name: String) : NamedEntity(name)
