/*
 * Shows a store's address and phone number. Tapping the number opens the dialer, and a second
 * button opens the AGENT_ORDER_BACK_LIST page. onCreate reads a Store from the arguments and
 * starts the shop-info request for the user's selected store. onCreateView then shows the Store's
 * address at once. When the reply arrives, it overwrites the address, sets the phone from nested
 * JSON and saves the number for dialing. Until that reply succeeds, the phone cannot be dialed.
 */
package com.quamevex.shop.agent.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.api.remote.QuamevexApi;
import com.quamevex.shop.base.BaseFragment;
import com.quamevex.shop.bean.SimpleBackPage;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.bean.old.Store;
import com.quamevex.shop.mao.bean.old.User;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;
import com.quamevex.shop.util.UIHelper;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class AgentStoreInfoFragment extends BaseFragment {


    @BindView(R.id.telephone)
    TextView mTelephone;

    @BindView(R.id.address)
    TextView mAddress;
    /**
     * Set only by a successful shop-info reply, and read when the phone view is tapped.
     */
    private String newstorePhone;
    private Store store;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
         // A missing "store" entry gives null here, and initData then skips filling the address.
         store = (Store)args.getSerializable("store");
        // The store to query comes from the user's selected store, not from the Store passed in
        // the arguments.
        String storeSelected = AccountHelper.getUser().getStoreSelected();
        String userId = AccountHelper.getUserId();

        // Sent before any view exists; the reply writes into views bound later in onCreateView.
        getshopinfo(userId, storeSelected );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_agent__store_information, container, false);
        initView(root);
        initData();
        return root;
    }

    @Override
    @OnClick({
            R.id.telephone,
            R.id.back_money_list
    })
    public void onClick(View view) {
        String agentId = AccountHelper.getUser().getUserId();
        String agentType = AccountHelper.getUser().getUserType();

        switch (view.getId()) {
            case R.id.telephone:
                // Tapping before the shop-info reply has arrived does nothing.
                if (TextUtils.isEmpty(newstorePhone)) {
                    break;
                }
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to start the call.
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + newstorePhone));

                startActivity(intent);
                break;
            case R.id.back_money_list:
                Bundle args = new Bundle();

                // The back-money list page gets an empty Bundle.
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.AGENT_ORDER_BACK_LIST, args);


                break;
        }
    }


    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);

    }




    @Override
    public void initData() {
        // With no Store argument the address stays blank until the shop-info reply fills it.
        if (store == null) {
            return;
        }
        fillUI();
    }

    public void fillUI() {

        String address = store.getStoreAddress();
        if (address != null) {
            // Turns the HTML entity into the middle dot character, for example "A&middot;B"
            // becomes "A·B".
            address = address.replace("&middot;","·");
            mAddress.setText(address);
        }




    }

    private void getshopinfo(String userId, String storeId) {
        QuamevexApi.getShopInfo(userId, storeId, new TextHttpResponseHandler() {
            @Override
            public void onStart()
            {
                super.onStart();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                TLog.log(responseString);
                try
                {
                    Type type = new TypeToken<ResultBean<User>>() {}.getType();
                    // Gson parsing is used only for the success flag and the message; the store
                    // fields are read by the org.json pass below.
                    ResultBean<User> resultBean = AppOperator.createGson().fromJson(responseString, type);
                    if (resultBean.isSuccess())
                    {
                        try
                        {
                            JSONObject obj = new JSONObject(responseString);
                            // getString on a nested object returns its JSON text, which is parsed
                            // again one level down.
                            String resultStr = obj.getString("result");
                            JSONObject  obj1 = new JSONObject(resultStr);
                            String storeBasicInformationMap = obj1.getString("storeBasicInformationMap");
                            // An empty storeBasicInformationMap ends here and leaves both views
                            // unchanged.
                            if (storeBasicInformationMap == null || TextUtils.isEmpty(storeBasicInformationMap)) return ;
                            JSONObject jsonObj = new JSONObject(storeBasicInformationMap);
                            // getString throws if any of these keys is missing. Every key is read
                            // before any view is set, so one missing field leaves the address,
                            // phone and saved number all unchanged.
                            String storeName = jsonObj.getString("storeName");
                            String storeDesc = jsonObj.getString("storeDesc");
                            String storeAddress = jsonObj.getString("storeAddress");
                            String businessTime = jsonObj.getString("businessTime");
                            String storePhone = jsonObj.getString("storePhone");

                            mAddress.setText(storeAddress.replace("&middot;","·"));
                            mTelephone.setText( storePhone );
                            // Saving the number here is what makes the phone tap in onClick work.
                            newstorePhone = jsonObj.getString("storePhone");


                        }catch (Exception e)
                        {
                            // Errors in the nested JSON get this short fixed toast; errors in the
                            // Gson pass reach the outer catch and show the request-failure toast
                            // instead.
                            Toast.makeText(getActivity(), "错误", Toast.LENGTH_SHORT).show();
                        }

                    } else
                    {
                        // When the server reports failure, its own message is shown.
                        Toast.makeText(getActivity(), resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
            }

            @Override
            public void onCancel()
            {
                super.onCancel();
            }
        });
    }
}
