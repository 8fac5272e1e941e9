package app.card.fragment

import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.ScaleAnimation
import com.lanvirix.android.snapcard.R

/**
 * 카드 화면 안내 가이드의 첫 번째 단계를 만든다.
 */
class FirstGuideStepFactory(private val fragment: CardFragment) : () -> lk.b_2 {
    override fun invoke(): lk.b_2 {
        return lk.b_2().apply {
            a = fragment.binding.firstGuideAnchor.id
            c = R.layout.guide_step_first
            e = mk.b_2(nk.a_2.a(8f), nk.a_2.a(8f), 6f)
            // Cleared first, so the list holds only the entries added below.
            i.clear()
            i.addAll(lk.a_2.h_2.a.a(lk.a_2.i_2.a))

            g = lk.c_2(nk.a_2.b(12), 0, 13)

            // Pops in from half size to full size around the view's centre (pivot 0.5, 0.5) over
            // 500 ms, with a bounce.
            j =
                ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                    duration = 500
                    interpolator = BounceInterpolator()
                }
        }
    }
}
