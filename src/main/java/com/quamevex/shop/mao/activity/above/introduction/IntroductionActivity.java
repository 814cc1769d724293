/*
 * Shows four introduction pages in a swipeable ViewPager and moves on to the login screen when the
 * last page is tapped. LaunchActivity opens it on the first run.
 */
package com.quamevex.shop.mao.activity.above.introduction;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.activity.above.login.LoginActivity;

import java.util.ArrayList;

public class IntroductionActivity extends Activity {
    private ViewPager viewPager;
    private ArrayList<View> views;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introdiction);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        LayoutInflater loader = getLayoutInflater();
        View v1 = loader.inflate(R.layout.page1_viewpage, null);
        View v2 = loader.inflate(R.layout.page2_viewpage, null);
        View v3 = loader.inflate(R.layout.page3_viewpage, null);
        final View v4 = loader.inflate(R.layout.page4_viewpage, null);

        // The four page views are inflated once and reused; the adapter hands out these same
        // instances instead of creating new ones.
        views = new ArrayList<View>();

        views.add(v1);
        views.add(v2);
        views.add(v3);
        views.add(v4);

        viewPager.setAdapter(new PagerAdapter() {

            // Detaches the page at this position from the pager. The view stays in the list, so it
            // can be added again when the user swipes back.
            @Override
            public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
                ((ViewPager) container).removeView(views.get(position));
            }

            // Attaches the stored view for this position and returns that view as the page key,
            // which isViewFromObject then matches by identity.
            @NonNull
            @Override
            public Object instantiateItem(@NonNull View container, int position) {

                ((ViewPager) container).addView(views.get(position));
                return views.get(position);
            }

            @Override
            public int getCount() {

                return views.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }


        });
        // Only the last page reacts to taps. It opens login with the argument "1" and finishes
        // this activity, so back does not return here.
        v4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LoginActivity.show(IntroductionActivity.this, "1");
                IntroductionActivity.this.finish();
            }
        });

    }
}
