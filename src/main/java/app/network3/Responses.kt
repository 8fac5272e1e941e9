package app.network3

import app.model.Card
import app.model.CardFont
import app.model.ConnectionData
import app.model.StepAccountData
import data.network.response.BaseResponse

// The answers some flows name on their own: each is the backend's usual envelope around the
// payload of its route.

/** GET users/{userId}/primaryCard. */
typealias CardPrimaryResponse = BaseResponse<Card>

/** GET cards/by/uri/{uri}. */
typealias CardResponse = BaseResponse<Card>

/** GET fonts. */
typealias FontsResponse = BaseResponse<List<CardFont>>

/** GET contacts, one page. */
typealias ConnectionListResponse = BaseResponse<List<ConnectionData>>

/** POST userMetadata: the steps as stored. */
typealias StepAccountResponse = BaseResponse<StepAccountData>

/** GET userMetadata. */
typealias StepAccountSetupResponse = BaseResponse<StepAccountData>
