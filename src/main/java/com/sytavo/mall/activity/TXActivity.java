/*
 * Provides a withdrawal screen that shows the user's bonus balance and lets them pick an amount
 * and a payout method from two single-choice grids, then files a withdrawal request. On submit,
 * the checked method picks the path. The WeChat path may first run a UMeng OAuth login and bind
 * the account through thirdpartyLogin. The bank path collects card details in a popup and submits
 * directly. Every server reply arrives in result(), which uses the api code to chain steps: after
 * a successful bind it submits the withdrawal, and after a successful withdrawal it refreshes the
 * user data (api 4) so the balance text updates. The activity fields type, money, bank_code, bank
 * and bank_user carry the chosen values into userbonusapply().
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IUser;
import com.sytavo.mall.api.impl.UserImpl;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.MoneyBean;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.InputBankInfoPopup;
import com.sytavo.mall.view.MyGridView;
import com.sytavo.mall.view.TXHintPopup;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implements IHttpResult so the same instance receives the replies to all three UserImpl requests
 * it sends.
 */
public class TXActivity extends BaseActivity implements IHttpResult {

  @BindView(R.id.tvLeft)
  TextView tvLeft;
  @BindView(R.id.tv11)
  TextView tv11;
  @BindView(R.id.rlay)
  LinearLayout rlay;
  @BindView(R.id.tvMoney)
  TextView tvMoney;
  @BindView(R.id.gvMoney)
  MyGridView gvMoney;
  @BindView(R.id.gvPayType)
  MyGridView gvPayType;
  @BindView(R.id.tvSubmit)
  TextView tvSubmit;
  @BindView(R.id.tv)
  TextView tv;
  @BindView(R.id.tv22)
  TextView tv22;

