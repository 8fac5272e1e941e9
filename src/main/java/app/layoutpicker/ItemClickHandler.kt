package app.layoutpicker

class ItemClickHandler(
    private val receiver: EditLayoutFragment,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // Switches without animation; the index must also be valid in layoutStylesCopy.
        receiver.binding.viewPager.setCurrentItem(index, false)
        receiver.viewModel.apply {
            // Stored lowercase to match the lookup in setupViewPager.
            profile?.layout =
                layoutStylesCopy[index].layoutType.toString().lowercase()
        }
    }
}
