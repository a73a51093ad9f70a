/*
 * Shows one element combination, read by id from the intent, with its web content, cover, like and
 * collection counts, a paged comment list and an audio player. initLoad sets up the comment list
 * and asks the presenter for the detail. The detail callback stores elementDetailResult, which
 * initContent, loadComment, playAudio and most click actions then read. Like, collect and comment
 * actions first send unregistered users to the login screen under request code 200, and a 17 or 18
 * result reloads the detail. The like and collect result callbacks update the counts and re-enable
 * their buttons through delayed handler messages.
 */
package com.solvivel.app.mvp.activity.element;

import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solvivel.app.R;
import com.solvivel.app.application.App;
import com.solvivel.app.base.BaseMVPActivity;
import com.solvivel.app.component.CustomRoundAngleImageView;
import com.solvivel.app.component.CustomWebView;
import com.solvivel.app.component.smartrefreshlayout.SmartRefreshLayout;
import com.solvivel.app.component.smartrefreshlayout.api.RefreshLayout;
import com.solvivel.app.component.smartrefreshlayout.decoration.DividerItemDecoration;
import com.solvivel.app.component.smartrefreshlayout.listener.OnRefreshLoadMoreListener;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.request.CollectParam;
import com.solvivel.app.model.response.BaseResponse;
import com.solvivel.app.model.response.CommentResult;
import com.solvivel.app.model.response.ElementDetailResult;
import com.solvivel.app.model.response.ElementResult;
import com.solvivel.app.mvp.activity.mine.LoginOrRegisterActivity;
import com.solvivel.app.mvp.adapter.element.CommentItemAdapter;
import com.solvivel.app.mvp.dialog.DialogComments;
import com.solvivel.app.mvp.presenter.ElementDetailActivityPresenter;
import com.solvivel.app.mvp.view.ElementDetailActivityView;
import com.solvivel.app.player.PlayerManager;
import com.solvivel.app.utils.CmLog;

import java.util.List;

