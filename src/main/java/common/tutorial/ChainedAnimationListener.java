package common.tutorial;

/**
 * When the word's animation ends, the word text beside it plays its own once.
 */
class ChainedAnimationListener extends FollowUpAnimationListener {

    ChainedAnimationListener(TutorialBuilder owner, org.andengine.c.f.a_2 wordText) {
        // Adds nothing to FollowUpAnimationListener; only the type differs.
        super(owner, wordText);
    }
}
