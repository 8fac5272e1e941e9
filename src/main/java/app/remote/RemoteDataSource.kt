package app.remote

import app.api.CardApi
import app.card.request.CardRequest
import app.card.request.CardSocialIconRequest
import app.card.request.ConnectionRequest
import app.card.request.ContentPrioritiesRequest
import app.card.request.LoginRequest
import app.card.request.OTPRequest
import app.card.request.PrioritiesRequest
import app.card.request.SocialPrioritiesRequest
import app.model.AuthRequest
import app.model.CardContent
import app.model.SocialIcon
import app.model.StepAccountData
import app.model.UnsplashPhoto
import app.models.DeviceUserResponse
import app.network3.CardPrimaryResponse
import app.network3.CardResponse
import app.network3.ConnectionListResponse
import app.network3.FontsResponse
import app.network3.StepAccountResponse
import app.network3.StepAccountSetupResponse
import app.ui.util.ErrorMapper
import data.network.response.UnsplashResponse
import okhttp3.MultipartBody
import retrofit2.Response

/**
 * One suspend call per use case of the repository, each over one CardApi request. A successful
 * answer gives its body; any other status, or a successful answer with no body, throws the
 * ApiException ErrorMapper reads from the response (the server's own message when it sent one).
 * Network failures are thrown as they are, for the repository's flows to map.
 */
class RemoteDataSource(private val api: CardApi) {

    // CardApi, being Java, declares its answers nullable; Retrofit always gives one.
    private suspend fun <T> call(request: suspend () -> Response<T>?): T {
        val response = checkNotNull(request())
        val body = response.body()
        if (response.isSuccessful && body != null) return body
        throw ErrorMapper.fromResponse(response)
    }

    /** For the answers nobody reads: only the status counts. */
    private suspend fun <T> send(request: suspend () -> Response<T>?) {
        val response = checkNotNull(request())
        if (!response.isSuccessful) throw ErrorMapper.fromResponse(response)
    }

    // Auth and users

    suspend fun login(request: LoginRequest) = call { api.requestLoginOtp(request) }

    suspend fun verifyOtp(request: OTPRequest) = call { api.verifyOtp(request) }

    /** authorization goes out as given, scheme included ("Bearer <access_token of compare-otp>"). */
    suspend fun loginWithAccessToken(authorization: String) = call { api.loginWithOtp(authorization) }

    suspend fun loginWithGoogle(request: AuthRequest) = call { api.loginWithGoogle(request) }

    suspend fun loginWithFacebook(request: AuthRequest) = call { api.loginWithFacebook(request) }

    suspend fun loginWithPhoneNumber(request: AuthRequest) = call { api.loginWithPhoneNumber(request) }

    suspend fun signUpWithGoogle(request: AuthRequest) = call { api.signUpWithGoogle(request) }

    suspend fun signUpWithFacebook(request: AuthRequest) = call { api.signUpWithFacebook(request) }

    suspend fun signUpWithPhoneNumber(request: AuthRequest) = call { api.signUpWithPhoneNumber(request) }

    suspend fun getUser() = call { api.fetchCurrentUser() }

    suspend fun getUserByEmail(email: String) = call { api.fetchUserByEmail(email) }

    suspend fun getUserByPhone(phone: String) = call { api.fetchUserByPhone(phone) }

    suspend fun searchUserByEmail(email: String) = call { api.findUserByEmail(email) }

    suspend fun searchUserByPhone(phone: String) = call { api.fetchUserByPhoneNumber(phone) }

    suspend fun updatePhoneNumber(request: AuthRequest) = call { api.updatePhoneNumber(request) }

    suspend fun updateEmail(request: OTPRequest) = call { api.updateUserEmail(request) }

    suspend fun deleteAccount() = call { api.deleteAccount() }

    suspend fun getStepAccountSetup(): StepAccountSetupResponse = call { api.fetchUserMetadata() }

    suspend fun setStepAccountSetup(data: StepAccountData): StepAccountResponse = call { api.createUserMetadata(data) }

    // Cards

    suspend fun getCardDetail(cardId: String, userId: String) = call { api.fetchCard(cardId, null, userId) }

    suspend fun getCardsBelongUser(userId: String) = call { api.fetchUserCards(userId, "priority", null) }

    suspend fun getCardPrimary(userId: String): CardPrimaryResponse = call { api.fetchPrimaryCard(userId, null) }

    suspend fun searchCardByUsername(username: String): CardResponse = call { api.fetchCardByUri(username, null) }

    /** Lists the cards whose uri is taken, with only the given fields. */
    suspend fun checkCardProfile(uri: String, fields: String) = call { api.fetchCardsByFields(fields, uri) }

    suspend fun createCard(card: CardRequest) = call { api.createCard(card, null) }

    suspend fun updateCard(cardId: String, card: CardRequest) = call { api.updateCard(cardId, card, null) }

    suspend fun deleteCard(cardId: String) = send { api.deleteCard(cardId) }

    suspend fun duplicateCard(cardId: String) = call { api.duplicateCard(cardId, null) }

    suspend fun setCardPrimary(cardId: String): Void? = send { api.setCardPrimaryEnabled(cardId, true) }.let { null }

    suspend fun setPriorities(priorities: PrioritiesRequest): Void? = send { api.updateCardPriorities(priorities) }.let { null }

