/*
 * Runs the bank's home screen. On creation it shows any card details cached in preferences, with
 * the number and CVV masked, and loads offline transactions into the list. Each resume and each
 * swipe-to-refresh reloads the user document from the Firestore server. Card actions are JSON POST
 * requests sent through OkHttp with Firebase Performance tracing, and their results go to callback
 * objects that receive this activity and a mode number. Nothing in this class assigns cardId,
 * publicKey or the service URLs, so they must be set before the request methods run.
 */
package com.draleno.blacklionbank

import adapters.CallbackHolder
import app.adapter.DelegatingAdapter
import app.callbacks.ActivityResultSuccessListener
import app.callbacks.BalanceVisibilityClickListener
import app.callbacks.FailureCallback
import app.callbacks.MainMenuClickListener
import app.callbacks.UpdateCheckSuccessListener
import app.callbacks.UpdateDownloadedListener
import app.callbacks.UpdateStateLogger
import app.callbacks.UserDataCompleteListener
import handlers.CardActionCallback
import requests.ImageLoadCallback
import app.tasks.TaskCompleteHandler
import app.transactions.StatementAdapter

import G3.f_2

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.android.play.core.appupdate.AppUpdateManager

import de.hdodenhof.circleimageview.CircleImageView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import java.text.DecimalFormat
import java.text.NumberFormat

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit
import okhttp3.internal.connection.RealCall

import org.json.JSONArray
import org.json.JSONException

/**
 * Implements OnRefreshListener so that onCreate can register this activity with swipeRefresh, with
 * onRefresh as the handler.
 */
class MainActivity : AppCompatActivity(), SwipeRefreshLayout.OnRefreshListener {

    lateinit var auth: FirebaseAuth
    lateinit var firestore: FirebaseFirestore

    /**
     * Set from the signed-in user's uid in loadUserDocument. loadBalance reads it unchecked, so
     * loadUserDocument must have run with a signed-in user first.
     */
    @JvmField
    var userId: String? = null

    lateinit var cardBackground: ConstraintLayout
    lateinit var nfcIcon: ImageView
    lateinit var businessIcon: ImageView
    lateinit var holderNameText: TextView
    lateinit var cardNumberText: TextView
    lateinit var expiryText: TextView
    lateinit var cvvText: TextView

    lateinit var cardStatusText: TextView

    lateinit var cardBalanceText: TextView
    lateinit var balanceVisibilityButton: ImageView
    lateinit var accountStatusText: TextView

    lateinit var accountBalanceText: TextView
    lateinit var profileImageView: CircleImageView
    lateinit var transactionList: RecyclerView

    lateinit var activeActions: LinearLayout
    lateinit var frozenActions: LinearLayout

    lateinit var statusLabel: TextView
    lateinit var statusTitle: TextView
    lateinit var statusMessage: TextView

    lateinit var actionProgress: ProgressBar
    lateinit var cardProgress: ProgressBar
    lateinit var swipeRefresh: SwipeRefreshLayout

    lateinit var detailsButton: TextView
    lateinit var cardSettingsView: MaterialCardView
    lateinit var terminatedCardView: MaterialCardView
    lateinit var activeCardView: MaterialCardView
    lateinit var frozenCardView: MaterialCardView

    lateinit var cardPrefs: SharedPreferences
    lateinit var profilePrefs: SharedPreferences

    @JvmField
    var balance: Double = 0.0

    /**
     * The default client from this initializer is replaced in onCreate by one with 30 second
     * timeouts. freezeCard, unfreezeCard and fetchCardDetails use this field, while
     * fetchCardStatus builds its own default client.
     */
    @JvmField
    var httpClient = OkHttpClient()

    @JvmField
    var isBalanceShown = false

    @JvmField
    var isBalanceVisible = true

    @JvmField
    var profileImageUrl: String? = null

    @JvmField
    var userName: String? = null

    @JvmField
    var cardType: String? = null

    /**
     * Holds the unmasked number from CardPrefs, while cardNumberText shows only the masked form.
     */
    @JvmField
    var cardNumber: String? = null

    /**
     * Holds the unmasked CVV, while cvvText shows one asterisk per digit.
     */
    @JvmField
    var cvv: String? = null

    @JvmField
    var cardStatus: String? = null

