/*
 * Full-screen popup for choosing a server address. Tapping an entry in the preset list fills an
 * edit field, and the confirm button passes the trimmed, non-empty text to DisposePopupListener
 * and dismisses the popup. Building the popup dims the host Activity's window from alpha 1.0 to
 * 0.9, and the dismiss listener animates it back, so construction and dismissal must stay paired.
 * show() anchors the popup at the bottom of the Activity's decor view.
 */
package com.quamevex.shop.mao.view.test;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.utils.ToastUtils;

public class PopupWindowTest extends PopupWindow {

    /**
     * Host Activity, used for the adapter's inflater, for show(), and for dimming the window.
     */
    private Activity context;
    private View view;


    /**
     * 回调接口，传递string
     */
    public interface DisposePopupListener {
        void itemClick(String str);
    }

    /**
     * Preset entries shown in the list; adapter positions index directly into this array.
     */
    private String[] strings = new String[]{
            "https://store.example/",
            "https://api.example/",
            "http://203.0.113.1/",
            "http://203.0.113.1:8975/",
            "http://10.8.8.110:8977/",
            "http://10.10.10.50:8086/",
            "http://10.10.10.107:8181/",
            "http://10.8.8.114:8977/",
            "http://10.8.8.102:8977/",
            "http://10.8.8.116:8977/",
            "http://10.8.8.162:8080/baichicat/",
            "http://203.0.113.2/",
            "http://10.8.8.116:8977/",
            "http://10.8.8.179:8977/",
            "http://10.8.8.212:8977/",

    };

    /**
     * 构造方法
     *
     * @param context  所在的Activity
     * @param listener 点击确定后接收输入的服务器地址
     */
    public PopupWindowTest(final Activity context, final DisposePopupListener listener) {
        super(context);
        this.context = context;
        //获取View控件
        view = LayoutInflater.from(context).inflate(R.layout.pw_test, null);
        final EditText editText = (EditText) view.findViewById(R.id.test_et);
        Button button = (Button) view.findViewById(R.id.test_btn);
        ListView lv = (ListView) view.findViewById(R.id.test_lv);
        MyBaseAdapter adapter = new MyBaseAdapter();
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping an entry only fills the field and does not confirm, so the text can
                // still be edited before the button is pressed.
                editText.setText(strings[position]);
            }
        });
        //给按钮设置点击事件
        button.setOnClickListener(new View.OnClickListener() {
            //点击后触发接口回调传递数据
            @Override
            public void onClick(View v) {
                String str = editText.getText().toString().trim();
                // Whitespace-only input trims to empty and is rejected with a toast, leaving the
                // popup open.
                if (!TextUtils.isEmpty(str)) {
                    listener.itemClick(str);
                    dismiss();
                } else {
                    ToastUtils.showLongToast("请输入测试服务器！");
                }
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);//点击外部消失
        // A background drawable is set so that outside touches can dismiss the popup; on older
        // platform versions PopupWindow needs one for setOutsideTouchable to take effect.
        setBackgroundDrawable(new ColorDrawable());
        // The dim starts as soon as the popup is built, before show() is called.
        PopupWindowTest.setOutsideBackgroundAlpha(context, 1.0f, 0.9f);//背景透明度渐变到0.9f
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupWindowTest.setOutsideBackgroundAlpha(context, 0.9f, 1.0f);//如果窗口消失背景透明度恢复到1.0f
            }
        });
    }


    /**
     * 显示在Activity的底部
     */
    public void show() {
        showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);//显示在Activity视图的底部
    }

    /**
     * Animates the window's alpha from fromAlpha to toAlpha over 300 ms, rewriting the same
     * LayoutParams on each frame. FLAG_DIM_BEHIND is added on every call and is not cleared here.
     */
    public static void setOutsideBackgroundAlpha(Activity context, float fromAlpha, float toAlpha) {
        final WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ValueAnimator va = ValueAnimator.ofFloat(fromAlpha, toAlpha);
        va.setDuration(300);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // At the animation's midpoint of a 1.0 to 0.9 run, the window alpha is 0.95.
                lp.alpha = (float) animation.getAnimatedValue();
                context.getWindow().setAttributes(lp);
            }
        });
        va.start();
    }


    /**
     * Adapter over strings; each item's id equals its position.
     */
    class MyBaseAdapter extends BaseAdapter {
        LayoutInflater mLayoutInflate;

        public MyBaseAdapter() {
            mLayoutInflate = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return strings.length;
        }

        @Override
        public Object getItem(int position) {
            return strings[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are inflated only when no recycled view is passed in. Recycled rows reuse the
            // TextView cached in their tag instead of searching for it again.
            if (convertView == null) {
                convertView = mLayoutInflate.inflate(R.layout.lv_item_test, null);
                viewHolder = new ViewHolder();
                viewHolder.textView = (TextView) convertView.findViewById(R.id.main_tv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.textView.setText(strings[position]);
            return convertView;
        }

        class ViewHolder {
            TextView textView;
        }
    }


}
