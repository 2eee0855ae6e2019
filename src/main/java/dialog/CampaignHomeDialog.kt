package dialog

/** The bottom sheet that the campaign home shows over its content about the campaign's brand as a favourite. */
sealed interface CampaignHomeDialog {
    /** Asks before the brand leaves the favourites. */
    data class ConfirmRemoveFavorite(val brandId: String) : CampaignHomeDialog

    data object FavoriteAdded : CampaignHomeDialog

    data object FavoriteRemoved : CampaignHomeDialog
}
