/*
 * Stands in for me.yokeyword.indexablerv.EntityWrapper of the IndexableRecyclerView library, which
 * no registry here serves. Written from the app's use (PickCityActivity).
 */
package me.yokeyword.indexablerv;

/**
 * One row of an IndexableLayout: a letter title, or an item under the letter it is indexed by.
 */
public class EntityWrapper<T> {

    private final String mIndex;
    private final String mIndexTitle;
    private final String mPinyin;
    private final T mData;
    private final int mOriginalPosition;
    /** The header adapter the row belongs to; null for rows of the main adapter. */
    final IndexableHeaderAdapter<T> mHeaderAdapter;

    EntityWrapper(String index, String indexTitle, String pinyin, T data, int originalPosition,
                  IndexableHeaderAdapter<T> headerAdapter) {
        mIndex = index;
        mIndexTitle = indexTitle;
        mPinyin = pinyin;
        mData = data;
        mOriginalPosition = originalPosition;
        mHeaderAdapter = headerAdapter;
    }

    public String getIndex() {
        return mIndex;
    }

    public String getIndexTitle() {
        return mIndexTitle;
    }

    public String getPinyin() {
        return mPinyin;
    }

    /** The item, or null for a title row. */
    public T getData() {
        return mData;
    }

    /** Position of the item in the list given to setDatas; -1 for titles and header items. */
    public int getOriginalPosition() {
        return mOriginalPosition;
    }

    public boolean isTitle() {
        return mData == null;
    }
}
