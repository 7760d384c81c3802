package common.View;

/**
 * Tryb rozgrywki.
 */
public enum GameMode 
{
	/**
	 * Chooses the kind of game: challenge or story.
	 */
	Challenge,									// wyzwanie
	Story,										// fabula
};
