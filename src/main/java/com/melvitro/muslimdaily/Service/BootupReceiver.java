/*
 * Starts MainBgService each time this receiver gets a broadcast, whatever the intent's action,
 * using the receiving context.
 */
package com.melvitro.muslimdaily.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootupReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent(context, MainBgService.class);
        context.startService(i);
    }
}
