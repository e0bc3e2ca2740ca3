/*
 * Redraw loop for an LJYB_View: each message posts an invalidate and schedules the next message
 * after view.maxStep.
 */
package com.view;

import android.os.Handler;
import android.os.Message;

final class RedrawLoopHandler extends Handler {
    final LJYB_View view;
    
    RedrawLoopHandler(LJYB_View view) {
    	this.view = view;
    }

    /**
     * 发送下一次重绘消息的时间间隔
     */
    public final void scheduleDelayed(long delay) {
        // Removing the pending message first keeps at most one queued; a delay of 0 leaves none,
        // which stops the loop.
        this.removeMessages(0);
        if(delay!=0) {
        	this.sendMessageDelayed(this.obtainMessage(0), delay);
        }
    }
    
    @Override
    public final void handleMessage(Message msg) {        
        //执行图片绘制
        view.postInvalidate();
        scheduleDelayed(view.maxStep);
    }
}
