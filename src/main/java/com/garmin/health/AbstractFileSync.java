/*
 * Deprecated sync callback base that answers its inherited queries with fixed defaults: an empty
 * endpoint list, and null labels and unit name.
 */
package com.garmin.health;

import java.util.Collections;
import java.util.List;

@Deprecated
public abstract class AbstractFileSync extends SyncQueryCallback implements LegacyDataProvider {
	
	@Override
	public List<String> getEndpoints(long deviceUnitId) {
		return Collections.emptyList();
	}

	@Override
	public String getModel() {
		// Gives "Block" only when a subclass overrides isBlockMode to return true; otherwise
		// "Normal".
		return isBlockMode() ? "Block" : "Normal";
	}
	
	@Deprecated
	protected boolean isBlockMode() {
		return false;
	}

	@Override
	public List<String> getLabels(long deviceUnitId) {
		return null;
	}

	@Override
	public String getUnitName() {
		return null;
	}

}
