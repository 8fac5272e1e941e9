/*
 * Converts a Card into the CardRequest sent for it, copying each field across by the same name.
 * Theme and font are passed only as their ids. Social icons go through CardSocialIconMapper, and
 * only when the card has them.
 */
package app.model

import app.card.request.CardRequest
import data.network.response.CardSocialIconMapper

/**
 * A null theme or font leaves the matching id null instead of failing, because the safe-call
 * yields null.
 */
fun Card.toCardRequest(): CardRequest {
    return with(this) {
        CardRequest(
            id = id,
            name = name,
            uri = uri,
            bio = bio,
            jobTitle = jobTitle,
            companyName = companyName,
            theme = theme?.id,
            layout = layout,
            layoutOverlayValue = layoutOverlayValue,
            layoutOverlayEnabled = layoutOverlayEnabled,
            pageBackground = pageBackground,
            pageBackgroundColorValue = pageBackgroundColorValue,
            pageBackgroundGradientValue = pageBackgroundGradientValue,
            buttonStyle = buttonStyle,
            buttonColor = buttonColor,
            buttonFontColor = buttonFontColor,
            buttonShadowColor = buttonShadowColor,
            buttonOutlineColor = buttonOutlineColor,
            font = font?.id,
            fontColor = fontColor,
            socialIconPlacement = socialIconPlacement,
            qrColor = qrColor,
            qrBackground = qrBackground,
            avatar = avatar,
            layoutCover = layoutCover,
            pageBackgroundImageValue = pageBackgroundImageValue,
            qrPhoto = qrPhoto,
            profileName = profileName,
            isTemplate = isTemplate,
            primaryEnabled = primaryEnabled,
            cardSocialIconRequests = cardSocialIcon?.let {
                // When cardSocialIcon is null this block is skipped, so cardSocialIconRequests is
                // null rather than an empty list.
                CardSocialIconMapper.toListCardSocialIconRequest(it)
            },
            hideJobInformationEnabled = hideJobInformationEnabled,
            priority = priority
        )
    }
}
