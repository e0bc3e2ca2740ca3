/*
 * Sleeps 3000 ms, so it must run off the main thread, then sends 998, which makes
 * UserSettingHandler close the dialog and show the cache size; an interrupt still sends it.
 */
package com.valroza.mty.activitys.user;

final class UserSettingDelayTask implements Runnable{
	final UserSettingActivity activity;
    UserSettingDelayTask(UserSettingActivity activity)
    {
        this.activity = activity;
    }
    
    public void run()
    {
        try
        {
            Thread.sleep(3000L);
        }
        catch(InterruptedException interruptedexception)
        {
            interruptedexception.printStackTrace();
        }
        activity.handler.sendEmptyMessage(998);
    }
}
