/*
 * Value object for one chat entry: a type, a message, a follow-up question key, a parameter with
 * its boolean value, and a date text. Equality, hashing and the string form all follow the field
 * order type, message, nextQuestion, param, paramValue, textDate.
 */
package model;

import kotlin.jvm.internal.Intrinsics;

public final class ModelItemChat {
    public Integer type;
    public String message;
    public String nextQuestion;
    public String param;
    public boolean paramValue;
    public String textDate;

    /**
     * The parameters nextquestion and param_value fill nextQuestion and paramValue. Every argument
     * is stored as given, with no checks.
     */
    public ModelItemChat(Integer type,
                         String message,
                         String nextquestion,
                         String param,
                         boolean param_value,
                         String textDate) {
        super();
        this.type = type;
        this.message = message;
        this.nextQuestion = nextquestion;
        this.param = param;
        this.paramValue = param_value;
        this.textDate = textDate;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof ModelItemChat)) return false;
        ModelItemChat chat = (ModelItemChat) other;
        // Intrinsics.areEqual treats two nulls as equal, so a value missing on both sides still
        // matches.
        if(!Intrinsics.areEqual(this.type, chat.type)) return false;
        if(!Intrinsics.areEqual(this.message, chat.message)) return false;
        if(!Intrinsics.areEqual(this.nextQuestion, chat.nextQuestion)) return false;
        if(!Intrinsics.areEqual(this.param, chat.param)) return false;
        if(this.paramValue != chat.paramValue) return false;
        if(!Intrinsics.areEqual(this.textDate, chat.textDate)) return false;
        return true;
    }

    /**
     * Builds the result as ((type * 31 + message) * 31 + ...) * 31 + textDate, with a null field
     * counting as 0. Example: type 2 with a null message gives 2 * 31 = 62, then 62 * 31 = 1922
     * before nextQuestion is added.
     */
    @Override
    public int hashCode() {
        Integer type = this.type;
        int result = type != null ? type.hashCode() : 0;
        result = result * 31;

        String message = this.message;
        result += message != null ? message.hashCode() : 0;
        result = result * 31;

        String nextQuestion = this.nextQuestion;
        result += nextQuestion != null ? nextQuestion.hashCode() : 0;
        result = result * 31;

        String param = this.param;
        result += param != null ? param.hashCode() : 0;
        result = result * 31;

        boolean paramValue = this.paramValue;
        // paramValue adds 1 for true and 0 for false.
        int unionPV = paramValue ? 1 : 0;
        result += unionPV;
        result = result * 31;

        String textDate = this.textDate;
        result += textDate.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ModelItemChat(type=" + this.type + ", message=" + this.message + ", nextQuestion=" + this.nextQuestion + ", param=" + this.param + ", param_value=" + this.paramValue + ", textDate=" + this.textDate + ")";
    }
}