    suspend fun addCardToGoogleWallet(cardId: String) = call { api.createGoogleWalletPass(cardId) }

    suspend fun getInsightCard(cardId: String, startDate: String, endDate: String) =
        call { api.fetchCardInsights(cardId, startDate, endDate) }

    // Card contents

    suspend fun getCardContent(limit: Int, page: Int?, cardId: String) =
        call { api.fetchCardContents(page, cardId, "priority", null, limit) }

    suspend fun createCardContent(content: CardContent) = call { api.createCardContent(content) }

    suspend fun updateCardContent(contentId: String, content: CardContent) = send { api.updateCardContent(contentId, content) }

    suspend fun deleteCardContent(contentId: String) = send { api.deleteCardContent(contentId) }

    suspend fun setCardContentPriorities(priorities: ContentPrioritiesRequest) = call { api.updateCardContentPriorities(priorities) }

    /** Renumbers the card's contents after a delete. */
    suspend fun indexCardContent(cardId: String) = call { api.rebuildCardIndexes(cardId) }

    // Social icons and catalogues

    suspend fun getSocialIcons(): List<SocialIcon> = call { api.fetchSocialIcons() }.data.orEmpty()

    suspend fun getSocialIconsRecommend(): List<SocialIcon> = call { api.fetchRecommendedSocialIcons(true) }.data.orEmpty()

    suspend fun searchIcon(name: String) = call { api.fetchSocialIconsByName(name) }

    suspend fun addSocialIcon(icon: CardSocialIconRequest) = call { api.createCardSocialIcon(icon, null) }

    suspend fun updateCardSocialIcon(id: String, icon: CardSocialIconRequest) = call { api.updateCardSocialIcon(id, icon, null) }

    suspend fun deleteCardSocialIcon(id: String) = send { api.deleteCardSocialIcon(id) }

    suspend fun updateSocialPriorities(priorities: SocialPrioritiesRequest) = call { api.updateCardSocialIconPriorities(priorities, null) }

    suspend fun getThemes() = call { api.fetchThemes() }

    suspend fun getFonts(): FontsResponse = call { api.fetchFonts() }

    suspend fun getAnimations() = call { api.fetchAnimations("priority") }

    // Contacts

    suspend fun getListConnections(page: Int, sort: String?, limit: Int): ConnectionListResponse =
        call { api.fetchContacts(null, page, sort.orEmpty(), limit) }

    suspend fun getConnection(contactId: String) = call { api.fetchContactById(contactId, null) }

    suspend fun searchConnections(key: String) = call { api.searchContacts(null, key) }

    suspend fun createConnection(request: ConnectionRequest) = call { api.addContact(null, request) }

    /** Saves the card cardId to the contacts, as seen from the user's card activeCardId. */
    suspend fun createConnectionByCard(cardId: String, activeCardId: String) = call { api.linkContact(null, cardId, activeCardId) }

    suspend fun editConnection(contactId: String, request: ConnectionRequest) =
        call { api.updateContactDetails(contactId, null, request) }

    /** Marks the contact as seen: it is no longer new. */
    suspend fun updateIsNewForContact(contactId: String) = call { api.updateContact(contactId, false) }

    suspend fun deleteConnection(contactId: String) = call { api.deleteContact(contactId) }

    suspend fun extractPaperCard(content: String) = call { api.extractContacts(content) }

    // Notifications

    suspend fun getNotificationByCard(cardId: String, sort: String?, page: Int?, limit: Int?, read: Boolean?) =
        call { api.fetchCardNotifications(cardId, null, sort, limit, page, read) }

    suspend fun getNotificationListByCard(cardId: String, sort: String?, page: Int?, limit: Int?, read: Boolean?) =
        getNotificationByCard(cardId, sort, page, limit, read)

    /** Only the total of the unread notifications is asked for. */
    suspend fun checkBadgeNotification(cardId: String) = call { api.fetchCardNotificationSummary(cardId, null) }

    suspend fun markNotificationAsRead(notificationId: String) = call { api.updateNotification(notificationId, true) }

    suspend fun registerDeviceUser(deviceId: String, token: String): DeviceUserResponse =
        call { api.registerDeviceToken(deviceId, token, "android") }

    suspend fun removeDeviceUser(deviceId: String) = send { api.deleteDeviceToken(deviceId) }

    // Uploads and Unsplash

    suspend fun upload(file: MultipartBody.Part) = call { api.uploadFile(file) }

    /** url is the Unsplash photos address; the list is not filtered. */
    suspend fun getUnsplashPhotos(url: String, page: Int): List<UnsplashPhoto> =
        call { api.searchItems(url, page, UNSPLASH_PAGE_SIZE, "", UNSPLASH_AUTHORIZATION) }

    /** url is the Unsplash photo search address. */
    suspend fun searchUnsplashPhotos(url: String, page: Int, query: String): UnsplashResponse =
        call { api.searchPeople(url, page, query, UNSPLASH_PAGE_SIZE, UNSPLASH_AUTHORIZATION) }

    companion object {
        /** The Unsplash screen pages by 30. */
        private const val UNSPLASH_PAGE_SIZE = 30

        // Replace with your Unsplash access key.
        private const val UNSPLASH_AUTHORIZATION = "Client-ID YOUR_UNSPLASH_ACCESS_KEY"
    }
}
