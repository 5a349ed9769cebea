/*
 * Filters a city list against a query and shows the matches. bindDatas() sets the list and
 * bindQueryText() sets the query; each of them, like onCreateView(), reruns search(), which
 * rebuilds the adapter from both. Until onCreateView() has made the adapter, search() returns at
 * once, so values bound early wait in the fields and are applied when the view is built. Tapping a
 * row may set a result on the hosting activity and then finishes it.
 */
package com.sytavo.mall.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sytavo.mall.R;
import com.sytavo.mall.bean.CityEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * City search of PickCityActivity: lists the cities whose name contains the query, or whose pinyin
 * starts with it. Picking one ends the screen as a pick in the city list does.
 */
public class SearchFragment extends Fragment {
    private ListView lv;
    private TextView tvNoResult;
    private ArrayAdapter<CityEntity> mAdapter;
    private List<CityEntity> mDatas = new ArrayList<>();
    /**
     * Starts empty, so before any query the list is empty and the no-result text is hidden.
     */
    private String mQueryText = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        lv = (ListView) view.findViewById(R.id.lv);
        tvNoResult = (TextView) view.findViewById(R.id.tvNoResult);
        // Inflates item_city for each row and shows getName() rather than the entity's toString().
        mAdapter = new ArrayAdapter<CityEntity>(inflater.getContext(), R.layout.item_city) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_city, parent, false);
                }
                ((TextView) convertView.findViewById(R.id.tv_name)).setText(getItem(position).getName());
                return convertView;
            }
        };
        lv.setAdapter(mAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CityEntity entity = mAdapter.getItem(position);
                Activity activity = getActivity();
                // Result 22 only for a city other than the current one, as in the city list.
                if (!entity.getName().equals(activity.getIntent().getStringExtra("city"))) {
                    activity.setResult(22, new Intent().putExtra("city", entity.getName())
                            .putExtra("province", entity.getProvinceName()));
                }
                activity.finish();
            }
        });
        search();
        return view;
    }

    /**
     * The cities to search in.
     */
    public void bindDatas(List<CityEntity> datas) {
        mDatas = datas;
        search();
    }

    /**
     * Searches again for the given text.
     */
    public void bindQueryText(String queryText) {
        // Trimmed, so "  bei " searches as "bei", and blank input shows nothing.
        mQueryText = queryText.trim();
        search();
    }

    private void search() {
        // Before onCreateView() the adapter and tvNoResult do not exist yet.
        if (mAdapter == null) {
            return;
        }
        // The name test uses the trimmed text unchanged and is case-sensitive; only the pinyin
        // test lowers both sides, so "BEI" matches pinyin "beijing" but not a name containing
        // "bei".
        String query = mQueryText.toLowerCase(Locale.ROOT);
        List<CityEntity> found = new ArrayList<>();
        // An empty query yields no rows rather than every city.
        if (query.length() > 0) {
            for (CityEntity city : mDatas) {
                String name = city.getName();
                String pinyin = city.getPinyin();
                if ((name != null && name.contains(mQueryText))
                        || (pinyin != null && pinyin.toLowerCase(Locale.ROOT).startsWith(query))) {
                    found.add(city);
                }
            }
        }
        mAdapter.clear();
        mAdapter.addAll(found);
        // Shown only for a non-empty query with no match.
        tvNoResult.setVisibility(found.isEmpty() && query.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
