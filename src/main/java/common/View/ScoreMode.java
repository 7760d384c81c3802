package common.View;

/**
 * Rodzaj punktow.
 * Chooses what the score shows: points or time.
 */
public enum ScoreMode
{
	Points,		// punkty
	Time,		// czas gry
}
