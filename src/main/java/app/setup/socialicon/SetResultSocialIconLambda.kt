/*
 * Puts the given social icon into a bundle under "ARG_SOCIAL_ICON". This is used as the result
 * extras when an icon is added.
 */
package app.setup.socialicon

import android.os.Bundle
import app.model.SocialIcon

class SetResultSocialIconLambda(private val socialIcon: SocialIcon) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putParcelable("ARG_SOCIAL_ICON", socialIcon)
    }
}
