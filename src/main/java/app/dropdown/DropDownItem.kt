package app.dropdown

/** The dropdown option under the name its callers give it. */
typealias DropDownItem = UIDropDownItem
