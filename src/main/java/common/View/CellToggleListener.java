/*
 * Touch handler that toggles a cell between the aH() values 1 and 0 of its flash sprite. It sets
 * b() and the shadow sprite's d() to match and tells the cell's press listener, if there is one. A
 * cell without a flash sprite is ignored.
 */
package common.View;

class CellToggleListener implements org.andengine.c.f.e {
	final LetterSprite owner;
	final LetterSprite cell;

	CellToggleListener(LetterSprite owner, LetterSprite cell) {
		this.owner = owner;
		this.cell = cell;
	}

	@Override
    public void a(org.andengine.c.f.d button, float localX, float localY) {
		// toggle based on flash sprite state
		if (cell.getFlashSprite() != null && cell.getFlashSprite().aH() == 1)
		{
			cell.getFlashSprite().b(0);
			cell.getShadowSprite().d(false);
			if (cell.getPressListener() != null)
				cell.getPressListener().onDeselected(cell, localX, localY);
		}
		else if (cell.getFlashSprite() != null && cell.getFlashSprite().aH() == 0)
		{
			// DeadEnd and Spy cells keep state 0, yet onSelected still fires for them.
			if (!isBlocking(cell))
			{
				cell.getFlashSprite().b(1);
				cell.getShadowSprite().d(true);
			}
			if (cell.getPressListener() != null)
				cell.getPressListener().onSelected(cell, localX, localY);
		}
	}

	boolean isBlocking(LetterSprite cell) {
		return (cell.getBehavior() == CellType.DeadEnd || cell.getBehavior() == CellType.Spy);
	}

}
