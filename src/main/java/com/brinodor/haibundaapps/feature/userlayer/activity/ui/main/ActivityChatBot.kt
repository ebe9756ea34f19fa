/*
 * Runs a scripted onboarding chat: onCreate builds a ChatBotPresenter and an analytics tracker
 * from the activity's DI component, loads a JSON question/answer graph into the presenter, and
 * renders the first question with its answer tags. Questions go into the ChatAdapter's message
 * list as type 1 entries and chosen answers as type 2 entries, while the current answer options
 * live in WidgetTagViewChat. showQuestion and showQuestionAtEnd are the ChatBotView callbacks that
 * add a question and its tags. Each tap arrives in onAnswerClick, which logs analytics for some
 * labels, saves the chosen date or flag through SessionPrefs, clears the old tags, and then either
 * asks the presenter for the next question or opens ActivityLogin. The presenter holds this
 * activity as its view from onCreate until onDestroy.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import app.content.ChatBotPresenter
import di.ActivityComponent
import app.feed.ChatAdapter
import app.storage.SessionPrefs
import app.ui.callback.BundleFactory
import app.web.AnalyticsTracker
import com.brinodor.haibundaapps.R
import com.brinodor.haibundaapps.widget.WidgetTagViewChat
import kotlinx.android.synthetic.main.activity_chat_bot.*
import model.ModelItemAnswer
import model.ModelItemChat
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Objects
import view.ChatBotView

@SuppressLint("Registered")
class ActivityChatBot : BaseActivity(), ChatBotView, WidgetTagViewChat.ChatAnswerListener {
    /**
     * The calendar is read once, when the activity is constructed, so mYear, mMonth and mDay keep
     * that moment's values. mMonth is zero-based, as Calendar.MONTH is. mDay is one more than the
     * current day of the month.
     */
    val cal =
        Calendar.getInstance()
    var mYear = cal[Calendar.YEAR]
    var mMonth = cal[Calendar.MONTH]
    var mDay = cal[Calendar.DAY_OF_MONTH] + 1

    /**
     * Both lateinit fields are assigned in onCreate. Reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenterChatBot: ChatBotPresenter
    private lateinit var utilAnalyticTracker: AnalyticsTracker

    /**
     * Returns the presenter created in onCreate. The answer handling below reaches sessionPrefs
     * and dateFormatter through this getter.
     */
    fun getPresenterChatBot(): ChatBotPresenter {
        return presenterChatBot
    }

    fun getUtilAnalyticTracker(): AnalyticsTracker {
        return utilAnalyticTracker
    }

    /**
     * Holds every rendered chat entry. Questions and picked answers are only ever appended to its
     * messages list, and each append is followed by notifyDataSetChanged.
     */
    private lateinit var adapterCollectionChatBot: ChatAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_bot)

        // This cast throws ClassCastException if the base activity's component is not an
        // ActivityComponent.
        val component = getActivityComponent() as ActivityComponent
        val sessionPrefs = component.appComponent.sessionPrefs()
        // requireNonNull throws NullPointerException with this message if the component hands back
        // null, so the presenter is never built with null prefs.
        Objects.requireNonNull(sessionPrefs, "Cannot return null from a non-@Nullable component method")
        this.presenterChatBot = ChatBotPresenter(sessionPrefs)
        val analyticsTracker = component.appComponent.analyticsTracker()
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method")
        this.utilAnalyticTracker = analyticsTracker

        // Attaching must happen before the end of onCreate, which reads presenter.view to show the
        // first question. If the view were null there, the safe call would skip showQuestion and
        // the chat would stay empty.
        getPresenterChatBot().attachView(this)

        setSupportActionBar(view_content_detail_toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Registers this activity as the tag view's ChatAnswerListener, whose callback is
        // onAnswerClick below.
        this.view_chatbot_tagview?.chatListener = this

        // A vertical layout manager lists the messages top to bottom in the order they are
        // appended.
        val llm = LinearLayoutManager(baseContext)
        llm.orientation = LinearLayoutManager.VERTICAL

        adapterCollectionChatBot = ChatAdapter(baseContext)
        this.view_chatbot_recyclerview?.layoutManager = llm
        this.view_chatbot_recyclerview?.adapter = adapterCollectionChatBot

        // Logged on every onCreate, before the chat graph is parsed.
        utilAnalyticTracker.logEvent(
            "login_detikID", BundleFactory.createBundle(
                "event_category",
                "Onboarding"
            )
        )

        val presenter = getPresenterChatBot()
        try {
            // Onboarding conversation: each answer points to the question that follows it
            val chatFlow = JSONTokener(
                "{\n  \"questions\": {\n    \"q1\": {\n      \"value\": \"HaiBunda! \\\\n \\\\n Sharing time!\n \\\\nBubun bisa mengatur info perkembangan keadaan Bunda, lho. Ketahui fase kehamilan, program hamil, atau fase anak, yuk!\",\n      \"answers\": [\n        \"a1\"\n      ]\n    },\n    \"q2\": {\n      \"value\": \"Apakah Bunda saat ini sedang hamil?\",\n      \"answers\": [\n        \"a2-1\",\n        \"a2-2\"\n      ]\n    },\n    \"q_sh1\": {\n      \"value\": \"Wah, senang banget dengar Bunda sedang hamil. Selamat ya, Bun! Kasih tahu Bubun dong, sudah tahu Hari Prediksi Lahir (HPL) Si Kecil belum?\",\n      \"answers\": [\n        \"a_sh1-1\",\n        \"a_sh1-2\"\n      ]\n    },\n    \"q_bh1\": {\n      \"value\": \"Jangan khawatir, Bun, kalau belum hamil. Apakah Bunda sedang Program Hamil?\",\n      \"answers\": [\n        \"a_bh1-1\",\n        \"a_bh1-2\"\n      ]\n    },\n    \"q_hpl1\": {\n      \"value\": \"Masukkan Tanggal HPL si kecil.\",\n      \"answers\": [\n        \"a_hpl_cal\"\n      ]\n    },\n    \"q_hpht1\": {\n      \"value\": \"Bunda tetap bisa mengetahui Hari Prediksi Lahir (HPL) dengan memasukkan Hari Pertama Haid Terakhir (HPHT) kok.\",\n      \"answers\": [\n        \"a_hpht_cal\"\n      ]\n    },\n    \"q_anak1\": {\n      \"value\": \"Bunda sudah memiliki buah hati belum? Bunda bisa mengetahui Fase Anak juga di aplikasi ini lho.\",\n      \"answers\": [\n        \"a_anak1-1\",\n        \"a_anak1-2\"\n      ]\n    },\n    \"q_anak2\": {\n      \"value\": \"Nah, ketahui Fase Anak bersama Bubun, yuk. Bunda bisa memasukkan tanggal lahir Si Kecil, lho. Tenang, Bun, Si Kakak juga bisa ditambahkan nanti kok.\",\n      \"answers\": [\n        \"a_anak_cal\"\n      ]\n    },\n    \"q_anak_final\": {\n      \"value\": \"Terima kasih telah meluangkan waktu bersama Bubun. Selanjutnya, pantau perkembangan fase yang telah Bunda pilih, yuk!\",\n      \"answers\": [\n        \"a_cek_fase\"\n      ]\n    }\n  },\n  \"answers\": {\n    \"a1\": {\n      \"value\": \"Oke, Bun!\",\n      \"type\": \"string\",\n      \"next_question\": \"q2\"\n    },\n    \"a2-1\": {\n      \"value\": \"Sedang Hamil\",\n      \"type\": \"string\",\n      \"next_question\": \"q_sh1\"\n    },\n    \"a2-2\": {\n      \"value\": \"Belum Hamil\",\n      \"type\": \"string\",\n      \"next_question\": \"q_bh1\"\n    },\n    \"a_sh1-1\": {\n      \"value\": \"Sudah Tahu HPL\",\n      \"type\": \"string\",\n      \"next_question\": \"q_hpl1\"\n    },\n    \"a_sh1-2\": {\n      \"value\": \"Belum Tahu HPL\",\n      \"type\": \"string\",\n      \"next_question\": \"q_hpht1\"\n    },\n    \"a_bh1-1\": {\n      \"value\": \"Iya sedang Program Hamil, Bun\",\n      \"next_question\": \"q_anak1\",\n      \"type\": \"save_param\",\n      \"param\": \"is_program_hamil\",\n      \"param_value\": true\n    },\n    \"a_bh1-2\": {\n      \"value\": \"Tidak Program Hamil\",\n      \"type\": \"save_param\",\n      \"next_question\": \"q_anak1\",\n      \"param\": \"is_program_hamil\",\n      \"param_value\": false\n    },\n    \"a_hpl_cal\": {\n      \"value\": \"Masukkan Tanggal HPL\",\n      \"type\": \"calendar\",\n      \"param\": \"date_hpl\",\n      \"next_question\": \"q_anak1\"\n    },\n    \"a_hpht_cal\": {\n      \"value\": \"Masukkan Tanggal HPHT\",\n      \"type\": \"calendar\",\n      \"param\": \"date_hpht\",\n      \"next_question\": \"q_anak1\"\n    },\n    \"a_anak1-1\": {\n      \"value\": \"Sudah, Bun\",\n      \"type\": \"string\",\n      \"next_question\": \"q_anak2\"\n    },\n    \"a_anak1-2\": {\n      \"value\": \"Belum, Bun\",\n      \"type\": \"string\",\n      \"next_question\": \"q_anak_final\"\n    },\n    \"a_anak_cal\": {\n      \"value\": \"Masukkan Tanggal Lahir\",\n      \"type\": \"calendar\",\n      \"param\": \"date_anak\",\n      \"next_question\": \"q_anak_final\"\n    },\n    \"a_cek_fase\": {\n      \"value\": \"Cek Fase Bunda\",\n      \"type\": \"string\",\n      \"next_question\": \"finish\"\n    }\n  }\n}"
            ).nextValue() as JSONObject
            // Each question maps its id to a value text and an answers array of answer ids. Each
            // answer maps its id to a value, a type, a next_question id and, for some answers, a
            // param and a param_value. The presenter keeps both maps, and loading later questions
            // uses the next_question ids.
            presenter.questions = chatFlow.getJSONObject("questions")
            presenter.answers = chatFlow.getJSONObject("answers")
            // getJSONObject throws JSONException for a missing key, so past these lines question1
            // and question2 are non-null, and the !! below cannot fail.
            presenter.question1 = presenter.questions?.getJSONObject("q1")
            presenter.question2 = presenter.questions?.getJSONObject("q2")

            // The text of q2 is passed as the questionId argument of showQuestion, which never
            // reads that argument. Only q1's text and q1's answers are shown here.
            val questionText1 = presenter.question1?.get("value") as String
            val questionText2 = presenter.question2?.get("value") as String

            // Collects q1's answer ids in array order. In the current graph that is the single id
            // a1.
            val answerIds = ArrayList<String>()
            val answerArray = presenter.question1!!.getJSONArray("answers")
            for (i in 0 until answerArray.length()) {
                answerIds.add(answerArray.getString(i))
            }

            val answersJson = presenter.answers as JSONObject
            val answerList = ArrayList<ModelItemAnswer>()
            answerIds.forEach { answerId ->
                val answer = answersJson.getJSONObject(answerId)
                // param stays empty for answers without a param key, for example a1 and the other
                // string answers. get throws JSONException for a missing key, and the catch
                // swallows it.
                var param = ""
                try {
                    param = answer.get("param") as String
                } catch (e: Exception) {
                    // not every answer carries a parameter
                }

                // The JSON type string is mapped to the view type number that onAnswerClick
                // switches on: string gives 3, save_param gives 5, and anything else (calendar
                // here) gives 4. Example: a_bh1-1 has type save_param, so it gets type 5 with
                // paramValue true. a_hpl_cal has type calendar, so it gets type 4, param date_hpl
                // and paramValue false.
                val type: Int
                val paramValue: Boolean
                if ((answer.get("type") as String) == "string") {
                    type = 3
                    paramValue = false
                } else if ((answer.get("type") as String) == "save_param") {
                    type = 5
                    // The cast holds for the save_param answers in the graph, which store a JSON
                    // boolean. A non-boolean value would throw ClassCastException, which the
                    // JSONException catch does not handle.
                    paramValue = answer.get("param_value") as Boolean
                } else {
                    type = 4
                    paramValue = false
                }

                // Every answer starts with an empty textDate. The next_question cast throws if an
                // answer lacks that key, which stops the whole list.
                answerList.add(
                    ModelItemAnswer(
                        answer.get("value") as String,
                        type,
                        answer.get("next_question") as String,
                        param,
                        paramValue,
                        ""
                    )
                )
            }

            (presenter.view as ChatBotView?)?.showQuestion(questionText1, questionText2, answerList)
        } catch (e: JSONException) {
            // Only JSONException is caught. On a parse error the stack trace is printed and
            // nothing is shown.
            e.printStackTrace()
        }
    }

    /**
     * Appends the question as a type 1 entry, then copies each answer into a ModelItemChat and
     * hands the list to the tag view as the tappable options. questionId is not read. Unlike
     * showQuestionAtEnd, this does not scroll the list.
     */
    override fun showQuestion(
        questionText: String?,
        questionId: String?,
        answers: ArrayList<ModelItemAnswer>
    ) {
        adapterCollectionChatBot.messages.add(ModelItemChat(1, questionText, "", "", false, ""))
        adapterCollectionChatBot.notifyDataSetChanged()

        val chatList = ArrayList<ModelItemChat>()
        // Each copy keeps the answer's type, nextQuestion, param and paramValue. The tag view can
        // then pass these back through onAnswerClick unchanged.
        answers.forEach { t ->
            chatList.add(
                ModelItemChat(
                    t.type,
                    t.value,
                    t.nextQuestion,
                    t.param,
                    t.paramValue,
                    t.textDate
                )
            )
        }

        this.view_chatbot_tagview?.showTags(chatList)
    }

    /**
     * Same as showQuestion, but it also scrolls to the newest message after the question is added.
     * The scroll runs after notifyDataSetChanged, so the last index (size - 1) is the question
     * just appended.
     */
    override fun showQuestionAtEnd(
        questionText: String?,
        answers: ArrayList<ModelItemAnswer>
    ) {
        adapterCollectionChatBot.messages.add(ModelItemChat(1, questionText, "", "", false, ""))
        adapterCollectionChatBot.notifyDataSetChanged()

        view_chatbot_recyclerview.scrollToPosition(adapterCollectionChatBot.messages.size - 1)

        val chatList = ArrayList<ModelItemChat>()
        answers.forEach { t ->
            chatList.add(
                ModelItemChat(
                    t.type,
                    t.value,
                    t.nextQuestion,
                    t.param,
                    t.paramValue,
                    t.textDate
                )
            )
        }

        this.view_chatbot_tagview?.showTags(chatList)
    }

    /**
     * Handles one tapped answer in fixed order: log analytics, append the answer bubble, persist
     * according to type and param, clear the current tags, and then route on nextQuestionId.
     * valueSelected must be non-null: with null the let returns null and the !! throws before
     * anything is recorded.
     */
    override fun onAnswerClick(
        valueSelected: String?,
        nextQuestionId: String?,
        type: Int?,
        param: String?,
        paramValue: Boolean,
        textDate: String?
    ) {
        // Only the first check ignores case. The other checks are case-sensitive substring
        // matches, so a label such as "Iya sedang Program Hamil, Bun" matches none of them and
        // logs no event.
        if (valueSelected?.let { it.contains("Oke, Bun", ignoreCase = true) }!!) {
            utilAnalyticTracker.logEvent(
                "tap_okebun",
                BundleFactory.createBundle("event_category", "Personalization - Fase Bunda")
            )
        } else if (valueSelected.contains("Sedang Hamil")) {
            utilAnalyticTracker.logEvent(
                "tap_sedang_hamil",
                BundleFactory.createBundle(
                    "event_category",
                    "Personalization - Fase Bunda"
                )
            )
        } else if (valueSelected.contains("Belum Hamil")) {
            utilAnalyticTracker.logEvent(
                "tap_belum_hamil",
                BundleFactory.createBundle(
                    "event_category",
                    "Personalization - Fase Bunda"
                )
            )
        } else if (valueSelected.contains("Tidak Program Hamil")) {
            utilAnalyticTracker.logEvent(
                "tap_tidak_program_hamil",
                BundleFactory.createBundle(
                    "event_category",
                    "Personalization - Fase Bunda"
                )
            )
        }

        // The picked answer is stored as a type 2 entry. For calendar answers valueSelected is the
        // date text that the branches below parse. textDate comes from the tag view unchanged.
        adapterCollectionChatBot.messages.add(
            ModelItemChat(
                2,
                valueSelected,
                nextQuestionId,
                "",
                false,
                textDate
            )
        )
        adapterCollectionChatBot.notifyDataSetChanged()

        // Type 5 (save_param) goes to the else branch. Only type 4 (calendar) with a non-null
        // param writes dates. Type 3 answers, a null type, and an unknown param persist nothing
        // here.
        when {
            type != 5 -> {
                when {
                    type == 4 -> {
                        when {
                            param != null -> {
                                when (param) {
                                    "date_hpl" -> {
                                        // valueSelected is parsed as dd/MM/yyyy into epoch
                                        // milliseconds, and that value is kept as a decimal
                                        // string. A text that does not parse throws
                                        // ParseException, which nothing in this method catches.
                                        val _sdf = SimpleDateFormat("dd/MM/yyyy")
                                        val _date = valueSelected?.let { _sdf.parse(it) }
                                        val _dateHpl = "${_date?.time}"

                                        // The weeks value is computed from the millisecond string,
                                        // and the same string is saved as the pregnancy date, both
                                        // through SessionPrefs and the static prefStore. Type 2
                                        // marks a date entered as HPL.
                                        getPresenterChatBot().sessionPrefs.setUsiaKehamilan(
                                            getPresenterChatBot().dateFormatter.weeksLeftFromTimestamp(
                                                _dateHpl
                                            )
                                        )
                                        getPresenterChatBot().sessionPrefs.setUsiaKehamilanDate(_dateHpl)
                                        SessionPrefs.prefStore?.putValue(
                                            "user_usia_kehamilan_date",
                                            "${_date?.time}"
                                        )
                                        getPresenterChatBot().sessionPrefs.setTipeKehamilan(2)
                                    }
                                    "date_hpht" -> {
                                        // Any failure in this branch, such as fewer than three
                                        // parts or a non-numeric part, is swallowed. Writes that
                                        // ran before the failure stay saved; for example,
                                        // setUsiaKehamilan has already run if the later steps
                                        // fail.
                                        try {
                                            //0 = date
                                            //1 = month
                                            //2 = year
                                            val _date_hpht = valueSelected!!.split("/")

                                            // The parts are passed as day, month, year. Because
                                            // toInt is used, a zero-padded part such as 05 becomes
                                            // 5.
                                            val calHpht =
                                                getPresenterChatBot().dateFormatter.weeksLeftFromDate(
                                                    _date_hpht[0].toInt(),
                                                    _date_hpht[1].toInt(),
                                                    _date_hpht[2].toInt()
                                                )

                                            getPresenterChatBot().sessionPrefs.setUsiaKehamilan(calHpht)

                                            // The parts are rebuilt without leading zeros. The
                                            // lenient default of SimpleDateFormat still parses
                                            // this text with dd/MM/yyyy.
                                            val _dateHpht = "${_date_hpht[0].toInt()}/${_date_hpht[1].toInt()}/${_date_hpht[2].toInt()}"
                                            var _calHpht: String
                                            try {
                                                @SuppressLint("SimpleDateFormat") val _sdf =
                                                    SimpleDateFormat("dd/MM/yyyy")
                                                val _date = _sdf.parse(_dateHpht)
                                                _calHpht = "${_date?.time}"
                                            } catch (ex: Exception){
                                                // If the rebuilt text cannot be parsed, the saved
                                                // date falls back to the string "0".
                                                _calHpht = "0"
                                            }

                                            getPresenterChatBot().sessionPrefs.setUsiaKehamilanDate(_calHpht)
                                            // Unlike the HPL branch, prefStore receives the
                                            // rebuilt d/M/yyyy text here, while
                                            // setUsiaKehamilanDate receives the millisecond
                                            // string.
                                            SessionPrefs.prefStore?.putValue(
                                                "user_usia_kehamilan_date",
                                                _dateHpht
                                            )

                                            // Type 1 marks a date derived from HPHT, as opposed to
                                            // type 2 for HPL.
                                            getPresenterChatBot().sessionPrefs.setTipeKehamilan(1)
                                        } catch (e: Exception) {

                                        }
                                    }
                                    "date_anak" -> {
                                        // The child's birth date is parsed as dd/MM/yyyy and
                                        // appended as a millisecond string.
                                        val _sdf =
                                            SimpleDateFormat("dd/MM/yyyy")
                                        val _date = valueSelected?.let { _sdf.parse(it) }
                                        val _dateAnak = "${_date?.time}"

                                        // With a null stored list, the date is appended to a fresh
                                        // list. If getAnakList throws, list is still the fresh
                                        // empty one, so the saved list then holds only the new
                                        // date. The same date entered twice is appended twice.
                                        var list = ArrayList<String>()
                                        try {
                                            list = getPresenterChatBot().sessionPrefs.getAnakList() ?: list
                                            list.add(_dateAnak)

                                        } catch (e: Exception){
                                            list.add(_dateAnak)
                                        }
                                        getPresenterChatBot().sessionPrefs.setAnakList(list)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                when {
                    param != null -> {
                        when (param) {
                            "is_program_hamil" -> {
                                // Choosing the programme saves the flag text and the current time
                                // in whole seconds since the epoch. Unlike the date branches, this
                                // is seconds, not milliseconds. Declining saves an empty flag and
                                // leaves any earlier date unchanged.
                                if (paramValue) {
                                    getPresenterChatBot().sessionPrefs.setProgramHamil("PROGRAM_HAMIL")
                                    val seconds: String = (System.currentTimeMillis() / 1000).toString()
                                    getPresenterChatBot().sessionPrefs.setProgramHamilDate(seconds)
                                } else {
                                    getPresenterChatBot().sessionPrefs.setProgramHamil("")
                                }
                            }
                        }
                    }
                }
            }
        }

        // The previous options are cleared before anything new is shown, so only the next
        // question's answers stay tappable.
        this.view_chatbot_tagview?.let {
            it.chatAnswers.clear()
            it.removeAllViews()
        }

        // For finish, a single type 3 tag is shown whose next id is finish_chat. Tapping it comes
        // back here and takes the first branch below.
        if (nextQuestionId == "finish") {

            view_chatbot_recyclerview.scrollToPosition(adapterCollectionChatBot.messages.size - 1)

            val chatList = ArrayList<ModelItemChat>()
            chatList.add(
                ModelItemChat(
                    3,
                    "Cek Fase Bunda",
                    "finish_chat",
                    "",
                    false,
                    ""
                )
            )

            this.view_chatbot_tagview?.showTags(chatList)
        }

        var intent: Intent
        // Tracing a_cek_fase from the graph: its value is "Cek Fase Bunda" and its next id is
        // finish. The tag above is shown, and then the valueSelected branch below opens
        // ActivityLogin and finishes in the same call. Any other id, including finish with a
        // different label, is passed to loadQuestion.
        if (nextQuestionId == "finish_chat") {

            intent = Intent(this, ActivityLogin::class.java)
            intent.action = "action_home"
            startActivity(intent)
            finish()

        } else if (valueSelected == "Cek Fase Bunda") {

            intent = Intent(this, ActivityLogin::class.java)
            intent.action = "action_home"
            startActivity(intent)
            finish()
        } else {
            // Any exception from loadQuestion is swallowed. The tags were already cleared above,
            // so a failed load leaves no answer options on screen.
            try {
                getPresenterChatBot().loadQuestion(nextQuestionId)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Back does not call super. It always opens ActivityLogin with the action_home action and
     * finishes this screen. The isTaskRoot result is not used. overridePendingTransition(0, 0)
     * after finish suppresses the exit animation.
     */
    override fun onBackPressed() {
        isTaskRoot
        val intent = Intent(this, ActivityLogin::class.java)
        intent.action = "action_home"

        startActivity(intent)
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * The toolbar's up arrow is routed to onBackPressed. The method returns false even when it
     * handled the item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return false
    }

    override fun onDestroy() {
        // Undoes attachView from onCreate, so the presenter no longer holds this destroyed
        // activity.
        getPresenterChatBot().view = null
        super.onDestroy()
    }

}
