package app.card.fragment

import android.os.Bundle
import android.view.View
import app.ui.sheet.FragmentContainerActivity

class HostFragment : FragmentContainerActivity() {
    lateinit var contentFragment: CardFragment

    /**
     * Each view creation builds a new CardFragment and stores it as contentFragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val cardFragment = CardFragment()
        contentFragment = cardFragment
        showFragment(cardFragment)
    }

    companion object {
    }
}
