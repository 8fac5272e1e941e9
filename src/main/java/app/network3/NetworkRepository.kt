/*
 * Turns calls on a RemoteDataSource into cold flows of Result values for the screens. Each of the
 * upper methods wraps one data-source call in flow { }, so the request runs when the flow is
 * collected, not when the method is called. On return the flow emits Result.Success with the
 * response; on failure it emits Result.Error. An ApiException goes into the error unchanged, while
 * any other exception is printed and passed through ErrorMapper.toAppError first. The lower
 * members pass this repository to helper flow types and give those flows the names the screens
 * call.
 */
package app.network3

import app.card.request.CardRequest
import app.card.request.CardSocialIconRequest
import app.card.request.ConnectionRequest
import app.card.request.LoginRequest
import app.card.request.OTPRequest
import app.fragment.BaseRepository
import app.model.AuthRequest
import app.model.Card
import app.model.CardContent
import app.model.ConnectionData
import app.model.InsightSummaryData
import app.model.User
import app.remote.RemoteDataSource
import app.ui.util.ErrorMapper
import app.ui.util.Result
import data.network.response.BaseResponse
import data.network.response.OTPResponse
import data.network.response.UploadResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import text.ApiException

/**
 * remoteDataSource is public. The lower members hand the whole repository to helper types rather
 * than the data source alone.
 */
class NetworkRepository(val remoteDataSource: RemoteDataSource): BaseRepository() {

    fun getUser(
    ): Flow<Result<BaseResponse<User>>> {
        // Nothing is requested until the flow is collected, and each new collector calls getUser
        // on the data source again.
        return flow {
            try {
                val response = remoteDataSource.getUser()
                emit(Result.Success(response))
            } catch (e: ApiException) {
                emit(Result.Error(e))
            } catch (e: CancellationException) {
                // A cancellation passes on, and nothing is emitted after it.
                throw e
            } catch (e: Exception) {
                // Any other failure is printed to standard error, then mapped to the app's error
                // type before it is emitted.
                e.printStackTrace()
                emit(Result.Error(ErrorMapper.toAppError(e)))
            }
        }
    }

