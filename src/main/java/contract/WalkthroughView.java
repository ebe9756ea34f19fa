package contract;

/**
 * The walkthrough screen, told which button its current slide shows.
 */
public interface WalkthroughView {
    void showNextButton(int position);

    void showSkipButton();
}
