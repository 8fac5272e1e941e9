package com.lanvirix.android.snapcard.ui.setup

import app.ui.sheet.BaseViewModel
import d3.v_2
import app.model.Step
import app.model.StepAccountData
import app.model.StepData
import kotlinx.coroutines.flow.flow
import app.network3.AppPreferences
import app.network3.NetworkRepository
import app.network3.SetStepAccountSetupFlow
import app.card.request.CardRequest

class SetupProfileViewModel(
    private val localRepository: AppPreferences,
    private val networkRepository: NetworkRepository
) : BaseViewModel() {

    /**
     * Seven steps numbered 0 to 6, all starting incomplete; observeStepState sends this object.
     */
    private val mStepAccountData : StepAccountData = StepAccountData().apply {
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

    var profile : CardRequest = CardRequest();

    var interests : ArrayList<String> = arrayListOf();

    var jobs : ArrayList<String> = arrayListOf();

    var social : String = "";

    // wraps the step update of the network repository into a flow
    fun observeStepState() = v_2.b(v_2.a(flow { SetStepAccountSetupFlow(networkRepository, mStepAccountData)(this) }, this), this)

    /**
     * Sends whatever profile holds at call time, so fill it before observing.
     */
    fun observeProfile() = v_2.a(v_2.b(networkRepository.createCard(profile), this), this)

    fun observeUser() = v_2.a(v_2.b(networkRepository.getUser(), this), this)

    fun requestOtp(email : String) = v_2.a(v_2.b(networkRepository.login(email), this), this)

    fun saveToken(token : String){
        localRepository.setAccessToken(token)
    }


    fun saveRefreshToken(token : String){
        localRepository.setRefreshToken(token)
    }

    fun saveUserId(userId : String){
        // Stored under a literal key rather than through a localRepository setter.
        val editor = localRepository.sharedPreferences.edit()
        editor.putString("KEY_USER_ID", userId)
        // commit writes synchronously, so the id is saved before this returns.
        editor.commit()
    }


}
