package common.tutorial;

/**
 * Shows the mission hint's hidden warning line and fades it in.
 */
class WarningTextFadeModifier extends BackgroundFadeModifier {

    WarningTextFadeModifier(TutorialBuilder owner, float duration, float from, float to, org.andengine.e.g.a.p ease) {
        // Adds nothing to BackgroundFadeModifier; the item must be an org.andengine.c.c_2.
        super(owner, duration, from, to, ease);
    }
}