    @JvmField
    var apiEndpoint: String? = null

    @JvmField
    var cardServiceUrl: String? = null

    /**
     * Read with !! by freezeCard and unfreezeCard, so a null value throws NullPointerException
     * before any request is built.
     */
    @JvmField
    var cardActionUrl: String? = null

    @JvmField
    var cardStatusUrl: String? = null

    @JvmField
    var bitcoinServiceUrl: String? = null

    @JvmField
    var savingsServiceUrl: String? = null

    @JvmField
    var transferServiceUrl: String? = null

    @JvmField
    var accountNumber: String? = null

    @JvmField
    var routingNumber: String? = null

    @JvmField
    var accountHolderName: String? = null

    @JvmField
    var accountType: String? = null

    /**
     * Inserted as-is into the JSON payloads through string templates, so a null value is sent as
     * the text "null" inside quotes, for example "card_id":"null".
     */
    @JvmField
    var cardId: String? = null

    @JvmField
    var publicKey: String? = null

    /**
     * Assigned in onCreate and used again in onResume and onDestroy. Because it is lateinit, any
     * use before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var installManager: AppUpdateManager

    @JvmField
    var cardActionDialog: AlertDialog? = null

    @JvmField
    var cardBalance: String = ""

    // Read from the users document (UserDataCompleteListener mode 1): account status, closed-account
    // text, rejection reason, country, "first last" name, e-mail and phone number.
    @JvmField
    var accountStatus: String? = null

    @JvmField
    var closedAccountText: String? = null

    @JvmField
    var rejectionReason: String? = null

    @JvmField
    var country: String? = null

    @JvmField
    var fullName: String? = null

    @JvmField
    var email: String? = null

    @JvmField
    var phoneNumber: String? = null

    // The formatted balance shown when the balance is visible.
    @JvmField
    var formattedBalance: String = ""

    // The deposit destination picked in the deposit sheet: "card" or "account" ("" before a pick).
    @JvmField
    var depositDestination: String = ""

    // True while the card number and CVV are masked; a tap on the card reveals them.
    @JvmField
    var isCardMasked = true

    // The install-state listener registered in onCreate, so that onDestroy removes the same one.
    lateinit var updateListener: UpdateDownloadedListener

    /**
     * The order matters here: views and preferences are bound before the cached card is drawn,
     * because applyCardType and the text updates dereference the lateinit views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setContentView(R.layout.activity_home)

        // With edge-to-edge on, only the top system-bar inset is applied, so content starts below
        // the status bar. Returning the insets unconsumed still passes them on to child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.swipeRefresh)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(0, systemBars.top, 0, 0)
            insets
        }

        // Lazily create the shared app update manager component
        val component = synchronized(G3.b_2::class.java) {
            // The null check and the assignment share one lock on the class object, so concurrent
            // callers create at most one instance. The activity stands in for the context when
            // applicationContext is null.
            if (G3.b_2.a == null) {
                val f = f_2(applicationContext ?: this, 0)
                G3.b_2.a = CallbackHolder(f)
            }
            G3.b_2.a
        }
        installManager = (component.target as H3.c_2).zza()
        // onCreate passes mode 1 and onResume passes mode 0, so the same listener class is given a
        // different mode for each of the two checks.
        installManager.appUpdateInfo
            .addOnSuccessListener(UpdateCheckSuccessListener(this, 1))

        // Register for install state updates
        updateListener = UpdateDownloadedListener(this)
        // The locks are taken in the same order here and in onDestroy (the manager first, then its
        // registry), so the two blocks cannot wait on each other.
        synchronized(installManager) {
            val listenerRegistry = installManager.b
            synchronized(listenerRegistry) {
                listenerRegistry.a.B("registerListener")
                listenerRegistry.d.add(updateListener)
                listenerRegistry.a()
            }
        }

        auth = FirebaseAuth.getInstance()
        firestore = FirebaseFirestore.getInstance()

        // Client with the connect, read and write timeouts set
        val clientBuilder = OkHttpClient.Builder()
        // The connect, read and write timeouts are each set to 30 seconds.
        clientBuilder.connectTimeout(30, TimeUnit.SECONDS)
        clientBuilder.readTimeout(30, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(30, TimeUnit.SECONDS)
        httpClient = clientBuilder.build()

        // Together with offline_data and BankingAppPrefs, these are the four files that
        // clearPreferences empties.
        cardPrefs = getSharedPreferences("CardPrefs", MODE_PRIVATE)
        profilePrefs = getSharedPreferences("ProfilePrefs", MODE_PRIVATE)

        holderNameText = findViewById(R.id.textView5)
        cardNumberText = findViewById(R.id.textView6)
        expiryText = findViewById(R.id.textView9)
        cvvText = findViewById(R.id.textView4)

        cardBalanceText = findViewById(R.id.textView2)
        cardStatusText = findViewById(R.id.textView8)
        accountBalanceText = findViewById(R.id.textView1)
        balanceVisibilityButton = findViewById(R.id.imageView16)
        accountStatusText = findViewById(R.id.textView10)

        statusLabel = findViewById(R.id.textView14)

        statusTitle = findViewById(R.id.textView27)
        statusMessage = findViewById(R.id.textView25)
        detailsButton = findViewById(R.id.transactionDetails)
        cardSettingsView = findViewById(R.id.cardSettings)
        terminatedCardView = findViewById(R.id.cardTerminated)
        activeCardView = findViewById(R.id.activeCard)
        frozenCardView = findViewById(R.id.frozenCard)
        cardBackground = findViewById(R.id.cardBackground)
        nfcIcon = findViewById(R.id.imageView23)
        businessIcon = findViewById(R.id.imageView15)
        cardProgress = findViewById(R.id.cardProgress)
        actionProgress = findViewById(R.id.progressBar3)

        swipeRefresh = findViewById(R.id.swipeRefresh)
        swipeRefresh.setOnRefreshListener(this)

        transactionList = findViewById(R.id.transactionList)
        transactionList.layoutManager = LinearLayoutManager(this)

        activeActions = findViewById(R.id.activeActions)
        // The modes 0 through 10 are each given to exactly one view in onCreate, so the number
        // alone tells MainMenuClickListener which control was tapped.
        activeActions.setOnClickListener(MainMenuClickListener(this, 2))
        frozenActions = findViewById(R.id.frozenActions)
        frozenActions.setOnClickListener(MainMenuClickListener(this, 3))

        findViewById<LinearLayout>(R.id.transactions).setOnClickListener(MainMenuClickListener(this, 4))

        findViewById<LinearLayout>(R.id.settingsLayout).setOnClickListener(MainMenuClickListener(this, 5))

        findViewById<LinearLayout>(R.id.helpLayout).setOnClickListener(MainMenuClickListener(this, 6))

        profileImageView = findViewById(R.id.profile_image)
        profileImageView.setOnClickListener(MainMenuClickListener(this, 7))

        findViewById<ImageView>(R.id.imageView21).setOnClickListener(MainMenuClickListener(this, 8))

        accountBalanceText.setOnClickListener(MainMenuClickListener(this, 9))

        detailsButton.setOnClickListener(MainMenuClickListener(this, 10))

        // The check is needed because loadProfileImage falls back to an empty URL when the key is
        // absent.
        if (profilePrefs.contains("profileImageUrl")) loadProfileImage()

        // The cached card is drawn only when all four keys exist. Otherwise activeCardView and
        // cardProgress keep the visibility the layout gives them.
        if (cardPrefs.contains("card_number") && cardPrefs.contains("card_holder_name") &&
            cardPrefs.contains("cvv") && cardPrefs.contains("expiry")) {

            activeCardView.visibility = View.VISIBLE

            val holderName = cardPrefs.getString("card_holder_name", "")
            val number = cardPrefs.getString("card_number", "")!!
            // Worked example: "1234567812345678" becomes "************5678" and then "**** ****
            // **** 5678".
            val maskedCardNumber = number.maskCardNumber()
            val expiry = cardPrefs.getString("expiry", "")
            val cvvValue = cardPrefs.getString("cvv", "")!!
            // Each digit becomes one asterisk, so the length is kept: "123" becomes "***".
            val maskedCVV = cvvValue.replace("\\d".toRegex(), "*")

            holderNameText.text = holderName
            cardNumberText.text = maskedCardNumber
            expiryText.text = expiry
            cvvText.text = maskedCVV

            cardNumber = number

            cvv = cvvValue

            // card_type is optional, and the styling is applied only when it is present.
            cardType = cardPrefs.getString("card_type", null)
            cardType?.let { applyCardType(it) }

            cardProgress.visibility = View.GONE
        }

        // A missing key yields "[]", and malformed JSON is logged and replaced by an empty array,
        // so the adapter always receives an array.
        val sharedPreferences = getSharedPreferences("offline_data", MODE_PRIVATE)
        val json = sharedPreferences.getString("transactions", "[]")
        val jsonArray = try {
            JSONArray(json)
        } catch (e: JSONException) {
            e.printStackTrace()
            JSONArray()
        }

        val adapter = StatementAdapter(jsonArray)
        transactionList.adapter = adapter

        cardSettingsView.setOnClickListener(MainMenuClickListener(this, 0))

        activeCardView.setOnClickListener(MainMenuClickListener(this, 1))
    }

    /**
     * Removes the exact listener instance that onCreate registered, taking the locks in the same
     * order.
     */
    override fun onDestroy() {
        super.onDestroy()
        val stateListener = updateListener
        synchronized(installManager) {
            val listenerRegistry = installManager.b
            synchronized(listenerRegistry) {
                listenerRegistry.a.B("unregisterListener")
                listenerRegistry.d.remove(stateListener)
                listenerRegistry.a()
            }
        }
    }

