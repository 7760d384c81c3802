package common.assets;

/**
 * The level's submit button: scores the selected word.
 */
class SubmitWordListener implements org.andengine.c.f.e {

    final GameStage owner;

    SubmitWordListener(GameStage owner) {
        this.owner = owner;
    }

    @Override
    public void a(org.andengine.c.f.d button, float x, float y) {
        // Scores the selection, or drops it if the dictionary lacks the word.
        owner.submitWord();
    }
}
