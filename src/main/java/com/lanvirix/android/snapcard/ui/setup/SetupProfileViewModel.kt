/*
 * Keeps the choices gathered across the setup pages and offers the network calls those pages need
 * as cold flows. A call runs only when its flow is collected. Most calls wrap a repository flow so
 * this view model reports loading and errors, but searchIcons returns its flow without those
 * wrappers. Tokens and the user id are stored in AppPreferences, and the id is written straight
 * into its shared preferences.
 */
package com.lanvirix.android.snapcard.ui.setup

import app.ui.sheet.BaseViewModel
import app.model.AuthRequest
import app.model.SocialIcon
import app.model.Step
import app.model.StepAccountData
import app.model.StepData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.ui.util.Result
import data.network.response.BaseResponse
import app.network3.AppPreferences
import app.network3.LoginWithAccessTokenFlow
import app.network3.NetworkRepository
import app.network3.SearchIconSafeFlow
import app.network3.SetStepAccountSetupFlow
import app.network3.SignUpWithGoogleFlow
import app.card.request.CardRequest
import app.card.request.CardSocialIconRequest
import app.ui.util.withErrorHandling
import app.ui.util.withLoading

class SetupProfileViewModel(
    val localRepository: AppPreferences,
    val networkRepository: NetworkRepository
) : BaseViewModel() {

    /**
     * Holds seven steps, numbered 0 to 6, each created with false. observeStepState sends this
     * object, so changes made to it before collecting go into the update.
     */
    val mStepAccountData : StepAccountData = StepAccountData().apply {
        this.stepData = StepData().apply {
            this.listStep = arrayListOf(
                Step(0,false),
                Step(1,false),
                Step(2,false),
                Step(3,false),
                Step(4,false),
                Step(5,false),
                Step(6,false),
            )
        }
    }

    /**
     * observeProfile reads this when it is called, so fill it first. Reassigning it later does not
     * change a flow already created.
     */
    var profile : CardRequest = CardRequest();

    var interests : ArrayList<String> = arrayListOf();

    var jobs : ArrayList<String> = arrayListOf();

    var social : String = "";

    /**
     * The icons the social step lists (the recommended ones), and the values the user gave them.
     */
    val socialIcons : ArrayList<SocialIcon> = arrayListOf()

    val socialIconRequests : ArrayList<CardSocialIconRequest> = arrayListOf()

    /**
     * The verification id of the SMS code sent at phone sign-up.
     */
    var currentText : String = ""

    // wraps the step update of the network repository into a flow
    fun observeStepState() = flow { SetStepAccountSetupFlow(networkRepository, mStepAccountData)(this) }.withErrorHandling(this).withLoading(this)

    fun observeProfile() = networkRepository.createCard(profile).withLoading(this).withErrorHandling(this)

    fun observeUser() = networkRepository.getUser().withLoading(this).withErrorHandling(this)

    /**
     * Sends only the email through login. The code that comes back is then exchanged through
     * logInWithAccessToken.
     */
    fun requestOtp(email : String) = networkRepository.login(email).withLoading(this).withErrorHandling(this)

    /**
     * Exchanges the access token of a verified email code for the account's tokens (auth/loginOtp).
     */
    fun logInWithAccessToken(accessToken : String) = LoginWithAccessTokenFlow(networkRepository, accessToken)().withLoading(this).withErrorHandling(this)

    /**
     * The request goes into SignUpGoogleFlow, and invoking that flow object with no arguments
     * gives the flow that is returned.
     */
    fun authenticateWithGoogle(request : AuthRequest) = SignUpWithGoogleFlow(networkRepository, request)().withLoading(this).withErrorHandling(this)

    /**
     * Social icons whose name matches the pattern, e.g. "/insta/i".
     */
    @Suppress("UNCHECKED_CAST")
    fun searchIcons(name : String) = flow<Result<*>> { SearchIconSafeFlow(networkRepository, name)(this) } as Flow<Result<BaseResponse<MutableList<SocialIcon>>>>

    /**
     * Both tokens go through AppPreferences setters, unlike the user id below.
     */
    fun saveToken(token : String){
        localRepository.setAccessToken(token)
    }


    fun saveRefreshToken(token : String){
        localRepository.setRefreshToken(token)
    }

    fun saveUserId(userId : String){
        // The id is written under "KEY_USER_ID". commit writes synchronously on the calling
        // thread, and its boolean result is ignored.
        val editor = localRepository.sharedPreferences.edit()
        editor.putString("KEY_USER_ID", userId)
        editor.commit()
    }


}
