package app.ui.main

/**
 * The main screen's tabs in pager order: MainPagerAdapter builds page n for the entry whose
 * ordinal is n, and MainActivity selects tabs by ordinal.
 */
enum class StepType {
    CARD,
    NETWORK,
    SCAN,
    INSIGHT,
    SETTING
}
