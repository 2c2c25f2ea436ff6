package com.brinera.itrafficsigns;

/**
 * Posted by the main screen's first back press: two seconds later the press is forgotten.
 */
public final class BackPressReset implements Runnable {

    private final MainActivity activity;

    public BackPressReset(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The next back press then counts as a first press again.
        activity.backPressedOnce = false;
    }
}
