package common.View;

/**
 * Rodzaj punktow.
 */
public enum ScoreMode
{
	/**
	 * Chooses what the score shows: points or time.
	 */
	Points,		// punkty
	Time,		// czas gry
}
