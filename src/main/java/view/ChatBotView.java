package view;

import java.util.ArrayList;

import model.ModelItemAnswer;

/**
 * The onboarding chat: shown each question of the script with the answers that can be picked.
 */
public interface ChatBotView {
    void showQuestion(String questionText, String questionId, ArrayList<ModelItemAnswer> answers);

    /** Shows a later question and scrolls the chat to it. */
    void showQuestionAtEnd(String questionText, ArrayList<ModelItemAnswer> answers);
}
