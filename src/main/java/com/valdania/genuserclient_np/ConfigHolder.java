package com.valdania.genuserclient_np;

import com.valdania.genuserclient_np.config.AppConfig2;

/**
 * The init info under the name the offline start (IniConfigHandler) and the booking notice use.
 * Its fields are AppConfig2's own static fields, so both names hold one value.
 */
public final class ConfigHolder extends AppConfig2 {
	private ConfigHolder() {
	}
}
