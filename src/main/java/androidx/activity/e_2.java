package androidx.activity;

import com.brinera.itrafficsigns.MainActivity;

/**
 * Posted by the main screen's first back press: two seconds later the press is forgotten.
 */
public final class e_2 implements Runnable {

    private final MainActivity activity;

    /**
     * The int names the task's job in the shrunk code; this one has a single job.
     */
    public e_2(int job, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
