package app.navigation

/**
 * Where the refer-a-friend screen's wrap-up card leads. The home activity implements it and hands
 * itself out as its participatingBrandsNavigation.
 */
interface ParticipatingBrandsNavigation {
    /** Opens the refer-a-friend share sheet (the shareable attributes preview). */
    fun shareSheetRaf()
}
