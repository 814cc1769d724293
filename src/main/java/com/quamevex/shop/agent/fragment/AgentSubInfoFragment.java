/*
 * Shows an agent's company details, taken from the "agent" argument, in five text views. It also
 * offers three actions: open the member list, open the store list, or dial the company phone.
 * onCreate reads the agent, and onCreateView binds the views and then fills them through initData.
 * The fill step runs only when an agent was supplied.
 */
package com.quamevex.shop.agent.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamevex.shop.R;
import com.quamevex.shop.agent.bean.Agent;
import com.quamevex.shop.base.BaseFragment;
import com.quamevex.shop.bean.SimpleBackPage;
import com.quamevex.shop.ui.SimpleBackActivity;
import com.quamevex.shop.util.UIHelper;

public class AgentSubInfoFragment extends BaseFragment {

    @BindView(R.id.agentName)
    TextView mAgentName;
    @BindView(R.id.telephone)
    TextView mTelephone;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.bankName)
    TextView mBankName;
    @BindView(R.id.bankcardNum)
    TextView mBankcardNum;

    /**
     * Read from the arguments in onCreate. When it is null, the text views keep their layout
     * contents and tapping the telephone does nothing.
     */
    private Agent agent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        agent = (Agent) args.getSerializable("agent");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInflater) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_agent_information, container, false);
        initView(root);
        initData();
        return root;
    }

    /**
     * ButterKnife routes taps on these three ids here. Both page navigations pass an empty bundle.
     */
    @OnClick({R.id.sellerInfo, R.id.storeList, R.id.telephone})
    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.sellerInfo:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.AGENT_MEMBER_LIST, bundle);
                break;
            case R.id.storeList:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.AGENT_STORE_LIST, bundle);
                break;
            case R.id.telephone:
                if (agent == null) {
                    break;
                }
                // ACTION_DIAL opens the dialer with the company number filled in after "tel:",
                // leaving the user to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + agent.getCompanyPhone()));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void initData() {
        // Guards fillUI, which reads every field from agent.
        if (agent == null) {
            return;
        }

        fillUI();
    }

    public void fillUI() {
        mAgentName.setText(agent.getCompanyName());
        mTelephone.setText(agent.getCompanyPhone());
        mAddress.setText(agent.getCompanyAddress());
        mBankName.setText(agent.getCompanyBankName());
        mBankcardNum.setText(agent.getCompanyBankNumber());

        final SimpleBackActivity context = (SimpleBackActivity) getActivity();
    }
}
