/*
 * Stand-in for the app's backend REST API (app/api/CardApi.java, base URL
 * https://api.cardservice.example/api/v1/ in app/di/AppComponent.kt), and for the two other hosts
 * the app reads from settings: the Unsplash photo API (/unsplash/photos, /unsplash/search/photos)
 * and YouTube's oEmbed endpoint (/oembed?url=...&format=json). A plain JDK HttpServer bound to
 * 127.0.0.1, JSON through Gson, every state in memory: users, the OTP codes it issues, expiring
 * access and refresh tokens, cards with their contents and social icons, contacts, notifications,
 * insight events, uploaded files (served back under /files/), device tokens, user metadata.
 *
 * Success answers are {"status":"success","data":...}, with page, pages, total and limit added on
 * paged lists (data.network.response.BaseResponse reads .data, BaseNoneResponse the rest). Errors
 * are a 4xx status with {"success":"false","error":{"message":...,"code":...}}
 * (data.network.response.ErrorResponse, whose success is a String, and ErrorBody, which needs both
 * keys). Cards are always answered populated (theme, font and social icons as objects), since
 * app.model.Card declares them so; the populate parameter changes nothing.
 *
 * Start: CardServer().start() (port 0 picks a free one), then baseUrl; or the main below.
 */
package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.random.Random

class CardServer {

    /** Answered as the app's ErrorResponse with this status. */
    class ApiError(val status: Int, message: String, val code: String) : RuntimeException(message)

    /** kind is access, refresh or otp (the token compare-otp hands out for auth/loginOtp). */
    class Token(val kind: String, val subject: String, var expiresAt: Long)

    class Otp(val code: String, val expiresAt: Long)

    class StoredFile(val contentType: String, val bytes: ByteArray)

