/*
 * Lists wallet records page by page and lets the user filter them by business type. A single
 * WorkerWalletDetailPageBean holds the query: refreshData resets it to page 1, and load-more asks
 * for the page after pageNo. workerWalletDetailPageSuccess handles each page, with a flag that
 * tells a refresh from a load-more. pageNo only advances when a page arrives, and isLoadMore
 * compares it with the server total to stop paging. Tapping a row opens BalanceDetailActivity with
 * that row under the "listBean" key.
 */
package com.talvaro.saas.customer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.adapter.BalanceListAdapter;
import com.talvaro.saas.customer.base.ProductBaseActivity;
import com.talvaro.saas.customer.bean.WorkerWalletDetailPageBean;
import com.talvaro.saas.customer.bean.WorkerWalletDetailPageRequestBean;
import com.talvaro.saas.customer.databinding.ActivityBalanceListBinding;
import com.talvaro.saas.customer.iview.IBalanceListView;
import com.talvaro.saas.customer.presenter.BalanceListPresenter;
import com.talvaro.saas.customer.utils.Util;
import com.talvaro.saas.customer.view.dialog.DialogForBusinessType;

import java.util.List;

public class BalanceListActivity extends ProductBaseActivity<ActivityBalanceListBinding> implements IBalanceListView, BaseQuickAdapter.OnItemClickListener {
    private BalanceListPresenter mPresenter;
    private WorkerWalletDetailPageBean workerWalletDetailPageBean;
    private BalanceListAdapter balanceListAdapter;
    private DialogForBusinessType dialogForBusinessType;
    private int businessType = -1;//业务类型（-1=全部,2=充值,3=余额支付,4=退款,6=扣款）
    private List<WorkerWalletDetailPageRequestBean.RecordBean.ListBean> listBeans;
    /**
     * The last page shown so far; load-more requests pageNo + 1 and only the success handler
     * advances it, so a failed load-more asks for the same page again.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    /**
     * Ignored until loadData has built the query; otherwise the new type goes into both the field
     * and the query before a page-1 reload. Types other than 2, 3, 4 and 6 label the filter "全部".
     */
    private void onBusinessTypeItemClick(int businessType) {
        if (workerWalletDetailPageBean == null) return;
        this.businessType = businessType;
        workerWalletDetailPageBean.setBusinessType(businessType);
        refreshData();

        if (businessType == 6) {
            bindingView.businessType.setText("扣款");
        } else if (businessType == 2) {
            bindingView.businessType.setText("充值");
        } else if (businessType == 3) {
            bindingView.businessType.setText("余额支付");
        } else if (businessType == 4) {
            bindingView.businessType.setText("退款");
        } else {
            bindingView.businessType.setText("全部");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_list;
    }

    @Override
    public void loadData() {
        super.loadData();
        // The presenter must exist before refreshData below calls it, so initView runs first.
        initView();

        bindingView.commonTitleView.setTitle("余额明细");
        balanceListAdapter = new BalanceListAdapter();
        bindingView.rec.setLayoutManager(new LinearLayoutManager(this));
        bindingView.rec.setAdapter(balanceListAdapter);


        //默认查询参数
        workerWalletDetailPageBean = new WorkerWalletDetailPageBean();
        workerWalletDetailPageBean.setBusinessType(businessType);
        workerWalletDetailPageBean.setPageNo(pageNo);
        workerWalletDetailPageBean.setPageSize(pageSize);

        // The query must be built before this first refreshData, which uses it without a null
        // check.
        refreshData();
        bindingView.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        balanceListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (null == workerWalletDetailPageBean) return;
                // Only the query's page moves here: for example, pageNo 2 requests page 3, and the
                // field pageNo waits for a successful reply.
                workerWalletDetailPageBean.setPageNo(pageNo + 1);

                mPresenter.walletDetailPage(workerWalletDetailPageBean, false);
            }
        }, bindingView.rec);

        balanceListAdapter.setOnItemClickListener(this);
    }

    private void initView() {
        mPresenter = new BalanceListPresenter(this);
        mPresenter.attachView(this);
    }

    private void refreshData() {
        bindingView.srl.setRefreshing(true);
        // Each refresh restarts from page 1, whatever page load-more had reached.
        workerWalletDetailPageBean.setPageNo(1);
        mPresenter.walletDetailPage(workerWalletDetailPageBean, true);
    }

    public void onBusinessTypeClick(View view) {
        // A new dialog is created on each click, and its chosen type goes to
        // onBusinessTypeItemClick.
        dialogForBusinessType = new DialogForBusinessType(this);
        dialogForBusinessType.setSaveListener(type -> onBusinessTypeItemClick(type));
        dialogForBusinessType.show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //跳转到余额详情
        Intent intent = new Intent(this, BalanceDetailActivity.class);

        // The row object is passed under the same "listBean" key that BalanceDetailActivity reads
        // with getSerializableExtra.
        intent.putExtra("listBean", balanceListAdapter.getItem(position));
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void isLoadMore(WorkerWalletDetailPageRequestBean result) {
        // More pages remain while the total exceeds the rows covered so far: with total 25 and
        // pageSize 10, pageNo 2 gives 25 > 20 and keeps loading, while pageNo 3 gives 25 > 30,
        // which is false, so paging ends.
        if (result.getRecord().getTotal() > pageNo * pageSize) {
            //设置为加载完成
            balanceListAdapter.loadMoreComplete();
        } else {
            //加载结束
            balanceListAdapter.loadMoreEnd();
        }
    }

    /**
     * 获取余额明细成功
     *
     * @param result 余额明细分页数据
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void workerWalletDetailPageSuccess(WorkerWalletDetailPageRequestBean result, boolean refresh) {
        // result.getRecord() is read without a null check, so any non-null result must carry a
        // record.
        if (null == result) return;
        if (refresh) {
            //刷新成功
            bindingView.srl.setRefreshing(false);
            // An empty first page shows the empty layout, clears the adapter and returns before
            // isLoadMore; the balance text is not updated in that case.
            if (result.getRecord().getList() == null || result.getRecord().getList().size() == 0) {
                //没有数据
                bindingView.layoutEmpty.ivNoData.setImageResource(R.mipmap.saas_icon_empty_money);
                bindingView.layoutEmpty.tvDescribe.setText("暂无明细!");
                bindingView.layoutEmpty.gotoAddOrder.setVisibility(View.GONE);
                bindingView.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
                balanceListAdapter.setNewData(null);
                return;
            }
            bindingView.layoutEmpty.getRoot().setVisibility(View.GONE);
            listBeans = result.getRecord().getList();
            balanceListAdapter.setNewData(listBeans);
            if(!TextUtils.isEmpty(result.getBalanceAmount()))bindingView.balanceAmount.setText("当前账户余额："+ Util.changeF2Y(result.getBalanceAmount()) + "元");
            // pageNo goes back to 1 so that isLoadMore and the next load-more count from the first
            // page.
            pageNo = 1;
        } else {//加载更多成功
            // An empty extra page ends paging without changing pageNo.
            if (result.getRecord().getList() == null || result.getRecord().getList().size() == 0) {
                balanceListAdapter.loadMoreEnd();
                return;
            }
            // Load-more rows are appended through the adapter to listBeans, the list last passed to
            // setNewData, so the list view is told of the new rows.
            if(listBeans != null)balanceListAdapter.addData(result.getRecord().getList());
            // pageNo advances even when listBeans is null and no rows were added.
            pageNo = pageNo + 1;
        }
        // Runs after pageNo is updated, so the check uses the page just shown.
        isLoadMore(result);
    }
}
