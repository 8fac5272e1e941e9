package com.lanvirix.android.snapcard.ui.setup.social

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.model.SocialIcon

/**
 * The social-icon dialog's result (REQUEST_ADD_SOCIAL_DIALOG) for [fragment]: an icon in
 * ARG_SOCIAL_ICON is added to the picked icons as a fresh copy and enables Done; a result without
 * one disables Done.
 */
fun AddSocialIconFragment2.Companion.onSocialIconResult(
    fragment: AddSocialIconFragment2,
    requestKey: String,
    bundle: Bundle,
) {
    val icon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle.getParcelable("ARG_SOCIAL_ICON", SocialIcon::class.java)
    } else {
        @Suppress("DEPRECATION")
        bundle.getParcelable<Parcelable>("ARG_SOCIAL_ICON") as? SocialIcon
    }
    if (icon != null) {
        fragment.selectedIcons.add(
            SocialIcon(
                name = icon.name,
                icon = icon.icon,
                recommended = icon.recommended,
                id = icon.id,
                tooltips = icon.tooltips,
                placeholder = icon.placeholder,
                value = icon.value,
                title = icon.title,
                priority = icon.priority,
            )
        )
    }
    fragment.binding.tvDone.isEnabled = icon != null
}
