/*
 * Shows the saved legal texts as a list. For each type in a fixed order it reads a ProtocolResult
 * from GlobalData, skips any that was never stored, and adds one inflated row with the protocol's
 * name. Tapping a row opens WebViewActivity at that protocol's url.
 */
package com.solvivel.app.mvp.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivel.app.R;
import com.solvivel.app.base.BaseActivity;
import com.solvivel.app.model.response.ProtocolResult;
import com.solvivel.app.mvp.activity.WebViewActivity;
import com.solvivel.app.utils.GlobalData;

/**
 * 关于我们：列出启动时保存的协议，点击在网页中打开
 */
public class AboutUsActivity extends BaseActivity {

    /**
     * Also sets the row order; for example, if only "privacy" is stored, the page shows just that
     * row.
     */
    private static final String[] PROTOCOL_TYPES = {"register", "privacy", "vip"};

    @BindView(R.id.ll_protocols)
    LinearLayout ll_protocols;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_about;
    }

    @Override
    public void initLoad() {
        setToolBarTitle("关于我们");
        for (String type : PROTOCOL_TYPES) {
            final ProtocolResult protocol = GlobalData.getInstance().getProtocol(type);
            if (protocol == null) {
                continue;
            }
            // Inflates with the container as parent but attachToRoot false, so the layout params
            // apply and addView below attaches the row exactly once.
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_mine_about_protocol, ll_protocols, false);
            row.setText(protocol.name);
            // Each listener captures its own final protocol, so every row opens its own url.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityWithAnim(new Intent(mContext, WebViewActivity.class).putExtra("url", protocol.url));
                }
            });
            ll_protocols.addView(row);
        }
    }

    @Override
    protected void dialogCancel() {

    }
}
