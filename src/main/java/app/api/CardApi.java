/*
 * Declares the HTTP endpoints of the card service for Retrofit, which builds an implementation at
 * runtime. Each method takes a Kotlin Continuation as its last parameter, so Kotlin callers use it
 * as a suspend function, and the Object return follows the coroutine calling convention. Most
 * replies are wrapped in BaseResponse, while some return a raw ResponseBody, a BaseNoneResponse or
 * an unwrapped photo result. Relative paths resolve against the base URL set when the Retrofit
 * instance is built, except in searchItems and searchPeople, which take a full URL. Per-call
 * headers appear only in loginWithOtp, registerDeviceToken and the two search methods.
 */
package app.api;

import app.model.Animation;
import app.model.AuthRequest;
import app.model.AppNotification;
import app.model.Card;
import app.model.CardFont;
import app.model.CardContent;
import app.model.CardWalletToken;
import app.model.ConnectionData;
import app.model.InsightSummaryData;
import app.model.SocialIcon;
import app.model.StepAccountData;
import app.model.Theme;
import app.model.UnsplashPhoto;
import app.model.User;

import app.card.request.ContentPrioritiesRequest;
import app.card.request.CardRequest;
import app.card.request.CardSocialIconRequest;
import app.card.request.ConnectionRequest;
import app.card.request.LoginRequest;
import app.card.request.OTPRequest;
import app.card.request.PrioritiesRequest;
import app.card.request.RefreshTokenRequest;
import app.card.request.SocialPrioritiesRequest;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import data.network.response.BaseNoneResponse;
import data.network.response.BaseResponse;
import data.network.response.CardConnectionResponse;
import data.network.response.CardSocialIconResponse;
import data.network.response.LoginOTPResponse;
import data.network.response.OTPResponse;
import data.network.response.RefreshTokenResponse;
import data.network.response.UnsplashResponse;
import data.network.response.UploadResponse;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CardApi {

    /**
     * Both fields and uri are always sent, and the reply is a list of cards rather than a single
     * card.
     */
    @GET("cards")
    @Nullable
    Object fetchCardsByFields(
            @Query("fields") @NotNull String fields,
            @Query("uri") @NotNull String uri,
            @NotNull Continuation<? super Response<BaseResponse<List<Card>>>> continuation);

    /**
     * A null populate is dropped from the query string, but connectedUser is always sent alongside
     * the card id in the path.
     */
    @GET("cards/{cardId}")
    @Nullable
    Object fetchCard(
            @Path("cardId") @NotNull String cardId,
            @Query("populate") @Nullable String populate,
            @Query("connectedUser") @NotNull String connectedUser,
            @NotNull Continuation<? super Response<BaseResponse<Card>>> continuation);

    /**
     * Retrofit percent-encodes the uri as a single path segment, so a slash inside it becomes %2F
     * rather than adding a path level.
     */
    @GET("cards/by/uri/{uri}")
    @Nullable
    Object fetchCardByUri(
            @Path("uri") @NotNull String uri,
            @Query("populate") @Nullable String populate,
            @NotNull Continuation<? super Response<BaseResponse<Card>>> continuation);

    /**
     * sort is required and populate is optional; the user is named by the id passed in, not by
     * users/me as in fetchCurrentUser.
     */
    @GET("users/{userId}/cards")
    @Nullable
    Object fetchUserCards(
            @Path("userId") @NotNull final String userId,
            @Query("sort") @NotNull String sort,
            @Query("populate") @Nullable String populate,
            @NotNull Continuation<? super Response<BaseResponse<List<Card>>>> continuation);

    /**
     * Returns one card for the given user, not a list.
     */
    @GET("users/{userId}/primaryCard")
    @Nullable
    Object fetchPrimaryCard(
            @Path("userId") @NotNull final String userId,
            @Query("populate") @Nullable String populate,
            @NotNull Continuation<? super Response<BaseResponse<Card>>> continuation);

    /**
     * The CardRequest is serialized by the converter configured on Retrofit, and populate travels
     * in the query string rather than the body.
     */
    @POST("cards")
    @Nullable
    Object createCard(
            @Body @NotNull CardRequest card,
            @Query("populate") @Nullable String populate,
            @NotNull Continuation<? super Response<BaseResponse<Card>>> continuation);

    /**
     * The reply payload is parsed as a CardRequest, not as a Card.
     */
    @DELETE("cards/{cardId}")
    @Nullable
    Object deleteCard(
            @Path("cardId") @NotNull String cardId,
            @NotNull Continuation<? super Response<BaseResponse<CardRequest>>> continuation);

    /**
     * Sends a full CardRequest body, whereas setCardPrimaryEnabled hits the same route with a
     * single form field.
     */
    @PUT("cards/{cardId}")
    @Nullable
    Object updateCard(
            @Path("cardId") @NotNull String cardId,
            @Body @NotNull CardRequest card,
            @Query("populate") @Nullable String populate,
            @NotNull Continuation<? super Response<BaseResponse<Card>>> continuation);

    /**
     * The whole ordering goes out in one PrioritiesRequest, and the cards that come back are
     * parsed as CardRequest objects.
     */
    @POST("cards/priorities")
    @Nullable
    Object updateCardPriorities(
            @Body @NotNull PrioritiesRequest priorities,
            @NotNull Continuation<? super Response<BaseResponse<List<CardRequest>>>> continuation);

    /**
     * This is a form-encoded PUT on the same path as updateCard. The primitive boolean is never
     * null, so the body always holds primaryEnabled=true or primaryEnabled=false and nothing else.
     */
    @FormUrlEncoded
    @PUT("cards/{cardId}")
    @Nullable
    Object setCardPrimaryEnabled(
            @Path("cardId") @NotNull String cardId,
            @Field("primaryEnabled") boolean enabled,
            @NotNull Continuation<? super Response<BaseResponse<CardRequest>>> continuation);

    /**
     * POST with no body: the card id in the path is the only input, and the reply carries a
     * CardWalletToken.
     */
    @POST("cards/{cardId}/googleWalletPass")
    @Nullable
    Object createGoogleWalletPass(
            @Path("cardId") @NotNull String cardId,
            @NotNull Continuation<? super Response<BaseResponse<CardWalletToken>>> continuation);

    /**
     * POST with no body, where only the card id and the optional populate shape the request.
     */
    @POST("cards/{cardId}/duplicate")
    @Nullable
    Object duplicateCard(
            @Path("cardId") @NotNull String cardId,
            @Query("populate") @Nullable String populate,
            @NotNull Continuation<? super Response<BaseResponse<Card>>> continuation);

    /**
     * sort is required, and no page or limit parameters are sent.
     */
    @GET("animations")
    @Nullable
    Object fetchAnimations(
            @Query("sort") @NotNull String sort,
            @NotNull Continuation<? super Response<BaseResponse<List<Animation>>>> continuation);

    /**
     * Neither the themes call nor the fonts call takes any parameter besides the continuation.
     */
    @GET("themes")
    @Nullable
    Object fetchThemes(@NotNull Continuation<? super Response<BaseResponse<List<Theme>>>> continuation);

    @GET("fonts")
    @Nullable
    Object fetchFonts(@NotNull Continuation<? super Response<BaseResponse<List<CardFont>>>> continuation);

    /**
     * All three socialIcons methods share one route and differ only in their query: recommended,
     * nothing, or name. Because recommended is a primitive, a false value is still sent as
     * recommended=false.
     */
    @GET("socialIcons")
    @Nullable
    Object fetchRecommendedSocialIcons(
            @Query("recommended") boolean recommended,
            @NotNull Continuation<? super Response<BaseResponse<List<SocialIcon>>>> continuation);

    @GET("socialIcons")
    @Nullable
    Object fetchSocialIcons(
            @NotNull Continuation<? super Response<BaseResponse<List<SocialIcon>>>> continuation);

    @GET("socialIcons")
    @Nullable
    Object fetchSocialIconsByName(
            @Query("name") @NotNull String name,
            @NotNull Continuation<? super Response<BaseResponse<List<SocialIcon>>>> continuation);

    /**
     * page may be null and is then omitted, but limit is a primitive int and is always sent. For
     * example, page null and limit 20 send card, sort and limit=20, plus populate if it is set.
     */
    @GET("cardContents")
    @Nullable
    Object fetchCardContents(
            @Query("page") @Nullable Integer page,
            @Query("card") @NotNull String cardId,
            @Query("sort") @NotNull String sort,
            @Query("populate") @Nullable String populate,
            @Query("limit") int limit,
            @NotNull Continuation<? super Response<BaseResponse<List<CardContent>>>> continuation);

    @DELETE("cardContents/{cardContentId}")
    @Nullable
    Object deleteCardContent(
            @Path("cardContentId") @NotNull String cardContentId,
            @NotNull Continuation<? super Response<BaseResponse<CardContent>>> continuation);

    /**
     * Content is created from the CardContent model itself rather than from a separate request
     * type.
     */
    @POST("cardContents")
    @Nullable
    Object createCardContent(
            @Body @NotNull CardContent card,
            @NotNull Continuation<? super Response<BaseResponse<CardContent>>> continuation);

    @PUT("cardContents/{cardContentId}")
    @Nullable
    Object updateCardContent(
            @Path("cardContentId") @NotNull String cardContentId,
            @Body @NotNull CardContent card,
            @NotNull Continuation<? super Response<BaseResponse<CardContent>>> continuation);

    /**
     * Returns the reordered content list, whereas updateCardSocialIconPriorities returns only a
     * raw body.
     */
    @POST("cardContents/priorities")
    @Nullable
    Object updateCardContentPriorities(
            @Body @NotNull ContentPrioritiesRequest priorities,
            @NotNull Continuation<? super Response<BaseResponse<List<CardContent>>>> continuation);

    /**
     * The request body is a CardSocialIconRequest, but the reply is parsed as a
     * CardSocialIconResponse.
     */
    @POST("cardSocialIcons")
    @Nullable
    Object createCardSocialIcon(
            @Body @NotNull CardSocialIconRequest cardSocialIcon,
            @Query("populate") @Nullable String populate,
            @NotNull Continuation<? super Response<BaseResponse<CardSocialIconResponse>>> continuation);

    @PUT("cardSocialIcons/{cardSocialIconId}")
    @Nullable
    Object updateCardSocialIcon(
            @Path("cardSocialIconId") @NotNull String id,
            @Body @NotNull CardSocialIconRequest cardSocialIcon,
            @Query("populate") @Nullable String populate,
            @NotNull Continuation<? super Response<BaseResponse<CardSocialIconResponse>>> continuation);

    @DELETE("cardSocialIcons/{cardSocialIconId}")
    @Nullable
    Object deleteCardSocialIcon(
            @Path("cardSocialIconId") @NotNull String id,
            @NotNull Continuation<? super Response<BaseResponse<CardSocialIconRequest>>> continuation);

    /**
     * The result is the raw ResponseBody, not a BaseResponse, so the caller parses or ignores it.
     */
    @POST("cardSocialIcons/priorities")
    @Nullable
    Object updateCardSocialIconPriorities(
            @Body @NotNull SocialPrioritiesRequest priorities,
            @Query("populate") @Nullable String populate,
            @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * POST with an empty body, where only the status and the raw body come back.
     */
    @POST("cards/{cardId}/cardContents/indexes")
    @Nullable
    Object rebuildCardIndexes(
            @Path("cardId") @NotNull String cardId,
            @NotNull Continuation<? super Response<ResponseBody>> continuation);

    // Users

    @GET("users/me")
    @Nullable
    Object fetchCurrentUser(
            @NotNull Continuation<? super Response<BaseResponse<User>>> continuation);

    /**
     * The email fills one path segment, and fetchUserByEmail and findUserByEmail build identical
     * requests for the same value.
     */
    @GET("users/by/email/{email}")
    @Nullable
    Object fetchUserByEmail(
            @Path("email") @NotNull String email,
            @NotNull Continuation<? super Response<BaseResponse<User>>> continuation);

    @GET("users/by/email/{email}")
    @Nullable
    Object findUserByEmail(
            @Path("email") @NotNull String email,
            @NotNull Continuation<? super Response<BaseResponse<User>>> continuation);

    @GET("users/by/phone/{phone}")
    @Nullable
    Object fetchUserByPhone(
            @Path("phone") @NotNull String phone,
            @NotNull Continuation<? super Response<BaseResponse<User>>> continuation);

    /**
     * Produces the same URL as fetchUserByPhone for the same value, since only the placeholder
     * name differs.
     */
    @GET("users/by/phone/{phoneNumber}")
    @Nullable
    Object fetchUserByPhoneNumber(
            @Path("phoneNumber") @NotNull String phoneNumber,
            @NotNull Continuation<? super Response<BaseResponse<User>>> continuation);

    // Notifications

    @GET("cards/{cardId}/notifications")
    @Nullable
    Object fetchCardNotifications(
            @Path("cardId") @NotNull String cardId,
            @Query("populate") @Nullable String populate,
            @Query("sort") @Nullable String sort,
            @Query("limit") @Nullable Integer limit,
            @Query("page") @Nullable Integer page,
            @Query("read") @Nullable Boolean read,
            @NotNull Continuation<? super Response<BaseResponse<List<AppNotification>>>> continuation);

    /**
     * The fixed query read=false&fields=read is part of the relative URL, and Retrofit appends
     * limit after it when limit is non-null. For example, cardId c1 with limit 5 gives
     * cards/c1/notifications?read=false&fields=read&limit=5. The reply is a BaseNoneResponse
     * rather than a list.
     */
    @GET("cards/{cardId}/notifications?read=false&fields=read")
    @Nullable
    Object fetchCardNotificationSummary(
            @Path("cardId") @NotNull String cardId,
            @Query("limit") @Nullable Integer limit,
            @NotNull Continuation<? super Response<BaseNoneResponse>> continuation);

    /**
     * This is a form-encoded PUT, so a null read sends no read field at all.
     */
    @FormUrlEncoded
    @PUT("notifications/{notificationId}")
    @Nullable
    Object updateNotification(
            @Path("notificationId") @NotNull String id,
            @Field("read") @Nullable Boolean read,
            @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * The text is sent as a single content form field, and the reply is one CardConnectionResponse
     * rather than a list.
     */
    @FormUrlEncoded
    @POST("contacts/extract")
    @Nullable
    Object extractContacts(
            @Field("content") @NotNull String content,
            @NotNull Continuation<? super Response<BaseResponse<CardConnectionResponse>>> continuation);

    /**
     * sort is always sent, while page and limit are omitted when null.
     */
    @GET("contacts")
    @Nullable
    Object fetchContacts(
            @Query("populate") @Nullable String populate,
            @Query("page") @Nullable Integer page,
            @Query("sort") @NotNull String sort,
            @Query("limit") @Nullable Integer limit,
            @NotNull Continuation<? super Response<BaseResponse<List<ConnectionData>>>> continuation);

    @GET("contacts/{contactId}")
    @Nullable
    Object fetchContactById(
            @Path("contactId") @NotNull String id,
            @Query("populate") @Nullable String populate,
            @NotNull Continuation<? super Response<BaseResponse<ConnectionData>>> continuation);

    /**
     * Sends a full ConnectionRequest body, whereas updateContact uses the same path form-encoded
     * with only isNew.
     */
    @PUT("contacts/{contactId}")
    @Nullable
    Object updateContactDetails(
            @Path("contactId") @NotNull String id,
            @Query("populate") @Nullable String populate,
            @Body @NotNull ConnectionRequest connection,
            @NotNull Continuation<? super Response<BaseResponse<ConnectionData>>> continuation);

    @FormUrlEncoded
    @PUT("contacts/{contactId}")
    @Nullable
    Object updateContact(
            @Path("contactId") @NotNull String id,
            @Field("isNew") @Nullable Boolean isNew,
            @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @DELETE("contacts/{contactId}")
    @Nullable
    Object deleteContact(
            @Path("contactId") @NotNull String id,
            @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * addContact and linkContact share the POST contacts route. addContact sends a
     * ConnectionRequest body and returns the contact. linkContact sends only the card and
     * userActiveCard form fields and returns the raw body.
     */
    @POST("contacts")
    @Nullable
    Object addContact(
            @Query("populate") @Nullable String populate,
            @Body @NotNull ConnectionRequest connection,
            @NotNull Continuation<? super Response<BaseResponse<ConnectionData>>> continuation);

    @FormUrlEncoded
    @POST("contacts")
    @Nullable
    Object linkContact(
            @Query("populate") @Nullable String populate,
            @Field("card") @NotNull String cardId,
            @Field("userActiveCard") @NotNull String activeCardId,
            @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * A null key leaves the key parameter out of the search entirely.
     */
    @GET("contacts/search")
    @Nullable
    Object searchContacts(
            @Query("populate") @Nullable String populate,
            @Query("key") @Nullable String key,
            @NotNull Continuation<? super Response<BaseResponse<List<ConnectionData>>>> continuation);

    /**
     * Every login and sign-up route takes the same AuthRequest body; only the path selects the
     * provider and mode.
     */
    @POST("auth/login/phone-number")
    @Nullable
    Object loginWithPhoneNumber(
            @Body @NotNull AuthRequest authCredentials,
            @NotNull Continuation<? super Response<BaseResponse<LoginOTPResponse>>> continuation);

    @POST("auth/signup/phone-number")
    @Nullable
    Object signUpWithPhoneNumber(
            @Body @NotNull AuthRequest authCredentials,
            @NotNull Continuation<? super Response<BaseResponse<LoginOTPResponse>>> continuation);

    @POST("auth/login/facebook")
    @Nullable
    Object loginWithFacebook(
            @Body @NotNull AuthRequest authCredentials,
            @NotNull Continuation<? super Response<BaseResponse<LoginOTPResponse>>> continuation);

    @POST("auth/signup/facebook")
    @Nullable
    Object signUpWithFacebook(
            @Body @NotNull AuthRequest authCredentials,
            @NotNull Continuation<? super Response<BaseResponse<LoginOTPResponse>>> continuation);

    @POST("auth/login/google")
    @Nullable
    Object loginWithGoogle(
            @Body @NotNull AuthRequest authCredentials,
            @NotNull Continuation<? super Response<BaseResponse<LoginOTPResponse>>> continuation);

    @POST("auth/signup/google")
    @Nullable
    Object signUpWithGoogle(
            @Body @NotNull AuthRequest authCredentials,
            @NotNull Continuation<? super Response<BaseResponse<LoginOTPResponse>>> continuation);

    /**
     * Returns an OTPResponse, not the LoginOTPResponse returned by the login and sign-up routes.
     */
    @POST("auth/compare-otp")
    @Nullable
    Object verifyOtp(
            @Body @NotNull OTPRequest otp,
            @NotNull Continuation<? super Response<BaseResponse<OTPResponse>>> continuation);

    /**
     * Reuses AuthRequest as the body for the phone change.
     */
    @PUT("users/me/phone-number")
    @Nullable
    Object updatePhoneNumber(
            @Body @NotNull AuthRequest authCredentials,
            @NotNull Continuation<? super Response<BaseResponse<User>>> continuation);

    /**
     * Email change sends an OTPRequest body rather than AuthRequest.
     */
    @PUT("users/me/email")
    @Nullable
    Object updateUserEmail(
            @Body @NotNull OTPRequest user,
            @NotNull Continuation<? super Response<BaseResponse<User>>> continuation);

    /**
     * The refresh token travels in the request body, not in a header.
     */
    @POST("auth/refresh-token")
    @Nullable
    Object refreshToken(
            @Body @NotNull RefreshTokenRequest refreshTokenRequest,
            @NotNull Continuation<? super Response<BaseResponse<RefreshTokenResponse>>> continuation);

    /**
     * Only a raw body comes back, so no token is parsed here.
     */
    @POST("auth/request-otp-login")
    @Nullable
    Object requestLoginOtp(
            @Body @NotNull LoginRequest loginRequest,
            @NotNull Continuation<? super Response<ResponseBody>> continuation);


    /**
     * Sends no body; the whole Authorization header value is supplied by the caller and sent
     * unchanged.
     */
    @POST("auth/loginOtp")
    @Nullable
    Object loginWithOtp(
            @Header("Authorization") @NotNull String authorization,
            @NotNull Continuation<? super Response<BaseResponse<LoginOTPResponse>>> continuation);

    /**
     * DELETE with no parameters, where the account is named only by the users/me route.
     */
    @DELETE("users/me/delete-account")
    @Nullable
    Object deleteAccount(
            @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * device-id goes in a header, while token and platform are form fields; deleteDeviceToken
     * passes the same kind of id as a path segment.
     */
    @FormUrlEncoded
    @POST("device-tokens")
    @Nullable
    Object registerDeviceToken(
            @Header("device-id") @NotNull String deviceId,
            @Field("token") @NotNull String token,
            @Field("platform") @NotNull String platform,
            @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @DELETE("device-tokens/remove/{deviceId}")
    @Nullable
    Object deleteDeviceToken(
            @Path("deviceId") @NotNull String deviceId,
            @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * The annotation gives no part name, so Retrofit requires the MultipartBody.Part to carry its
     * own name and headers.
     */
    @Multipart
    @POST("uploads")
    @Nullable
    Object uploadFile(
            @Part @NotNull MultipartBody.Part file,
            @NotNull Continuation<? super Response<BaseResponse<UploadResponse>>> continuation);

    @GET
    @Nullable
    Object searchItems(
            @Url @NotNull String url,
            @Query("page") int page,
            @Query("per_page") int limit,
            @Query("query") @NotNull String query,
            @Header("Authorization") @NotNull String auth,
            @NotNull Continuation<? super Response<List<UnsplashPhoto>>> continuation);

    /**
     * Makes the same kind of call as searchItems, but the reply is a wrapper object and query
     * comes before per_page in the URL.
     */
    @GET
    @Nullable
    Object searchPeople(
            @Url @NotNull String url,
            @Query("page") int page,
            @Query("query") @NotNull String query,
            @Query("per_page") int limit,
            @Header("Authorization") @NotNull String auth,
            @NotNull Continuation<? super Response<UnsplashResponse>> continuation);

    /**
     * Reads the same StepAccountData record type that createUserMetadata posts to this route.
     */
    @GET("userMetadata")
    @Nullable
    Object fetchUserMetadata(
            @NotNull Continuation<? super Response<BaseResponse<StepAccountData>>> continuation);

    @POST("userMetadata")
    @Nullable
    Object createUserMetadata(
            @Body @Nullable StepAccountData accountData,
            @NotNull Continuation<? super Response<BaseResponse<StepAccountData>>> continuation);

    /**
     * Both dates are plain strings sent unchanged, so the caller must format them as the server
     * expects.
     */
    @GET("insights/card/{cardId}")
    @Nullable
    Object fetchCardInsights(
            @Path("cardId") @NotNull String cardId,
            @Query("startDate") @NotNull String startDate,
            @Query("endDate") @NotNull String endDate,
            @NotNull Continuation<? super Response<BaseResponse<InsightSummaryData>>> continuation);
}
