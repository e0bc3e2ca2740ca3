/*
 * Scrolls one view horizontally from arg1 to arg2 with self-sent messages 10 ms apart. The first
 * message, taken while stepSize is 0, reads obj, start and target. Each message after that adds
 * stepSize to currentX, redraws the list, and ends by clamping to the target and calling reset
 * once the target is passed.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class WdfwSwipeScrollHandler extends Handler {
    int currentX;

    final wdfwSwipeListView swipeListView;

    /**
     * 每次执行的步长
     */
    int stepSize = 0;

    int targetX;

    View targetView;

    /**
     * 操作是否已经发起
     */
    private boolean running = false;

    WdfwSwipeScrollHandler(wdfwSwipeListView listView) {
        this.swipeListView = listView;
    }

    private void reset() {
        this.running = false;
        this.stepSize = 0;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if (this.stepSize == 0) {
            if (this.running) {
                return;
            }

            this.running = true;
            this.targetView = (View) message.obj;

            this.currentX = message.arg1;
            this.targetX = message.arg2;
            // Ten percent of targetX minus currentX, truncated: 0 to 300 gives 30, and a 95 px
            // move gives 9. A distance of at least 10 gives a step of at least 1, and shorter
            // distances snap below.
            this.stepSize = (int) ((this.targetX - this.currentX) * 10 * 1.0 / 100.0);
            if (this.stepSize < 0 && this.stepSize >= 0) {
                this.stepSize = -1;
            } else if (this.stepSize > 0 && this.stepSize <= 0) {
                this.stepSize = 1;
            }

            if (Math.abs(this.targetX - this.currentX) < 10) {
                this.targetView.scrollTo(this.targetX, 0);
                reset();
                return;
            }
        }
        this.currentX += this.stepSize;
        // 是否完成滑动
        boolean finished = false;
        // Landing exactly on the target takes one more message. From 0 to 300 by 30, the eleventh
        // message reaches 330, which is clamped to 300.
        if ((this.stepSize > 0 && this.currentX > this.targetX)
                || (this.stepSize < 0 && this.currentX < this.targetX)) {
            finished = true;
        }
        if (finished) {
            this.currentX = this.targetX;
        }
        this.targetView.scrollTo(this.currentX, 0);
        this.swipeListView.invalidate();
        if (!finished) {
            // The empty message has no obj, which is fine because a non-zero stepSize skips the
            // setup branch.
            sendEmptyMessageDelayed(0, 10L);
        } else {
            reset();
        }
    }
}
