/*
 * Shows a bottom-anchored dialog where the user picks one value per attribute group of a ware,
 * sets a quantity and submits the choice through IClickBack. The constructor only stores its
 * inputs; onCreate inflates the layout and calls initLinstent, which wires the views and the
 * attribute adapter and then, when a WareSize was given, calls setData. setData numbers the
 * groups, preselects each group's first value in attsMap and refreshes the list; every later
 * selection change runs setCheckValue, which finds the matching SizeValue and updates picture,
 * price, stock and limit. Stock and the selection key travel in view tags that onClick reads back
 * on submit.
 */
package com.sytavo.mall.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytavo.mall.R;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.bean.WareSize;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The listener given to the constructor is the only output; flag and wareid are handed back
 * unchanged together with the selection.
 */
public class ChoiceWareSizeDialog extends Dialog implements View.OnClickListener {
    LayoutInflater mInflater = null;
    public ChoiceWareSizeDialog(Activity context, int themeResId, IClickBack api, String wareid, int flag, String shop_url, WareSize wareSize, boolean isKill) {
        super(context, themeResId);
        choicClick(api);
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.wareid = wareid;
        this.flag = flag;
        this.shop_url = shop_url;
        this.wareSize = wareSize;
        this.isKill = isKill;
    }
    Activity context;
    ImageView iv;
    TextView tvPriceDialog;
    TextView tvPriceHui;
    TextView tvSize;
    TextView tvKuCun;
    TextView tvXianGou;
    ImageView ivJian;
    TextView tvNum;
    ImageView ivJia;
    TextView tvSubmit;
    RecyclerView rvAttr;
    /**
     * Maps a group id (the group's index as a string, set in setData) to the value now chosen in
     * that group; the tag views read it to highlight and setCheckValue joins it into the SKU key.
     */
    HashMap<String, WareSize.SizeTextItem> attsMap=new HashMap<>();
    String wareid = "";
    BaseRecyclerAdapter<WareSize.SizeText> attrAdapter=null;
    int flag=0;
    String shop_url = "";
    WareSize wareSize = null;
    boolean isKill=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view= View.inflate(getContext(), R.layout.dialog_goods_info,null);
        setContentView(view);
        // Anchors the dialog window to the bottom of the screen; only gravity is changed, the rest
        // comes from the theme.
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
        initLinstent(view);
    }

    private void initLinstent(View view) {
        iv = view.findViewById(R.id.iv);
        tvPriceDialog = view.findViewById(R.id.tvPriceDialog);
        tvPriceHui = view.findViewById(R.id.tvPriceHui);
        tvPriceHui.getPaint().setAntiAlias(true);//抗锯齿
        tvPriceHui.getPaint().setFlags(tvPriceHui.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvSize = view.findViewById(R.id.tvSize);
        tvKuCun = view.findViewById(R.id.tvKuCun);
        // The stock count lives in this tag as an Integer and onClick casts it back with (int), so
        // it must always hold an Integer; it reads 0 until a SKU matches.
        tvKuCun.setTag(0);
        tvXianGou = view.findViewById(R.id.tvXianGou);
        tvXianGou.setTag(0);
        ivJian = view.findViewById(R.id.ivJian);
        tvNum = view.findViewById(R.id.tvNum);
        ivJia = view.findViewById(R.id.ivJia);
        tvSubmit = view.findViewById(R.id.tvSubmit);
        rvAttr = findViewById(R.id.rvAttr);
        ImageView ivClose = view.findViewById(R.id.ivClose);

        ivJian.setOnClickListener(this);
        ivJia.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        rvAttr.setLayoutManager(new LinearLayoutManager(context));
        rvAttr.setHasFixedSize(true);
        rvAttr.setNestedScrollingEnabled(false);
        // One row per attribute group: a title plus a TagFlowLayout holding that group's values.
        rvAttr.setAdapter(attrAdapter = new BaseRecyclerAdapter<WareSize.SizeText>(R.layout.item_sku_size) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, WareSize.SizeText sizeText, int position) {
                TagFlowLayout flowLayoutAttrValue = holder.findViewById(R.id.flowLayoutAttrValue);
                TextView tvAttrTitle = holder.findViewById(R.id.tvAttrTitle);
                tvAttrTitle.setText(sizeText.getName());
                // The group id on the flow layout is the key both getView and the click listener
                // use to look up attsMap.
                flowLayoutAttrValue.setTag(sizeText.getId());
                TagAdapter tagAdapter = new TagAdapter<WareSize.SizeTextItem>(sizeText.getList()) {
                    @Override
                    public View getView(FlowLayout parent, int position, WareSize.SizeTextItem value) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.item_attr_value_tag1_bg, flowLayoutAttrValue, false);
                        tv.setText(value.getSize_value());
                        // Highlights the value whose text equals the text of the group's current
                        // choice in attsMap.
                        if (parent.getTag() != null) {
                            String keyStr = (String) parent.getTag();
                            WareSize.SizeTextItem sizeTextItem = attsMap.get(keyStr);
                            ArrayList<WareSize.SizeTextItem> list = sizeText.getList();
                            String name = list.get(position).getSize_value();
                            if (name.equals(sizeTextItem.getSize_value())) {
                                tv.setBackgroundResource(R.drawable.shape_color_4dff513b_12dp_bg);
                                tv.setTextColor(context.getResources().getColor(R.color.color_ff513b));
                            } else {
                                tv.setBackgroundResource(R.drawable.shape_color_f2f2f2_12dp_bg);
                                tv.setTextColor(context.getResources().getColor(R.color.color_1f1e1a));
                            }
                        }
                        return tv;
                    }
                };
                flowLayoutAttrValue.setAdapter(tagAdapter);
                // The adapter is kept in the title's tag so the click listener made in the same
                // bind can repaint the tags after a change.
                tvAttrTitle.setTag(tagAdapter);
                flowLayoutAttrValue.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        if (parent.getTag() != null) {
                            String keyStr = (String) parent.getTag();
                            // Replacing the group's entry and notifying the adapter moves the
                            // highlight; setCheckValue then recomputes the SKU for the new
                            // combination.
                            attsMap.put(keyStr, sizeText.getList().get(position));
                            ((TagAdapter)tvAttrTitle.getTag()).notifyDataChanged();
                            setCheckValue();
                        }
                        return false;
                    }
                });
            }
        });
        // setData must run here, after attrAdapter exists, because it calls refresh on it; without
        // data the submit button keeps its layout styling.
        if (wareSize != null) {
            tvSubmit.setEnabled(true);
            tvSubmit.setTextColor(context.getResources().getColor(R.color.color_775823));
            tvSubmit.setBackgroundResource(R.drawable.shape_btn_fbeba3_to_f9dc9f_20dp);
            setData(wareSize);
        }
    }

    WareSize goodsInfo = null;
    private void setData(WareSize goodsInfo) {
        if (goodsInfo != null) {
            this.goodsInfo = goodsInfo;
            if(goodsInfo.getSize_text_list()!=null&&goodsInfo.getSize_text_list().size()!=0){
                    int position = 0;
                    for (WareSize.SizeText sizeText : goodsInfo.getSize_text_list()) {
                        // Group ids become the positions as strings ("0", "1", ...), replacing any
                        // id in the data; each non-empty group starts with its first value chosen
                        // and an empty group gets no entry.
                        sizeText.setId(String.valueOf(position));
                        if(sizeText.getList()!= null && sizeText.getList().size()!= 0){
                            attsMap.put(String.valueOf(position), sizeText.getList().get(0));
                        }
                        position ++;
                    }
                attrAdapter.refresh(goodsInfo.getSize_text_list());
            }
            // Runs even without groups so stock, price and limit still show; with an empty attsMap
            // the key is just ",".
            setCheckValue();
        }
    }

    int limitNum = 0;
    int yimai=0;
    /**
     * Builds two strings from attsMap in its iteration order: an id key wrapped in commas and a
     * comma-separated display text. With chosen ids 3 and 7 and values Red and L, the key is
     * ",3,7," and the text "Red,L". The key must equal a SizeValue's getTypes_size_value_ids
     * exactly for that SKU to apply. It reads goodsInfo without a null check, so setData must have
     * run first.
     */
    private void setCheckValue() {
        StringBuffer sb = new StringBuffer();
        StringBuffer sb2 = new StringBuffer();
        sb.append(",");
        for (WareSize.SizeTextItem sizeTextItem : attsMap.values()) {
            sb.append(sizeTextItem.getId());
            sb.append(",");
            sb2.append(",");
            sb2.append(sizeTextItem.getSize_value());
        }
        String attrValueTxt = sb.toString();
        String attrTxt = sb2.toString();
        // attrTxt starts with a comma when non-empty and substring drops it; with no selections
        // tvSize and its tag keep their earlier values.
        if (!TextUtils.isEmpty(attrTxt)) {
            attrTxt = attrTxt.substring(1, attrTxt.length());
            tvSize.setText(attrTxt);
            tvSize.setTag(attrValueTxt);
        }
        yimai = goodsInfo.getYimai();
        // The goods-level limit is applied only when non-zero; a 0 leaves no limit. A
        // limitNum of 0 means no limit.
        limitNum = 0;
        if(goodsInfo.getRestriction_quantity() != 0) {
            limitNum = goodsInfo.getRestriction_quantity();
        }
        // Stock resets to 0 before the search, so a combination with no matching SizeValue blocks
        // both adding and submitting.
        tvKuCun.setText("库存：" + 0);
        tvKuCun.setTag(0);
            for (WareSize.SizeValue sizeValue : goodsInfo.getSize_value_list()) {
                String idListStr = sizeValue.getTypes_size_value_ids();
                if (idListStr.equals(attrValueTxt)) {
                    String pic_url = goodsInfo.getImageRootPath()+sizeValue.getSizepic();
                    int stock = sizeValue.getStock();
                    GlideUtils.getGlideUtils().loadGlide(context, pic_url, R.mipmap.bg_334, iv);
                    tvKuCun.setText("库存：" + stock);
                    tvKuCun.setTag(stock);
                    // Lowers the chosen quantity to the new SKU's stock when it is higher; with
                    // zero stock the quantity is left as it was.
                    if (stock > 0 && Integer.parseInt(tvNum.getText().toString()) > stock) {
                        tvNum.setText(String.valueOf(stock));
                    }
                    String his_points = sizeValue.getPoint();
                    // An empty or "0" point means a plain price; otherwise the struck-through view
                    // shows the full price with the currency sign and the main view shows the
                    // discount.
                    if(TextUtils.isEmpty(his_points) || "0".equals(his_points)){
                        tvPriceDialog.setText(sizeValue.getPrice());
                        tvPriceHui.setVisibility(View.GONE);
                    }else{
                        tvPriceHui.setVisibility(View.VISIBLE);
                        tvPriceHui.setText(context.getString(R.string.str_yuan_symbol)+sizeValue.getPrice());
                        tvPriceDialog.setText(sizeValue.getDiscount());
                    }
                    if(isKill && sizeValue.getSpikestatus() == 0){
                        ToastUtil.getToastUtil().showToast(context, "该规格暂不参与秒杀");
                    }
                    // A non-zero per-SKU limit overrides the goods-level limit set above.
                    if(sizeValue.getRestricted_number() != 0){
                        limitNum = sizeValue.getRestricted_number();
                    }
                    // The first SizeValue with an equal key wins.
                    break;
                }
            }
        tvXianGou.setText("限购："+limitNum);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivJian:
                // Quantity never drops below 1.
                int num = Integer.parseInt(tvNum.getText().toString());
                if (num > 1) {
                    num -= 1;
                    tvNum.setText(String.valueOf(num));
                }
                break;
            case R.id.ivJia:
                num = Integer.parseInt(tvNum.getText().toString());
                if (tvKuCun.getTag() != null) {
                    // Quantity can rise only while it is below the stock held in the tag.
                    if (num < (int)tvKuCun.getTag() ) {
                        // Adding stops once yimai plus the current quantity reaches a non-zero
                        // limit, so the sum never exceeds limitNum. With yimai 1 and limitNum 3,
                        // quantity 1 goes to 2 (1+1<3), then 2 is refused (1+2>=3).
                        if(yimai + num >= limitNum && limitNum != 0){
                            ToastUtil.getToastUtil().showToast(context, "每人限购"+limitNum+"件！");
                            return;
                        }
                        num += 1;
                        tvNum.setText(String.valueOf(num));
                    }else {
                        ToastUtil.getToastUtil().showToast(context, "已达库存上限");
                    }
                } else {
                    ToastUtil.getToastUtil().showToast(context, "已达库存上限");
                }
                break;
            case R.id.tvSubmit:
                // Sends data only when stock is above 0 and a selection key exists; the dialog
                // closes after this click whether or not anything was sent.
                if (tvKuCun.getTag() != null && (int)tvKuCun.getTag() > 0) {
                    if (tvSize.getTag() != null) {
                        String attrTxt = tvSize.getText().toString();
                        String attrValueTxt = tvSize.getTag().toString();
                        String finalNum = tvNum.getText().toString();
                        if (api != null) {
                            // attrValueTxt is the comma-wrapped id key, attrTxt the display text
                            // and finalNum the quantity as text.
                            api.backData(flag, wareid, attrValueTxt, attrTxt, finalNum);
                        }
                    }
                } else {
                    ToastUtil.getToastUtil().showToast(context, "库存不足");
                }
                this.cancel();
                break;
            case R.id.ivClose:
                this.cancel();
                break;
        }
    }

    IClickBack api;

    /**
     * Replaces the listener; the constructor calls this too, and with a null listener submit just
     * closes the dialog.
     */
    public void choicClick(IClickBack api) {
        this.api = api;
    }

    public interface IClickBack {
        void backData(int flag, String wareid, String attrValueTxt, String attrTxt, String finalNum);
    }
}
