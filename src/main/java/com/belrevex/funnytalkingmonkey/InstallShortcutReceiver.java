/*
 * Accepts broadcasts and ignores them, because onReceive has an empty body and acts on no intent.
 */
package com.belrevex.funnytalkingmonkey;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InstallShortcutReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

	}

}
