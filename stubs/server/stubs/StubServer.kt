// A stand-in for the app's backend, which can't be had here. It answers, on 127.0.0.1 and a free port:
// the gate (the app's GATE_BASE_URL, under /gate/), the partner's JSON-RPC order service (PARTNER_BASE_URL, under
// /partner/) and the bank's part of a QR payment (/stub/confirm/<id>, the link the QR code holds: opening it pays).
// /stub/maintenance?on=true makes the gate answer 503 until it is called with on=false.
// Its state lives in memory, seeded from stub-server.json (stubs/data); each answer is computed from that state and
// the request. StubServer.start() starts it; pointPrefs() points the app's base URLs at it.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class StubServer private constructor(private val state: State) {
    @Serializable
    class User(
        val login: String, val password: String, val userType: String, val customerId: String = "",
        val parentNumber: String? = null, val lastName: String? = null, val firstName: String? = null,
        val patronymic: String? = null, val sipInfo: JsonObject? = null,
        val documentsAccess: Boolean = false, val scanAccess: Boolean = false,
    )

    @Serializable
    class Consultant(
        val username: String, val phone: String, val lastName: String, val firstName: String,
        val patronymic: String, var balance: String,
    )

    @Serializable
    class Order(
        val id: Long, val number: String, val date: String, val customerId: String, val total: String,
        var paid: Boolean = false, val state: String = "", val stateCaption: String = "",
        val items: JsonArray, val payItems: JsonObject, var handedWith: Long? = null,
    )

    @Serializable
    class Shipment(val id: Long, val externalDocNum: String, val externalDocDate: String, val marks: List<String>)

    @Serializable
    class Mark(val id: Long, val caption: String, val isOther: Boolean = false)

    @Serializable
    class Doc(val id: String, val name: String, val file: String)

    @Serializable
    class Bundle(
        val owner: String, val code: String, val type: String, val name: String, val number: String,
        val date: String, val documents: List<Doc>, var signed: Boolean = false,
    )

    @Serializable
    class State(
        val config: Map<String, String>, val users: List<User>, val consultants: List<Consultant>,
        val orders: List<Order>, val shipments: List<Shipment>, val deliveryMarks: List<Mark>,
        val signatories: Map<String, String>, val pageSize: Int, val bundles: List<Bundle>,
    )

    // A QR payment or top-up waiting for the bank
    private class Pending(val order: Order?, val consultant: Consultant?, val amount: BigDecimal)

    private class Answer(val code: Int, val body: ByteArray, val type: String = "application/json")

    private class Call(val path: String, val params: Map<String, String>, val body: String, val authorization: String?) {
        val json: JsonObject get() = Json.parseToJsonElement(body).jsonObject
    }

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val pending = HashMap<String, Pending>()
    private val tokens = HashMap<String, List<String>>()
    private var maintenance = false

    val url: String get() = "http://127.0.0.1:${server.address.port}/"
    val gateUrl: String get() = url + "gate/"
    val partnerUrl: String get() = url + "partner/"

    init {
        server.createContext("/") { handle(it) }
        server.executor = Executors.newCachedThreadPool()
        server.start()
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty()
        val body = exchange.requestBody.readBytes().decodeToString()
        val form = if (exchange.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("application/x-www-form-urlencoded")) body else ""
        val params = (query.split('&') + form.split('&')).filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val call = Call(exchange.requestURI.path.trim('/'), params, body, exchange.requestHeaders.getFirst("Authorization"))
        val answer = try {
            synchronized(this) { answer(call) }
        } catch (e: Exception) {
            Answer(500, e.toString().toByteArray(), "text/plain")
        }
        exchange.responseHeaders.add("Content-Type", answer.type)
        exchange.sendResponseHeaders(answer.code, if (answer.body.isEmpty()) -1 else answer.body.size.toLong())
        exchange.responseBody.use { it.write(answer.body) }
    }

    private fun ok(element: JsonElement, code: Int = 200) = Answer(code, element.toString().toByteArray())

    private fun failure(message: String, code: Int = 200) =
        ok(buildJsonObject { put("success", false); put("message", message) }, code)

    private fun answer(call: Call): Answer {
        val p = call.params
        val path = call.path
        fun match(pattern: String) = Regex(pattern).matchEntire(path)?.groupValues?.get(1)
        if (path == "stub/maintenance") {
            maintenance = p["on"] == "true"
            return ok(JsonObject(emptyMap()))
        }
        match("stub/confirm/(.+)")?.let { return confirm(it) }
        if (maintenance && path.startsWith("gate/")) return failure("Технические работы", 503)

        match("gate/orders/(\\d+)/marks")?.let { return marks(it.toLong()) }
        // Document files, under whichever base URL the app takes
        if (path.endsWith("esign/files")) return file(user(p)?.login ?: return denied(), p["documentId"])
        if (path.endsWith("cabinet/archive/files")) return file(null, p["documentId"])
        return when (path) {
            "gate/orders/delivery-info" -> {
                user(p) ?: return denied()
                deliveryInfo(state.orders.find { it.id == p["orderId"]?.toLong() })
            }
            "gate/orders/pay-from-balance" -> {
                user(p) ?: return denied()
                payFromBalance(state.orders.find { it.id == p["orderId"]?.toLong() })
            }
            "gate/customers" -> {
                user(p) ?: return denied()
                val consultant = state.consultants.find { it.username == p["customerId"] } ?: return failure("Клиент не найден", 404)
                ok(buildJsonObject {
                    put("customerId", consultant.username)
                    put("firstName", consultant.firstName)
                    put("lastName", consultant.lastName)
                    put("patronymic", consultant.patronymic)
                })
            }
            "gate/login" -> login(user(p))
            "gate/logout" -> {
                tokens.remove(call.authorization?.substringAfter(' '))
                ok(JsonObject(emptyMap()))
            }
            "gate/config" -> ok(json.encodeToJsonElement(state.config))
            "gate/consultants/search" -> call.json.let { body ->
                user(body.mapValues { it.value.jsonPrimitive.content }) ?: return denied()
                customer(body["value"]!!.jsonPrimitive.content)
            }
            "gate/orders/id" -> state.orders.find { it.number == p["number"] }
                ?.let { order -> ok(buildJsonObject { put("success", true); put("data", order.id) }) }
                ?: ok(buildJsonObject { put("success", false); put("message", "Заказ не найден"); put("data", 0) })
            "gate/orders/hand" -> hand(call.json)
            "gate/esign/bundles" -> bundles(user(p) ?: return denied())
            "gate/esign/archive" -> archive(user(p) ?: return denied(), p)
            "gate/esign/sign" -> sign(user(p) ?: return denied(), p["bundleCode"])
            "gate/shipments" -> shipments(p["mark"].orEmpty())
            "gate/payments/order" -> link(state.orders.find { it.number == p["orderCode"] && !it.paid }, null, p["amount"])
            "gate/payments/top-up" -> link(null, state.consultants.find { it.username == p["login"] }, p["amount"])
            "gate/token" -> UUID.randomUUID().toString().let { token ->
                tokens[token] = emptyList()
                ok(buildJsonObject { put("accessToken", token); put("tokenType", "Bearer") })
            }
            "gate/token/targets" -> call.authorization?.substringAfter(' ')?.takeIf { it in tokens }
                ?.let { token ->
                    tokens[token] = Json.decodeFromString<List<String>>(call.body)
                    ok(buildJsonObject { put("success", true) })
                } ?: failure("Токен не выдан", 401)
            "partner/rpc" -> partnerOrder(call.json)
            else -> failure("Нет такого вызова: $path", 404)
        }
    }

    private fun user(p: Map<String, String>) = state.users.find { it.login == p["login"] && it.password == p["password"] }

    private fun denied() = failure("Неверный логин или пароль", 401)

    private fun login(user: User?): Answer {
        user ?: return ok(buildJsonObject {
            put("success", false)
            put("message", "Неверный логин или пароль")
            put("documentsAccess", false)
        })
        val profile = json.encodeToJsonElement(user).jsonObject - "login" - "password"
        return ok(JsonObject(profile + ("id" to JsonPrimitive(state.users.indexOf(user) + 1)) + ("success" to JsonPrimitive(true))))
    }

    // By phone when the value is +7 and digits, else by consultant number
    private fun customer(value: String): Answer {
        val phone = value.takeIf { it.startsWith("+") }?.filter { it.isDigit() }
        val consultant = state.consultants.find { if (phone != null) it.phone == phone else it.username == value }
            ?: return failure("Консультант не найден")
        return ok(buildJsonObject {
            put("firstName", consultant.firstName)
            put("lastName", consultant.lastName)
            put("patronymic", consultant.patronymic)
            put("username", consultant.username)
            put("phone", consultant.phone)
            put("success", true)
        })
    }

    private fun price(value: BigDecimal) = buildJsonObject {
        val formatted = String.format(Locale("ru", "RU"), "%,.2f", value)
        put("currencyIso", "RUB")
        put("formattedPrice", "$formatted ₽")
        put("formattedValue", formatted)
        put("symbol", "₽")
        put("value", value.toPlainString())
    }

    private fun money(value: String?) =
        value?.filter { it.isDigit() || it == '.' || it == ',' }?.replace(',', '.')?.toBigDecimalOrNull()

    private fun marksResponse() = buildJsonObject {
        put("deliveryMarksKind", json.encodeToJsonElement(state.deliveryMarks))
        put("success", true)
    }

    private fun marks(orderId: Long) =
        if (state.orders.any { it.id == orderId }) ok(marksResponse()) else failure("Заказ не найден")

    // difference = balance - total: below zero the consultant has to top up first
    private fun deliveryInfo(order: Order?) = ok(buildJsonObject {
        putJsonArray("ordersInfo") {
            val consultant = state.consultants.find { it.username == order?.customerId } ?: return@putJsonArray
            val total = BigDecimal(order!!.total)
            val balance = BigDecimal(consultant.balance)
            add(buildJsonObject {
                put("orderNumber", order.number)
                put("consultantName", "${consultant.lastName} ${consultant.firstName} ${consultant.patronymic}")
                put("consultantUserName", consultant.username)
                put("totalPrice", price(total))
                put("consultantBalance", price(balance))
                put("difference", price(balance - total))
                put("listOfDeliveryMarks", marksResponse())
            })
        }
    })

    private fun payFromBalance(order: Order?): Answer {
        order ?: return failure("Заказ не найден")
        if (order.paid) return failure("Заказ уже оплачен")
        val consultant = state.consultants.first { it.username == order.customerId }
        val balance = BigDecimal(consultant.balance)
        if (balance < BigDecimal(order.total)) return failure("Недостаточно средств на балансе")
        consultant.balance = (balance - BigDecimal(order.total)).toPlainString()
        order.paid = true
        return ok(buildJsonObject { put("success", true) })
    }

    private fun hand(body: JsonObject): Answer {
        val p = body.mapValues { (it.value as? JsonPrimitive)?.content.orEmpty() }
        user(p) ?: return denied()
        val order = state.orders.find { it.id == body["orderId"]!!.jsonPrimitive.long } ?: return failure("Заказ не найден")
        val mark = state.deliveryMarks.find { it.id == body["idpKind"]!!.jsonPrimitive.long } ?: return failure("Нет такой отметки")
        if (!order.paid) return failure("Заказ не оплачен")
        if (mark.isOther && p["spComment"].isNullOrBlank()) return failure("Укажите комментарий")
        order.handedWith = mark.id
        return ok(buildJsonObject { put("success", true) })
    }

    private fun bundleJson(bundle: Bundle) = buildJsonObject {
        put("code", bundle.code)
        put("type", bundle.type)
        put("name", bundle.name)
        put("number", bundle.number)
        put("date", bundle.date)
        putJsonArray("documents") {
            bundle.documents.forEach { add(buildJsonObject { put("id", it.id); put("name", it.name) }) }
        }
        put("isArchive", bundle.signed)
        put("isSigned", bundle.signed)
    }

    private fun page(bundles: List<Bundle>, offset: Int, pageSize: Int, signatory: String = "") = ok(buildJsonObject {
        put("success", true)
        put("pageNumber", offset / pageSize)
        put("pageSize", pageSize)
        put("numberOfElements", bundles.drop(offset).take(pageSize).size)
        put("totalPages", (bundles.size + pageSize - 1) / pageSize)
        put("totalElements", bundles.size)
        put("bundles", JsonArray(bundles.drop(offset).take(pageSize).map(::bundleJson)))
        put("signatory", signatory)
    })

    // The bundles awaiting signature; a user with no signatory gets the validation error
    private fun bundles(user: User): Answer {
        val signatory = state.signatories[user.login] ?: return ok(buildJsonObject {
            put("success", false)
            put("errorType", "VALIDATION_ERROR")
            put("message", "Подписант не найден")
        })
        val bundles = state.bundles.filter { it.owner == user.login && !it.signed }
        return page(bundles, 0, maxOf(bundles.size, 1), signatory)
    }

    // The signed bundles, newest first, by type and dates (yyyy-MM-dd), a page from the offset
    private fun archive(user: User, p: Map<String, String>): Answer {
        val bundles = state.bundles.filter {
            it.owner == user.login && it.signed && (p["type"] == null || it.type == p["type"]) &&
                (p["from"] == null || it.date >= p["from"]!!) && (p["to"] == null || it.date <= p["to"]!!)
        }.sortedByDescending { it.date }
        return page(bundles, p["offset"]?.toInt() ?: 0, state.pageSize)
    }

    private fun sign(user: User, code: String?): Answer {
        val bundle = state.bundles.find { it.owner == user.login && it.code == code && !it.signed }
            ?: return failure("Пакет не найден")
        bundle.signed = true
        return ok(buildJsonObject { put("success", true) })
    }

    private fun file(owner: String?, documentId: String?): Answer {
        val doc = state.bundles.filter { owner == null || it.owner == owner }.flatMap { it.documents }
            .find { it.id == documentId } ?: return failure("Документ не найден", 404)
        return Answer(200, StubServer::class.java.getResource("/documents/${doc.file}")!!.readBytes(), "application/pdf")
    }

    private fun shipments(mark: String): Answer {
        val found = state.shipments.filter { mark in it.marks }
        return ok(buildJsonObject {
            put("dShipments", json.encodeToJsonElement(found))
            putJsonArray("marksNotFound") { if (found.isEmpty()) add(JsonPrimitive(mark)) }
            put("description", if (found.isEmpty()) "Марка не найдена" else "")
        })
    }

    // A QR payment link; it stays unpaid until the bank's confirm call
    private fun link(order: Order?, consultant: Consultant?, amount: String?): Answer {
        val sum = money(amount)
        if ((order == null && consultant == null) || sum == null || sum.signum() <= 0) return ok(buildJsonObject { put("url", "") })
        val id = UUID.randomUUID().toString()
        pending[id] = Pending(order, consultant, sum)
        return ok(buildJsonObject { put("url", "${url}stub/confirm/$id") })
    }

    private fun confirm(id: String): Answer {
        val payment = pending.remove(id) ?: return failure("Платёж не найден", 404)
        payment.order?.paid = true
        payment.consultant?.let { it.balance = (BigDecimal(it.balance) + payment.amount).toPlainString() }
        return ok(buildJsonObject { put("success", true) })
    }

    // JSON-RPC getOrder: the order by number (norder) or by number or id (idorder)
    private fun partnerOrder(request: JsonObject): Answer {
        val params = request["params"]!!.jsonObject
        val auth = mapOf("login" to params["username"]!!.jsonPrimitive.content, "password" to params["password"]!!.jsonPrimitive.content)
        val inner = params["params"]!!.jsonObject
        val number = (inner["norder"] as? JsonPrimitive)?.contentOrNull
        val id = (inner["idorder"] as? JsonPrimitive)?.contentOrNull
        val order = state.orders.find { it.number == number || it.number == id || it.id.toString() == id }
        return ok(buildJsonObject {
            put("jsonrpc", "2.0")
            put("id", request["id"]!!)
            when {
                user(auth) == null -> put("error", buildJsonObject { put("code", 401); put("message", "Неверный логин или пароль") })
                order == null -> put("error", buildJsonObject { put("code", 404); put("message", "Заказ не найден") })
                else -> put("result", buildJsonObject {
                    put("head", buildJsonObject {
                        put("SNUMBER", order.number)
                        put("DDATE", order.date)
                        put("BPAID", if (order.paid) 1 else 0)
                        put("IDPERSON", order.customerId)
                        put("FBALANCETOPAY", if (order.paid) "0.00" else order.total)
                        put("SSTATENAME", order.state)
                        put("SSTATECAPTION", order.stateCaption)
                    })
                    put("items", order.items)
                    put("payItems", order.payItems)
                })
            }
        })
    }

    companion object {
        private val json = Json { encodeDefaults = true; ignoreUnknownKeys = true }

        // Starts a stand-in seeded anew from stub-server.json
        fun start(): StubServer = StubServer(
            json.decodeFromString(StubServer::class.java.getResource("/stub-server.json")!!.readText())
        )
    }
}
