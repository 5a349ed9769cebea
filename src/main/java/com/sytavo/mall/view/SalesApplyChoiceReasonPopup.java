/*
 * Lets the user pick one ApplyReason from a list by setting check flags on the list's objects. The
 * constructor records the index of the first checked entry, builds the RecyclerView and its
 * adapter, and loads the list last. A tap moves the single check to the tapped row. Submit hands
 * the adapter's list to the callback. Close puts the recorded selection back before dismissing, so
 * taps made before closing are undone.
 */
package com.sytavo.mall.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.bean.ApplyReason;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class SalesApplyChoiceReasonPopup extends BasePopupWindow implements View.OnClickListener {

    Activity context;

    BaseRecyclerAdapter<ApplyReason> mAdapter = null;
    IChoiceApplyReasonCallBack api;

    /**
     * Stays -1 when no entry starts checked. Close then unchecks every entry.
     */
    int index = -1;

    public SalesApplyChoiceReasonPopup(Activity context, final ArrayList<ApplyReason> list, final IChoiceApplyReasonCallBack api) {
        super(context);
        this.context = context;
        this.api = api;

        // Only the first checked entry is recorded. Any later checked entries are cleared by the
        // next tap or by Close.
        for(int i = 0 ;i<list.size();i++){
            if(list.get(i).isCheck()){
                index = i;
                break;
            }
        }

        // Outside touches are ignored, so the popup can only be left through Close, which
        // restores, or Submit, which commits.
        setAllowDismissWhenTouchOutside(false);

        RecyclerView rvList = findViewById(R.id.lv);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setHasFixedSize(true);

        rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).color(context.getResources().getColor(R.color.line_color)).sizeResId(R.dimen.half_dpi).build());

        final TextView tvSubmit = findViewById(R.id.tvSubmit);
        ImageView ivClose = findViewById(R.id.ivClose);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This restores the state from when the popup opened. With index 2, if the user
                // tapped row 0, this leaves only row 2 checked. No redraw is needed because the
                // popup is dismissed right after.
                for(int i =0;i<mAdapter.mList.size();i++){
                    if(i == index){
                        mAdapter.mList.get(i).setCheck(true);
                    }else{
                        mAdapter.mList.get(i).setCheck(false);
                    }
                }
                dismiss();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast assumes the adapter keeps its items in an ArrayList. The callback
                // receives the same objects whose flags the taps changed.
                ArrayList<ApplyReason> mList = (ArrayList<ApplyReason>) mAdapter.mList;
                if(api != null){
                     api.popupCallBack(mList);
                }
                dismiss();
            }
        });

        // mAdapter is assigned inside this call, before any listener that reads it can run,
        // because all of them wait for user input.
        rvList.setAdapter(mAdapter = new BaseRecyclerAdapter<ApplyReason>(R.layout.item_apply_reason_popup) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ApplyReason model, int position) {
                TextView tvTitle = holder.findViewById(R.id.tvTitle);
                tvTitle.setText(model.getName());

                // The right-hand drawable shows the check state, and it is set on every bind
                // because rows are recycled.
                if(model.isCheck()){
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.liang_shouhou, 0);
                }else{
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.hui_shouhou, 0);
                }
            }
        });

        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Single selection: only position i stays checked. notifyDataSetChanged then
                // redraws every row's icon.
                if(mAdapter != null){
                    for(int j =0;j<mAdapter.mList.size();j++){
                        if(j == i){
                            mAdapter.mList.get(j).setCheck(true);
                        }else{
                            mAdapter.mList.get(j).setCheck(false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        // The list is loaded only after the adapter and click listener exist.
        mAdapter.refresh(list);

    }

    @Override
    protected Animation onCreateShowAnimation() {
        AnimationSet set = new AnimationSet(false);
        Animation scale = AnimationUtils.loadAnimation(BaseActivity.mContext, R.anim.pop_enter_anim);
        scale.setDuration(400);
        set.addAnimation(getDefaultAlphaAnimation());
        set.addAnimation(scale);
        return set;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_sales_apply_reason);
    }


    @Override
    public void onClick(View view) {

    }

    public interface IChoiceApplyReasonCallBack {
        void popupCallBack(ArrayList<ApplyReason> conten);
    }


}
