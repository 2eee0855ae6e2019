/*
 * Link for a tracking entry: its URL, the icon to show and whether it points to a PDF or a web
 * page.
 */
package order

data class OrderTrackingLink(
	val linkUrl: String,
	val icon: LinkIcon,
	val linkType: LinkType
) {
	enum class LinkIcon {
		LOCATION,
		DOWNLOAD
	}

	enum class LinkType {
		PDF,
		WEB
	}
}
