/*
 * Lets the driver pick a new destination for the ongoing order. onCreate injects the presenter,
 * reads the current destination from the intent and sets up the list. It then fills the city
 * label, the current destination and the history. Each change of the search text switches the list
 * between the history and the presenter's search, whose results come back through
 * showSearchedAddr. Both sources go into the same adapter through setAll, so the list always shows
 * one source at a time.
 */
package com.syrelio.driver.module.order.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.module.order.address.dagger.DaggerChangeAddrComponent;
import com.syrelio.driver.module.order.address.dagger.ChangeAddrModule;
import com.syrelio.driver.module.vo.AddressVO;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改目的地: searches places in the driver's city as the keyword is typed (the addresses chosen
 * before are listed while it is empty). A picked place goes to the ongoing order as MapEvent 204
 * and into the history.
 */
public class ChangeAddrActivity extends BaseActivity implements ChangeAddrContract.View {

    @Inject
    ChangeAddrPresenter mPresenter;

    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_origin)
    TextView mTvOrigin;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private ChangeAddrAdapter mAdapter;
    private AddressVO mOrigin;

    /**
     * address is where navigation goes now; it may be null.
     */
    public static void actionStart(Context context, AddressVO address) {
        Intent intent = new Intent(context, ChangeAddrActivity.class);
        // With no address the extra is left out; onCreate then reads null and shows an empty
        // origin.
        if (address != null) {
            intent.putExtra("ADDRESS", address);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_addr);
        ButterKnife.bind(this);
        // Injection must come before the show calls at the end of onCreate, which all go through
        // mPresenter.
        DaggerChangeAddrComponent.builder()
                .appComponent(getAppComponent())
                .changeAddrModule(new ChangeAddrModule(this))
                .build().inject(this);
        // Null when actionStart was given no address.
        mOrigin = (AddressVO) getIntent().getSerializableExtra("ADDRESS");

        mAdapter = new ChangeAddrAdapter(this, R.layout.item_change_addr);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Taps on history rows and on search rows alike go to selectAddr with the row's item.
        mAdapter.setOnItemClickListener((position, view, item) -> selectAddr(item));

        showCity();
        showOriginAddr();
        showHistroryAddr();
    }

    @OnTextChanged(R.id.et_search)
    public void onSearchText(CharSequence text) {
        // Trimmed first, so a keyword of only spaces counts as empty and brings the history back;
        // for example "  " becomes "".
        String keyword = text.toString().trim();
        if (keyword.isEmpty()) {
            showHistroryAddr();
        } else {
            // The city is asked from the presenter on each keystroke, the same value showCity put
            // in the label.
            mPresenter.searchAddr(mPresenter.getCurrentCity(), keyword);
        }
    }

    @Override
    public void showCity() {
        mTvCity.setText(mPresenter.getCurrentCity());
    }

    @Override
    public void showHistroryAddr() {
        mAdapter.setAll(mPresenter.getHistoryAddr());
    }

    @Override
    public void showOriginAddr() {
        // A null origin shows as empty text instead of throwing.
        mTvOrigin.setText(mOrigin == null ? "" : mOrigin.getAddress());
    }

    @Override
    public void showSearchedAddr(List<AddressVO> addressVOList) {
        mAdapter.setAll(addressVOList);
    }

    @Override
    public void selectAddr(AddressVO address) {
        // A place from the search is added to the history; one from the history is kept as is.
        address.save();
        // The place is saved before it is posted, and the screen then closes; the choice goes out
        // only through this event, not through an activity result.
        EventBus.getDefault().post(new MapEvent(204, address));
        finish();
    }
}
