/*
 * Runnable that takes one step off SmsValidCodeActivity's countdown and redraws its button. It
 * does nothing once the activity is finishing.
 */
package com.valdania.genuserclient_np.activity;

// 倒数计时
class CountdownTask2 implements Runnable
{
    final SmsValidCodeActivity activity;

    CountdownTask2(SmsValidCodeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        if(!activity.isFinishing())
        {
            activity.countdown--;
            activity.updateButton();
        }
    }
}
