package common.View;

class PopupRestoreListener implements org.andengine.b.b.b.a_2 {
	final GameScene owner;
	
	PopupRestoreListener(GameScene owner) {
		this.owner = owner;
	}

	@Override
	public void a(org.andengine.b.b.b.b_2 event) {
		// Runs the owner's restoreSettings() when the event fires.
		owner.restoreSettings();
	}
	
}
