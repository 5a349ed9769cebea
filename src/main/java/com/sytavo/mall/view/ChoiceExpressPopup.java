/*
 * A popup lists Express options with single selection kept in each item's check flag. The
 * constructor records which item was checked on opening, wires the close, submit and row
 * listeners, fills the adapter with the caller's list and scrolls to that item. Row taps move the
 * check mark immediately. Submit reports the first checked item. Close puts the check back on the
 * originally checked row. Touching outside does not dismiss, so close and submit are the ways out.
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
import com.sytavo.mall.bean.Express;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class ChoiceExpressPopup extends BasePopupWindow implements View.OnClickListener{

    BaseRecyclerAdapter<Express> mAdapter = null;
    Activity context;
    /**
     * A value of -1 means no item was checked when the popup opened. In that case close clears
     * every check, because no row position equals -1.
     */
    int index = -1;
    IChoiceApplyReasonCallBack api;
    public ChoiceExpressPopup(Activity activity , ArrayList<Express> list , IChoiceApplyReasonCallBack api) {
        super(activity);
        this.context = activity;
        this.api = api;
        // Only the first checked item counts; any later checked items are ignored when choosing
        // the index.
        for (int i=0 ; i<list.size() ; i++){
            if(list.get(i).isCheck()){
                index = i;
                break;
            }
        }
        setAllowDismissWhenTouchOutside(false);
        RecyclerView lv = (RecyclerView)findViewById(R.id.lv);
        TextView tvSubmit = (TextView)findViewById(R.id.tvSubmit);
        TextView tv = (TextView)findViewById(R.id.tv);
        tv.setText("选择物流");
        lv.setLayoutManager(new LinearLayoutManager(activity));
        lv.setHasFixedSize(true);
        lv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity).color(activity.getResources().getColor(R.color.line_color)).sizeResId(R.dimen.half_dpi).build());

        ImageView ivClose = ((ImageView) findViewById(R.id.ivClose));

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This undoes row taps made before closing. For example, with four items and index
                // 2, items 0, 1 and 3 are unchecked and item 2 is checked again. mAdapter is
                // assigned further down in the constructor, so it is set before any click can
                // arrive.
                for (int i=0; i< mAdapter.mList.size() ; i++){
                    if(i == index){
                        mAdapter.mList.get(i).setCheck(true);
                    }else {
                        mAdapter.mList.get(i).setCheck(false);
                    }
                }
                dismiss();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit reports only the first checked item. If nothing is checked the callback
                // is skipped, but the popup is still dismissed.
                ArrayList<Express> list = (ArrayList<Express>) mAdapter.mList;

                if(api != null){
                    for (Express apply : list){
                        if(apply.isCheck()){
                            api.popupCallBack(apply);
                            break;
                        }
                    }

                }
                dismiss();
            }
        });

        // The adapter is assigned inline so that the close and submit listeners above, which read
        // mAdapter, see it.
        lv.setAdapter(mAdapter = new BaseRecyclerAdapter<Express>(R.layout.item_apply_reason_popup) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Express model, int position) {
                TextView tvTitle = (TextView) holder.findViewById(R.id.tvTitle);
                tvTitle.setText(model.getName());
                // The check state appears only as the right-hand drawable on the title.
                if (model.isCheck()) {
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.xuanzhong_sc, 0);
                } else {
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.edit_hui, 0);
                }
            }
        });

        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(mAdapter != null){
                    // Tapping position 1 sets item 1 checked and clears all the others.
                    // notifyDataSetChanged then redraws every row's icon.
                    for (int i=0 ; i<mAdapter.mList.size() ; i++){
                        if(i == position){
                            mAdapter.mList.get(i).setCheck(true);
                        }else {
                            mAdapter.mList.get(i).setCheck(false);
                        }
                    }

                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        mAdapter.refresh(list);
        //滚动到已选中的一项
        lv.scrollToPosition(index);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        AnimationSet set = new AnimationSet(false);
        // The animation is loaded with the static BaseActivity.mContext, not the activity passed
        // to the constructor.
        Animation translate = AnimationUtils.loadAnimation(BaseActivity.mContext, R.anim.pop_enter_anim);
        translate.setDuration(400);
        set.addAnimation(getDefaultAlphaAnimation());
        set.addAnimation(translate);
        return set;
    }


    @Override
    protected Animation onCreateDismissAnimation() {
        // No dismiss animation is supplied.
        return null;
    }

    @Override
    public View onCreateContentView() {
        // The constructor looks up lv, tvSubmit, tv and ivClose right after super(activity), so
        // this layout must contain those ids.
        return createPopupById(R.layout.popup_sales_apply_reason);


    }



    @Override
    public void onClick(View v) {
    }

    public interface IChoiceApplyReasonCallBack {
        void popupCallBack(Express apply);

    }

}
