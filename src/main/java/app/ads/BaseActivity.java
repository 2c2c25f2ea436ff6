package app.ads;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of both screens.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Answers given in the test so far.
     */
    public static int testAnswerCount;

    /**
     * Called last in each screen's onCreate. The ad service is not part of this build, so there
     * is nothing more to set up.
     */
    public void finishSetup() {
    }
}
