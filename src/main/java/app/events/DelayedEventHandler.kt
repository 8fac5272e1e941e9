/*
 * Another multi-interface callback whose behaviour depends on a target object and, for fragment
 * results, on a type code. onFragmentResult sends type 1 to a card upload form, 2 to a background
 * image fragment, 3 to rerunning a contact search, and any other value to the social icon result
 * handler. The other methods each cast the target to one fixed type: a String in h, a
 * DeferrableSurface in attachCompleter, and a function in onSuccess.
 */
package app.events

import android.net.Uri
import android.os.Bundle
import card.add.form.CardAddFormFragment as UploadFragment
import app.cardedit.background.ClassicLayoutBackgroundFragment
import com.lanvirix.android.snapcard.ui.network.search.SearchContactActivity
import com.lanvirix.android.snapcard.ui.setup.social.AddSocialIconFragment2
import com.lanvirix.android.snapcard.ui.setup.social.onSocialIconResult
import com.google.android.gms.tasks.OnSuccessListener
import androidx.camera.core.impl.DeferrableSurface
import androidx.concurrent.futures.CallbackToFutureAdapter

class DelayedEventHandler(
    val type: Int,
    val target: Any,
) : CallbackToFutureAdapter.Resolver<Any?>, androidx.fragment.app.FragmentResultListener,
    OnSuccessListener<Any?>, wb.l_2.a_2, jc.g_2 {
    /**
     * The result of ni.a0_2.b.a is returned as UTF-8 bytes.
     */
    override fun apply(p1: Any?): Any? {
        return ni.a0_2.b.a(p1 as ni.z_2)
            .toByteArray(Charsets.UTF_8)
    }

    override fun onFragmentResult(p0: String, result: Bundle) {
        when (type) {
            1 -> {
                val self = (target as UploadFragment)
                // A missing ARG_URI leaves thumbnailUri null. A true ARG_DELETE then also clears
                // the stored thumbnail source.
                self.thumbnailUri = result.getParcelable<Uri>("ARG_URI")
                if (result.getBoolean("ARG_DELETE")) {
                    self.thumbnailUri = null
                    self.cardContent?.contactThumbnail?.src = null
                }
                self.updateSubmitState()
            }

            2 -> {
                val self = (target as ClassicLayoutBackgroundFragment)
                with(self) {
                    result.run {
                        // Nothing happens without a "URL" string. Otherwise the same string is
                        // parsed once for the pending uri and once for the crop.
                        getString("URL")?.run {
                            pendingImageUri = Uri.parse(this)
                            startCropImage(Uri.parse(this))
                        }
                    }
                }

            }

            3 -> {
                val self = (target as SearchContactActivity)
                self.requestSearch()
            }

            else -> {
                AddSocialIconFragment2.onSocialIconResult(
                    target as AddSocialIconFragment2,
                    p0,
                    result
                )
            }
        }
    }

    override fun h(p1: Boolean) {
        val source = target as String
        // A report is written only for a true argument, and only when both b and c are non-null.
        // Any exception while building or writing it is swallowed.
        if (p1) {
            try {
                val report = cc.a_2(source)
                if (report.b != null && report.c != null) {
                    yb.g_2.g(report.a, report.toString())
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Mirrors the termination completer, but stores the completer in surface.f and uses a "close"
     * tag.
     */
    override fun attachCompleter(p1: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val surface = target as DeferrableSurface
        synchronized(surface.a) {
            surface.f = p1
        }
        return "DeferrableSurface-close($surface)"
    }

    /**
     * The target must be a one-argument function, and every success value is passed straight to
     * it.
     */
    override fun onSuccess(p0: Any?) {
        (target as Function1<Any?, Unit>).invoke(p0)
    }
}
