package base

/** A showcase page, as ads.ShowcaseAdapter hands it to the rows it builds (the banner slider). */
interface ShowcaseBaseView : BaseView
