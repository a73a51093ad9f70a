/*
 * Shows the collected elements for one source in a four-column grid, where an element with nested
 * items fills a whole row. Pulling to refresh asks the presenter for the collection of the source
 * given to newInstance. The presenter's answer arrives in collectList, which replaces the shared
 * mList that the adapter reads. Tapping an element adds its first audio to the app-wide selected
 * list, redraws the grid and starts playback on a worker thread. initLoad must run before any
 * refresh, since it creates the adapter that collectList notifies.
 */
package com.solvivel.app.mvp.fragment.element;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.solvivel.app.R;
import com.solvivel.app.application.App;
import com.solvivel.app.base.BaseMVPFragment;
import com.solvivel.app.base.BaseRecyclerAdapter;
import com.solvivel.app.component.smartrefreshlayout.api.RefreshLayout;
import com.solvivel.app.component.smartrefreshlayout.listener.OnRefreshListener;
import com.solvivel.app.model.response.ElementResult;
import com.solvivel.app.mvp.fragment.mine.ElementGroupItemAdapter;
import com.solvivel.app.mvp.presenter.CollectionElementFragmentPresenter;
import com.solvivel.app.mvp.view.CollectionElementFragmentView;
import com.solvivel.app.player.PlayerManager;

import java.util.ArrayList;
import java.util.List;

public class CollectionElementFragment extends BaseMVPFragment<CollectionElementFragmentPresenter>
        implements CollectionElementFragmentView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Wraps mList itself, so changes to that list show after notifyDataSetChanged.
     */
    public ElementGroupItemAdapter mApater;

    private List<ElementResult> mList = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    public  RefreshLayout mRefreshLayout;

    private String source;

    /**
     * The source string goes into the arguments rather than only a field, so it survives fragment
     * recreation; onCreateView reads it back.
     */
    public static CollectionElementFragment newInstance(String source) {
        CollectionElementFragment collectionElementFragment = new CollectionElementFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("source", source);
        collectionElementFragment.setArguments(bundle);
        return collectionElementFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read before delegating to the base class; without arguments, source stays null.
        if (getArguments() != null) {
            source = getArguments().getString("source");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected CollectionElementFragmentPresenter createPresenter() {
        return new CollectionElementFragmentPresenter(this);
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_collection_element;
    }

    @Override
    protected boolean isShowPlayer() {
        return false;
    }


    @Override
    protected void initLoad() {
        mApater = new ElementGroupItemAdapter(getActivity(),mList);
        mRecyclerView.setAdapter(mApater);

        final GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        // Example: for items [A with no nested list, B with no nested list, C with a nested list],
        // A and B each take 1 of the 4 columns on one row, and C starts a new row spanning all 4.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mList.get(position).list == null || mList.get(position).list.size() == 0 ) {
                    return 1;//只占一个
                }
                return manager.getSpanCount();//占满整行
            }
        });
        mRecyclerView.setLayoutManager(manager);

        mApater.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ElementResult>() {
            @Override
            public void onItemClick(View view, final ElementResult elementResult) {

                // Elements without audio do nothing on tap; otherwise only the first audio is
                // added to the selection.
                if (elementResult.audios == null || elementResult.audios.isEmpty())
                    return;

                App.getInstance().AddSelectedAudioList(elementResult.audios.get(0));
                // Redraws the whole grid so the adapter can reflect the updated selection.
                mApater.notifyDataSetChanged();

                // Playback starts off the main thread; elementResult is final so the runnable can
                // capture it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PlayerManager.getInstance().playSelectedAudio(getActivity(), elementResult);
                    }
                }).start();

            }
        });


        // No request is made in initLoad itself; the list is filled when this refresh listener
        // fires.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getCollectList();
            }
        });
        // Only pull-to-refresh is used, because collectList replaces the whole list and there is
        // no paging to load more of.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void refreshComplete() {
        super.refreshComplete();
        // Stops the refresh indicator after the base class handling.
        mRefreshLayout.finishRefresh();
    }

    private void getCollectList(){
        mPresenter.collectList(source);
    }

    @Override
    public void collectList(List<ElementResult> result) {
        // Clears first, so a null or empty result leaves an empty grid rather than stale items.
        mList.clear();

        if (result != null && result.size() > 0) {
            mList.addAll(result);
        }
        mApater.notifyDataSetChanged();
    }
}