    class Call(
        val exchange: HttpExchange,
        val path: Map<String, String>,
        val query: Map<String, String>,
        val body: ByteArray,
        /** The signed-in user's id: always set on protected routes, when a valid token came on open ones. */
        val me: String?,
    ) {
        val uid: String get() = me ?: throw ApiError(401, "Unauthorized", "UNAUTHORIZED")
        fun p(name: String): String = path.getValue(name)
        fun q(name: String): String? = query[name]?.ifBlank { null }
        fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
        val isForm: Boolean get() = header("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true
        fun form(): Map<String, String> = parseForm(String(body, Charsets.UTF_8))
        fun json(): JsonObject = if (body.isEmpty()) JsonObject() else JsonParser.parseString(String(body, Charsets.UTF_8))
            .let { if (it.isJsonObject) it.asJsonObject else JsonObject() }

        /** The first file part of a multipart body: name, content type, bytes. */
        fun file(): Triple<String, String, ByteArray>? {
            val boundary = header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')?.ifEmpty { null } ?: return null
            return String(body, Charsets.ISO_8859_1).split("--$boundary").firstNotNullOfOrNull { part ->
                val head = part.substringBefore("\r\n\r\n", "")
                val name = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@firstNotNullOfOrNull null
                val type = Regex("(?i)content-type:\\s*([^\r\n]+)").find(head)?.groupValues?.get(1)?.trim() ?: "application/octet-stream"
                Triple(name.ifBlank { "upload" }, type, part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
            }
        }
    }

    private class Reply(val status: Int, val type: String, val bytes: ByteArray)
    private class Paged(val items: List<JsonElement>, val page: Int, val pages: Int, val total: Int, val limit: Int)
    private class Route(val method: String, val parts: List<String>, val open: Boolean, val run: Call.() -> Any?)

    // State, readable by tests (take the server's lock, synchronized(server), to read while it runs).
    val users = LinkedHashMap<String, JsonObject>()
    val cards = LinkedHashMap<String, JsonObject>()
    val cardContents = LinkedHashMap<String, JsonObject>()
    val cardSocialIcons = LinkedHashMap<String, JsonObject>()
    val contacts = LinkedHashMap<String, JsonObject>()
    val notifications = LinkedHashMap<String, JsonObject>()
    /** By device id: deviceId, token, platform, user. */
    val deviceTokens = LinkedHashMap<String, JsonObject>()
    /** By user id: the StepAccountData last posted. */
    val userMetadata = HashMap<String, JsonElement>()
    /** card, type (CONNECTION, LINK_TAP, PAGE_VIEW), linkUrl, linkTitle, at (epoch millis). */
    val insightEvents = ArrayList<JsonObject>()
    /** By key, served at rootUrl + "files/" + key. */
    val files = HashMap<String, StoredFile>()
    /** By (lower-case) email. */
    val otps = HashMap<String, Otp>()
    val tokens = HashMap<String, Token>()
    /** By card id: the last Google Wallet pass JWT issued. */
    val walletPasses = LinkedHashMap<String, String>()
    val socialIcons = ArrayList<JsonObject>()
    val themes = ArrayList<JsonObject>()
    val fonts = ArrayList<JsonObject>()
    val animations = ArrayList<JsonObject>()
    /** Unsplash stand-in library: id, description, file key. */
    val photos = ArrayList<JsonObject>()
    /** YouTube stand-in: video id -> title. */
    val videos = LinkedHashMap<String, String>()

    var accessTokenLifetimeMillis = 15 * 60_000L
    var refreshTokenLifetimeMillis = 30 * 24 * 3_600_000L
    var otpLifetimeMillis = 5 * 60_000L

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val routes = ArrayList<Route>()
    private var server: HttpServer? = null

    val rootUrl: String get() = "http://127.0.0.1:${server!!.address.port}/"
    val baseUrl: String get() = rootUrl + "api/v1/"
    val unsplashUrl: String get() = rootUrl + "unsplash/"
    val oembedUrl: String get() = rootUrl + "oembed"

    fun start(port: Int = 0): CardServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
        synchronized(this) { seed() }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    @Synchronized fun otpFor(email: String): String? = otps[email.trim().lowercase()]?.code

    /** Makes an access, refresh or OTP token expire now. */
    @Synchronized fun expireToken(token: String) { tokens[token]?.expiresAt = 0 }

    @Synchronized fun userByEmail(email: String): JsonObject? = users.values.firstOrNull { it.s("email").equals(email.trim(), true) }

    @Synchronized fun userByPhone(phone: String): JsonObject? = users.values.firstOrNull { it.s("phoneNumber") == normalPhone(phone) }

    @Synchronized fun userByUsername(username: String): JsonObject? = users.values.firstOrNull { it.s("username") == username }

    @Synchronized fun createUser(email: String? = null, phone: String? = null, name: String? = null): JsonObject {
        val base = (email?.substringBefore('@') ?: phone ?: "user").lowercase().replace(Regex("[^a-z0-9]"), "").ifEmpty { "user" }
        var username = base
        var n = 1
        while (userByUsername(username) != null) username = base + ++n
        return obj(
            "_id" to newId(), "name" to (name ?: email?.substringBefore('@') ?: phone), "email" to email?.trim()?.lowercase(),
            "phoneNumber" to phone?.let(::normalPhone), "username" to username,
        ).also { users[it.id] = it }
    }

    /** A signed-in session for the user: (access token, refresh token). */
    @Synchronized fun issueTokens(userId: String): Pair<String, String> =
        issue("access", userId, accessTokenLifetimeMillis) to issue("refresh", userId, refreshTokenLifetimeMillis)

    /** Counts an insight event (the web profile page records link taps; no app route does). */
    @Synchronized fun recordInsight(cardId: String, type: String, linkUrl: String? = null, linkTitle: String? = null, at: Instant = Instant.now()) {
        insightEvents += obj("card" to cardId, "type" to type, "linkUrl" to linkUrl, "linkTitle" to linkTitle, "at" to at.toEpochMilli())
    }

    @Synchronized fun addVideo(videoId: String, title: String) {
        videos[videoId] = title
        files["youtube-$videoId.png"] = StoredFile("image/png", png(0xCC0000))
    }

    // ---------------------------------------------------------------- routes

    private fun api(method: String, path: String, open: Boolean = false, run: Call.() -> Any?) = route(method, "api/v1/$path", open, run)

    private fun route(method: String, path: String, open: Boolean = false, run: Call.() -> Any?) {
        routes += Route(method, path.split('/'), open, run)
    }

    init {
        // Auth. Sign-in tokens of Google, Facebook and Firebase (phone) are JWTs whose payload names
        // the account (email, phone_number); a token that is no JWT is itself the email or phone.
        api("POST", "auth/request-otp-login", open = true) {
            val email = json().s("email")?.trim()?.lowercase() ?: throw bad("Email is required")
            otps[email] = Otp(Random.nextInt(100_000, 1_000_000).toString(), now() + otpLifetimeMillis)
            null
        }
        api("POST", "auth/compare-otp", open = true) {
            val b = json()
            val email = (b.s("email") ?: b.s("userEmail"))?.trim()?.lowercase() ?: throw bad("Email is required")
            checkOtp(email, b.s("otp") ?: b.s("code") ?: b.s("otpRequest"))
            obj("access_token" to issue("otp", email, otpLifetimeMillis))
        }
        api("POST", "auth/loginOtp", open = true) {
            val key = bearer(header("Authorization"))
            val t = key?.let { tokens[it] }?.takeIf { it.kind == "otp" && it.expiresAt > now() } ?: throw ApiError(401, "Invalid or expired token", "UNAUTHORIZED")
            tokens.remove(key)
            session(userByEmail(t.subject) ?: createUser(email = t.subject))
        }
        val keys = mapOf(
            "google" to listOf("id_token", "idToken", "token"),
            "facebook" to listOf("access_token", "accessToken", "facebookToken", "token"),
            "phone-number" to listOf("idToken", "id_token", "phoneNumber", "phone", "token"),
        )
        for ((provider, names) in keys) {
            val phone = provider == "phone-number"
            api("POST", "auth/login/$provider", open = true) {
                val (email, number, _) = identity(json(), names, phone)
                session((if (phone) userByPhone(number!!) else userByEmail(email!!)) ?: throw ApiError(404, "There is no account for these details.", "USER_NOT_SIGN_UP"))
            }
            api("POST", "auth/signup/$provider", open = true) {
                val (email, number, name) = identity(json(), names, phone)
                if ((if (phone) userByPhone(number!!) else userByEmail(email!!)) != null) throw ApiError(400, "An account already exists for these details.", "USER_SIGN_UP")
                session(createUser(email, number, name))
            }
        }
        api("POST", "auth/refresh-token", open = true) {
            val key = json().s("refreshToken")
            // 403, not 401: a 401 here would send the app's TokenAuthenticator round again.
            val t = key?.let { tokens[it] }?.takeIf { it.kind == "refresh" && it.expiresAt > now() && it.subject in users }
                ?: throw ApiError(403, "Invalid refresh token", "INVALID_REFRESH_TOKEN")
            tokens.remove(key)
            issueTokens(t.subject).let { (access, refresh) -> obj("token" to access, "refreshToken" to refresh) }
        }

        // Users
        api("GET", "users/me") { userJson(users.getValue(uid)) }
        api("GET", "users/by/email/{email}", open = true) {
            userJson(userByEmail(p("email")) ?: throw ApiError(404, "No account uses the email ${p("email")}", "NOT_FOUND"))
        }
        api("GET", "users/by/phone/{phone}", open = true) {
            userJson(userByPhone(p("phone")) ?: throw ApiError(404, "No account uses the phone number ${p("phone")}", "NOT_FOUND"))
        }
        api("PUT", "users/me/phone-number") {
            val phone = identity(json(), keys.getValue("phone-number"), true).second!!
            if (userByPhone(phone).let { it != null && it.id != uid }) throw ApiError(400, "This phone number is already used by another account.", "DUPLICATED")
            users.getValue(uid).apply { addProperty("phoneNumber", phone) }.let(::userJson)
        }
        api("PUT", "users/me/email") {
            val b = json()
            val email = (b.s("email") ?: b.s("userEmail"))?.trim()?.lowercase() ?: throw bad("Email is required")
            checkOtp(email, b.s("otp") ?: b.s("code") ?: b.s("otpRequest"))
            if (userByEmail(email).let { it != null && it.id != uid }) throw ApiError(400, "This email is already used by another account.", "DUPLICATED")
            users.getValue(uid).apply { addProperty("email", email) }.let(::userJson)
        }
        api("DELETE", "users/me/delete-account") { deleteUser(uid); null }
        api("GET", "users/{userId}/cards") { sorted(cardsOf(p("userId")), q("sort") ?: "priority").map { fullCard(it, me) } }
        api("GET", "users/{userId}/primaryCard") { fullCard(primaryOf(p("userId")) ?: throw notFound("Card"), me) }

        // Cards
        api("GET", "cards", open = true) {
            val fields = q("fields")?.split(',', ' ')?.filter { it.isNotBlank() }
            cards.values.filter { c -> q("uri").let { it == null || it.equals(c.s("uri"), true) } }
                .map { c -> fullCard(c, me).let { if (fields == null) it else project(it, fields) } }
        }
        api("GET", "cards/by/uri/{uri}", open = true) {
            val c = cards.values.firstOrNull { it.s("uri").equals(p("uri"), true) } ?: throw notFound("Card")
            if (me != c.s("user")) recordInsight(c.id, "PAGE_VIEW")
            fullCard(c, me)
        }
        api("GET", "cards/{cardId}") { fullCard(card(p("cardId")), q("connectedUser") ?: me) }
        api("POST", "cards") { fullCard(createCard(uid, json()), me) }
        api("PUT", "cards/{cardId}") {
            val c = ownCard(p("cardId"), uid)
            if (isForm) {
                form()["primaryEnabled"]?.let { setPrimary(c, it.toBoolean()) }
                rawCard(c)
            } else {
                writeCard(c, json())
                fullCard(c, me)
            }
        }
        api("DELETE", "cards/{cardId}") {
            val c = ownCard(p("cardId"), uid)
            if (cardsOf(uid).size <= 1) throw ApiError(400, "You need at least one card, so your only card can't be deleted.", "CARD_CANNOT_DELETE")
            val raw = rawCard(c)
            deleteCard(c.id)
            if (primaryOf(uid)?.b("primaryEnabled") != true) primaryOf(uid)?.let { setPrimary(it, true) }
            raw
        }
        api("POST", "cards/priorities") {
            for (p in json().list("priorities")) p.s("cardId")?.let { cards[it] }?.takeIf { it.s("user") == uid }?.let { c ->
                p.i("priority")?.let { c.addProperty("priority", it) }
            }
            sorted(cardsOf(uid), "priority").map(::rawCard)
        }
        api("POST", "cards/{cardId}/googleWalletPass") {
            val c = ownCard(p("cardId"), uid)
            val b64 = Base64.getUrlEncoder().withoutPadding()
            fun text(v: String?) = obj("defaultValue" to obj("language" to "en", "value" to (v ?: "")))
            val claims = obj(
                "iss" to "cardserver-stub", "aud" to "google", "typ" to "savetowallet", "iat" to now() / 1000,
                "payload" to obj("genericObjects" to listOf(obj(
                    "id" to "cardserver.${c.id}", "classId" to "cardserver.card", "cardTitle" to text(c.s("name")),
                    "header" to text(c.s("profileName") ?: c.s("name")),
                    "barcode" to obj("type" to "QR_CODE", "value" to "https://profile.example/${c.s("uri")}"),
                ))),
            )
            // The pass JWT is signed with alg "none" and ends with an empty signature. Google
            // Wallet accepts a save-to-wallet JWT only when it is signed with the issuer's
            // service-account key. An app that forwards this token to Google Wallet gets a
            // rejection there, although this route answers it with success.
            val jwt = listOf(obj("alg" to "none", "typ" to "JWT"), claims).joinToString(".", postfix = ".") {
                b64.encodeToString(gson.toJson(it).toByteArray())
            }
            walletPasses[c.id] = jwt
            obj("token" to jwt)
        }
        api("POST", "cards/{cardId}/duplicate") {
            val c = ownCard(p("cardId"), uid)
            val copy = c.deepCopy().apply {
                addProperty("_id", newId())
                addProperty("uri", uniqueUri(c.s("uri") + "-copy"))
                addProperty("primaryEnabled", false)
                addProperty("priority", (cardsOf(uid).mapNotNull { it.i("priority") }.maxOrNull() ?: -1) + 1)
            }
            cards[copy.id] = copy
            contentsOf(c.id).forEach { addContent(copy.id, it.deepCopy().apply { remove("_id") }) }
            iconsOf(c.id).forEach { addIcon(copy.id, it.deepCopy().apply { remove("_id") }) }
            fullCard(copy, me)
        }
        api("POST", "cards/{cardId}/cardContents/indexes") {
            contentsOf(ownCard(p("cardId"), uid).id).onEachIndexed { i, x -> x.addProperty("priority", i) }
        }
        api("GET", "cards/{cardId}/notifications") {
            val c = ownCard(p("cardId"), uid)
            val fields = q("fields")?.split(',', ' ')?.filter { it.isNotBlank() }
            val list = notifications.values.filter { it.s("card") == c.id && q("read").let { r -> r == null || it.b("read") == r.toBoolean() } }
            paged(sorted(list, q("sort") ?: "-createdAt"), q("page"), q("limit")) { n ->
                notificationJson(n).let { if (fields == null) it else project(it, fields) }
            }
        }

        // Card contents
        api("GET", "cardContents") {
            val c = card(q("card") ?: throw bad("card is required"))
            paged(sorted(contentsOf(c.id), q("sort") ?: "priority"), q("page"), q("limit")) { it.deepCopy() }
        }
        api("POST", "cardContents/priorities") {
            val touched = LinkedHashSet<String>()
            for (p in json().list("priorities")) {
                val x = (p.s("cardContentId") ?: p.s("_id") ?: p.s("id"))?.let { cardContents[it] } ?: continue
                ownCard(x.s("card")!!, uid)
                p.i("priority")?.let { x.addProperty("priority", it) }
                touched += x.s("card")!!
            }
            touched.flatMap(::contentsOf)
        }
        api("POST", "cardContents") {
            val b = json()
            addContent(ownCard(b.s("card") ?: throw bad("card is required"), uid).id, b)
        }
        api("PUT", "cardContents/{cardContentId}") {
            val x = cardContents[p("cardContentId")] ?: throw notFound("Card content")
            ownCard(x.s("card")!!, uid)
            merge(x, json(), setOf("_id", "card"))
            x
        }
        api("DELETE", "cardContents/{cardContentId}") {
            val x = cardContents[p("cardContentId")] ?: throw notFound("Card content")
            ownCard(x.s("card")!!, uid)
            cardContents.remove(x.id)
        }

        // Card social icons
        api("POST", "cardSocialIcons/priorities") {
            val touched = LinkedHashSet<String>()
            for (p in json().list("priorities")) {
                val x = (p.s("cardContentId") ?: p.s("cardSocialIconId") ?: p.s("_id"))?.let { cardSocialIcons[it] } ?: continue
                ownCard(x.s("card")!!, uid)
                p.i("priority")?.let { x.addProperty("priority", it) }
                touched += x.s("card")!!
            }
            touched.flatMap(::iconsOf).map(::iconJson)
        }
        api("POST", "cardSocialIcons") {
            val b = json()
            iconJson(addIcon(ownCard(b.s("card") ?: throw bad("card is required"), uid).id, b))
        }
        api("PUT", "cardSocialIcons/{cardSocialIconId}") {
            val x = cardSocialIcons[p("cardSocialIconId")] ?: throw notFound("Card social icon")
            ownCard(x.s("card")!!, uid)
            json().let { b -> b.s("socialIcon")?.let(::socialIcon); merge(x, b, setOf("_id", "card")) }
            iconJson(x)
        }
        api("DELETE", "cardSocialIcons/{cardSocialIconId}") {
            val x = cardSocialIcons[p("cardSocialIconId")] ?: throw notFound("Card social icon")
            ownCard(x.s("card")!!, uid)
            cardSocialIcons.remove(x.id)
        }

        // Catalogues
        api("GET", "socialIcons", open = true) {
            sorted(socialIcons, "priority").filter { i ->
                q("recommended").let { it == null || i.b("recommended") == it.toBoolean() } &&
                    q("name").let { it == null || nameMatches(it, i.s("name")!!) || nameMatches(it, i.s("title")!!) }
            }
        }
        api("GET", "themes", open = true) { themes }
        api("GET", "fonts", open = true) { fonts }
        api("GET", "animations", open = true) { sorted(animations, q("sort") ?: "priority") }

        // Contacts
        api("GET", "contacts/search") {
            val key = q("key")
            myContacts(uid).filter { x ->
                key == null || listOfNotNull(x, x.s("card")?.let { cards[it] }).any { o ->
                    listOf("name", "profileName", "jobTitle", "company", "companyName", "email", "phone").any { o.s(it)?.contains(key, true) == true }
                }
            }.map(::contactJson)
        }
        api("POST", "contacts/extract") { extract(form()["content"] ?: "") }
        api("GET", "contacts") { paged(sorted(myContacts(uid), q("sort")), q("page"), q("limit"), ::contactJson) }
        api("GET", "contacts/{contactId}") { contactJson(ownContact(p("contactId"), uid)) }
        api("POST", "contacts") {
            if (isForm) link(uid, form()) else contactJson(
                JsonObject().also { x ->
                    merge(x, json(), contactSkip)
                    x.addProperty("_id", newId()); x.addProperty("user", uid); x.addProperty("isNew", false)
                    contacts[x.id] = x
                })
        }
        api("PUT", "contacts/{contactId}") {
            val x = ownContact(p("contactId"), uid)
            if (isForm) form()["isNew"]?.ifBlank { null }?.let { x.addProperty("isNew", it.toBoolean()) } else merge(x, json(), contactSkip)
            contactJson(x)
        }
        api("DELETE", "contacts/{contactId}") { contactJson(contacts.remove(ownContact(p("contactId"), uid).id)!!) }

        // Notifications, devices, uploads, metadata, insights
        api("PUT", "notifications/{notificationId}") {
            val n = notifications[p("notificationId")]?.takeIf { it.s("user") == uid } ?: throw notFound("Notification")
            n.addProperty("read", form()["read"]?.ifBlank { null }?.toBoolean() ?: true)
            notificationJson(n)
        }
        api("POST", "device-tokens") {
            val device = header("device-id")?.ifBlank { null } ?: throw bad("device-id header is required")
            val f = form()
            obj("deviceId" to device, "token" to (f["token"] ?: throw bad("token is required")), "platform" to f["platform"], "user" to uid)
                .also { deviceTokens[device] = it }
        }
        api("DELETE", "device-tokens/remove/{deviceId}") {
            deviceTokens[p("deviceId")]?.takeIf { it.s("user") == uid } ?: throw notFound("Device token")
            deviceTokens.remove(p("deviceId"))
        }
        api("POST", "uploads", open = true) {
            val (name, type, bytes) = file() ?: throw bad("A file part is required")
            val key = newId() + "-" + name.replace(Regex("[^\\w.-]"), "_")
            files[key] = StoredFile(type, bytes)
            obj("url" to rootUrl + "files/" + key, "title" to name, "key" to key)
        }
        api("GET", "userMetadata") { userMetadata[uid] ?: JsonObject() }
        api("POST", "userMetadata") { json().also { userMetadata[uid] = it } }
        api("GET", "insights/card/{cardId}") {
            val c = ownCard(p("cardId"), uid)
            fun day(s: String?) = s?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
            val from = day(q("startDate"))?.atStartOfDay()?.toInstant(ZoneOffset.UTC)?.toEpochMilli() ?: Long.MIN_VALUE
            val to = day(q("endDate"))?.plusDays(1)?.atStartOfDay()?.toInstant(ZoneOffset.UTC)?.toEpochMilli() ?: Long.MAX_VALUE
            val events = insightEvents.filter { it.s("card") == c.id && it.get("at").asLong in from until to }
            fun count(type: String) = events.count { it.s("type") == type }
            obj(
                "cardSummary" to obj("CONNECTION" to count("CONNECTION"), "LINK_TAP" to count("LINK_TAP"), "PAGE_VIEW" to count("PAGE_VIEW")),
                "cardLinkTapSummary" to events.filter { it.s("type") == "LINK_TAP" }.groupBy { it.s("linkUrl") }
                    .map { (url, taps) -> obj("_id" to url, "totalAmount" to taps.size, "linkUrl" to url, "linkTitle" to taps.last().s("linkTitle")) }
                    .sortedByDescending { it.i("totalAmount") },
            )
        }

        // Files, Unsplash, YouTube oEmbed
        route("GET", "files/{key}", open = true) {
            val f = files[p("key")] ?: throw notFound("File")
            Reply(200, f.contentType, f.bytes)
        }
        route("GET", "unsplash/photos", open = true) {
            unsplashAuth()
            val (items, _) = photoPage(photos)
            // The list answer is a bare array with no pagination headers, and order_by is ignored.
            // Unsplash's GET /photos also sets X-Total and X-Per-Page headers, and it sorts by
            // order_by (latest, oldest or popular). Here the order is always the seeding order.
            Reply(200, JSON, gson.toJson(tree(items)).toByteArray())
        }
        route("GET", "unsplash/search/photos", open = true) {
            unsplashAuth()
            val words = q("query")?.lowercase()?.split(Regex("\\s+")) ?: emptyList()
            // Search here is a substring test: every whitespace-separated, lower-cased query word
            // must occur in the seeded description. A missing or blank query therefore matches
            // every photo. Unsplash's search instead ranks results by relevance across its own
            // library and filters by further parameters such as orientation and color, which this
            // stub ignores.
            val (items, found) = photoPage(photos.filter { p -> words.all { p.s("description")!!.contains(it) } })
            val perPage = q("per_page")?.toIntOrNull()?.coerceAtLeast(1) ?: 10
            Reply(200, JSON, gson.toJson(obj("total" to found, "total_pages" to (found + perPage - 1) / perPage, "results" to items)).toByteArray())
        }
        route("GET", "oembed", open = true) {
            val id = q("url")?.let { Regex("(?:v=|youtu\\.be/|/embed/|/shorts/)([\\w-]{11})").find(it)?.groupValues?.get(1) }
            val title = id?.let { videos[it] }
            // Only title, author_name, type, version, provider_name and the thumbnail fields are
            // answered, and author_name is fixed. YouTube's oEmbed also returns html (the embed
            // iframe), width, height, author_url and provider_url. The format parameter is
            // ignored, so a request for format=xml still gets JSON.
            if (title == null) Reply(404, "text/plain", "Not Found".toByteArray()) else Reply(200, JSON, gson.toJson(obj(
                "title" to title, "author_name" to "CardServer", "type" to "video", "version" to "1.0", "provider_name" to "YouTube",
                "thumbnail_url" to rootUrl + "files/youtube-$id.png", "thumbnail_width" to 480, "thumbnail_height" to 360,
            )).toByteArray())
        }
    }

    // ---------------------------------------------------------------- dispatch

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            synchronized(this) { dispatch(exchange) }
        } catch (e: ApiError) {
            error(e.status, e.message ?: "", e.code)
        } catch (e: JsonParseException) {
            error(400, "Malformed JSON body", "BAD_REQUEST")
        } catch (e: RuntimeException) {
            e.printStackTrace()
            error(500, e.toString(), "SERVER_ERROR")
        }
        exchange.responseHeaders.set("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, if (reply.bytes.isEmpty()) -1 else reply.bytes.size.toLong())
        if (reply.bytes.isNotEmpty()) exchange.responseBody.use { it.write(reply.bytes) }
        exchange.close()
    }

    private fun dispatch(exchange: HttpExchange): Reply {
        val segments = exchange.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it.replace("+", "%2B"), Charsets.UTF_8) }
        val query = parseForm(exchange.requestURI.rawQuery ?: "")
        val body = exchange.requestBody.readBytes()
        var pathKnown = false
        for (r in routes) {
            if (r.parts.size != segments.size) continue
            val params = HashMap<String, String>()
            if (!r.parts.indices.all { i -> r.parts[i] == segments[i] || r.parts[i].startsWith("{").also { if (it) params[r.parts[i].trim('{', '}')] = segments[i] } }) continue
            pathKnown = true
            if (r.method != exchange.requestMethod) continue
            val header = exchange.requestHeaders.getFirst("Authorization")
            val me = bearer(header)?.let { tokens[it] }?.takeIf { it.kind == "access" && it.expiresAt > now() && it.subject in users }?.subject
            if (!r.open && me == null) {
                val expired = bearer(header)?.let { tokens[it] }?.let { it.kind == "access" && it.expiresAt <= now() } == true
                throw ApiError(401, if (expired) "Token expired" else "Unauthorized", "UNAUTHORIZED")
            }
            return when (val result = r.run(Call(exchange, params, query, body, me))) {
                is Reply -> result
                is Paged -> json(envelope(tree(result.items)).apply {
                    addProperty("page", result.page); addProperty("pages", result.pages)
                    addProperty("total", result.total); addProperty("limit", result.limit)
                })
                else -> json(envelope(tree(result)))
            }
        }
        throw ApiError(if (pathKnown) 405 else 404, "No route for ${exchange.requestMethod} /${segments.joinToString("/")}", "NOT_FOUND")
    }

    private fun envelope(data: JsonElement) = JsonObject().apply { addProperty("status", "success"); add("data", data) }
    private fun json(o: JsonElement) = Reply(200, JSON, gson.toJson(o).toByteArray())
    private fun error(status: Int, message: String, code: String) = Reply(status, JSON, gson.toJson(
        obj("success" to "false", "error" to obj("message" to message, "code" to code))).toByteArray())

    // ---------------------------------------------------------------- behaviour

    private fun bad(message: String) = ApiError(400, message, "BAD_REQUEST")
    private fun notFound(what: String) = ApiError(404, "$what not found", "NOT_FOUND")
    private fun now() = System.currentTimeMillis()

    /** Times as the app reads them (app.ui.util.parseIsoDate): UTC to the millisecond, e.g. 2026-12-16T12:24:10.092Z. */
    private val millisTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
    private fun newId() = UUID.randomUUID().toString().replace("-", "").take(24)
    private fun bearer(header: String?) = header?.trim()?.removePrefix("Bearer")?.trim()?.ifEmpty { null }
    private fun normalPhone(phone: String) = phone.trim().let { (if (it.startsWith("+")) "+" else "") + it.filter(Char::isDigit) }

    private fun issue(kind: String, subject: String, lifetime: Long): String =
        (kind.take(2) + "_" + UUID.randomUUID().toString().replace("-", "")).also { tokens[it] = Token(kind, subject, now() + lifetime) }

    private fun checkOtp(email: String, code: String?) {
        val otp = otps[email]
        if (otp == null || code == null || otp.code != code.trim()) throw ApiError(400, "Invalid OTP code", "INVALID_OTP")
        if (otp.expiresAt <= now()) throw ApiError(400, "OTP code expired", "OTP_EXPIRED")
        otps.remove(email)
    }

    /** (email, phone, name) named by a sign-in token. */
    private fun identity(body: JsonObject, names: List<String>, phone: Boolean): Triple<String?, String?, String?> {
        val raw = names.firstNotNullOfOrNull { body.s(it)?.ifBlank { null } } ?: throw bad("Credentials are required")
        val claims = raw.split('.').takeIf { it.size == 3 }?.let { parts ->
            runCatching { JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject }.getOrNull()
        }
        val email = (claims?.s("email") ?: raw.takeIf { claims == null && '@' in it })?.lowercase()
        val number = (claims?.s("phone_number") ?: raw.takeIf { claims == null && it.any(Char::isDigit) && '@' !in it })?.let(::normalPhone)
        if (if (phone) number == null else email == null) throw bad("Credentials name no account")
        return Triple(email.takeUnless { phone }, number.takeIf { phone }, claims?.s("name"))
    }

    private fun session(user: JsonObject): JsonObject = issueTokens(user.id).let { (access, refresh) ->
        obj("user" to userJson(user), "token" to access, "refreshToken" to refresh)
    }

    private fun deleteUser(id: String) {
        cardsOf(id).forEach { deleteCard(it.id) }
        contacts.values.removeIf { it.s("user") == id }
        notifications.values.removeIf { it.s("user") == id || it.s("connectUser") == id }
        deviceTokens.values.removeIf { it.s("user") == id }
        userMetadata.remove(id)
        tokens.values.removeIf { it.subject == id }
        users.remove(id)
    }

    private fun card(id: String) = cards[id] ?: throw notFound("Card")
    private fun ownCard(id: String, uid: String) = card(id).also { if (it.s("user") != uid) throw ApiError(403, "Forbidden", "FORBIDDEN") }
    private fun cardsOf(userId: String) = cards.values.filter { it.s("user") == userId }
    private fun contentsOf(cardId: String) = sorted(cardContents.values.filter { it.s("card") == cardId }, "priority")
    private fun iconsOf(cardId: String) = sorted(cardSocialIcons.values.filter { it.s("card") == cardId }, "priority")
    private fun primaryOf(userId: String) = sorted(cardsOf(userId), "priority").let { list -> list.firstOrNull { it.b("primaryEnabled") == true } ?: list.firstOrNull() }
    /** A name query is plain text or a pattern as the app sends it ("/insta/i", i: any case); a pattern that doesn't parse matches nothing. */
    private fun nameMatches(query: String, text: String): Boolean {
        val (body, flags) = Regex("^/(.*)/([a-z]*)$").find(query)?.destructured ?: return text.contains(query, true)
        val options = if ('i' in flags) setOf(RegexOption.IGNORE_CASE) else emptySet()
        return runCatching { Regex(body, options).containsMatchIn(text) }.getOrDefault(false)
    }

    private fun socialIcon(id: String) = socialIcons.firstOrNull { it.id == id } ?: throw bad("Unknown social icon $id")
    private fun uniqueUri(base: String): String {
        var uri = base.lowercase().replace(Regex("[^a-z0-9._-]"), "").ifEmpty { "card" }
        val stem = uri
        var n = 1
        while (cards.values.any { it.s("uri").equals(uri, true) }) uri = stem + ++n
        return uri
    }

    private val cardSkip = setOf("_id", "user", "cardSocialIcons", "cardContents", "isConnected")

    private fun createCard(owner: String, body: JsonObject): JsonObject {
        val c = obj("_id" to newId(), "user" to owner, "hideJobInformationEnabled" to false)
        val first = primaryOf(owner) == null
        writeCard(c, body)
        if (c.s("uri") == null) c.addProperty("uri", uniqueUri(users[owner]?.s("username") ?: "card"))
        if (c.i("priority") == null) c.addProperty("priority", cardsOf(owner).size)
        cards[c.id] = c
        setPrimary(c, first || c.b("primaryEnabled") == true)
        return c
    }

    /** JSON create/update: a null key clears it; listed social icons and contents replace the card's. */
    private fun writeCard(c: JsonObject, body: JsonObject) {
        body.s("uri")?.let { uri -> if (cards.values.any { it !== c && it.s("uri").equals(uri, true) }) throw bad("Uri already exists") }
        merge(c, body, cardSkip)
        for (k in listOf("theme", "font")) (c.get(k) as? JsonObject)?.let { c.addProperty(k, it.s("_id")) }
        (body.get("cardSocialIcons") as? JsonArray)?.let { list ->
            cardSocialIcons.values.removeIf { it.s("card") == c.id }
            list.filterIsInstance<JsonObject>().forEach { addIcon(c.id, it) }
        }
        (body.get("cardContents") as? JsonArray)?.let { list ->
            cardContents.values.removeIf { it.s("card") == c.id }
            list.filterIsInstance<JsonObject>().forEach { addContent(c.id, it) }
        }
        if (c.id in cards && body.b("primaryEnabled") == true) setPrimary(c, true)
    }

    private fun setPrimary(c: JsonObject, on: Boolean) {
        if (on) cardsOf(c.s("user")!!).forEach { it.addProperty("primaryEnabled", false) }
        c.addProperty("primaryEnabled", on)
    }

    private fun deleteCard(id: String) {
        cardContents.values.removeIf { it.s("card") == id }
        cardSocialIcons.values.removeIf { it.s("card") == id }
        contacts.values.removeIf { it.s("card") == id }
        notifications.values.removeIf { it.s("card") == id }
        insightEvents.removeIf { it.s("card") == id }
        cards.remove(id)
    }

    private fun addContent(cardId: String, body: JsonObject): JsonObject = JsonObject().also { x ->
        merge(x, body, setOf("_id", "card"))
        x.addProperty("_id", body.s("_id")?.takeIf { it !in cardContents } ?: newId())
        x.addProperty("card", cardId)
        if (x.i("priority") == null) x.addProperty("priority", contentsOf(cardId).size)
        cardContents[x.id] = x
    }

    private fun addIcon(cardId: String, body: JsonObject): JsonObject = JsonObject().also { x ->
        socialIcon(body.s("socialIcon") ?: throw bad("socialIcon is required"))
        merge(x, body, setOf("_id", "card"))
        x.addProperty("_id", body.s("_id")?.takeIf { it !in cardSocialIcons } ?: newId())
        x.addProperty("card", cardId)
        if (x.i("priority") == null) x.addProperty("priority", iconsOf(cardId).size)
        // A new icon is shown unless the request hides it.
        if (x.b("hided") == null) x.addProperty("hided", false)
        cardSocialIcons[x.id] = x
    }

    private val contactSkip = setOf("_id", "user", "card", "isNew")

    private fun myContacts(uid: String) = contacts.values.filter { it.s("user") == uid }
    private fun ownContact(id: String, uid: String) = contacts[id]?.takeIf { it.s("user") == uid } ?: throw notFound("Contact")

    /** The form POST contacts: the caller connects with a card, and its owner gets the caller's card back. */
    private fun link(uid: String, form: Map<String, String>): JsonObject {
        val target = card(form["card"] ?: throw bad("card is required"))
        val owner = target.s("user")!!
        val contact = connect(uid, target.id, false)
        if (owner != uid) {
            (form["userActiveCard"]?.let { cards[it] }?.takeIf { it.s("user") == uid } ?: primaryOf(uid))?.let { connect(owner, it.id, true) }
            val me = users.getValue(uid)
            val name = primaryOf(uid)?.s("profileName") ?: me.s("name") ?: "Someone"
            obj(
                "_id" to newId(), "user" to owner, "card" to target.id, "connectUser" to uid, "type" to "CONNECTION",
                "title" to "$name connected with you", "body" to "$name saved your card ${target.s("name") ?: ""}".trim(),
                "read" to false, "createdAt" to millisTime.format(Instant.now()),
            ).also { notifications[it.id] = it }
            recordInsight(target.id, "CONNECTION")
        }
        return contactJson(contact)
    }

    private fun connect(userId: String, cardId: String, isNew: Boolean) =
        contacts.values.firstOrNull { it.s("user") == userId && it.s("card") == cardId }
            ?: obj("_id" to newId(), "user" to userId, "card" to cardId, "isNew" to isNew).also { contacts[it.id] = it }

    /** Parses the OCR text of a paper card (POST contacts/extract). */
    private fun extract(text: String): JsonObject {
        val lines = text.lines().map { it.trim() }.filter { it.isNotEmpty() }
        val email = Regex("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+").find(text)?.value
        val phone = Regex("\\+?\\d[\\d ().-]{5,}\\d").find(text)?.value
        val site = lines.filter { email == null || email !in it }.firstNotNullOfOrNull {
            Regex("(?i)(https?://)?(www\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)*\\.[a-z]{2,}(/\\S*)?").find(it)?.value
        }
        val rest = lines.filter { line -> listOfNotNull(email, phone, site).none { it in line } }
        return obj(
            "personName" to rest.getOrNull(0), "personDesignation" to rest.getOrNull(1), "companyName" to rest.getOrNull(2),
            "email" to email, "phoneNumber" to phone, "website" to site,
        )
    }

    // ---------------------------------------------------------------- rendering

    private fun rawCard(c: JsonObject) = c.deepCopy().apply {
        add("cardSocialIcons", tree(iconsOf(c.id)))
        add("cardContents", tree(contentsOf(c.id)))
    }

    /** As app.model.Card: theme, font and social icons populated, isConnected when a viewer is named. */
    private fun fullCard(c: JsonObject, viewer: String?): JsonObject = rawCard(c).apply {
        remove("user")
        for ((k, list) in listOf("theme" to themes, "font" to fonts)) {
            val found = s(k)?.let { id -> list.firstOrNull { it.id == id } }
            if (found != null) add(k, found.deepCopy()) else remove(k)
        }
        add("cardSocialIcons", tree(iconsOf(c.id).map(::iconJson)))
        if (viewer != null) addProperty("isConnected", contacts.values.any { it.s("user") == viewer && it.s("card") == c.id })
    }

    private fun iconJson(x: JsonObject) = x.deepCopy().apply {
        socialIcons.firstOrNull { it.id == s("socialIcon") }?.let { add("socialIcon", it.deepCopy()) } ?: remove("socialIcon")
    }

    private fun userJson(u: JsonObject) = u.deepCopy().apply { primaryOf(u.id)?.let { add("primaryCard", fullCard(it, null)) } }

    private fun contactJson(x: JsonObject) = x.deepCopy().apply {
        remove("user")
        addProperty("vCard", vCard(x))
        x.s("card")?.let { cards[it] }?.let { add("card", fullCard(it, null)) } ?: remove("card")
        (get("contactSocialProfiles") as? JsonArray)?.let { profiles ->
            add("contactSocialProfiles", tree(profiles.filterIsInstance<JsonObject>().map { p ->
                p.deepCopy().apply { socialIcons.firstOrNull { it.id == p.s("socialIcon") }?.let { add("socialIcon", it.deepCopy()) } ?: remove("socialIcon") }
            }))
        }
    }

    /** The contact as a vCard 3.0 text (ConnectionData.vCard), from its own fields or else its card's. */
    private fun vCard(x: JsonObject): String {
        val card = x.s("card")?.let { cards[it] }
        fun field(vararg keys: String) = keys.firstNotNullOfOrNull { k -> x.s(k) ?: card?.s(k) }
            ?.replace("\\", "\\\\")?.replace(",", "\\,")?.replace(";", "\\;")?.replace("\n", "\\n")
        return listOfNotNull(
            "BEGIN:VCARD", "VERSION:3.0", "FN:" + (field("name", "profileName") ?: ""),
            field("company", "companyName")?.let { "ORG:$it" }, field("jobTitle")?.let { "TITLE:$it" },
            field("email")?.let { "EMAIL:$it" }, field("phone")?.let { "TEL:$it" },
            field("website")?.let { "URL:$it" }, field("note")?.let { "NOTE:$it" }, "END:VCARD",
        ).joinToString("\r\n")
    }

    private fun notificationJson(n: JsonObject) = n.deepCopy().apply {
        remove("user")
        n.s("connectUser")?.let { users[it] }?.let { add("connectUser", userJson(it)) } ?: remove("connectUser")
    }

    private fun project(o: JsonObject, fields: List<String>) = JsonObject().apply {
        for (k in listOf("_id") + fields) o.get(k)?.let { add(k, it) }
    }

    private fun <T> paged(list: List<T>, page: String?, limit: String?, render: (T) -> JsonElement): Paged {
        val size = limit?.toIntOrNull()?.takeIf { it > 0 } ?: list.size.coerceAtLeast(1)
        val number = page?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val items = list.drop((number - 1) * size).take(size).map(render)
        return Paged(items, number, ((list.size + size - 1) / size).coerceAtLeast(1), list.size, size)
    }

    /** sort is a key, "-key" for descending; where the objects lack the key, creation order counts. */
    private fun sorted(list: Collection<JsonObject>, sort: String?): List<JsonObject> {
        val spec = sort?.trim()?.split(',', ' ')?.firstOrNull()?.ifEmpty { null } ?: return list.toList()
        val key = spec.trimStart('-', '+')
        val out = list.withIndex().sortedWith(compareBy({ v ->
            v.value.get(key)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive?.let { if (it.isNumber) it.asDouble else it.asString }
        }, { it.index })).map { it.value }
        return if (spec.startsWith("-")) out.reversed() else out
    }

    private fun Call.unsplashAuth() {
        // Any non-blank Authorization header is accepted in this stub. Unsplash itself answers 401
        // unless the header carries a valid "Client-ID" access key or OAuth bearer token. Its
        // error body is {"errors":[...]}, not the {"success":"false","error":{...}} shape produced
        // here by the shared error reply.
        if (header("Authorization").isNullOrBlank()) throw ApiError(401, "OAuth error: The access token is invalid", "UNAUTHORIZED")
    }

    private fun Call.photoPage(list: List<JsonObject>): Pair<List<JsonObject>, Int> {
        // per_page has no upper bound here, so one page can hold the whole library. Unsplash
        // defaults per_page to 10, as this stub does, but caps it at 30.
        val perPage = q("per_page")?.toIntOrNull()?.coerceAtLeast(1) ?: 10
        val page = q("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        return list.drop((page - 1) * perPage).take(perPage).map { p ->
            val url = rootUrl + "files/" + p.s("file")
            // Every size URL points at the same 48×48 solid-colour PNG. The photo carries only id,
            // description and urls. Unsplash photo objects also give raw and full URLs of
            // different sizes, plus width, height, color, user and links, and clients reading
            // those fields find them absent here.
            obj("id" to p.id, "description" to p.s("description"), "urls" to obj("regular" to url, "small" to url, "thumb" to url))
        } to list.size
    }

    // ---------------------------------------------------------------- catalogues

    private fun image(key: String, rgb: Int, title: String): JsonObject {
        files[key] = StoredFile("image/png", png(rgb))
        return obj("src" to rootUrl + "files/" + key, "title" to title)
    }

    private fun seed() {
        if (themes.isNotEmpty()) return
        listOf(
            "Phone" to "+1 555 0100", "Email" to "name@example.com", "Website" to "https://", "Instagram" to "username",
            "LinkedIn" to "linkedin.com/in/username", "Facebook" to "facebook.com/username", "X" to "@username",
            "YouTube" to "youtube.com/@channel", "TikTok" to "@username", "WhatsApp" to "+1 555 0100",
        ).forEachIndexed { i, (name, placeholder) ->
            socialIcons += obj(
                "_id" to newId(), "name" to name, "title" to name, "icon" to image("icon-${name.lowercase()}.png", 0x3366CC + i * 0x101010, name),
                "recommended" to (i < 5), "priority" to i, "placeholder" to placeholder, "tooltips" to "Enter your $name",
            )
        }
        listOf("Inter", "Roboto", "Lora", "Montserrat").forEach { name ->
            fonts += obj("_id" to newId(), "name" to name, "image" to image("font-${name.lowercase()}.png", 0x222222, name))
        }
        listOf(
            listOf("Classic", "#FFFFFF", "#06071F", "#06071F", false), listOf("Midnight", "#06071F", "#FFFFFF", "#1E2A78", false),
            listOf("Ocean", "#D8F1FF", "#0B3954", "#087E8B", true), listOf("Sunset", "#FFE5D9", "#5A189A", "#FF7B54", true),
        ).forEachIndexed { i, (name, background, text, button, premium) ->
            themes += obj(
                "_id" to newId(), "name" to name, "image" to image("theme-${(name as String).lowercase()}.png", 0x445566 + i * 0x202020, name),
                "layout" to "Classic", "layoutOverlayEnabled" to false, "pageBackground" to "solid", "pageBackgroundColorValue" to background,
                "buttonStyle" to "Fill", "buttonColor" to button, "buttonFontColor" to "#FFFFFF", "buttonShadowColor" to text,
                "font" to fonts[i].id, "fontColor" to text, "socialIconPlacement" to "top",
                "header" to obj("headerTextSize" to "medium", "headerEmphasis" to "bold", "headerPosition" to "center"), "isPremium" to premium,
            )
        }
        listOf("None" to false, "Pulse" to false, "Shake" to true, "Bounce" to true).forEachIndexed { i, (name, premium) ->
            animations += obj("_id" to newId(), "name" to name, "value" to name.lowercase(), "isPremium" to premium, "priority" to i)
        }
        listOf(
            "mountain lake at sunrise", "city skyline at night", "ocean beach with palm trees", "forest path in autumn",
            "desert dunes under blue sky", "snowy mountain peaks", "flower field in spring", "coffee on a wooden desk",
            "abstract blue gradient", "starry night sky", "waterfall in green forest", "minimal white office",
        ).forEachIndexed { i, description ->
            val id = newId()
            files["unsplash-$id.png"] = StoredFile("image/png", png(0x102030 * (i + 1) and 0xFFFFFF))
            photos += obj("_id" to id, "description" to description, "file" to "unsplash-$id.png")
        }
        addVideo("aqz-KE-bpKQ", "Big Buck Bunny")
        addVideo("eRsGyueVLvQ", "Sintel")
    }

    companion object {
        private const val JSON = "application/json; charset=utf-8"

        private fun parseForm(text: String): Map<String, String> = text.split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
        }

        private fun png(rgb: Int): ByteArray {
            val img = BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB)
            for (x in 0 until 48) for (y in 0 until 48) img.setRGB(x, y, rgb)
            return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
        }

        private fun tree(v: Any?): JsonElement = when (v) {
            null -> JsonNull.INSTANCE
            is JsonElement -> v
            is Iterable<*> -> JsonArray().apply { v.forEach { add(tree(it)) } }
            is String -> JsonPrimitive(v)
            is Number -> JsonPrimitive(v)
            is Boolean -> JsonPrimitive(v)
            else -> JsonPrimitive(v.toString())
        }

        private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply { pairs.forEach { (k, v) -> if (v != null) add(k, tree(v)) } }

        private fun merge(target: JsonObject, body: JsonObject, skip: Set<String>) {
            for ((k, v) in body.entrySet()) if (k !in skip) if (v.isJsonNull) target.remove(k) else target.add(k, v.deepCopy())
        }

        private fun JsonObject.s(k: String): String? = get(k)?.takeIf { it.isJsonPrimitive }?.asString
        private fun JsonObject.b(k: String): Boolean? = get(k)?.takeIf { it.isJsonPrimitive }?.asBoolean
        private fun JsonObject.i(k: String): Int? = get(k)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()?.toInt()
        private fun JsonObject.list(k: String): List<JsonObject> = (get(k) as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()
        private val JsonObject.id: String get() = s("_id")!!

        /** Starts the server (port from the first argument, default a free one) and prints its URL. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = CardServer().start(args.firstOrNull()?.toInt() ?: 0)
            println("CardServer (backend stand-in) at ${server.baseUrl}")
        }
    }
}