  /**
   * Created in init() and shown and closed only by authListener while the OAuth login runs.
   */
  ProgressDialog progressDialog = null;
  BaseRecyclerAdapter<MoneyBean> mAdapter = null;//金额
  BaseRecyclerAdapter<MoneyBean> mTypeAdapter = null;//提现方式
  /**
   * Starts the screen with request code 1, so the calling activity's onActivityResult can tell
   * when this screen closes.
   */
  public static final void startActivity(Activity mContext) {
    Intent intent = new Intent(mContext, TXActivity.class);
    mContext.startActivityForResult(intent, 1);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tx);
    ButterKnife.bind(this);
    init();
  }

  /**
   * Must run after ButterKnife.bind() because it uses the bound views. The balance text is taken
   * from the cached user info, not fetched from the server.
   */
  void init() {
    tvMoney.setText(BaseApplication.getInstance().userInfo.getUser().getBonus() + "");
    progressDialog = new ProgressDialog(this);
    //金额adapter
    gvMoney.setAdapter(mAdapter = new BaseRecyclerAdapter<MoneyBean>(R.layout.item_tx_money) {
      @Override
      protected void onBindViewHolder(SmartViewHolder holder, MoneyBean model, int position) {
        RelativeLayout rlay = (RelativeLayout) holder.findViewById(R.id.rlay);
        TextView tvMoney = (TextView) holder.findViewById(R.id.tvMoney);
        ImageView ivFlag = (ImageView) holder.findViewById(R.id.ivFlag);

        // A checked item gets the highlighted border and the flag icon. Both adapters render
        // selection this way, so the click handlers only flip the isCheck flags and refresh.
        if (model.isCheck()) {
          rlay.setBackgroundResource(R.drawable.shape_color_f0b542_5dp_enpty);
          ivFlag.setVisibility(View.VISIBLE);
        } else {
          rlay.setBackgroundResource(R.drawable.shape_color_d3d3d3_5dp_enpty);
          ivFlag.setVisibility(View.GONE);
        }
        tvMoney.setText(model.getVal() + "元");
      }
    });
    mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Single selection: clear every flag, then set the tapped one. For example, tapping
        // position 3 leaves only "100" checked, whatever was checked before.
        for (MoneyBean mBulletinsBean : mAdapter.mList) {
          mBulletinsBean.setCheck(false);
        }
        mAdapter.mList.get(position).setCheck(true);
        mAdapter.notifyListDataSetChanged();
      }
    });
    //提现方式adapter
    gvPayType.setAdapter(mTypeAdapter = new BaseRecyclerAdapter<MoneyBean>(R.layout.item_tx_money) {
      @Override
      protected void onBindViewHolder(SmartViewHolder holder, MoneyBean model, int position) {
        RelativeLayout rlay = (RelativeLayout) holder.findViewById(R.id.rlay);
        TextView tvMoney = (TextView) holder.findViewById(R.id.tvMoney);
        ImageView ivFlag = (ImageView) holder.findViewById(R.id.ivFlag);

        if (model.isCheck()) {
          rlay.setBackgroundResource(R.drawable.shape_color_f0b542_5dp_enpty);
          ivFlag.setVisibility(View.VISIBLE);
        } else {
          rlay.setBackgroundResource(R.drawable.shape_color_d3d3d3_5dp_enpty);
          ivFlag.setVisibility(View.GONE);
        }
        // Shows the method name without a unit and picks the icon by exact match on "微信". Any
        // other value, including "银行卡", gets the bank-card icon.
        tvMoney.setText(model.getVal());
        if ("微信".equals(model.getVal())) {
          tvMoney.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tx_wx, 0, 0, 0);
        } else {
          tvMoney.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tx_yhk, 0, 0, 0);
        }
      }
    });
    mTypeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (MoneyBean mBulletinsBean : mTypeAdapter.mList) {
          mBulletinsBean.setCheck(false);
        }
        mTypeAdapter.mList.get(position).setCheck(true);
        mTypeAdapter.notifyListDataSetChanged();
      }
    });

    // "10" starts checked, so money is set on submit even if the user never taps an amount.
    ArrayList<MoneyBean> mlist = new ArrayList<>();
    mlist.add(new MoneyBean("10", true));
    mlist.add(new MoneyBean("20", false));
    mlist.add(new MoneyBean("50", false));
    mlist.add(new MoneyBean("100", false));
    mlist.add(new MoneyBean("200", false));
    mlist.add(new MoneyBean("500", false));
    mAdapter.refresh(mlist);

    ArrayList<MoneyBean> mlist1 = new ArrayList<>();
    // The method grid holds a single, pre-checked bank-card entry.
    mlist1.add(new MoneyBean("银行卡", true));
    mTypeAdapter.refresh(mlist1);

  }

  /**
   * These five values are written by onViewClicked and the bank popup callback, then read by
   * userbonusapply(). The bank fields keep their last values, starting as empty strings.
   */
  String type = "";//提现方式（0.微信 1.银行卡）
  String money = "";//金额
  String bank_code = "";//银行卡号
  String bank = "";//开户行
  String bank_user = "";//开户人
  /**
   * 用微信授权信息绑定微信(is_binding_wechat=1)
   */
  private void thirdpartyLogin(String source, String source_key, String access_token) {
    IUser impl = new UserImpl();
    LinkedHashMap<String, String> map = new LinkedHashMap<>();
    map.put("is_binding_wechat", "1");
    map.put("source", source);
    map.put("source_key", source_key);
    map.put("access_token", access_token);
    impl.thirdpartyLogin(this, map, this);
  }

  /**
   * Callbacks from the UMeng WeChat authorization. Only onComplete continues the flow, by binding
   * the account. Error and cancel just close the dialog and show a toast.
   */
  UMAuthListener authListener = new UMAuthListener() {
    @Override
    public void onStart(SHARE_MEDIA platform) {
      SocializeUtils.safeShowDialog(progressDialog);
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
      SocializeUtils.safeCloseDialog(progressDialog);
      // The authorization result map supplies the WeChat openid, sent as source_key, and the
      // access token. Both are passed on unchanged.
      String accessToken = data.get("access_token");
      String openid = data.get("openid");
      thirdpartyLogin("im_wx", openid, accessToken);
      Logger.i("onComplete", accessToken + "_" + openid);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
      SocializeUtils.safeCloseDialog(progressDialog);
      Toast.makeText(mContext, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
      SocializeUtils.safeCloseDialog(progressDialog);
      Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();

    }
  };

  /**
   * The back button finishes the activity. Submit reads the current selections and branches on the
   * payout method.
   */
  @OnClick({R.id.tvLeft, R.id.tvSubmit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tvLeft:
        finish();
        break;
      case R.id.tvSubmit:
        // If no method is checked, stype stays "" and the bank-card branch runs.
        String stype = "";
        for (MoneyBean mBulletinsBean : mTypeAdapter.mList) {
          if (mBulletinsBean.isCheck()) {
            stype = mBulletinsBean.getVal();
            break;
          }
        }
        // money is only overwritten when an amount is checked. With none checked, it keeps its
        // previous value.
        for (MoneyBean mBulletinsBean : mAdapter.mList) {
          if (mBulletinsBean.isCheck()) {
            money = mBulletinsBean.getVal();
            break;
          }
        }
        if (stype.equals("微信")) {
          type = "0";
          // An account that is not bound starts OAuth; the withdrawal is then sent from result()
          // once the bind reply (api 10) succeeds.
          if (BaseApplication.getInstance().userInfo.getUser().getIs_binding_wechat() != 1) { //未绑定，获取微信信息
            //获取授权信息
            UMShareAPI mShareAPI = UMShareAPI.get(mContext);
            mShareAPI.doOauthVerify(TXActivity.this, SHARE_MEDIA.WEIXIN, authListener);
          }
        } else {
          type = "1";
          // The withdrawal is sent from inside this callback, so dismissing the popup without
          // confirming sends nothing.
          InputBankInfoPopup inputBankInfoPopup = new InputBankInfoPopup(this, new InputBankInfoPopup.ITextPopCallBack() {
            @Override
            public void popupCallBack(String code, String name, String user) {

              bank_code = code;//银行卡号
              bank = name;//开户行
              bank_user = user;//开户人
              showProgressToast(TXActivity.this, "正在提交..");
              userbonusapply();
            }
          });
          inputBankInfoPopup.showPopupWindow();
        }
        break;
    }
  }

  /**
   * 提交提现申请
   */
  void userbonusapply() {
    IUser impl = new UserImpl();
    LinkedHashMap<String, String> map = new LinkedHashMap<>();
    map.put("type", type);
    map.put("money", money);
    map.put("bank_code", bank_code);
    map.put("bank", bank);
    map.put("bank_user", bank_user);
    impl.userbonusapply(this, map, this);
  }
  /**
   * 实时获取我的信息(更新余额)
   */
  private void muser() {
    IUser impl = new UserImpl();
    LinkedHashMap<String, String> map = new LinkedHashMap<>();
    impl.muser(this, map, this);
  }

  @Override
  public void result(Object... params) {
    boolean success = (boolean) params[0];
    if (success) {
      int api = (Integer) params[1];
      Map<String, Object> data = (Map<String, Object>) params[2];
      switch (api) {
        case 4://更新余额
          tvMoney.setText(BaseApplication.getInstance().userInfo.getUser().getBonus() + "");
          break;
        case 10://绑定微信
          // An empty or missing reply map is skipped without a toast.
          if (data == null || data.size() == 0) break;
          JsonBean jsonBean2 = (JsonBean) data.get("jsonBean");
          // A server code of 0 means success. parseInt throws if the code string is not numeric.
          if (Integer.parseInt(jsonBean2.getCode()) == 0) {
            showProgressToast(this, "正在提交..");
            userbonusapply();
          } else {
            String msg = jsonBean2.getMsg();
            ToastUtil.getToastUtil().showToast(getApplicationContext(), msg);
          }
          break;
        case 1://提现申请
          if (data == null || data.size() == 0) break;
          JsonBean jsonBean_2 = (JsonBean) data.get("jsonBean");
          if (Integer.parseInt(jsonBean_2.getCode()) == 0) {
            // After a successful withdrawal the balance is reloaded and the hint popup is shown;
            // the popup does not wait for the refresh.
            muser();
            new com.sytavo.mall.view.TXHintPopup(this).showPopupWindow();
          } else {
            String msg = jsonBean_2.getMsg();
            ToastUtil.getToastUtil().showToast(getApplicationContext(), msg);
          }

          break;
      }
    }

    // Runs for every reply, whether it failed, matched no case or broke out early, so a progress
    // toast from showProgressToast is always dismissed.
    hideProgressToast();
  }
}
