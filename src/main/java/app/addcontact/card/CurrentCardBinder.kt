/*
 * Fills the add-contact screen's card header from a card response: sizes and colours the QR code,
 * starts its image load and sets the name, job and link text. As a two-argument suspend function,
 * invoke calls create, which copies the first argument into result on a fresh instance, then runs
 * invokeSuspend on it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.addcontact.card

import android.graphics.Color
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat
import app.model.Card
import app.ui.util.setGone
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.network.add.AddContactFragment
import data.network.response.BaseResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class CurrentCardBinder(
    private val fragment: AddContactFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * invokeSuspend reads its input from this field and not from its own parameter, so create must
     * set it first.
     */
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? = Unit.also {
        (this.result as BaseResponse<Card>).data?.run {
            // Any exception, such as Color.parseColor rejecting a malformed colour string, is
            // swallowed and stops the binding at that point.
            try {
                // The QR code is sized to the shorter side of the screen
                val metrics = DisplayMetrics()
                fragment.activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
                val width = metrics.widthPixels
                val height = metrics.heightPixels
                // The shorter screen side is used, so a 1080 by 2340 pixel screen gives a
                // 1080-pixel code.
                val qrSize = if (width > height) height else width

                // A missing card colour falls back to a neutral theme colour.
                val colorQr = if (qrColor != null) {
                    Color.parseColor(qrColor)
                } else {
                    ContextCompat.getColor(fragment.requireContext(), R.color.colorNeutral2)
                }

                val colorBg = if (qrBackground != null) {
                    Color.parseColor(qrBackground)
                } else {
                    ContextCompat.getColor(fragment.requireContext(), R.color.colorNeutral7)
                }

                val binding = fragment.binding
                fragment.loadQrCodeImage(qrPhoto?.src, QrCodeImageLoader(colorBg, this, qrSize, colorQr, fragment, binding))

                // The job line is hidden unless both the job title and the company are set.
                if (jobTitle != null && companyName != null) {
                    binding.tvJob.text = fragment.getString(R.string.card_job_desc_at, jobTitle ?: "", companyName ?: "")
                } else {
                    binding.tvJob.setGone()
                }

                // profileName takes priority over name.
                binding.tvName.text = profileName ?: name
                binding.tvUri.text = uri
            } catch (e: Exception) {
            }
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = CurrentCardBinder(fragment, completion as Continuation<Any?>).also {
        it.result = value
    } as Continuation<Unit>

    /**
     * The second argument is the continuation, and invokeSuspend ignores the Result it is given.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<*>) as CurrentCardBinder).invokeSuspend(Result.success(Unit))
}
