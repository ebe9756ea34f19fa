package view;

/**
 * The start screen: told which screen follows it.
 */
public interface SplashView {
    /** The walkthrough has not been finished yet. */
    void onFirstStep();

    /** The walkthrough has been finished before. */
    void onSecondStep();
}
