package sheets

/** The app's bottom sheet, as the merged click dispatcher names it: the base every sheet extends. */
typealias AppBottomSheet = app.ui.sheet.BaseBottomSheetFragment
