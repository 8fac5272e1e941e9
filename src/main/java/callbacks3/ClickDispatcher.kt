package callbacks3

import android.view.View

import sheets.AppBottomSheet

// Shared click listener; kind selects which target the click is routed to.
class ClickDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val owner = target as androidx.media3.ui.c_2.i_2
                val player = owner.`this$0$`.v0
                if (player != null && player.I(29)) {
                    val parameters = owner.`this$0$`.v0.P()
                    owner.`this$0$`.v0.v(parameters.a().b(3).d().a())
                    owner.`this$0$`.w.dismiss()
                }
            }
            else -> (target as AppBottomSheet).dismiss()
        }
    }
}
