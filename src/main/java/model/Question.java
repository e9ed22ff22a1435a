/*
 * One mutable question record used two ways: built from downloaded JSON through the six-argument
 * constructor, which leaves id at 0, or rebuilt from a Parcel. writeToParcel and CREATOR must
 * handle the same eight values in the same order, since a Parcel stores no field names.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A quiz question row of quiz_questions: three options and the number (1 to 3) of the right one.
 * Parcelable, so a round's question list survives the activity being recreated.
 */
public final class Question implements Parcelable {
    public int id;
    public String question;
    public String option1;
    public String option2;
    public String option3;
    public int answerNr;
    public String difficulty;
    public int categoryID;

    /**
     * Leaves every field at its default, for CREATOR to fill one by one.
     */
    public Question() {
    }

    /**
     * The downloaded questions carry no difficulty; they get "Easy", the only difficulty that the
     * start dialog asks for.
     */
    public Question(String question, String option1, String option2, String option3, int answerNr, int categoryID) {
        this.question = question;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.answerNr = answerNr;
        this.difficulty = "Easy";
        this.categoryID = categoryID;
    }

    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            // The reads mirror writeToParcel: int id, four strings, int answerNr, string
            // difficulty, int categoryID. A new field must be added at the same place in both.
            Question q = new Question();
            q.id = in.readInt();
            q.question = in.readString();
            q.option1 = in.readString();
            q.option2 = in.readString();
            q.option3 = in.readString();
            q.answerNr = in.readInt();
            q.difficulty = in.readString();
            q.categoryID = in.readInt();
            return q;
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(question);
        dest.writeString(option1);
        dest.writeString(option2);
        dest.writeString(option3);
        dest.writeInt(answerNr);
        dest.writeString(difficulty);
        dest.writeInt(categoryID);
    }
}