    fun login(
        email: String
    ): Flow<Result<ResponseBody>> {
        return flow {
            try {
                // The email is wrapped in a LoginRequest. sendOtp and sendEmailOtp below both
                // return this same flow.
                val response = remoteDataSource.login(LoginRequest(email))
                emit(Result.Success(response))
            } catch (e: ApiException) {
                emit(Result.Error(e))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(ErrorMapper.toAppError(e)))
            }
        }
    }

    // Phương thức cập nhật thẻ
    fun updateCard(
        cardId: String,
        card: CardRequest
    ): Flow<Result<BaseResponse<Card>>> {
        return flow {
            try {
                // cardId and card go to the data source unchanged. The response wraps the Card the
                // server sends back.
                val response = remoteDataSource.updateCard(cardId, card)
                emit(Result.Success(response))
            } catch (e: ApiException) {
                emit(Result.Error(e))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(ErrorMapper.toAppError(e)))
            }
        }
    }

    // API Upload
    fun upload(
        file: MultipartBody.Part
    ): Flow<Result<BaseResponse<UploadResponse>>> {
        return flow {
            try {
                // The part is sent as it is given. uploadImage and uploadPhoto below both end in
                // this call.
                val response = remoteDataSource.upload(file)
                emit(Result.Success(response))
            } catch (e: ApiException) {
                emit(Result.Error(e))
            } catch (e: CancellationException) {
                // The abort of first() is a CancellationException: it passes on, and nothing is emitted after it.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(ErrorMapper.toAppError(e)))
            }
        }
    }

    fun verifyOtp(
        email: String, otp: String
    ): Flow<Result<BaseResponse<OTPResponse>>> {
        return flow {
            try {
                // The email and the code travel together in one OTPRequest built with named
                // arguments.
                val response = remoteDataSource.verifyOtp(OTPRequest(
                    email = email,
                    otp = otp
                ))
                emit(Result.Success(response))
            } catch (e: ApiException) {
                emit(Result.Error(e))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(ErrorMapper.toAppError(e)))
            }
        }
    }

    fun createCard(
        card: CardRequest
    ): Flow<Result<BaseResponse<Card>>> {
        return flow {
            try {
                val response = remoteDataSource.createCard(card)
                emit(Result.Success(response))
            } catch (e: ApiException) {
                emit(Result.Error(e))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(ErrorMapper.toAppError(e)))
            }
        }
    }

    fun getCardDetail(
        cardId: String,
        userId: String
    ): Flow<Result<BaseResponse<Card>>> {
        return flow {
            try {
                // fetchCurrentUser below is another name for this call, with the same argument
                // order.
                val response = remoteDataSource.getCardDetail(cardId, userId)
                emit(Result.Success(response))
            } catch (e: ApiException) {
                emit(Result.Error(e))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(ErrorMapper.toAppError(e)))
            }
        }
    }

    fun getCardsBelongUser(
        userId: String
    ): Flow<Result<BaseResponse<List<Card>>>> {
        return flow {
            try {
                // persistCardApplyProfile below returns this same flow, and the cards come back as
                // one list inside BaseResponse.
                val response = remoteDataSource.getCardsBelongUser(userId)
                emit(Result.Success(response))
            } catch (e: ApiException) {
                emit(Result.Error(e))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(ErrorMapper.toAppError(e)))
            }
        }
    }

    fun getConnection(
        contactId: String
    ): Flow<Result<BaseResponse<ConnectionData>>> {
        return flow {
            try {
                val response = remoteDataSource.getConnection(contactId)
                emit(Result.Success(response))
            } catch (e: ApiException) {
                emit(Result.Error(e))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(ErrorMapper.toAppError(e)))
            }
        }
    }

    fun getInsightCard(
        cardId: String,
        startDate: String,
        endDate: String
    ): Flow<Result<BaseResponse<InsightSummaryData>>> {
        return flow {
            try {
                // startDate and endDate are passed on as strings, with no parsing or range check
                // here.
                val response = remoteDataSource.getInsightCard(cardId, startDate, endDate)
                emit(Result.Success(response))
            } catch (e: ApiException) {
                emit(Result.Error(e))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(ErrorMapper.toAppError(e)))
            }
        }
    }

    /**
     * It fetches one page of notifications for cardId through getNotificationByCard; page,
     * pageSize and isRead are passed on as given, null included. The return type is Flow<*>, so
     * collectors must cast the items they receive.
     */
    fun getCardsPaged(cardId: String, page: Int, pageSize: Int, isRead: Boolean?): Flow<*> {
        // Newest first
        val sort = "-createdAt"
        return flow {
            try {
                val response = remoteDataSource.getNotificationByCard(cardId, sort, page, pageSize, isRead)
                emit(Result.Success(response))
            } catch (e: ApiException) {
                emit(Result.Error(e))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(ErrorMapper.toAppError(e)))
            }
        }
    }

    // The members below run the flows of this package under the names the screens call.

    fun uploadImage(file: MultipartBody.Part) = upload(file)

    /**
     * This member and uploadImage above return the same upload flow, so each collection sends one
     * request.
     */
    fun uploadPhoto(file: MultipartBody.Part) = upload(file)

    /** Sends a login code to the email (auth/request-otp-login). */
    fun sendOtp(email: String) = login(email)

    /** Sends a code to the new email of an email change. */
    fun sendEmailOtp(email: String) = login(email)

    /**
     * The helper is invoked here, when loginWithFacebook is called, unlike the flow { } wrappers
     * below, which build their helper only when collected.
     */
    fun loginWithFacebook(request: AuthRequest) = LoginWithFacebookFlow(this, request)()

    /** request carries the Firebase ID token of the SMS sign-in. */
    fun loginWithPhoneToken(request: AuthRequest): Flow<Result<Any>> =
        flow { LoginWithPhoneNumberSafeFlow(this@NetworkRepository, request)(this) }

    /** The check before the SMS step: is there an account with this number? */
    fun loginWithPhoneNumber(phoneNumber: String) = getUserByPhone(phoneNumber)

    /**
     * The helper receives the repository and the email, and whatever it returns is handed back as
     * is, not wrapped in a further flow.
     */
    fun searchUserByEmail(email: String) = searchUserByEmailFlow(this, email)

    fun searchUserByPhone(phone: String) = searchUserByPhoneFlow(this, phone)

    /** Looks a user up by the uri of a card. */
    fun searchUserByUsername(username: String): Flow<Result<CardResponse>> =
        flow { SearchCardByUsernameFlow(this@NetworkRepository, username).collect(this) }

    /** The primary card of the user found by a search. */
    fun fetchUserById(userId: String) = getCardPrimary(userId)

    /**
     * Same call as getCardDetail, with cardId first and userId second.
     */
    fun fetchCurrentUser(cardId: String, userId: String) = getCardDetail(cardId, userId)

    fun persistCardApplyProfile(userId: String) = getCardsBelongUser(userId)

    /**
     * The helper is built inside flow { } and invoked with this flow's collector, so it runs only
     * on collection and emits straight into the outer flow.
     */
    fun getCardPrimary(userId: String): Flow<Result<CardPrimaryResponse>> =
        flow { GetCardPrimaryFlow(this@NetworkRepository, userId)(this) }

    /**
     * Result<*> leaves the payload type open, so callers must check it before use.
     */
    fun duplicateCard(cardId: String): Flow<Result<*>> =
        flow { DuplicateCardSafeFlow(this@NetworkRepository, cardId)(this) }

    /**
     * The helper object is returned without being invoked, unlike checkUriExist below, which calls
     * () on its helper at once.
     */
    fun addCardToGoogleWallet(cardId: String) = AddCardToGoogleWalletFlow(this, cardId)

    fun checkUriExist(uri: String) = CheckCardProfileFlow(this, uri)()

    fun getThemes() = GetThemesFlow(this)

    /**
     * Unlike getThemes, the fonts helper runs inside flow { } with the outer collector, so the
     * declared type is Flow<Result<FontsResponse>>.
     */
    fun getFonts(): Flow<Result<FontsResponse>> = flow { GetFontsFlow(this@NetworkRepository)(this) }

    fun getAnimations() = getAnimationsFlow(this)

    fun getSocialIcons() = SocialIconsFlow(this)()

    fun getRecommendedSocialIcons() = SocialIconsRecommendFlow(this)()

    /**
     * The helper is returned without invocation, so the caller decides when it runs.
     */
    fun updateCardSocialIcon(id: String, request: CardSocialIconRequest) = UpdateCardSocialIconFlow(this, id, request)

    /**
     * collect(this) re-emits every item of the helper flow into this outer flow, one for one and
     * in order.
     */
    fun deleteCardSocialIcon(id: String): Flow<Result<Unit>> =
        flow { DeleteCardSocialIconFlow(this@NetworkRepository, id).collect(this) }

    /**
     * page may be null and is passed on as given, together with limit and cardId.
     */
    fun getCardContent(limit: Int, page: Int?, cardId: String) = getCardContentFlow(this, limit, page, cardId)

    /**
     * The helper is invoked immediately, when this method is called.
     */
    fun createCardContent(content: CardContent) = CreateCardContentFlow(this, content)()

    fun updateCardContent(contentId: String, content: CardContent): Flow<Result<Unit>> =
        flow { UpdateCardContentFlow(this@NetworkRepository, contentId, content).collect(this) }

    fun deleteCardContent(contentId: String): Flow<Result<Unit>> =
        flow { DeleteCardContentFlow(this@NetworkRepository, contentId).collect(this) }

    fun indexCardContent(cardId: String) = IndexCardContentFlow(this, cardId)()

    /**
     * sort may be null and is passed on as given, together with page and limit.
     */
    fun getListConnections(page: Int, sort: String?, limit: Int): Flow<Result<ConnectionListResponse>> =
        flow { GetListConnectionsFlow(this@NetworkRepository, page, sort, limit)(this) }

    /**
     * The query goes to the helper unchanged, and the payload type is left open as Result<*>.
     */
    fun searchConnections(query: String): Flow<Result<*>> =
        flow { SearchConnectionsSafeFlow(this@NetworkRepository, query)(this) }

    /**
     * connectionId picks the connection, and connection carries the request the helper receives.
     */
    fun editConnection(connectionId: String, connection: ConnectionRequest): Flow<Result<*>> =
        flow { EditConnectionSafeFlow(this@NetworkRepository, connectionId, connection)(this) }

    /**
     * The paper-card content string is handed to the helper unchanged, and its result is returned
     * as is.
     */
    fun extractPaperCard(content: String) = extractPaperCardFlow(this, content)

    /** One page of the card's notifications, newest first. */
    fun getNotifications(cardId: String, limit: Int, page: Int, isRead: Boolean?) =
        NotificationListByCardFlow(this, cardId, "-createdAt", page, limit, isRead)()

    /**
     * The helper is built and invoked inside flow { } with the outer collector, like
     * getCardPrimary, so nothing is sent until collection.
     */
    fun markNotificationAsRead(notificationId: String): Flow<Result<Any>> =
        flow { MarkNotificationAsReadSafeFlow(this@NetworkRepository, notificationId)(this) }

}
