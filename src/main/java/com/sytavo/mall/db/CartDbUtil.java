/*
 * Static helpers that persist shopping-cart goods through the goods DAO obtained from
 * BaseApplication.getDaoInstant(). Each method fetches the DAO afresh and holds no state of its
 * own. Together they insert or replace, update, delete by key or all, load every row, or look up
 * rows by waresizeid.
 */
package com.sytavo.mall.db;

import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.bean.Goods;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class CartDbUtil {

    /**
     * 添加商品数据
     *
     * @param mManager
     */
    public static void insertGoods(Goods mManager) {
        // insertOrReplace overwrites the row whose key matches the given Goods instead of adding a
        // duplicate.
        BaseApplication.getDaoInstant().getGoodsDao().insertOrReplace(mManager);
    }

    /**
     * 删除商品数据
     *
     * @param id
     */
    public static void deleteGoods(long id) {
        BaseApplication.getDaoInstant().getGoodsDao().deleteByKey(id);
    }

    /**
     * 删除所有数据
     */
    public static void deleteGoodsAll() {
        BaseApplication.getDaoInstant().getGoodsDao().deleteAll();
    }

    public static void updateGoods(Goods mManager) {
        BaseApplication.getDaoInstant().getGoodsDao().update(mManager);

    }

    /**
     * 查询所有商品数据
     *
     * @return
     */
    public static List<Goods> queryAll() {
        return BaseApplication.getDaoInstant().getGoodsDao().loadAll();
    }

    /**
     * 按规格id查询商品
     */
    public static List<Goods> queryAllById(String waresizeid) {
        // "=null" never matches any row
        if (waresizeid == null) {
            return new ArrayList<>();
        }
        // queryRaw appends this clause to the DAO's own SELECT and binds waresizeid to the "?"
        // placeholder.
        String sql = "where waresizeid=?";

        return BaseApplication.getDaoInstant().getGoodsDao().queryRaw(sql, waresizeid);

    }
}
