/*
 * Shows a centred dialog where the user picks one value per size group and one option per
 * attribute of a takeout item, then reports the choice to a callback. The constructor keeps the
 * item and callback, onCreate inflates the layout and wires two lists, and setData seeds default
 * picks before the first price update. Size picks live in attsMap, keyed by group index, and
 * attribute picks live in the checked flags of each option bean. Clicks update one of these and
 * call setCheckValue. setCheckValue joins the picked size ids into a comma-framed key, looks up
 * the matching price entry, and stores that key as the tag on tvSize, which the submit button
 * reads.
 */
package com.sytavo.mall.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.sytavo.mall.R;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.bean.WareType;
import com.sytavo.mall.bean.takeout.WMAttrsBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class ChoiceTakeOutFoodsDialog extends Dialog implements View.OnClickListener {
    TextView tvSubmit, tvXianGou;
    TextView tvPriceHui, tvSize, tvPriceDialog, tvName;
    RecyclerView rvSize, rvAttrs;
    LayoutInflater mInflater = null;
    IClickBack api;
    /**
     * Selected size value per size group, keyed by the group's index as a string ("0", "1", …) as
     * assigned in setData; the tag views and setCheckValue both read it.
     */
    HashMap<String, WareType.SizeTextItem> attsMap = new HashMap<>();
    BaseRecyclerAdapter<WareType.SizeText> sizeAdapter = null;
    /**
     * Item passed to the constructor; onCreate only enables submit and loads data when it is
     * non-null.
     */
    WareType.WareBean wareSize = null;
    BaseRecyclerAdapter<WareType.AttrBean> attrsAdapter = null;
    String imageRootPath = null;
    Activity context;
    /**
     * Item currently shown, set by setData; setCheckValue reads its price entries and submit reads
     * its id, so both rely on setData having run.
     */
    WareType.WareBean ware;
    int yimai = 0;

    /**
     * Registers the callback through choicClick and keeps the item; views are not touched here
     * because they can only be found after onCreate sets the content view.
     */
    public ChoiceTakeOutFoodsDialog(Activity context, int themeResId, IClickBack api, WareType.WareBean temp, String imageRootPath) {
        super(context, themeResId);
        choicClick(api);
        mInflater = LayoutInflater.from(context);
        this.context = context;
        wareSize = temp;
        this.imageRootPath = imageRootPath;
    }


    /**
     * Views must be looked up after setContentView, so initLinstent runs last; the window is
     * re-centred through its layout params.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_takeout_dc_info, null);
        setContentView(contentView);
        Window win = this.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.CENTER;
        win.setAttributes(params);

        initLinstent(contentView);

    }

    /**
     * Finds views, builds the size and attribute list adapters, and, if an item was given, enables
     * submit and loads its data; the adapters must exist first because setData refreshes them.
     */
    private void initLinstent(View contentView) {
        tvPriceDialog = contentView.findViewById(R.id.tvPriceDialog);
        tvName = contentView.findViewById(R.id.tvName);
        tvPriceHui = contentView.findViewById(R.id.tvPriceHui);
        tvPriceHui.getPaint().setAntiAlias(true);//抗锯齿
        // Adds the strike-through flag to the existing paint flags so the regular price shows
        // crossed out next to a discount.
        tvPriceHui.getPaint().setFlags(tvPriceHui.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvSize = contentView.findViewById(R.id.tvSize);
        tvXianGou = contentView.findViewById(R.id.tvXianGou);
        tvXianGou.setTag(0);
        tvSubmit = contentView.findViewById(R.id.tvSubmit);
        // Looked up on the dialog rather than on contentView; this works because setContentView
        // has already run.
        rvSize = findViewById(R.id.rvSize);
        rvAttrs = findViewById(R.id.rvAttrs);

        ImageView ivClose = contentView.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        rvSize.setLayoutManager(new LinearLayoutManager(context));
        rvSize.setHasFixedSize(true);
        rvSize.setNestedScrollingEnabled(false);
        rvSize.setAdapter(sizeAdapter = new BaseRecyclerAdapter<WareType.SizeText>(R.layout.item_sku_size) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, WareType.SizeText model, int position) {
                TagFlowLayout flowLayoutAttrValue = (TagFlowLayout) holder.findViewById(R.id.flowLayoutAttrValue);
                TextView tvAttrTitle = (TextView) holder.findViewById(R.id.tvAttrTitle);
                tvAttrTitle.setText(model.getName());
                // The group id on the flow layout lets getView and the click handler find this
                // group's entry in attsMap.
                flowLayoutAttrValue.setTag(model.getId());
                ArrayList<WareType.SizeTextItem> tag1List = model.getList();
                TagAdapter tagAdapter = new TagAdapter<WareType.SizeTextItem>(tag1List) {
                    @Override
                    public View getView(FlowLayout parent, int position, WareType.SizeTextItem wareBean) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.item_attr_value_tag1_bg, flowLayoutAttrValue, false);
                        tv.setText(wareBean.getSize_value());
                        // parent is the flow layout tagged with the group id, so the lookup gets
                        // this group's current pick; setData seeded a pick for each group with a
                        // non-empty list, and an empty group has no tags to draw.
                        if (parent.getTag() != null) {
                            String s = (String) parent.getTag();
                            WareType.SizeTextItem obj = attsMap.get(s);
                            // Highlighted when the tag's size value equals the chosen one, e.g.
                            // with "Large" chosen only the "Large" tag gets the highlighted
                            // background and text colour.
                            if (wareBean.getSize_value().equals(obj.getSize_value())) {
                                tv.setBackgroundResource(R.drawable.shape_color_ecc6c3_5dp_enpty);
                                tv.setTextColor(Color.parseColor("#775823"));
                            } else {
                                tv.setBackgroundResource(R.drawable.shape_color_e9e9e9_5dp_enpty);
                                tv.setTextColor(Color.parseColor("#3D3D3D"));
                            }
                        }
                        return tv;
                    }
                };
                flowLayoutAttrValue.setAdapter(tagAdapter);
                // Keeps the tag adapter on the title view so the click handler can redraw this
                // group's tags.
                tvAttrTitle.setTag(tagAdapter);
                flowLayoutAttrValue.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        if (parent.getTag() != null) {
                            String s = (String) parent.getTag();
                            // Replaces this group's pick, redraws its tags so the highlight moves,
                            // then recomputes the summary and price.
                            attsMap.put(s, tag1List.get(position));
                            ((TagAdapter) tvAttrTitle.getTag()).notifyDataChanged();
                            setCheckValue();
                        }
                        return false;
                    }
                });
            }
        });

        rvAttrs.setLayoutManager(new LinearLayoutManager(context));
        rvAttrs.setHasFixedSize(true);
        rvAttrs.setNestedScrollingEnabled(false);
        rvAttrs.setAdapter(attrsAdapter = new BaseRecyclerAdapter<WareType.AttrBean>(R.layout.item_sku_attrs) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, WareType.AttrBean model, int position) {
                TextView tvAttrTitle = (TextView) holder.findViewById(R.id.tvAttrTitle);
                tvAttrTitle.setText(model.getName());
                RecyclerView rv = (RecyclerView) holder.findViewById(R.id.rv);
                //指定展示的方向，可以指定是横向展开还是纵向展开
                FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
                // Options wrap onto new rows from the start edge, so a long list of choices flows
                // like tags.
                manager.setFlexDirection(FlexDirection.ROW);
                manager.setFlexWrap(FlexWrap.WRAP);
                manager.setAlignItems(AlignItems.FLEX_END);
                manager.setJustifyContent(JustifyContent.FLEX_START);
                rv.setLayoutManager(manager);
                rv.setHasFixedSize(true);

               final BaseRecyclerAdapter<WMAttrsBean> finalChoiceAdapter = new BaseRecyclerAdapter<WMAttrsBean>(R.layout.item_attr_value_tag1_bg) {
                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder, WMAttrsBean model, int position) {
                        TextView tv = (TextView) holder.findViewById(R.id.tv);
                        tv.setText(model.getName());
                        if (model.isCheck()) {
                            tv.setBackgroundResource(R.drawable.shape_color_ecc6c3_5dp_enpty);
                            tv.setTextColor(Color.parseColor("#775823"));
                        } else {
                            tv.setBackgroundResource(R.drawable.shape_color_e9e9e9_5dp_enpty);
                            tv.setTextColor(Color.parseColor("#3D3D3D"));
                        }
                    }
                };
                rv.setAdapter(finalChoiceAdapter);
                finalChoiceAdapter.mList = model.getAttrItem();
                finalChoiceAdapter.notifyDataSetChanged();
                finalChoiceAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Single choice per attribute: every option in this row is cleared before
                        // the clicked one is checked, then the row is redrawn and the price
                        // recomputed.
                        for (WMAttrsBean data:finalChoiceAdapter.mList) {
                            data.setCheck(false);
                        }
                        finalChoiceAdapter.mList.get(position).setCheck(true);
                        finalChoiceAdapter.notifyDataSetChanged();
                        setCheckValue();
                    }
                });

            }
        });

        // Submit is styled as active only when an item was supplied; the name label keeps its
        // layout text if the name is empty.
        if (wareSize != null) {
            tvSubmit.setEnabled(true);
            tvSubmit.setTextColor(context.getResources().getColor(R.color.color_775823));
            tvSubmit.setBackgroundResource(R.drawable.shape_btn_fbeba3_to_f9dc9f_20dp);
            String name = wareSize.getName();
            if (!TextUtils.isEmpty(name)) {
                tvName.setText(name);
            }
            setData(wareSize);
        }
    }

    private void setData(WareType.WareBean wareBean) {
        if (wareBean != null) {
            ware = wareBean;
            ArrayList<WareType.SizeText> size_value_list = wareBean.getSize_text_list();
            if (size_value_list != null && size_value_list.size() != 0) {
                // Groups get ids "0", "1", … in list order, and the first value of each non-empty
                // group becomes its default pick, so a fresh dialog already has a selection for
                // every such group.
                int index = 0;
                for (WareType.SizeText temp : size_value_list) {
                    temp.setId(String.valueOf(index));
                    if (temp.getList() != null && temp.getList().size() != 0) {
                        attsMap.put(String.valueOf(index), temp.getList().get(0));
                    }
                    index++;
                }
                sizeAdapter.refresh(size_value_list);
            }

            ArrayList<WareType.AttrBean> attribute_list = wareBean.getAttribute_list();
            if (attribute_list != null) {
                for (WareType.AttrBean temp : attribute_list) {
                    String value = temp.getValue();
                    ArrayList<WMAttrsBean> attrItem = new ArrayList<>();
                    // A value like "Hot,Cold" becomes two options, a value without a comma becomes
                    // one option, and an empty value none.
                    if (!TextUtils.isEmpty(value)) {
                        if (value.contains(",")) {
                            String[] split = value.split(",");
                            for (String item:split) {
                                attrItem.add(new WMAttrsBean(item));
                            }
                        } else {
                            attrItem.add(new WMAttrsBean(value));
                        }
                    }
                    // The first option of each attribute starts checked.
                    if (attrItem.size() != 0) {
                        attrItem.get(0).setCheck(true);
                    }
                    temp.setAttrItem(attrItem);
                }
                attrsAdapter.refresh(attribute_list);
            }
            // Runs even when there are no groups or attributes, so the summary and price reflect
            // the defaults.
            setCheckValue();
        }
    }

    /**
     * Rebuilds the selection summary and price from attsMap and the checked attribute options.
     */
    private void setCheckValue() {
        StringBuffer buff = new StringBuffer();
        StringBuffer sizeAndAttr = new StringBuffer();
        // The id key starts and ends with a comma: picks with ids 12 and 30 give ",12,30,", and
        // with no picks it is just ",".
        buff.append(",");
        Collection<WareType.SizeTextItem> values = attsMap.values();
        // Ids are appended in the map's iteration order; the resulting key must equal a price
        // entry's types_size_value_ids string exactly to match.
        for (WareType.SizeTextItem item:values) {
            buff.append(item.getId());
            buff.append(",");

            sizeAndAttr.append(item.getSize_value());
            sizeAndAttr.append(",");
        }
        String types_size_value_ids = buff.toString();

        // Checked attribute names follow the size values in the summary label.
        List<WareType.AttrBean> listAttr = attrsAdapter.mList;
        for (WareType.AttrBean bean:listAttr) {
            List<WMAttrsBean> attrItem = bean.getAttrItem();
            for (WMAttrsBean wmAttrsBean : attrItem) {
                if (wmAttrsBean.isCheck()) {
                    sizeAndAttr.append(wmAttrsBean.getName());
                    sizeAndAttr.append(",");
                }
            }
        }

        String sizeStr = sizeAndAttr.toString();
        // Drops the trailing comma, e.g. "Large,Hot," becomes "Large,Hot"; with nothing picked the
        // label and its tag stay as before, so if this never sees a non-empty summary, submit
        // reports nothing.
        if (!TextUtils.isEmpty(sizeStr)) {
            sizeStr = sizeStr.substring(0, sizeStr.length() - 1);
            tvSize.setText(sizeStr);
            tvSize.setTag(types_size_value_ids);
        }

        ArrayList<WareType.SizeValue> size_value_list = ware.getSize_value_list();
        // A missing price list is treated as empty, which leaves the price labels unchanged.
        for (WareType.SizeValue temp : size_value_list != null ? size_value_list : new ArrayList<WareType.SizeValue>()) {
            String items_ids = temp.getTypes_size_value_ids();
            if (items_ids.equals(types_size_value_ids)) {
                String pic = imageRootPath + temp.getSizepic();
                // The stock string must be a decimal integer, or parseInt throws
                // NumberFormatException.
                int kc = Integer.parseInt(temp.getStock());
                String point = temp.getPoint();
                // A non-empty point other than "0" marks a discount: the regular price is shown
                // struck through with the currency symbol and the discount becomes the main price.
                if (!TextUtils.isEmpty(point) && !"0".equals(point)) {
                    tvPriceHui.setVisibility(View.VISIBLE);
                    tvPriceHui.setText(context.getString(R.string.str_yuan_symbol) + temp.getPrice());
                    tvPriceDialog.setText(temp.getDiscount());
                } else {
                    tvPriceDialog.setText(temp.getPrice());
                    tvPriceHui.setVisibility(View.GONE);
                }
                // Stops at the first entry whose key matches.
                break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                cancel();
                break;
            case R.id.tvSubmit:
                // The tag on tvSize is the id key stored by setCheckValue; without it nothing is
                // reported, but the dialog still closes.
                if (tvSize.getTag() != null) {
                    String sizeText = tvSize.getText().toString();
                    String sizeValue = tvSize.getTag().toString();


                    // Only checked attribute names are joined here, so sizeStr leaves out the size
                    // values that sizeText already contains.
                    StringBuffer sizeAndAttr = new StringBuffer();
                    List<WareType.AttrBean> listAttr = attrsAdapter.mList;
                    for (WareType.AttrBean bean:listAttr) {
                        List<WMAttrsBean> attrItem = bean.getAttrItem();
                        for (WMAttrsBean wmAttrsBean : attrItem) {
                            if (wmAttrsBean.isCheck()) {
                                sizeAndAttr.append(wmAttrsBean.getName());
                                sizeAndAttr.append(",");
                            }
                        }
                    }
                    String sizeStr = sizeAndAttr.toString();
                    if (!TextUtils.isEmpty(sizeStr)) {
                        sizeStr = sizeStr.substring(0, sizeStr.length() - 1);
                    }

                    if (api != null) {
                        // Passes the item id, the comma-framed size id key, the displayed summary,
                        // a fixed "1", and the attribute names; ware must be set, which setData
                        // does.
                        api.backData(String.valueOf(ware.getId()), sizeValue, sizeText, "1", sizeStr);
                    }
                }
                // The dialog closes after submit whether or not a choice was reported.
                cancel();
                break;
        }
    }

    /**
     * Receives the confirmed choice when the submit button is pressed.
     */
    public interface IClickBack {
        void backData(String itemId, String sizeValue, String sizeText, String yimai, String sizeStr);
    }

    /**
     * Replaces the callback; with null, submit closes the dialog without reporting.
     */
    public void choicClick(IClickBack clicked) {
        api = clicked;
    }

}