    /**
     * Runs after every onResume, so each return to the screen reloads the profile image and the
     * user document and requests the messaging token again.
     */
    override fun onPostResume() {
        super.onPostResume()

        if (profilePrefs.contains("profileImageUrl")) loadProfileImage()
        loadUserDocument()

        FirebaseMessaging.getInstance().token.addOnCompleteListener(TaskCompleteHandler(this, 3))
    }

    /**
     * The request manager comes from this activity, so Glide ties the load to the activity's
     * lifecycle. Callers check that the key exists before calling, since a missing key loads an
     * empty URL.
     */
    fun loadProfileImage() {
        profileImageUrl = profilePrefs.getString("profileImageUrl", "")
        Glide.getRetriever(this)
            .get(this)
            .load(profileImageUrl)
            .into(profileImageView)
    }

    /**
     * Does nothing without a signed-in user. Source.SERVER makes the read fail when the server
     * can't be reached, instead of returning cached data.
     */
    fun loadUserDocument() {
        val currentUser = auth.currentUser
        if (currentUser != null) {
            userId = currentUser.uid
            firestore.collection("users").document(userId).get(Source.SERVER)
                .addOnCompleteListener(UserDataCompleteListener(this, 1))
        }
    }

    /**
     * Static helpers that take the activity as a parameter and act on its views and fields.
     */
    companion object {

        // Masks all but the last four digits and groups the result in blocks of four
        @JvmStatic
        fun String.maskCardNumber(): String {
            // The lookahead stars every digit that has four digits right after it, so the last
            // four stay visible. The second pass adds a space after each four-character group
            // unless that group ends the string. For 15 digits "123456789012345" the result is
            // "**** **** ***2 345".
            return this.replace("\\d(?=\\d{4})".toRegex(), "*")
                .replace("(.{4})(?!$)".toRegex(), "$1 ")
        }

        /**
         * Matching is exact and case-sensitive. Any other value only shows a toast and leaves the
         * views as they are. The "active" and "frozen" branches don't change terminatedCardView.
         * INVISIBLE keeps activeCardView's space in the layout, while GONE would remove it.
         */
        @JvmStatic
        fun setCardStatus(activity: MainActivity, response: String) {

            when (response) {
                "active" -> {
                    activity.frozenCardView.visibility = View.GONE
                    activity.activeCardView.visibility = View.VISIBLE
                    activity.activeActions.visibility = View.VISIBLE
                    activity.frozenActions.visibility = View.GONE
                }

                "frozen" -> {
                    activity.frozenCardView.visibility = View.VISIBLE
                    activity.activeCardView.visibility = View.INVISIBLE
                    activity.activeActions.visibility = View.GONE
                    activity.frozenActions.visibility = View.VISIBLE
                }

                "terminated" -> {
                    activity.frozenCardView.visibility = View.GONE
                    activity.activeCardView.visibility = View.INVISIBLE
                    activity.activeActions.visibility = View.GONE
                    activity.frozenActions.visibility = View.GONE
                    activity.terminatedCardView.visibility = View.VISIBLE

                    Toast.makeText(activity, "Card is terminated", Toast.LENGTH_SHORT).show()

                    activity.statusTitle.text = "Card Terminated"
                    activity.statusMessage.text =
                        "You card has been terminated by VISA due to multiple failed payment attempts."
                }

                else -> {
                    Toast.makeText(activity, "Error checking card status", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        @JvmField
        val NO_FLAG: Int = 0

        /**
         * Behaves the same as setCardStatus, with the same arguments.
         */
        @JvmStatic
        fun applyCardStatus(activity: MainActivity, response: String) = setCardStatus(activity, response)

        /**
         * Requires cardActionUrl to be set. The request is enqueued asynchronously, so this method
         * returns before any response arrives. With cardId "c1" and publicKey "k1", the body is
         * {"action":"freeze","card_id":"c1","public_key":"k1"}.
         */
        @JvmStatic
        fun freezeCard(activity: MainActivity) {
            // The spinner replaces the card balance until the callback handles the response.
            activity.actionProgress.visibility = View.VISIBLE
            activity.cardBalanceText.visibility = View.INVISIBLE

            val mediaType = "application/json; charset=utf-8".toMediaType()
            // trimIndent drops the blank first and last lines and the shared indent, leaving a
            // one-line body.
            val jsonPayload = """
            {"action":"freeze","card_id":"${activity.cardId}","public_key":"${activity.publicKey}"}
        """.trimIndent()
            val requestBody = jsonPayload.toRequestBody(mediaType)

            val requestBuilder = Request.Builder()
            requestBuilder.url(activity.cardActionUrl!!)
            requestBuilder.post(requestBody)
            requestBuilder.addHeader("accept", "application/json")
            requestBuilder.addHeader("content-type", "application/json")
            val request = requestBuilder.build()

            // The freeze response goes to CardActionCallback with mode 21, while unfreezeCard
            // passes mode 21 to DelegatingAdapter.
            FirebasePerfOkHttpClient.enqueue(activity.httpClient.newCall(request), CardActionCallback(activity, 21))
        }

        /**
         * Builds the same request as freezeCard except for the action "unfreeze", and hands the
         * response to a different callback class.
         */
        @JvmStatic
        fun unfreezeCard(activity: MainActivity) {
            activity.actionProgress.visibility = View.VISIBLE
            activity.cardBalanceText.visibility = View.INVISIBLE

            val mediaType = "application/json; charset=utf-8".toMediaType()
            val jsonPayload = """
            {"action":"unfreeze","card_id":"${activity.cardId}","public_key":"${activity.publicKey}"}
        """.trimIndent()
            val requestBody = jsonPayload.toRequestBody(mediaType)

            val requestBuilder = Request.Builder()
            requestBuilder.url(activity.cardActionUrl!!)
            requestBuilder.post(requestBody)
            requestBuilder.addHeader("accept", "application/json")
            requestBuilder.addHeader("content-type", "application/json")
            val request = requestBuilder.build()

            FirebasePerfOkHttpClient.enqueue(activity.httpClient.newCall(request), DelegatingAdapter(activity, 21))
        }
    }

    /**
     * Matching is by case-sensitive substring. A null type becomes "Individual", which matches
     * neither test, so the NFC icon is hidden, the black background is used and businessIcon is
     * shown. "Business NFC" shows the NFC icon, uses the business background and hides
     * businessIcon.
     */
    fun applyCardType(cardTypeName: String?) {

        val type = cardTypeName ?: "Individual"

        if (type.contains("NFC")) {
            nfcIcon.visibility = View.VISIBLE
        } else {
            nfcIcon.visibility = View.GONE
        }

        if (type.contains("Business")) {
            cardBackground.setBackgroundResource(R.drawable.business_card_bg)
            businessIcon.visibility = View.GONE
        } else {
            cardBackground.setBackgroundResource(R.drawable.black_background)
            businessIcon.visibility = View.VISIBLE
        }
    }

    /**
     * apply() changes the in-memory values at once and writes to disk in the background. The
     * fields and views of this activity keep their current values.
     */
    fun clearPreferences() {
        val cardEditor = getSharedPreferences("CardPrefs", MODE_PRIVATE).edit()
        cardEditor.clear()
        cardEditor.apply()
        val profileEditor = getSharedPreferences("ProfilePrefs", MODE_PRIVATE).edit()
        profileEditor.clear()
        profileEditor.apply()
        val offlineEditor = getSharedPreferences("offline_data", MODE_PRIVATE).edit()
        offlineEditor.clear()
        offlineEditor.apply()
        val bankingEditor = getSharedPreferences("BankingAppPrefs", MODE_PRIVATE).edit()
        bankingEditor.clear()
        bankingEditor.apply()
    }

    fun loadBalance() {
        // The cast assumes the platform returns a DecimalFormat. The symbol is forced to "$"
        // whatever the locale, and the pattern puts a space after it: 1234.5 formats as "$
        // 1,234.50", with separators from the default locale.
        val format = NumberFormat.getCurrencyInstance() as DecimalFormat
        val symbol = format.decimalFormatSymbols
        symbol.currencySymbol = "$"
        format.decimalFormatSymbols = symbol
        format.applyPattern("¤ #,##0.00")

        // Reads users/userId from the server only. Success goes to mode 4 together with the
        // formatter, and failure goes to mode 2.
        firestore.collection("users")
            .document(userId)
            .get(Source.SERVER)
            .addOnSuccessListener(ActivityResultSuccessListener(this, format, 4))
            .addOnFailureListener(FailureCallback(this, 2))

        // The visibility toggle works only after loadBalance has run, and each call replaces the
        // previous listener.
        balanceVisibilityButton.setOnClickListener(BalanceVisibilityClickListener(this, 0))
    }

    /**
     * Unlike the status request, the body also carries api_endpoint. cardServiceUrl must be
     * non-null, and the response is handled by ImageLoadCallback with mode 18.
     */
    @Throws(java.io.IOException::class)
    fun fetchCardDetails() {
        val mediaType = "application/json; charset=utf-8".toMediaType()
        val jsonPayload = """
            {"public_key":"$publicKey","card_id":"$cardId","api_endpoint":"$apiEndpoint"}
        """.trimIndent()
        val requestBody = jsonPayload.toRequestBody(mediaType)

        val requestBuilder = Request.Builder()
        requestBuilder.url(cardServiceUrl!!)
        requestBuilder.post(requestBody)
        requestBuilder.addHeader("accept", "application/json")
        requestBuilder.addHeader("content-type", "application/json")
        val request = requestBuilder.build()

        FirebasePerfOkHttpClient.enqueue(httpClient.newCall(request), ImageLoadCallback(this, 18))
    }

    /**
     * Uses a new OkHttpClient with OkHttp's default timeouts instead of httpClient's 30 second
     * ones. The response goes to a CallbackHolder built from this activity.
     */
    fun fetchCardStatus() {
        val client = OkHttpClient()

        val mediaType = "application/json; charset=utf-8".toMediaType()
        val jsonPayload = """
            {"public_key":"$publicKey","card_id":"$cardId"}
        """.trimIndent()
        val requestBody = jsonPayload.toRequestBody(mediaType)

        val requestBuilder = Request.Builder()
        requestBuilder.url(cardStatusUrl!!)
        requestBuilder.post(requestBody)
        requestBuilder.addHeader("accept", "application/json")
        requestBuilder.addHeader("content-type", "application/json")
        val request = requestBuilder.build()

        FirebasePerfOkHttpClient.enqueue(client.newCall(request), CallbackHolder(this))
    }

    /**
     * The labels are blanked and the spinner shown before reloading. isRefreshing is cleared at
     * once, so the swipe indicator stops while actionProgress stays visible, since nothing in this
     * method hides it.
     */
    override fun onRefresh() {
        actionProgress.visibility = View.VISIBLE
        cardBalanceText.text = ""
        cardStatusText.text = ""
        accountStatusText.text = ""
        accountBalanceText.text = ""

        if (profilePrefs.contains("profileImageUrl")) loadProfileImage()

        loadUserDocument()

        swipeRefresh.isRefreshing = false
    }

    /**
     * Runs on every resume, so the update check repeats with mode 0 each time the screen comes
     * back.
     */
    override fun onResume() {
        super.onResume()

        installManager.appUpdateInfo
            .addOnSuccessListener(UpdateCheckSuccessListener(this, 0))
    }
}