public class ElementDetailActivity extends BaseMVPActivity<ElementDetailActivityPresenter> implements ElementDetailActivityView {


    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.tv_play)
    TextView tv_play;
    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    @BindView(R.id.iv_likecount)
    ImageView iv_likecount;
    @BindView(R.id.tv_likecount)
    TextView tv_likecount;
    @BindView(R.id.civ_head)
    CustomRoundAngleImageView civ_head;

    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;

    @BindView(R.id.webView)
    CustomWebView webView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;


    @BindView(R.id.ll_like)
    LinearLayout ll_like;
    @BindView(R.id.ll_collection)
    LinearLayout ll_collection;



    @BindView(R.id.customPlayerView)
    LinearLayout customPlayerView;

    /**
     * Holds the comments shown. Its list size is the offset for the next page.
     */
    CommentItemAdapter mApater;
    /**
     * Paging state shared by refresh, load-more and comment posting. pageIndex is an item offset,
     * not a page number, and 0 means reload from the start.
     */
    BaseRequest.CommonParamBean commonParamBean;
    /**
     * Kept so the detail can be requested again after login.
     */
    private Long combinationId;
    /**
     * Null until the detail callback arrives.
     */
    ElementDetailResult elementDetailResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_element_detail;
    }

    @Override
    public void initLoad() {
        setToolbarBg(getResources().getColor(R.color.colorWhite));
        // -1 marks a missing extra, so a screen opened without an id closes at once.
        combinationId = getIntent().getLongExtra("intent_delivery_element_combination_id", -1L);
        if (combinationId == null || combinationId == -1L) {
            finish();
            return;
        }

        commonParamBean = new BaseRequest.CommonParamBean();
        commonParamBean.pageIndex = 0;
        commonParamBean.pageSize = 10;

        mApater = new CommentItemAdapter(this);
        mRecyclerView.setAdapter(mApater);
        // The list does not take vertical scrolling itself; paging is driven by the refresh
        // layout's load-more.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                //列表自身不竖直滚动
                return false;
            }
        };
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        // Everything that needs detail data waits for the detail callback.
        mPresenter.detail(combinationId);
    }

    private void initContent() {

        // Runs only from detail, so paging is switched on only once there is an oid to load
        // comments for.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With 10 comments shown, pageIndex becomes 10 and the next request starts after
                // them. If the list is null, the previous offset is reused.
                if (mApater != null && mApater.getList() != null)
                    commonParamBean.pageIndex = mApater.getList().size();
                loadComment();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // An offset of 0 makes commentList clear the adapter before adding the new page.
                commonParamBean.pageIndex = 0;
                loadComment();
            }
        });

        // A null or empty content URL leaves the web view unloaded.
        if (elementDetailResult.contentUrl != null && !"".equals(elementDetailResult.contentUrl))
            initWebView();
        tv_address.setText(elementDetailResult.address);
        // Concatenating with "" turns the count into a string, so setText shows it as text.
        tv_likecount.setText("" + elementDetailResult.favoriteCount);
        tv_collection.setText("" + elementDetailResult.collectionCount);
        if (elementDetailResult.coverUrl != null) {
            Glide.with(mContext).load(elementDetailResult.coverUrl).into(civ_head);
        }


        // Loads the first page. pageIndex is still 0 from initLoad or was reset to 0 before a
        // reload.
        loadComment();
    }

    private void initWebView() {
        setWebViewSetting();
        //滚动条不能显示控制
        webView.setScrollContainer(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        //支持javascript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

            }
        });

        webView.loadUrl(elementDetailResult.contentUrl);
        // Setting a second client after loadUrl replaces the first one, so this onPageFinished is
        // the callback that runs when the page loads.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Measuring with UNSPECIFIED lets the page report its full content height. That
                // height then becomes the layout height, so the whole page is shown at full size.
                // The cast requires the web view's parent to be a LinearLayout.
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                //重新测量
                view.measure(w, h);
                LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) view.getLayoutParams();
                ll.height = view.getMeasuredHeight();
                webView.setLayoutParams(ll);
            }
        });

    }


    private void setWebViewSetting() {

        WebSettings webSettings = webView.getSettings();

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.supportMultipleWindows();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultFixedFontSize(16);
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.setInitialScale(1);

        // Cache and history are cleared so each opening loads the content afresh.
        webView.clearCache(true);
        webView.clearHistory();

        webView.getSettings().setTextZoom(100);

        // 允许Https页面加载Http资源
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

    }

    @OnClick({R.id.ll_like, R.id.iv_right, R.id.tv_comment, R.id.ll_collection, R.id.ll_play})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
            // iv_right falls through to tv_comment, so the toolbar button and the comment text
            // both open the comment dialog.
            case R.id.tv_comment: {
                if (!App.getInstance().isReg()) {
                    Intent intent = new Intent(this, LoginOrRegisterActivity.class);
                    // Action 17 is passed to the login screen, and its result returns to
                    // onActivityResult under request code 200.
                    intent.putExtra("intent_code_action", 17);
                    startActivityForResult(intent, 200);
                    return;
                }
                DialogComments dialogComments = new DialogComments(this);
                dialogComments.setAction(new DialogComments.DialogCommentsAction() {
                    @Override
                    public void action(String content) {
                        mPresenter.comment(elementDetailResult.oid, content);
                    }
                });
                dialogComments.show();
            }
            break;
            case R.id.ll_like: {
                if (!App.getInstance().isReg()) {
                    Intent intent = new Intent(this, LoginOrRegisterActivity.class);
                    intent.putExtra("intent_code_action", 17);
                    startActivityForResult(intent, 200);
                    return;
                }
                // Stays disabled until favoriteResult schedules message 200, so repeated taps
                // cannot send overlapping requests.
                ll_like.setEnabled(false);
                mPresenter.favorite(elementDetailResult.oid);
            }
            break;
            case R.id.ll_collection:
                if (!App.getInstance().isReg()) {
                    Intent intent = new Intent(this, LoginOrRegisterActivity.class);
                    intent.putExtra("intent_code_action", 17);
                    startActivityForResult(intent, 200);
                    return;
                }

                // The audio check comes before the button is disabled, so after the toast the
                // button is still usable.
                if (elementDetailResult.audios == null || elementDetailResult.audios.size() == 0) {
                    showToast("音频数据缺失");
                    return;
                }

                // Re-enabled by message 100, which collectionResult schedules.
                ll_collection.setEnabled(false);

                CollectParam collectParam = new CollectParam();
                collectParam.combinationId = elementDetailResult.oid;
                collectParam.source = elementDetailResult.source;
                mPresenter.collection(collectParam);
                break;
            case R.id.ll_play: {
                playAudio();
            }
            break;

        }
    }

    private void loadComment() {
        // Uses the shared commonParamBean, so callers set pageIndex before calling.
        mPresenter.commentList(elementDetailResult.oid, commonParamBean);

    }

    @Override
    public void refreshComplete() {
        super.refreshComplete();
        if (mSmartRefreshLayout != null) {
            // Stops both the refresh and the load-more indicator, whichever one is running.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected ElementDetailActivityPresenter createPresenter() {
        return new ElementDetailActivityPresenter(this);
    }

    @Override
    protected void dialogCancel() {

    }


    @Override
    public void commentList(List<CommentResult> commentResultList) {
        // An offset of 0 replaces the list. The count shown is the size of this first page, for
        // example 7 comments gives "共(7)条".
        if (commonParamBean.pageIndex == 0) {
            mApater.getList().clear();

            if (commentResultList != null) {
                tv_comment_count.setText("共(" + commentResultList.size() + ")条");
            }
        }

        if (commentResultList != null && commentResultList.size() > 0) {
            mApater.addList(commentResultList);
        }

        // Runs even when nothing was added, so a cleared list redraws empty.
        mApater.notifyDataSetChanged();
    }

    @Override
    public void setCommentResult(CommentResult commentResult) {
        if (commentResult != null) {
            // The count from the result replaces the first-page count, and the list then reloads
            // from offset 0.
            tv_comment_count.setText("共(" + commentResult.count + ")条");
            showToast("发表成功!");

            commonParamBean.pageIndex = 0;
            loadComment();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 100 and 200 are the delayed messages from collectionResult and favoriteResult. Each one
        // re-enables only its own button.
        switch (msg.what) {
            case 100:
                ll_collection.setEnabled(true);
                break;
            case 200:
                ll_like.setEnabled(true);
                break;
        }
    }

    @Override
    public void collectionResult(CommentResult commentResult) {
        if (commentResult != null) {
            tv_collection.setText("" + commentResult.count);
            iv_collection.setSelected(commentResult.isSelected);
        }

        // Sent even for a null result, so the button comes back 500 ms later either way.
        mHandler.sendEmptyMessageDelayed(100, 500);
    }

    @Override
    public void favoriteResult(CommentResult commentResult) {
        if (commentResult != null) {
            tv_likecount.setText("" + commentResult.count);
            iv_likecount.setSelected(commentResult.isSelected);
        }
        mHandler.sendEmptyMessageDelayed(200, 500);
    }

    /*
     *显示数据
     */
    @Override
    public void detail(ElementDetailResult detailResult) {
        if (detailResult == null) {
            return;
        }

        this.elementDetailResult = detailResult;

        setToolBarTitle(elementDetailResult.title);
        setToolBarRight(R.mipmap.btn_comment_default);

        initContent();

        // If audio is already playing, it keeps running and only the player view is shown;
        // otherwise this combination's audio starts.
        if (PlayerManager.getInstance().isPlaying()) {
            showPlayer();
        } else {
            playAudio();
        }
    }

    @Override
    public View getViewLayout() {
        return customPlayerView;
    }


    private void playAudio() {
        if (elementDetailResult == null) {
            return;
        }

        if (elementDetailResult.audios != null && elementDetailResult.audios.size() > 0) {
            // The player is cleared before it is handed a new ElementResult built from the
            // detail's id, title, audios and source. With no audios nothing changes.
            PlayerManager.getInstance().clearPlayer();
            ElementResult elementResult = new ElementResult();
            elementResult.oid = elementDetailResult.oid;
            elementResult.name = elementDetailResult.title;
            elementResult.audios = elementDetailResult.audios;
            elementResult.source = elementDetailResult.source;

            PlayerManager.getInstance().playSelectedAudio(this, elementResult);

            showPlayer();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //登录成功，执行逻辑
        if (requestCode == 200 && (resultCode == 18 || resultCode == 17)) {
            commonParamBean.pageIndex = 0;
            mPresenter.detail(combinationId);
        }

    }

    @Override
    public void onErrorCode(BaseResponse model) {
        super.onErrorCode(model);
        //跳转登录
        if (model.code == 18 || model.code == 17) {
            Intent intent = new Intent(this, LoginOrRegisterActivity.class);
            intent.putExtra("intent_code_action", model.code);
            startActivityForResult(intent, 200);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // currentMusicControlListener is inherited. Unregistering it means the player manager no
        // longer holds this screen's listener.
        if (currentMusicControlListener != null) {
            PlayerManager.getInstance().unRegisterListener(currentMusicControlListener);
        }

    }

    @Override
    protected void startPlay() {
        super.startPlay();
        CmLog.e("日志", "开始播放");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
