package common.tutorial;

/**
 * When the picture's animation ends, the word text beside it plays its own once.
 */
class FollowUpAnimationListener implements org.andengine.c.f.b_2 {

    final TutorialBuilder owner;
    final org.andengine.c.f.a_2 wordText;

    FollowUpAnimationListener(TutorialBuilder owner, org.andengine.c.f.a_2 wordText) {
        this.owner = owner;
        this.wordText = wordText;
    }

    @Override
    public void onAnimationStarted(org.andengine.c.f.a_2 sprite) {
    }

    @Override
    public void onAnimationFinished(org.andengine.c.f.a_2 sprite) {
        // Plays at 100 ms a frame and passes no listener of its own.
        wordText.a(100L, null);
    }
}
