package common.View;

/**
 * Tryb rozgrywki.
 * Chooses the kind of game: challenge or story.
 */
public enum GameMode 
{
	Challenge,									// wyzwanie
	Story,										// fabula
};
