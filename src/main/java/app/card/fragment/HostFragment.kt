package app.card.fragment

import android.os.Bundle
import android.view.View
import app.ui.sheet.FragmentContainerActivity

class HostFragment : FragmentContainerActivity() {
    lateinit var cardFragment: CardFragment

    /**
     * Each view creation builds a new CardFragment and stores it as cardFragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val cardFragment = CardFragment()
        this.cardFragment = cardFragment
        showFragment(cardFragment)
    }

    companion object {
        fun newInstance() = HostFragment()
    }
}
