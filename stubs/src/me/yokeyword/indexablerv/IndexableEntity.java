/*
 * Stands in for me.yokeyword.indexablerv.IndexableEntity of the IndexableRecyclerView library, which
 * no registry here serves. Written from the app's use (PickCityActivity, CityAdapter).
 */
package me.yokeyword.indexablerv;

/**
 * An item of an IndexableLayout: the field it is indexed by, and where the layout puts the pinyin
 * it found for that field.
 */
public interface IndexableEntity {

    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
