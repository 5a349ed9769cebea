/*
 * A city entry for an indexable list: the list library reads name as the index field and hands
 * back its pinyin. Because setFieldIndexBy overwrites name itself, the index value and the
 * displayed name are the same field.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 城市选择列表的一项: indexed by its name; the list stores the name's pinyin here.
 */
public class CityEntity implements IndexableEntity, Serializable {
    String name;
    String provinceName;
    String pinyin;

    public CityEntity() {
    }

    public CityEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getPinyin() {
        return pinyin;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.name = indexField;
    }

    /**
     * The only place pinyin is set; it stays null until this is called.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
