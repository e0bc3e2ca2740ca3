/*
 * Message list screen filled with locally built sample items rather than fetched data. onCreate
 * builds four items, shuffles them and gives the list to a MessageAdapter on a pull-to-refresh
 * list that allows both directions. A pull down reshuffles the current items and a pull up appends
 * four more; each then posts a delayed message to MessageHandler. refreshState, put back to 0
 * through endRefresh, stops a second pull from changing the data while one is pending.
 */
package com.valroza.mty.activitys.user;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.SwipeBackActivity;
import com.valroza.mty.adapter.MessageAdapter;
import com.valroza.mty.model.MessageItem;
import com.umeng.analytics.MobclickAgent;
import com.view.pulltorefresh.PullToRefreshListView;
import com.view.pulltorefresh.RefreshListener;
import com.view.pulltorefresh.RefreshMode;

import java.util.ArrayList;
import java.util.Collections;

public class UserMessageActivity extends SwipeBackActivity implements RefreshListener {

    private Handler handler = new MessageHandler(this);
    PullToRefreshListView listView;
    MessageAdapter adapter;
    /**
     * The same list object goes to the adapter and to every setMessages call, so reshuffling or
     * appending here changes what the adapter holds.
     */
    private ArrayList messages;

    /**
     * 返回
     */
    public void Back(View view) {
        finish();
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_message);
        Mty_Application.activities.add(this);
        adjustForStatusBar(findViewById(R.id.statusLayout));
        messages = new ArrayList();
        MessageItem messageItem;
        // 假数据代码
        for (int i = 0; i < 4; i++) {
            messageItem = new MessageItem();
            messageItem.setTitle("乐途资讯");
            // i % 4 with i from 0 to 3 gives ids "0" to "3"; every batch repeats those same ids.
            messageItem.setId(i % 4 + "");
            messageItem.setDate("2016.10.5");
            messageItem.setContent("享受全程10元立减优惠");
            messages.add(messageItem);
        }
        Collections.shuffle(messages);
        listView = findViewById(R.id.message_listview);
        adapter = new MessageAdapter(this, messages);
        listView.setAdapter(adapter);
        // 设置刷新模式为下拉和上拉
        listView.setMode(RefreshMode.BOTH);
        // 刷新事件监听器
        listView.setOnRefreshListener(this);
    }

    /**
     * 页面销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Mty_Application.activities.remove(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(UserMessageActivity.this);
        MobclickAgent.onPageEnd("user_message");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("user_message");

    }

    /**
     * 页面刷新
     */
    int refreshState;

    // 刷新结束，回到空闲状态
    static void endRefresh(UserMessageActivity activity) {
        // Package-private and static so another class in this package can end the refresh; until
        // it runs, later pulls skip their data change but still post their message.
        activity.refreshState = 0;
    }

    @Override
    public final void onPullDownToRefresh() {
        // refreshState 0 means idle and -1 means refreshing. The delayed message is posted even
        // when the state is not 0. Code 600 here and 200 in onPullUpToRefresh let MessageHandler
        // tell the two cases apart.
        if (refreshState == 0) {
            refreshState = -1;//标识刷新状态中
            Collections.shuffle(messages);
            // Hands the same, now reordered list back to the adapter.
            adapter.setMessages(messages);
        }
        handler.sendEmptyMessageDelayed(600, 1000);//一秒后执行的操作
    }

    @Override
    public final void onPullUpToRefresh() {
        if (refreshState == 0) {
            refreshState = -1;//标识刷新状态中
            ArrayList tempMessages = new ArrayList();
            MessageItem messageItem;
            // 假数据代码
            for (int i = 0; i < 4; i++) {
                messageItem = new MessageItem();
                messageItem.setTitle("乐途资讯");
                messageItem.setId(i % 4 + "");
                messageItem.setDate("2016.10.5");
                messageItem.setContent("享受全程10元立减优惠");
                tempMessages.add(messageItem);
            }
            Collections.shuffle(tempMessages);
            // Appends to the existing list, so each accepted pull-up grows it by four: 4, then 8,
            // then 12.
            messages.addAll(tempMessages);
            adapter.setMessages(messages);
        }
        handler.sendEmptyMessageDelayed(200, 1000);//一秒后执行的操作
    }
}
