/*
 * Order screen with three tabs (all, unpaid, traveling) backed by a ViewPager that holds one
 * fragment per tab. onCreate sizes the status-bar spacer and the tab indicator, builds the three
 * fragments in tab order, publishes them and the activity through static fields, and opens on tab
 * 0 without animation. Tab clicks go to OrderTabClickListener and page swipes go to
 * OrderPageChangeListener. The select methods keep currentTab, the highlighted tab text and the
 * pager position in step. onDestroy clears the static fields only while they still refer to this
 * instance.
 */
package com.valroza.mty.activitys.user;

import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.SwipeBackFragmentActivity;
import com.tools.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class UserOrderActivity extends SwipeBackFragmentActivity {
    private FragmentManager fragmentManager;
    /**
     * Public statics reassigned on every onCreate and cleared when that screen is destroyed. Other
     * classes reach the current screen and its fragments through them.
     */
    public static AllOrdersFragment allFragment;
    public static NonPaymentOrdersFragment noPayFragment;
    public static TravelingOrdersFragment travelingFragment;
    public static FragmentActivity instance = null;
    public ViewPager pager;
    private OrderPagerAdapter pagerAdapter;
    private RelativeLayout groupLayout;
    View menuIndicator;
    /**
     * List order is the page index: 0 all, 1 unpaid, 2 traveling, matching the tab arrays and the
     * cases in highlightTab.
     */
    List fragments = new ArrayList();
    /**
     * Each array holds one entry per tab, indexed the same way as the pager pages.
     */
    private RelativeLayout tabLayouts[] = new RelativeLayout[3];
    private TextView tabTexts[] = new TextView[3];
    private View tabLines[] = new View[3];

    /**
     * Index of the selected tab, 0 to 2; the select methods set it before highlighting and moving
     * the pager.
     */
    int currentTab = 0;

    public void Back(View view) {
        finish();
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    private View.OnClickListener tabClickListener = new OrderTabClickListener(this);

    /**
     * Colours the chosen tab's text maingreen and the other two with the normal text colour; an
     * index outside 0 to 2 matches no case and leaves all colours as they were.
     */
    void highlightTab(int index) {
        switch (index) {
            case 0:
                tabTexts[0].setTextColor(getResources().getColor(
                        R.color.maingreen));
                tabTexts[1].setTextColor(getResources().getColor(
                        R.color.context_text_color));
                tabTexts[2].setTextColor(getResources().getColor(
                        R.color.context_text_color));
                break;
            case 1:
                tabTexts[0].setTextColor(getResources().getColor(
                        R.color.context_text_color));
                tabTexts[1].setTextColor(getResources().getColor(
                        R.color.maingreen));
                tabTexts[2].setTextColor(getResources().getColor(
                        R.color.context_text_color));
                break;
            case 2:
                tabTexts[0].setTextColor(getResources().getColor(
                        R.color.context_text_color));
                tabTexts[1].setTextColor(getResources().getColor(
                        R.color.context_text_color));
                tabTexts[2].setTextColor(getResources().getColor(
                        R.color.maingreen));
                break;
        }
    }

    /**
     * Takes a smooth flag so onCreate can jump to tab 0 without a page animation, while the other
     * two select methods always animate.
     */
    void selectAllTab(boolean smooth) {
        currentTab = 0;
        highlightTab(currentTab);
        pager.setCurrentItem(currentTab, smooth);
    }

    public final void selectNoPayTab() {
        currentTab = 1;
        highlightTab(currentTab);
        pager.setCurrentItem(currentTab, true);
    }

    final void selectTravelingTab() {
        currentTab = 2;
        highlightTab(currentTab);
        pager.setCurrentItem(currentTab, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Mty_Application.activities.add(this);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, the status bar is made translucent and content would draw under it;
            // the spacer below is resized to the status bar height to push the layout down.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_user_order);
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout statusLayout = findViewById(R.id.statusLayout);
            // Done only on KitKat and later, the same condition under which the translucent flag
            // is set above.
            statusLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, statusBarHeight));

        }
        pager = findViewById(R.id.pager_fragment);
        groupLayout = findViewById(R.id.user_order_group);
        groupLayout.setOnTouchListener(new OrderTouchBlocker(this));
        tabLayouts[0] = findViewById(R.id.user_order_all_lay);
        tabLayouts[1] = findViewById(R.id.user_order_nopay_lay);
        tabLayouts[2] = findViewById(R.id.user_order_traveling_lay);
        tabTexts[0] = findViewById(R.id.user_order_all);
        tabTexts[1] = findViewById(R.id.user_order_nopay);
        tabTexts[2] = findViewById(R.id.user_order_traveling);
        tabLines[0] = findViewById(R.id.user_order_all_line);
        tabLines[1] = findViewById(R.id.user_order_nopay_line);
        tabLines[2] = findViewById(R.id.user_order_traveling_line);
        menuIndicator = findViewById(R.id.user_order_menuIndicate);
        // One third of the screen wide and 1 dp tall: on a screen 1080 pixels wide the indicator
        // is 360 pixels, the width of one tab.
        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams((int) CommonUtils.getScreenWidth(this) / 3,
                (int) CommonUtils.dpToPx(this, 1));
        indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        menuIndicator.setLayoutParams(indicatorParams);
        for (int i = 0; i < tabLayouts.length; i++) {
            tabLayouts[i].setOnClickListener(tabClickListener);
        }
        // Set before the fragments are built, so from this point other classes can reach this
        // screen through instance.
        instance = this;
        allFragment = new AllOrdersFragment();
        fragments.add(allFragment);
        noPayFragment = new NonPaymentOrdersFragment();
        fragments.add(noPayFragment);
        travelingFragment = new TravelingOrdersFragment();
        fragments.add(travelingFragment);
        fragmentManager = this.getSupportFragmentManager();
        pagerAdapter = new OrderPagerAdapter(this, fragmentManager);
        pager.setAdapter(pagerAdapter);
        // A limit of 3 is more than the two pages that can sit beside the current one, so all
        // three pages stay attached.
        pager.setOffscreenPageLimit(3);
        pager.setOnPageChangeListener(pageChangeListener);
        // Called last because it moves pager, which has its adapter and listener by this point.
        selectAllTab(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Mty_Application.activities.remove(this);
        // A newer instance may already have replaced the statics; this check stops an older
        // instance from clearing them.
        if (instance == this) {
            instance = null;
            allFragment = null;
            noPayFragment = null;
            travelingFragment = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Package-private state starting at true and 0, open to the page-change listener built with
     * this activity.
     */
    boolean isFirstPage = true;
    int indicatorBaseX = 0;

    private ViewPager.OnPageChangeListener pageChangeListener = new OrderPageChangeListener(this);
}
