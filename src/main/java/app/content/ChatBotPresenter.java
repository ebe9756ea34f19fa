package app.content;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.core.DateFormatter;
import app.storage.SessionPrefs;
import model.ModelItemAnswer;
import view.ChatBotView;

/**
 * Presenter of the onboarding chat: walks the scripted questions ({@link #questions}, {@link #answers})
 * that the screen hands it; the screen saves the answers through {@link #sessionPrefs}.
 */
public final class ChatBotPresenter extends BasePresenter<ChatBotView> {
    public final SessionPrefs sessionPrefs;
    public final DateFormatter dateFormatter = new DateFormatter();
    public JSONObject questions;
    public JSONObject answers;
    public JSONObject question1;
    public JSONObject question2;

    public ChatBotPresenter(SessionPrefs sessionPrefs) {
        this.sessionPrefs = sessionPrefs;
    }

    /** Shows the question with the given id and its answers; throws for an id the script lacks. */
    public void loadQuestion(String questionId) throws JSONException {
        JSONObject question = questions.getJSONObject(questionId);
        JSONArray answerIds = question.getJSONArray("answers");
        ArrayList<ModelItemAnswer> answerList = new ArrayList<>();
        for (int i = 0; i < answerIds.length(); i++) {
            JSONObject answer = answers.getJSONObject(answerIds.getString(i));
            String type = answer.getString("type");
            // as the screen reads the first question: 3 a plain answer, 5 a saved setting, 4 a date
            int kind = type.equals("string") ? 3 : type.equals("save_param") ? 5 : 4;
            answerList.add(new ModelItemAnswer(answer.getString("value"), kind, answer.getString("next_question"),
                    answer.optString("param"), answer.optBoolean("param_value"), ""));
        }
        if (view != null) {
            view.showQuestionAtEnd(question.getString("value"), answerList);
        }
    }
}
