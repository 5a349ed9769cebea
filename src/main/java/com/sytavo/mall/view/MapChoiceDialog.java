/*
 * A centered dialog offering two map choices whose labels come from the caller. onCreate inflates
 * the layout, centers the window and wires both rows and the background to this dialog's onClick.
 * onClick reports the chosen label to IChoiceMap and then cancels. Labels that match the expected
 * map names also get an icon on their left.
 */
package com.sytavo.mall.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;

public class MapChoiceDialog extends Dialog
        implements View.OnClickListener {

    IChoiceMap api;
    String value1;
    String value2;
    BaseActivity context;
    public void choicMap(IChoiceMap api) {
        this.api = api;
    }


    /**
     * themeResId goes to Dialog. The labels and callback are only stored here and are applied
     * later in onCreate.
     */
    public MapChoiceDialog(BaseActivity context, int themeResId, IChoiceMap api, String value1, String value2) {
        super(context, themeResId);
        choicMap(api);
        this.value1 = value1;
        this.value2 = value2;
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_choice_map, null);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        initLinstent(view);
    }

    private void initLinstent(View view) {
        LinearLayout llaybody = view.findViewById(R.id.llaybody);
        LinearLayout llay1 = view.findViewById(R.id.llay1);
        LinearLayout llay2 = view.findViewById(R.id.llay2);
        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);

        tv1.setText(this.value1);
        // Icons are keyed on exact label text, so a label with any other text shows no icon.
        // value1 is checked only against the first name and value2 only against the second.
        if ("百度地图".equals(this.value1)) tv1.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.baidu, 0, 0, 0);
        tv2.setText(this.value2);
        if ("高德地图".equals(this.value2)) tv2.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.gaode, 0, 0, 0);

        llay1.setOnClickListener(this);
        llay2.setOnClickListener(this);
        llaybody.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // The callback runs before cancel. Tapping llaybody cancels without reporting any choice.
        switch (view.getId()) {
            case R.id.llay1:
                if (api != null) {
                    api.backMap(value1);
                }
                cancel();
                break;
            case R.id.llay2:
                if (api != null) {
                    api.backMap(value2);
                }
                cancel();
                break;
            case R.id.llaybody:
                cancel();
                break;
        }
    }
    //接口回调，返回所选的地图
    public interface IChoiceMap{
        void backMap(String map);
    }
}
