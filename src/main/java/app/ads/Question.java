package app.ads;

/**
 * One question of the test: four offered signs and the sign asked, as indices into the sign lists.
 */
public class Question {

    /**
     * Offered signs in button order 0 to 3. They are distinct, and the one at correctIndex equals
     * askedSign.
     */
    public Integer choiceA;
    public Integer choiceB;
    public Integer choiceC;
    public Integer choiceD;

    /**
     * The sign asked.
     */
    public Integer askedSign;

    /**
     * The button, 0 to 3, that holds the right name.
     */
    public int correctIndex;

    /**
     * The button chosen, or -1 until the question is answered.
     */
    public int selectedIndex = -1;

    public boolean answered;
}
