/*
 * Value object for one answer record: six public mutable fields with field-by-field equality, a
 * matching hash and a readable string form. Equality uses Kotlin's Intrinsics.areEqual, so two
 * null fields count as equal and non-null fields are compared with equals.
 */
package model;

import kotlin.jvm.internal.Intrinsics;

public final class ModelItemAnswer {
    public String value;
    public Integer type;
    public String nextQuestion;
    public String param;
    public boolean paramValue;
    public String textDate;

    public ModelItemAnswer(String value,
                           Integer type,
                           String nextQuestion,
                           String param,
                           boolean paramValue,
                           String textDate) {
        this.value = value;
        this.type = type;
        this.nextQuestion = nextQuestion;
        this.param = param;
        this.paramValue = paramValue;
        this.textDate = textDate;
    }

    /**
     * Compares the fields in declaration order and returns at the first mismatch. paramValue is a
     * primitive, so it is compared with != rather than areEqual.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ModelItemAnswer)) {
            return false;
        }

        ModelItemAnswer item = (ModelItemAnswer) other;

        if (!Intrinsics.areEqual(this.value, item.value)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.type, item.type)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.nextQuestion, item.nextQuestion)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.param, item.param)) {
            return false;
        }

        if (this.paramValue != item.paramValue) {
            return false;
        }

        if (!Intrinsics.areEqual(this.textDate, item.textDate)) {
            return false;
        }

        return true;
    }

    /**
     * Folds each field into the running result as result = (result + fieldHash) * 31, with a null
     * field counting as 0 and paramValue as 1 or 0. Example: value "a" (hash 97) gives 97 * 31 =
     * 3007 before the hash of type is added.
     */
    @Override
    public int hashCode() {
        String value = this.value;
        int result = value != null ? value.hashCode() : 0;
        result = result * 31;

        Integer type = this.type;
        int fieldHash = type != null ? type.hashCode() : 0;
        result = (result + fieldHash) * 31;

        String nextQuestion = this.nextQuestion;
        fieldHash = nextQuestion != null ? nextQuestion.hashCode() : 0;
        result = (result + fieldHash) * 31;

        String param = this.param;
        fieldHash = param != null ? param.hashCode() : 0;
        result = (result + fieldHash) * 31;

        boolean paramValue = this.paramValue;
        // true adds 1 and false adds 0, so two objects that differ only in this flag get different
        // hashes.
        int unionPV = paramValue ? 1 : 0;
        result = (result + unionPV) * 31;

        String textDate = this.textDate;
        fieldHash = textDate.hashCode();
        return result + fieldHash;
    }

    /**
     * The labels nextquestion and param_value differ from the field names, so anything that reads
     * this text must use those labels.
     */
    @Override
    public String toString() {
        return "ModelItemAnswer(value=" + this.value + ", type=" + this.type + ", nextquestion=" + this.nextQuestion + ", param=" + this.param + ", param_value=" + this.paramValue + ", textDate=" + this.textDate + ")";
    }
}
