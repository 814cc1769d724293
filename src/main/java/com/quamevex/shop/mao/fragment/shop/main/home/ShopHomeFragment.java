/*
 * A merchant home screen: a swipe-to-refresh page with an image carousel, day/week/month business
 * figures, a two-line chart of order counts and refunds, and shortcuts to other shop pages. Each
 * refresh goes through loadRefresh, which shows the spinner and then asks the presenter for
 * carousel images, business figures and VIP status. Results come back through the view callbacks
 * (setRollViewImg, setData, setChartData, setVIPData). Those callbacks fill the shared fields that
 * the tab and chart code read later. EventBus store-change events and returning from the web page
 * with RESULT_OK start the same refresh path.
 */
package com.quamevex.shop.mao.fragment.shop.main.home;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.quamevex.shop.R;
import com.quamevex.shop.bean.SimpleBackPage;
import com.quamevex.shop.improve.store.SharedPreConfig;
import com.quamevex.shop.interf.OnTabReselectListener;
import com.quamevex.shop.mao.activity.above.web.WebActivity;
import com.quamevex.shop.mao.activity.shop.complaint.main.ShopComplaintActivity;
import com.quamevex.shop.mao.activity.shop.goods.main.ShopRecommendActivity;
import com.quamevex.shop.mao.activity.shop.qrcode.buy.QRCodeBuyActivity;
import com.quamevex.shop.mao.activity.shop.qrcode.info.QRCodeInfoActivity;
import com.quamevex.shop.mao.activity.shop.vip.centre.VIPCentreActivity;
import com.quamevex.shop.mao.adapter.MyRollViewAdapter;
import com.quamevex.shop.mao.bean.ShopChartItem;
import com.quamevex.shop.mao.bean.ShopVIPUserStatus;
import com.quamevex.shop.mao.bean.cache.ShopHomeTabItem;
import com.quamevex.shop.mao.bean.even.ShopSelectedStoreIdEven;
import com.quamevex.shop.mao.bean.even.StoreChangeEven;
import com.quamevex.shop.mao.bean.old.Jingying;
import com.quamevex.shop.mao.bean.old.QrBuy;
import com.quamevex.shop.mao.frame.MyMVPFragment;
import com.quamevex.shop.mao.helper.TDevice;
import com.quamevex.shop.mao.utils.IntentUtils;
import com.quamevex.shop.mao.utils.ToastUtils;
import com.quamevex.shop.mao.view.MySwipeRefreshLayout;
import com.quamevex.shop.util.UIHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopHomeFragment extends MyMVPFragment<ShopHomePresenter> implements
        ShopHomeContract.IShopHomeView, View.OnClickListener,
        OnTabReselectListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Holds the six underline views in day, week, month order, so an index passed to selectTabLine
     * picks both the underline and the matching tab item.
     */
    private MySwipeRefreshLayout refreshLayout;
    private MyRollViewAdapter myRollViewAdapter;
    private RollPagerView mRollViewPager;
    private List<String> imageURL;
    private List<Entry> orderValues, refundValues;
    private LineChart lineChart;
    private FrameLayout chartFL;
    private TextView onlineServerTV, businessNumTV, refundCashTV, incomeNumTV;
    private TextView openStoreTV, qrCodeBuyTV, orderNumTV, goodsTV;
    private TextView tabYearTV, tabMonthTV, tabDayTV,
            tabYearLineTV, tabMonthLineTV, tabDayLineTV;
    private List<TextView> tabLines;
    // 分组数据封装
    private ShopHomeTabItem dayTab, monthTab, yearTab;
    private ProgressDialog mDialog;
    private static final int REQUEST_WEB_CODE = 2;
    /**
     * VIP status cached by setVIPData; it stays null until the first status response, and the
     * open-store and goods clicks fall back to a presenter request while it is null.
     */
    private ShopVIPUserStatus data;
    /**
     * Largest order or refund value from the last setChartData call; createChart uses it to choose
     * between a fixed and an automatic Y-axis top.
     */
    private float max = 0f;

    @Override
    public ShopHomePresenter getPresenter() {
        // Builds the presenter with this fragment as its view, so presenter results arrive through
        // the IShopHomeView methods below.
        return new ShopHomePresenter(this);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        refreshLayout = (MySwipeRefreshLayout) root.findViewById(R.id.home_srl);
        mRollViewPager = (RollPagerView) root.findViewById(R.id.roll_view_pager1);
        openStoreTV = (TextView) root.findViewById(R.id.shop_home_open_store_tv);
        qrCodeBuyTV = (TextView) root.findViewById(R.id.shop_home_qr_code_buy_tv);
        onlineServerTV = (TextView) root.findViewById(R.id.shop_home_online_server_tv);
        goodsTV = (TextView) root.findViewById(R.id.shop_home_goods_tv);
        tabDayTV = (TextView) root.findViewById(R.id.shop_home_day_tv);
        tabMonthTV = (TextView) root.findViewById(R.id.shop_home_month_tv);
        tabYearTV = (TextView) root.findViewById(R.id.shop_home_year_tv);
        tabDayLineTV = (TextView) root.findViewById(R.id.shop_home_day_line_tv);
        tabMonthLineTV = (TextView) root.findViewById(R.id.shop_home_month_line_tv);
        tabYearLineTV = (TextView) root.findViewById(R.id.shop_home_year_line_tv);
        orderNumTV = (TextView) root.findViewById(R.id.shop_home_order_num_tv);
        businessNumTV = (TextView) root.findViewById(R.id.shop_home_business_num_tv);
        incomeNumTV = (TextView) root.findViewById(R.id.shop_home_income_num_tv);
        refundCashTV = (TextView) root.findViewById(R.id.shop_home_refund_cash_tv);
        chartFL = (FrameLayout) root.findViewById(R.id.lineChart_fl);

        // The chart is created in code rather than taken from the layout; createChart attaches it
        // to chartFL each time chart data arrives.
        lineChart = new LineChart(getActivity());

        tabLines = new ArrayList<>();
        tabLines.add(tabDayLineTV);
        tabLines.add(tabMonthLineTV);
        tabLines.add(tabYearLineTV);

        dayTab = new ShopHomeTabItem();
        monthTab = new ShopHomeTabItem();
        yearTab = new ShopHomeTabItem();

        imageURL = new ArrayList<>();
        // The adapter is given imageURL itself; setRollViewImg refills this same list instance
        // rather than assigning a new one.
        myRollViewAdapter = new MyRollViewAdapter(mRollViewPager, imageURL);
        mRollViewPager.setAdapter(myRollViewAdapter);
        mRollViewPager.setPlayDelay(3000);
        mRollViewPager.setAnimationDurtion(500);
        mRollViewPager.setHintView(new ColorPointHintView(getContext(),
                ContextCompat.getColor(getContext(), R.color.main_yellow), Color.WHITE));

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);

        openStoreTV.setOnClickListener(this);
        qrCodeBuyTV.setOnClickListener(this);
        onlineServerTV.setOnClickListener(this);
        goodsTV.setOnClickListener(this);
        tabDayTV.setOnClickListener(this);
        tabMonthTV.setOnClickListener(this);
        tabYearTV.setOnClickListener(this);

        // The dialog cannot be dismissed by back or outside touch, so only hideProgressDialog
        // closes it.
        mDialog = new ProgressDialog(getActivity());
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        // 图表数据
        orderValues = new ArrayList<>();
        refundValues = new ArrayList<>();

        // Registration here is paired with unregister in onDestroy; the two @Subscribe methods
        // only receive events between these points.
        EventBus.getDefault().register(this);
    }

    /**
     * Re-applies every chart setting to the same LineChart on each call, builds the two data sets
     * from orderValues and refundValues, and adds the chart to chartFL. setChartData removes the
     * chart from chartFL first, because a view that still has a parent cannot be added again.
     */
    private void createChart() {
        //========================== 图表的一些基本设定 ==================================//

        Description description = new Description();
        description.setText("");
        lineChart.setDescription(description);  // 设置图表描述信息
        lineChart.setDrawBorders(false);    // 禁止绘制图表边框的线
        lineChart.setTouchEnabled(true);    // 设置是否可以触摸
        lineChart.setDragEnabled(true);     // 是否可以拖拽
        lineChart.setScaleEnabled(false);   // 是否可以缩放
        lineChart.setScaleXEnabled(false);  // x轴是否可以缩放
        lineChart.setScaleYEnabled(false);  // y轴是否可以缩放
        lineChart.setScaleY(1f);

        lineChart.setDoubleTapToZoomEnabled(false);     // 禁止双击放大
        lineChart.setHighlightPerDragEnabled(false);    // 禁止拖动后高亮显示
        lineChart.setDragDecelerationEnabled(false);     // 禁止拖拽后的惯性滑动
        lineChart.setDragDecelerationFrictionCoef(1f);  // 设置拖拽惯性的摩擦系数
        lineChart.getLegend().setEnabled(false);        // 禁止显示图例的说明
        lineChart.setPinchZoom(true);
        lineChart.setNoDataText("暂无数据");             //没有数据时候的提示

        //======================================== x轴 ====================================================//

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(true);         // 设置是否启用X轴
        xAxis.setDrawAxisLine(true);    // 是否绘制轴线
        xAxis.setDrawGridLines(true);   // 设置X轴上的每个点对应的线
        xAxis.setDrawLabels(true);      // 绘制标签  指x轴上的对应数值
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);  // 设置x轴的显示位置
        xAxis.setTextSize(9f);          // 设置轴标签的字体大小
        xAxis.setTextColor(Color.BLACK);        // 设置轴标签的颜色
        xAxis.enableGridDashedLine(10f, 5f, 0);  // 设置 虚线样式的网格线
        xAxis.setAvoidFirstLastClipping(false);  // 是否避免第一个和最后一个标签条目在图表或屏幕的边缘被截掉
        xAxis.setLabelRotationAngle(0f);    // 设置标签的旋转角度，逆时针
        xAxis.setGridColor(Color.GRAY);    // 设置x轴网格线的颜色
        // 强制设置标签的个数
        xAxis.setLabelCount(7, true);
        // x轴标签显示对应数据点的日期
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Forced label positions can fall between points; casting truncates them, so 2.7
                // shows the date of entry 2. Indexes outside the list show an empty label.
                int v = (int) value;
                if (v >= 0 && v < orderValues.size()) {
                    // The date was stored as each Entry's data object in setChartData.
                    return orderValues.get(v).getData().toString();
                }
                return "";
            }
        });

        //======================================= y轴 ==========================================//

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);        // 不显示右侧y轴
        rightAxis.setAxisMinimum(0f);        // 设置y轴下限

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.enableGridDashedLine(15f, 1000f, 0f);  // 设置 虚线样式的网格线

        leftAxis.setAxisMinimum(0f);        // 设置y轴下限
        // 格式化y轴标签的显示，转成整数
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int v = (int) value;
                // Truncates to a whole number, so a label at 2.5 reads "2".
                return v + "";
            }
        });
        leftAxis.setLabelCount(7);//  y轴的标签显示的个数
        // 数据较小时固定y轴上限为7，否则自动计算
        if (max <= 7f) {
            leftAxis.setAxisMaximum(7f);
        } else {
            leftAxis.resetAxisMaximum();
        }

        //============================== 添加数据源(两根曲线) =====================================//

        LineDataSet orderLineDataSet = new LineDataSet(orderValues, "订单笔数");
        orderLineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);   //设置模式，曲线的样子
        orderLineDataSet.setColor(ContextCompat.getColor(getActivity(), R.color.shop_home_chart_line_yellow));  // 线条颜色
        orderLineDataSet.setLineWidth(1f);   // 设置线条的宽度
        orderLineDataSet.setDrawCircles(false);   // 不在拐点处画圆圈
        orderLineDataSet.setHighlightEnabled(false);     // 禁止点击节点后交叉线的显示
        orderLineDataSet.setDrawFilled(false);   // 不填充
        // 不显示数值文本
        orderLineDataSet.setDrawValues(false);

        LineDataSet refundLineDataSet = new LineDataSet(refundValues, "退款详情");
        refundLineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);   //设置模式，曲线的样子
        refundLineDataSet.setColor(ContextCompat.getColor(getActivity(), R.color.shop_home_chart_line_blue));
        refundLineDataSet.setLineWidth(1f);
        refundLineDataSet.setDrawCircles(false);
        refundLineDataSet.setHighlightEnabled(false);     // 禁止点击节点后交叉线的显示
        refundLineDataSet.setDrawFilled(false);   // 不填充
        refundLineDataSet.setDrawValues(false);

        //设置几条折线
        List<ILineDataSet> sets = new ArrayList<>();
        sets.add(orderLineDataSet);
        sets.add(refundLineDataSet);
        LineData data = new LineData(sets);

        lineChart.setData(data);

        //====================================== 设置图表动画 ====================================================//
        lineChart.animateY(500, Easing.EasingOption.Linear);
        // Both animations run over 500 ms, so the lines grow along both axes when the chart is
        // rebuilt.
        lineChart.animateX(500, Easing.EasingOption.Linear);
        lineChart.invalidate();
        chartFL.addView(lineChart);
    }

    @Override
    protected void initData() {
        super.initData();
        // 访问网络数据，设置图表数据等
        loadRefresh();
    }

    /**
     * 用于子控件点击
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_home_open_store_tv:
                // 开店
                if (data != null) {
                    toVIPActivity(data);
                } else {
                    presenter.getVIPStatus(1);
                }
                break;
            case R.id.shop_home_qr_code_buy_tv:
                // 线下收款
                SharedPreConfig.getInstance()
                        .setValueByKey(getActivity(), "xp_orderItem", "0");
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.WITH_CASH, new Bundle());
                break;
            case R.id.shop_home_online_server_tv:
                // 在线客服
                IntentUtils.toActivity(getActivity(), ShopComplaintActivity.class);
                break;
            case R.id.shop_home_goods_tv:
                // 商品推荐
                if (data != null) {
                    toGoodsActivity(data);
                } else {
                    presenter.getVIPStatus(2);
                }
                break;
            case R.id.shop_home_day_tv:
                selectTabLine(0);
                break;
            case R.id.shop_home_month_tv:
                selectTabLine(1);
                break;
            case R.id.shop_home_year_tv:
                selectTabLine(2);
                break;
        }
    }

    /**
     * Colours the chosen underline yellow and the others white, then shows that tab's three
     * figures. An index outside 0..2 changes only the underlines.
     */
    private void selectTabLine(int position) {
        for (int i = 0; i < tabLines.size(); i++) {
            if (i == position) {
                tabLines.get(i).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.main_yellow));
            } else {
                tabLines.get(i).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            }
        }
        switch (position) {
            case 0:
                // Tab items are filled by setData, so before it runs these views show whatever the
                // empty items hold.
                setTabTV(dayTab);
                break;
            case 1:
                setTabTV(monthTab);
                break;
            case 2:
                setTabTV(yearTab);
                break;
            default:
                break;
        }
    }

    private void setTabTV(ShopHomeTabItem tabItem) {
        orderNumTV.setText(tabItem.getOrderNum());
        businessNumTV.setText(tabItem.getBusinessNum());
        incomeNumTV.setText(tabItem.getIncomeNum());
    }

    @Override
    public void showProgressDialog(String str) {
        // If the dialog is already open, a second call keeps the first message and does not show
        // it again.
        if (!mDialog.isShowing()) {
            mDialog.setMessage(str);
            mDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void toQRCodeBuyActivity(QrBuy qrBuy) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("qrBuy", qrBuy);
        IntentUtils.toActivityGiveBundle(getActivity(), QRCodeBuyActivity.class, "QRCodeBuy", bundle);
    }

    @Override
    public void toQRCodeInfoActivity(QrBuy qrBuy) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("qrBuy", qrBuy);
        IntentUtils.toActivityGiveBundle(getActivity(), QRCodeInfoActivity.class, "QRCodeInfo", bundle);
    }

    @Override
    public void setRollViewImg(String[] imgArray) {
        // Replaces the carousel contents in place: the same list object is cleared, refilled from
        // the array and the adapter is notified.
        if (imageURL.size() > 0) imageURL.clear();
        Collections.addAll(imageURL, imgArray);
        myRollViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideRefresh() {
        // Stops the spinner that loadRefresh started.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void setData(List<Jingying> mJingYingList) {
        // Sorts each figure by its exact name: the first group fills dayTab, the weekly names fill
        // monthTab, and the monthly names fill yearTab. One name goes straight to refundCashTV.
        // Unmatched names are ignored, and a repeated name overwrites the earlier value.
        for (Jingying jingying : mJingYingList) {
            if ("本日订单笔数".equals(jingying.getName())) {
                dayTab.setOrderNum(jingying.getAccount());
            }
            if ("本日营业额".equals(jingying.getName())) {
                dayTab.setBusinessNum(jingying.getAccount());
            }
            if ("本日商家收益".equals(jingying.getName())) {
                dayTab.setIncomeNum(jingying.getAccount());
            }
            if ("本周订单笔数".equals(jingying.getName())) {
                monthTab.setOrderNum(jingying.getAccount());
            }
            if ("本周营业总额".equals(jingying.getName())) {
                monthTab.setBusinessNum(jingying.getAccount());
            }
            if ("本周商家收益".equals(jingying.getName())) {
                monthTab.setIncomeNum(jingying.getAccount());
            }
            if ("本月订单笔数".equals(jingying.getName())) {
                yearTab.setOrderNum(jingying.getAccount());
            }
            if ("本月营业总额".equals(jingying.getName())) {
                yearTab.setBusinessNum(jingying.getAccount());
            }
            if ("本月商家收益".equals(jingying.getName())) {
                yearTab.setIncomeNum(jingying.getAccount());
            }
            if ("参与白吃计划订单笔数".equals(jingying.getName())) {
                refundCashTV.setText(jingying.getAccount());
            }
        }

        // After new figures arrive, the first tab is selected again whatever tab was showing
        // before.
        selectTabLine(0);
    }

    @Override
    public void setChartData(List<ShopChartItem> holdList) {
        // max is reset here so a smaller new data set can bring the fixed 0..7 axis back.
        if (orderValues.size() > 0) orderValues.clear();
        if (refundValues.size() > 0) refundValues.clear();
        max = 0;
        // 倒序填入图表数据
        for (int i = 0; i < holdList.size(); i++) {
            // Walks holdList from its end, so the last item gets x = 0. Example: [A, B, C] becomes
            // C at 0, B at 1, A at 2. Both series use the same x for each item, so the two lines
            // line up.
            int index = holdList.size() - 1 - i;
            // Items with an empty order or refund value are skipped, but their x value is still
            // used up. A non-numeric value makes Float.parseFloat throw NumberFormatException.
            if (!TextUtils.isEmpty(holdList.get(index).getOrderNumber()) &&
                    !TextUtils.isEmpty(holdList.get(index).getRefundDetails())) {
                orderValues.add(new Entry(i, Float.parseFloat(holdList.get(index).getOrderNumber()),
                        holdList.get(index).getDate()));
                refundValues.add(new Entry(i, Float.parseFloat(holdList.get(index).getRefundDetails()),
                        holdList.get(index).getDate()));
                float x, y;
                x = Float.parseFloat(holdList.get(index).getOrderNumber());
                y = Float.parseFloat(holdList.get(index).getRefundDetails());
                float temp = Math.max(x, y);
                max = Math.max(max, temp);
            }
        }

        // 清除子控件重绘
        if (chartFL.getChildCount() > 0) chartFL.removeAllViews();
        createChart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the web page started by toVIPActivity reloads the page;
        // other results are ignored.
        if (resultCode == getActivity().RESULT_OK) {
            switch (requestCode) {
                case REQUEST_WEB_CODE:
                    loadRefresh();
                    break;
            }
        }
    }

    @Override
    public void setVIPData(ShopVIPUserStatus data) {
        this.data = data;
    }

    @Override
    public void toVIPActivity(ShopVIPUserStatus data) {
        // VIP stores go to the VIP centre with the whole status serialized. Other stores get the
        // web page: web_type 2 when the store-service flag is "1", otherwise web_type 1 plus the
        // agreement text. The web page is started for a result so that a successful return reloads
        // this screen.
        if (data.isOpenVIP()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("ShopVIPUserStatus", data);
            IntentUtils.toActivityGiveBundle(getActivity(), VIPCentreActivity.class, "VIPCentreActivity", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("web_url", data.getStoreVipAuditing());
            if ("1".equals(data.getStoreService())) {
                bundle.putInt("web_type", 2);
            } else {
                bundle.putInt("web_type", 1);
                bundle.putString("vip_agree", data.getVipAgreement());
            }
            Intent intent = new Intent(getActivity(), WebActivity.class);
            // WebActivity receives its settings nested as a single Bundle under the web_view
            // extra.
            intent.putExtra("web_view", bundle);
            startActivityForResult(intent, REQUEST_WEB_CODE);
        }
    }

    @Override
    public void toGoodsActivity(ShopVIPUserStatus data) {
        // A merch-open status of "1" only shows a toast; any other value, including null, opens
        // the recommendation page.
        if ("1".equals(data.getMerchOpenStatus())) {
            ToastUtils.showLongToast("您还未开启商品推荐功能！");
        } else {
            IntentUtils.toActivity(getActivity(), ShopRecommendActivity.class);
        }
    }

    /**
     * 点击了底部导航栏的ShopHomeFragment会执行该方法
     */
    @Override
    public void onTabReselect() {
        // 刷新首页数据
        loadRefresh();
    }

    @Override
    public void onRefresh() {
        // 轮播图
        presenter.getCycleImageURL();
        // 经营数据
        presenter.getBusinessInfo();
        // vip
        presenter.getVIPStatus(0);
    }

    private void loadRefresh() {
        // Shows the spinner in code so a refresh started by a tab, event or activity result looks
        // the same as a pull-down.
        refreshLayout.setRefreshing(true);
        // Places the spinner 64 dp below the top of the layout.
        refreshLayout.setProgressViewEndTarget(false, (int) TDevice.dp2px(64));
        onRefresh();
    }

    /**
     * Runs on the main thread, so the refresh can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShopSelectedStoreIdEven event) {
        // 店铺的选择有变化，刷新数据
        loadRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreChange(StoreChangeEven event) {
        // A StoreChangeEven whose isChange() is false causes no reload.
        if (event.isChange()) onTabReselect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_home;
    }
}
